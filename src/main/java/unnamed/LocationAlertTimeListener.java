package unnamed;

import android.widget.TimePicker;

public final class LocationAlertTimeListener implements TimePicker.OnTimeChangedListener {
    public final LocationAlertFragment owner;

    public LocationAlertTimeListener(LocationAlertFragment locationAlertFragment) {
        this.owner = locationAlertFragment;
    }

    @Override // android.widget.TimePicker.OnTimeChangedListener
    public final void onTimeChanged(TimePicker timePicker, int i, int i2) {
        LocationAlertFragment locationAlertFragment = this.owner;
        // Like a drag of the radius guide, a time change enables saving an existing alert.
        if (locationAlertFragment.editingExisting) {
            locationAlertFragment.binding.saveButton.setEnabled(true);
        }
    }
}
