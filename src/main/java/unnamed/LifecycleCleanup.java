/*
 * Lifecycle callback that, on destroy, removes its lifecycle from the collection held in field a
 * of the stored object; start and stop do nothing.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;

public final class LifecycleCleanup implements LifecycleCallbacks {

    public final com.bumptech.glide.manager.a requestManagerTracker;
    public final Lifecycle lifecycle;

    public LifecycleCleanup(com.bumptech.glide.manager.a requestManagerTracker, Lifecycle lifecycle) {
        this.requestManagerTracker = requestManagerTracker;
        this.lifecycle = lifecycle;
    }

    @Override
    public final void onDestroy() {
        // Removal is by the Lifecycle object itself, so the one given to the constructor must be
        // the same instance that was added.
        this.requestManagerTracker.a.remove(this.lifecycle);
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onStop() {
    }
}
