/*
 * When the wearer details input loses focus, whitespace around the first name is trimmed and the
 * keyboard is hidden; gaining focus does nothing.
 */
package unnamed;

import android.view.View;

import com.cybemex.gizmoguard.flow.WearerDetailsFragment;
import com.cybemex.gizmoguard.widget.EnhancedInputEditText;

public final class WearerFocusListener implements View.OnFocusChangeListener {
    public final WearerDetailsFragment fragment;

    public WearerFocusListener(WearerDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
      WearerDetailsFragment frag = this.fragment;
        if (!hasFocus) {
            // Trim leading and trailing whitespace from the name once editing ends
            EnhancedInputEditText wearername = frag.binding.firstNameInput;
            if (wearername != null) {
                String wn = wearername.getText().toString();
             // The text is replaced only if it starts or ends with whitespace, so text that needs
             // no trim is left alone.
             if (wn.matches("\\A\\s+.*|.*\\s+\\z")) {
                    wearername.setText(wn.trim());
                }
            }
            // The keyboard is hidden even when the name input is absent.
            KeyboardUtils.hideKeyboardFor(frag.getView());
        }
    }
}
