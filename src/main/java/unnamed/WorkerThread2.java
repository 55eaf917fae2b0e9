package unnamed;

import androidx.annotation.GuardedBy;

import java.util.concurrent.BlockingQueue;

/**
 * Worker thread used by {@link ResourceHandle}. Pulls tasks from the input queue and runs them,
 * and releases its slot in the scheduler once the queue stays empty.
 */
public final class WorkerThread2 extends Thread {
  public final ResourceHandle scheduler;
  public final BlockingQueue<PrioritizedTask> queue;
  public final Object lock;

  /**
   * Set only inside shutdown while holding the scheduler's lock, so the permit is released at most
   * once per thread.
   */
  @SuppressWarnings("DerefersReferenceBeforeAcquiringLock")
  @GuardedBy("threadLifeCycleLock")
  public boolean terminated = false;

  /** Creates a worker thread with the given name for the given input queue. */
  @SuppressWarnings("ThreadPriorityCheck")
  public WorkerThread2(ResourceHandle scheduler, String threadName, BlockingQueue<PrioritizedTask> queue) {
    super();
    this.scheduler = scheduler;
    Checks.checkNotNull(queue);
    this.lock = new Object();
    this.queue = queue;
    setName(threadName);
  }

  /**
   * Releases this thread's slot in the scheduler; does nothing after the first call.
   */
  public final void shutdown() {
    // Returns the permit, wakes threads waiting on the scheduler's lock and clears whichever
    // scheduler slot points at this thread.
    ResourceHandle scheduler = this.scheduler;
    synchronized (scheduler.lock) {
      if (!terminated) {
        scheduler.semaphore.release();
        scheduler.lock.notifyAll();
        // A thread found in neither slot is only logged; the permit is still released.
        if (this == scheduler.workerThread) {
          scheduler.workerThread = null;
        } else if (this == scheduler.networkThread) {
          scheduler.networkThread = null;
        } else {
          AnalyticsLogger3 l = ((AnalyticsService) scheduler.externalHandle).logger;
          AnalyticsService.checkInitialized(l);
          l.errorLogger.logMessage("Current scheduler thread is neither worker nor network");
        }
        terminated = true;
      }
    }
  }

  @SuppressWarnings("ThreadPriorityCheck")
  @Override
  public final void run() {
    // Waits for a permit from the scheduler before running.
    boolean isAcquired = false;
    // An interrupt while waiting is logged and the acquire retried, so tasks never run before a
    // permit is held.
    while (!isAcquired) {
      try {
        scheduler.semaphore.acquire();
        isAcquired = true;
      } catch (InterruptedException e) {
        AnalyticsLogger3 l = ((AnalyticsService) scheduler.externalHandle).logger;
        AnalyticsService.checkInitialized(l);
        l.warningLogger.log(e, String.valueOf(getName()).concat(" was interrupted"));
      }
    }
    try {
      // Tasks without the priority flag run at background priority.
      int defaultThreadPriority = android.os.Process.getThreadPriority(android.os.Process.myTid());
      while (true) {
        final PrioritizedTask r;
        if ((r = queue.poll()) != null) {
          android.os.Process.setThreadPriority(
              r.priority ? defaultThreadPriority : android.os.Process.THREAD_PRIORITY_BACKGROUND);
          r.run();
        } else {
          // Waits up to 30 seconds for more work before checking whether to exit.
          synchronized (lock) {
            // Skips the wait if a task arrived since the poll.
            if (queue.peek() == null) {
              try {
                lock.wait(30000L);
              } catch (InterruptedException e) {
                AnalyticsLogger3 l = ((AnalyticsService) scheduler.externalHandle).logger;
                AnalyticsService.checkInitialized(l);
                l.warningLogger.log(e, String.valueOf(getName()).concat(" was interrupted"));
              }
            }
          }
          // The exit check takes the same lock as shutdown, so deciding to exit and freeing the
          // slot happen together.
          synchronized (scheduler.lock) {
            if (queue.peek() == null) {
              shutdown();
              return;
            }
          }
        }
      }
    } finally {
      // Also runs after the normal return or a throwing task; the terminated flag makes repeat
      // calls do nothing.
      shutdown();
    }
  }
}
