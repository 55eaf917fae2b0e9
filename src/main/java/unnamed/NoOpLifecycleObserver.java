/*
 * Implements start, stop and destroy with empty bodies, so each call does nothing.
 */
package unnamed;

public final class NoOpLifecycleObserver implements ResultListenerHolder {
    @Override
    public final void onDestroy() {
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onStop() {
    }
}
