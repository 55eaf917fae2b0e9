/*
 * Task that sets the next attempt time for one transport target to the scheduler clock's current
 * time plus a fixed delay.
 */
package unnamed;

public final class ScheduledTaskRunnable
  implements BlockingExecutor.Task2
{
  public final TransportTarget target;
  public final long delayMillis;
  public final UploadScheduler scheduler;
  
  public ScheduledTaskRunnable(UploadScheduler scheduler, TransportTarget target, long delayMillis)
  {
    this.scheduler = scheduler;
    this.target = target;
    this.delayMillis = delayMillis;
  }
  
  public final Object execute()
  {
    UploadScheduler scheduler = this.scheduler;
    // For example, a clock reading of 1000 and a delay of 500 store 1500; execute returns null
    // because the task has no result.
    scheduler.store.setNextAttemptTime(scheduler.clock.currentTime() + this.delayMillis, this.target);
    return null;
  }
}
