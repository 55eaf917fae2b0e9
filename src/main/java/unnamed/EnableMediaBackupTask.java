/*
 * Turns on media backup for all devices through the API, then mirrors the change in the local
 * repository. doInBackground calls the API, keeps the response and success flag in fields, and
 * marks the settings of each returned device as backed up. onPostExecute logs a message on success
 * and, if the fragment held by the callback adapter is a ContainerFragment, asks it to attach its
 * content.
 */
package unnamed;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.api.GPALS.GPALSResponse;
import com.cybemex.gizmoguard.api.GPALS.GPALS_ApiSingleResponseBody;
import com.cybemex.gizmoguard.api.GPALS.GPALS_LIB;
import com.cybemex.gizmoguard.db.entity.device.DeviceSettingsEntity;
import com.cybemex.gizmopal.R;

public final class EnableMediaBackupTask implements AsyncWork {


    public final CallbackAdapter4 fragmentHolder;


    /**
     * Set by doInBackground and null until that has run.
     */
    public GPALSResponse<GPALS_ApiSingleResponseBody.EnableAllDevicesMediaBackup> response;


    /**
     * Starts false and is overwritten with the API result in doInBackground.
     */
    public boolean success;
    public final Context context;


    public EnableMediaBackupTask(Context context, CallbackAdapter4 callbackAdapter4) {
        this.context = context;
        this.fragmentHolder = callbackAdapter4;
        this.success = false;
    }


    @Override
    public final void onPostExecute(Object obj) {
        Boolean bool = (Boolean) obj;
        Logger2.debug("sendMediaBackupBack - onPostExecute");
        // doInBackground always returns a non-null Boolean, so the unboxing here never meets null.
        if (bool) {
            Logger2.info(this.context.getString(R.string.device_settings_all_devices_media_backup_enabled));
        }
        Fragment fragment = (Fragment) this.fragmentHolder.target;
        // The fragment is refreshed whether or not the API call succeeded, and other fragment
        // types are left alone.
        if (fragment instanceof ContainerFragment) {
            ContainerFragment containerFragment = (ContainerFragment) fragment;
            containerFragment.attachContentFragment();
        }
    }


    @Override
    public final Object doInBackground() {
        this.response = GPALS_LIB.enableAllDevicesMediaBackup();
        this.success = this.response.isSuccess();
        GPALSResponse<GPALS_ApiSingleResponseBody.EnableAllDevicesMediaBackup> gPALSResponse = this.response;
        // Local settings change only when the call succeeded and carried a payload, so a failed
        // call leaves the repository untouched.
        if (this.success && gPALSResponse.successPayload != null) {
            for (int i = 0; i < this.response.successPayload.getResponseData().getDevicesList().size(); i++) {
                // For each device id in the response, the stored settings are loaded, one field is
                // changed, and the whole entity is passed back for update.
                DeviceSettingsEntity deviceSettings = GizmoApp.getRepository().getDeviceSync(this.response.successPayload.getResponseData().getDevicesList().get(i)).getDeviceSettings();
                deviceSettings.setMediaBackup(true);
                GizmoApp.getRepository().updateDeviceSettings(deviceSettings);
            }
        }
        return Boolean.valueOf(this.success);
    }
}
