/*
 * A no-argument function whose result depends on kind: 0 and 2 pass the target to static methods
 * on Room types, 1 returns the target itself, and every other kind passes it to a Worker static
 * method.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import androidx.room.InvalidationTracker;
import androidx.room.SharedSQLiteStatement;
import androidx.work.Worker;

public final class DelegatingSupplier2 implements Function0 {
    public final int kind;
    public final Object target;

    public DelegatingSupplier2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public final Object invoke() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                return InvalidationTracker.c((InvalidationTracker) obj);
            case 1:
                return obj;
            case 2:
                return SharedSQLiteStatement.a((SharedSQLiteStatement) obj);
            // Every kind other than 0, 1 and 2 lands here, so target must then be a Worker or the
            // cast throws.
            default:
                return Worker.c((Worker) obj);
        }
    }
}
