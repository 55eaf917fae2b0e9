package unnamed;

import com.norveno.shared.interactBoxes.GenericMessageBox;
import com.cybemex.gizmoguard.LandingActivity;

/**
 * Cancel on the update-required dialog (kind 2): the landing goes on from the startup step the
 * dialog was shown at.
 */
public final class DialogListener implements GenericMessageBox.OnActionListener {
    public final int kind;
    public final LandingActivity landingActivity;
    public final StartupState startupState;

    public DialogListener(int kind, LandingActivity landingActivity, StartupState startupState) {
        this.kind = kind;
        this.landingActivity = landingActivity;
        this.startupState = startupState;
    }

    @Override
    public final void onAction() {
        LandingActivity.landingStep = startupState;
        landingActivity.continueLanding();
    }
}
