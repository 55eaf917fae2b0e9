/*
 * View binding for a form layout with a header, a date row, first and last name inputs, a date
 * picker, a photo, an error text and a spinner row. The constructor only stores the views it is
 * given and neither inflates nor looks up anything itself. getRoot returns the outer LinearLayout,
 * which is the view a caller attaches to the screen.
 */
package unnamed;

import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.cynovia.library.widgets.EnhancedImageView;
import com.norveno.shared.widget.custom_spinner.CustomSpinner;
import com.cybemex.gizmoguard.widget.EnhancedInputEditText;

public final class DatePickerFormBinding implements ViewBinding {
    @NonNull
    public final LinearLayout headerLayout;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView errorText;
    @NonNull
    public final EnhancedInputEditText firstNameInput;
    @NonNull
    public final CustomSpinner genderSpinner;
    @NonNull
    public final EnhancedImageView photoImage;
    @NonNull
    public final EnhancedInputEditText lastNameInput;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final DatePicker birthDatePicker;
    @NonNull
    public final LinearLayout dateRow;
    @NonNull
    public final TextView dateLabel;
    @NonNull
    public final LinearLayout formContainer;
    @NonNull
    public final LinearLayout footerLayout;
    @NonNull
    public final LinearLayout spinnerRow;

    /**
     * Argument order differs from field declaration order. Many parameters share a type, so
     * swapping two LinearLayouts or the two EnhancedInputEditText arguments still compiles but
     * binds the wrong views.
     */
    public DatePickerFormBinding(@NonNull LinearLayout rootLayout, @NonNull LinearLayout headerLayout, @NonNull ImageView iconImage,
            @NonNull LinearLayout dateRow, @NonNull TextView dateLabel, @NonNull LinearLayout formContainer,
            @NonNull EnhancedInputEditText firstNameInput, @NonNull EnhancedInputEditText lastNameInput,
            @NonNull DatePicker birthDatePicker, @NonNull EnhancedImageView photoImage, @NonNull TextView errorText,
            @NonNull LinearLayout spinnerRow, @NonNull CustomSpinner genderSpinner, @NonNull LinearLayout footerLayout) {
        this.rootLayout = rootLayout;
        this.headerLayout = headerLayout;
        this.iconImage = iconImage;
        this.dateRow = dateRow;
        this.dateLabel = dateLabel;
        this.formContainer = formContainer;
        this.firstNameInput = firstNameInput;
        this.lastNameInput = lastNameInput;
        this.birthDatePicker = birthDatePicker;
        this.photoImage = photoImage;
        this.errorText = errorText;
        this.spinnerRow = spinnerRow;
        this.genderSpinner = genderSpinner;
        this.footerLayout = footerLayout;
    }

    /**
     * Returns the first constructor argument rather than headerLayout or formContainer, so callers
     * always get the outermost layout.
     */
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootLayout;
    }
}
