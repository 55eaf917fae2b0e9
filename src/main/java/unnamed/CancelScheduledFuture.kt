/*
 * Cancels the wrapped scheduled future when a cancellation callback fires, but lets a task that is
 * already running finish.
 */
package unnamed

import java.util.concurrent.ScheduledFuture

class CancelScheduledFuture(@JvmField val future: ScheduledFuture<*>) : CancellationCallback {

  override fun onCancel(cause: Throwable?) {
    future.cancel(false) // Cancel without interrupting a running task
  }

  override fun toString(): String = "CancelFutureOnCancel[$future]"
}
