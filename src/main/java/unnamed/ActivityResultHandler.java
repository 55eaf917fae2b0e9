/*
 * Routes an activity result back to a fragment, choosing the handling by the type code given at
 * construction. Type 0 expects a DeviceSettingsFragment target. Any other code expects a
 * KidSelectorFragment, and the cast throws ClassCastException if the target is the other kind.
 */
package unnamed;

import android.app.Activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

public final class ActivityResultHandler implements ActivityResultCallback {

    public final int type;
    public final NavigableFragment target;

    public ActivityResultHandler(NavigableFragment target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onActivityResult(Object rawResult) {
        switch (type) {
            case 0: {
                DeviceSettingsFragment parent = (DeviceSettingsFragment) target;
                ActivityResult result = (ActivityResult) rawResult;
                // Both an attached activity and RESULT_OK are required; otherwise the result is
                // dropped without any effect.
                if (null != parent.getActivity() && result.getResultCode() == Activity.RESULT_OK) {
                    parent.getActivity().runOnUiThread(new DispatchRunnable(parent, 6));
                }
                break;
            }
            default: {
                KidSelectorFragment parent = (KidSelectorFragment) target;
                ActivityResult result = (ActivityResult) rawResult;
                // The result is not inspected here, so the sync dialog opens whatever the result
                // code was.
                DeviceSync.showSyncDialog(parent.getActivity(), null);
            }
        }

    }
}
