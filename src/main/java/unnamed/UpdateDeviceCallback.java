/*
 * Handles the result of saving a device for the task screen. On success it logs a device update
 * privacy event carrying the device's phone number and tells the fragment the task is saved.
 * onFinish shows the can't-reach dialog while the fragment is still attached.
 */
package unnamed;

import android.content.Context;

import androidx.fragment.app.Fragment;

public final class UpdateDeviceCallback extends ErrorDialogHandler {
    public final TaskAddOrEditFragment owner;

    public UpdateDeviceCallback(TaskAddOrEditFragment owner, Context context) {
        super(context);
        this.owner = owner;
    }

    @Override
    public final void onFinish() {
        Fragment f = this.owner;
        if (f.getContext() != null && f.isAdded() && !f.isDetached()) {
            // The "§" string is used when the static deviceData or its first kid profile is
            // missing.
            String kidName = "§";
            if (TaskAddOrEditFragment.deviceData != null && TaskAddOrEditFragment.deviceData.getFirstKidProfile() != null) {
                kidName = TaskAddOrEditFragment.deviceData.getFirstKidProfile().getName();
            }
            CommonDialogs.cantReachGizmoDialog(f.getContext(), kidName).show();
        }
    }

    @Override
    public final void onSuccess(Object response) {
        Void response2 = (Void) response;
        PhoneNumber ph = TaskAddOrEditFragment.deviceData.getDevice().getMdn();
        PrivacyEvent addDevice = new DeviceUpdateEvent(PrivacyEvent.ActionType.UPDATE, PrivacyEvent.CategoryType.DEVICE);
        addDevice.name = ContactUpdateFactory.SyncKey.TASKS._key;
        addDevice.setDeviceMdn(ph);
        PrivacyEventTracker.log(addDevice);
        owner.onTaskSaved();
    }
}
