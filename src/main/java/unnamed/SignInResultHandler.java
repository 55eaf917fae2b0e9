/*
 * Handles the result of the sign-in screen. It tells the owner's signInActivity whether the result
 * was anything other than a cancel. When the result code is RESULT_CONTINUE_WITH_EMP, it reads the
 * "usr" and "pwd" extras and starts a new PasswordLoginTask behind a progress dialog.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.cybemex.gizmoguard.BaseActivity;
import com.cybemex.gizmoguard.flow.authentication.AuthLandingSignInActivity;
import com.cybemex.gizmopal.R;

public final class SignInResultHandler implements ActivityResultCallback {
    public final PasswordLoginTask owner;

    public SignInResultHandler(PasswordLoginTask owner) {
        this.owner = owner;
    }

    @Override
    public void onActivityResult(Object result) {
        ActivityResult activityResult = (ActivityResult) result;
        AuthLandingSignInActivity signInActivity = this.owner.signInActivity;
        // Every code other than RESULT_CANCELED counts as true, including
        // RESULT_CONTINUE_WITH_EMP, so onSignInResult(true) runs before the follow-up login
        // starts.
        signInActivity.onSignInResult(activityResult.getResultCode() != Activity.RESULT_CANCELED);

        if (activityResult.getResultCode() == BaseActivity.RESULT_CONTINUE_WITH_EMP) {
            Intent data = activityResult.getData();
            // An empty Intent stands in for missing data, so the extras below read as null instead
            // of throwing.
            if (data == null) {
                data = new Intent();
            }

            TrimmedString user = TrimmedString.ofNullable(data.getStringExtra("usr"));
            String pwdStr = data.getStringExtra("pwd");
            // A missing "pwd" extra passes a null password to the task rather than an empty value.
            PasswordValue password = pwdStr == null ? null : new PasswordValue(pwdStr);

            CommonUtils.showProgressDialogAndRun(signInActivity, R.string.auth_landing_sign_in_processing,
                    0, new PasswordLoginTask(signInActivity, user, password, signInActivity));
        }
    }
}
