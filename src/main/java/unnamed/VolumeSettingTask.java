package unnamed;

import android.content.Context;

import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.api.GPALS.GPALSResponse;
import com.cybemex.gizmoguard.api.GPALS.GPALS_ApiSingleResponseBody;
import com.cybemex.gizmoguard.api.GPALS.GPALS_LIB;
import com.cybemex.gizmoguard.db.entity.device.DeviceData;
import com.cybemex.gizmoguard.db.entity.device.DeviceSettingsEntity;

/**
 * Sends the ringtone volume to the device off the main thread. The stored level changes only when
 * the device accepts it; otherwise the unchanged settings are saved again, so the screen shows the
 * stored level. The outcome goes to the callback when there is one; without one a failure shows
 * the can't-reach dialog.
 */
public final class VolumeSettingTask implements AsyncWork {
    public final Context context;
    public final DeviceData deviceData;
    public final int volume;
    public final ErrorDialogHandler callback;
    public GPALSResponse<GPALS_ApiSingleResponseBody> response;

    public VolumeSettingTask(String deviceUid, int volume, ErrorDialogHandler callback, Context context) {
        this.volume = volume;
        this.callback = callback;
        this.context = context;
        this.deviceData = GizmoApp.getRepository().getDeviceData(deviceUid);
    }

    @Override
    public final Object doInBackground() {
        response = GPALS_LIB.GPALS_LIB_SetRingtoneVolume(deviceData.getDevice(), volume);
        DeviceSettingsEntity settings = deviceData.getDeviceSettings();
        if (response.isSuccess()) {
            settings.setRingtoneVolumeLevel(volume);
        }
        GizmoApp.getRepository().saveDeviceSettings(settings);
        return Boolean.valueOf(response.isSuccess());
    }

    @Override
    public final void onPostExecute(Object result) {
        boolean success = (Boolean) result;
        if (callback != null) {
            if (success) {
                callback.onSuccess(null);
            } else {
                callback.onError(response);
            }
        } else if (!success) {
            CommonDialogs.cantReachGizmoDialog(context, deviceData).show();
        }
    }
}
