/*
 * Runs one of four generated WorkManager DAO query helpers on the SQLite connection passed to
 * invoke, together with the stored string argument. The selector fixed at construction chooses the
 * helper.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import androidx.sqlite.SQLiteConnection;
import androidx.work.impl.model.DependencyDao_Impl;
import androidx.work.impl.model.PreferenceDao_Impl;
import androidx.work.impl.model.WorkProgressDao_Impl;
import androidx.work.impl.model.WorkSpecDao_Impl;

public final class DaoQueryFunction implements Function1 {

    public final int selector;
    public final String argument;

    public DaoQueryFunction(String argument, int selector) {
        this.selector = selector;
        this.argument = argument;
    }

    @Override
    public final Object invoke(Object arg) {
        int selector = this.selector;
        String argument = this.argument;
        // invoke expects an SQLiteConnection, and any other argument throws ClassCastException.
        SQLiteConnection _connection = (SQLiteConnection) arg;

        switch (selector) {
            case 0:
                return DependencyDao_Impl.d(argument, _connection);
            case 1:
                return PreferenceDao_Impl.a(argument, _connection);
            case 2:
                return WorkProgressDao_Impl.b(argument, _connection);
            // Any selector outside 0 to 2, negative values included, falls through to the
            // work-spec helper.
            default:
                return WorkSpecDao_Impl.o(argument, _connection);
        }
    }
}
