package unnamed;

import android.view.View;

import com.norveno.shared.interactBoxes.GenericMessageBox;

public final class RetryClickListener implements GenericMessageBox.OnActionListener {
    public final DispatchingCallback2 owner;

    public RetryClickListener(DispatchingCallback2 owner) {
        this.owner = owner;
    }

    @Override
    public final void onAction() {
        Logger2.logInfo("\uD83D\uDEAB\uD83C\uDF10 user setAndRaise to retry ...");
        // A null owner makes retry do nothing. Otherwise the owner's target must be a View,
        // which gets a replayed click.
        if (owner != null) ((View) owner.target).performClick();
    }
}
