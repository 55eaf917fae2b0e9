/*
 * Byte codec that gets its bytes lazily from the subclass's computeBytes and reuses them until the
 * garbage collector drops them.
 */
package unnamed;

import java.lang.ref.WeakReference;

public abstract class CachedBytesArray extends ByteCodec {
    public static final WeakReference EMPTY_REF = new WeakReference(null);
    public WeakReference cachedBytes;

    public CachedBytesArray(byte[] bytes) {
        super(bytes);
        this.cachedBytes = EMPTY_REF;
    }

    public abstract byte[] computeBytes();

    @Override
    public final byte[] getBytes() {
        byte[] bytes;
        // Computing while holding the lock means concurrent callers wait, then share one computed
        // array rather than each building their own.
        synchronized (this) {
            // Only weakly held, so recomputed once collected.
            bytes = (byte[]) this.cachedBytes.get();
            if (bytes == null) {
                bytes = computeBytes();
                this.cachedBytes = new WeakReference(bytes);
            }
        }
        return bytes;
    }
}
