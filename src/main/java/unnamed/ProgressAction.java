package unnamed;

import com.cybemex.gizmoguard.helpers.exceptions.AuthenticationException;

/**
 * Reloads the chat groups (ChatGroupSyncCommand stores them) behind a progress dialog and tells
 * the callback: the loaded groups on success, the failed response otherwise, and an
 * authentication failure through onLoading.
 */
public final class ProgressAction implements ResultCallback5 {
    public final ErrorDialogHandler callback;
    public ChatGroupSyncCommand.ChatGroupSyncResult syncResult;

    public ProgressAction(ErrorDialogHandler callback) {
        this.callback = callback;
    }

    @Override
    public Object doInBackground() {
        syncResult = new ChatGroupSyncCommand().processCommand();
        return syncResult.result.isSuccess();
    }

    @Override
    public void onPostExecute(Object result) {
        if ((Boolean) result) {
            callback.onSuccess(syncResult.groups);
        } else if (syncResult.result.systemException instanceof AuthenticationException) {
            callback.onLoading();
        } else {
            callback.onError(syncResult.result);
        }
    }
}
