/*
 * A Runnable whose kind selects one of three jobs, all read from untyped payload, tag and argument
 * fields. Kind 0 passes two JSON objects, a map and a level to an Instabug crash reporting method.
 * Kind 1 applies a theme and a watch face to a device and saves its settings. Any other kind
 * passes strings to an Instabug visual user steps helper. The second constructor fixes kind 0 and
 * puts each value in the slot case 0 reads.
 */
package unnamed;

import android.content.Context;

import com.instabug.crash.CrashReporting;
import com.instabug.crash.models.IBGNonFatalException;
import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.api.GPALS.GPALS_LIB;
import com.cybemex.gizmoguard.db.entity.DeviceMediaEntity;
import com.cybemex.gizmoguard.db.entity.device.DeviceData;
import com.cybemex.gizmoguard.db.entity.device.DeviceSettingsEntity;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONObject;

public final class TaskRunner2 implements Runnable {
    public final int kind;
    public final Object payload;
    public final String tag;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;

    public TaskRunner2(final Object payload, final String tag, final Object arg1, final Object arg2, final Object arg3, final int kind) {
        this.kind = kind;
        this.payload = payload;
        this.tag = tag;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
    }

    @Override
    public final void run() {
        final int kind = this.kind;
        final Object arg3 = this.arg3;
        // Watch the local names: arg4 holds arg2 and arg5 holds arg1, so case 0 passes arg2 as the
        // Map and arg1 as the second JSONObject, the slots the second constructor fills.
        final Object arg4 = this.arg2;
        final Object arg5 = this.arg1;
        final String tag = this.tag;
        final Object payload = this.payload;
        switch (kind) {
            case 0:
                CrashReporting.c((JSONObject) payload, (Map) arg4, (JSONObject) arg5, (IBGNonFatalException.Level) arg3, tag);
                return;
            case 1:
                final WatchFaceFragment watchFaceFragment = (WatchFaceFragment)payload;
                final DeviceMediaEntity deviceMediaEntity = (DeviceMediaEntity)arg5;
                final DeviceMediaEntity deviceMediaEntity2 = (DeviceMediaEntity)arg4;
                final Context context = (Context)arg3;
                final ArrayList<DeviceMediaEntity> mediaItems = WatchFaceFragment.themeMediaList;
                // tag is the key used to look up the device's data.
                final DeviceData deviceData = GizmoApp.getInstance().getDeviceData(tag);
                // This call runs on whatever thread runs this task. Only the UI work below is
                // moved to the main thread.
                final boolean success = GPALS_LIB.GPALS_LIB_SetThemeWatchFace(deviceData.getDevice(), deviceMediaEntity, deviceMediaEntity2).isSuccess();
                Logger2.debug("setThemeWatchFace - onPostExecute");
                // On success, the chosen theme and watch face keys are written into the device
                // settings and saved; on failure, the settings stay as they were.
                if (success) {
                    Logger2.debug("setThemeWatchFace - onPostExecute - success");
                    final DeviceSettingsEntity deviceSettings = deviceData.getDeviceSettings();
                    deviceSettings.setTheme(deviceMediaEntity.getKey());
                    deviceSettings.setWatchFace(deviceMediaEntity2.getKey());
                    GizmoApp.getInstance().saveDeviceSettings(deviceSettings);
                }
                else {
                    Logger2.error("setThemeWatchFace - onPostExecute - error");
                    // The dialog needs the UI thread, so it is posted there rather than shown from
                    // this thread.
                    AppUtils.runOnMainThread(() -> CommonDialogs.cantReachGizmoDialog(context, deviceData).show());
                }
                // Runs after both branches, so the list redraws whether or not the change
                // succeeded.
                AppUtils.runOnMainThread(() -> watchFaceFragment.watchFaceAdapter.notifyDataSetChanged());
                return;
            default:
                // Passes payload and tag, with all three arguments cast to String.
                com.instabug.library.visualusersteps.p.a((com.instabug.library.visualusersteps.p) payload, tag, (String) arg5, (String) arg4, (String) arg3);
        }
    }

    /**
     * Parameter order differs from the general constructor: the Map comes before the JSONObject
     * that fills arg1.
     */
    public TaskRunner2(final JSONObject payload, final Map arg2, final JSONObject arg1, final IBGNonFatalException.Level arg3, final String tag) {
        this.kind = 0;
        this.payload = payload;
        this.arg2 = arg2;
        this.arg1 = arg1;
        this.arg3 = arg3;
        this.tag = tag;
    }
}
