/*
 * Adapts several unrelated single-argument callbacks to one Function1 type. The constructor stores
 * a target object and an integer kind. Each invoke call casts the target and its argument to the
 * types that kind expects and forwards them to a Room, DAO or WorkManager helper. Kinds 0 to 4 map
 * to fixed helpers, and any other value falls to the WorkManager status path, which treats the
 * target as a List.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import androidx.collection.ArrayMap;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.utils.StatusRunnable;

import com.cybemex.gizmoguard.db.dao.DeviceDao_Impl;
import com.cybemex.gizmoguard.db.dao.KidDao_Impl;
import com.cybemex.gizmoguard.db.dao.NotificationDao_Impl;

import java.util.List;
import java.util.concurrent.Callable;

public final class Dispatcher implements Function1 {
    public final int kind;
    public final Object target;

    public Dispatcher(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // Function1
    public final Object invoke(Object obj) {
        // kind selects which callback the shared target is handed to
        switch (this.kind) {
            case 0:
                return ((CoroutinesRoom.Companion) null).a((Callable) this.target, (SQLiteConnection) obj);
            case 1:
                return DeviceDao_Impl.invokeDeviceSettingsFetch((DeviceDao_Impl) this.target, (ArrayMap) obj);
            case 2:
                return KidDao_Impl.deviceFetchTask((KidDao_Impl) this.target, (ArrayMap) obj);
            case 3:
                return NotificationDao_Impl.quietTimesCallback((NotificationDao_Impl) this.target, (ArrayMap) obj);
            case 4:
                return RoomDatabase.a((RoomDatabase) this.target, (SupportSQLiteDatabase) obj);
            default:
                // Any kind other than 0 through 4, such as 5 or -1, lands here, so an unexpected
                // kind whose target is not a List fails with a ClassCastException.
                return StatusRunnable.d((List) this.target, (WorkDatabase) obj);
        }
    }
}
