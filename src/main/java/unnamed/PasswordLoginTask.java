/*
 * Signs a user in with email and password and turns the server's answer into the next screen or a
 * dialog. doInBackground() must run first, because it is the only place loginResult is set and
 * onPostExecute() reads that field. onPostExecute() tests network and timeout failures, then
 * success, then a fixed-order chain of error codes and reasons, ending in a generic failure
 * dialog. exhaustAllTokens() is called only by the lock, wrong-credential, unknown-email, fallback
 * and null-result branches.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;

import androidx.annotation.Nullable;

import com.cybemex.gizmoguard.BaseActivity;
import com.norveno.shared.interactBoxes.GenericMessageBox;
import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.api.GPAPS.ApiResponseBody.EmpTokenResponse;
import com.cybemex.gizmoguard.flow.authentication.AuthLandingSignInActivity;
import com.cybemex.gizmoguard.flow.authentication.ConfirmOnNewDeviceActivity;
import com.cybemex.gizmoguard.flow.authentication.GizmoJWTToken;
import com.cybemex.gizmoguard.flow.main.ForceMigrationActivity;
import com.cybemex.gizmopal.R;

/**
 * Does the password login. doInBackground() sends the token request and keeps the whole result in
 * loginResult. onPostExecute() then routes on that stored result, not on the Boolean it receives, which
 * only gates whether any handling happens.
 */
public final class PasswordLoginTask implements AsyncWork {
    public final AuthLandingSignInActivity signInActivity;

    public final TrimmedString email;
    public final PasswordValue credentials;
    /**
     * Dialogs and the migration start use this activity. Progress, setResult, finish after login,
     * the result launcher and the content resolver go through signInActivity.
     */
    public final Activity activity;

    /**
     * Null until doInBackground() assigns it; if the request throws first, it stays null and
     * onPostExecute() takes the unexpected-error branch.
     */
    public ApiResult2<EmpTokenResponse> loginResult;

    public PasswordLoginTask(AuthLandingSignInActivity signInActivity, TrimmedString email, PasswordValue credentials, Activity activity) {
        this.signInActivity = signInActivity;
        this.email = email;
        this.credentials = credentials;
        this.activity = activity;
    }

    @Override
    public final void onPostExecute(Object result) {
        // Only a null result stops here, before any handling, so progress is not hidden on this
        // path.
        if ((Boolean) result == null)
            return;

        if (this.loginResult != null) {

            // Network and timeout failures show the same dialog, hide progress and return early.
            // Tokens are left untouched and the final showProgress call is skipped.
            if (this.loginResult.hasNetworkConnectionFailure(this.activity)) {
                CommonDialogs.warmNetworkFailureDialog(this.activity).show();
                signInActivity.showProgress(false);
                return;
            }
            if (this.loginResult.hasTimeoutFailure()) {
                CommonDialogs.warmNetworkFailureDialog(this.activity).show();
                signInActivity.showProgress(false);
                return;
            }

            // A success without a payload is not treated as success; it falls through to the
            // error-code chain below.
            if (this.loginResult.isSuccess() && this.loginResult.successPayload != null) {

                EmpTokenResponse empTokenResponse = this.loginResult.successPayload;

                // Sanity check
                GizmoJWTToken refreshToken = new GizmoJWTToken(empTokenResponse.getRefreshToken());
                GizmoJWTToken accessToken = new GizmoJWTToken(empTokenResponse.getAccessToken());
                // If either token fails isValid(), neither is stored and the log blames the device
                // clock. The box cannot be dismissed by an outside touch, and its failureListener
                // is ActivityCloseAction(activity, 0).
                if (!refreshToken.isValid() || !accessToken.isValid()) {
                    Logger2.warn("AccessToken (" + GizmoJWTToken.toString(accessToken) + ") and/or RefreshToken (" + GizmoJWTToken.toString(refreshToken) + "is/are not valid yet!");
                    Logger2.error("attemptLogin - device has probably an inaccurate time!!");
                    // AUTO_TIME is read with a default of 0, and only the value 1 is reported as
                    // enabled.
                    Logger2.warn("“Automatic date and time” is " + ((Settings.Global.getInt(this.signInActivity.getContentResolver(), Settings.Global.AUTO_TIME, 0) == 1) ? "enabled." : "NOT enabled!"));
                    GenericMessageBox messageBox = new GenericMessageBox(this.activity);
                    messageBox.cancelableOnTouchOutside = false;
                    messageBox.titleTextRes = R.string.inaccurate_time_title;
                    messageBox.titleText = null;
                    messageBox.messageTextRes = R.string.inaccurate_time_msg;
                    messageBox.messageArgs = null;
                    messageBox.primaryButtonTextRes = 0;
                    messageBox.primaryButtonArgs = null;
                    messageBox.failureListener = new ActivityCloseAction(activity, 0);
                    messageBox.show();

                } else {
                    // Only logged_in and logged_in_temp lead anywhere; any other status with valid
                    // tokens shows nothing and just hides progress at the end.
                    if ("logged_in".contentEquals(empTokenResponse.getStatus())) {
                        if (GizmoApp.isDebug())
                            Logger2.debug("attemptLogin - all is ok");
                        // Tokens are stored first, then the result code is set before finish() so
                        // it is delivered when the activity closes.
                        GizmoApp.session.setGpapsTokens(refreshToken, accessToken);
                        GizmoApp.session.loginCredentialSignIn = true;
                        signInActivity.setResult(BaseActivity.RESULT_ACCOUNT_CREATED_WITH_EMP);
                        signInActivity.finish();
                    } else if ("logged_in_temp".contentEquals(empTokenResponse.getStatus())) {
                        if (GizmoApp.isDebug())
                            Logger2.debug("attemptLogin - need to change password");
                        // A temporary password stores the tokens but neither sets a result nor
                        // finishes, so the user stays on this screen with the reset box.
                        GizmoApp.session.setGpapsTokens(refreshToken, accessToken);

                        // Temporary password: ask for a new one
                        AuthLandingSignInActivity parentActivity = this.signInActivity;
                        ResetPasswordMessageBox resetPasswordBox = new ResetPasswordMessageBox(parentActivity);
                        resetPasswordBox.titleTextRes = R.string.reset_password_title;
                        resetPasswordBox.titleText = null;
                        resetPasswordBox.messageTextRes = R.string.reset_password_information;
                        resetPasswordBox.messageFormat = null;
                        resetPasswordBox.messageStyleRes = StyleResource.TX_Reg_12_Black;
                        resetPasswordBox.payloadLayoutRes = R.layout.layout_reset_password;
                        resetPasswordBox.primaryButtonTextRes = R.string.reset_password_button_next;
                        resetPasswordBox.primaryButtonArgs = null;
                        // Built here but not shown; it is passed to SignInActionListener together
                        // with the reset box and the entered credentials.
                        GenericMessageBox successCallback = new GenericMessageBox(parentActivity);
                        successCallback.titleTextRes = R.string.reset_password_success_title;
                        successCallback.titleText = null;
                        successCallback.messageTextRes = R.string.reset_password_success_information;
                        successCallback.messageFormat = null;
                        successCallback.messageStyleRes = StyleResource.TX_Reg_14_Black;
                        successCallback.primaryButtonTextRes = R.string.reset_password_success_button_next;
                        successCallback.primaryButtonArgs = null;
                        resetPasswordBox.primaryAction = new SignInActionListener(parentActivity, this.credentials, resetPasswordBox, successCallback);
                        resetPasswordBox.show();
                    }
                }


            }
            else if (this.loginResult.matchStatus("ERR-G1004", new String[]{"[pending_sms_verification]"})) {
                if (GizmoApp.isDebug())
                    Logger2.debug("attemptLogin - confirmation new device pending");
                Bundle params = new Bundle();

                // A null from valueOf is handled by the next check the same way as an invalid
                // token.
                GizmoJWTToken validationAccessToken = GizmoJWTToken.valueOf(this.loginResult.getErrorField("deviceValidationAccessToken"));

                if (validationAccessToken == null || !validationAccessToken.isValid())
                {
                    FailureDialogs.createFailureDialog(this.activity, this.loginResult).show();
                }
                else {

                    params.putString("accessToken", validationAccessToken.getValue());
                    params.putString("android.intent.extra.EMAIL", this.email.toString());
                    params.putString("mdn", this.loginResult.getErrorField("mdnLastFourDigits"));
                    params.putString("usr", this.email.toString());
                    params.putString("pwd", this.credentials.value);
                    // The email is put under two keys, and continueWith hands
                    // RESULT_CONTINUE_WITH_EMP to the next screen.
                    params.putInt("continueWith", BaseActivity.RESULT_CONTINUE_WITH_EMP);

                    // Launched through signInActivity.launcher, with SignInResultHandler wrapping
                    // this task to receive the result.
                    ConfirmOnNewDeviceActivity.start(this.signInActivity.launcher, params, new SignInResultHandler(this));
                }
            }
            else if (this.loginResult.matchStatus("ERR-G1004", new String[]{"[unverified_email_exists]", "[pending_verification_exists]"})) {
                // Hands off to the activation flow with MultiPurposeCallback(this, 1); no dialog
                // is shown here and tokens are kept.
                ActivationLauncher.tryStartActivationActivity(this.email, new MultiPurposeCallback(this, 1), activity, "");
            } else if (this.loginResult.matchStatus("ERR-G1003", new String[0])) {
                if (this.loginResult.matchErrorReason("[use_primary_method_family]")) {
                    Intent gsiIntent = new Intent(activity, ForceMigrationActivity.class);
                    // NEW_TASK together with CLEAR_TASK drops the existing back stack, so the
                    // sign-in screen is not returned to after finish().
                    gsiIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    activity.startActivity(gsiIntent);
                    activity.finish();
                } else {
                    GenericMessageBox gsiBox = new GenericMessageBox(this.activity);
                    gsiBox.titleTextRes = R.string.emp_use_gsi_title;
                    gsiBox.titleText = null;
                    gsiBox.messageTextRes = R.string.emp_use_gsi_msg;
                    gsiBox.messageArgs = null;
                    gsiBox.failureListener = new CallbackAdapter(0);
                    gsiBox.show();
                }
            } else if (this.loginResult.matchStatus("ERR-G1006", new String[0])) {
                // The lock time in milliseconds is taken from the digits of the error message
                String errorStr = loginResult.getErrorMessage();
                // Every digit in the message is joined and parsed, so digits from any other number
                // in the text are included too. A message with no digits, a null message, or more
                // digits than an int holds all throw, and the exception is swallowed, leaving 0.
                int msSinceDiagnoseStart = 0;
                try {
                    msSinceDiagnoseStart = Integer.parseInt(errorStr.replaceAll("[^0-9]*", ""));
                } catch (Exception ignore) {}
                // Any value up to 90000 ms shows as 1 minute; above that, minutes round up. For
                // example, 150000 ms gives ceil(2.5) = 3.
                int minSinceDiagnoseStart = 1;
                if (msSinceDiagnoseStart > 90_000){
                    minSinceDiagnoseStart = (int) Math.ceil((double) msSinceDiagnoseStart/60_000f);
                }
                // The minute count both selects the plural form and serves as the format argument.
                errorStr = activity.getResources().getQuantityString(PasswordErrorIds.error_invalid_password_locked_message, minSinceDiagnoseStart, minSinceDiagnoseStart);

                GenericMessageBox lockedBox = new GenericMessageBox(activity);
                lockedBox.cancelableOnTouchOutside = false;
                lockedBox.titleTextRes = StringIds.error_invalid_password_locked_title;
                lockedBox.titleText = null;
                lockedBox.messageFormat = errorStr;
                lockedBox.primaryButtonTextRes = R.string.reset_password_button;
                lockedBox.primaryButtonArgs = null;
                lockedBox.secondaryButtonTextRes = StringIds.btn_cancel;
                // Only the reset button gets an action here; the cancel button has none set.
                lockedBox.primaryAction = new ActionCallback(activity, 0);
                lockedBox.show();
                GizmoApp.session.exhaustAllTokens();


            }
            else if (this.loginResult.matchStatus("ERR-G1002", new String[]{"[invalid_login_info]"})) {
                GizmoApp.session.exhaustAllTokens();
                GenericMessageBox wrongLoginBox = new GenericMessageBox(activity);
                wrongLoginBox.cancelableOnTouchOutside = false;
                wrongLoginBox.titleTextRes = StringIds.error_wrong_email_or_password_title;
                wrongLoginBox.titleText = null;
                wrongLoginBox.messageTextRes = StringIds.error_wrong_email_or_password_message;
                wrongLoginBox.messageArgs = null;
                wrongLoginBox.primaryButtonTextRes = 0;
                wrongLoginBox.primaryButtonArgs = null;
                wrongLoginBox.show();
            }
            else if (this.loginResult.matchStatus("ERR-G1002", new String[]{"[user_not_found]"})) {
                GizmoApp.session.exhaustAllTokens();
                GenericMessageBox unknownEmailBox = new GenericMessageBox(activity);
                unknownEmailBox.titleTextRes = R.string.sign_in_unknown_email_title;
                unknownEmailBox.titleText = null;
                unknownEmailBox.messageTextRes = R.string.sign_in_unknown_email_msg;
                unknownEmailBox.messageArgs = null;
                unknownEmailBox.primaryButtonTextRes = StringIds.btn_got_it;
                unknownEmailBox.primaryButtonArgs = null;
                unknownEmailBox.show();

            }
            else if (this.loginResult.matchErrorCode("ERR-G1001")) {
                GizmoApp.session.exhaustAllTokens();
                GenericMessageBox wrongLoginBox = new GenericMessageBox(activity);
                wrongLoginBox.cancelableOnTouchOutside = false;
                wrongLoginBox.titleTextRes = StringIds.error_wrong_email_or_password_title;
                wrongLoginBox.titleText = null;
                wrongLoginBox.messageTextRes = StringIds.error_wrong_email_or_password_message;
                wrongLoginBox.messageArgs = null;
                wrongLoginBox.primaryButtonTextRes = 0;
                wrongLoginBox.primaryButtonArgs = null;
                wrongLoginBox.show();
            }
            else {
                // Any error that no branch above matched lands here and is shown through
                // createFailureDialog.
                GizmoApp.session.exhaustAllTokens();
                FailureDialogs.createFailureDialog(this.activity, this.loginResult).show();
            }
        } else {
            // Reached when loginResult is still null, for example because the request threw.
            GizmoApp.session.exhaustAllTokens();
            GenericMessageBox errorBox = new GenericMessageBox(this.activity);
            errorBox.cancelableOnTouchOutside = false;
            errorBox.titleTextRes = R.string.error_generic_title;
            errorBox.titleText = null;
            errorBox.messageFormat = "An unexpected error occurred!";
            errorBox.primaryButtonTextRes = 0;
            errorBox.primaryButtonArgs = null;
            errorBox.show();
        }

        // Hides progress for every path that reaches this point.
        signInActivity.showProgress(false);
    }

    @Override
    @Nullable
    public final Object doInBackground() {
        try {
            // The field is the only channel from doInBackground() to onPostExecute(). The returned flag says
            // nothing about which error occurred.
            this.loginResult = SessionManager.requestGpapsToken(this.email.toString(), this.credentials.value);
            return this.loginResult.isSuccess();
        } catch (Exception e) {
            if (GizmoApp.isDebug()) Logger2.error("Error in attemptToLogInWithEMP: " + e.getMessage());
            return false;
        }
    }
}
