package unnamed;

import android.view.View;

/**
 * Focus listener of the message input: the keyboard goes away when the input loses focus.
 */
public final class MessageInputFocusListener implements View.OnFocusChangeListener {
    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        if (!hasFocus) {
            KeyboardUtils.hideKeyboardFor(view);
        }
    }
}
