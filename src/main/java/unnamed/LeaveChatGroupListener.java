/*
 * When the user confirms, the group ID and both activities go into an ExitGroupCallback. The leave
 * task then runs while a progress dialog shows on the activity.
 */
package unnamed;

import com.norveno.shared.interactBoxes.GenericMessageBox;
import com.cybemex.gizmoguard.flow.message.groupChat.ChatGroupDetailsActivity;
import com.cybemex.gizmopal.R;

/**
 * Confirm action that leaves a chat group. It runs LeaveChatGroupTask (ExitChatGroupTask) behind a progress dialog and
 * passes the callback both activity references.
 */
public final class LeaveChatGroupListener implements GenericMessageBox.OnActionListener {

    public final ChatGroupDetailsActivity activity;
    public final long groupId;
    public final ChatGroupDetailsActivity detailsActivity;

    /**
     * The second argument is stored as detailsActivity and the third as activity. The progress
     * dialog is shown on the third.
     */
    public LeaveChatGroupListener(long groupId, ChatGroupDetailsActivity detailsActivity, ChatGroupDetailsActivity detailsActivity2) {
        this.detailsActivity = detailsActivity;
        this.activity = detailsActivity2;
        this.groupId = groupId;
    }

    @Override
    public final void onAction() {
        Logger2.e("user will left the chat group '" + this.groupId + "'...");
        // The callback receives the activities in the same detailsActivity, activity order as the
        // constructor.
        ExitGroupCallback callback = new ExitGroupCallback(this.groupId, this.detailsActivity, this.activity);
        // The 0 is passed through to showProgressDialogAndRun unchanged.
        CommonUtils.showProgressDialogAndRun(this.activity, R.string.chat_group_exiting_processing_message, 0, new LeaveChatGroupTask(this.groupId, callback));
    }
}
