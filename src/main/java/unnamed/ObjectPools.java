/*
 * Wraps a capped synchronized pool so that acquire falls back to a factory when the pool is empty,
 * and release resets an object before returning it to the pool. Objects implementing Poolable have
 * their inPool flag kept in step with the pool: false on acquire, true on release. obtain builds
 * such a pool with a resetter that does nothing.
 */
package unnamed;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.util.Pools;

public final class ObjectPools {
    public static final Resetter<Object> NO_OP_RESETTER = new Resetter<Object>() {
        @Override
        public final void reset(@NonNull Object obj) {
        }
    };

    public interface Factory2<T> {
        T create();
    }

    public interface Resetter<T> {
        void reset(@NonNull T t);
    }

    @NonNull
    public static PoolImpl obtain(int size, @NonNull Factory2 factory2) {
        // size caps how many released objects are kept for reuse, not how many can be created.
        return new PoolImpl(new Pools.SynchronizedPool(size), factory2, NO_OP_RESETTER);
    }

    public interface Poolable {
        @NonNull
        ReleasableResource.PoolState getPoolState();
    }

    public static final class PoolImpl<T> implements Pools.Pool<T> {
        public final Factory2<T> factory;
        public final Pools.SynchronizedPool pool;
        public final Resetter<T> resetterRef;

        public PoolImpl(@NonNull Pools.SynchronizedPool synchronizedPool, @NonNull Factory2 factory2, @NonNull Resetter resetter) {
            this.pool = synchronizedPool;
            this.factory = factory2;
            this.resetterRef = resetter;
        }

        @Override // androidx.core.util.Pools.Pool
        public final T acquire() {
            T t = (T) this.pool.acquire();
            if (t == null) {
                t = this.factory.create();
                // Level 2 is Log.VERBOSE, so the creation line appears only when verbose logging
                // is enabled for the FactoryPools tag.
                if (Log.isLoggable("FactoryPools", 2)) {
                    Log.v("FactoryPools", "Created new " + t.getClass());
                }
            }
            // The flag is cleared for reused and newly created objects alike.
            if (t instanceof Poolable) {
                ((Poolable) t).getPoolState().inPool = false;
            }
            return t;
        }

        @Override // androidx.core.util.Pools.Pool
        public final boolean release(@NonNull T t) {
            if (t instanceof Poolable) {
                ((Poolable) t).getPoolState().inPool = true;
            }
            // Reset runs before the object goes back into the pool. With NO_OP_RESETTER nothing is
            // cleared.
            this.resetterRef.reset(t);
            // SynchronizedPool returns false when full, and the object is then not kept. It throws
            // IllegalStateException when the object is already in the pool.
            return this.pool.release(t);
        }
    }
}
