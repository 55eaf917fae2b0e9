package unnamed;

import androidx.core.util.Pair;

import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.api.GPALS.GPALSResponse;
import com.cybemex.gizmoguard.api.GPALS.GPALS_ApiSingleResponseBody;
import com.cybemex.gizmoguard.api.GPALS.GPALS_LIB;
import com.cybemex.gizmoguard.flow.authentication.GizmoSimpleToken;
import com.cybemex.gizmoguard.db.entity.device.TimeRangeLocateEntity;
import com.cybemex.gizmoguard.helpers.exceptions.ServerException;

/**
 * Saves a time range alert on the watch's server, then stores it locally. The callback is told
 * null on success, or the failure.
 */
public final class SaveTimeRangeAlertTask implements AsyncWork<Throwable> {
    public final TimeRangeLocateEntity alert;
    public final PhoneNumber mdn;
    public final ErrorObserver callback;

    public SaveTimeRangeAlertTask(TimeRangeLocateEntity alert, PhoneNumber mdn, ErrorObserver callback) {
        this.alert = alert;
        this.mdn = mdn;
        this.callback = callback;
    }

    /** An alert without a tracking id (null or 0, as a new one carries) is created; otherwise the existing one is updated. */
    @Override
    public final Throwable doInBackground() {
        Pair<GizmoSimpleToken, Throwable> renewGpalsToken = TokenSessionManager.renewGpalsToken();
        if (renewGpalsToken.second != null) {
            return renewGpalsToken.second;
        }
        GizmoSimpleToken token = renewGpalsToken.first;
        GPALSResponse<GPALS_ApiSingleResponseBody.AddTimeRangeLocate> response;
        if (alert.getTrackingId() == null || alert.getTrackingId() == 0L) {
            response = GPALS_LIB.addTimeRangeLocate(mdn, token, alert);
            if (response.isSuccess() && response.successPayload != null) {
                alert.setTrackingId(response.successPayload.getResponseData().getTrackingId());
            }
        } else {
            response = GPALS_LIB.updateTimeRangeLocate(mdn, token, alert);
        }
        if (!response.isSuccess()) {
            Throwable systemException = response.systemException;
            return systemException != null ? systemException : new ServerException(response.getErrorMessage());
        }
        GizmoApp.getRepository().database.devicesDao().insertOrUpdateTimeRange(alert);
        return null;
    }

    @Override
    public final void onPostExecute(Throwable error) {
        callback.onError(error);
    }
}
