/*
 * Runs in the background to ask one watch to install its firmware update. It looks up the device,
 * then needs a GPALS token and an account profile. It dispatches event 1 to the FotaManager before
 * calling startFirmwareUpdate with the watch's MDN and the account's phone number. After the call,
 * it passes a successful notification response to the manager, dismisses the dialog on a system
 * exception, or dispatches event 2. The result is true only when a notification response was
 * handed over.
 */
package unnamed;

import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.api.GPALS.GPALSNotificationResponse;
import com.cybemex.gizmoguard.api.GPALS.GPALS_LIB;
import com.cybemex.gizmoguard.db.entity.account.AccountProfile;
import com.cybemex.gizmoguard.db.entity.device.DeviceData;
import com.cybemex.gizmoguard.flow.authentication.GizmoSimpleToken;

/**
 * Asks the watch to install its firmware update, deferred by differHours (0: now), and reports the
 * progress to the FotaManager the same way FirmwareCheckTask reports a check.
 */
public final class FotaAsyncTask extends AsyncTaskBase {
    public final FotaManager callback;
    public final String deviceId;
    /**
     * Hours to defer, forwarded unchanged to startFirmwareUpdate.
     */
    public final int differHours;

    public FotaAsyncTask(FotaManager callback, String deviceId, int differHours) {
        this.callback = callback;
        this.deviceId = deviceId;
        this.differHours = differHours;
    }

    @Override
    public final Object doInBackground(Object[] objArr) {
        DeviceData device = GizmoApp.getRepository().findDeviceById(this.deviceId);
        FotaManager fotaManager = this.callback;
        // Only an unknown device dispatches event 0. A missing token or profile returns false with
        // no event dispatched.
        if (device == null) {
            fotaManager.dispatchFotaEvent(0, null, this.deviceId);
            return false;
        }
        GizmoSimpleToken gpalsToken = TokenSessionManager.getGpalsToken();
        if (gpalsToken == null) {
            return false;
        }
        AccountProfile profile = GizmoApp.getRepository().getAccountProfileSync2();
        if (profile == null) {
            return false;
        }
        // Dispatched before the network call, so the manager learns of the attempt before the
        // request finishes.
        fotaManager.dispatchFotaEvent(1, null, this.deviceId);
        GPALSNotificationResponse response = GPALS_LIB.startFirmwareUpdate(this.deviceId, device.getDevice().getMdn(),
                profile.getProfile().getPhoneNumber(), this.differHours, gpalsToken, true);
        // Both conditions must hold. For example, isSuccess true with hasNotifResponse false and
        // no systemException falls through to event 2.
        if (response.isSuccess() && response.hasNotifResponse()) {
            fotaManager.handleFotaNotification((DeviceUpdateResponse) response.getNotificationRequest().response);
            return true;
        } else if (response.systemException != null) {
            // An exception is logged quietly and the dialog closed with no event, unlike the
            // plain-failure branch below.
            response.silentlyLogFailure();
            fotaManager.dismissDialog();
            return false;
        } else {
            fotaManager.dispatchFotaEvent(2, null, this.deviceId);
            return false;
        }
    }
}
