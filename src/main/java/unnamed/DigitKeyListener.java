package unnamed;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.cybemex.gizmoguard.widget.EnhancedInputDigitsGroup;

/**
 * The delete key in a row of single-digit fields: an empty field moves back to the previous field
 * and clears it; a filled field clears only itself.
 */
public final class DigitKeyListener implements View.OnKeyListener {

    public final EnhancedInputDigitsGroup group;

    public DigitKeyListener(EnhancedInputDigitsGroup group) {
        this.group = group;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        if (event.getAction() != KeyEvent.ACTION_DOWN || keyCode != KeyEvent.KEYCODE_DEL) {
            return false;
        }
        EditText current = (EditText) view;
        if (current.getText() == null || current.getText().length() == 0) {
            EditText previous = group.focusPrevious();
            if (previous != null) {
                previous.setText(null);
            }
        } else {
            current.setText(null);
        }
        return true;
    }
}
