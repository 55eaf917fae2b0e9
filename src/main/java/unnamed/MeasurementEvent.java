/*
 * Immutable value holding a start and end time, an enabled flag and a zzhs configuration object,
 * all set once in the constructor.
 */
package unnamed;

import androidx.annotation.VisibleForTesting;

import com.google.android.gms.internal.measurement.zzhs;

@VisibleForTesting
public final class MeasurementEvent {

    public final long startTime;
    public final long endTime;
    public final boolean enabled;
    public final zzhs config;

    public MeasurementEvent(long startTime, long endTime, boolean enabled, zzhs config) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.enabled = enabled;
        this.config = config;
    }
}
