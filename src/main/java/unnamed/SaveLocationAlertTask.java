/*
 * Adds or updates one location alert on the server and, only after the server accepts it, writes
 * it to the local devices table. The work runs in two steps: doInBackground does the network and
 * database work and returns its outcome, then onPostExecute hands that outcome to the callback.
 * doInBackground changes the alert itself by giving it its new server id.
 */
package unnamed;

import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.api.GPALS.GPALSResponse;
import com.cybemex.gizmoguard.api.GPALS.GPALS_LIB;
import com.cybemex.gizmoguard.db.entity.device.DeviceEntity;
import com.cybemex.gizmoguard.db.entity.device.LocationAlertEntity;
import com.cybemex.gizmoguard.helpers.exceptions.ServerException;

/**
 * Saves a location alert (geofence) on the server, then stores it locally. The callback is told
 * null on success, or the failure.
 */
public final class SaveLocationAlertTask implements AsyncWork<Throwable> {
    public final LocationAlertEntity alert;
    public final DeviceEntity device;
    public final ErrorObserver callback;

    public SaveLocationAlertTask(LocationAlertEntity alert, DeviceEntity device, ErrorObserver callback) {
        this.alert = alert;
        this.device = device;
        this.callback = callback;
    }

    /** An alert without a server id is added; otherwise the existing one is updated. */
    @Override
    public final Throwable doInBackground() {
        GPALSResponse<?> response;
        if (alert.getServerId() == null) {
            // The new id is copied onto the alert only when the add succeeds and carries a
            // payload. That lets the local row keep the server id, so the next save of this alert
            // takes the update branch.
            GPALSResponse<com.cybemex.gizmoguard.api.GPALS.GPALS_ApiSingleResponseBody.AddGeoFence> added = GPALS_LIB.addGeoFence(device, alert);
            if (added.isSuccess() && added.successPayload != null) {
                alert.setServerId(added.successPayload.getResponseData().getGeoFenceId());
            }
            response = added;
        } else {
            response = GPALS_LIB.updateGeoFence(device, alert);
        }
        if (!response.isSuccess()) {
            Throwable systemException = response.systemException;
            // A system exception from the call is preferred. If there is none, the server's error
            // message is wrapped in a ServerException.
            return systemException != null ? systemException : new ServerException(response.getErrorMessage());
        }
        // This line is reached only on success, so a failed save leaves the local table untouched.
        GizmoApp.getRepository().database.devicesDao().insertOrUpdateLocationAlert(alert);
        return null;
    }

    @Override
    public final void onPostExecute(Throwable error) {
        callback.onError(error);
    }
}
