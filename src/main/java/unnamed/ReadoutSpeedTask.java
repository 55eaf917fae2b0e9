/*
 * Sets a device's readout speed off the main thread and saves the new speed to the device settings
 * only when the device call succeeds. When the returned Boolean is false, onPostExecute shows the
 * cannot-reach dialog. The device data is looked up by deviceId once, at construction, and both
 * phases use that same object.
 */
package unnamed;

import android.content.Context;

import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.api.GPALS.GPALS_LIB;
import com.cybemex.gizmoguard.db.entity.device.DeviceData;
import com.cybemex.gizmoguard.db.entity.device.DeviceEntity;
import com.cybemex.gizmoguard.db.entity.device.DeviceSettingsEntity;

public final class ReadoutSpeedTask implements AsyncWork {
    public final int speed;
    public final Context context;
    public final DeviceData deviceData;
    public boolean success;

    public ReadoutSpeedTask(Context context, int speed, String deviceId) {
        this.speed = speed;
        this.context = context;
        this.deviceData = GizmoApp.getInstance().getDeviceData(deviceId);
        this.success = false;
    }

    @Override
    public final void onPostExecute(Object result) {
        Boolean succeeded = (Boolean) result;
        Logger2.info("sendMessageReadoutBack - onPostExecute");
        // Unboxing cannot meet null here, because doInBackground always returns the autoboxed
        // success flag.
        if (succeeded) {
            return;
        }
        Logger2.error("sendReadoutSpeedBack - onPostExecute - error");
        CommonDialogs.cantReachGizmoDialog(this.context, this.deviceData).show();
    }

    @Override
    public final Object doInBackground() {
        DeviceEntity device = this.deviceData.getDevice();
        this.success = GPALS_LIB.GPALS_LIB_SetReadoutSpeed(device, this.speed).isSuccess();
        // Settings change only after the device reports success, so a failed call leaves the
        // stored speed as it was.
        if (this.success) {
            DeviceSettingsEntity settings = this.deviceData.getDeviceSettings();
            settings.setReadoutSpeed(this.speed);
            GizmoApp.getInstance().saveDeviceSettings(settings);
        }

        return this.success;
    }
}
