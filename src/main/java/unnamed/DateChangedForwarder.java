/*
 * Fans one DatePicker date change out to every listener in the owning EnhancedDatePicker's
 * listeners collection, in iteration order. The picker and the year, month and day values pass
 * through unchanged.
 */
package unnamed;

import android.widget.DatePicker;

import com.cybemex.gizmoguard.widget.EnhancedDatePicker;

public final class DateChangedForwarder implements DatePicker.OnDateChangedListener {
    public final EnhancedDatePicker owner;

    public DateChangedForwarder(EnhancedDatePicker datePicker) {
        owner = datePicker;
    }

    @Override
    public void onDateChanged(DatePicker datePicker, int i, int i2, int i3) {
        for (DatePicker.OnDateChangedListener onDateChanged : owner.listeners) {
            onDateChanged.onDateChanged(datePicker, i, i2, i3);
        }
    }
}
