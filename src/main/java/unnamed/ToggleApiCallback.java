/*
 * Result handler for a request tied to toggleSeven of a DeviceSettingsFragment: success and finish
 * re-enable the toggle, and an error shows the can't-reach dialog, flips the toggle's checked
 * state back and re-enables it.
 */
package unnamed;

import android.content.Context;
import android.widget.ToggleButton;

public final class ToggleApiCallback extends ErrorDialogHandler {
    public final DeviceSettingsFragment owner;

    public ToggleApiCallback(DeviceSettingsFragment fragment, Context context) {
        super(context);
        owner = fragment;
    }

    @Override
    public final void onError(ApiResult2 error) {
        DeviceSettingsFragment fragment = owner;
        CommonDialogs.cantReachGizmoDialog(fragment.getContext(), fragment.deviceData).show();
        ToggleButton btn = fragment.binding.toggleSeven;
        // setChecked notifies toggleSeven's change listener of this flip.
        btn.setChecked(!btn.isChecked());
        fragment.binding.toggleSeven.setEnabled(true);
    }

    @Override
    public final void onFinish() {
        owner.binding.toggleSeven.setEnabled(true);
    }

    @Override
    public final void onSuccess(Object result) {
        owner.binding.toggleSeven.setEnabled(true);
    }
}
