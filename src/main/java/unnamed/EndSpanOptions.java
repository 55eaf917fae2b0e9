/*
 * Immutable value pairing a sampleToLocalSpanStore flag with an optional SpanStatus. equals,
 * hashCode and toString all use both fields, and a null status matches only another null status.
 */
package unnamed;

public final class EndSpanOptions {
    public static final int NONE = 0;
    public final boolean sampleToLocalSpanStore;
    public final SpanStatus status;

    static {
        new EndSpanOptions(false, null);
    }

    public EndSpanOptions(boolean z, SpanStatus spanStatus) {
        this.sampleToLocalSpanStore = z;
        this.status = spanStatus;
    }

    public final SpanStatus getStatus() {
        return this.status;
    }

    @Override
    public final boolean equals(Object obj) {
        // The same reference skips every field check and returns true.
        if (obj != this) {
            if (!(obj instanceof EndSpanOptions)) {
                return false;
            }
            EndSpanOptions endSpanOptions = (EndSpanOptions) obj;
            if (this.sampleToLocalSpanStore != endSpanOptions.sampleToLocalSpanStore) {
                return false;
            }
            SpanStatus spanStatus = this.status;
            SpanStatus status = endSpanOptions.getStatus();
            if (spanStatus != null) {
                if (!spanStatus.equals(status)) {
                    return false;
                }
            } else if (status != null) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The flag maps to 1231 or 1237 (the Boolean.hashCode values) and is XORed with 1000003.
        // For false with a null status, the result is (1237 ^ 1000003) * 1000003 with int
        // overflow, XORed with 0.
        int i = (this.sampleToLocalSpanStore ? 1231 : 1237) ^ 1000003;
        SpanStatus spanStatus = this.status;
        return (spanStatus == null ? 0 : spanStatus.hashCode()) ^ (i * 1000003);
    }

    @Override
    public final String toString() {
        return "EndSpanOptions{sampleToLocalSpanStore=" + this.sampleToLocalSpanStore + ", status=" + this.status + "}";
    }
}
