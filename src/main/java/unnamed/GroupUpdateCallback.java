package unnamed;

import android.content.Context;

import com.cybemex.gizmoguard.flow.message.groupChat.ChatGroupDetailsActivity;

/**
 * Outcome of renaming a chat group from its details screen. The stored group was updated by the
 * task, so the screen's live group shows the change by itself.
 */
public final class GroupUpdateCallback extends ErrorDialogHandler {
    public final ChatGroupDetailsActivity activity;
    public final long groupId;

    public GroupUpdateCallback(ChatGroupDetailsActivity activity, Context context, long groupId) {
        super(context);
        this.activity = activity;
        this.groupId = groupId;
    }

    @Override
    public final void onSuccess(Object picture) {
        Logger2.info("chat group '" + groupId + "' identity has been updated.");
    }
}
