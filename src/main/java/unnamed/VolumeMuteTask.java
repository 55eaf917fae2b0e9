/*
 * Sets a device's mute state remotely and mirrors it in the local repository; the device data is
 * read once in the constructor and reused for the call, the settings write and the failure dialog.
 */
package unnamed;

import android.content.Context;

import com.norveno.shared.interactBoxes.GenericMessageBox;
import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.api.GPALS.GPALSResponse;
import com.cybemex.gizmoguard.api.GPALS.GPALS_ApiSingleResponseBody;
import com.cybemex.gizmoguard.api.GPALS.GPALS_LIB;
import com.cybemex.gizmoguard.db.entity.device.DeviceData;
import com.cybemex.gizmoguard.db.entity.device.DeviceEntity;
import com.cybemex.gizmoguard.db.entity.device.DeviceSettingsEntity;

/**
 * Sends the mute setting to the device in doInBackground, then reports the outcome in onPostExecute using
 * the Boolean that execute returned.
 */
public final class VolumeMuteTask implements AsyncWork {
    public final Context context;
    public final DeviceData deviceData;
    public final boolean muted;
    public GPALSResponse<GPALS_ApiSingleResponseBody> response;

    public VolumeMuteTask(Context context, String device_id, boolean deviceMuted) {
        this.muted = deviceMuted;
        this.context = context;
        deviceData = GizmoApp.getRepository().getDeviceData(device_id);
    }

    @Override
    public final void onPostExecute(Object result) {
        // The result must be a Boolean; success logs the new mute state, failure shows the
        // can't-reach dialog built from the stored context and device data.
        if((Boolean) result) {
            Logger2.log(this.muted ? "volume Muted" : "volume NOT muted.");
        } else {

            GenericMessageBox gd = CommonDialogs.cantReachGizmoDialog(context, deviceData);
            gd.show();
        }
    }

    @Override
    public final Object doInBackground() {
        DeviceEntity deviceEntity = deviceData.getDevice();
        // The response is kept in a field and read again for the returned result.
        response = GPALS_LIB.setVolumeMute(deviceEntity, muted);

        // On success the settings are saved with the new mute flag; on failure the current
        // settings are written back without it, so the stored mute state stays as it was.
        if (response.isSuccess()) {
            DeviceSettingsEntity settings = deviceData.getDeviceSettings();
            settings.setDeviceMuted(muted);
            GizmoApp.getRepository().updateDeviceSettings(settings);
        } else {
            GizmoApp.getRepository().updateDeviceSettings(deviceData.getDeviceSettings());
        }
        return response.isSuccess();
    }

}
