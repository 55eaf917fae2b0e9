/*
 * Supplies a cached byte array whose computed contents come from decoding a constant through
 * ByteCodec.
 */
package unnamed;

public final class BytesBody extends CachedBytesArray {
    public BytesBody(byte[] bytes) {
        super(bytes);
    }

    @Override
    public final byte[] computeBytes() {
        return ByteCodec.decode("");
    }
}
