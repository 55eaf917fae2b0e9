/*
 * Confirms a phone number with the account API in doInBackground, then reports the outcome on the
 * activity. doInBackground returns null when there is no access token; otherwise it returns the
 * success flag and keeps the full response in result for onPostExecute. onPostExecute maps null to
 * the session-expired dialog and true to a Verified analytics event followed by finishing with
 * RESULT_OK. It maps false to an Invalid event plus a dialog chosen by the error status.
 */
package unnamed;

import android.app.Activity;

import androidx.annotation.Nullable;

import com.norveno.shared.interactBoxes.GenericMessageBox;
import com.norveno.shared.session.GizmoToken;
import com.cybemex.gizmoguard.api.GPAPS.AccountCalls;
import com.cybemex.gizmoguard.flow.authentication.VerifyUserMdnActivity;
import com.cybemex.gizmopal.R;

import java.net.HttpURLConnection;
import java.util.HashMap;

public final class VerifyMdnTask implements AsyncWork {
    public final String mdn;
    public final VerifyUserMdnActivity activity;
    /**
     * Written only in doInBackground and read in onPostExecute; it stays null only when no token
     * was found, which is also the only case that yields a null outcome.
     */
    public ApiResult2<Object> result;

    public VerifyMdnTask(VerifyUserMdnActivity activity, String mdn) {
        this.activity = activity;
        this.mdn = mdn;
    }

    @Nullable
    @Override
    public Object doInBackground() {
        GizmoToken accessToken = TokenSessionManager.getAccessToken();
        if (accessToken != null) {
            result = AccountCalls.verifyPhoneNumberConfirm(accessToken, mdn);
            return result.isSuccess();
        }
        return null;
    }

    @Override
    public void onPostExecute(@Nullable Object o) {
        Boolean verified = (Boolean) o;
        VerifyUserMdnActivity activity = this.activity;
        // null means doInBackground found no access token, so no call was made.
        if (verified != null) {
            if (verified) {
                VerificationResultEvent verifiedEvent = new VerificationResultEvent();
                verifiedEvent.name = "Mobile Number Status";
                verifiedEvent.internal = true;
                HashMap<String, String> verifiedExtras = new HashMap<>();
                verifiedExtras.put("Mobile Number Status", "Verified");
                verifiedEvent.extras = verifiedExtras;
                AnalyticsHelper.postAnalyticsTask(verifiedEvent);
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
            } else {
                new Exception(this.result.getErrorMessage(), this.result.systemException);
                MobileNumberInvalidEvent invalidEvent = new MobileNumberInvalidEvent();
                invalidEvent.name = "Mobile Number Status";
                invalidEvent.internal = true;
                HashMap<String, String> invalidExtras = new HashMap<>();
                invalidExtras.put("Mobile Number Status", "Invalid");
                invalidEvent.extras = invalidExtras;
                AnalyticsHelper.postAnalyticsTask(invalidEvent);
                String[] noArgs = new String[0];
                // A 409 conflict carrying code ERR-G1007 shows the dialog built from the
                // mdn-already-used strings.
                if (this.result.matchStatus(HttpURLConnection.HTTP_CONFLICT, "ERR-G1007", noArgs)) {
                    GenericMessageBox df = new GenericMessageBox(activity);
                    df.titleTextRes = R.string.confirmation_new_device_mdn_already_used__title;
                    df.titleArgs = null;
                    df.messageTextRes = R.string.confirmation_new_device_mdn_already_used__msg;
                    df.messageArgs = null;
                    df.primaryButtonTextRes = R.string.confirmation_new_device_mdn_already_used__actionBtn;
                    df.primaryButtonArgs = null;
                    df.show2();
                } else if (this.result.matchStatus(HttpURLConnection.HTTP_BAD_REQUEST)) {
                    if (activity.isPairing) {
                        GenericMessageBox df = new GenericMessageBox(activity);
                        df.cancelableOnTouchOutside = false;
                        df.titleTextRes = R.string.verif_mdm_for_pairing__title_dialog;
                        df.titleArgs = null;
                        df.messageTextRes = R.string.verif_mdm_for_pairing__message;
                        df.messageArgs = null;
                        df.setPrimaryButton(R.string.verif_mdm_for_pairing__actionBtn, new ActionCallback2(this, 5));
                        InteractBoxAction requestAction = new InteractBoxAction(this, 4);
                        df.tertiaryButtonTextRes = R.string.verif_mdm_for_pairing__requestBtn;
                        df.tertiaryAction = requestAction;
                        df.show2();
                    } else {
                        GenericMessageBox df = new GenericMessageBox(activity);
                        df.titleTextRes = R.string.msgBox_warning_title;
                        df.titleArgs = null;
                        df.messageFormat = this.result.getErrorMessage();
                        df.primaryButtonTextRes = 0;
                        df.primaryButtonArgs = null;
                        df.primaryAction = new ActionCallback2(this, 5);
                        df.show2();
                    }
                } else {
                    // Any other failure is logged and shown through the generic failure dialog,
                    // whose failure listener is a ContactCallbackAdapter bound to this task.
                    Logger2.logError(this.result.errorToString());
                    GenericMessageBox df = FailureDialogs.createFailureDialog(activity, this.result);
                    df.failureListener = new ContactCallbackAdapter(this);
                    df.show2();
                }
            }
        } else {
            TokenSessionManager.showSessionExpiredDialog(activity);
        }
    }
}
