/*
 * Captures a callable, a delay and a unit so that schedule can later submit the callable to the
 * TaskExecutor's scheduled executor, wrapped in TaskCallable2 together with the holder it is
 * given.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class ScheduleCallback implements ScheduledTaskFuture.Scheduler {

    public final TaskExecutor scheduler;
    public final Callable callable;
    public final long delay;
    public final TimeUnit unit;

    public ScheduleCallback(TaskExecutor scheduler, Callable callable, long delay, TimeUnit unit) {
        this.scheduler = scheduler;
        this.callable = callable;
        this.delay = delay;
        this.unit = unit;
    }

    @Override
    public final ScheduledFuture schedule(ScheduledTaskFuture.RuntimeExtrasHolder manifest) {
        TaskExecutor executor = this.scheduler;
        // Each call submits a new wrapper, so calling schedule twice runs the callable twice; the
        // delay counts from this call, not from construction.
        return executor.scheduledExecutor.schedule(
                new TaskCallable2(executor, 0, this.callable, manifest),
                this.delay,
                this.unit);
    }
}
