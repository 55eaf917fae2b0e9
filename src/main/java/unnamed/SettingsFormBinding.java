/*
 * Keeps references to the views of a settings form layout: a root, a save button, a plain edit
 * text, a label, a rating bar, and two pairs of input field and check box. The constructor only
 * stores references, and getRoot returns the root.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.cynovia.library.widgets.EnhancedButton;
import com.cynovia.library.widgets.EnhancedCheckBox;
import com.cynovia.library.widgets.EnhancedTextView;
import com.cybemex.gizmoguard.widget.EnhancedInputEditText;

public final class SettingsFormBinding implements ViewBinding {
    @NonNull
    public final EditText editText;
    @NonNull
    public final EnhancedInputEditText firstInput;
    @NonNull
    public final EnhancedCheckBox firstCheckBox;
    @NonNull
    public final TextView label;
    @NonNull
    public final RelativeLayout root;
    @NonNull
    public final RatingBar ratingBar;
    @NonNull
    public final EnhancedButton saveButton;
    @NonNull
    public final EnhancedInputEditText secondInput;
    @NonNull
    public final EnhancedCheckBox secondCheckBox;

    /**
     * Parameter order differs from field order: after root and save button come editText, the
     * first check box, label, the first input, then the second check box, the second input and
     * ratingBar. Swapping arguments of the same type silently swaps the first and second views.
     */
    public SettingsFormBinding(@NonNull RelativeLayout relativeLayout, @NonNull EnhancedButton enhancedButton, @NonNull EditText editText, @NonNull EnhancedCheckBox enhancedCheckBox, @NonNull TextView textView, @NonNull EnhancedInputEditText enhancedInputEditText, @NonNull EnhancedCheckBox enhancedCheckBox2, @NonNull EnhancedInputEditText enhancedInputEditText2, @NonNull RatingBar ratingBar, @NonNull EnhancedTextView enhancedTextView) {
        this.root = relativeLayout;
        this.saveButton = enhancedButton;
        this.editText = editText;
        this.firstCheckBox = enhancedCheckBox;
        this.label = textView;
        this.firstInput = enhancedInputEditText;
        this.secondCheckBox = enhancedCheckBox2;
        this.secondInput = enhancedInputEditText2;
        this.ratingBar = ratingBar;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }
}
