/*
 * Asks for an SMS verification code on a background thread and shows the outcome on the main
 * thread. doInBackground returns null when there is no access token, or true or false after
 * sending the number's digits, and keeps the ApiResult2 in result. onPostExecute chooses its
 * branch from that value and, on false, from the HTTP status in result. Every branch uses
 * activity, so it must still be usable when onPostExecute runs.
 */
package unnamed;

import android.app.Activity;

import com.cybemex.gizmoguard.api.GPAPS.AccountCalls;
import com.cybemex.gizmopal.R;
import com.norveno.shared.interactBoxes.GenericMessageBox;
import com.norveno.shared.session.GizmoToken;
import java.net.HttpURLConnection;

/**
 * Asks the server to text a verification code to the phone number being verified.
 */
public final class RequestSmsCodeTask implements AsyncWork {
    public final Activity activity;
    public final PhoneNumber phoneNumber;
    /**
     * Set only in doInBackground once a request is sent, so it is non-null whenever onPostExecute
     * gets false.
     */
    public ApiResult2<Object> result;

    public RequestSmsCodeTask(Activity activity, PhoneNumber phoneNumber) {
        this.activity = activity;
        this.phoneNumber = phoneNumber;
    }

    @Override
    public Object doInBackground() {
        GizmoToken token = TokenSessionManager.getAccessToken();
        // no request without a session: onResult shows the session-expired dialog
        if (token == null) {
            return null;
        }
        result = AccountCalls.verifyPhoneNumberRequestBySms(token, phoneNumber.getDigits());
        // Boxed so that false (request failed) differs from null (no session).
        return result.isSuccess();
    }

    @Override
    public void onPostExecute(Object success) {
        if (success == null) {
            TokenSessionManager.showSessionExpiredDialog(activity);
        } else if ((Boolean) success) {
            Logger2.info("a verification code is sent by SMS");
            AppToast toast = AppToast.create(activity, ToastStyle.Yellow);
            toast.messageResId = R.string.confirm_mdm_new_code_sent_by_sms;
            toast.show();
        } else if (result.matchStatus(HttpURLConnection.HTTP_CONFLICT)) {
            Logger2.warn("MDN is already verified and cannot be verified again!");
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        } else if (result.matchStatus(429)) {
            GenericMessageBox box = new GenericMessageBox(activity);
            box.setTitleTextRes(R.string.warm_verification_user_mdn_wait_title);
            box.setMessageTextRes(R.string.warm_verification_user_mdn_wait_msg);
            box.setPrimaryButtonText(R.string.warm_verification_user_mdn_button);
            box.show();
        } else {
            // Any other failure status gets the generic failure dialog built from result.
            FailureDialogs.createFailureDialog(activity, result).show();
        }
    }
}
