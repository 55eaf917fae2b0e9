/*
 * Wraps a call as a no-argument Kotlin function that runs later. The kind fixed at construction
 * picks which static helper invoke calls, and target and argument are cast and passed to it. Kind
 * 0 casts them to a WorkManagerImpl and a UUID; every other kind casts them to a SQLiteDriver and
 * a String.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import androidx.room.coroutines.ConnectionPoolImpl;
import androidx.sqlite.SQLiteDriver;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.CancelWorkRunnable;

import java.util.UUID;

public final class DeferredCall implements Function0 {
    public final Object argument;
    public final int kind;
    public final Object target;

    public DeferredCall(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return CancelWorkRunnable.c((WorkManagerImpl) this.target, (UUID) this.argument);
            default:
                return ConnectionPoolImpl.j((SQLiteDriver) this.target, (String) this.argument);
        }
    }
}
