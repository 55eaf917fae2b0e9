/*
 * Handles the result of an activity launched from the landing screen. On RESULT_OK or the
 * account-created code, it replaces the landing activity's intent with the result's data intent,
 * so later getIntent calls see the returned extras.
 */
package unnamed;

import android.app.Activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.cybemex.gizmoguard.BaseActivity;
import com.cybemex.gizmoguard.LandingActivity;

public final class AuthenticationResultHandler implements ActivityResultCallback {
    public final LandingActivity activity;

    public AuthenticationResultHandler(LandingActivity landingActivity) {
        this.activity = landingActivity;
    }

    @Override
    public final void onActivityResult(Object obj) {
        Activity landingActivity = this.activity;
        ActivityResult activityResult = (ActivityResult) obj;
        StartupState startupState = LandingActivity.landingStep;
        int resultCode = activityResult.getResultCode();
        // Only these two codes are acted on; every other code leaves the intent unchanged.
        if (resultCode != Activity.RESULT_OK && resultCode != BaseActivity.RESULT_ACCOUNT_CREATED_WITH_EMP) {
            return;
        }
        // If the result carries no data, the activity's intent becomes null.
        landingActivity.setIntent(activityResult.getData());
    }
}
