/*
 * Chooses between two holder types when wrapping a long value.
 */
package unnamed;

import java.math.BigInteger;

public abstract class ValueHolder4<T> {
    public final T value;

    public ValueHolder4(ValueHolder4 source) {
        this.value = (T) source;
    }

    /**
     * Negative values are wrapped as a BigInteger in NegativeBigInteger, while zero and positive
     * values go to NonNegativeInteger; for example, -5 gives the former and 0 the latter.
     */
    public static BigIntegerValue fromLong(long val) {
        if (val < 0) {
            NegativeBigInteger result = new NegativeBigInteger(BigInteger.valueOf(val));
            if (!(val < 0)) {
                throw new IllegalArgumentException("value " + val + " is not < 0");
            }
            return result;
        } else {
            return new NonNegativeInteger(val);
        }
    }
}
