/*
 * Adapts a SQLiteConnection to one of two static WorkSpecDao_Impl helpers, chosen by type, behind
 * the Kotlin Function1 interface.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import androidx.sqlite.SQLiteConnection;
import androidx.work.impl.model.WorkSpecDao_Impl;

public final class DaoFunction implements Function1 {
    public final int type;

    @Override // Function1
    public final Object invoke(Object obj) {
        int i = this.type;
        // The cast runs before the switch, so any argument that is not a SQLiteConnection fails
        // whatever the type; type 0 picks a and every other value picks B.
        SQLiteConnection sQLiteConnection = (SQLiteConnection) obj;
        switch (i) {
            case 0:
                return WorkSpecDao_Impl.a(sQLiteConnection);
            default:
                return WorkSpecDao_Impl.B(sQLiteConnection);
        }
    }

    public DaoFunction(int i) {
        this.type = i;
    }
}
