package unnamed;

import android.view.View;

import com.norveno.shared.interactBoxes.GenericMessageBox;

public final class RetryClickListener implements GenericMessageBox.OnActionListener {
    public final NetworkErrorPrompt.RetryAction owner;

    public RetryClickListener(NetworkErrorPrompt.RetryAction owner) {
        this.owner = owner;
    }

    @Override
    public final void onAction() {
        Logger2.logInfo("\uD83D\uDEAB\uD83C\uDF10 user setAndRaise to retry ...");
        // A null owner makes retry do nothing. Otherwise the owner must be a ViewRetryAction,
        // whose stored view gets a replayed click.
        if (owner != null) ((View) ((ViewRetryAction) owner).view).performClick();
    }
}
