/*
 * Asks the server to deliver a phone verification code by call, then reports the outcome on the
 * ConfirmOnNewDeviceActivity. doInBackground makes the request, keeps the full result in
 * requestResult and returns only its success flag. onPostExecute reads both, so it depends on
 * doInBackground having run first on the same instance.
 */
package unnamed;

import com.norveno.shared.interactBoxes.GenericMessageBox;
import com.cybemex.gizmoguard.api.GPAPS.AccountCalls;
import com.cybemex.gizmoguard.flow.authentication.ConfirmOnNewDeviceActivity;
import com.cybemex.gizmoguard.flow.authentication.GizmoJWTToken;
import com.cybemex.gizmopal.R;
import java.net.HttpURLConnection;

public final class NewDeviceCallCodeTask implements AsyncWork {

    /**
     * Left null when no token was available; onPostExecute treats that the same as a missing flag.
     */
    public ApiResult2<Object> requestResult;
    public final ConfirmOnNewDeviceActivity activity;

    public NewDeviceCallCodeTask(ConfirmOnNewDeviceActivity confirmOnNewDeviceActivity) {
        this.activity = confirmOnNewDeviceActivity;
    }

    @Override
    public final Object doInBackground() {
        ConfirmOnNewDeviceActivity confirmOnNewDeviceActivity = this.activity;
        GizmoJWTToken gizmoJWTToken = confirmOnNewDeviceActivity.jwtToken;
        // With no JWT token no request is made and null is returned, so onPostExecute shows the
        // session-expired dialog.
        if (gizmoJWTToken != null) {
            // The request sends the activity's token and its mdn.
            ApiResult2<Object> accountCall = AccountCalls.verifyPhoneNumberRequestByCall(gizmoJWTToken, confirmOnNewDeviceActivity.mdn);
            this.requestResult = accountCall;
            return Boolean.valueOf(accountCall.isSuccess());
        }
        return null;
    }

    @Override
    public final void onPostExecute(Object obj) {
        Boolean bool = (Boolean) obj;
        ApiResult2<Object> apiResult = this.requestResult;
        ConfirmOnNewDeviceActivity confirmOnNewDeviceActivity = this.activity;
        // Either null means no request result exists, so the session-expired dialog replaces every
        // status-specific branch.
        if (apiResult == null || bool == null) {
            TokenSessionManager.showSessionExpiredDialog(confirmOnNewDeviceActivity);
            return;
        }
        // Success opens an informational box telling the user to expect the call.
        if (bool.booleanValue()) {
            Logger2.logInfo("the request to receive a new code was successfully sent, you will receive an incoming call very soon ...");
            GenericMessageBox messageBox = new GenericMessageBox(confirmOnNewDeviceActivity);
            messageBox.setTitleText("You will receive a call with a code");
            messageBox.messageFormat = "Enter the code to pair your Gizmo device. ";
            messageBox.primaryButtonTextRes = StringIds.btn_got_it;
            messageBox.primaryButtonArgs = null;
            messageBox.show();
            return;
        }
        // Failure statuses are tested in order and the first match wins. 401 opens a
        // resource-based session-expired box whose failure listener is a MapIdleListener bound to
        // this task with kind 2.
        if (this.requestResult.matchStatus(HttpURLConnection.HTTP_UNAUTHORIZED)) {
            GenericMessageBox messageBox = new GenericMessageBox(confirmOnNewDeviceActivity);
            messageBox.titleTextRes = R.string.confirmation_session_expired__title;
            messageBox.titleArgs = null;
            messageBox.messageTextRes = R.string.confirmation_session_expired__msg;
            messageBox.messageArgs = null;
            messageBox.primaryButtonTextRes = R.string.confirmation_session_expired__actionBtn;
            messageBox.primaryButtonArgs = null;
            messageBox.failureListener = new MapIdleListener(this, 2);
            messageBox.show();
            return;
        }
        // 409 hands off to the activity's already-verified handling and shows no error here.
        if (this.requestResult.matchStatus(HttpURLConnection.HTTP_CONFLICT)) {
            Logger2.logWarning("MDN is already verified and cannot be verified again!");
            ConfirmOnNewDeviceActivity.onPhoneAlreadyVerified(confirmOnNewDeviceActivity);
            return;
        }
        // 429 is the status the warning log treats as a recently sent code that needs a wait
        // before retrying.
        if (this.requestResult.matchStatus(429)) {
            Logger2.logWarning("A verification code was recently sent, you must wait before retrying!");
            GenericMessageBox messageBox = new GenericMessageBox(confirmOnNewDeviceActivity);
            messageBox.titleTextRes = R.string.warm_verification_user_mdn_wait_title;
            messageBox.titleArgs = null;
            messageBox.messageTextRes = R.string.warm_verification_user_mdn_wait_msg;
            messageBox.messageArgs = null;
            messageBox.primaryButtonTextRes = R.string.warm_verification_user_mdn_button;
            messageBox.primaryButtonArgs = null;
            messageBox.show();
            return;
        }
        // Any other failure, e.g. a 500, falls through to the generic failure dialog built from
        // the stored result.
        FailureDialogs.createFailureDialog(confirmOnNewDeviceActivity, this.requestResult).show();
    }
}
