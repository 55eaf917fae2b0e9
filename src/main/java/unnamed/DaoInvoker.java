/*
 * Wraps a string argument and a kind code as a Kotlin Function1 over a SQLiteConnection. When
 * invoked, it forwards both to one of three static WorkManager DAO methods, chosen by kind.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import androidx.sqlite.SQLiteConnection;
import androidx.work.impl.model.DependencyDao_Impl;
import androidx.work.impl.model.WorkSpecDao_Impl;

public final class DaoInvoker implements Function1 {
    public final int kind;
    public final String argument;

    public DaoInvoker(String argument, int kind) {
        this.kind = kind;
        this.argument = argument;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        String argument = this.argument;
        SQLiteConnection connection = (SQLiteConnection) obj;
        // Kinds 0 and 1 each have their own call, and every other value takes the last one.
        switch (kind) {
            case 0:
                return DependencyDao_Impl.e(argument, connection);
            case 1:
                return WorkSpecDao_Impl.e(argument, connection);
            default:
                return WorkSpecDao_Impl.k(argument, connection);
        }
    }
}
