/*
 * Adapts two DAO helper calls to Kotlin's Function1, choosing one by the id fixed at construction.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import androidx.collection.ArrayMap;
import androidx.collection.LongSparseArray;

import com.cybemex.gizmoguard.db.dao.DeviceDao_Impl;
import com.cybemex.gizmoguard.db.dao.NotificationDao_Impl;

public final class FunctionDispatcher implements Function1 {
    public final int switchId;
    public final Object target;

    public FunctionDispatcher(Object target, int id) {
        this.switchId = id;
        this.target = target;
    }

    @Override
    public final Object invoke(Object p0) {
        int id = this.switchId;
        Object t = this.target;
        // Id 0 calls the device helper with an ArrayMap; any other id calls the notification
        // helper with a LongSparseArray. target and p0 must suit that branch or the casts throw.
        switch (id) {
            case 0:
                return DeviceDao_Impl.invokeDeviceDataFetch((DeviceDao_Impl)t, (ArrayMap) p0);
            default:
                return NotificationDao_Impl.invitationsCallback((NotificationDao_Impl)t, (LongSparseArray) p0);
        }
    }
}
