/*
 * Binds the CBOR encoder base, typed for NegativeBigInteger, to a wire context and an output
 * stream, and inherits all of the encoding itself.
 */
package unnamed;

import java.io.OutputStream;
import java.math.BigInteger;

public final class ValueStreamWriter extends AbstractCborEncoder<NegativeBigInteger> {
    public static final BigInteger NEGATIVE_ONE = BigInteger.valueOf(-1);

    public ValueStreamWriter(WireContext wireContext, OutputStream outputStream) {
        super(wireContext, outputStream);
    }
}
