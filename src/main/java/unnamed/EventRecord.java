/*
 * Immutable Metric whose count is the event type and whose elapsed time is the timestamp, with
 * equality and hashing over those two values.
 */
package unnamed;

public final class EventRecord extends Metric {
    public final int eventType;
    public final long eventTimestamp;

    /**
     * Simple record of event.
     *
     * @param eventType      the type of the event.
     * @param eventTimestamp the timestamp of the event.
     */
    public EventRecord(int eventType, long eventTimestamp) {
        this.eventType = eventType;
        this.eventTimestamp = eventTimestamp;
    }

    @Override
    public final int getCount() {
        return eventType;
    }

    @Override
    public final long getElapsedTime() {
        return eventTimestamp;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any Metric with the same count and elapsed time is equal, whatever its class.
        if (o instanceof Metric) {
            Metric that = (Metric) o;
            return (this.eventType == that.getCount())
                    && (this.eventTimestamp == that.getElapsedTime());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= eventType;
        h$ *= 1000003;
        // Folds the long into 32 bits, and the compound ^= keeps only the low 32 bits; a timestamp
        // of 4294967297 (high word 1, low word 1) therefore contributes 0.
        h$ ^= (eventTimestamp >>> 32) ^ eventTimestamp;
        return h$;
    }

    @Override
    public final String toString() {
        return "EventRecord{"
                + "eventType=" + eventType + ", "
                + "eventTimestamp=" + eventTimestamp
                + "}";
    }
}
