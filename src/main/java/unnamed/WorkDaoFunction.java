/*
 * Adapts two connection queries keyed by a name to Function1 by a kind code. Kind 0 goes to
 * WorkNameDao_Impl.a and any other kind goes to WorkSpecDao_Impl.F.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import androidx.sqlite.SQLiteConnection;
import androidx.work.impl.model.WorkNameDao_Impl;
import androidx.work.impl.model.WorkSpecDao_Impl;

public final class WorkDaoFunction implements Function1 {
    public final int kind;
    public final String name;

    public WorkDaoFunction(String str, int i) {
        this.kind = i;
        this.name = str;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        String name = this.name;
        // The argument is cast before the switch, so every kind needs an SQLiteConnection input or
        // a ClassCastException is thrown.
        SQLiteConnection connection = (SQLiteConnection) obj;
        switch (kind) {
            case 0:
                return WorkNameDao_Impl.a(name, connection);
            default:
                return WorkSpecDao_Impl.F(name, connection);
        }
    }
}
