package unnamed;

import android.app.Activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.cybemex.gizmoguard.api.GPAPS.AccountCalls;
import com.cybemex.gizmoguard.flow.authentication.AccountCreationGizmoActivity;
import com.cybemex.gizmoguard.flow.authentication.AuthCallback;

/**
 * Result of the consent screen shown before an account is created: once the user agrees, the
 * account is created with the form's values in the background; then AuthCallback signs in with
 * it, or an e-mail that already has an account is offered the sign-in instead.
 */
public final class CreateAccountAction implements ActivityResultCallback<ActivityResult> {
    public final AccountCreationGizmoActivity activity;
    public final String name;
    public final PhoneNumber phoneNumber;
    public final TrimmedString email;
    public final String password;

    public CreateAccountAction(AccountCreationGizmoActivity activity, String name, PhoneNumber phoneNumber, TrimmedString email, String password) {
        this.activity = activity;
        this.name = name;
        this.phoneNumber = phoneNumber;
        this.email = email;
        this.password = password;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        // declining the consent leaves the form as it is
        if (result.getResultCode() != Activity.RESULT_OK) {
            Logger2.info("account creation: consent declined");
            return;
        }
        CommonUtils.showProgressDialogAndRun(activity, 0, 0, new CreateTask());
    }

    public final class CreateTask implements AsyncWork {
        public ApiResult2<Object> creation;

        @Override
        public Object doInBackground() {
            creation = AccountCalls.createAccount(name, phoneNumber, email, new PasswordValue(password));
            return creation.isSuccess();
        }

        @Override
        public void onPostExecute(Object success) {
            AuthCallback callback = new AuthCallback(activity, email, new PasswordValue(password));
            if (Boolean.TRUE.equals(success)) {
                callback.onLoadSuccess();
            } else if (creation != null && creation.matchStatus("ERR-G1004", "[user_already_exists]", "[unverified_email_exists]")) {
                callback.onAccountExists();
            } else {
                FailureDialogs.createFailureDialog(activity, creation).show();
            }
        }
    }
}
