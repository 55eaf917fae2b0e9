/*
 * Descriptor for tag 0x13 that keeps its payload as raw bytes and prints them through encodeBytes
 * in toString.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;

@DescriptorTags(tags = {0x13})
public final class ExtensionDescriptor extends BaseTagAnnotated {
    public byte[] bytes;

    @Override
    public final int getSize() {
        throw new RuntimeException("Not Implemented");
    }

    @Override
    public final void parseBytes(ByteBuffer bb) throws IOException {
        // With a zero payload size bytes stays null and toString shows "null"; otherwise exactly
        // that many bytes are taken from bb.
        if (getPayloadSize() > 0) {
            bytes = new byte[getPayloadSize()];
            bb.get(bytes);
        }
    }

    @Override
    public final String toString() {
        return "ExtensionDescriptor" + "{" +
                "bytes=" + (bytes == null ? "null" : ConnectivityUtils.encodeBytes(0, bytes)) +
                '}';
    }

    public ExtensionDescriptor() {
        super();
        tag = 0x13;
    }
}
