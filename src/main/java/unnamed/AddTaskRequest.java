package unnamed;

import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.api.GPALS.GPALSResponse;
import com.cybemex.gizmoguard.api.GPALS.GPALS_ApiSingleResponseBody;
import com.cybemex.gizmoguard.api.GPALS.GPALS_LIB;
import com.cybemex.gizmoguard.db.entity.device.DeviceData;

/**
 * Adds a new to-do of the to-do form to the server off the main thread, stores it with the id the
 * server gave it, and reports to the callback. The schedule summary is the first due date the form
 * worked out.
 */
public final class AddTaskRequest implements AsyncWork {
    public final DeviceData deviceData;
    public final DeviceTaskEntity task;
    public final String scheduleSummary;
    public final ErrorDialogHandler callback;
    public GPALSResponse<GPALS_ApiSingleResponseBody.AddOrUpdateTask> response;

    public AddTaskRequest(DeviceData deviceData, DeviceTaskEntity task, String scheduleSummary, ErrorDialogHandler callback) {
        this.deviceData = deviceData;
        this.task = task;
        this.scheduleSummary = scheduleSummary;
        this.callback = callback;
    }

    @Override
    public final Object doInBackground() {
        response = GPALS_LIB.GPALS_LIB_AddTask(deviceData, task);
        if (response.isSuccess()) {
            // The local row is written only once the server holds the to-do, under its server id.
            if (response.successPayload != null && response.successPayload.getResponseData() != null) {
                task.serverId = response.successPayload.getResponseData().getTodoId();
            }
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
