/*
 * Each date change in the picker stores a new PickerDate on the fragment and then notifies its
 * optional data-changed listener.
 */
package unnamed;

import android.widget.DatePicker;

import com.cybemex.gizmoguard.flow.WearerDetailsFragment;

/**
 * Birthdate DatePicker listener for WearerDetailsFragment.
 */
public final class WearerBirthdateListener implements DatePicker.OnDateChangedListener {
    public final WearerDetailsFragment fragment;

    public WearerBirthdateListener(WearerDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDateChanged(DatePicker view, int year, int month, int day) {
        WearerDetailsFragment wearerDetails = fragment;
        // DatePicker months run from 0 to 11, and they are passed to PickerDate unchanged.
        wearerDetails.birthDate = new com.norveno.shared.helpers.Date_Time.PickerDate(year, month, day);
        WearerDetailsFragment.OnDataChangedListener listener = wearerDetails.dataChangedListener;
        if (listener != null) {
            listener.onDataChanged();
        }
    }
}
