/*
 * Pairs an executor with a result map that, per its GuardedBy annotation, is meant to be used only
 * while holding this object's lock.
 */
package unnamed;

import androidx.annotation.GuardedBy;
import androidx.collection.ArrayMap;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public final class TaskExecutorHolder {

    public final Executor executor;

    @GuardedBy("this")
    public final ArrayMap resultMap = new ArrayMap();

    public TaskExecutorHolder(ExecutorService executorService) {
        this.executor = executorService;
    }
}
