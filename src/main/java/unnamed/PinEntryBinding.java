/*
 * Holds references to the views of an already-inflated PIN entry layout, so callers use fields
 * instead of view lookups. The layout has a RelativeLayout root with keypad buttons, a six-digit
 * input and a message text.
 */
package unnamed;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.cynovia.library.widgets.EnhancedButton;
import com.cybemex.gizmoguard.widget.EnhancedInputSixDigits;

public final class PinEntryBinding implements ViewBinding {
    
    /**
     * Returned by getRoot; this is the view to attach when the binding is shown.
     */
    public final RelativeLayout rootView;

    public final EnhancedButton keypadButtonOne;

    public final EnhancedButton keypadButtonTwo;

    public final EnhancedButton keypadButtonThree;

    public final EnhancedButton keypadButtonFour;

    public final EnhancedInputSixDigits pinInput;

    public final TextView messageText;

    /**
     * Only stores what it is given: the caller must already have inflated and found each view, and
     * none is checked for null.
     */
    public PinEntryBinding(
            RelativeLayout rootView,
            EnhancedButton keypadButtonOne,
            EnhancedButton keypadButtonTwo,
            EnhancedButton keypadButtonThree,
            EnhancedButton keypadButtonFour,
            EnhancedInputSixDigits pinInput,
            TextView messageText) {
        this.rootView = rootView;
        this.keypadButtonOne = keypadButtonOne;
        this.keypadButtonTwo = keypadButtonTwo;
        this.keypadButtonThree = keypadButtonThree;
        this.keypadButtonFour = keypadButtonFour;
        this.pinInput = pinInput;
        this.messageText = messageText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
