/*
 * Holds typed references to the views of one entry form: a RelativeLayout root plus sixteen child
 * views. These include name and note text fields, a birth date picker with a display toggle, four
 * collapsible sections, four roll pickers for blood, height and weight, and remove and save
 * buttons. Each view passed to the constructor is kept in a public final field. getRoot returns
 * the root view.
 */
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

public final class DateEntryFormBinding implements ViewBinding {
    /**
     * The root view of the layout.
     */
    @NonNull
    public final RelativeLayout root;

    /**
     * btnRemove and saveButton are the only buttons held here, and nothing in this class attaches
     * click handling to them, so callers wire both.
     */
    @NonNull
    public final EnhancedButton btnRemove;
    @NonNull
    public final DatePicker childBirthDate;
    @NonNull
    public final EnhancedInputEditText childFirstName;
    @NonNull
    public final EnhancedInputEditText childLastName;
    @NonNull
    public final EditText childMedicalNotes;
    @NonNull
    public final EditText childMedications;
    /**
     * The four sections are separate fields from the pickers they sit beside, and this class does
     * not link a section to its picker.
     */
    @NonNull
    public final CollapsibleSection collapsibleSectionBirthDate;
    @NonNull
    public final CollapsibleSection collapsibleSectionBlood;
    @NonNull
    public final CollapsibleSection collapsibleSectionHeight;
    @NonNull
    public final CollapsibleSection collapsibleSectionWeight;
    @NonNull
    public final ToggleButton displayBirthDateToggle;
    @NonNull
    public final RollPicker rollPickerBlood;
    /**
     * Height is split over two pickers, one for feet and one for inches, so a full height needs a
     * value from each.
     */
    @NonNull
    public final RollPicker rollPickerHeightFeet;
    @NonNull
    public final RollPicker rollPickerHeightInch;
    @NonNull
    public final RollPicker rollPickerWeight;
    @NonNull
    public final EnhancedButton saveButton;

    public DateEntryFormBinding(
        @NonNull RelativeLayout root,
        @NonNull EnhancedButton btnRemove,
        @NonNull DatePicker childBirthDate,
        @NonNull EnhancedInputEditText childFirstName,
        @NonNull EnhancedInputEditText childLastName,
        @NonNull EditText childMedicalNotes,
        @NonNull EditText childMedications,
        @NonNull CollapsibleSection collapsibleSectionBirthDate,
        @NonNull CollapsibleSection collapsibleSectionBlood,
        @NonNull CollapsibleSection collapsibleSectionHeight,
        @NonNull CollapsibleSection collapsibleSectionWeight,
        @NonNull ToggleButton displayBirthDateToggle,
        @NonNull RollPicker rollPickerBlood,
        @NonNull RollPicker rollPickerHeightFeet,
        @NonNull RollPicker rollPickerHeightInch,
        @NonNull RollPicker rollPickerWeight,
        @NonNull EnhancedButton saveButton) {
        this.root = root;
        this.btnRemove = btnRemove;
        this.childBirthDate = childBirthDate;
        this.childFirstName = childFirstName;
        this.childLastName = childLastName;
        this.childMedicalNotes = childMedicalNotes;
        this.childMedications = childMedications;
        this.collapsibleSectionBirthDate = collapsibleSectionBirthDate;
        this.collapsibleSectionBlood = collapsibleSectionBlood;
        this.collapsibleSectionHeight = collapsibleSectionHeight;
        this.collapsibleSectionWeight = collapsibleSectionWeight;
        this.displayBirthDateToggle = displayBirthDateToggle;
        this.rollPickerBlood = rollPickerBlood;
        this.rollPickerHeightFeet = rollPickerHeightFeet;
        this.rollPickerHeightInch = rollPickerHeightInch;
        this.rollPickerWeight = rollPickerWeight;
        this.saveButton = saveButton;
    }

    /**
     * Returns the same RelativeLayout stored at construction, widened to View as the ViewBinding
     * interface declares.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
