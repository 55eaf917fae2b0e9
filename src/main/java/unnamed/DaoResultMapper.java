/*
 * Adapts a DAO callback to a Kotlin Function1 by taking an ArrayMap and passing it to one of two
 * static DAO helpers. The code chosen at construction picks the helper, and the target must be the
 * DAO instance of that kind.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import androidx.collection.ArrayMap;

import com.cybemex.gizmoguard.db.dao.DeviceDao_Impl;
import com.cybemex.gizmoguard.db.dao.NotificationDao_Impl;

public final class DaoResultMapper implements Function1 {
    public final int retVal;
    public final Object target;

    public DaoResultMapper(Object target, int retVal) {
        this.retVal = retVal;
        this.target = target;
    }

    @Override
    public final Object invoke(Object object) {
        switch (this.retVal) {
            case 0:
                return DeviceDao_Impl.invokeDeviceStatusFetch(((DeviceDao_Impl) this.target), ((ArrayMap) object));
            default:
                // Every nonzero code goes to the notification DAO, not only 1.
                return NotificationDao_Impl.medicalIdCallback(((NotificationDao_Impl) this.target), ((ArrayMap) object));
        }
    }
}
