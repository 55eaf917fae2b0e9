/*
 * Holds a target object and an integer type fixed at construction, and on each invoke call
 * forwards the stored target plus the call's data to one of five static helpers chosen by that
 * type. Types 0 to 3 each pick a fixed helper, and every other value falls through to the
 * StatusRunnable helper.
 */
package unnamed;

import androidx.collection.ArrayMap;
import androidx.room.RoomDatabase;
import androidx.room.support.AutoClosingRoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.utils.StatusRunnable;

import com.cybemex.gizmoguard.db.dao.DeviceDao_Impl;
import com.cybemex.gizmoguard.db.dao.NotificationDao_Impl;

import java.util.Locale;

public final class DispatchingFunction implements o01 {
    public final int type;
    public final Object target;

    public DispatchingFunction(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final Object invoke(Object data) {
        // Each branch casts target and data to the types its helper expects, so a mismatched
        // pairing throws ClassCastException at call time.
        switch (type) {
            case 0 : return AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase.s((Locale)target, (SupportSQLiteDatabase)data);
            case 1 : return DeviceDao_Impl.invokeMedicalIdFetch((DeviceDao_Impl)target, (ArrayMap)data);
            case 2 : return NotificationDao_Impl.devicesSettingsCallback((NotificationDao_Impl)target, (ArrayMap)data);
            case 3 : return RoomDatabase.b((RoomDatabase)target, (SupportSQLiteDatabase)data);
            default : return StatusRunnable.b((String)target, (WorkDatabase)data);
        }
    }
}
