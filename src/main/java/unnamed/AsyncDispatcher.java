/*
 * Runs each request off the caller's path by wrapping it, with its callback and telemetry helper,
 * in a DispatchTask and submitting that to the injected executor.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

import javax.inject.Inject;

/**
 * Hands each request to a {@link DispatchTask} running on the injected executor.
 */
public final class AsyncDispatcher implements RequestDispatcher {
  public static final Logger logger = Logger.getLogger(EventTransportRuntime.class.getName());
  public final Executor executor;
  public final ValueLookup taskScheduler;
  public final StateChangeListener2 configStore;
  public final RetryPolicy retryPolicy;
  public final BlockingExecutor clock;

  @Inject
  public AsyncDispatcher(
      Executor executor,
      ValueLookup taskScheduler,
      StateChangeListener2 configStore,
      RetryPolicy retryPolicy,
      BlockingExecutor clock) {
    this.executor = executor;
    this.taskScheduler = taskScheduler;
    this.configStore = configStore;
    this.retryPolicy = retryPolicy;
    this.clock = clock;
  }

  @Override
  public final void execute(ExecutionRequest request, ResponseCallback callback, TelemetryHelper helper) {
    // Passing this gives the task the dispatcher's injected collaborators; when and on which
    // thread it runs is decided by the executor.
    DispatchTask task = new DispatchTask(this, request, helper, callback);
    executor.execute(task);
  }
}
