/*
 * Wraps one of two static DAO helpers as a single-argument function, so the helper can be handed
 * to code that expects a Function1. Kind 0 routes the map argument to the device DAO helper, and
 * any other kind routes it to the notification DAO helper.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import androidx.collection.ArrayMap;

import com.cybemex.gizmoguard.db.dao.DeviceDao_Impl;
import com.cybemex.gizmoguard.db.dao.NotificationDao_Impl;

public final class DaoMapFunction implements Function1 {
    public final int kind;
    public final Object dao;

    public DaoMapFunction(Object dao, int which) {
        this.kind = which;
        this.dao = dao;
    }

    @Override
    public final Object invoke(Object map) {
        // Each cast throws ClassCastException if dao or the argument does not match the kind.
        switch (this.kind) {
            case 0: {//DeviceDao_Impl
                return DeviceDao_Impl.invokeDeviceTasksFetch((DeviceDao_Impl) this.dao, (ArrayMap) map);
            }
            default: {//NotificationDao_Impl
                return NotificationDao_Impl.devicesStatusCallback((NotificationDao_Impl) this.dao, (ArrayMap) map);
            }
        }
    }
}
