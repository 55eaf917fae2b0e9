/*
 * Performs the confirm action of a GenericMessageBox: kind picks which of seven handlers runs, and
 * target is the object that handler works on. Each kind casts target to one fixed type, so whoever
 * creates the dispatcher must pair the kind with that type, or onAction throws ClassCastException.
 * Kinds 0 to 5 each have their own case. Every other value, including negatives, falls through to
 * the alert-time handler.
 */
package unnamed;

import android.view.View;
import com.norveno.shared.interactBoxes.GenericMessageBox;
import com.cybemex.gizmoguard.LandingActivity;
import com.cybemex.gizmoguard.LandingActivity.RetryListener;
import com.cybemex.gizmoguard.flow.main.security_pin.PinActivity;
import com.cybemex.gizmoguard.flow.terms_and_privacy.StatePrivacyActivity;
import com.cybemex.gizmoguard.flow.user_profile.MyProfileFragment;

public final class ActionDispatcher implements GenericMessageBox.OnActionListener {
    public final int kind;
    public final Object target;

    public ActionDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAction() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                DeviceSettingsFragment deviceSettingsFragment = (DeviceSettingsFragment) target;
                // Kind 0 sets the changed-settings flag before sending, then sends quiet mode as
                // on for the fragment's device, with the reply going to a DelegatingCallback of
                // kind 8. Without a context nothing is sent and only an error is logged.
                if (deviceSettingsFragment.getContext() != null) {
                    deviceSettingsFragment.settingsEdited = true;
                    QuietModeSender.sendQuietMode(new DelegatingCallback(deviceSettingsFragment, 8), deviceSettingsFragment.getContext(), deviceSettingsFragment.deviceData.getDevice().getId(), true);
                    return;
                }
                Logger2.error("cannot send settings context is null");
                return;
            case 1:
                BaseOperation baseOperation = (BaseOperation) target;
                // A null target is allowed here and does nothing; any non-null target must be a
                // BaseOperation.
                if (baseOperation != null) {
                    baseOperation.execute();
                    return;
                }
                return;
            // Kind 2 needs a non-null RetryListener: the getClass() call throws
            // NullPointerException on null before anything is logged. After logging, the landing
            // sequence of the listener's outer LandingActivity runs again.
            case 2:
                ((LandingActivity.RetryListener) target).getClass();
                Logger2.verbose("⚠ user setAndRaise to retry ...");
                LandingActivity landingActivity = ((LandingActivity.RetryListener) target).outer;
                StartupState startupState = LandingActivity.landingStep;
                landingActivity.continueLanding();
                return;
            case 3:
                MyProfileFragment.BackPressCallback backPressCallback = (MyProfileFragment.BackPressCallback) target;
                Logger2.debug("MsgBoxCheckBeforeBack", "onDisregardChanges");
                MyProfileFragment myProfileFragment = backPressCallback.outer;
                // Clearing every change flag and discardPending first means the profile no longer
                // reports unsaved edits as it leaves.
                myProfileFragment.photoChanged = false;
                myProfileFragment.nameChanged = false;
                myProfileFragment.phoneChanged = false;
                myProfileFragment.passwordChanged = false;
                myProfileFragment.discardPending = false;
                // Disabling this callback before re-dispatching the back press lets the dispatcher
                // pass the press on to the next enabled handler instead of back to this prompt.
                // With no attached activity, the flags are still cleared but no navigation
                // happens.
                backPressCallback.setEnabled(false);
                if (myProfileFragment.getActivity() != null) {
                    myProfileFragment.getActivity().getOnBackPressedDispatcher().onBackPressed();
                    return;
                }
                return;
            case 4:
                PinActivity pinActivity = (PinActivity) target;
                // The listener is detached while the switch is turned on in code, so
                // setChecked(true) does not fire the toggle handler. A new ToggleCheckListener of
                // kind 3 is attached afterwards.
                pinActivity.binding.biometricsSwitch.setOnCheckedChangeListener(null);
                pinActivity.binding.biometricsSwitch.setChecked(true);
                pinActivity.binding.biometricsSwitch.setOnCheckedChangeListener(new ToggleCheckListener(pinActivity, 3));
                return;
            case 5:
                StatePrivacyActivity statePrivacyActivity = (StatePrivacyActivity) target;
                // The progress bar is shown first. The download then runs through
                // CommonUtils.showProgressDialogAndRun, using a PersonalInfoDownloader that holds
                // the helper, the full URL and the activity.
                statePrivacyActivity.binding.progressBar.setVisibility(View.VISIBLE);
                PrivacyTaskHelper privacyTaskHelper = PrivacyTaskHelper.getInstance();
                String baseUrl = "https://portal.example/user/ccpa.download?gizmopal_user_token=";
                // The token value from TokenSessionManager.getGpalsToken() is appended to the base
                // URL.
                String url = baseUrl + TokenSessionManager.getGpalsToken().getValue();
                // the user token is kept out of the log
                Logger2.info("CCPA URL", StringUtils.concat("url = ", baseUrl));
                CommonUtils.showProgressDialogAndRun(statePrivacyActivity, 0, 0, new PersonalInfoDownloader(privacyTaskHelper, url, statePrivacyActivity));
                return;
            default:
                // Any kind not matched above lands here. It asks the alert repository to delete
                // the geofence named by the range alert's device and tracking ids, and reports to
                // a TrackingPeriodCallback bound to the fragment and its activity.
                AlertTimeFragment alertTimeFragment = (AlertTimeFragment) target;
                alertTimeFragment.alertRepository.deleteGeoFence(alertTimeFragment.rangeAlert.getDeviceId(), alertTimeFragment.rangeAlert.getTrackingId(), new TrackingPeriodCallback(alertTimeFragment, alertTimeFragment.getActivity()));
                return;
        }
    }
}
