/*
 * Message-box action that deletes a group chat once confirmed: it logs why, then runs a
 * ChatGroupRemoveTask for groupId behind a progress dialog on the edit-members activity.
 */
package unnamed;

import com.norveno.shared.interactBoxes.GenericMessageBox;
import com.cybemex.gizmoguard.flow.message.groupChat.ChatGroupEditMembersActivity;
import com.cybemex.gizmopal.R;

public final class ChatGroupDeleteAction implements GenericMessageBox.OnActionListener {
    public final ChatGroupEditMembersActivity activity;
    public final long groupId;

    public ChatGroupDeleteAction(ChatGroupEditMembersActivity activity, long groupId) {
        this.activity = activity;
        this.groupId = groupId;
    }

    @Override
    public final void onAction() {
        Logger2.logInfo("The group chat will be permanently deleted since it will no longer contains the minimum number of members.");
        // A new task and flow are built on every onAction call, so each confirmation starts its
        // own removal.
        CommonUtils.showProgressDialogAndRun(activity, R.string.chat_group_removing_processing_message, 0, new ChatGroupRemoveTask(groupId, new ChatGroupRemoveFlow(activity, activity, groupId, 0)));
    }
}
