/*
 * Wraps the auto-closing database helper's static j call as a Kotlin one-argument function,
 * casting the incoming object to SupportSQLiteDatabase.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import androidx.room.support.AutoClosingRoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class AutoCloseDatabaseFunction implements Function1 {
    @Override
    public final Object invoke(Object database) {
        return AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase.j((SupportSQLiteDatabase) database);
    }
}
