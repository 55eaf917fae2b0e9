/*
 * Holds two count maps for a span name and exposes them through the SpanCounts accessors. One map
 * counts latency-sampled spans under Object keys; the other counts error-sampled spans per
 * TraceStatus.Code. The constructor rejects a null map, checking the latency map first, so equals,
 * hashCode and toString always work on both maps. Equality is checked against any SpanCounts by
 * comparing both maps through its accessors.
 */
package unnamed;

import java.util.Map;

public final class PerSpanNameSummary extends LatencySamples.SpanCounts {

    public final Map<Object, Integer> latencySampledSpanCounts;
    public final Map<TraceStatus.Code, Integer> errorSampledSpanCounts;

    public PerSpanNameSummary(Map<Object, Integer> latencyCounts, Map<TraceStatus.Code, Integer> errorCounts) {
        super();
        if (latencyCounts == null) {
            throw new NullPointerException("Null numbersOfLatencySampledSpans");
        }
        this.latencySampledSpanCounts = latencyCounts;
        if (errorCounts == null) {
            throw new NullPointerException("Null numbersOfErrorSampledSpans");
        }
        this.errorSampledSpanCounts = errorCounts;
    }

    @Override
    public final Map<Object, Integer> countsByObject() {
        return this.latencySampledSpanCounts;
    }

    @Override
    public final Map<TraceStatus.Code, Integer> countsByKey() {
        return this.errorSampledSpanCounts;
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (object instanceof LatencySamples.SpanCounts) {
            LatencySamples.SpanCounts spanCounts = (LatencySamples.SpanCounts) object;
            if (this.latencySampledSpanCounts.equals(spanCounts.countsByObject()) && this.errorSampledSpanCounts.equals(spanCounts.countsByKey())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Mixes both map hashes as ((h1 ^ 1000003) * 1000003) ^ h2; for example, two empty maps
        // give 1000003 * 1000003, which overflows int and wraps around.
        int hash = (this.latencySampledSpanCounts.hashCode() ^ 1000003) * 1000003;
        return this.errorSampledSpanCounts.hashCode() ^ hash;
    }

    @Override
    public final String toString() {
        return "PerSpanNameSummary{numbersOfLatencySampledSpans=" + this.latencySampledSpanCounts + ", numbersOfErrorSampledSpans=" + this.errorSampledSpanCounts + "}";
    }
}
