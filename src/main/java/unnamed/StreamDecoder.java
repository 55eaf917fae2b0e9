/*
 * Binds the base byte-stream reader to a stream configuration and input stream, and shares one
 * BigInteger constant of minus one.
 */
package unnamed;

import java.io.InputStream;
import java.math.BigInteger;

public final class StreamDecoder extends ByteStreamBase<NegativeBigInteger> {
    public static final BigInteger NEGATIVE_ONE = BigInteger.valueOf(-1L);

    public StreamDecoder(StreamConfig streamConfig, InputStream inputStream) {
        super(streamConfig, inputStream);
    }
}
