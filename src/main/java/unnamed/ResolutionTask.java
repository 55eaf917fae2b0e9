package unnamed;

import android.content.Context;

import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.api.GPALS.GPALS_LIB;
import com.cybemex.gizmoguard.db.entity.device.DeviceData;
import com.cybemex.gizmoguard.db.entity.device.DeviceSettingsEntity;

/**
 * Sends the video picture resolution to the device off the main thread. The stored setting changes only when the device accepts it;
 * otherwise the unchanged settings are saved again, so the screen shows the stored state. A
 * failure shows the can't-reach dialog.
 */
public final class ResolutionTask implements AsyncWork {
    public final Context context;
    public final DeviceData deviceData;
    public final Resolution resolution;

    public ResolutionTask(Context context, String deviceId, Resolution resolution) {
        this.context = context;
        this.resolution = resolution;
        this.deviceData = GizmoApp.getRepository().getDeviceData(deviceId);
    }

    @Override
    public final Object doInBackground() {
        boolean success = GPALS_LIB.GPALS_LIB_SetVPResolution(deviceData.getDevice(), resolution).isSuccess();
        DeviceSettingsEntity settings = deviceData.getDeviceSettings();
        if (success) {
            settings.setVideoPictureResolution(resolution);
        }
        GizmoApp.getRepository().saveDeviceSettings(settings);
        return Boolean.valueOf(success);
    }

    @Override
    public final void onPostExecute(Object result) {
        if (!(Boolean) result) {
            CommonDialogs.cantReachGizmoDialog(context, deviceData).show();
        }
    }
}
