package unnamed;

import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.api.GPALS.GPALSResponse;
import com.cybemex.gizmoguard.api.GPALS.GPALS_ApiSingleResponseBody;
import com.cybemex.gizmoguard.api.GPALS.GPALS_LIB;
import com.cybemex.gizmoguard.db.entity.device.DeviceEntity;
import com.cybemex.gizmoguard.helpers.exceptions.AuthenticationException;

/**
 * Removes the user from a device someone else owns: the backend takes the user off the device and
 * the device's local data is deleted once it agrees. No session token reports onLoading, a
 * refusal onError, success onSuccess with true.
 */
public final class DeviceRemoveTask implements AsyncWork {
    public final DeviceEntity device;
    public final ErrorDialogHandler callback;
    public GPALSResponse<GPALS_ApiSingleResponseBody> response;

    public DeviceRemoveTask(DeviceEntity device, ErrorDialogHandler callback) {
        this.device = device;
        this.callback = callback;
    }

    @Override
    public final Object doInBackground() {
        response = GPALS_LIB.removeMe(device);
        if (response.systemException instanceof AuthenticationException) {
            return null;
        }
        if (response.isSuccess()) {
            GizmoApp.getRepository().deleteDeviceData(device.getId());
        }
        return Boolean.valueOf(response.isSuccess());
    }

    @Override
    public final void onPostExecute(Object result) {
        if (result == null) {
            callback.onLoading();
        } else if ((Boolean) result) {
            callback.onSuccess(Boolean.TRUE);
        } else {
            callback.onError(response);
        }
    }
}
