package unnamed;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.cybemex.gizmoguard.flow.main.security_pin.DialogCreateCodePin;

/**
 * Clears the PIN being entered when Backspace is pressed on a digit field.
 */
public final class PinCodeKeyListener implements View.OnKeyListener {

    public final DialogCreateCodePin dialog;

    public PinCodeKeyListener(DialogCreateCodePin dialog) {
        this.dialog = dialog;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        DialogCreateCodePin dialog = this.dialog;
        if (keyCode == KeyEvent.KEYCODE_DEL) {
            TextView currentFocus = (TextView) dialog.getCurrentFocus();
            // An empty digit field hands the focus back to the field on its left
            if (currentFocus != null && currentFocus.length() == 0) {
                View previous = currentFocus.focusSearch(View.FOCUS_LEFT);
                if (previous != null) {
                    previous.requestFocus();
                }
            }
            // During the first entry the kept first PIN is cleared; the confirmation is read from
            // the digit fields when it is sent.
            if (!dialog.isConfirming) {
                dialog.firstPin = "";
            }
        }
        // Returning false lets the view handle the key as well, so the character is still deleted.
        return false;
    }
}
