/*
 * Wraps a target object and a type code so that one Callable class can run one of four calls. It
 * either reads an AtomicLong or passes the target to a DiskUtils, SimpleCompletableFuture or
 * WorkerWrapper helper, and returns that call's result.
 */
package unnamed;

import androidx.work.impl.WorkerWrapper;

import com.instabug.library.util.DiskUtils;
import com.instabug.library.util.threading.SimpleCompletableFuture;

import java.io.File;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicLong;

public final class CallableDispatcher implements Callable {
    public final int type;
    public final Object target;

    public CallableDispatcher(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final Object call() {
        int i = this.type;
        Object obj = this.target;
        // Any type other than 0, 1 or 2 takes the default branch, so the target must then be a
        // WorkerWrapper or the cast throws ClassCastException.
        switch (i) {
            case 0:
                return Long.valueOf(((AtomicLong) obj).get());
            case 1:
                return DiskUtils.b((File) obj);
            case 2:
                return SimpleCompletableFuture.a((SimpleCompletableFuture) obj);
            default:
                return WorkerWrapper.a((WorkerWrapper) obj);
        }
    }
}
