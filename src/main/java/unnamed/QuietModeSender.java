/*
 * Sets a device's quiet mode through GPALS_LIB and mirrors the change into the locally stored
 * device settings. Device data is loaded once when the task is built, updated and saved in
 * doInBackground, and read again in onPostExecute to choose the message or dialog.
 */
package unnamed;

import android.content.Context;

import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.api.GPALS.GPALS_LIB;
import com.cybemex.gizmoguard.db.entity.device.DeviceData;
import com.cybemex.gizmoguard.db.entity.device.DeviceDataEntity;
import com.cybemex.gizmoguard.db.entity.device.DeviceSettingsEntity;
import com.cybemex.gizmopal.R;

public final class QuietModeSender {
    /**
     * This sends the quiet-mode change in the background behind a progress dialog. It always
     * reports the result and then emits SettingChangeResult to the sink.
     */
    public static void sendQuietMode(Sink sink, Context context, String deviceId, boolean quietModeOn) {
        CommonUtils.showProgressDialogAndRun(context, 0, 0, new AsyncWork() {
            public final DeviceData deviceData;
            public boolean success;

            {
                // Runs during sendQuietMode on the calling thread, because the task object is
                // built before showProgressDialogAndRun receives it.
                deviceData = GizmoApp.getRepository().getDeviceData(deviceId);
                success = false;
            }

            @Override
            public final Object doInBackground() {
                this.success = GPALS_LIB.GPALS_LIB_SetQuietMode(this.deviceData.getDevice(), quietModeOn).isSuccess();
                DeviceDataEntity deviceData = this.deviceData.getDeviceData();
                // The quiet-mode toast flag is cleared and saved whether or not the device
                // accepted the change.
                deviceData.setQuietModeToastClosed(false);
                GizmoApp.getRepository().saveDeviceData(deviceData);
                if (this.success) {
                    DeviceSettingsEntity deviceSettings = this.deviceData.getDeviceSettings();
                    // The stored setting changes only after the device reports success.
                    deviceSettings.setQuietModeOn(quietModeOn);
                    // Turning quiet mode off on a VC200 also unmutes it and restores its ringtone volume
                    if (!quietModeOn && this.deviceData.getDeviceSpec().belongsTo(DeviceModel.VC200)) {
                        deviceSettings.setDeviceMuted(false);
                        // Reapplies the stored ringtone volume level to the device. The outcome of
                        // this call is not checked.
                        GPALS_LIB.GPALS_LIB_SetRingtoneVolume(this.deviceData.getDevice(), deviceSettings.getRingtoneVolumeLevel());
                    }
                    GizmoApp.getRepository().saveDeviceSettings(deviceSettings);
                } else {
                    // On failure the settings are saved without changes.
                    GizmoApp.getRepository().saveDeviceSettings(this.deviceData.getDeviceSettings());
                }
                return Boolean.valueOf(this.success);
            }

            @Override
            public final void onPostExecute(Object obj) {
                Boolean bool2 = (Boolean) obj;
                Logger2.info("sendQuietModeBack - onPostExecute");
                boolean booleanValue = bool2.booleanValue();
                Context parentContext = context;
                if (booleanValue) {
                    // Success shows the on or off message that matches the requested state.
                    Logger2.showMessage(quietModeOn ? parentContext.getString(R.string.device_settings_quiet_mode_dlg_on) : parentContext.getString(R.string.device_settings_quiet_mode_dlg_off));
                } else {
                    // Failure shows the can't-reach dialog for the device data loaded at
                    // construction.
                    CommonDialogs.cantReachGizmoDialog(parentContext, this.deviceData).show();
                }
                // The sink receives a result built with true after either outcome.
                SettingChangeResult result = new SettingChangeResult(true);
                sink.receive(result);
            }
        });
    }
}
