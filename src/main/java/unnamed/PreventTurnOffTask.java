/*
 * Sets a device's prevent-turn-off option remotely as background work. The device data is loaded
 * from the repository by id at construction. doInBackground sends the request and logs the
 * outcome, and only on success saves the new value into the stored device settings. onPostExecute
 * shows a can't-reach dialog whenever the result is not true.
 */
package unnamed;

import android.content.Context;

import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.api.GPALS.GPALSResponse;
import com.cybemex.gizmoguard.api.GPALS.GPALS_ApiSingleResponseBody;
import com.cybemex.gizmoguard.api.GPALS.GPALS_LIB;
import com.cybemex.gizmoguard.db.entity.device.DeviceData;
import com.cybemex.gizmoguard.db.entity.device.DeviceEntity;
import com.cybemex.gizmoguard.db.entity.device.DeviceSettingsEntity;

public final class PreventTurnOffTask implements AsyncWork {
    public final Context context;
    public final DeviceData deviceData;
    public final boolean preventTurnOff;
    public GPALSResponse<GPALS_ApiSingleResponseBody> response;

    public PreventTurnOffTask(Context context, String deviceId, boolean preventTurnOff) {
        this.preventTurnOff = preventTurnOff;
        this.context = context;
        // Looked up at construction time, so the device must already be in the repository when the
        // task is created.
        this.deviceData = GizmoApp.getRepository().getDeviceData(deviceId);
    }

    @Override
    public final void onPostExecute(Object obj) {
        Boolean bool = (Boolean) obj;
        // null counts as failure, so the dialog also appears when no result arrived.
        if (bool == null || !bool.booleanValue()) {
            CommonDialogs.cantReachGizmoDialog(this.context, this.deviceData).show();
        }
    }

    @Override
    public final Object doInBackground() {
        DeviceData data = this.deviceData;
        DeviceEntity device = data.getDevice();
        this.response = GPALS_LIB.setPreventTurnOff(device, this.preventTurnOff);
        // Example log line: "setPreventTurnOff(On): Success".
        Logger2.log("setPreventTurnOff(" + (this.preventTurnOff ? "On" : "Off") + "): " + (this.response.isSuccess() ? "Success" : "Fail!"));
        // Stored settings change only after the remote call reports success.
        if (this.response.isSuccess()) {
            DeviceSettingsEntity settings = data.getDeviceSettings();
            settings.setPreventTurnOff(this.preventTurnOff);
            GizmoApp.getRepository().updateDeviceSettings(settings);
        }
        return Boolean.valueOf(this.response.isSuccess());
    }
}
