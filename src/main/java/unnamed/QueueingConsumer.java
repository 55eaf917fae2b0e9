/*
 * Cache subclass whose enqueue callback puts the Key2 key back into the shared KeyCache.Key2.POOL;
 * the second argument is ignored.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayDeque;

public final class QueueingConsumer extends LruCache2 {

    public QueueingConsumer(long size) {
        super(size);
    }

    // Returns the evicted key to the shared pool.
    @Override
    public final void enqueue(@NonNull Object obj, @Nullable Object obj2) {
        KeyCache.Key2 key = (KeyCache.Key2) obj;

        ArrayDeque arrayDeque = KeyCache.Key2.POOL;
        // ArrayDeque is not thread-safe, so the offer holds the pool's own lock.
        synchronized (arrayDeque) {
            arrayDeque.offer(key);
        }
    }
}
