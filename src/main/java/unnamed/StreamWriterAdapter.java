/*
 * CBOR encoder for NonNegativeInteger values that passes its wire context and output stream to
 * AbstractCborEncoder.
 */
package unnamed;

import java.io.OutputStream;

public final class StreamWriterAdapter extends AbstractCborEncoder<NonNegativeInteger> {
    public StreamWriterAdapter(WireContext wireContext, OutputStream outputStream) {
        super(wireContext, outputStream);
    }
}
