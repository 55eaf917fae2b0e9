/*
 * Wraps a Long as a LongValueHolder, with value-based equality against any other LongValueHolder.
 */
package unnamed;

public final class LongAttributeValue extends ValueHolder3.LongValueHolder {

    public final Long value;

    public LongAttributeValue(Long l) {
        this.value = l;
    }

    @Override
    public final Long getLong() {
        return this.value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof ValueHolder3.LongValueHolder) {
            // A null value makes equals and hashCode throw NullPointerException.
            return this.value.equals(((ValueHolder3.LongValueHolder) obj).getLong());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // For 5L, Long.hashCode is 5, and 5 ^ 1000003 gives 1000006.
        return this.value.hashCode() ^ 1000003;
    }

    @Override
    public final String toString() {
        return "AttributeValueLong{longValue=" + this.value + "}";
    }
}
