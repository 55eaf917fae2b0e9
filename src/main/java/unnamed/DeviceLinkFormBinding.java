/*
 * Holds direct references to the device-link form's views: a root RelativeLayout, four
 * EnhancedInputEditText fields, an EnhancedButton and a CheckedTextView. The constructor only
 * stores them, and getRoot hands back the root layout as the ViewBinding contract requires.
 */
package unnamed;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.cynovia.library.widgets.EnhancedButton;
import com.cybemex.gizmoguard.widget.EnhancedInputEditText;

public final class DeviceLinkFormBinding implements ViewBinding {
    @NonNull
    public final EnhancedInputEditText firstInput;

    @NonNull
    public final EnhancedInputEditText fourthInput;

    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final EnhancedInputEditText secondInput;

    @NonNull
    public final EnhancedButton submitButton;

    @NonNull
    public final EnhancedInputEditText thirdInput;

    @NonNull
    public final CheckedTextView checkedLabel;

    /**
     * Parameters arrive as the root, then the four inputs in first-to-fourth order, then the
     * button and the checked label. Swapping two input arguments silently swaps which field each
     * name refers to.
     */
    public DeviceLinkFormBinding(@NonNull RelativeLayout relativeLayout, @NonNull EnhancedInputEditText enhancedInputEditText, @NonNull EnhancedInputEditText enhancedInputEditText2, @NonNull EnhancedInputEditText enhancedInputEditText3, @NonNull EnhancedInputEditText enhancedInputEditText4, @NonNull EnhancedButton enhancedButton, @NonNull CheckedTextView checkedTextView) {
        this.rootLayout = relativeLayout;
        this.firstInput = enhancedInputEditText;
        this.secondInput = enhancedInputEditText2;
        this.thirdInput = enhancedInputEditText3;
        this.fourthInput = enhancedInputEditText4;
        this.submitButton = enhancedButton;
        this.checkedLabel = checkedTextView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootLayout;
    }
}
