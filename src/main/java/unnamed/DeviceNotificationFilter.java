package unnamed;

import com.cybemex.gizmoguard.db.entity.HistoryNotification;
import com.cybemex.gizmoguard.db.entity.NotificationEntity;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Maps the whole history feed to one device's rows, in the feed's order (newest first). In call
 * mode only the call rows stay.
 */
public final class DeviceNotificationFilter implements Function1<List<HistoryNotification>, List<HistoryNotification>> {
    public final String deviceId;
    public final boolean notCallMode;

    public DeviceNotificationFilter(String deviceId, boolean notCallMode) {
        this.deviceId = deviceId;
        this.notCallMode = notCallMode;
    }

    @Override
    public List<HistoryNotification> invoke(List<HistoryNotification> notifications) {
        List<HistoryNotification> result = new ArrayList<>();
        if (notifications == null) {
            return result;
        }
        for (HistoryNotification notification : notifications) {
            if (deviceId.equals(notification.getDeviceId()) && (notCallMode || isCall(notification.getType()))) {
                result.add(notification);
            }
        }
        return result;
    }

    public static boolean isCall(NotificationEntity.Type type) {
        switch (type) {
            case CALL_MISSED:
            case CALL_MISSED_SILENCED:
            case CALL_ANSWERED:
            case CALL_ANSWERED_SILENCED:
            case CALL_AUTO_ANSWERED:
            case CALL_AUTO_ANSWERED_SILENCED:
            case CALL_AUTO_ANSWERED_STARTED:
            case CALL_DROPPED:
            case CALL_DROPPED_HIGH_TEMP:
            case CALL_OUTGOING:
            case CALL_REJECTED:
            case CALL_EMERGENCY:
            case CALL_STARTED:
            case VIDEO_CALL_MISSED:
            case VIDEO_CALL_ANSWERED:
            case VIDEO_CALL_OUTGOING:
            case VIDEO_CALL_REJECTED:
                return true;
            default:
                return false;
        }
    }
}
