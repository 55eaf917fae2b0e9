/*
 * Only the Done action is consumed: the keyboard is hidden for that field and its focus is
 * dropped.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

/**
 * Done on the add-place form's name or search field closes the keyboard.
 */
public final class EditorActionListener implements TextView.OnEditorActionListener {
    public final AddLocationFragment fragment;

    public EditorActionListener(AddLocationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // Returning false leaves every other action to the field's default handling.
        if (actionId != EditorInfo.IME_ACTION_DONE) {
            return false;
        }
        KeyboardUtils.hideKeyboardFor(textView);
        // Without this the cursor stays in the field.
        textView.clearFocus();
        return true;
    }
}
