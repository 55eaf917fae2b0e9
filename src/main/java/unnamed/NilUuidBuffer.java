/*
 * Holds a raw ByteBuffer for a SystemSpecificHeader and registers its class in headerCache when
 * the class is initialized.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.util.UUID;

// The NILUUID.
public final class NilUuidBuffer extends SystemSpecificHeader {

    static {
        UUID NILUUID = UUID.fromString("00000000-0000-0000-0000-000000000000");
        headerCache.put(NILUUID, NilUuidBuffer.class);
    }

    public ByteBuffer buffer;

    @Override
    public final ByteBuffer getData() {
        return buffer;
    }

    @Override
    public final void setData(ByteBuffer byteBuffer) {
        // Stores the given buffer itself, so getData returns that same instance, not a copy.
        buffer = byteBuffer;
    }
}
