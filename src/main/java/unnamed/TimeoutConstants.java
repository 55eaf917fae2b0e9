/*
 * Holds a three-minute timeout expressed in milliseconds, which is 180000.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

public final class TimeoutConstants {
    public static final long TIMEOUT_MILLIS = TimeUnit.MINUTES.toMillis(3);
}
