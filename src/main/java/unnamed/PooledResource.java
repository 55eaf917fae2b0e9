package unnamed;

import androidx.annotation.NonNull;

/**
 * A pooled wrapper around another resource. While locked, recycling is deferred until
 * {@link #unlock()}; once recycled, the wrapped resource is recycled and this wrapper
 * goes back to the pool.
 *
 * @param <Z> The type of data returned by this resource.
 */
public final class PooledResource<Z> implements Resource<Z>, ObjectPools.Poolable {

    public static final ObjectPools.PoolImpl pool = ObjectPools.obtain(20, new ObjectPools.Factory() {
        @Override
        public final Object create() {
            return new PooledResource<>();
        }
    });
    public final ReleasableResource.Guard stateVerifier = new ReleasableResource.Guard();
    public boolean locked;
    public boolean recycled;
    public Resource<Z> resource;

    @Override
    @NonNull
    public final Class<Z> getResourceClass() {
        return this.resource.getResourceClass();
    }

    @Override
    @NonNull
    public final ReleasableResource.Guard getPoolState() {
        return this.stateVerifier;
    }

    @Override
    @NonNull
    public final Z get() {
        return this.resource.get();
    }

    @Override
    public final int getSize() {
        return this.resource.getSize();
    }

    @Override
    public final synchronized void recycle() {
        // Rejects calls on a wrapper that has already gone back to the pool.
        this.stateVerifier.ensureNotReleased();
        this.recycled = true;
        // While locked, recycling is only recorded. resource is cleared before release so the
        // pooled wrapper keeps no reference to it.
        if (!this.locked) {
            this.resource.recycle();
            this.resource = null;
            pool.release(this);
        }
    }

    public final synchronized void unlock() {
        this.stateVerifier.ensureNotReleased();
        if (!this.locked) {
            throw new IllegalStateException("Already unlocked");
        }
        this.locked = false;
        if (this.recycled) {
            // Replays the deferred recycle. locked is now false, so it recycles for real.
            this.recycle();
        }
    }
}
