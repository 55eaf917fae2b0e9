/*
 * Runs the group update in doInBackground and keeps its UpdateResult in the result field, then in
 * onPostExecute makes exactly one of three callback calls based on that result. Only
 * doInBackground writes result, so onPostExecute depends on it having run first.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;

import com.cybemex.gizmoguard.helpers.exceptions.AuthenticationException;

/**
 * Renames a chat group and changes its picture (UpdateChatGroupTask) off the main thread, then
 * reports to the callback.
 */
public final class GroupUpdateTask implements AsyncWork {
    public final long groupId;
    public final String groupName;
    @Nullable
    public final Bitmap groupPicture;
    public final ErrorDialogHandler callback;
    public UpdateChatGroupTask.UpdateResult result;

    public GroupUpdateTask(long groupId, String groupName, @Nullable Bitmap groupPicture, ErrorDialogHandler callback) {
        this.groupId = groupId;
        this.groupName = groupName;
        this.groupPicture = groupPicture;
        this.callback = callback;
    }

    @Override
    public final Object doInBackground() {
        // call() runs synchronously on the background thread, so result is set before this method
        // returns.
        result = (UpdateChatGroupTask.UpdateResult) new UpdateChatGroupTask(groupId, groupName, groupPicture).call();
        return null;
    }

    @Override
    public final void onPostExecute(Object unused) {
        // An AuthenticationException is checked first and routed to onLoading, not to onError.
        if (result.response.systemException instanceof AuthenticationException) {
            callback.onLoading();
        } else if (result.response.isSuccess() && result.response.successPayload != null) {
            callback.onSuccess(result.picture);
        } else {
            callback.onError(result.response);
        }
    }
}
