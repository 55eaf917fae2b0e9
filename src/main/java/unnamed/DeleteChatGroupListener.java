/*
 * Runs on the owner's confirmation: it logs the group id, then shows the removing message while
 * ChatGroupRemoveTask runs.
 */
package unnamed;

import com.norveno.shared.interactBoxes.GenericMessageBox;
import com.cybemex.gizmoguard.flow.message.groupChat.ChatGroupDetailsActivity;
import com.cybemex.gizmopal.R;

/**
 * Confirm action of the owner's exit: deletes the chat group behind a progress dialog.
 */
public final class DeleteChatGroupListener implements GenericMessageBox.OnActionListener {
    public final long groupId;
    public final ChatGroupDetailsActivity detailsActivity;
    /**
     * Hosts the progress dialog. detailsActivity, in contrast, is passed only to the flow.
     */
    public final ChatGroupDetailsActivity activity;

    public DeleteChatGroupListener(long groupId, ChatGroupDetailsActivity detailsActivity, ChatGroupDetailsActivity activity) {
        this.groupId = groupId;
        this.detailsActivity = detailsActivity;
        this.activity = activity;
    }

    @Override
    public final void onAction() {
        Logger2.e("owner will delete the chat group '" + groupId + "'...");
        // The flow gets both activity references and the group id, alongside the task that removes
        // that group.
        CommonUtils.showProgressDialogAndRun(activity, R.string.chat_group_removing_processing_message, 0,
                new ChatGroupRemoveTask(groupId, new ChatGroupRemoveFlow(detailsActivity, activity, groupId, 2)));
    }
}
