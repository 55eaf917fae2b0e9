/*
 * Works out when the next retry may run, as an absolute wall-clock time. The base delay doubles
 * once for each attempt after the first and is capped at a configured maximum.
 */
package unnamed;

import androidx.annotation.VisibleForTesting;

@VisibleForTesting
public final class ExponentialBackoff {
   public long nextRetryTime;
   public int retryCount;
   public final UploadService owner;

   public ExponentialBackoff(UploadService owner) {
      this.owner = owner;
      this.retryCount = 1;
      // retryCount is set to 1 before this call, so the first stored time is now plus the base
      // delay, with no doubling.
      this.nextRetryTime = this.computeNextDelay();
   }

   public final long computeNextDelay() {
      UploadService owner = this.owner;
      Preconditions2.checkNotNull(owner);
      long delay = ((Long)MeasurementConfig.BACKOFF_BASE.get(null)).longValue();
      long maxDelay = ((Long)MeasurementConfig.BACKOFF_MAX.get(null)).longValue();

      // Double the delay once per earlier attempt, stopping at the maximum
      for (int i = 1; i < this.retryCount; i++) {
         delay += delay;
         if (delay >= maxDelay) {
            break;
         }
      }

      ((Stopwatch)owner.getClock()).getClass();
      long now = System.currentTimeMillis();
      return Math.min(delay, maxDelay) + now;
   }
}
