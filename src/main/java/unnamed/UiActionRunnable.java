/*
 * Runs one of five dialog button actions chosen by kind, casting target to the type that action
 * needs, so a mismatched target throws ClassCastException. Kind 0 cancels an operation, 1 marks an
 * accuracy warning pending on the map screen and refreshes tracking, 2 signs the user out from the
 * landing screen, 3 requests contact permissions on the link completed page, and any other value
 * turns the biometrics switch off on the PIN screen. Each branch returns right after its action,
 * so only one runs per call.
 */
package unnamed;

import com.cybemex.gizmoguard.LandingActivity;
import com.cybemex.gizmoguard.flow.main.security_pin.PinActivity;
import com.norveno.shared.interactBoxes.GenericMessageBox;

public final class UiActionRunnable implements GenericMessageBox.OnActionListener {
    public final int kind;

    public final Object target;

    public UiActionRunnable(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onAction() {
        switch (this.kind) {
            case 0:
                // The call screen's permission dialog dismissed: its BaseOperation's cancel.
                ((BaseOperation) this.target).onCancel();
                return;
            case 1:
                GMapFragment gMapFragment = (GMapFragment) this.target;
                gMapFragment.accuracyWarningPending = true;
                TrackingViewModel trackingViewModel = gMapFragment.trackingViewModel;
                gMapFragment.getContext();
                trackingViewModel.refresh();
                return;
            case 2:
                LandingActivity landingActivity = (LandingActivity) this.target;
                StartupState startupState = LandingActivity.landingStep;
                landingActivity.getClass();
                Logger2.D("🚫🌐 user setAndRaise to sign off ...");
                TokenSessionManager.signOut(landingActivity);
                return;
            case 3:
                LinkCompletedPage linkCompletedPage = (LinkCompletedPage) this.target;
                // The permission request's outcome is handled by a LinkCompletedAction bound to
                // this page.
                linkCompletedPage.contactPermissions.request(new LinkCompletedAction(linkCompletedPage, 0));
                return;
            default:
                PinActivity pinActivity = (PinActivity) this.target;
                // Reset the toggle without firing its listener, then reattach it
                pinActivity.binding.biometricsSwitch.setOnCheckedChangeListener(null);
                pinActivity.binding.biometricsSwitch.setChecked(false);
                pinActivity.binding.biometricsSwitch.setOnCheckedChangeListener(new ToggleCheckListener(pinActivity, 3));
                return;
        }
    }
}
