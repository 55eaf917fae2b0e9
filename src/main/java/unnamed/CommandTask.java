/*
 * Keeps the user name and new password for a reset request, stores the background result in
 * response, and maps it to one of three callback methods once the work finishes.
 */
package unnamed;

import com.cybemex.gizmoguard.helpers.exceptions.AuthenticationException;
import java.net.HttpURLConnection;

/**
 * Runs the password reset off the main thread and keeps its result for onPostExecute.
 */
public final class CommandTask implements AsyncWork {
    public final String userName;
    public final String newPassword;
    public final PasswordChangeCallback callback;
    public ApiResult2<?> response = null;

    public CommandTask(String userName, String newPassword, PasswordChangeCallback forgotPassWordCallback) {
        this.userName = userName;
        this.newPassword = newPassword;
        this.callback = forgotPassWordCallback;
    }

    @Override
    public final void onPostExecute(Object obj) {
        Void voidR = (Void) obj;
        ApiResult2 apiResult = this.response;
        PasswordChangeCallback forgotPassWordCallback = this.callback;
        // A missing result or an AuthenticationException leads to onLoading rather than onError.
        if (apiResult == null || (apiResult.systemException instanceof AuthenticationException)) {
            forgotPassWordCallback.onLoading();
        } else if (apiResult.matchStatus(HttpURLConnection.HTTP_OK)) {
            forgotPassWordCallback.onSuccess(null);
        } else {
            forgotPassWordCallback.onError(this.response);
        }
    }

    @Override
    public final Object doInBackground() {
        // response is written here and read in onPostExecute, so this must complete before that
        // callback runs.
        this.response = new TokenSessionManager.ResetPasswordTask(this.userName, this.newPassword).processCommand();
        return null;
    }
}
