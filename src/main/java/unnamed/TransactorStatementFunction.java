package unnamed;

import androidx.room.TransactorKt;
import androidx.sqlite.SQLiteStatement;

public final class TransactorStatementFunction implements SqlFunction {
    @Override
    public final Object invoke(Object statement) {
        // The argument must be a SQLiteStatement, or the cast throws ClassCastException.
        return TransactorKt.a((SQLiteStatement) statement);
    }
}
