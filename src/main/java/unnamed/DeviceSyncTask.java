package unnamed;

import android.content.Context;

import androidx.annotation.Nullable;

import com.norveno.shared.interactBoxes.GenericMessageBox;
import com.cybemex.gizmoguard.helpers.exceptions.AuthenticationException;

/**
 * A callback to handle errors and authentication failures related to service operations.
 *
 */
public final class DeviceSyncTask implements AsyncWork<Void>{
    public Throwable error;
    public final Context context;

    public final ErrorConsumer syncResult;
    public DeviceSyncTask(ErrorConsumer res, Context c) {
        syncResult = res;
        context = c;
        error = null;
    }
    @Nullable
    @Override
    public final Void doInBackground() {
        // A null result means the sync succeeded; onPostExecute branches on the stored error.
        error = DeviceSync.runAsyncSync(true);
        return null;
    }

    @Override
    public final void onPostExecute(Void ans) {
        // With an ErrorConsumer, follow-up work is handed to async tasks; without one, the user is
        // shown a dialog directly.
        if (error != null) { // error has occurred
            // Authentication failures end in the session-expired path; every other error is
            // treated as a temporary service failure.
            if (error instanceof AuthenticationException) {
                if (syncResult != null) {
                    AppUtils.executeAsync(new TaskRunnable7(6, this, syncResult));
                } else {
                    TokenSessionManager.showSessionExpiredDialog(context);
                }
            } else {
                if (syncResult != null) {
                    AppUtils.executeAsync(new TaskRunnable7(6, this, syncResult));
                } else {
                    Logger2.error(error, "resumeDataAsync: ");
                    GenericMessageBox messageBox = new GenericMessageBox(context);
                    messageBox.setTitleText("Service Error");
                    String message = "Service is temporarily not available. Please try again in a few minutes.";
                    messageBox.messageFormat = message;
                    messageBox.primaryButtonTextRes = StringIds.ok;
                    messageBox.primaryButtonArgs = null;
                    messageBox.show();
                }
            }
        } else { // no Error
            // On success with no ErrorConsumer there is nothing to do.
            if (syncResult != null) {
                AppUtils.executeAsync(new DispatchRunnable7(syncResult, 22));
            }
        }

    }

}
