/*
 * Wraps one of three WorkManager DAO helper calls as a Kotlin Function1 so it can be passed where
 * a one-argument lambda is expected. Two values are fixed at construction, and the invoke argument
 * supplies the third.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import androidx.collection.ArrayMap;
import androidx.sqlite.SQLiteConnection;
import androidx.work.impl.model.RawWorkInfoDao_Impl;
import androidx.work.impl.model.SystemIdInfo;
import androidx.work.impl.model.SystemIdInfoDao_Impl;
import androidx.work.impl.model.WorkSpecDao_Impl;

/**
 * One Function1 that runs one of three DAO calls. What receiver and argument must be depends on
 * kind.
 */
public final class TransactionCall implements Function1 {
    public final Object argument;
    public final int kind;
    public final Object receiver;

    /**
     * The parameters are, in order, the kind, the receiver and the argument.
     */
    public TransactionCall(int i, Object obj, Object obj2) {
        this.kind = i;
        this.receiver = obj;
        this.argument = obj2;
    }

    @Override // Function1
    public final Object invoke(Object obj) {
        // For kind 0 the invoke argument must be an ArrayMap and the stored argument a connection.
        // For every other kind it must be a SQLiteConnection. Any kind other than 0 or 1 takes the
        // WorkSpecDao path with a String receiver. Wrong types fail with ClassCastException when
        // invoked.
        switch (this.kind) {
            case 0:
                return RawWorkInfoDao_Impl.a((RawWorkInfoDao_Impl) this.receiver, (SQLiteConnection) this.argument, (ArrayMap) obj);
            case 1:
                return SystemIdInfoDao_Impl.e((SystemIdInfoDao_Impl) this.receiver, (SystemIdInfo) this.argument, (SQLiteConnection) obj);
            default:
                return WorkSpecDao_Impl.P((String) this.receiver, (WorkSpecDao_Impl) this.argument, (SQLiteConnection) obj);
        }
    }
}
