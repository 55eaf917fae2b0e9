/*
 * FutureTask that can be ordered in a priority queue. Priority tasks come first, and within the
 * same priority a task created earlier comes first, by a sequence number drawn from a shared
 * counter at construction. It logs through the owner's analytics component when the counter
 * reaches its limit, when two tasks compare with equal indices, and when the task fails.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

public final class PrioritizedTask extends FutureTask implements Comparable {

    /**
     * Assigned when the instance is created, so creation order defines FIFO order within a
     * priority level.
     */
    public final long index = ResourceHandle.indexCounter.getAndIncrement();
    public final ResourceHandle owner;
    public final String exceptionMessage;
    public final boolean priority;

    public PrioritizedTask(ResourceHandle owner, Runnable runnable, boolean priority, String exceptionMessage) {
        super(runnable, null);
        this.owner = owner;
        this.exceptionMessage = exceptionMessage;
        this.priority = priority;

        // The counter has reached Long.MAX_VALUE; one more increment would wrap to a negative
        // value and break ordering, so a warning is logged.
        if (this.index == Long.MAX_VALUE) {
            LogComponent analytics = ((ServiceHost) owner.host).analytics;
            ServiceHost.checkInitialized(analytics);
            analytics.logger.warn("Tasks index overflow");
        }
    }

    /**
     * Unlike the Runnable constructor, the failure message here is fixed rather than supplied by
     * the caller.
     */
    public PrioritizedTask(ResourceHandle owner, Callable callable, boolean priority) {
        super(callable);
        this.owner = owner;
        this.exceptionMessage = "Task exception on worker thread";
        this.priority = priority;

        if (this.index == Long.MAX_VALUE) {
            LogComponent analytics = ((ServiceHost) owner.host).analytics;
            ServiceHost.checkInitialized(analytics);
            analytics.logger.warn("Tasks index overflow");
        }
    }

    @Override
    public final int compareTo(@NonNull Object o) {

        // sort higher priority to the top the rest the FIFO order
        // (i.e. the smaller the index value, the higher in queue)

        PrioritizedTask other = (PrioritizedTask) o;
        // Example: a priority task with index 7 against a non-priority task with index 3 returns
        // -1, so priority beats age.
        if (this.priority != other.priority) {
            return this.priority ? -1: 1;
        }

        if (this.index < other.index) {
            return -1;
        }

        if (this.index > other.index) {
            return 1;
        }
        // Equal indices should not occur for distinct tasks from one counter, so this is logged
        // before reporting the tasks as equal.
        LogComponent analytics = ((ServiceHost) this.owner.host).analytics;
        ServiceHost.checkInitialized(analytics);
        analytics.indexLogger.logValue(this.index, "Two tasks share the same index. index");
        return 0;
    }

    @Override
    public final void setException(Throwable throwable) {
        // Logs the failure with this task's message before the future records the exception, so
        // errors are reported even if no caller ever calls get.
        LogComponent analytics = ((ServiceHost) this.owner.host).analytics;
        ServiceHost.checkInitialized(analytics);
        analytics.logger.logError(throwable, this.exceptionMessage);
        super.setException(throwable);
    }
}
