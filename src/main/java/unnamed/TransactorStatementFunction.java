/*
 * Adapts TransactorKt.a to a Kotlin Function1; the argument must be an SQLiteStatement, or the
 * cast throws ClassCastException.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import androidx.room.TransactorKt;
import androidx.sqlite.SQLiteStatement;

public final class TransactorStatementFunction implements Function1 {
    @Override
    public final Object invoke(Object statement) {
        return TransactorKt.a((SQLiteStatement) statement);
    }
}
