/*
 * Asks the remote service for one device's status in the background. It first saves the device as
 * checking its battery, then sends the request with the current user's phone number. On a
 * successful reply that carries a notification, it updates and saves the stored status. The
 * checking flag is then saved back as false, and the task's result is whether the status was
 * updated.
 */
package unnamed;

import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.api.GPALS.GPALSNotificationResponse;
import com.cybemex.gizmoguard.api.GPALS.GPALS_ApiSingleResponseBody;
import com.cybemex.gizmoguard.api.GPALS.GPALS_LIB;
import com.cybemex.gizmoguard.db.entity.device.DeviceData;
import com.cybemex.gizmoguard.db.entity.device.DeviceStatusEntity;
import com.cybemex.gizmoguard.firebase.notifications.StatusNotif;

public final class DeviceStatusTasks {

    public static final class CheckBatteryTask extends AsyncTaskBase {
        public final DeviceData deviceData;
        /**
         * Kept on the task after doInBackground returns, so the raw reply stays readable.
         */
        public GPALSNotificationResponse<GPALS_ApiSingleResponseBody, StatusNotif> response;

        public CheckBatteryTask(DeviceData deviceData) {
            this.deviceData = deviceData;
        }

        @Override
        public final void onPostExecute(Object obj) {
            Boolean bool = (Boolean) obj;
        }

        @Override
        public final Object doInBackground(Object[] objArr) {
            Void[] voidArr = (Void[]) objArr;
            DeviceData data = this.deviceData;
            // Saved to the repository before the request, so other readers see the check in
            // progress while it runs.
            data.getDeviceData().setCheckingBattery(true);
            GizmoApp.getRepository().updateDeviceData(data.getDeviceData());
            String phoneNumber = GizmoApp.getRepository().getCurrentUser().getProfile().getPhoneNumber().getDigits();
            this.response = GPALS_LIB.requestDeviceStatus(data.getDevice(), phoneNumber);
            boolean success = false;
            // Both checks must pass; a successful reply without a notification response leaves the
            // stored status untouched and the result false.
            if (this.response.isSuccess() && this.response.hasNotifResponse()) {
                DeviceStatusEntity status = data.getDeviceStatus();
                status.update(this.response.getNotificationRequest().response.status);
                GizmoApp.getRepository().updateDeviceStatus(status);
                success = true;
            }
            data.getDeviceData().setCheckingBattery(false);
            GizmoApp.getRepository().updateDeviceData(data.getDeviceData());
            return Boolean.valueOf(success);
        }
    }
}
