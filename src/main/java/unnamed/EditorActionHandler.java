package unnamed;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

public final class EditorActionHandler implements TextView.OnEditorActionListener {
    public final AppConfig owner;

    public EditorActionHandler(AppConfig owner) {
        
        this.owner = owner;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // Only Done hides the keyboard, stores the view's text as the draft and sends it.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            KeyboardUtils.hideKeyboardFor(view);
            this.owner.viewBinding.inputField.clearFocus();
            this.owner.draftText = this.owner.viewBinding.inputField.getText().toString();
            this.owner.draftText = view.getText().toString();
            this.owner.sendMessage();
        }
        // Returning false leaves the action unconsumed for every actionId.
        return false;
    }
}
