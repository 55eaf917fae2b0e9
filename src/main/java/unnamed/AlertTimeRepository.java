/*
 * Deletes the alerts shown on a kid's alerts card. Each delete runs inside a progress dialog from
 * CommonUtils: it renews the GPALS token, asks the watch's server to remove the alert, and only
 * then removes the local row. A failure travels as a Throwable from doInBackground to
 * onPostExecute, where an ErrorObserver receives it. failureBox turns a non-null failure into the
 * can't-reach-the-watch dialog. removeAlarm chooses between the time-range path and the time-alert
 * path, which goes through DeviceTaskCallback.
 */
package unnamed;

import android.content.Context;

import androidx.core.util.Pair;

import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.api.GPALS.GPALSResponse;
import com.cybemex.gizmoguard.api.GPALS.GPALS_ApiSingleResponseBody;
import com.cybemex.gizmoguard.api.GPALS.GPALS_LIB;
import com.cybemex.gizmoguard.flow.authentication.GizmoSimpleToken;
import com.cybemex.gizmoguard.db.entity.device.DeviceData;
import com.cybemex.gizmoguard.db.entity.device.LocationAlertEntity;
import com.cybemex.gizmoguard.db.entity.device.TimeAlertEntity;
import com.cybemex.gizmoguard.helpers.exceptions.ServerException;
import com.cybemex.gizmopal.R;

/**
 * The kid's alerts card's helper over the alert times, made for the card's context.
 */
public final class AlertTimeRepository {
    /**
     * The card's context, which hosts both the progress dialog and the failure dialog.
     */
    public final Context context;

    public AlertTimeRepository(Context context) {
        this.context = context;
    }

    /**
     * Deletes a tracking period on the watch's server, then locally. The callback is told null on
     * success, or the failure.
     */
    public final void deleteGeoFence(String deviceId, Long trackingId, ErrorObserver callback) {
        // Despite the method's name, the server call and the local delete both work on a
        // time-range locate keyed by device id and tracking id.
        CommonUtils.showProgressDialogAndRun(context, R.string.delete_tracking_period_title, 0, new AsyncWork<Throwable>() {
            @Override
            public Throwable doInBackground() {
                // A failed token renewal is returned as the error before any server call, so
                // nothing is deleted on either side.
                Pair<GizmoSimpleToken, Throwable> renewGpalsToken = TokenSessionManager.renewGpalsToken();
                if (renewGpalsToken.second != null) {
                    return renewGpalsToken.second;
                }
                DeviceData device = GizmoApp.getRepository().getDeviceById(deviceId);
                GPALSResponse<GPALS_ApiSingleResponseBody> response = GPALS_LIB.deleteTimeRangeLocate(deviceId, device.getDevice().getMdn(), trackingId, renewGpalsToken.first);
                if (!response.isSuccess()) {
                    Throwable systemException = response.systemException;
                    // A transport failure keeps its own exception; a server refusal that has none
                    // is wrapped in a ServerException carrying the server's error message.
                    return systemException != null ? systemException : new ServerException(response.getErrorMessage());
                }
                // The local row is removed only after the server confirmed, so a failed delete
                // leaves the alert listed on the card.
                GizmoApp.getRepository().database.devicesDao().deleteTimeRangeLocate(deviceId, trackingId);
                return null;
            }

            @Override
            public void onPostExecute(Throwable error) {
                // Receives null after a successful delete, so an observer must treat null as
                // success.
                callback.onError(error);
            }
        });
    }

    /**
     * Deletes one alert of the card: a time-range locate, or a time alert (a scheduled locate) on
     * the watch's server, then locally. A failure shows that the watch can't be reached.
     */
    public final void removeAlarm(Long serverId, String deviceId, boolean isRange) {
        // The device, and below it the time alert, are read on the calling thread before the
        // progress dialog starts.
        DeviceData device = GizmoApp.getRepository().getDeviceById(deviceId);
        if (isRange) {
            deleteGeoFence(deviceId, serverId, failureBox(device));
            return;
        }
        TimeAlertEntity alert = device.getTimeAlertByServerId(serverId);
        // The time alert's index on the device goes along with its server id; failures reach the
        // same dialog through the method reference to failureBox's onError.
        CommonUtils.showProgressDialogAndRun(context, 0, 0, new DeviceTaskCallback(device, serverId, alert.getDeviceIndex(), failureBox(device)::onError));
    }

    /** Deletes a location alert (geofence) on the watch's server, then locally. */
    public final void removeLocationAlarm(Long serverId, String deviceId) {
        DeviceData device = GizmoApp.getRepository().getDeviceById(deviceId);
        LocationAlertEntity alert = device.getLocationAlertByServerId(serverId);
        ErrorObserver callback = failureBox(device);
        CommonUtils.showProgressDialogAndRun(context, 0, 0, new AsyncWork<Throwable>() {
            @Override
            public Throwable doInBackground() {
                Pair<GizmoSimpleToken, Throwable> renewGpalsToken = TokenSessionManager.renewGpalsToken();
                if (renewGpalsToken.second != null) {
                    return renewGpalsToken.second;
                }
                // Same order as the time-range delete: the server first, then the local location
                // alert row keyed by device id and server id.
                GPALSResponse<GPALS_ApiSingleResponseBody> response = GPALS_LIB.deleteGeoFence(device.getDevice(), alert, renewGpalsToken.first);
                if (!response.isSuccess()) {
                    Throwable systemException = response.systemException;
                    return systemException != null ? systemException : new ServerException(response.getErrorMessage());
                }
                GizmoApp.getRepository().database.devicesDao().deleteLocationAlert(deviceId, serverId);
                return null;
            }

            @Override
            public void onPostExecute(Throwable error) {
                callback.onError(error);
            }
        });
    }

    /** Shows that the watch can't be reached when a delete failed. */
    public final ErrorObserver failureBox(DeviceData device) {
        return new ErrorObserver(context) {
            @Override
            public void onError(Throwable error) {
                // Null means the delete succeeded, so the dialog appears only for a real failure.
                if (error != null) {
                    CommonDialogs.cantReachGizmoDialog(context, device).show();
                }
            }
        };
    }
}
