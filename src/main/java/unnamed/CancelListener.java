package unnamed;

import com.cybemex.gizmoguard.LandingActivity;
import com.norveno.shared.interactBoxes.GenericMessageBox;

/**
 * Message-box action chosen by kind; target must have the type that kind casts it to.
 */
public final class CancelListener implements GenericMessageBox.OnActionListener {
    public final Object target;
    public final int kind;

    public CancelListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onAction() {
        switch (this.kind) {
            // The call button of the volume and ringtone warnings places the call anyway.
            case 0:
                ((CallController) this.target).startCall();
                return;
            // Closing the sending-failure message runs its follow-up, as its button does; a null
            // operation is ignored.
            case 2:
                BaseOperation operation = (BaseOperation) this.target;
                if (operation != null) {
                    operation.execute();
                }
                return;
            // The log-out button of the profile failure dialog on the landing screen.
            case 4:
                LandingActivity landingActivity = ((LandingActivity.RetryListener) this.target).outer;
                Logger2.warn("⚠ user setAndRaise to sign off ...");
                TokenSessionManager.signOut(landingActivity);
                return;
            default:
                Logger2.error("CancelListener: no action for kind " + this.kind);
        }
    }
}
