/*
 * Wraps one of two static DAO helpers as a Kotlin one-argument function and picks between them by
 * kind. Kind 0 passes an ArrayMap to the DeviceDao_Impl helper, and any other kind passes a
 * LongSparseArray to the NotificationDao_Impl helper. The target given to the constructor must be
 * the DAO type that its kind expects, or the cast throws a ClassCastException.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import androidx.collection.ArrayMap;
import androidx.collection.LongSparseArray;

import com.cybemex.gizmoguard.db.dao.DeviceDao_Impl;
import com.cybemex.gizmoguard.db.dao.NotificationDao_Impl;

/**
 * Lambda holder for two DAO callbacks, selected by the kind field.
 */
public final class DaoFunction2 implements Function1 {

    public final int kind;
    public final Object target;

    public DaoFunction2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return DeviceDao_Impl.invokeDeviceMediaFetch((DeviceDao_Impl) this.target, (ArrayMap) obj);
            // Every kind other than 0 reaches this branch, not just kind 1.
            default:
                return NotificationDao_Impl.buddyRequestsCallback((NotificationDao_Impl) this.target, (LongSparseArray) obj);
        }
    }
}
