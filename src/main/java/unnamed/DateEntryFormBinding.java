package unnamed;

import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.cynovia.library.widgets.EnhancedButton;
import com.cybemex.gizmoguard.widget.CollapsibleSection;
import com.cybemex.gizmoguard.widget.EnhancedInputEditText;
import com.cybemex.gizmoguard.widget.roll_picker.RollPicker;

/**
 * Binds one date entry form. It holds one final, non-null field per view, with the RelativeLayout
 * as the top view. Every field is set once, in the constructor, and is never reassigned.
 */
public final class DateEntryFormBinding implements ViewBinding {
    /**
     * The root view of the layout.
     */
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final EnhancedButton submitButton;
    @NonNull
    public final DatePicker datePicker;
    @NonNull
    public final EnhancedInputEditText primaryInput;
    @NonNull
    public final EnhancedInputEditText secondaryInput;
    @NonNull
    public final EditText firstText;
    @NonNull
    public final EditText secondText;
    @NonNull
    public final CollapsibleSection firstSection;
    @NonNull
    public final CollapsibleSection secondSection;
    @NonNull
    public final CollapsibleSection thirdSection;
    @NonNull
    public final CollapsibleSection fourthSection;
    @NonNull
    public final ToggleButton toggleButton;
    @NonNull
    public final RollPicker firstPicker;
    @NonNull
    public final RollPicker secondPicker;
    @NonNull
    public final RollPicker thirdPicker;
    @NonNull
    public final RollPicker fourthPicker;
    @NonNull
    public final EnhancedButton cancelButton;

    public DateEntryFormBinding(
        @NonNull RelativeLayout root,
        @NonNull EnhancedButton submitButton,
        @NonNull DatePicker datePicker,
        @NonNull EnhancedInputEditText primaryInput,
        @NonNull EnhancedInputEditText secondaryInput,
        @NonNull EditText firstText,
        @NonNull EditText secondText,
        @NonNull CollapsibleSection firstSection,
        @NonNull CollapsibleSection secondSection,
        @NonNull CollapsibleSection thirdSection,
        @NonNull CollapsibleSection fourthSection,
        @NonNull ToggleButton toggleButton,
        @NonNull RollPicker firstPicker,
        @NonNull RollPicker secondPicker,
        @NonNull RollPicker thirdPicker,
        @NonNull RollPicker fourthPicker,
        @NonNull EnhancedButton cancelButton) {
        this.root = root;
        this.submitButton = submitButton;
        this.datePicker = datePicker;
        this.primaryInput = primaryInput;
        this.secondaryInput = secondaryInput;
        this.firstText = firstText;
        this.secondText = secondText;
        this.firstSection = firstSection;
        this.secondSection = secondSection;
        this.thirdSection = thirdSection;
        this.fourthSection = fourthSection;
        this.toggleButton = toggleButton;
        this.firstPicker = firstPicker;
        this.secondPicker = secondPicker;
        this.thirdPicker = thirdPicker;
        this.fourthPicker = fourthPicker;
        this.cancelButton = cancelButton;
    }

    /**
     * Returns the RelativeLayout passed in as root, which is the single top-level view ViewBinding
     * expects.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
