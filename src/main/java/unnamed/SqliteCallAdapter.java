/*
 * Function adapter whose kind picks the call. Kind 0 passes a SQLiteStatement to
 * TriggerBasedInvalidationTracker.c, and any other value passes a SQLiteConnection to
 * WorkSpecDao_Impl.v.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import androidx.room.TriggerBasedInvalidationTracker;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import androidx.work.impl.model.WorkSpecDao_Impl;

public final class SqliteCallAdapter implements Function1 {
    public final int kind;

    public SqliteCallAdapter(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return TriggerBasedInvalidationTracker.c((SQLiteStatement) obj);
            // Every kind other than 0, negatives included, lands here, and an argument that is not
            // a SQLiteConnection makes the cast throw ClassCastException.
            default:
                return WorkSpecDao_Impl.v((SQLiteConnection) obj);
        }
    }
}
