/*
 * Background task run through AsyncWork, with two behaviours picked by kind. Kind 0 sends one app
 * rule for a device through GPALS_LIB.manageAppsInfo and only logs on completion. Kind 1 sets the
 * chosen watch face on the device and saves it to local settings on success. It then shows a
 * confirmation or a cannot-reach dialog and refreshes the watch face list. The Boolean returned by
 * doInBackground is the value onPostExecute receives.
 */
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
 * from the WatchFaceFragment2 one, and target is cast by kind.
 */
public final class WatchFaceTask implements AsyncWork {
    public final int kind;
    public final NavigableFragment target;
    /**
     * For kind 0, a flag from the caller that is forwarded to manageAppsInfo; for kind 1, the
     * outcome of the watch-face request.
     */
    public boolean succeeded;

    public WatchFaceTask(WatchFaceFragment2 watchFaceFragment) {
        this.kind = 1;
        this.target = watchFaceFragment;
        this.succeeded = false;
    }

    @Override // unnamed.AsyncWork
    public final Object doInBackground() {
        switch (this.kind) {
            case 0: {
                DeviceSettingsFragment deviceSettingsFragment = (DeviceSettingsFragment) this.target;
                String deviceId = deviceSettingsFragment.getDeviceIdArg();
                // The rule's code, label and muted fields come from the fragment's askGizmoApp.
                TimeRule timeRule = deviceSettingsFragment.askGizmoApp;
                return Boolean.valueOf(GPALS_LIB.manageAppsInfo(deviceId, timeRule.code, timeRule.label, timeRule.muted, this.succeeded).isSuccess());
            }
            default:
                // The assignment records the result before it is tested. Device and face are read
                // from static fields of WatchFaceFragment2, so both must be set before the task
                // runs.
                if (this.succeeded = GPALS_LIB.GPALS_LIB_SetWatchFace(WatchFaceFragment2.currentDevice, WatchFaceFragment2.currentWatchFace).isSuccess()) {
                    DeviceSettingsEntity deviceSettings = ((WatchFaceFragment2) this.target).deviceData.getDeviceSettings();
                    // Local settings change only after the device accepted the face, and only its
                    // key is stored.
                    deviceSettings.setWatchFace(WatchFaceFragment2.currentWatchFace.getKey());
                    GizmoApp.getInstance().saveDeviceSettings(deviceSettings);
                }
                return Boolean.valueOf(this.succeeded);
        }
    }

    @Override // unnamed.AsyncWork
    public final void onPostExecute(Object obj) {
        int i = this.kind;
        NavigableFragment navigableFragment = this.target;
        switch (i) {
            case 0: {
                Boolean bool = (Boolean) obj;
                Logger2.logDebug("manageAskGizmo - onPostExecute");
                // For kind 0 the result is only null-checked; nothing else happens.
                bool.getClass();
                return;
            }
            default: {
                WatchFaceFragment2 watchFaceFragment = (WatchFaceFragment2) navigableFragment;
                if (((Boolean) obj).booleanValue()) {
                    Context context = watchFaceFragment.context;
                    GenericMessageBox genericMessageBox = new GenericMessageBox(context);
                    genericMessageBox.titleTextRes = R.string.settings_watchface_updated_title;
                    genericMessageBox.titleText = null;
                    genericMessageBox.messageTextRes = R.string.settings_watchface_updated_message;
                    genericMessageBox.messageArgs = null;
                    // A single OK button dismisses the confirmation.
                    genericMessageBox.primaryButtonTextRes = StringIds.btn_ok;
                    genericMessageBox.primaryButtonArgs = null;
                    genericMessageBox.show();
                } else {
                    Logger2.logError("setWatchFace - onPostExecute - error");
                    DeviceData deviceData = watchFaceFragment.deviceData;
                    // On failure the user sees the cannot-reach dialog for this device.
                    CommonDialogs.cantReachGizmoDialog(watchFaceFragment.context, deviceData).show();
                }
                ArrayList<DeviceMediaEntity> arrayList = WatchFaceFragment2.watchFaceMediaList;
                // Redrawn on both success and failure, so the list matches the current selection.
                watchFaceFragment.watchFaceAdapter.notifyDataSetChanged();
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
