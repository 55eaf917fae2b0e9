/*
 * Checks a value and an email through the user verification endpoint on a background thread, then
 * reports the result. doInBackground makes the blocking call, saves the outcome in result and
 * returns its success as a Boolean. onPostExecute takes that Boolean and posts a "Valid" or
 * "Invalid" analytics event. It then either calls onSuccess or logs the stored error, reshows the
 * dialog with an error on check_code and calls onFailure2. onPostExecute relies on result having
 * been set by doInBackground first.
 */
package unnamed;

import android.content.Context;
import android.widget.TextView;

import androidx.activity.ComponentDialog;

import com.norveno.shared.session.GizmoToken;
import com.cybemex.gizmoguard.api.GPAPS.ApiRequestBody;
import com.cybemex.gizmoguard.api.GPAPS.GpapsTokenApi;
import com.cybemex.gizmopal.R;

import java.io.IOException;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public final class VerifyEmailTask implements AsyncWork {

    public final ComponentDialog dialog;
    public final Context context;

    public final TrimmedString contextHolder;
    public final String email;
    public final LoadCallback callback;
    public ApiResult2 result;

    public VerifyEmailTask(TrimmedString contextHolder, String email, LoadCallback callback, ComponentDialog dialog, Context context) {
        this.contextHolder = contextHolder;
        this.email = email;
        this.callback = callback;
        this.dialog = dialog;
        this.context = context;
    }

    @Override
    public Object doInBackground() {
        // The first argument of the request is the string form of contextHolder.
        ApiRequestBody.UserVerificationRequest request = new ApiRequestBody.UserVerificationRequest(contextHolder.toString(), email);
        GizmoToken token = TokenSessionManager.getAccessToken();
        // With no access token, an empty bearer is sent and the call is still made.
        String bearer = token != null ? NetworkClientHelper.formatAuthorizationBearer(token) : "";

        final Call call = GpapsTokenApi.getInstance().api.rest_usersVerification(bearer, request);
        ApiResult3 result2;
        try {
            // Retrofit's execute blocks until the response arrives, so this must run off the main
            // thread. Only IOException is caught here.
            Response resp = call.execute();
            result2 = new ApiResult3<>(call, resp);
        }catch (IOException ioEx) {
            result2 = new ApiResult3<>(call, ioEx);
        }

        Exception e = result2.error;
        if (e != null) {
            Logger2.logException(e, "verifyYourEMail:");
            // The result is kept in a field so that onPostExecute can log its error on failure.
            result = new ApiResult2(e);

        } else {
            result = new ApiResult2<>(result2);
            Logger2.log("verifyYourEMail: " + result);
        }
        // This Boolean is the value that onPostExecute receives.
        return result.isSuccess();

    }


    @Override
    public void onPostExecute(Object aBoolean) {

        boolean isValid = (Boolean) aBoolean;

        AnalyticsEvent event = new VerificationResultEvent();
        event.name = "COPPA Code Submitted";
        event.internal = true;

        HashMap<String, String> extras = new HashMap<>();
        extras.put("Consent Code Status", isValid ? "Valid" : "Invalid");
        event.extras = extras;

        AnalyticsHelper.postAnalyticsTask(event);

        if (isValid) {
            callback.onSuccess();
        } else {
            Logger2.logError(result.errorToString());
            // The field is found through the dialog's window, and the dialog is shown again so the
            // error appears next to the field, which then gets focus.
            TextView editText = dialog.getWindow().findViewById(R.id.check_code);
            dialog.show();
            editText.setError(context.getString(R.string.email_check_invalid_code));
            editText.requestFocus();
            callback.onFailure2();
        }

    }
}
