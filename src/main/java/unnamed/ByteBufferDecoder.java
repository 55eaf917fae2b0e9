/*
 * Wraps the bytes in a ByteBuffer backed by the same array, so no copy is made.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class ByteBufferDecoder implements ByteArrayLoader.ByteDecoder<ByteBuffer> {
    @Override
    public Class<ByteBuffer> getDataClass() {
        return ByteBuffer.class;
    }

    @Override
    public ByteBuffer decode(byte[] bArr) {
        return ByteBuffer.wrap(bArr);
    }
}
