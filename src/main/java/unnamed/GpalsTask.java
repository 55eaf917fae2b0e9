/*
 * Marks a chat group read for an owner and target id off the main thread, then reports the outcome
 * to a ChatGroupRemoveFlow. doInBackground stores the command's result in response, and
 * onPostExecute reads it, so onPostExecute must run only after doInBackground has finished.
 */
package unnamed;

import com.cybemex.gizmoguard.helpers.exceptions.AuthenticationException;

public final class GpalsTask implements AsyncWork {
    public final long ownerId;
    public final long targetId;
    public final ChatGroupRemoveFlow callback;
    public MarkChatGroupReadCommand.Result response;

    public GpalsTask(long ownerId, long targetId, ChatGroupRemoveFlow callback) {
        this.ownerId = ownerId;
        this.targetId = targetId;
        this.callback = callback;
    }

    @Override
    public final Object doInBackground() {
        this.response = (MarkChatGroupReadCommand.Result)(new MarkChatGroupReadCommand(this.ownerId, this.targetId)).call();
        return null;
    }

    @Override
    public final void onPostExecute(Object result) {
        boolean authFailed;
        // An authentication exception wins over everything else. Success needs both the success
        // flag and a non-null payload. Any other outcome hands the whole response to onFailure.
        if (this.response.response.systemException instanceof AuthenticationException) {
            authFailed = true;
        } else {
            authFailed = false;
        }

        if (authFailed) {
            this.callback.onAuthenticationFailed();
        } else if (this.response.response.isSuccess() && this.response.response.successPayload != null) {
            this.callback.onSuccess(null);
        } else {
            this.callback.onFailure(this.response.response);
        }

    }
}
