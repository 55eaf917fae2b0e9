/*
 * Captures a task and its timing so that a DelegatingFuture can later start it as a fixed-delay
 * repeating job on the owner's scheduled executor.
 */
package unnamed;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class FixedDelaySchedule implements DelegatingFuture.Scheduler
{
    public final long delay;
    public final TimeUnit unit;
    public final Runnable task;
    public final long initialDelay;
    public final TaskExecutor owner;

    public FixedDelaySchedule(TaskExecutor owner, Runnable task, long initialDelay, long delay,
                              TimeUnit unit)
    {
        this.owner = owner;
        this.task = task;
        this.initialDelay = initialDelay;
        this.delay = delay;
        this.unit = unit;
    }

    @Override
    public final ScheduledFuture schedule(RuntimeExtrasHolder extras)
    {
        TaskExecutor executor = this.owner;
        Runnable runnable = this.task;
        // The delay counts from the end of each run; with initialDelay 0, a delay of 5 seconds and
        // a 2 second run, the second run starts at 7 seconds.
        return executor.scheduledExecutor.scheduleWithFixedDelay((Runnable)(new ScheduledTaskRunner(executor, 1, runnable, extras)), this.initialDelay, this.delay, this.unit);
    }
}
