/*
 * Runnable that readies the lock of a ServiceSession's MeasurementHost, asks it to release after
 * the stored delay, then clears pendingTask.
 */
package unnamed;

import java.util.Objects;

public final class PendingReleaser implements Runnable {
  public final long delay;
  public final ServiceSession target;

  public PendingReleaser(ServiceSession target, long delay) {
    this.delay = delay;
    this.target = Objects.requireNonNull(target);
  }

  @Override
  public final void run() {
    var target = this.target;
    var lock = ((MeasurementHost) target.host).lock;

    MeasurementHost.ensureReady(lock);
    lock.releaseAfter(delay);
    target.pendingTask = null;
  }
}
