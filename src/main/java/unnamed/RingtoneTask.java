/*
 * Sends a chosen ringtone to a device on a background thread, then resets the ringtone screen.
 * doInBackground loads DeviceData by id, sends the ringtone and, on success, writes the new state
 * into the device settings. onPostExecute logs the outcome, shows the can't-reach dialog on
 * failure, and then calls onRingtoneRequestFinished. deviceData is set in doInBackground and read
 * in onPostExecute, so it relies on that order.
 */
package unnamed;

import android.content.Context;

import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.api.GPALS.GPALS_LIB;
import com.cybemex.gizmoguard.db.entity.DeviceMediaEntity;
import com.cybemex.gizmoguard.db.entity.device.DeviceData;
import com.cybemex.gizmoguard.db.entity.device.DeviceSettingsEntity;

/**
 * Sets a device's ringtone in the background. The ringtone is saved locally only if the device
 * and server accepted it, and the fragment is told either way.
 */
public final class RingtoneTask implements AsyncWork {
    public final Context context;
    public final DeviceMediaEntity ringtone;
    public final String deviceId;
    public DeviceData deviceData;
    public boolean succeeded;
    public final RingtoneFragment fragment;

    public RingtoneTask(RingtoneFragment fragment, String deviceId, DeviceMediaEntity entity, Context context) {
        this.fragment = fragment;
        this.deviceId = deviceId;
        this.ringtone = entity;
        this.context = context;
        this.succeeded = false;
    }

    @Override
    public final void onPostExecute(Object value) {
        // Always a Boolean, because doInBackground returns the boxed succeeded.
        Boolean result = (Boolean) value;
        if (result) {
            Logger2.log("setRingtone - onPostExecute - success");
        } else {
            Logger2.logError("setRingtone - onPostExecute - error");
            CommonDialogs.cantReachGizmoDialog(context, deviceData).show2();
        }

        // Runs after any dialog is shown, so the list goes back to the stored ringtone beneath it.
        fragment.onRingtoneRequestFinished();
    }

    @Override
    public final Object doInBackground() {
        // Loaded here by id, off the main thread.
        deviceData = GizmoApp.getRepository().getDeviceData(deviceId);
        succeeded = GPALS_LIB.setRingtone(deviceData.getDevice(), this.ringtone).isSuccess();
        if (succeeded) {
            // The server stores "enabled", so a mute row turns the ringtone off.
            DeviceSettingsEntity deviceSettings = deviceData.getDeviceSettings();
            deviceSettings.setRingtoneOn(!ringtone.isMute());
            // A mute row keeps the old ringtone key, and only the on flag changes.
            if (!ringtone.isMute()) {
                deviceSettings.setRingtone(ringtone.getKey());
            }
            // Skipped on failure, so the stored settings stay unchanged.
            GizmoApp.getRepository().updateDeviceSettings(deviceSettings);
        }

        return succeeded;
    }
}
