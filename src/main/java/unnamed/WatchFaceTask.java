package unnamed;

import android.content.Context;

import com.norveno.shared.interactBoxes.GenericMessageBox;
import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.api.GPALS.GPALS_LIB;
import com.cybemex.gizmoguard.db.entity.DeviceMediaEntity;
import com.cybemex.gizmoguard.db.entity.device.DeviceData;
import com.cybemex.gizmoguard.db.entity.device.DeviceSettingsEntity;
import com.cybemex.gizmopal.R;

import java.util.ArrayList;

/**
 * One class serves two jobs. kind 0 comes from the DeviceSettingsFragment constructor and kind 1
 * from the WatchFaceFragment one, and target is cast by kind.
 */
public final class WatchFaceTask implements ResultCallback5 {
    public final int kind;
    public final NavigableFragment target;
    /**
     * For kind 0 this carries the flag given at construction and is sent as the last argument. For
     * kind 1 it records the server result.
     */
    public boolean succeeded;

    public WatchFaceTask(WatchFaceFragment watchFaceFragment) {
        this.kind = 1;
        this.target = watchFaceFragment;
        this.succeeded = false;
    }

    @Override // unnamed.ResultCallback5
    public final Object doInBackground() {
        switch (this.kind) {
            case 0: {
                DeviceSettingsFragment deviceSettingsFragment = (DeviceSettingsFragment) this.target;
                String deviceId = deviceSettingsFragment.getDeviceIdArg();
                AppInfo timeRule = deviceSettingsFragment.timeRule;
                return Boolean.valueOf(GPALS_LIB.manageAppsInfo(deviceId, timeRule.code, timeRule.label, timeRule.muted, this.succeeded).isSuccess());
            }
            default:
                // The static currentDevice and currentWatchFace must be set before the task runs.
                // Local settings are saved only after the server accepts the change.
                if (this.succeeded = GPALS_LIB.GPALS_LIB_SetWatchFace(WatchFaceFragment.currentDevice, WatchFaceFragment.currentWatchFace).isSuccess()) {
                    // deviceData is dereferenced without the null check that onPostExecute
                    // performs.
                    DeviceSettingsEntity deviceSettings = ((WatchFaceFragment) this.target).deviceData.getDeviceSettings();
                    deviceSettings.setWatchFace(WatchFaceFragment.currentWatchFace.getKey());
                    GizmoApp.getInstance().saveDeviceSettings(deviceSettings);
                }
                return Boolean.valueOf(this.succeeded);
        }
    }

    @Override // unnamed.ResultCallback5
    public final void onPostExecute(Object obj) {
        int i = this.kind;
        NavigableFragment navigableFragment = this.target;
        switch (i) {
            case 0: {
                Boolean bool = (Boolean) obj;
                Logger2.logDebug("manageAskGizmo - onPostExecute");
                // For kind 0 the result is only checked for null, which throws. Nothing else is
                // done with it.
                bool.getClass();
                return;
            }
            default: {
                WatchFaceFragment watchFaceFragment = (WatchFaceFragment) navigableFragment;
                // Unboxing means a null result throws here.
                if (((Boolean) obj).booleanValue()) {
                    Context context = watchFaceFragment.context;
                    GenericMessageBox genericMessageBox = new GenericMessageBox(context);
                    genericMessageBox.titleTextRes = R.string.settings_watchface_updated_title;
                    genericMessageBox.titleText = null;
                    genericMessageBox.messageTextRes = R.string.settings_watchface_updated_message;
                    genericMessageBox.messageArgs = null;
                    genericMessageBox.primaryButtonTextRes = SharedStrings.btn_ok;
                    genericMessageBox.primaryButtonArgs = null;
                    genericMessageBox.show();
                } else {
                    Logger2.logError("setWatchFace - onPostExecute - error");
                    DeviceData deviceData = watchFaceFragment.deviceData;
                    // "§" is used when there is no device data or no kid profile.
                    String name = (deviceData == null || deviceData.getFirstKidProfile() == null) ? "§" : watchFaceFragment.deviceData.getFirstKidProfile().getName();
                    MessageBoxes.gizmoError(watchFaceFragment.context, name).show();
                }
                ArrayList<DeviceMediaEntity> arrayList = WatchFaceFragment.watchFaceMediaList;
                // The display is refreshed on both success and failure.
                watchFaceFragment.refreshDisplay();
                return;
            }
        }
    }

    public WatchFaceTask(DeviceSettingsFragment deviceSettingsFragment, boolean z) {
        this.kind = 0;
        this.target = deviceSettingsFragment;
        this.succeeded = z;
    }
}
