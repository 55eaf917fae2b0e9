/*
 * A BigIntegerValue whose number type is fixed to NEGATIVE_INTEGER.
 */
package unnamed;

import java.math.BigInteger;

public final class NegativeBigInteger extends BigIntegerValue {
    public NegativeBigInteger(BigInteger bigInteger) {
        super(NumberType.NEGATIVE_INTEGER, bigInteger);
    }
}
