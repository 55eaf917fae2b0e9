/*
 * Handles the success of removing a chat group: it logs the id, posts a "Delete" group chat
 * analytics event and closes the details screen with result code 4. Failures go to
 * ErrorDialogHandler, which receives the third constructor argument.
 */
package unnamed;

import com.cybemex.gizmoguard.flow.message.groupChat.ChatGroupDetailsActivity;

public final class GroupRemovedCallback extends ErrorDialogHandler {
    public final ChatGroupDetailsActivity activity;
    public final long groupId;

    /**
     * target is the activity finished on success; the third argument goes only to the superclass.
     */
    public GroupRemovedCallback(long groupId, ChatGroupDetailsActivity target, ChatGroupDetailsActivity chatGroupDetailsActivity) {
        super(chatGroupDetailsActivity);
        this.activity = target;
        this.groupId = groupId;
    }

    @Override
    public final void onSuccess(Object result) {
        Logger2.e("chat group '" + this.groupId + "' has been removed.");
        AnalyticsHelper.postAnalyticsTask(new GroupChatEvent("Delete"));
        ChatGroupDetailsActivity chatGroupDetailsActivity = this.activity;
        // The result code is set before finish so that the screen's caller receives 4.
        chatGroupDetailsActivity.setResult(4);
        chatGroupDetailsActivity.finish();
    }
}
