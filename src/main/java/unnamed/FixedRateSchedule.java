/*
 * Holds the arguments of a fixed-rate schedule so the task can be scheduled later, when schedule
 * is called with a runtime extras holder.
 */
package unnamed;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class FixedRateSchedule implements ScheduledTaskFuture.Scheduler {
    public final TaskExecutor executor;
    public final Runnable command;
    public final long initialDelay;
    public final long period;
    public final TimeUnit unit;

    public FixedRateSchedule(TaskExecutor taskExecutor, Runnable runnable, long initialDelay, long period, TimeUnit timeUnit) {
        this.executor = taskExecutor;
        this.command = runnable;
        this.initialDelay = initialDelay;
        this.period = period;
        this.unit = timeUnit;
    }

    @Override
    public final ScheduledFuture schedule(ScheduledTaskFuture.RuntimeExtrasHolder runtimeExtrasHolder) {
        TaskExecutor taskExecutor = this.executor;
        // The command runs wrapped in DispatchRunnable12 along with the executor and the extras.
        // At a fixed rate, runs start one period apart: initialDelay 5 and period 10, in seconds,
        // start at 5, 15 and 25.
        return taskExecutor.scheduler.scheduleAtFixedRate(new DispatchRunnable12(taskExecutor, 0, this.command, runtimeExtrasHolder), this.initialDelay, this.period, this.unit);
    }
}
