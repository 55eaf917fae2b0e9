/*
 * Click listener that dismisses its dialog; every kind leads to the same dismiss call.
 */
package unnamed;

import android.view.View;

import com.norveno.shared.interactBoxes.InteractBoxDialog;

public final class DismissClickListener implements View.OnClickListener {

    /**
     * Selects the switch branch in onClick; case 0 and the default both dismiss the dialog.
     */
    public final int kind;
    public final InteractBoxDialog dialog;

    public DismissClickListener(InteractBoxDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                dialog.dismiss();
                break;
            default:
                dialog.dismiss();
        }
    }
}
