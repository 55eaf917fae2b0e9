/*
 * Checks on a background thread whether a device has a firmware update and reports each outcome to
 * the FotaManager as numeric events. It returns false early when the device is unknown, when no
 * token or account profile is available, or when a GW3-family device's battery is below 40.
 * Otherwise it reports event 1, queries the server and hands any notification response to the
 * manager. The constructor sets the manager's notifyEnabled flag, which is state shared with the
 * manager.
 */
package unnamed;

import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.api.GPALS.GPALSNotificationResponse;
import com.cybemex.gizmoguard.api.GPALS.GPALS_LIB;
import com.cybemex.gizmoguard.db.entity.account.AccountProfile;
import com.cybemex.gizmoguard.db.entity.device.DeviceData;
import com.cybemex.gizmoguard.flow.authentication.GizmoSimpleToken;

public final class FirmwareCheckTask extends AsyncTaskBase {
    public final FotaManager callback;
    public final String deviceId;

    public FirmwareCheckTask(FotaManager callback, String deviceId, boolean z) {
        this.callback = callback;
        this.deviceId = deviceId;
        // The manager is changed at construction time, even if this task never runs.
        callback.notifyEnabled = z;
    }

    @Override
    public final Object doInBackground(Object[] objArr) {
        DeviceData device = GizmoApp.getRepository().findDeviceById(this.deviceId);
        String str = this.deviceId;
        FotaManager fotaManager = this.callback;

        // An unknown device reports event 0 before returning. The missing-token and
        // missing-profile exits below return false without any event.
        if (device == null) {
            fotaManager.dispatchFotaEvent(0, null, str);
            return false;
        }

        GizmoSimpleToken gpalsToken = TokenSessionManager.getGpalsToken();
        if (gpalsToken == null) {
            return false;
        }
        AccountProfile profile = null;
        try {
            profile = GizmoApp.getRepository().getAccountProfileSync2();
        } catch (Exception e) {
            Logger2.warn("Check Firmware has been bypassed as no account profile available at this moment!");
        }
        if (profile == null) {
            return false;
        }
        PhoneNumber phoneNumber = profile.getProfile().getPhoneNumber();
        // The battery check applies only to GW3-family devices. A level of 39 dispatches -9 and
        // skips the check, while 40 continues.
        if (DeviceData.deviceBelongsTo(device, DeviceModel.FamilyGW3) && ((double)device.getDeviceStatus().getBatteryLevel()) < 40.0d) {
            fotaManager.dispatchFotaEvent(-9, null, str);
            return false;
        }

        fotaManager.dispatchFotaEvent(1, null, str);
        GPALSNotificationResponse response = GPALS_LIB.checkFirmwareUpdate(device.getDevice(), phoneNumber, gpalsToken);
        if (response.isSuccess() && response.hasNotifResponse()) {
            // Only these three notification types add the device to pendingDeviceIds, but every
            // notification response is still passed to handleFotaNotification.
            if (response.getNotificationRequest().owner == NotificationType.FIRMWARE_AVAILABLE || response.getNotificationRequest().owner == NotificationType.FIRMWARE_DOWNLOADING || response.getNotificationRequest().owner == NotificationType.FIRMWARE_DOWNLOAD_IN_PROGRESS) {
                fotaManager.pendingDeviceIds.add(str);
            }
            fotaManager.handleFotaNotification((DeviceUpdateResponse) response.getNotificationRequest().response);
            return true;
        } else if (response.systemException != null) {
            response.silentlyLogFailure();
            AppUtils.postToMainThread(new DeviceDataTask(device, 4));
            fotaManager.dismissDialog();
            return false;
        } else {
            fotaManager.dispatchFotaEvent(2, null, str);
            return false;
        }
    }

    @Override
    public final void onPostExecute(Object obj) {
        Logger2.debug("bx0", "checkFotaUpdate - onPostExecute - device = " + this.deviceId);
        super.onPostExecute((Boolean) obj);
    }
}
