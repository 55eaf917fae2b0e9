package unnamed;

import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.db.entity.device.DeviceDataEntity;
import com.cybemex.gizmoguard.db.entity.device.MessageEntity;

/**
 * A task run with two values; kind picks what it does with them. Kind 8 stores a message just sent
 * from the camera screen and the device data whose unread count it cleared.
 */
public final class CombinedTask implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public CombinedTask(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 8:
                GizmoApp.getRepository().saveMessage((MessageEntity) first);
                GizmoApp.getRepository().saveDeviceData((DeviceDataEntity) second);
                return;
        }
    }
}
