/*
 * Asks the server to send a new SMS verification code for the activity's phone number, then
 * reports the outcome in the activity. The background step calls the account API with the stored
 * JWT and keeps the full response. The post step branches on success and then on HTTP status 401,
 * 409 and 429, with a generic failure dialog for any other status. A missing token or response
 * leads to the session-expired dialog.
 */
package unnamed;

import com.norveno.shared.interactBoxes.GenericMessageBox;
import com.cybemex.gizmoguard.api.GPAPS.AccountCalls;
import com.cybemex.gizmoguard.flow.authentication.ConfirmOnNewDeviceActivity;
import com.cybemex.gizmoguard.flow.authentication.GizmoJWTToken;
import com.cybemex.gizmopal.R;
import java.net.HttpURLConnection;

/**
 * doInBackground stores response, and onPostExecute reads it, so onPostExecute expects
 * performVerification to have run first.
 */
public final class NewDeviceSmsCodeTask implements AsyncWork {
    /**
     * Stays null unless doInBackground ran with a token; onPostExecute treats null as an expired
     * session.
     */
    public ApiResult2<Object> response;
    public final ConfirmOnNewDeviceActivity activity;

    public NewDeviceSmsCodeTask(ConfirmOnNewDeviceActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final Object doInBackground() {
        ConfirmOnNewDeviceActivity activity = this.activity;
        GizmoJWTToken token = activity.jwtToken;
        // Without a token, no request is made and null is returned, which onPostExecute handles as
        // an expired session.
        if (token != null) {
            this.response = AccountCalls.verifyPhoneNumberRequestBySms(token, activity.mdn);
            return Boolean.valueOf(this.response.isSuccess());
        }
        return null;
    }

    @Override
    public final void onPostExecute(Object result) {
        Boolean success = (Boolean) result;
        ApiResult2<Object> response = this.response;
        ConfirmOnNewDeviceActivity activity = this.activity;
        // If either value is missing, no request was made, so control drops to the session-expired
        // dialog at the end.
        if (response != null && success != null) {
            if (success) {
                Logger2.info("the request to receive a new code was successfully sent, you will receive an SMS very soon ...");
                AppToast dialog = activity.messageDialog;
                // The dialog is the activity's shared instance, so both message fields are set
                // before every show.
                dialog.messageResId = R.string.confirm_mdm_new_code_sent_by_sms;
                dialog.messageText = null;
                dialog.show();
                return;
            }
            // 401: shows an expired-session box whose failure listener is a CallbackAdapter3
            // holding this task, which calls backRequested on the activity.
            if (this.response.matchStatus(HttpURLConnection.HTTP_UNAUTHORIZED)) {
                GenericMessageBox messageBox = new GenericMessageBox(activity);
                messageBox.setTitleTextRes(R.string.confirmation_session_expired__title);
                messageBox.setMessageTextRes(R.string.confirmation_session_expired__msg);
                messageBox.setPrimaryButtonText(R.string.confirmation_session_expired__actionBtn);
                messageBox.failureListener = new CallbackAdapter3(this, 3);
                messageBox.show();
                return;
            }
            // 409: the number is already verified, so the activity's already-verified handling
            // runs instead of an error.
            if (this.response.matchStatus(HttpURLConnection.HTTP_CONFLICT)) {
                Logger2.warn("MDN is already verified and cannot be verified again!");
                ConfirmOnNewDeviceActivity.onPhoneAlreadyVerified(activity);
                return;
            }
            // 429: a code was sent recently; this box only informs the user and sets no listener.
            if (this.response.matchStatus(429)) {
                Logger2.warn("A verification text message was recently sent, you must wait before retrying!");
                GenericMessageBox messageBox = new GenericMessageBox(activity);
                messageBox.setTitleTextRes(R.string.warm_verification_user_mdn_wait_title);
                messageBox.setMessageTextRes(R.string.warm_verification_user_mdn_wait_msg);
                messageBox.setPrimaryButtonText(R.string.warm_verification_user_mdn_button);
                messageBox.show();
                return;
            }
            // Any other failure status gets the generic failure dialog built from the response.
            FailureDialogs.createFailureDialog(activity, this.response).show();
            return;
        }
        TokenSessionManager.showSessionExpiredDialog(activity);
    }
}
