/*
 * Descriptor with tag 6 whose payload is one byte, kept in predefined. parse reads a single byte
 * from the buffer's current position and stores it through LibraryUtils2.toUnsignedByte. Equality
 * requires the exact same class and compares only predefined, which is also the hash code.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;

@Descriptor(tags = {6})
public final class PredefinedSlConfigDescriptor extends BaseTagAnnotated {
    public int predefined;

    public PredefinedSlConfigDescriptor() {
        tag = 6;
    }

    @Override
    public int getPayloadSize() {
        return 1;
    }

    @Override
    public void parse(ByteBuffer byteBuffer) throws IOException {
        predefined = LibraryUtils2.toUnsignedByte(byteBuffer.get());
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || PredefinedSlConfigDescriptor.class != o.getClass()) return false;
        PredefinedSlConfigDescriptor that = (PredefinedSlConfigDescriptor) o;
        return predefined == that.predefined;
    }

    @Override
    public int hashCode() {
        return predefined;
    }

    @Override
    public String toString() {
        return "SLConfigDescriptor{predefined=" + predefined + '}';
    }
}
