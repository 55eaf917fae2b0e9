/*
 * Applies the outcome of a firmware update to the stored device. It looks up the device by id
 * through the app repository and acts on two status codes. Status -6 records the failure time.
 * Status 7 records the update time, the new firmware version and whether WebRTC video calls are
 * supported. In both cases it saves the status entity and the device entity. A second constructor
 * stores a DeviceProfileWriter, an operation code and data in the same fields, with mode 0.
 */
package unnamed;

import androidx.profileinstaller.DeviceProfileWriter;

import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.db.entity.device.DeviceData;
import com.cybemex.gizmoguard.db.entity.device.DeviceEntity;
import com.cybemex.gizmoguard.db.entity.device.DeviceStatusEntity;

public final class DeviceTaskRunnable implements Runnable {
    public final int mode;
    public final Object source;
    /**
     * Holds the device id String in firmware mode (1) and the profile data object in mode 0.
     */
    public final Object deviceId;
    /**
     * Holds the firmware status code in mode 1 and the operation code in mode 0.
     */
    public final int status;

    // Firmware update result constructor
    public DeviceTaskRunnable(int status, DeviceUpdateResponse source, String deviceId) {
        this.mode = 1;
        this.source = source;
        this.deviceId = deviceId;
        this.status = status;
    }

    // DeviceProfileWriter constructor
    public DeviceTaskRunnable(DeviceProfileWriter profileWriter, int operation, Object profileData) {
        this.mode = 0;
        this.source = profileWriter;
        this.status = operation;
        this.deviceId = profileData;
    }

    @Override
    public void run() {
        switch (mode) {
            default:
                DeviceUpdateResponse response = (DeviceUpdateResponse) source;
                String deviceId = (String) this.deviceId;
                // The response time is divided by 1000 with integer division, so 123456789 becomes
                // 123456.
                long firmwareTime = response.time / 1000; // Seconds timestamp

                DeviceData deviceData = GizmoApp.getRepository().findDeviceById(deviceId);
                if (deviceData != null) {
                    DeviceStatusEntity deviceStatus = deviceData.getDeviceStatus();
                    DeviceEntity device = deviceData.getDevice();

                    if (status == -6) {
                        deviceStatus.setFirmwareLastFail(firmwareTime);
                    } else if (status == 7) {
                        deviceStatus.setFirmwareLastUpdate(firmwareTime);
                        deviceStatus.setDeviceFirmwareVersion(response.getFirmwareVersion());
                        device.setSupportedWebRTCCall(response.isWebrtcVideoSupported());
                    } else {
                        // Any status other than -6 or 7 leaves storage untouched.
                        break;
                    }

                    // Both entities are saved because the status-7 branch also changes the device
                    // entity through setSupportedWebRTCCall.
                    GizmoApp.getRepository().saveDeviceStatus(deviceStatus);
                    GizmoApp.getRepository().database.devicesDao().insertOrReplaceDevice(device);
                } else {
                    // If no device matches the id, nothing is saved and only a debug line is
                    // logged.
                    Logger2.debug(" Fota Manager device data is null");
                }
                break;
        }
    }
}
