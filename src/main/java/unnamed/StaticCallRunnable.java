/*
 * Defers one of several fixed calls until run(), choosing the call by an integer kind and applying
 * it to two stored objects cast to the types that call needs. The constructor only stores the
 * three values, so a kind paired with objects of the wrong types fails inside run() with a
 * ClassCastException rather than at construction.
 */
package unnamed;

import androidx.activity.OnBackPressedDispatcher;

import com.instabug.commons.caching.CrashesCacheDir;
import com.mapbox.bindgen.Expected;
import com.mapbox.common.BatteryMonitorObserver;
import com.mapbox.common.LifecycleMonitorAndroid;
import com.mapbox.common.battery.AndroidBatteryMonitor;
import com.cybemex.gizmoguard.db.entity.device.DeviceData;
import com.cybemex.gizmoguard.flow.message.videoCalling.Message;
import com.cybemex.gizmoguard.flow.message.videoCalling.SignalingChannel;
import com.cybemex.gizmoguard.flow.message.videoCalling.VideoCallActivity;

import java.util.List;
import java.util.Map;

public final class StaticCallRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public StaticCallRunnable(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        // Kinds without their own case, such as 4, fall through to the default session call.
        switch (kind) {
            case 0:
                AndroidBatteryMonitor.a((BatteryMonitorObserver) first, (Expected) second);
                break;
            case 1:
                CrashesCacheDir.a((String) first, (CrashesCacheDir) second);
                break;
            case 2:
                DeviceSettingsFragment fragment = (DeviceSettingsFragment) first;
                String deviceId = ((DeviceData) second).getDeviceId();
                // Reads the device id when the job runs, then runs a DeviceAppsFetchTask for that
                // fragment and id through a progress dialog shown on the fragment's context.
                CommonUtils.showProgressDialogAndRun(fragment.getContext(), 0, 0, new DeviceAppsFetchTask(fragment, deviceId));
                break;
            case 3:
                LifecycleMonitorAndroid.a((Map.Entry)first, (Expected) second);
                break;
            case 5:
                ((SignalingChannel) first).sendIceCandidate((Message) second);
                break;
            case 6:
                SaveTimeCallback callback = (SaveTimeCallback) first;
                OnBackPressedDispatcher dispatcher = (OnBackPressedDispatcher) second;
                // Steps back twice, and a third time when the callback's fragment is for a new
                // entity, so new entities unwind one level further.
                dispatcher.onBackPressed();
                dispatcher.onBackPressed();
                if (callback.fragment.isNewEntity) {
                    dispatcher.onBackPressed();
                }
                break;
            case 7:
                VideoCallActivity.showOverheatToast((VideoCallActivity)this.first, (String)this.second);
                break;
            case 8:
                com.instabug.bug.view.reporting.c.b((com.instabug.bug.view.reporting.c)this.first, (com.instabug.bug.view.reporting.g)this.second);
                break;
            default:
                com.instabug.library.session.i.a((com.instabug.library.session.i)this.first, (List)this.second);
        }
    }
}
