package unnamed;

import android.content.Context;

import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.api.GPALS.GPALS_LIB;
import com.cybemex.gizmoguard.db.entity.device.DeviceData;
import com.cybemex.gizmoguard.db.entity.device.DeviceSettingsEntity;

/**
 * Sends the photo gallery backup switch to the device off the main thread. The stored setting
 * changes only when the device accepts it; otherwise the unchanged settings are saved again. A
 * failure shows the can't-reach dialog; the sink hears the outcome either way.
 */
public final class ToggleSettingTask implements AsyncWork {
    public final Sink sink;
    public final Context context;
    public final DeviceData deviceData;
    public final boolean enabled;

    public ToggleSettingTask(Sink sink, Context context, String deviceId, boolean enabled) {
        this.sink = sink;
        this.context = context;
        this.enabled = enabled;
        this.deviceData = GizmoApp.getRepository().getDeviceData(deviceId);
    }

    @Override
    public final Object doInBackground() {
        boolean success = GPALS_LIB.GPALS_LIB_SetMediaBackup(deviceData.getDevice(), enabled).isSuccess();
        DeviceSettingsEntity settings = deviceData.getDeviceSettings();
        if (success) {
            settings.setMediaBackup(enabled);
        }
        GizmoApp.getRepository().saveDeviceSettings(settings);
        return Boolean.valueOf(success);
    }

    @Override
    public final void onPostExecute(Object result) {
        boolean success = (Boolean) result;
        if (!success) {
            CommonDialogs.cantReachGizmoDialog(context, deviceData).show();
        }
        sink.receive(new SettingChangeResult(success));
    }
}
