/*
 * Function1 adapter that captures a tag and a time. When invoked with a SQLiteConnection, it
 * passes all three to a static WorkSpecDao_Impl method and returns that method's result.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import androidx.sqlite.SQLiteConnection;
import androidx.work.impl.model.WorkSpecDao_Impl;

public final class SqlConnectionFunction implements Function1 {
    public final long timeMillis;
    public final String tag;

    public SqlConnectionFunction(long timeMillis, String tag) {
        this.timeMillis = timeMillis;
        this.tag = tag;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a SQLiteConnection; anything else throws ClassCastException.
        return WorkSpecDao_Impl.s(this.tag, this.timeMillis, (SQLiteConnection) obj);
    }
}
