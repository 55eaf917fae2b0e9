/*
 * Runs an ExitChatGroupTask for one id in the background and reports the outcome to an
 * ExitGroupCallback. doInBackground stores the result in a field that onPostExecute then reads, so
 * onPostExecute must run after doInBackground has finished.
 */
package unnamed;

import com.cybemex.gizmoguard.helpers.exceptions.AuthenticationException;

public final class LeaveChatGroupTask implements AsyncWork {
    public final ExitGroupCallback callback;
    public ExitChatGroupTask.ExitResult result;
    public final long requestId;

    public LeaveChatGroupTask(long requestId, ExitGroupCallback callback) {
        this.requestId = requestId;
        this.callback = callback;
    }

    @Override
    public final Object doInBackground() {
        // The return value is null because the result is carried in the field instead.
        this.result = (ExitChatGroupTask.ExitResult) new ExitChatGroupTask(this.requestId).call();
        return null;
    }

    @Override
    public final void onPostExecute(Object value) {
        ExitChatGroupTask.ExitResult exitResult = this.result;
        // Authentication failure is checked first and takes precedence over any success flag.
        boolean authFailed = exitResult.response.systemException instanceof AuthenticationException;
        ExitGroupCallback groupCallback = this.callback;
        if (authFailed) {
            groupCallback.onAuthenticationFailed();
            return;
        }
        // Success needs both isSuccess and a non-null payload, so a successful response with a
        // null payload is reported through onFailure.
        if (exitResult.response.isSuccess() && this.result.response.successPayload != null) {
            groupCallback.onSuccess(null);
            return;
        }
        ExitChatGroupTask.ExitResult failedResult = this.result;
        groupCallback.onFailure(failedResult.response);
    }
}
