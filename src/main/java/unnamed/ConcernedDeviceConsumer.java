package unnamed;

import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.db.entity.device.DeviceData;
import com.cybemex.gizmoguard.db.entity.device.DeviceDataEntity;

import java.util.function.Consumer;

public final class ConcernedDeviceConsumer implements Consumer {

    /**
     * Sets the must-show media backup warning flag for the given device id. An unknown id changes
     * nothing.
     */
    public final void accept(Object obj) {
        String _deviceId = (String) obj;
        DeviceData _device = GizmoApp.getRepository().getDevice(_deviceId);
        if (_device == null) {
            return;
        }
        DeviceDataEntity deviceData = _device.getDeviceData();
        deviceData.setMediaBackupWarningMustShown(true);
        GizmoApp.getRepository().updateDeviceData(deviceData);
    }
}
