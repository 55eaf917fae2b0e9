/*
 * Runs a SendMessageCommand in the background and keeps its result in a field. On post-execution
 * it routes the response to the ErrorDialogHandler: authentication failures go to onLoading,
 * successes with a payload to onSuccess(true), and everything else to onError. doInBackground
 * always returns null, so the outcome travels only through the result field.
 */
package unnamed;

import com.cybemex.gizmoguard.api.GPALS.GPALSNotificationResponse;
import com.cybemex.gizmoguard.helpers.exceptions.AuthenticationException;

public final class SendGroupMessageTask implements AsyncWork {
    public SendMessageCommand.CommandResult result;
    public final SendMessageCommand task;
    public final ErrorDialogHandler callback;

    public SendGroupMessageTask(SendMessageCommand sendMessageCommand, ErrorDialogHandler errorDialogHandler) {
        this.task = sendMessageCommand;
        this.callback = errorDialogHandler;
    }

    @Override
    public final void onPostExecute(Object obj) {
        // result is set only by doInBackground, so this must run after it has completed.
        GPALSNotificationResponse notificationResponse = this.result.response;
        ErrorDialogHandler errorDialogHandler = this.callback;
        if (notificationResponse.systemException instanceof AuthenticationException) {
            errorDialogHandler.onLoading();
            return;
        }
        // A successful response with a null successPayload is treated as an error and goes to
        // onError.
        if (notificationResponse.isSuccess() && this.result.response.successPayload != null) {
            errorDialogHandler.onSuccess(true);
            return;
        }
        errorDialogHandler.onError(this.result.response);
    }

    @Override
    public final Object doInBackground() {
        this.result = (SendMessageCommand.CommandResult) this.task.call();
        return null;
    }
}
