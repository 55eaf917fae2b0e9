package unnamed;

import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.api.GPALS.GPALSResponse;
import com.cybemex.gizmoguard.api.GPALS.GPALS_ApiSingleResponseBody;
import com.cybemex.gizmoguard.api.GPALS.GPALS_LIB;
import com.cybemex.gizmoguard.db.entity.device.DeviceData;

/**
 * Sends an edited to-do of the to-do form to the device (VC family) and the server off the main
 * thread, stores it once both took it, and reports to the callback. The schedule summary is the
 * first due date the form worked out; the device command uses it when the to-do has no one-time
 * date.
 */
public final class UpdateTaskRequest implements AsyncWork {
    public final DeviceData deviceData;
    public final DeviceTaskEntity task;
    public final String scheduleSummary;
    public final ErrorDialogHandler callback;
    public GPALSResponse<GPALS_ApiSingleResponseBody.AddOrUpdateTask> response;

    public UpdateTaskRequest(DeviceData deviceData, DeviceTaskEntity task, String scheduleSummary, ErrorDialogHandler callback) {
        this.deviceData = deviceData;
        this.task = task;
        this.scheduleSummary = scheduleSummary;
        this.callback = callback;
    }

    @Override
    public final Object doInBackground() {
        response = GPALS_LIB.GPALS_LIB_UpdateTask(scheduleSummary, deviceData, task);
        if (response.isSuccess()) {
            GizmoApp.getRepository().database.devicesDao().insertOrUpdateTask(task);
        }
        return Boolean.valueOf(response.isSuccess());
    }

    @Override
    public final void onPostExecute(Object result) {
        if ((Boolean) result) {
            callback.onSuccess(null);
        } else {
            callback.onError(response);
        }
    }
}
