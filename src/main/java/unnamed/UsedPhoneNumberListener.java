package unnamed;

import com.cybemex.gizmoguard.ProfileUpdateCallback;
import com.norveno.shared.interactBoxes.GenericMessageBox;

/**
 * Used when the "phone number already used" box can't be shown: landing resumes as it does after
 * the other outcomes of the profile update.
 */
public final class UsedPhoneNumberListener implements GenericMessageBox.OnFailureListener2 {
    public final ProfileUpdateCallback callback;

    public UsedPhoneNumberListener(ProfileUpdateCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onFailure() {
        this.callback.landingActivity.continueLanding();
    }
}
