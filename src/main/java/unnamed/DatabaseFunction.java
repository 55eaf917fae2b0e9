/*
 * One-argument function that routes its stored string to one of two library helpers chosen by
 * type. A type of 0 passes the string with a SupportSQLiteDatabase to AutoClosingRoomOpenHelper.
 * Any other value passes it with an SQLiteConnection to WorkSpecDao_Impl.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import androidx.room.support.AutoClosingRoomOpenHelper;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.work.impl.model.WorkSpecDao_Impl;

public final class DatabaseFunction implements Function1 {
    public final int type;
    public final String value;

    public DatabaseFunction(String str, int i) {
        this.type = i;
        this.value = str;
    }

    @Override // Function1
    public final Object invoke(Object obj) {
        int i = this.type;
        String str = this.value;
        // The argument is cast according to type, so an argument of the wrong kind throws
        // ClassCastException.
        switch (i) {
            case 0:
                return AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase.U(str, (SupportSQLiteDatabase) obj);
            default:
                return WorkSpecDao_Impl.T(str, (SQLiteConnection) obj);
        }
    }
}
