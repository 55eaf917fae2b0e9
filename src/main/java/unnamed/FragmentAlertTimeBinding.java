/*
 * Keeps typed references to the alert-time screen's views, all required non-null, so code can
 * reach the specific-time and time-range sections, the mode radios, the time picker and the save
 * button without lookups. The constructor only stores what it is given and does no lookup or
 * checking of its own. getRoot returns the outer LinearLayout.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.cynovia.library.widgets.EnhancedButton;
import com.cybemex.gizmoguard.widget.DecentTimePicker;

/**
 * Binding for fragment_alert_time: the specific-time row and picker, the specific and time-range
 * sections, the mode radios, the save button, the frequency label and the summary layer.
 */
public final class FragmentAlertTimeBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final LinearLayout layoutSpecificTime;

    @NonNull
    public final LinearLayout specificTimePickerLayout;

    @NonNull
    public final TextView specificTimeValue;

    @NonNull
    public final LinearLayout alertSpecificLayout;

    @NonNull
    public final LinearLayout alertTimeRangeLayout;

    @NonNull
    public final RadioGroup radioGroup;

    @NonNull
    public final EnhancedButton save;

    @NonNull
    public final DecentTimePicker timePicker;

    @NonNull
    public final TextView frequencyLabel;

    @NonNull
    public final RelativeLayout alertSummaryLayout;

    /**
     * Arguments are matched by position to the fields. Five are LinearLayouts and two are
     * TextViews, so swapping two of the same type compiles and silently wires the wrong view.
     */
    public FragmentAlertTimeBinding(@NonNull LinearLayout root, @NonNull LinearLayout layoutSpecificTime,
            @NonNull LinearLayout specificTimePickerLayout, @NonNull TextView specificTimeValue,
            @NonNull LinearLayout alertSpecificLayout, @NonNull LinearLayout alertTimeRangeLayout,
            @NonNull RadioGroup radioGroup, @NonNull EnhancedButton save, @NonNull DecentTimePicker timePicker,
            @NonNull TextView frequencyLabel, @NonNull RelativeLayout alertSummaryLayout) {
        this.root = root;
        this.layoutSpecificTime = layoutSpecificTime;
        this.specificTimePickerLayout = specificTimePickerLayout;
        this.specificTimeValue = specificTimeValue;
        this.alertSpecificLayout = alertSpecificLayout;
        this.alertTimeRangeLayout = alertTimeRangeLayout;
        this.radioGroup = radioGroup;
        this.save = save;
        this.timePicker = timePicker;
        this.frequencyLabel = frequencyLabel;
        this.alertSummaryLayout = alertSummaryLayout;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
