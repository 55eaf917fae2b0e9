/*
 * Holds a stopwatch that must be non-null at construction, plus a timestamp defaulting to zero.
 */
package unnamed;

public final class ReferenceHolder {
    public long timestamp;

    public final TimeSource reference;

    public ReferenceHolder(Stopwatch reference) {
        Preconditions2.checkNotNull(reference);
        this.reference = reference;
    }
}
