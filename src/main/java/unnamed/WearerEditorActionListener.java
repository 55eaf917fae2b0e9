package unnamed;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.cybemex.gizmoguard.flow.WearerDetailsFragment;

/**
 * The kid's name field's Done key: focus leaves the field for the form and the keyboard closes.
 */
public final class WearerEditorActionListener implements TextView.OnEditorActionListener {
    public final WearerDetailsFragment fragment;

    public WearerEditorActionListener(WearerDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            fragment.focusNameField();
            KeyboardUtils.hideKeyboardFor(v);
            return true;
        }
        return false;
    }
}
