/*
 * Reacts to a switch toggle in one of two settings screens, chosen by mode. Mode 0 runs a
 * SetTestModeTask asynchronously with the new state. Any other mode saves the state as
 * UseWSChannel in the main preferences, then starts or disconnects the shared WebSocketManager to
 * match.
 */
package unnamed;

import android.widget.CompoundButton;

import com.cybemex.gizmoguard.flow.main.AnalyticsActivity;
import com.cybemex.gizmoguard.maintenance.MaintenanceActivity;

public final class SwitchChangeListener2 implements CompoundButton.OnCheckedChangeListener {
    public final int mode;

    public SwitchChangeListener2(int mode) {
        this.mode = mode;
    }

    @Override // android.widget.CompoundButton$OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        switch (this.mode) {
            case 0: {
                int marker = AnalyticsActivity.initMarker;
                AppUtils.executeAsync(new SetTestModeTask(checked));
                break;
            }
            default: {
                int marker = MaintenanceActivity.initMarker;
                Logger2.log("use WS Channel : " + checked);
                // The preference is written before the socket call, so the stored value follows
                // the switch even if starting or disconnecting throws.
                AppPreferences.getMainPrefs().edit().putBoolean("UseWSChannel", checked).apply();
                if (checked) {
                    WebSocketManager.getInstance().start();
                    break;
                } else {
                    WebSocketManager.getInstance().disconnect();
                    break;
                }
            }
        }
    }
}
