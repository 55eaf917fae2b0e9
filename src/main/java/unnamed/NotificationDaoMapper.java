/*
 * Adapts one of two NotificationDao_Impl callbacks to a Kotlin Function1 that takes an ArrayMap.
 * The constructor's type code chooses the callback, and invoke passes the DAO and the map to it.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import androidx.collection.ArrayMap;

import com.cybemex.gizmoguard.db.dao.NotificationDao_Impl;

public final class NotificationDaoMapper implements Function1 {
    public final int type;
    public final NotificationDao_Impl dao;

    public NotificationDaoMapper(NotificationDao_Impl notificationDao_Impl, int i) {
        this.type = i;
        this.dao = notificationDao_Impl;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.type;
        NotificationDao_Impl notificationDao_Impl = this.dao;
        ArrayMap arrayMap = (ArrayMap) obj;
        // Type 0 selects the media callback; every other value, negatives included, selects the
        // steps-map callback.
        switch (i) {
            case 0:
                return NotificationDao_Impl.devicesMediaCallback(notificationDao_Impl, arrayMap);
            default:
                return NotificationDao_Impl.devicesStepsMapCallback(notificationDao_Impl, arrayMap);
        }
    }
}
