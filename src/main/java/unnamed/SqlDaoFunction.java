/*
 * Function1 that runs one DAO step on a SQLiteConnection with a stored string argument and returns
 * its result unchanged. Kind 0 calls DependencyDao_Impl.a, kind 1 calls PreferenceDao_Impl.b, and
 * any other kind calls WorkSpecDao_Impl.r.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import androidx.sqlite.SQLiteConnection;
import androidx.work.impl.model.DependencyDao_Impl;
import androidx.work.impl.model.PreferenceDao_Impl;
import androidx.work.impl.model.WorkSpecDao_Impl;

public final class SqlDaoFunction implements Function1 {
    public final int kind;
    public final String argument;

    /**
     * The string comes first and the kind second, the reverse of the field order.
     */
    public SqlDaoFunction(String str, int i) {
        this.kind = i;
        this.argument = str;
    }

    @Override
    public final Object invoke(Object obj) {
        Object str;
        int i = this.kind;
        String str2 = this.argument;
        SQLiteConnection sQLiteConnection = (SQLiteConnection) obj;
        switch (i) {
            case 0:
                str = DependencyDao_Impl.a(str2, sQLiteConnection);
                break;
            case 1:
                str = PreferenceDao_Impl.b(str2, sQLiteConnection);
                break;
            default:
                str = WorkSpecDao_Impl.r(str2, sQLiteConnection);
                break;
        }
        return str;
    }
}
