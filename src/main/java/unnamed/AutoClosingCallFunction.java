/*
 * Function1 adapter whose kind selects the behaviour: kind 0 forwards the stored index and a
 * SupportSQLiteDatabase argument to AutoClosingSupportSQLiteDatabase.w, and any other kind throws
 * IndexOutOfBoundsException naming the stored index.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import androidx.room.support.AutoClosingRoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class AutoClosingCallFunction implements Function1 {
    public final int kind;
    public final int index;

    /**
     * The index comes first and the kind second, so swapping them changes which branch runs.
     */
    public AutoClosingCallFunction(int i, int i2) {
        this.kind = i2;
        this.index = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase.w(this.index, (SupportSQLiteDatabase) obj);
            default:
                ((Integer) obj).intValue();
                throw new IndexOutOfBoundsException("Collection doesn't contain element at index " + this.index + ".");
        }
    }
}
