/*
 * Message-box action that unchecks the given checkbox between acquiring and releasing the owning
 * fragment's busy counter.
 */
package unnamed;

import android.widget.CompoundButton;

import com.norveno.shared.interactBoxes.GenericMessageBox;

public final class CheckboxResetAction implements GenericMessageBox.OnActionListener {
    public final DeviceSettingsFragment owner;
    public final CompoundButton checkBox;

    public CheckboxResetAction(DeviceSettingsFragment owner, CompoundButton checkBox) {
        this.owner = owner;
        this.checkBox = checkBox;
    }

    @Override
    public final void onAction() {
        DeviceSettingsFragment.BusyCounter busy = owner.busyCounter;
        busy.acquire();
        // setChecked can fire the button's change listener synchronously, so that listener runs
        // while the counter is held.
        this.checkBox.setChecked(false);
        busy.release();
    }
}
