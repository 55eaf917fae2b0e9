/*
 * Lets callers hand over a Task2 and get its typed result back; the interface is marked for
 * worker-thread use.
 */
package unnamed;

import androidx.annotation.WorkerThread;

@WorkerThread
public interface BlockingExecutor {
    <T> T executeBlocking(Task2<T> task);

    public interface Task2<T> {
        T execute();
    }
}
