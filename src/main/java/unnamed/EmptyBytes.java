/*
 * Represents a DER value with an empty body as one shared instance. It reports a serialized size
 * of 2 bytes and writes tag 5 followed by a zero-length payload.
 */
package unnamed;

import java.io.IOException;

public final class EmptyBytes extends DerPrimitive {
    public static final byte[] EMPTY_BYTES;
    public static final EmptyBytes INSTANCE;

    static {
        EmptyBytes emptyBytes = new EmptyBytes();
        INSTANCE = emptyBytes;
        EMPTY_BYTES = new byte[0];
    }

    @Override // unnamed.DerPrimitive
    public final int getSerializedSize() {
        // Two bytes: one tag byte and one length byte holding zero, because the body is empty.
        return 2;
    }

    @Override // unnamed.DerPrimitive
    public final boolean isInitialized() {
        return false;
    }

    // Written as tag 5 with an empty body.
    @Override // unnamed.DerPrimitive
    public final void writeTo(DerEncoder output, boolean withTag) throws IOException {
        output.writeTaggedBytes(5, EMPTY_BYTES, withTag);
    }
}
