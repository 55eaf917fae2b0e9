/*
 * Binds the views of the time-alert layout. bind looks up each required child ID under a
 * LinearLayout root, throws if any is missing, and hands the found views to the constructor. The
 * fields then give callers the two range rows with their value texts and picker rows, the start
 * and end time pickers, and the alert length text.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybemex.gizmoguard.widget.DecentTimePicker;
import com.cybemex.gizmopal.R;

public final class TimeAlertBinding implements ViewBinding {

    /**
     * This is the view passed to bind, cast to LinearLayout, and getRoot returns it.
     */
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final LinearLayout rangeFromLayout;

    @NonNull
    public final LinearLayout rangeToLayout;

    @NonNull
    public final LinearLayout rangeFromPickerLayout;

    @NonNull
    public final TextView rangeFromValue;

    @NonNull
    public final LinearLayout rangeToPickerLayout;

    @NonNull
    public final TextView rangeToValue;

    @NonNull
    public final TextView alertLengthText;

    /**
     * bind requires both pickers, so after bind returns neither picker field is null.
     */
    @NonNull
    public final DecentTimePicker endTimePicker;

    @NonNull
    public final DecentTimePicker startTimePicker;


    // =====================================================
    // CONSTRUCTOR (Binding only)
    // =====================================================

    public TimeAlertBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull LinearLayout rangeFromLayout,
            @NonNull LinearLayout rangeToLayout,
            @NonNull LinearLayout rangeFromPickerLayout,
            @NonNull TextView rangeFromValue,
            @NonNull LinearLayout rangeToPickerLayout,
            @NonNull TextView rangeToValue,
            @NonNull TextView alertLengthText,
            @NonNull DecentTimePicker endTimePicker,
            @NonNull DecentTimePicker startTimePicker
    ) {
        // Stores the views exactly as given, with no checks; only bind verifies that each view
        // exists.
        this.rootLayout = rootLayout;
        this.rangeFromLayout = rangeFromLayout;
        this.rangeToLayout = rangeToLayout;
        this.rangeFromPickerLayout = rangeFromPickerLayout;
        this.rangeFromValue = rangeFromValue;
        this.rangeToPickerLayout = rangeToPickerLayout;
        this.rangeToValue = rangeToValue;
        this.alertLengthText = alertLengthText;
        this.endTimePicker = endTimePicker;
        this.startTimePicker = startTimePicker;
    }


    // =====================================================
    // BIND FACTORY
    // =====================================================

    @NonNull
    public static TimeAlertBinding bind(@NonNull View rootView) {

        // id holds the ID currently being checked, so every failure message names the resource of
        // the ID that failed.
        int id;

        id = R.id.LayoutTimeAlert;
        // The layout ID is only checked for presence and is not kept in any field.
        if (ViewBindings.findChildViewById(rootView, id) == null) {

            // getResourceName turns the numeric ID into its resource name for the message. It
            // throws Resources.NotFoundException if the ID is unknown to the resources.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }

        id = R.id.LayoutTimeRangeFrom;
        // The cast only changes the declared type. A view of another class under this ID passes
        // the null check here but throws ClassCastException when it is cast for its field.
        if ((LinearLayout) ViewBindings.findChildViewById(rootView, id) == null) {

            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }

        // The view is looked up a second time for assignment after its check has passed.
        LinearLayout rangeFromLayout =
                (LinearLayout) ViewBindings.findChildViewById(rootView, id);

        // The checks run in a fixed order and the first missing ID throws, so when several views
        // are missing only the earliest one in this sequence is reported.
        id = R.id.LayoutTimeRangeTo;
        if ((LinearLayout) ViewBindings.findChildViewById(rootView, id) == null) {

            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }

        LinearLayout rangeToLayout =
                (LinearLayout) ViewBindings.findChildViewById(rootView, id);

        // The arrow ID is checked for presence only; no field keeps the view.
        id = R.id.TimeRangeFrom_Arrow;
        if (ViewBindings.findChildViewById(rootView, id) == null) {

            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }

        id = R.id.TimeRangeFromPicker;
        if ((LinearLayout) ViewBindings.findChildViewById(rootView, id) == null) {

            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }

        LinearLayout rangeFromPickerLayout =
                (LinearLayout) ViewBindings.findChildViewById(rootView, id);

        id = R.id.TimeRangeFromValue;
        if ((TextView) ViewBindings.findChildViewById(rootView, id) == null) {

            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }

        TextView rangeFromValue =
                (TextView) ViewBindings.findChildViewById(rootView, id);

        // Like the From arrow, this view must exist but is not stored.
        id = R.id.TimeRangeTo_Arrow;
        if (ViewBindings.findChildViewById(rootView, id) == null) {

            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }

        id = R.id.TimeRangeToPicker;
        if ((LinearLayout) ViewBindings.findChildViewById(rootView, id) == null) {

            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }

        LinearLayout rangeToPickerLayout =
                (LinearLayout) ViewBindings.findChildViewById(rootView, id);

        id = R.id.TimeRangeToValue;
        if ((TextView) ViewBindings.findChildViewById(rootView, id) == null) {

            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }

        TextView rangeToValue =
                (TextView) ViewBindings.findChildViewById(rootView, id);

        id = R.id.time_alert_length;
        if ((TextView) ViewBindings.findChildViewById(rootView, id) == null) {

            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }

        TextView alertLengthText =
                (TextView) ViewBindings.findChildViewById(rootView, id);

        // The end picker is checked before the start picker, so if both are missing the error
        // names time_picker_end.
        id = R.id.time_picker_end;
        if ((DecentTimePicker) ViewBindings.findChildViewById(rootView, id) == null) {

            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }

        DecentTimePicker endTimePicker =
                (DecentTimePicker) ViewBindings.findChildViewById(rootView, id);

        id = R.id.time_picker_start;
        if ((DecentTimePicker) ViewBindings.findChildViewById(rootView, id) == null) {

            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }

        DecentTimePicker startTimePicker =
                (DecentTimePicker) ViewBindings.findChildViewById(rootView, id);

        // The root cast runs only after every child check has passed, and it throws
        // ClassCastException if rootView is not a LinearLayout.
        return new TimeAlertBinding(
                (LinearLayout) rootView,
                rangeFromLayout,
                rangeToLayout,
                rangeFromPickerLayout,
                rangeFromValue,
                rangeToPickerLayout,
                rangeToValue,
                alertLengthText,
                endTimePicker,
                startTimePicker
        );
    }

    @NonNull
    @Override
    public final View getRoot() {
        // Returns the same view that was passed to bind, not a separately found child.
        return rootLayout;
    }
}
