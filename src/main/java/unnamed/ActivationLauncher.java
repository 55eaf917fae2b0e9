package unnamed;

import android.app.Activity;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatDialog;

import com.cybemex.gizmoguard.api.GPAPS.ApiRequestBody.ResendVerificationRequest;
import com.cybemex.gizmoguard.api.GPAPS.GpapsTokenApi;
import com.cybemex.gizmopal.R;

/**
 * Activates an account whose e-mail is not verified yet: a code is sent to the e-mail, and a dialog
 * asks for it. VerifyEmailTask checks the typed code and tells the callback; a wrong code reopens
 * the dialog with an error.
 */
public final class ActivationLauncher {

    public static void tryStartActivationActivity(TrimmedString email, LoadCallback callback, Activity activity, String consent) {
        AppUtils.executeAsync(() -> {
            // No session exists before the sign-in, so the request goes without authorization.
            ApiResult3 result = GpapsTokenApi.getInstance().resendVerification("", new ResendVerificationRequest(email.toString(), consent));
            if (result.error != null) {
                Logger2.error(result.error, "resendEMailCode:");
            } else {
                Logger2.debug("resendEMailCode: " + new ApiResult2(result));
            }
        });

        AppCompatDialog dialog = new AppCompatDialog(activity);
        dialog.setContentView(R.layout.auth_coppa_consent_code);
        dialog.show();
        dialog.findViewById(R.id.auth_coppa_consent_code_ok).setOnClickListener(v -> {
            EditText code = dialog.findViewById(R.id.check_code);
            dialog.hide();
            CommonUtils.runAsyncTask(new VerifyEmailTask(new TrimmedString(code.getText().toString()), email.toString(),
                    callback, dialog, activity));
        });
    }
}
