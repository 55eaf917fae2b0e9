/*
 * Size-bounded cache over an access-ordered LinkedHashMap. put adds the value's weight from sizeOf
 * to the running total, then trimToSize drops entries from the least recently used end until the
 * total fits. Subclasses can override sizeOf to weigh values and entryRemoved to observe values
 * that leave the cache. get, put and trimToSize synchronize on the instance.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Holds the most recently used values and evicts the least recently used ones once the total size
 * exceeds the maximum size.
 */
public class LruCache2<T, Y> {
    public final long maxSize;
    /**
     * Access-ordered map, so iteration starts at the least recently used entry.
     */
    public final LinkedHashMap map = new LinkedHashMap(100, 0.75F, true);
    /**
     * The current total sum of the handled sizes
     */
    public long size;

    public LruCache2(long Size) {
        this.maxSize = Size;
    }

    @Nullable
    public final synchronized Y get(@NonNull T key) {
        Entry entry = (Entry) map.get(key);
        return entry != null ? (Y) entry.value : null;
    }

    public int sizeOf(@Nullable Y value) {
        return 1;
    }

    public void entryRemoved(@NonNull T key, @Nullable Y value) {
    }

    @Nullable
    public final synchronized Y put(@NonNull T key, @Nullable Y value) {
        int itemsize = sizeOf(value);
        // A value whose weight is at least maxSize is never stored. It is passed straight to
        // entryRemoved, and any existing entry for the key is kept. With the default weight of 1
        // and a maxSize of 1, every put takes this path.
        if ((long) itemsize >= this.maxSize) {
            this.entryRemoved(key, value);
            return null;
        } else {
            // A null value adds no weight and is stored as a null map value.
            if (value != null) {
                this.size += (long) itemsize;
            }

            Entry old = (Entry) this.map.put(key, value != null ? new Entry(value, itemsize) : null);
            if (old != null) {
                this.size -= (long) old.weight;
                // entryRemoved is called for a replaced value only when it is not equal to the new
                // one. Replacing a value with an equal one just updates the weight.
                if (!old.value.equals(value)) {
                    this.entryRemoved(key, (Y) old.value);
                }
            }
            this.trimToSize(this.maxSize);
            return old != null ? (Y) old.value : null;
        }
    }

    public final synchronized void trimToSize(long mbs) {
        // Each pass takes the first entry from a new iterator, which in access order is the least
        // recently used entry.
        while (this.size > mbs) {
            Iterator iterator = this.map.entrySet().iterator();
            Map.Entry toRemove = (Map.Entry) iterator.next();
            Entry entry = (Entry) toRemove.getValue();
            this.size -= (long) entry.weight;
            Object key = toRemove.getKey();
            iterator.remove();
            this.entryRemoved((T) key, (Y) entry.value);
        }
    }

    public static final class Entry<Y> {
        public final Y value;
        public final int weight;

        public Entry(Y value, int weight) {
            this.value = value;
            this.weight = weight;
        }
    }
}
