package unnamed;

import android.app.Activity;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatDialog;

import com.norveno.shared.session.GizmoToken;
import com.cybemex.gizmoguard.api.GPAPS.ApiRequestBody.ResendVerificationRequest;
import com.cybemex.gizmoguard.api.GPAPS.GpapsTokenApi;
import com.cybemex.gizmopal.R;

/**
 * Asks the account holder for a parental consent by e-mail, as the COPPA consent screen does: a
 * code for the named consent is sent to the account's e-mail, and the code typed into the dialog
 * is checked; a valid code ends in the callback's onSuccess, an invalid one reopens the dialog.
 */
public final class ConsentChecker {

    public static void checkConsent(SessionManager session, LoadCallback callback, Activity activity, String consent) {
        // The activity is null once the fragment that asked is detached: nothing to show then.
        if (activity == null) {
            return;
        }
        String email = session.getEmail().toString();
        AppUtils.executeAsync(() -> sendCode(email, consent));
        AppCompatDialog dialog = new AppCompatDialog(activity);
        dialog.setContentView(R.layout.auth_coppa_consent_code);
        dialog.show();
        dialog.findViewById(R.id.auth_coppa_consent_code_ok).setOnClickListener(v -> {
            EditText code = dialog.findViewById(R.id.check_code);
            dialog.hide();
            CommonUtils.runAsyncTask(new VerifyEmailTask(new TrimmedString(code.getText().toString()), email,
                    callback, dialog, activity));
        });
    }

    /** Sends the code for the consent to the e-mail; runs in the background. */
    public static void sendCode(String email, String consent) {
        GizmoToken token = TokenSessionManager.getAccessToken();
        // With no current token, the request is still sent, with an empty authorization.
        String authorization = token != null ? NetworkClientHelper.formatAuthorizationBearer(token) : "";
        ApiResult3 result = GpapsTokenApi.getInstance().resendVerification(authorization,
                new ResendVerificationRequest(email, consent));
        if (result.error != null) {
            Logger2.error(result.error, "consent code (" + consent + "):");
        } else {
            Logger2.debug("consent code (" + consent + "): " + new ApiResult2(result));
        }
    }
}
