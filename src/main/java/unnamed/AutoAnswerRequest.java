package unnamed;

import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.api.GPALS.GPALS_LIB;
import com.cybemex.gizmoguard.db.entity.device.DeviceData;
import com.cybemex.gizmoguard.db.entity.device.DeviceSettingsEntity;

/**
 * Sends the auto-answer switch to the device off the main thread. The stored setting changes only
 * when the device accepts it; otherwise the unchanged settings are saved again, so the screen's
 * switch goes back to the stored state, and the can't-reach dialog shows on the activity in front.
 */
public final class AutoAnswerRequest implements AsyncWork {
    public final DeviceData deviceData;
    public final boolean enabled;
    public final DeviceSession session;

    public AutoAnswerRequest(String deviceId, boolean enabled, DeviceSession session) {
        this.enabled = enabled;
        this.session = session;
        this.deviceData = GizmoApp.getRepository().getDeviceData(deviceId);
    }

    @Override
    public final Object doInBackground() {
        boolean success = GPALS_LIB.GPALS_LIB_SetAutoAnswerCall(deviceData.getDevice(), enabled).isSuccess();
        DeviceSettingsEntity settings = deviceData.getDeviceSettings();
        if (success) {
            settings.setAutoAnswerOn(enabled);
        }
        GizmoApp.getRepository().saveDeviceSettings(settings);
        return Boolean.valueOf(success);
    }

    @Override
    public final void onPostExecute(Object result) {
        if (!(Boolean) result && GizmoApp.activityTracker.currentActivity != null) {
            CommonDialogs.cantReachGizmoDialog(GizmoApp.activityTracker.currentActivity, deviceData).show();
        }
    }
}
