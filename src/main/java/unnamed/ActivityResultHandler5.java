/*
 * Turns one activity result into actions on a host activity, and requestType picks both the branch
 * and the host type. With 0, the result is an ActivityResult for an AddEditContactActivity host,
 * and its result code decides the outcome. The code can close the host, rebuild the contact's
 * device accesses and refresh, clear the current selection, or report an unhandled code. Any other
 * requestType treats the result as a Boolean permission grant for a GroupChatMessageTabActivity
 * host. The casts at the top of each branch throw if the host does not match the requestType it
 * was built with.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.norveno.shared.helpers.DeviceAccess;
import com.cybemex.gizmoguard.BaseActivity;
import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.db.entity.device.DeviceEntity;
import com.cybemex.gizmoguard.db.entity.kid.KidData;
import com.cybemex.gizmoguard.flow.manage_contacts.AddEditContactActivity;
import com.cybemex.gizmoguard.flow.manage_contacts.ContactOverviewFragment;
import com.cybemex.gizmoguard.flow.manage_contacts.KidDeviceEntry;
import com.cybemex.gizmoguard.flow.manage_contacts.PermissionsOverDevicesActivity;
import com.cybemex.gizmoguard.flow.message.RecordActivity;
import com.cybemex.gizmoguard.flow.message.groupChat.GroupChatMessageTabActivity;
import com.cybemex.gizmopal.R;

import java.util.HashMap;

public final class ActivityResultHandler5 implements ActivityResultCallback {
    public final int requestType;
    public final BaseActivity hostActivity;

    public ActivityResultHandler5(BaseActivity hostActivity, int requestType) {
        this.requestType = requestType;
        this.hostActivity = hostActivity;
    }

    @Override
    public void onActivityResult(Object result) {
        switch (requestType) {
            case 0:
                AddEditContactActivity activity = (AddEditContactActivity) this.hostActivity;
                ActivityResult result2 = (ActivityResult) result;
                int resultCode = result2.getResultCode();
                Intent data = result2.getData();
                // A cancel passes RESULT_CANCELED back and closes the host, except in
                // AddNewFreshContact mode, where the host stays open.
                if (resultCode == Activity.RESULT_CANCELED) {
                    if (activity.currentMode != AddEditContactActivity.Mode.AddNewFreshContact) {
                        activity.setResult(resultCode);
                        activity.finish();
                        return;
                    }
                    return;
                }
                // The UI is refreshed even when no data came back.
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null) {
                        HashMap<String, DeviceAccess> accessMap = null;
                        // If the extra is absent, accessMap stays null and editedAccesses ends up
                        // empty after the clear.
                        if (data.hasExtra(PermissionsOverDevicesActivity.Extra.CONTACT_RELATION.name())) {
                            accessMap = (HashMap<String, DeviceAccess>) data.getSerializableExtra(PermissionsOverDevicesActivity.Extra.CONTACT_RELATION.name());
                        }
                        // The copy is taken before editedAccesses is cleared on the next line, so
                        // findByUid can still reuse the entries that were there before.
                        KidDeviceEntry.KidDeviceEntryList accessPermissionsList = new KidDeviceEntry.KidDeviceEntryList(activity.editedAccesses != null ? activity.editedAccesses : new KidDeviceEntry.KidDeviceEntryList());
                        activity.editedAccesses.clear();
                        if (accessMap != null) {
                            // Each number in the map keeps its existing entry with the access
                            // updated, or gets a new entry built from repository kid data, and the
                            // kid or device may be null. Entries not in the map are dropped.
                            // Example: editedAccesses held A and B and the map has B and C, so the
                            // result is B updated plus a new C, and A is gone.
                            for (String mdn : accessMap.keySet()) {
                                DeviceAccess access = accessMap.get(mdn);
                                KidData kidEntry;
                                DeviceEntity device;
                                KidDeviceEntry entry = accessPermissionsList.findByUid(mdn);
                                if (entry == null) {
                                    kidEntry = GizmoApp.getRepository().getKidData(mdn);
                                    device = (kidEntry == null) ? null : kidEntry.getFirstLinkedDevice();
                                    entry = new KidDeviceEntry(kidEntry, device, access);
                                } else {
                                    entry.deviceAccess.setAccess(access);
                                }
                                activity.editedAccesses.add(entry);
                            }
                        }
                    }
                    activity.refreshUi();
                    return;
                }

                // Codes 10 and 5 pass the code back and close the host in every mode.
                if (resultCode == 10) {
                    activity.setResult(resultCode);
                    activity.finish();
                    return;
                }

                // In SelectContact mode, the selected row is redrawn before selectedPosition
                // becomes -1, so its highlight clears. The overview fragment in contactContainer
                // is then bound to a null profile.
                if (resultCode == 4) {
                    if (activity.currentMode == AddEditContactActivity.Mode.SelectContact && activity.buddyFragment != null) {
                        // reset adapter selection
                        AvatarAdapter adapter = activity.buddyFragment.adapter;
                        // The check skips the redraw when nothing is selected, because -1 is not a
                        // row.
                        if (adapter.selectedPosition >= 0) {
                            adapter.notifyItemChanged(adapter.selectedPosition);
                        }
                        adapter.selectedPosition = -1;
                    }
                    ContactOverviewFragment fragment = (ContactOverviewFragment) activity.getSupportFragmentManager().findFragmentById(R.id.contactContainer);
                    if (fragment != null) {
                        fragment.bindProfile(null);
                    }
                    activity.refreshUi();
                    return;
                }
                if (resultCode == 5) {
                    activity.setResult(resultCode);
                    activity.finish();
                    return;
                }
                // Any code not matched above lands here and is only reported; the host stays open
                // and unchanged.
                String msg = "a case is missing for resultCode:=" + resultCode;
                AppContext.report(msg, false);
                break;
            default:
                GroupChatMessageTabActivity activity1 = (GroupChatMessageTabActivity) this.hostActivity;
                Boolean isGranted = (Boolean) result;
                if (isGranted) {
                    // The record button is disabled before RecordActivity starts with the group id
                    // and fromGroup set to true, and this callback never enables it again.
                    activity1.binding.recordButton.setEnabled(false);
                    long groupID = activity1.getGroupId();
                    Intent intent = new Intent(activity1, RecordActivity.class);
                    intent.putExtra("groupId", groupID);
                    intent.putExtra("fromGroup", true);
                    activity1.startActivity(intent);
                    break;
                }
                // On denial nothing starts; only a yellow message is shown.
                GenericMessageDialog toast = AppToast.create(activity1, ToastStyle.Yellow);
                toast.messageText = "Permissions denied!";
                toast.show();
                break;
        }
    }
}
