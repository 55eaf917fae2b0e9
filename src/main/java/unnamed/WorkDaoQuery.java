/*
 * A Function1 that runs one of two static DAO helpers on the SQLiteConnection passed to invoke,
 * chosen by the operation code. Code 0 uses the WorkSpecDao_Impl helper and any other code uses
 * the WorkTagDao_Impl helper.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import androidx.sqlite.SQLiteConnection;
import androidx.work.impl.model.WorkSpecDao_Impl;
import androidx.work.impl.model.WorkTagDao_Impl;

public final class WorkDaoQuery implements Function1 {
    public final int operation;
    public final String tableName;

    /**
     * The parameter order is tableName then operation, the reverse of the field order, so swapped
     * call sites still compile only if the types differ.
     */
    public WorkDaoQuery(String tableName, int operation) {
        this.operation = operation;
        this.tableName = tableName;
    }

    @Override
    public final Object invoke(Object connection) {
        switch (operation) {
            case 0:
                return WorkSpecDao_Impl.p(tableName, (SQLiteConnection) connection);
            default:
                return WorkTagDao_Impl.d(tableName, (SQLiteConnection) connection);
        }
    }
}
