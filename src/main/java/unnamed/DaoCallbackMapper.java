/*
 * Adapts one of three DAO callback methods to a Kotlin Function1, choosing by the variant fixed at
 * construction. The dao object and the argument must match the variant: 0 and 1 expect a
 * NotificationDao_Impl with an ArrayMap or a LongSparseArray, and any other value expects a
 * DeviceDao_Impl with an ArrayMap; otherwise the casts throw ClassCastException.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import androidx.collection.ArrayMap;
import androidx.collection.LongSparseArray;

import com.cybemex.gizmoguard.db.dao.DeviceDao_Impl;
import com.cybemex.gizmoguard.db.dao.NotificationDao_Impl;

public final class DaoCallbackMapper implements Function1 {
    public final int variant;
    public final Object dao;

    public DaoCallbackMapper(Object obj, int i) {
        this.variant = i;
        this.dao = obj;
    }

    @Override // Function1
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                return NotificationDao_Impl.locationAlertsCallback((NotificationDao_Impl) this.dao, (ArrayMap) obj);
            case 1:
                return NotificationDao_Impl.notificationsCallback((NotificationDao_Impl) this.dao, (LongSparseArray) obj);
            // Every variant other than 0 and 1 lands here, including negative values.
            default:
                return DeviceDao_Impl.invokeTimeRangeLocateFetch((DeviceDao_Impl) this.dao, (ArrayMap) obj);
        }
    }
}
