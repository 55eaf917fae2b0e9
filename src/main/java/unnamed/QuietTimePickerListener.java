/*
 * Enables the quiet-time fragment's save button whenever the user changes the time picker.
 */
package unnamed;

import android.widget.TimePicker;

public final class QuietTimePickerListener implements TimePicker.OnTimeChangedListener {
    public final QuietTimeFragment owner;

    public QuietTimePickerListener(QuietTimeFragment quietTimeFragment) {
        this.owner = quietTimeFragment;
    }

    @Override // android.widget.TimePicker.OnTimeChangedListener
    public final void onTimeChanged(TimePicker timePicker, int i, int i2) {
        QuietTimeFragment quietTimeFragment = this.owner;
        // The button is enabled only when a quiet time is being edited. A change with no quiet
        // time leaves it as it is.
        if (quietTimeFragment.quietTime != null) {
            quietTimeFragment.binding.saveButton.setEnabled(true);
        }
    }
}
