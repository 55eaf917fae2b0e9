/*
 * Descriptor for tag 5 that keeps its payload as raw bytes. parse copies everything left in the
 * buffer and contentSize reports that length. Equality, hashing and text output all work on the
 * byte contents.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Arrays;

@DescriptorTag(tags = {5})
public final class DecoderSpecificInfoDescriptor extends BaseTagAnnotated {
    public byte[] bytes;

    public DecoderSpecificInfoDescriptor() {
        this.tag = 5;
    }

    @Override
    public final int contentSize() {
        // Requires parse to have set bytes first; until then the field is null.
        return this.bytes.length;
    }

    @Override
    public final void parse(ByteBuffer byteBuffer) throws IOException {
        // An empty buffer yields a zero-length array, and the source buffer is left at its limit.
        this.bytes = new byte[byteBuffer.remaining()];
        byteBuffer.get(this.bytes);
    }

    @Override
    public final boolean equals(Object thatObj) {
        if (this == thatObj) return true;
        if (thatObj == null || this.getClass() != thatObj.getClass()) return false;
        DecoderSpecificInfoDescriptor theOther = (DecoderSpecificInfoDescriptor) thatObj;
        return Arrays.equals(this.bytes, theOther.bytes);
    }

    @Override
    public final int hashCode() {
        byte[] bytes = this.bytes;
        // Null bytes hash to 0, consistent with Arrays.equals treating two null arrays as equal.
        return bytes != null ? Arrays.hashCode(bytes) : 0;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("DecoderSpecificInfo{bytes=");
        byte[] bytes = this.bytes;
        sb.append(bytes == null ? "null" : ConnectivityUtils.encodeHex(0, bytes));
        sb.append('}');
        return sb.toString();
    }
}
