/*
 * Sends a video-calling on or off setting to a device as background work and reports the outcome
 * when it finishes. doInBackground sends the setting, saves the device settings and returns
 * whether the send succeeded. onPostExecute then logs a message and posts an analytics event on
 * success, or shows a cannot-reach dialog on failure, before notifying the callback.
 */
package unnamed;

import android.content.Context;

import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.api.GPALS.GPALS_LIB;
import com.cybemex.gizmoguard.db.entity.device.DeviceData;
import com.cybemex.gizmoguard.db.entity.device.DeviceSettingsEntity;
import com.cybemex.gizmopal.R;

import java.util.HashMap;

public final class VideoCallingTask implements AsyncWork {
    public final Sink callback;
    public final Context context;
    public final DeviceData deviceData;
    public final boolean videoCallingEnabled;
    /**
     * Set by doInBackground; it stays false until then and after a failed send.
     */
    public boolean success;

    public VideoCallingTask(Sink callback, Context context, String macId, boolean isEnabled) {
        this.callback = callback;
        this.videoCallingEnabled = isEnabled;
        this.context = context;
        // The device data is fetched when the task is built, not when it runs.
        this.deviceData = GizmoApp.getRepository().getDeviceData(macId);
        this.success = false;
    }

    @Override
    public final void onPostExecute(Object result) {
        Boolean succeeded = (Boolean) result;
        Logger2.debug("sendVideoCallingBack - onPostExecute");
        String message;
        // The message follows the requested state rather than any value read back from the device.
        if (succeeded.booleanValue()) {
            if (this.videoCallingEnabled) {
                message = this.context.getString(R.string.device_settings_video_calling_dlg_on);
            } else {
                message = this.context.getString(R.string.device_settings_video_calling_dlg_off);
            }
            Logger2.info(message);
            AnalyticsEvent sevedAnfo = new BasicAnalyticsEvent();
            sevedAnfo.name = "Video Call Status";
            sevedAnfo.internal = false;
            HashMap<String, String> videoCallingParams = new HashMap<>();
            // The event carries a single extra, "Enabled", valued "Yes" or "No".
            videoCallingParams.put("Enabled", this.videoCallingEnabled ? "Yes" : "No");
            sevedAnfo.extras = videoCallingParams;
            AnalyticsHelper.postAnalyticsTask(sevedAnfo);
        } else {
            CommonDialogs.cantReachGizmoDialog(this.context, this.deviceData).show();
        }
        // The callback always receives SettingChangeResult(true), whether the call succeeded or failed.
        this.callback.receive(new SettingChangeResult(true));
    }

    @Override
    public final Object doInBackground() {
        this.success = GPALS_LIB.GPALS_LIB_SetVideoCalling(this.deviceData.getDevice(), this.videoCallingEnabled).isSuccess();
        // Only a successful send changes the stored video-calling flag; on failure the current
        // settings are saved back unchanged.
        if (this.success) {
            DeviceSettingsEntity setting = this.deviceData.getDeviceSettings();
            setting.setVideoCalling(this.videoCallingEnabled);
            GizmoApp.getRepository().saveDeviceSettings(setting);
        } else {
            GizmoApp.getRepository().saveDeviceSettings(this.deviceData.getDeviceSettings());
        }
        return Boolean.valueOf(this.success);
    }
}
