package unnamed;

import com.cybemex.gizmoguard.LandingActivity;
import com.norveno.shared.interactBoxes.GenericMessageBox;

/**
 * Submit button of the phone number box on the landing screen: the entered number goes to the
 * profile update, which resumes landing when it is done.
 */
public final class PhoneNumberSubmitListener implements GenericMessageBox.OnActionListener {
    public final LandingActivity landingActivity;
    public final InputMessageBox messageBox;

    public PhoneNumberSubmitListener(LandingActivity landingActivity, InputMessageBox messageBox) {
        this.landingActivity = landingActivity;
        this.messageBox = messageBox;
    }

    @Override
    public final void onAction() {
        PhoneNumber phoneNumber = messageBox.input.getTypedValue();
        AppUtils.executeAsync(new MultiTaskRunnable(5, landingActivity, phoneNumber));
    }
}
