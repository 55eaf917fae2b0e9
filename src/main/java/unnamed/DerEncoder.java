/*
 * Sends an app setting for TurnOnAskGizmoActivity in the background, then closes that activity.
 * doInBackground calls GPALS_LIB.manageAppsInfo with the activity's deviceId, the app's code and
 * label, true and the activity's mode. onPostExecute runs afterwards and finishes the activity.
 */
package unnamed;

import com.cybemex.gizmoguard.api.GPALS.GPALS_LIB;
import com.cybemex.gizmoguard.flow.main.device_settings.appsandgames.TurnOnAskGizmoActivity;

/**
 * output holds the TurnOnAskGizmoActivity whose app setting the task sends.
 */
public class DerEncoder implements AsyncWork {
    public final Object output;

    public DerEncoder(Object obj) {
        this.output = obj;
    }

    @Override // unnamed.AsyncWork
    public final void onPostExecute(Object obj) {
        Logger2.e("manageAskGizmo - onPostExecute");
        TurnOnAskGizmoActivity turnOnAskGizmoActivity = (TurnOnAskGizmoActivity) this.output;
        turnOnAskGizmoActivity.finish();
    }

    @Override // unnamed.AsyncWork
    public final Object doInBackground() {
        TurnOnAskGizmoActivity turnOnAskGizmoActivity = (TurnOnAskGizmoActivity) this.output;
        // The Boolean result is not read by onPostExecute, so the activity is finished whether or
        // not the call succeeded.
        return Boolean.valueOf(GPALS_LIB.manageAppsInfo(turnOnAskGizmoActivity.deviceId, turnOnAskGizmoActivity.appInfo.code, turnOnAskGizmoActivity.appInfo.label, true, turnOnAskGizmoActivity.mode).isSuccess());
    }
}
