/*
 * Binds the CBOR encoder base to WireRecord values, passing the context and output stream through
 * unchanged.
 */
package unnamed;

import java.io.OutputStream;

public final class ProtoWriter extends AbstractCborEncoder<WireRecord> {
    public ProtoWriter(WireContext wireContext, OutputStream outputStream) {
        super(wireContext, outputStream);
    }
}
