package unnamed;

import kotlin.jvm.functions.Function1;
import androidx.collection.ArrayMap;
import androidx.sqlite.SQLiteConnection;
import androidx.work.impl.model.RawWorkInfoDao_Impl;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.model.WorkSpecDao_Impl;
import androidx.work.impl.model.WorkTag;
import androidx.work.impl.model.WorkTagDao_Impl;

/* Adapter that calls a DAO helper with a bound target and argument; `kind` selects the helper and
 * where the free "input" value goes. */
public final class ArgumentBinder implements Function1 {

    public final int kind;
    public final Object target;
    public final Object argument;

    /**
     * The fields are final, so one instance always dispatches to the same branch.
     */
    public ArgumentBinder(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object invoke(Object input) {
        // Any kind other than 0, 1 or 2 takes the last branch. Target, argument and input must
        // have the types that branch casts to, or a ClassCastException is thrown.
        switch (kind) {
            // input=Map, argument=Connection
            case 0: return RawWorkInfoDao_Impl.e(
                    (RawWorkInfoDao_Impl) target, (SQLiteConnection) argument, (ArrayMap) input);

            // input=Connection, argument=WorkSpec
            case 1: return WorkSpecDao_Impl.b(
                    (WorkSpecDao_Impl) target, (WorkSpec) argument, (SQLiteConnection) input);

            // input=Map, argument=Connection
            case 2: return WorkSpecDao_Impl.q(
                    (WorkSpecDao_Impl) target, (SQLiteConnection) argument, (ArrayMap) input);

            // input=Connection, argument=WorkTag
            default: return WorkTagDao_Impl.a(
                    (WorkTagDao_Impl) target, (WorkTag) argument, (SQLiteConnection) input);
        }
    }
}
