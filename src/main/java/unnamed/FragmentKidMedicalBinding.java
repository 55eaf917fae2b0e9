/*
 * Holds typed references to every view of the kid medical section, so code can set the value texts
 * and reach the layers, rows, add button and section header without lookups. The constructor only
 * stores the nineteen views it receives, and getRoot returns the CollapsibleSection at the top.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.cynovia.library.widgets.EnhancedButton;
import com.cybemex.gizmoguard.widget.CollapsibleSection;
import com.cybemex.gizmoguard.widget.CollapsibleSectionHeader;

/**
 * View binding for the kid's medical ID section: the add button, the empty and no-data states and
 * one row (with its value) per medical field.
 */
public final class FragmentKidMedicalBinding implements ViewBinding {
    @NonNull public final CollapsibleSection rootView;
    @NonNull public final EnhancedButton btnAdd;
    @NonNull public final TextView empty;
    @NonNull public final RelativeLayout layerMedical;
    @NonNull public final TextView medicalBirthdayValue;
    @NonNull public final TextView medicalBloodTypeValue;
    /**
     * Only first name, last name, medications and notes have a row container here. Birthday, blood
     * type, height and weight have just their value text, so only those first four rows can be
     * hidden as a whole through this binding.
     */
    @NonNull public final LinearLayout medicalFirstName;
    @NonNull public final TextView medicalFirstNameValue;
    @NonNull public final TextView medicalHeightValue;
    @NonNull public final LinearLayout medicalLastName;
    @NonNull public final TextView medicalLastNameValue;
    @NonNull public final LinearLayout medicalMedications;
    @NonNull public final TextView medicalMedicationsValue;
    @NonNull public final LinearLayout medicalNotes;
    @NonNull public final TextView medicalNotesValue;
    @NonNull public final TextView medicalWeightValue;
    /**
     * layerMedical and noData are both RelativeLayouts, so they too can be swapped in the
     * constructor without a compile error.
     */
    @NonNull public final RelativeLayout noData;
    @NonNull public final TextView noDataMessage;
    @NonNull public final CollapsibleSectionHeader sectionHeaderBar;

    /**
     * Nineteen arguments in field order. Ten are TextViews and four are LinearLayouts, so a swap
     * among them compiles and puts values in the wrong rows.
     */
    public FragmentKidMedicalBinding(@NonNull CollapsibleSection rootView, @NonNull EnhancedButton btnAdd, @NonNull TextView empty,
                                     @NonNull RelativeLayout layerMedical, @NonNull TextView medicalBirthdayValue,
                                     @NonNull TextView medicalBloodTypeValue, @NonNull LinearLayout medicalFirstName,
                                     @NonNull TextView medicalFirstNameValue, @NonNull TextView medicalHeightValue,
                                     @NonNull LinearLayout medicalLastName, @NonNull TextView medicalLastNameValue,
                                     @NonNull LinearLayout medicalMedications, @NonNull TextView medicalMedicationsValue,
                                     @NonNull LinearLayout medicalNotes, @NonNull TextView medicalNotesValue,
                                     @NonNull TextView medicalWeightValue, @NonNull RelativeLayout noData,
                                     @NonNull TextView noDataMessage, @NonNull CollapsibleSectionHeader sectionHeaderBar) {
        this.rootView = rootView;
        this.btnAdd = btnAdd;
        this.empty = empty;
        this.layerMedical = layerMedical;
        this.medicalBirthdayValue = medicalBirthdayValue;
        this.medicalBloodTypeValue = medicalBloodTypeValue;
        this.medicalFirstName = medicalFirstName;
        this.medicalFirstNameValue = medicalFirstNameValue;
        this.medicalHeightValue = medicalHeightValue;
        this.medicalLastName = medicalLastName;
        this.medicalLastNameValue = medicalLastNameValue;
        this.medicalMedications = medicalMedications;
        this.medicalMedicationsValue = medicalMedicationsValue;
        this.medicalNotes = medicalNotes;
        this.medicalNotesValue = medicalNotesValue;
        this.medicalWeightValue = medicalWeightValue;
        this.noData = noData;
        this.noDataMessage = noDataMessage;
        this.sectionHeaderBar = sectionHeaderBar;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
