/*
 * Keeps one upstream subscription in an atomic reference, so dispose and isDisposed act on it from
 * any thread, and runs the onStart hook after a subscription is accepted.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public abstract class AtomicDisposable implements SubscriptionObserver, Disposable {
    final AtomicReference subscription = new AtomicReference<>();

    /**
     * Empty hook for subclasses; onSubscribe calls it only when setOnce returns true.
     */
    public void onStart() {
    }

    @Override
    public final void dispose() {
        DisposableConstants.dispose(this.subscription);
    }

    @Override
    public final boolean isDisposed() {
        return this.subscription.get() == DisposableConstants.DISPOSED ;
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        if (ObservableBase.setOnce(this.subscription, disposable, this.getClass())) {
            this.onStart();
        }
    }
}
