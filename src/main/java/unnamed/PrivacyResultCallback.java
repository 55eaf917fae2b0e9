package unnamed;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.cybemex.gizmoguard.flow.terms_and_privacy.StatePrivacyActivity;

/**
 * The result of a screen opened from the state privacy screen (kind 0: the account deletion):
 * a completed deletion closes the privacy screen with the same result.
 */
public final class PrivacyResultCallback implements ActivityResultCallback<ActivityResult> {
    public final Object target;
    public final int kind;

    public PrivacyResultCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        StatePrivacyActivity activity = (StatePrivacyActivity) this.target;
        if (result.getResultCode() == StatePrivacyActivity.RESULT_OK) {
            activity.setResult(StatePrivacyActivity.RESULT_OK);
            activity.finish();
        }
    }
}
