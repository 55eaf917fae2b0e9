package unnamed;

import android.content.DialogInterface;

import com.norveno.shared.interactBoxes.GenericMessageBox;

public final class InteractBoxCancelListener implements DialogInterface.OnCancelListener {
    public final GenericMessageBox activate;

    public InteractBoxCancelListener(GenericMessageBox source) {
        this.activate = source;
    }


    /**
     * Logs the cancellation and runs the box's escape action when the box allows a cancel.
     *
     * @param dialog the canceled dialog
     */
    @Override
    public final void onCancel(DialogInterface dialog) {
        // A box without a Cancel button ignores the cancel entirely: nothing is logged and no
        // escape action runs.
        if (activate.hasButton(GenericMessageBox.ButtonType.Cancel)) {
            activate.logUserAction("canceled");
            if (activate.escapeAction != null) {
                activate.escapeAction.onAction();
            }
        }
    }

}//end_class
