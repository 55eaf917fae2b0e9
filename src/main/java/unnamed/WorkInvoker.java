/*
 * A deferred call chosen by kind: 0 passes the target to WorkContinuationImpl.a, and any other
 * kind passes it to WorkManagerImpl.a.
 */
package unnamed;

import androidx.work.impl.WorkContinuationImpl;
import androidx.work.impl.WorkManagerImpl;

public final class WorkInvoker implements LazyProvider {
    public final int kind;
    public final Object target;

    public WorkInvoker(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // unnamed.LazyProvider
    public final Object invoke() {
        int i = this.kind;
        // The target must match the type its kind expects, or the cast throws ClassCastException.
        Object obj = this.target;
        switch (i) {
            case 0:
                return WorkContinuationImpl.a((WorkContinuationImpl) obj);
            default:
                return WorkManagerImpl.a((WorkManagerImpl) obj);
        }
    }
}
