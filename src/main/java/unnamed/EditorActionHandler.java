/*
 * Sends the typed message when the keyboard's Done action fires. It hides the keyboard, clears
 * focus, saves the text into the owner's draftText, then calls sendMessage.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

public final class EditorActionHandler implements TextView.OnEditorActionListener {
    public final MessageFragment owner;

    public EditorActionHandler(MessageFragment owner) {
        
        this.owner = owner;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            KeyboardUtils.hideKeyboardFor(view);
            this.owner.viewBinding.etMessageToSend.clearFocus();
            this.owner.draftText = this.owner.viewBinding.etMessageToSend.getText().toString();
            this.owner.draftText = view.getText().toString();
            this.owner.sendMessage();
        }
        // Returning false leaves the action unconsumed, even after sending, so default IME
        // handling still runs.
        return false;
    }
}
