/*
 * Routes an activity result to one of three handlers chosen by kind, casting target to the type
 * that handler needs. Kind 1 serves group chat details. There, a result code of 6 makes the
 * activity finish with result 5, while RESULT_OK turns the returned member id lists into a
 * GroupMemberList and runs a member update task behind a progress dialog. Kind 2 starts a contacts
 * refresh through BackgroundExecutor on RESULT_OK. Any other kind tells the requester that a
 * capture succeeded, or logs a failure.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.db.entity.ProfileEntity;
import com.cybemex.gizmoguard.flow.message.groupChat.ChatGroupDetailsActivity;
import com.cybemex.gizmoguard.flow.message.groupChat.ChatGroupDetailsCallback;
import com.cybemex.gizmopal.R;

import java.util.ArrayList;

public final class ActivityResultHandler4 implements ActivityResultCallback {
    /**
     * Its runtime type must match kind: ChatGroupDetailsActivity for 1, ChatLauncher for 2 and
     * CameraCaptureRequester otherwise, or the cast in onActivityResult throws ClassCastException.
     */
    public final Object target;
    public final int kind;

    public ActivityResultHandler4(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onActivityResult(Object result) {

        switch (kind) {
            case 1:
                ChatGroupDetailsActivity activity = (ChatGroupDetailsActivity) target;
                ActivityResult res = (ActivityResult) result;
                // Code 6 is tested before RESULT_OK (-1). Any other code, such as RESULT_CANCELED
                // (0), leaves the activity as it is.
                if (res.getResultCode() == 6) {
                    activity.setResult(5);
                    activity.finish();
                } else if (res.getResultCode() == Activity.RESULT_OK) {
                    Intent data = res.getData();
                    // A missing result Intent is swapped for an empty one, so groupId reads as 0
                    // and both member lists read as null.
                    if (data == null) {
                        data = new Intent();
                    }
                    long groupId = data.getLongExtra("groupId", 0);
                    GroupMemberList groupMembers = new GroupMemberList();
                    ArrayList<String> addedWearers =
                            data.getStringArrayListExtra("groupWearers");
                    // Each returned wearer id becomes a member with the Wearer policy and the Band
                    // device type; a null list adds none.
                    if (addedWearers != null) {
                        for (String memberId : addedWearers) {
                            groupMembers.addMember(new ChatGroupSettings(
                                    ConsentPolicy.Wearer,
                                    false,
                                    memberId,
                                    null,
                                    null,
                                    true,
                                    DeviceType.Band,
                                    false, null
                            ));
                        }
                    }
                    ArrayList<String> addedOthers =
                            data.getStringArrayListExtra("groupOthers");
                    if (addedOthers != null) {
                        for (String memberId : addedOthers) {
                            // The member is flagged as the current user only when an account
                            // profile is loaded and its id equals memberId; with no profile the
                            // flag stays false.
                            boolean me = false;
                            ProfileEntity profileEntity = GizmoApp.instance.accountProfile;
                            if (profileEntity != null) {
                                me = (profileEntity.getId().equals(memberId));
                            }
                            groupMembers.addMember(new ChatGroupSettings(
                                    ConsentPolicy.Other,
                                    me,
                                    memberId,
                                    null,
                                    null,
                                    true,
                                    DeviceType.Unknown,
                                    false,
                                    AccessStatus.Allowed
                            ));
                        }
                    }
                    ChatGroupDetailsCallback callback =
                            new ChatGroupDetailsCallback(activity, activity, groupId);
                    // The update task for groupId runs behind a progress dialog with the
                    // updating-members strings, and it is handed the callback built above.
                    CommonUtils.showProgressDialogAndRun(
                            activity,
                            R.string.chat_group_updating_members_processing_title,
                            R.string.chat_group_updating_members_processing_message,
                            new ChatGroupMembersUpdateTask(groupId, groupMembers, callback));
                }

                break;

            case 2:

                ChatLauncher chatLauncher = (ChatLauncher) target;
                ActivityResult res2 = (ActivityResult) result;
                // Only RESULT_OK starts the refresh; any other code is ignored.
                if (res2.getResultCode() == Activity.RESULT_OK) {
                    BackgroundExecutor.executeAsync(new ContactsRefreshEvent(chatLauncher, 10));
                }

                break;
            // Every kind other than 1 and 2 is treated as a camera capture result.
            default:

                CameraCaptureRequester requester = (CameraCaptureRequester) target;
                ActivityResult res3 = (ActivityResult) result;
                // RESULT_OK notifies the requester; every other code, including a cancel, only
                // logs.
                if (res3.getResultCode() == Activity.RESULT_OK) {
                    requester.onImageCaptured();
                } else {
                    Logger2.info("Error capturing image");
                }
                break;
        }

    }
}
