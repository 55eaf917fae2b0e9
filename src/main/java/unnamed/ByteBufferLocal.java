/*
 * Gives each thread its own 32-byte heap buffer, created on the thread's first get.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class ByteBufferLocal extends ThreadLocal<ByteBuffer> {
    @Override
    public final ByteBuffer initialValue() {
        return ByteBuffer.allocate(32);
    }
}
