/*
 * Converts a Long millisecond count into a java.time Duration, for example 1500 into 1.5 seconds.
 */
package unnamed;

import com.google.common.base.Function;

import java.time.Duration;

public final class DurationFunction implements Function {
    @Override // com.google.common.base.Function
    public final Object apply(Object obj) {
        return Duration.ofMillis(((Long) obj).longValue());
    }
}
