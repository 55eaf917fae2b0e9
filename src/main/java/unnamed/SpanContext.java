/*
 * A span context that always reports the invalid trace id, the zero span id and the default trace
 * options. Any two instances compare equal, and all share one hash and one string.
 */
package unnamed;

import java.util.Arrays;

public final class SpanContext {

    public static final SpanContext INSTANCE;

    static {
        new TraceState.Builder(TraceState.Builder.DEFAULT);
        INSTANCE = new SpanContext();
    }

    @Override
    public final boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof SpanContext) {
            // Each constant is compared with itself, so the outcome does not depend on obj beyond
            // its type.
            return TraceId.INVALID.equals(TraceId.INVALID)
                    && SpanId.ZERO.equals(SpanId.ZERO)
                    && TraceOptions.DEFAULT.equals(TraceOptions.DEFAULT);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{
                TraceId.INVALID, SpanId.ZERO, TraceOptions.DEFAULT});
    }

    @Override
    public final String toString() {
        return "SpanContext{"
                + "traceId=" + TraceId.INVALID
                + ", spanId=" + SpanId.ZERO
                + ", traceOptions=" + TraceOptions.DEFAULT
                + "}";
    }
}
