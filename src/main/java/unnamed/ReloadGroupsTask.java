package unnamed;

import com.cybemex.gizmoguard.helpers.exceptions.AuthenticationException;

/**
 * Reloads every chat group from the server into the local store (ChatGroupSyncCommand) and reports
 * the groups, or the failure, to the callback.
 */
public final class ReloadGroupsTask implements AsyncWork {
    public final ErrorDialogHandler callback;
    public ChatGroupSyncCommand.ChatGroupSyncResult result;

    public ReloadGroupsTask(ErrorDialogHandler callback) {
        this.callback = callback;
    }

    @Override
    public final Object doInBackground() {
        result = new ChatGroupSyncCommand().call();
        return null;
    }

    @Override
    public final void onPostExecute(Object unused) {
        if (result.result.systemException instanceof AuthenticationException) {
            callback.onLoading();
        } else if (result.result.isSuccess() && result.groups != null) {
            callback.onSuccess(result.groups);
        } else {
            callback.onError(result.result);
        }
    }
}
