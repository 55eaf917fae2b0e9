/*
 * Runs one of several actions chosen by kind, casting arg1 and arg2 to the types that action
 * needs, so a kind paired with the wrong arguments throws ClassCastException in run. Kinds 1, 4, 8
 * and 9 hold app logic: loading group members for editing, checking a scanned device barcode,
 * setting a video placeholder and building contact permission changes. The remaining kinds hand
 * both arguments to one static library helper each, and every unlisted kind, 2 and 6 included,
 * falls to default.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;


import com.instabug.library.featuresflags.model.IBGFeatureFlag;
import com.instabug.library.frustratingexperience.FrustratingExperienceEvent;
import com.instabug.library.networkv2.request.DeferredCallBack;
import com.instabug.library.util.threading.PriorityThreadFactory;
import com.mapbox.common.LifecycleState;
import com.mapbox.common.LifecycleUtils;
import com.mapbox.maps.renderer.RendererSetupErrorListener;
import com.mapbox.maps.renderer.egl.EGLCore;
import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.db.entity.device.DeviceEntity;
import com.cybemex.gizmoguard.flow.manage_contacts.ContactChanges;
import com.cybemex.gizmoguard.flow.manage_contacts.ContactSummaryFragment;
import com.cybemex.gizmoguard.flow.manage_contacts.PermissionsOverDevicesActivity;
import com.cybemex.gizmoguard.flow.manage_media_backup.MediaGalleryAdapter;
import com.cybemex.gizmoguard.flow.manage_media_backup.MediaLoadCallback;
import com.cybemex.gizmoguard.flow.message.groupChat.ChatGroupEditMembersActivity;
import com.cybemex.gizmoguard.flow.message.videoCalling.VideoCallSession;
import com.cybemex.gizmoguard.flow.register_kid_device.RegisterKidDeviceActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.webrtc.VideoTrack;

public final class TaskDispatcher implements Runnable {

    public final int kind;

    public final Object arg1;

    public final Object arg2;

    public TaskDispatcher(int kind, Object arg1, Object arg2) {
        this.kind = kind;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    /**
     * Fixes kind to 8 and stores the view holder as arg2, matching what case 8 casts.
     */
    public TaskDispatcher(MediaLoadCallback arg1,
                          MediaGalleryItem arg2,
                          MediaGalleryAdapter.VideoViewHolder arg3) {

        this.kind = 8;
        this.arg1 = arg1;
        this.arg2 = arg3;
    }

    @Override
    public final void run() {
        final var arg1 = this.arg1;
        final var arg2 = this.arg2;

        switch (kind) {
            case 1: {
                final ChatGroupEditMembersActivity activity = (ChatGroupEditMembersActivity) arg1;
                ChatGroupEntity chatGroupEntity = (ChatGroupEntity) arg2;

                // Runs a VisibilityRunnable on the main thread before the member list is built.
                AppUtils.runOnMainThread(new VisibilityRunnable(0, activity, true));

                GroupMemberList groupMembers = new GroupMemberList(chatGroupEntity);
                // Hidden members are dropped before the owner is read, and the owner, when
                // present, is marked active.
                groupMembers.removeHidden();
                final ChatGroupSettings settings = groupMembers.owner;
                if (settings != null) {
                    settings.active = true;
                }

                // Editing is disabled when the group or its owner is missing, or the owner's
                // caregiverId is not the current profile.
                activity.editingDisabled = chatGroupEntity == null || chatGroupEntity.owner == null || !GroupMemberList.isCurrentProfile(chatGroupEntity.owner.caregiverId);


                // Posts the filtered members and the entity back to the activity through
                // UiUpdateTask with code 1.
                AppUtils.postToMainThread(new UiUpdateTask(activity, 1, groupMembers, chatGroupEntity));
                break;
            }
            // Like kinds 5, 7, 10, 11, 13 and 14, passes both arguments, cast, to a single static
            // helper.
            case 3:
                DeferredCallBack.b((DeferredCallBack) this.arg1, this.arg2);
                break;
            case 4: {
                // Process the barcode string received

                final BarcodeScanStep step = (BarcodeScanStep) this.arg1;
                final ContactModel contact = (ContactModel) this.arg2;
                final String scannedString = contact.value;

                // This regex pattern matches the following format:
                // [MDN],[IMEI],[ICCID],[Model Number]
                final String regexPattern = "(\\d{10})?[^\\d]*,\\s*(\\d{15,16}|null|\\s*),\\s*(\\d{18,22}[0-9fF]?|null|\\s*),\\s*(.*)";

                final Pattern pattern = Pattern.compile(regexPattern);
                // Whole-string match: for example ",null,null,AB12" leaves group 1 null, gives
                // "null" for groups 2 and 3 and "AB12" for group 4, and a ten-digit MDN may be
                // followed by non-digits before the first comma.
                final Matcher matcher = pattern.matcher(scannedString);

                if (matcher.matches()) {
                    final String TAG = "hg0";
                    var returnedString = matcher.group(1);
                    Logger2.debug(TAG, "MDN   :" + returnedString);
                    // isEmpty treats a missing group as empty, so any field absent from the scan
                    // keeps the value the step already had.
                    if (!TextUtils.isEmpty(returnedString)) {
                        step.scannedDevice = new PhoneNumber(returnedString);
                    }

                    // Group 2 (15 or 16 digits, "null" or blank) goes into deviceNumber and group
                    // 3 into deviceName; the literal "null" is stored as text and caught by the
                    // checks below.
                    returnedString = matcher.group(2);
                    Logger2.debug(TAG, "IMEI  :" + returnedString);
                    if (!TextUtils.isEmpty(returnedString)) {
                        step.deviceNumber = returnedString;
                    }

                    returnedString = matcher.group(3);
                    Logger2.debug(TAG, "ICCID :" + returnedString);
                    if (!TextUtils.isEmpty(returnedString)) {
                        step.deviceName = returnedString;
                    }

                    returnedString = matcher.group(4);
                    Logger2.debug(TAG, "MODEL :" + returnedString);
                    // A model of "000000" is ignored like an empty one.
                    if (!TextUtils.isEmpty(returnedString) && !returnedString.contentEquals("000000")) {
                        step.modelNumber = returnedString;
                    }

                    final TextInputCallbacks listener = step.activityRef;
                    final String modelNumber = step.modelNumber;
                    // Requires the listener to be RegisterKidDeviceActivity.FlowState,
                    // otherwise ClassCastException. The activity gets the model even if it is
                    // null.
                    final var activity = ((RegisterKidDeviceActivity.FlowState) listener).activity;
                    activity.deviceDetail = modelNumber;
                } else {
                    // A payload that does not match only logs a warning; the validation below
                    // still runs on the step's existing values.
                    final String message = "The scanned data payload doesn't match the expected format!";
                    Logger2.warn(message);
                }


                // The lookup result is used only when the model passes the null and
                // listed-substring checks.
                final var modelMem = step.findModelByNumber(step.modelNumber);
                // A null model, or one containing any of the three listed substrings, is rejected
                // before the other checks.
                if (step.modelNumber == null ||
                        step.modelNumber.contains("LT700") ||
                        step.modelNumber.contains("LT70A") ||
                        step.modelNumber.contains("CLOE")) {
                     step.showWrongModelError();
                } else {

                    if (modelMem == null) {
                        step.showWrongModelError();
                    } else if (!Arrays.asList(modelMem.capabilities).contains("GizmoHub")) {
                        step.showWrongModelError();
                    } else if (
                            (step.scannedDevice != null && step.scannedDevice.toString().equals("1111111111")) ||
                            TextUtils.isEmpty(step.deviceName) ||
                            step.deviceName.equals("null") ||
                            TextUtils.isEmpty(step.deviceNumber) ||
                            step.deviceNumber.equals("null")
                    ) {
                        // Reached when the MDN equals the ten-ones string, or deviceName or
                        // deviceNumber is empty or "null"; activation is flagged and the
                        // activation dialog is shown with a SelectMethodAction for the step.
                        step.scanSound.activationRequested = true;

                        InteractDialogs.showActivationRequiredDialog(step.host, step.modelNumber, step.deviceName,
                                step.deviceNumber, new SelectMethodAction(step));
                    } else {
                        // Advances only while scanOverlay is VISIBLE; otherwise run returns at
                        // once with no other effect.
                        var currentVisibility = step.scanOverlay.getVisibility();
                        if (currentVisibility != View.VISIBLE) {
                            return;
                        }
                        step.setOverlayVisible(false);
                        step.advanceFlow();
                    }
                }
                break;
            }
            case 5:
                EGLCore.b((LinkedList) arg1, (RendererSetupErrorListener) arg2);
                break;
            case 7:
                LifecycleUtils.e((Function1) arg1, (LifecycleState) arg2);
                break;
            case 8: {

                final var callback = (MediaLoadCallback) this.arg1;
                final MediaGalleryAdapter.VideoViewHolder videoHolder = (MediaGalleryAdapter.VideoViewHolder) this.arg2;

                videoHolder.binding.icon.setImageBitmap(callback.host.placeholderBitmap);
                break;
            }
            case 9: {

                final PermissionsOverDevicesActivity.ContactsCallback bridge = (PermissionsOverDevicesActivity.ContactsCallback) arg1;
                final ContactChanges changes = (ContactChanges) arg2;

                final PermissionsOverDevicesActivity activity = bridge.outer;

                changes.caregiverProfile = activity.member;

                final FamilyRepository repository = GizmoApp.getRepository();
                final PhoneNumber phoneNumber = activity.member.getPhoneNumber();

                // The role comes from the device found by the member's phone number; a member with
                // no phone number or no matching device gets PermissionLevel.None.
                PermissionLevel status;
                if (phoneNumber == null) {
                    status = PermissionLevel.None;
                } else {
                    // The query runs synchronously on whatever thread executes this Runnable.
                    DeviceEntity deviceFromMdnSync = repository.database.devicesDao().getDeviceFromMdnSync(phoneNumber);
                    if (deviceFromMdnSync == null) {
                        status = PermissionLevel.None;
                    } else {
                        status = deviceFromMdnSync.getUserDeviceAccess().get_role();
                    }
                }
                changes.status = status;

                // Creates the summary fragment once and reuses it on later runs, handing it the
                // new changes before updateChangeLists.
                if (activity.summaryFragment == null) {
                    activity.summaryFragment = new ContactSummaryFragment();
                }

                final ContactSummaryFragment contactSummaryFragment = activity.summaryFragment;
                contactSummaryFragment.changes = changes;

                contactSummaryFragment.updateChangeLists();
                // Then posts a ContactsRefreshEvent for the same bridge with code 12 through
                // postToMainThread.
                AppUtils.postToMainThread(new ContactsRefreshEvent(bridge, 12));
                break;
            }
            case 10:
                PriorityThreadFactory.a((PriorityThreadFactory) arg1, (Runnable) arg2);
                break;
            case 11:
                VideoCallSession.addRemoteVideoTrack((VideoCallSession) this.arg1, (VideoTrack) this.arg2);
                break;
            case 12:

                // Kind 12 takes the string from arg2 and the service from arg1, then calls c with
                // the service first.
                final String networkStr = (String) arg2;
                final var service = (com.instabug.bug.view.actionList.service.a) arg1;

                com.instabug.bug.view.actionList.service.a.c(service, networkStr);
                break;

            case 13:
                com.instabug.bug.proactivereporting.b.e((FrustratingExperienceEvent) this.arg1,
                        (com.instabug.bug.proactivereporting.b) this.arg2);
                break;
            case 14:
                com.instabug.library.featuresflags.managers.b.e((com.instabug.library.featuresflags.managers.b) this.arg1,
                        (IBGFeatureFlag[]) this.arg2);
                break;
            // Handles every kind without its own case, including 2 and 6, so those must carry
            // arguments that fit these two casts.
            default:
                com.instabug.library.internal.sharedpreferences.c.c((com.instabug.library.internal.sharedpreferences.c) this.arg1,
                        (SharedPreferences.OnSharedPreferenceChangeListener) this.arg2);
                break;
        }
    }
}
