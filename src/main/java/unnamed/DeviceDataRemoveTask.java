package unnamed;

import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.api.GPALS.GPALSResponse;
import com.cybemex.gizmoguard.api.GPALS.GPALS_ApiSingleResponseBody;
import com.cybemex.gizmoguard.api.GPALS.GPALS_LIB;
import com.cybemex.gizmoguard.db.entity.device.DeviceData;
import com.cybemex.gizmoguard.db.entity.device.DeviceEntity;
import com.cybemex.gizmoguard.flow.authentication.GizmoSimpleToken;

/**
 * Removes a device its owner unpairs: the backend unpairs it (VC-family watches get the reset
 * command first) and the device's local data is deleted once the backend agrees. No session token
 * reports onLoading, a refusal onError, success onSuccess.
 */
public final class DeviceDataRemoveTask implements AsyncWork {
    public final DeviceEntity device;
    public final DeviceData deviceData;
    public final ErrorDialogHandler callback;
    public GPALSResponse<GPALS_ApiSingleResponseBody> response;

    public DeviceDataRemoveTask(DeviceEntity device, DeviceData deviceData, ErrorDialogHandler callback) {
        this.device = device;
        this.deviceData = deviceData;
        this.callback = callback;
    }

    @Override
    public final Object doInBackground() {
        GizmoSimpleToken token = TokenSessionManager.getGpalsToken();
        if (token == null) {
            return null;
        }
        response = GPALS_LIB.removeDevice(token, device.getId(), device.getMdn(), GizmoApp.session.getPhoneNumber(),
                GizmoApp.session.getProfileId(), device.getDeviceSpec(), device.isUserOwner(), false, false);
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
            callback.onSuccess(null);
        } else {
            callback.onError(response);
        }
    }
}
