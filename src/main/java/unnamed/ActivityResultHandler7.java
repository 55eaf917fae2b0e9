/*
 * Routes an activity or permission result to one of four screens, chosen by the integer given with
 * the target at construction. In onActivityResult, resultType decides both the class the target is
 * cast to and how msg is read: as an ActivityResult for the group chat screen, as a Boolean grant
 * flag for the location and recording paths, and not at all for the download screen. The target
 * must be the class that matches its type, or the cast throws ClassCastException.
 */
package unnamed;

import android.content.Context;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.cybemex.gizmoguard.BaseActivity;
import com.norveno.shared.interactBoxes.GenericMessageBox;
import com.cybemex.gizmoguard.flow.main.device_settings.appsandgames.DownloadAskGizmoFile;
import com.cybemex.gizmoguard.flow.message.RecordActivity;
import com.cybemex.gizmoguard.flow.message.groupChat.GroupChatMessageTabActivity;
import com.cybemex.gizmopal.R;

import java.util.ArrayList;

public final class ActivityResultHandler7 implements ActivityResultCallback 
{
    public ActivityResultHandler7(Object target, int resultType)
    {
        this.resultType = resultType;
        this.target = target;
    }

    @Override
    public final void onActivityResult(Object msg) {
        // Any value other than 0, 1 or 2 falls to the recording branch, so 3 and -1 both cast the
        // target to RecordActivity.
        switch(this.resultType)
        {
            // Closes the download screen whatever result arrived; msg is not read.
            case 0:
                {
                    final DownloadAskGizmoFile rc = (DownloadAskGizmoFile) this.target;
                    rc.finish();
                    return;
                }

            case 1:
                {
                    final GroupChatMessageTabActivity rc = (GroupChatMessageTabActivity) this.target;
                    ActivityResult result = (ActivityResult)msg;
                    // Child code 5 is passed on to this screen's caller as code 4 before
                    // finishing, code 4 finishes without setting a result, and any other code
                    // except the refresh code changes nothing.
                    if (result.getResultCode() == 5)
                    {
                        rc.setResult(4);
                        rc.finish();
                    }
                    else if (result.getResultCode() == 4)
                    {
                        rc.finish();
                    }
                    else if (result.getResultCode() == BaseActivity.RESULT_REFRESH_GROUP_MESSAGES)
                    {
                        // On refresh, one new empty list becomes both the screen's messages field
                        // and the adapter's items, so both refer to the same list. History is then
                        // requested for the group with false and 10, using a HistoryCallback bound
                        // to this screen, and the input box is cleared.
                        ArrayList arr = new ArrayList<>();
                        rc.messages = arr;
                        rc.adapter.setItems(rc, arr);
                        final GroupChatMessageTabActivity.HistoryCallback cb = new GroupChatMessageTabActivity.HistoryCallback(rc);
                        GroupMessageHistory.hasPreviousMessages(rc, false, rc.getGroupId(), 10, cb);
                        rc.binding.messageInput.setText("");
                    }
                    return;
                }

            case 2:
                {
                    AddLocationFragment fragment = (AddLocationFragment) this.target;
                    // msg is the permission grant flag here; a null value would throw
                    // NullPointerException when unboxed.
                    if (((Boolean)msg).booleanValue())
                    {
                        // On grant, the fragment itself is added as the success listener for the
                        // last known location; a SecurityException from this call is caught and
                        // nothing else happens.
                        try {
                            fragment.locationClient.getLastLocation().addOnSuccessListener(fragment);
                        } catch (SecurityException se) {

                        }
                    }
                    return;
                }

            default:
                {
                    RecordActivity activity4 = (RecordActivity) this.target;
                    final Boolean grantedB = (Boolean)msg;
                    if (grantedB.booleanValue())
                    {
                        // On grant, the recording work is handed to the main thread as a
                        // RecordActivityRunnable of kind 0.
                        AppUtils.runOnMainThread(new RecordActivityRunnable(activity4, 0));
                    }
                    else
                    {
                        //permission not granted, dialog
                        Context c = activity4;
                        // On denial, a dialog is built from resource ids, with the plain text and
                        // format fields set to null. Its primary button uses DialogActionListener2
                        // kind 5, and its tertiary button uses ActionCallback kind 4.
                        GenericMessageBox box = new GenericMessageBox(c);
                        box.titleTextRes = R.string.no_permission_title;
                        box.titleText = null;
                        box.messageTextRes = R.string.no_permission_video;
                        box.messageFormat = null;
                        box.primaryButtonTextRes = R.string.btn_settings;
                        box.primaryButtonArgs = null;
                        box.primaryAction = new DialogActionListener2(activity4, 5);
                        box.tertiaryButtonTextRes = R.string.cancel_underlined;
                        box.tertiaryAction = new ActionCallback(activity4, 4);
                        box.show();
                    }
                    return;
                }
        }
    }

    /**
     * Picks the branch in onActivityResult; it is fixed for the life of the handler.
     */
    public final int resultType;
    /**
     * Screen or fragment that each branch casts and acts on; its class must match resultType.
     */
    public final Object target;
}
