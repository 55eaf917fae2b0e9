/*
 * Holds the root RelativeLayout, a title text and two buttons of one row, all passed in by the
 * caller, and returns that root as the binding's root view.
 */
package unnamed;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.cynovia.library.widgets.EnhancedButton;

public final class ButtonRowBinding implements ViewBinding {

    @NonNull public final RelativeLayout rootLayout;
    @NonNull public final EnhancedButton primaryButton;
    @NonNull public final EnhancedButton secondaryButton;
    @NonNull public final TextView titleText;

    /**
     * Parameter order (root, title, primary, secondary) differs from the field order, so callers
     * must follow the parameter list, not the fields.
     */
    public ButtonRowBinding(
            @NonNull RelativeLayout root,
            @NonNull TextView titleText,
            @NonNull EnhancedButton primaryButton,
            @NonNull EnhancedButton secondaryButton
    ) {
        this.rootLayout = root;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.titleText = titleText;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootLayout;
    }
}
