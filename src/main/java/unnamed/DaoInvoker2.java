/*
 * Adapts three DAO helpers to a one-argument function, chosen by variant. Variants 0 and 1 pass
 * the target DAO and an ArrayMap argument to the device or kid relationship fetch, and any other
 * variant passes the target as a String with an SQLiteConnection argument.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import androidx.collection.ArrayMap;
import androidx.sqlite.SQLiteConnection;
import androidx.work.impl.model.SystemIdInfoDao_Impl;

import com.cybemex.gizmoguard.db.dao.DeviceDao_Impl;
import com.cybemex.gizmoguard.db.dao.KidDao_Impl;

public final class DaoInvoker2 implements Function1 {
    /**
     * A DeviceDao_Impl for variant 0, a KidDao_Impl for variant 1, and a String for any other
     * variant.
     */
    public final Object target;
    // Selects which of the shared DAO calls this instance runs
    public final int variant;

    public DaoInvoker2(Object obj, int i) {
        this.variant = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.variant;
        Object owner = this.target;
        switch (i) {
            case 0:
                return DeviceDao_Impl.fetchRelationship((DeviceDao_Impl) owner, (ArrayMap) obj);
            case 1:
                return KidDao_Impl.fetchRelationship((KidDao_Impl) owner, (ArrayMap) obj);
            default:
                return SystemIdInfoDao_Impl.b((String) owner, (SQLiteConnection) obj);
        }
    }
}
