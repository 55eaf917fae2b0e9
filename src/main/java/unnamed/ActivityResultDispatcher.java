/*
 * Routes one activity result to one of two screens, chosen by an int fixed at construction. A
 * value of 0 handles a permission result for the group chat screen, and any other value forwards
 * it to the video call screen. The stored activity must match that choice, because each branch
 * casts it.
 */
package unnamed;

import androidx.activity.result.ActivityResultCallback;

import com.cybemex.gizmoguard.BaseActivity;
import com.cybemex.gizmoguard.flow.message.groupChat.GroupChatMessageTabActivity;
import com.cybemex.gizmoguard.flow.message.videoCalling.VideoCallActivity;

public final class ActivityResultDispatcher implements ActivityResultCallback {
    public final int resultType;
    public final  BaseActivity  activity;

    public ActivityResultDispatcher(BaseActivity activity, int resultType) {
        this.resultType = resultType;
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Object obj) {
        switch (this.resultType) {
            case 0:
                GroupChatMessageTabActivity chatActivity = (GroupChatMessageTabActivity) this.activity;
                Boolean granted = (Boolean)obj;
                // Unboxing throws NullPointerException if the result is null. On grant, the action
                // button's click is replayed, so its click handler runs now that access is given.
                if (granted) {
                    chatActivity.binding.actionButton.performClick();
                }
                else {
                    // A refused permission shows a yellow dialog instead, and the action is not
                    // retried.
                    GenericMessageDialog dialog = AppToast.create(chatActivity, ToastStyle.Yellow);
                    dialog.messageText = ("Permissions denied!");
                    dialog.show();
                }
                return;
            default:
                VideoCallActivity.handlePermissionResult((VideoCallActivity) this.activity, (Boolean) obj);
        }
    }
}
