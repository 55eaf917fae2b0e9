/*
 * Reacts to LiveData changes in one of several screens, chosen by the kind given at construction:
 * the target is cast to the screen type that kind expects, and the emitted value is cast to the
 * matching data type. Kinds 0 to 4 serve a chat group member editor, a map fragment, a kid profile
 * page, a conversation list and a media gallery. Every other kind updates a tabs activity. If the
 * kind and the target type do not match, the first change throws ClassCastException.
 */
package unnamed;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.cybemex.gizmoguard.db.entity.device.DeviceData;
import com.cybemex.gizmoguard.db.entity.device.DeviceDataEntity;
import com.cybemex.gizmoguard.db.entity.kid.KidData;
import com.cybemex.gizmoguard.flow.main.tabsCradle.TabsActivity;
import com.cybemex.gizmoguard.flow.manage_media_backup.MediaGalleryActivity;
import com.cybemex.gizmoguard.flow.message.groupChat.ChatGroupEditMembersActivity;

import java.util.List;

public final class ChangeObserver implements Observer {
    public final int kind;
    public final Object target;

    public ChangeObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(final Object value) {
        switch (kind) {
            case 0: {
                ChatGroupEditMembersActivity target = (ChatGroupEditMembersActivity) this.target;
                // The group is stored on the activity first, then also handed to a kind 1
                // TaskDispatcher that AppUtils.executeAsync runs.
                target.chatGroup = (ChatGroupEntity) value;
                AppUtils.executeAsync(new TaskDispatcher(1, target, (ChatGroupEntity) value));
                return;
            }
            case 1: {
                GMapFragment target = (GMapFragment) this.target;
                Resource argument = (Resource) value;
                // A null resource, or a message that is null or empty (TextUtils.isEmpty covers
                // both), shows no toast.
                if (argument != null) {
                    String msg = argument.message;
                    if (!TextUtils.isEmpty(msg)) {
                        GenericMessageDialog toast =
                                AppToast.create(target.getContext(), ToastStyle.Yellow);
                        toast.messageText = msg;
                        toast.setLongDuration();
                        toast.show();
                    }
                }
                return;
            }
            case 2: {
                KidAboutFragment target = (KidAboutFragment) this.target;
                KidData argument = (KidData) value;
                // Only the log line depends on null here; bindKidData receives the value either
                // way, so a null clears the page.
                if (argument == null) {
                    Logger2.d("clean the page #%d (no wearer ...", target.wearerIndex);
                } else {
                    Logger2.d("assign a new wearer '%s' to the page #%d ...", argument.getKidProfile().getName(), target.wearerIndex);
                }
                target.bindKidData(argument);
                return;
            }
            case 3: {
                ChatLauncher target = (ChatLauncher) this.target;
                ItemListById argument = (ItemListById) value;
                ConversationListAdapter listAdapter = target.adapter;

                // Collects the WatchConversationItem entries that must survive the update.
                ItemListById doRemoveList = new ItemListById();
                // oldItems is the adapter's own list, not a copy, so rebuilding it in place
                // changes what the adapter shows. The kept entries are copied out first because
                // clear() would drop them.
                final ItemListById oldItems = listAdapter.items;
                // WatchConversationItem entries are kept across updates; every other entry is
                // replaced by the new list, then all are re-sorted with the adapter's selector.
                for (Item it : oldItems) {
                    if (it instanceof WatchConversationItem) doRemoveList.add(it);
                }
                oldItems.clear();
                if (!doRemoveList.isEmpty()) oldItems.addAll(doRemoveList);
                // Example: old [watch W, A, B] and new [C] give [W, C] before sorting. A null or
                // empty new list leaves only the watch entries.
                if (argument != null && !argument.isEmpty()) oldItems.addAll(argument);
                oldItems.sort(listAdapter.selector);
                listAdapter.notifyDataSetChanged();

                // Runs after notifyDataSetChanged, so the launcher sees the rebuilt list.
                target.onListUpdated();
                return;
            }
            case 4: {
                MediaGalleryActivity target = (MediaGalleryActivity) this.target;
                DeviceData argument = (DeviceData) value;

                target.getClass();
                if (argument != null) {
                    DeviceDataEntity deviceData = argument.getDeviceData();
                    // An existing warning toast is only re-shown, when it is hidden and the flag
                    // requires it. Without one, a toast is built only when deviceId and deviceData
                    // are both non-null.
                    GenericMessageDialog toast = target.warningToast;
                    if (toast != null) {
                        if (!toast.isShowing() && deviceData != null && deviceData.isMediaBackupWarningMustShown())
                            target.warningToast.show();
                    } else if (target.deviceId != null && deviceData != null)
                        if (deviceData.isMediaBackupWarningMustShown()) {
                            target.showWarningToast(argument, deviceData);
                        }
                }
                // The limit toast follows the same rule as the warning toast, independently, so
                // both may appear from one change.
                if (argument != null) {
                    DeviceDataEntity deviceData = argument.getDeviceData();
                    GenericMessageDialog toast = target.limitToast;
                    if (toast != null) {
                        if (!toast.isShowing() && deviceData != null && deviceData.isMediaBackupLimitExceededMustShown())
                            target.limitToast.show();
                    } else if (target.deviceId != null && deviceData != null)
                        if (deviceData.isMediaBackupLimitExceededMustShown()) {
                            target.showLimitExceededToast(deviceData);
                        }
                }
                return;
            }
            default: {
                // Reached for any kind outside 0 to 4.
                TabsActivity target = (TabsActivity) this.target;
                List argument = (List) value;
                // The device list is kept on the activity before the current tab is refreshed from it.
                target.devices = argument;
                target.refreshTabs(target.currentTab);
            }
        }
    }
}
