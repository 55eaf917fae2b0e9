/*
 * Forwards every time change from a TimePicker to the alert-time fragment so it re-evaluates its
 * save button; the new hour and minute are not used.
 */
package unnamed;

import android.widget.TimePicker;

public final class SpecificTimeChangeListener implements TimePicker.OnTimeChangedListener {
    public final AlertTimeFragment alertTime;

    public SpecificTimeChangeListener(AlertTimeFragment alertTime) {
        this.alertTime = alertTime;
    }

    @Override
    public final void onTimeChanged(TimePicker picker, int hourOfDay, int minute) {
        this.alertTime.updateSaveButton();
    }
}
