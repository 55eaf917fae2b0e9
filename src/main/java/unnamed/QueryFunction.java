/*
 * Puts two calls behind one Function1, chosen by kind. Kind 0 passes an ArrayMap to the device
 * DAO's time-alert fetch. Any other kind passes a SQLiteStatement to RoomSQLiteQuery.j along with
 * the stored query.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import androidx.collection.ArrayMap;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.SQLiteStatement;

import com.cybemex.gizmoguard.db.dao.DeviceDao_Impl;

public final class QueryFunction implements Function1 {
    public final int kind;
    /**
     * Must be a DeviceDao_Impl for kind 0 and a RoomSQLiteQuery otherwise, or the cast in invoke
     * fails.
     */
    public final Object obj;

    public QueryFunction(Object obj, int i) {
        this.kind = i;
        this.obj = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = kind;
        Object target = this.obj;
        switch (i) {
            case 0:
                return DeviceDao_Impl.invokeTimeAlertsFetch((DeviceDao_Impl) target, (ArrayMap) obj);
            default:
                return RoomSQLiteQuery.j((RoomSQLiteQuery) target, (SQLiteStatement) obj);
        }
    }
}
