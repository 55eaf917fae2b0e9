/*
 * Closes the given InteractBoxDialog on click, choosing the call by the action fixed at
 * construction.
 */
package unnamed;

import android.view.View;

import com.norveno.shared.interactBoxes.InteractBoxDialog;

public final class DialogDismissListener3
implements View.OnClickListener {
    public final int action;
    public final InteractBoxDialog dialog;

    public DialogDismissListener3(InteractBoxDialog interactBoxDialog, int action) {
        this.action = action;
        this.dialog = interactBoxDialog;
    }

    @Override
    public final void onClick(View view) {
        // Action 0 calls hide(), and every other value calls dismiss().
        switch (this.action) {
            case 0:
                this.dialog.hide();
                return;
            default:
                this.dialog.dismiss();
                return;
        }
    }
}
