/*
 * Adapts two no-argument calls to Function0 by a kind code. Kind 0 passes an InvalidationTracker
 * target to InvalidationTracker.a, and any other kind passes a Worker target to Worker.b.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import androidx.room.InvalidationTracker;
import androidx.work.Worker;

public final class TargetInvoker implements Function0 {
    public final int kind;
    public final Object target;

    public TargetInvoker(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                return InvalidationTracker.a((InvalidationTracker) target);
            default:
                return Worker.b((Worker) target);
        }
    }
}
