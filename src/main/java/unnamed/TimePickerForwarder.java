/*
 * Forwards each time change from a TimePicker to every listener in the DecentTimePicker's
 * listeners collection, in iteration order, with the same picker, hour and minute. A listener that
 * throws stops the listeners after it.
 */
package unnamed;

import android.widget.TimePicker;

import com.cybemex.gizmoguard.widget.DecentTimePicker;

public final class TimePickerForwarder implements TimePicker.OnTimeChangedListener {

    public final DecentTimePicker timePicker;

    public TimePickerForwarder(DecentTimePicker timePicker) {
        this.timePicker = timePicker;
    }

    @Override
    public final void onTimeChanged(TimePicker timePicker, int hourOfDay, int minute) {
        for (TimePicker.OnTimeChangedListener listener : this.timePicker.listeners) {
            listener.onTimeChanged(timePicker, hourOfDay, minute);
        }
    }
}
