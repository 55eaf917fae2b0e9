/*
 * Hides the soft keyboard when the IME Done action fires in a text field of a MyProfileFragment,
 * and reports that action as handled.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.cybemex.gizmoguard.flow.user_profile.MyProfileFragment;

public final class DoneActionListener implements TextView.OnEditorActionListener {
    public final MyProfileFragment fragment;

    public DoneActionListener(MyProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // Any other action returns false so the default editor handling still runs.
        if (actionId != EditorInfo.IME_ACTION_DONE) {
            return false;
        }
        // requireActivity throws IllegalStateException if the fragment is no longer attached to an
        // activity when Done arrives.
        KeyboardUtils.hideKeyboard(this.fragment.requireActivity());
        return true;
    }
}
