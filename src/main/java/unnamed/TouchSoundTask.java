/*
 * Background task that turns a device's touch sound on or off. doInBackground sends the mode
 * through GPALS_LIB and, if the send succeeds, writes the new value into the device settings and
 * saves them. onPostExecute shows the can't-reach dialog when the send failed. The device data is
 * looked up once, in the constructor.
 */
package unnamed;

import android.content.Context;

import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.api.GPALS.GPALS_LIB;
import com.cybemex.gizmoguard.db.entity.device.DeviceData;
import com.cybemex.gizmoguard.db.entity.device.DeviceEntity;
import com.cybemex.gizmoguard.db.entity.device.DeviceSettingsEntity;

public final class TouchSoundTask implements AsyncWork {
    public final boolean touchSoundOn;
    public final Context context;
    public final DeviceData deviceData;
    /**
     * Mirrors the result of the last doInBackground run; it is false until then.
     */
    public boolean success;

    public TouchSoundTask(Context context, String deviceRef, boolean touchSoundOn) {
        this.touchSoundOn = touchSoundOn;
        this.context = context;
        // The lookup happens on the thread that builds the task, not in the background step.
        this.deviceData = GizmoApp
                            .getInstance()
                            .getDeviceData(deviceRef);
        this.success = false;
    }

    @Override
    public final void onPostExecute(Object obj) {
        Boolean bool = (Boolean) obj;
        Logger2.debug("sendTouchSoundBack - onPostExecute");
        // True means the device accepted the mode, so nothing more is shown.
        if (bool.booleanValue()) {
            return;
        }
        Logger2.error("sendTouchSoundBack - onPostExecute - error");
        CommonDialogs.cantReachGizmoDialog(this.context, this.deviceData).show();
    }

    @Override
    public final Object doInBackground() {
        DeviceData deviceData = this.deviceData;
        DeviceEntity device = deviceData.getDevice();
        boolean bool = GPALS_LIB.GPALS_LIB_SetTouchMode(device, this.touchSoundOn).isSuccess();
        this.success = bool;

        // Settings change only after the device confirms, so a failed send leaves the saved
        // settings as they were.
        if (bool) {
            DeviceSettingsEntity deviceSettings = deviceData.getDeviceSettings();
            deviceSettings.setTouchSoundOn(this.touchSoundOn);
            GizmoApp.getInstance().saveDeviceSettings(deviceSettings);
        }
        // Returned as an autoboxed Boolean, which onPostExecute casts back and unboxes.
        return this.success;
    }
}
