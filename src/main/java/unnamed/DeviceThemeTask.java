/*
 * Applies a chosen theme to one device as background work and reports back to a
 * ThemeSettingsFragment. doInBackground loads the device data, asks GPALS_LIB to set the theme
 * and, only when that reports success, stores the theme key in the device settings through the
 * repository. Its Boolean result reaches onPostExecute, which shows a dialog on failure and in
 * every case tells the fragment the request finished. The deviceData field is filled in
 * doInBackground and read in onPostExecute, so the two must run in that order.
 */
package unnamed;

import android.content.Context;

import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.api.GPALS.GPALS_LIB;
import com.cybemex.gizmoguard.db.entity.DeviceMediaEntity;
import com.cybemex.gizmoguard.db.entity.device.DeviceData;
import com.cybemex.gizmoguard.db.entity.device.DeviceSettingsEntity;

public final class DeviceThemeTask implements AsyncWork {
    public final Context context;
    public final DeviceMediaEntity theme;
    public final String deviceId;
    public DeviceData deviceData;
    public boolean succeeded;
    public final ThemeSettingsFragment fragment;

    public DeviceThemeTask(ThemeSettingsFragment fragment, String deviceId, DeviceMediaEntity entity, Context context) {
        this.fragment = fragment;
        this.deviceId = deviceId;
        this.theme = entity;
        this.context = context;
        this.succeeded = false;
    }

    @Override
    public final void onPostExecute(Object value) {
        Boolean result = (Boolean) value;
        Logger2.log("setTheme - onPostExecute");
        if (result) {
            Logger2.log("setTheme - onPostExecute - success");
        } else {
            Logger2.logError("setTheme - onPostExecute - error");
            // Uses the deviceData loaded in doInBackground to describe the device that could not
            // be reached.
            CommonDialogs.cantReachGizmoDialog(context, deviceData).show2();
        }

        fragment.onThemeRequestFinished();
    }

    @Override
    public final Object doInBackground() {
        deviceData = GizmoApp.getRepository().getDeviceData(deviceId);
        succeeded = GPALS_LIB.GPALS_LIB_SetTheme(deviceData.getDevice(), this.theme).isSuccess();
        if (succeeded) {
            DeviceSettingsEntity deviceSettings = deviceData.getDeviceSettings();
            deviceSettings.setTheme(theme.getKey());
            GizmoApp.getRepository().updateDeviceSettings(deviceSettings);
        }

        return succeeded;
    }
}
