/*
 * BigInteger value tagged as an unsigned integer, whose long constructor rejects negative values.
 */
package unnamed;

import java.math.BigInteger;

public final class NonNegativeInteger extends BigIntegerValue {
    public NonNegativeInteger(BigInteger bigInteger) {
        super(ValueType.UNSIGNED_INTEGER, bigInteger);
    }

    public NonNegativeInteger(long value) {
        this(BigInteger.valueOf(value));
        // The check runs after delegating because this() has to come first; for example, -1 throws
        // IllegalArgumentException.
        if (!(value >= 0)) {
            throw new IllegalArgumentException("value " + value + " is not >= 0");
        }
    }
}
