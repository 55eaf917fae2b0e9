/*
 * Adapts one of two static callbacks on the notification DAO into a one-argument Kotlin function.
 * A type of 0 selects messagesCallback and any other value selects cannedMessagesCallback; the
 * argument must be an ArrayMap.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import androidx.collection.ArrayMap;

import com.cybemex.gizmoguard.db.dao.NotificationDao_Impl;

public final class NotificationDaoCallback implements Function1 {
    public final int type;
    public final NotificationDao_Impl dao;

    public NotificationDaoCallback(NotificationDao_Impl dao, int type) {
        this.type = type;
        this.dao = dao;
    }

    @Override
    public final Object invoke(Object object) {
        switch (type) {
            case 0: {
                NotificationDao_Impl impl = dao;
                ArrayMap map = (ArrayMap) object;
                return NotificationDao_Impl.messagesCallback(impl, map);
            }
            default: {
                NotificationDao_Impl impl2 = dao;
                ArrayMap map = (ArrayMap) object;
                return NotificationDao_Impl.cannedMessagesCallback(impl2, map);
            }
        }
    }
}
