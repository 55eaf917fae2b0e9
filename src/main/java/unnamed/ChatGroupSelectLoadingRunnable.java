package unnamed;

import android.view.View;

import com.cybemex.gizmoguard.flow.message.groupChat.ChatGroupCreateSelectActivity;

/**
 * Shows (busy) or hides the loading indicator of the chat group selection screen; kind 0 is the
 * only kind.
 */
public final class ChatGroupSelectLoadingRunnable implements Runnable {
    public final int kind;
    public final ChatGroupCreateSelectActivity activity;
    public final boolean busy;

    public ChatGroupSelectLoadingRunnable(int kind, ChatGroupCreateSelectActivity activity, boolean busy) {
        this.kind = kind;
        this.activity = activity;
        this.busy = busy;
    }

    @Override
    public final void run() {
        activity.binding.loadingView.setVisibility(busy ? View.VISIBLE : View.GONE);
    }
}
