package unnamed;

import android.content.DialogInterface;

/**
 * Set on the InteractBoxDialogs that their buttons close: a dismissal itself has nothing more to
 * do.
 */
public final class DismissListener implements DialogInterface.OnDismissListener {

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
    }
}
