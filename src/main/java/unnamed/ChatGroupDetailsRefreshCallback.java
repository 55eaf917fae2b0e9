package unnamed;

import com.cybemex.gizmoguard.flow.message.groupChat.ChatGroupDetailsActivity;

/**
 * Outcome of reloading a group's latest messages after its members changed on the details screen.
 * The messages are stored by the fetch; the details screen shows the stored group by itself.
 */
public final class ChatGroupDetailsRefreshCallback extends ErrorDialogHandler<Boolean> {
    public final ChatGroupDetailsActivity activity;

    public ChatGroupDetailsRefreshCallback(ChatGroupDetailsActivity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Boolean hasPrevious) {
        Logger2.debug("Group messages reloaded after the members update; older messages: " + hasPrevious);
    }
}
