/*
 * Abstract base for a header whose bytes subclasses expose through a() and load through
 * b(ByteBuffer). toString dumps those bytes as hex, and equals always throws.
 */
package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.HashMap;

public abstract class ProtectionSpecificHeader {
    public static final HashMap a = new HashMap();

    public abstract ByteBuffer a();

    @Override
    public final boolean equals(Object obj) {
        throw new RuntimeException("somebody called equals on me but that's not supposed to happen.");
    }

    public abstract void b(ByteBuffer byteBuffer);

    @Override
    public final String toString() {
        // The duplicate shares its content but has its own position, so rewinding it leaves the
        // position of the buffer from a() unchanged.
        ByteBuffer duplicate = a().duplicate();
        ((Buffer) duplicate).rewind();
        // Copies every byte from 0 up to the limit, whatever position the original buffer had.
        byte[] bytes = new byte[duplicate.limit()];
        duplicate.get(bytes);
        return "ProtectionSpecificHeader{data=" + CipherUtils.bytesToHex(0, bytes) + "}";
    }
}
