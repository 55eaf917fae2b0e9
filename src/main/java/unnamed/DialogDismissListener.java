/*
 * Closes the DialogCreateCodePin it was built with: whenever the dialog it listens to is
 * dismissed, onDismiss calls that object's finish().
 */
package unnamed;

import android.content.DialogInterface;

import com.cybemex.gizmoguard.flow.main.security_pin.DialogCreateCodePin;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {

    public final DialogCreateCodePin dialog;

    public DialogDismissListener(DialogCreateCodePin dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        this.dialog.finish();
    }
}
