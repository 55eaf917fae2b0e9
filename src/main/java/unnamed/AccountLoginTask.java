/*
 * Logs in with the username and password held in the view model's session store, then reports the
 * outcome on the login screen. doInBackground runs the token request and keeps the result in
 * loginResult. On success it saves the refresh and access tokens. For a pending SMS verification
 * it opens the new-device confirmation screen instead. It returns a Boolean. onPostExecute reads
 * that Boolean together with loginResult. On true it calls the listener; on false it either does
 * nothing or clears all tokens and shows field errors, a message box or a failure dialog.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.cybemex.gizmoguard.BaseActivity;
import com.norveno.shared.interactBoxes.GenericMessageBox;
import com.norveno.shared.interactBoxes.ProcessingDialog;
import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.api.GPAPS.ApiResponseBody;
import com.cybemex.gizmoguard.flow.authentication.AccountCreationGizmoActivity;
import unnamed.AuthListener;
import com.cybemex.gizmoguard.flow.authentication.ConfirmOnNewDeviceActivity;
import com.cybemex.gizmoguard.flow.authentication.GizmoJWTToken;

/**
 * execute requests a token with the stored credentials and returns whether login succeeded.
 * onPostExecute turns that Boolean into tokens, field errors or a dialog.
 */
public final class AccountLoginTask implements AsyncWork {
    public final TokenSessionManager viewModel;
    public final AccountCreationGizmoActivity activity;
    public final ProcessingDialog dialog;
    public final AuthListener callback;
    public final EditText usernameField;
    public final EditText passwordField;
    /**
     * doInBackground sets this and onPostExecute reads it, so onPostExecute must run after doInBackground.
     */
    public ApiResult2 loginResult;

    public AccountLoginTask(TokenSessionManager viewModel, AccountCreationGizmoActivity activity, ProcessingDialog dialog, AuthListener callback, EditText usernameField, EditText passwordField) {
        this.viewModel = viewModel;
        this.activity = activity;
        this.dialog = dialog;
        this.callback = callback;
        this.usernameField = usernameField;
        this.passwordField = passwordField;
    }

    @Override
    public final void onPostExecute(Object result) {
        // Unboxing cast, so result must be a non-null Boolean, which is what doInBackground
        // returns.
        boolean isAuthenticated = (boolean) result;
        if (isAuthenticated) {
            callback.onAuthenticated();
        } else {
            // A pending verification leaves the tokens and the fields untouched.
            if (loginResult.matchStatus("ERR-G1004", "[pending_verification_exists]")) {
                // nothing to report for a pending verification
            } else {
                AppLog.warn(loginResult.errorToString());
                // Every other failure clears all session tokens before any error is shown.
                GizmoApp.session.exhaustAllTokens();
                ApiResult2 currentResult = loginResult;
                TextView passwordView = passwordField;
                TextView usernameView = usernameField;
                Context context = this.activity;
                // A missing result and invalid credentials both put the same message on both
                // fields, so the user is not told which field was wrong.
                if (currentResult == null) {
                    String message = context.getString(StringIds.error_authentication_failed);
                    usernameView.setError(message);
                    passwordView.setError(message);
                } else {
                    if (currentResult.matchStatus("ERR-G1002", "[invalid_login_info]")) {
                        String message = context.getString(StringIds.error_authentication_failed);
                        usernameView.setError(message);
                        passwordView.setError(message);
                    } else if (loginResult.matchStatus("ERR-G1003") || loginResult.matchStatus("ERR-G1006")) {
                        GenericMessageBox messageBox = new GenericMessageBox(context);
                        messageBox.titleTextRes = StringIds.error_authentication_title;
                        messageBox.titleArgs = null;
                        messageBox.messageFormat = loginResult.getErrorMessage();
                        messageBox.primaryButtonTextRes = StringIds.btn_got_it;
                        messageBox.primaryButtonArgs = null;
                        messageBox.show2();
                    } else {
                        // Any other failure falls back to the generic failure dialog built from
                        // the result.
                        FailureDialogs.createFailureDialog(context, loginResult).show();
                    }
                }

            }
        }
    }

    @Override
    public final Object doInBackground() {
        // The credentials come from the session store, not from the EditTexts. Here the fields
        // only receive errors and are handed on to ConfirmCallback.
        ValueHolder.Info info = viewModel.sessionStore.info;
        String username = info.first;
        String password = info.second;
        loginResult = SessionManager.requestGpapsToken(username, password);
        boolean authenticated = false;
        ApiResult2 error = loginResult;
        // The cast happens before the success check, so successPayload must be an EmpTokenResponse
        // or null, or this throws ClassCastException.
        ApiResponseBody.EmpTokenResponse token = (ApiResponseBody.EmpTokenResponse) error.successPayload;
        // Success needs both a success status and a payload. A success without a payload counts as
        // a failed login.
        if (error.isSuccess() && token != null) {
            String refreshToken = token.getRefreshToken();
            String accessToken = token.getAccessToken();
            GizmoApp.session.setGpapsTokens(new GizmoJWTToken(refreshToken), new GizmoJWTToken(accessToken));
        } else if (loginResult.matchStatus("ERR-G1004", "[pending_verification_exists]")) {
            AppLog.info("G1004, [pending_verification_exists], User with pending verification already exists");
        } else {
            if (loginResult.matchStatus("ERR-G1004", "[pending_sms_verification]")) {
                AppLog.info("you probably authenticate on new device ... an SMS confirmation code is needed.");
                Bundle bundle = new Bundle();
                String accessTokenError = loginResult.getErrorField("deviceValidationAccessToken");
                // If the token is missing or invalid, the bundle has no accessToken entry but the
                // confirmation screen still starts.
                GizmoJWTToken validationToken = GizmoJWTToken.valueOf(accessTokenError);

                if (validationToken != null && validationToken.isValid()) {
                    bundle.putString("accessToken", validationToken.getValue());
                } else {
                    AppLog.error("the validation access token is missing, you will abort...");
                }

                // The username goes in under both the email extra and usr, and the password under
                // pwd.
                bundle.putString("android.intent.extra.EMAIL", username);
                bundle.putString("mdn", loginResult.getErrorField("mdnLastFourDigits"));
                bundle.putString("usr", username);
                bundle.putString("pwd", password);
                bundle.putInt("continueWith", BaseActivity.RESULT_CONTINUE_WITH_EMP);
                // ConfirmCallback receives this task and the same dialog, listener and fields.
                ConfirmOnNewDeviceActivity.start(this.activity.confirmLauncher, bundle, new ConfirmCallback(this, activity, dialog, callback, usernameField, passwordField));
                // Returns early, so authenticated stays false and the check below is skipped.
                return Boolean.FALSE;
            }
        }

        // Repeats the test from above, so true is returned only when the tokens were stored.
        if (loginResult.isSuccess() && token != null) {
            authenticated = true;
        }

        return authenticated;
    }
}
