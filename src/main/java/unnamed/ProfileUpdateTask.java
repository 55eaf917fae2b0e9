package unnamed;

import androidx.core.util.Pair;

import com.cybemex.gizmoguard.api.GPALS.GPALS_LIB;
import com.cybemex.gizmoguard.api.GPAPS.AccountCalls;
import com.cybemex.gizmoguard.api.GPAPS.ApiResponseBody;

/**
 * Sends the profile update, then, when given, the contacts sync of the owned watches. The listener
 * is told the saved profile and the sync's failure (null when it went well or did not run) as a
 * pair, or the failed update.
 */
public final class ProfileUpdateTask implements AsyncWork<ApiResult2<ApiResponseBody.UserProfileResponse>> {
    public final AccountCalls.UpdateUserProfileTask updateTask;
    public final GPALS_LIB.forceContactsSynchronizationWT syncTask;
    public final ResultListener<Pair<ApiResponseBody.UserProfileResponse, Throwable>> listener;
    public Throwable syncError;

    public ProfileUpdateTask(AccountCalls.UpdateUserProfileTask updateTask, GPALS_LIB.forceContactsSynchronizationWT syncTask, ResultListener listener) {
        this.updateTask = updateTask;
        this.syncTask = syncTask;
        this.listener = listener;
    }

    @Override
    public final ApiResult2<ApiResponseBody.UserProfileResponse> doInBackground() {
        ApiResult2<ApiResponseBody.UserProfileResponse> result = updateTask.processCommand();
        // The watches are synced only once the profile is saved.
        if (result.isSuccess() && syncTask != null) {
            syncError = syncTask.processCommand();
        }
        return result;
    }

    @Override
    public final void onPostExecute(ApiResult2<ApiResponseBody.UserProfileResponse> result) {
        if (result.isSuccess()) {
            listener.onSuccess(new Pair<>(result.successPayload, syncError));
        } else {
            listener.onError(result);
        }
    }
}
