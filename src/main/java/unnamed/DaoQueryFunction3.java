/*
 * Wraps one of three WorkManager DAO helpers as a Kotlin one-argument function: invoke passes the
 * stored string and the SQLiteConnection it receives to the helper chosen by queryKind and returns
 * that helper's result.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import androidx.sqlite.SQLiteConnection;
import androidx.work.impl.model.WorkProgressDao_Impl;
import androidx.work.impl.model.WorkSpecDao_Impl;
import androidx.work.impl.model.WorkTagDao_Impl;

public final class DaoQueryFunction3 implements Function1 {
    public final int queryKind;
    public final String argument;

    public DaoQueryFunction3(String str, int i) {
        this.queryKind = i;
        this.argument = str;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.queryKind) {
            case 0:
                return WorkProgressDao_Impl.a(this.argument, (SQLiteConnection) obj);
            case 1:
                return WorkSpecDao_Impl.D(this.argument, (SQLiteConnection) obj);
            // Any queryKind other than 0 or 1 selects WorkTagDao_Impl.
            default:
                return WorkTagDao_Impl.c(this.argument, (SQLiteConnection) obj);
        }
    }
}
