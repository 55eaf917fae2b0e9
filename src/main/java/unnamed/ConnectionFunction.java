/*
 * Binds an SQL string to one of three WorkManager DAO helpers as a Kotlin Function1. A caller can
 * later pass it a SQLiteConnection and get back that helper's result.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import androidx.sqlite.SQLiteConnection;
import androidx.work.impl.model.DependencyDao_Impl;
import androidx.work.impl.model.WorkNameDao_Impl;
import androidx.work.impl.model.WorkSpecDao_Impl;

public final class ConnectionFunction implements Function1 {
    public final int kind;
    public final String sql;

    public ConnectionFunction(String str, int i) {
        this.kind = i;
        this.sql = str;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        String str = this.sql;
        SQLiteConnection p0 = (SQLiteConnection) obj;
        // Any kind other than 0 or 1, including negative values, falls through to the
        // WorkSpecDao_Impl helper.
        switch (i) {
            case 0:
                return DependencyDao_Impl.c(str, p0);
            case 1:
                return WorkNameDao_Impl.b(str, p0);
            default:
                return WorkSpecDao_Impl.u(str, p0);
        }
    }
}
