/*
 * Background work that creates or updates a scheduled-locate alert for a device on the server and,
 * on success, stores the alert locally. doInBackground renews the token, then adds the alert if it
 * has no server id or updates it otherwise. insertAlert saves the alert and, for VC100 devices,
 * also schedules ScheduledLocateJob. The resulting Throwable, or null, goes to the ErrorObserver
 * in onPostExecute.
 */
package unnamed;

import androidx.core.util.Pair;

import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.api.GPALS.GPALSResponse;
import com.cybemex.gizmoguard.api.GPALS.GPALS_ApiSingleResponseBody;
import com.cybemex.gizmoguard.api.GPALS.GPALS_LIB;
import com.cybemex.gizmoguard.db.entity.device.DeviceEntity;
import com.cybemex.gizmoguard.db.entity.device.TimeAlertEntity;
import com.cybemex.gizmoguard.db.task.DeviceTask;
import com.cybemex.gizmoguard.flow.authentication.GizmoSimpleToken;
import com.cybemex.gizmoguard.flow.main.ScheduledLocateJob;
import com.cybemex.gizmoguard.helpers.exceptions.ServerException;

public final class ScheduledLocateTask implements AsyncWork {
    public final TimeAlertEntity alert;
    public final ErrorObserver callback;
    public final DeviceEntity device;

    public ScheduledLocateTask(TimeAlertEntity timeAlertEntity, DeviceEntity deviceEntity, ErrorObserver errorObserver) {
        this.alert = timeAlertEntity;
        this.device = deviceEntity;
        this.callback = errorObserver;
    }

    public final void insertAlert() {
        // Runs the insert task synchronously on the calling thread, which is the background thread
        // when called from doInBackground.
        new DeviceTask.AlertInsertTask(GizmoApp.getRepository().database.devicesDao(), this.alert).run();
        if (this.device.getDeviceSpec().belongsTo(DeviceModel.VC100)) {
            ScheduledLocateJob.schedule();
        }
    }

    @Override
    public final void onPostExecute(Object obj) {
        // A null result, meaning success, is also passed to onError.
        this.callback.onError((Throwable) obj);
    }

    @Override
    public final Object doInBackground() {
        GPALSResponse addScheduledLocate;
        Pair<GizmoSimpleToken, Throwable> renewGpalsToken = TokenSessionManager.renewGpalsToken();
        GizmoSimpleToken gizmoToken = renewGpalsToken.first;
        Throwable error = renewGpalsToken.second;
        // A renewal error is returned before any server call is made.
        if (error != null) {
            return error;
        }
        // No server id means the alert is new: it is added, and the id the server returns is
        // stored on the alert before the local save.
        if (this.alert.getServerId() == null) {
            addScheduledLocate = GPALS_LIB.addScheduledLocate(this.device, this.alert);
            // An add that succeeds with no payload saves nothing locally, yet the method still
            // returns null below.
            if (addScheduledLocate.isSuccess() && addScheduledLocate.successPayload != null) {
                this.alert.setServerId(((GPALS_ApiSingleResponseBody.AddScheduledLocate) addScheduledLocate.successPayload).getResponseData().getScheduledLocateId());
                insertAlert();
            }
        } else {
            addScheduledLocate = GPALS_LIB.updateScheduledLocate(this.device, this.alert);
            if (addScheduledLocate.isSuccess()) {
                insertAlert();
            }
        }
        // A failure reports the system exception if there is one; otherwise it reports a
        // ServerException carrying the response's error message.
        if (!addScheduledLocate.isSuccess()) {
            Throwable systemException = addScheduledLocate.systemException;
            if (systemException == null) {
                addScheduledLocate.httpStatus();
                systemException = new ServerException(addScheduledLocate.getErrorMessage());
            }
            return systemException;
        }
        return null;
    }
}
