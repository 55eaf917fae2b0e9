package unnamed;

import android.content.Context;

/**
 * Written for this build from its one caller, DialogResetPassword: sets a new password for the
 * signed-in account (TokenSessionManager.ResetPasswordTask, the call the sign-in's temporary
 * password step makes) behind a progress dialog, and reports to a Callback on the main thread.
 */
public final class AuthHelper {

    /** The outcome of a request: onSuccess, or onError, which shows the failure's message. */
    public abstract static class Callback<T> {
        public final Context context;

        public Callback(Context context) {
            this.context = context;
        }

        public void onError(ApiResult2<?> response) {
            FailureDialogs.createFailureDialog(context, response).show();
        }

        public abstract void onSuccess(T response);
    }

    public static void resetPassword(Context context, String accountId, String password, Callback<Void> callback) {
        CommonUtils.showProgressDialogAndRun(context, 0, 0, new AsyncWork<ApiResult2<?>>() {
            @Override
            public ApiResult2<?> doInBackground() {
                return new TokenSessionManager.ResetPasswordTask(accountId, password).call();
            }

            @Override
            public void onPostExecute(ApiResult2<?> result) {
                if (result.isSuccess()) {
                    callback.onSuccess(null);
                } else {
                    callback.onError(result);
                }
            }
        });
    }
}
