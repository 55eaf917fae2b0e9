/*
 * Receives the result of an activity launch and records the next startup step in the static
 * LandingActivity.landingStep. The incoming object is cast to ActivityResult.
 */
package unnamed;

import android.app.Activity;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.cybemex.gizmoguard.LandingActivity;

public final class InvitationResultHandler implements ActivityResultCallback {
    @Override
    public final void onActivityResult(Object obj) {
        ActivityResult result = (ActivityResult) obj;
        StartupState previousStep = LandingActivity.landingStep;
        // Any result other than RESULT_CANCELED marks invitations processed and clears the last
        // sync time.
        if (result.getResultCode() != Activity.RESULT_CANCELED) {
            LandingActivity.landingStep = StartupState.INVITATIONS_PROCESSED;
            AppPreferences.clearLastSync();
            return;
        }
        // Reached only for RESULT_CANCELED, because the success branch returns early. It sends the
        // landing flow back to CHECK_FOR_INVITATIONS and leaves the last sync time as it is.
        LandingActivity.landingStep = StartupState.CHECK_FOR_INVITATIONS;
    }
}
