package unnamed;

import android.content.Context;

import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.api.GPALS.GPALSResponse;
import com.cybemex.gizmoguard.api.GPALS.GPALS_ApiSingleResponseBody;
import com.cybemex.gizmoguard.api.GPALS.GPALS_LIB;
import com.cybemex.gizmoguard.db.entity.device.DeviceData;
import com.cybemex.gizmoguard.db.entity.device.DeviceSettingsEntity;

/**
 * Sends the text-to-speech switch (the watch reads the names of callers and senders) to the device
 * off the main thread and reports to the callback. The stored setting changes only when the
 * device accepts it.
 */
public final class DeviceNameUpdateTask implements AsyncWork {
    public final Context context;
    public final DeviceData deviceData;
    public final boolean enabled;
    public final ErrorDialogHandler callback;
    public GPALSResponse<GPALS_ApiSingleResponseBody> response;

    public DeviceNameUpdateTask(String deviceId, boolean enabled, ErrorDialogHandler callback, Context context) {
        this.enabled = enabled;
        this.callback = callback;
        this.context = context;
        this.deviceData = GizmoApp.getRepository().getDeviceData(deviceId);
    }

    @Override
    public final Object doInBackground() {
        response = GPALS_LIB.updateTextToSpeech(deviceData.getDevice(), enabled);
        if (response.isSuccess()) {
            DeviceSettingsEntity settings = deviceData.getDeviceSettings();
            settings.setTextToSpeechActivated(enabled);
            GizmoApp.getRepository().saveDeviceSettings(settings);
        }
        return Boolean.valueOf(response.isSuccess());
    }

    @Override
    public final void onPostExecute(Object result) {
        if ((Boolean) result) {
            callback.onSuccess(null);
        } else {
            callback.onError(response);
        }
    }
}
