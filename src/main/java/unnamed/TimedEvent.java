/*
 * Records a name with its start time from SystemClock.elapsedRealtime, in milliseconds since boot.
 */
package unnamed;

import android.os.SystemClock;

public final class TimedEvent {
  public final String name;
  public final long startTimeMillis;

  public TimedEvent(ObjectChecks clock, String name) {
    this.name = name;
    clock.getStopwatch();
    startTimeMillis = SystemClock.elapsedRealtime();
  }
}
