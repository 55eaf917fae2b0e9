/*
 * Handles a click for a DeviceSettingsFragment, with the action code set at construction choosing
 * the response. Action 0 starts DownloadAskGizmoFile and passes the fragment's askGizmoApp rule
 * and device id as extras. Any other action asks the fragment's navigation callback to show quiet
 * time, passing -1 and the id of the current device.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.cybemex.gizmoguard.flow.main.device_settings.appsandgames.DownloadAskGizmoFile;

public final class AppsClickListener implements View.OnClickListener {

    public final DeviceSettingsFragment fragment;
    public final int action;

    public AppsClickListener(DeviceSettingsFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // Only 0 has its own branch, so every other code, negative ones included, takes the
        // quiet-time path.
        switch (action) {
            case 0:
                Activity activity = fragment.getActivity();
                TimeRule timeRule = fragment.askGizmoApp;
                String deviceId = fragment.getDeviceIdArg();
                Intent intent = new Intent(activity, DownloadAskGizmoFile.class);
                intent.putExtra("askGizmoApp", timeRule);
                intent.putExtra("deviceId", deviceId);
                activity.startActivity(intent);
                break;
            default:
                fragment.navigationCallback.showQuietTime(-1L, fragment.deviceData.getDevice().getId());
                break;
        }
    }
}
