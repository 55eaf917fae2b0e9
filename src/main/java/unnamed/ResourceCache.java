/*
 * Holds a QueueingConsumer created with 500L, together with a pooled key type. Key2.of takes a
 * spare key object from a shared static deque, or allocates one if the deque is empty, and then
 * sets its key. Equality and hashing delegate to the wrapped key, so two Key2 objects wrapping
 * equal keys behave as the same hash-map key.
 */
package unnamed;

import androidx.annotation.VisibleForTesting;

import java.util.ArrayDeque;

public final class ResourceCache<A, B> {
    public final QueueingConsumer keyCache = new QueueingConsumer(500L);

    @VisibleForTesting
    public static final class Key2<A> {
        public static final ArrayDeque<Key2<?>> pool = new ArrayDeque<>(0);
        public A key;

        public static <A> Key2<A> of(A key) {
            Key2<?> key2;
            ArrayDeque<Key2<?>> arrayDeque = pool;
            // The pool is shared by all threads, so poll runs under its lock. The key is set after
            // the lock is released, once the object has left the pool.
            synchronized (arrayDeque) {
                key2 = (Key2<?>) arrayDeque.poll();
            }
            if (key2 == null) {
                key2 = new Key2<>();
            }
            ((Key2) key2).key = key;
            return (Key2<A>) key2;
        }

        @Override
        public final boolean equals(Object object) {
            if (!(object instanceof Key2)) {
                return false;
            }
            // The wrapped key must be non-null, or equals and hashCode throw NullPointerException.
            return this.key.equals(((Key2) object).key);
        }

        @Override
        public final int hashCode() {
            return this.key.hashCode();
        }
    }
}
