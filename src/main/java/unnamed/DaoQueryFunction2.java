/*
 * One class serves two connection queries, chosen by kind. Kind 0 calls WorkSpecDao_Impl.h and any
 * other kind calls WorkTagDao_Impl.b. Both receive the stored string and the connection passed to
 * invoke.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import androidx.sqlite.SQLiteConnection;
import androidx.work.impl.model.WorkSpecDao_Impl;
import androidx.work.impl.model.WorkTagDao_Impl;

public final class DaoQueryFunction2 implements Function1 {
    public final int kind;
    public final String value;

    public DaoQueryFunction2(String str, int i) {
        this.kind = i;
        this.value = str;
    }

    @Override // Function1
    public final Object invoke(Object obj) {
        int i = this.kind;
        String str = this.value;
        // The argument must be a SQLiteConnection, or the cast throws ClassCastException.
        SQLiteConnection sQLiteConnection = (SQLiteConnection) obj;
        switch (i) {
            case 0:
                return WorkSpecDao_Impl.h(str, sQLiteConnection);
            default:
                return WorkTagDao_Impl.b(str, sQLiteConnection);
        }
    }
}
