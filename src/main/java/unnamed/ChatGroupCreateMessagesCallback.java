package unnamed;

import com.cybemex.gizmoguard.flow.message.groupChat.ChatGroupCreateActivity;
import com.cybemex.gizmoguard.flow.message.groupChat.ChatGroupCreateCallback;

/**
 * Last step of creating a chat group: its first messages were fetched, so the creation screen
 * closes with 4 and the new group shows in the conversations.
 */
public final class ChatGroupCreateMessagesCallback extends ErrorDialogHandler<Boolean> {
    public final ChatGroupCreateCallback createCallback;
    public final ChatGroupCreateActivity activity;
    public final int kind;

    public ChatGroupCreateMessagesCallback(ChatGroupCreateCallback createCallback, ChatGroupCreateActivity activity, int kind) {
        super(activity);
        this.createCallback = createCallback;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onSuccess(Boolean hasPrevious) {
        AnalyticsHelper.postAnalyticsTask(new GroupChatEvent("Create"));
        activity.setResult(4);
        activity.finish();
    }
}
