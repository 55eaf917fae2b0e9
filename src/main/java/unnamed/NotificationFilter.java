/*
 * Filters a list of HistoryNotification into a new list, keeping those for one device and,
 * optionally, invitations from any device.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import com.cybemex.gizmoguard.db.entity.HistoryNotification;
import com.cybemex.gizmoguard.db.entity.NotificationEntity;

import java.util.ArrayList;
import java.util.List;

public final class NotificationFilter implements Function1 {
    public final String deviceId;
    public final boolean includeInvitations;

    public NotificationFilter(String deviceId, boolean includeInvitations) {
        this.deviceId = deviceId;
        this.includeInvitations = includeInvitations;
    }

    @Override
    public final Object invoke(Object input) {
        List<HistoryNotification> notifications = (List<HistoryNotification>) input;
        ArrayList result = new ArrayList();
        // Input order is kept and the input list is not changed; for example, with deviceId "A"
        // and invitations included, the items (A, any type), (B, invitation), (B, other type)
        // yield the first two.
        for (HistoryNotification next : notifications) {
            if (next.getDeviceId().equals(this.deviceId)) {
                result.add(next);
            } else if (includeInvitations && next.getType() == NotificationEntity.Type.INVITATION) {
                result.add(next);
            }
        }

        return result;
    }
}
