/*
 * Routes a message-box action to one of five handlers, chosen by the kind given to the
 * constructor; target is the object that handler acts on. Kind 0 posts a DeviceSettingsAction to
 * the main thread. Kind 1 turns on real-time tracking and records its start time. Kind 2 switches
 * biometrics off in the PIN store, and kind 3 finishes a PreviewActivity. Any other kind repeats
 * MDN verification.
 */
package unnamed;

import com.norveno.shared.interactBoxes.GenericMessageBox;
import com.cybemex.gizmoguard.flow.authentication.VerifyUserMdnActivity;
import com.cybemex.gizmoguard.flow.main.security_pin.PinActivity;
import com.cybemex.gizmoguard.flow.message.PreviewActivity;

public final class InteractBoxAction implements GenericMessageBox.OnActionListener {

    public final int kind;
    public final Object target;

    public InteractBoxAction(Object object, int n) {
        this.kind = n;
        this.target = object;
    }

    @Override
    public final void onAction() {
        int kind = this.kind;
        Object target = this.target;
        // A target that does not match its kind throws ClassCastException. Any kind other than 0
        // to 3 expects a VerifyMdnTask.
        switch (kind) {
            default: {
                VerifyUserMdnActivity verifyUserMdnActivity = ((VerifyMdnTask) target).activity;
                // Verification runs again with the number already stored on the activity.
                verifyUserMdnActivity.verifyMdn(verifyUserMdnActivity.mdn);
                break;
            }
            case 0: {
                DeviceSettingsFragment deviceSettingsFragment = (DeviceSettingsFragment) target;
                AppUtils.postToMainThread(new DeviceSettingsAction(deviceSettingsFragment, 4));
                break;
            }
            case 1: {
                GMapFragment gMapFragment = (GMapFragment) target;
                int n = GMapFragment.NO_VALUE;
                AnalyticsHelper.postAnalyticsTask(new TrackingEvent(true, false));
                gMapFragment.trackingViewModel.setRealTimeTracking(true);
                // The start time is stored in whole seconds, so 5,999 ms becomes 5. The key is
                // built from the device id and the "-lastStart" suffix, and apply() writes it
                // asynchronously.
                SettingsPrefs.getSettings().edit().putLong(CompositeAdapter.appendPair(new StringBuilder(), gMapFragment.deviceId, "-lastStart"), System.currentTimeMillis() / 1000L).apply();
                break;
            }
            case 2: {
                PinActivity pinActivity = (PinActivity) target;
                // getClass() throws NullPointerException for a null target before the PIN store is
                // created.
                pinActivity.getClass();
                PinCodeStore.create(pinActivity).setBiometricsEnabled(false);
                break;
            }
            case 3:
                ((PreviewActivity) target).finish();
        }
    }
}
