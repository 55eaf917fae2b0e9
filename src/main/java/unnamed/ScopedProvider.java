package unnamed;

import javax.inject.Provider;

/**
 * A {@link Provider} implementation that memoizes the result of its delegate and uses a
 * double-check idiom to ensure that the delegate will be invoked only once.
 */
public final class ScopedProvider<T> implements Provider<T> {
    /**
     * A sentinel, so a delegate result of null is still cached and not recomputed.
     */
    public static final Object UNINITIALIZED = new Object();

    public volatile Factory2 delegate;
    public volatile Object instance;

    public static Provider of(Factory2 delegate) {
        if ((Object) delegate instanceof ScopedProvider) {
            return delegate;
        } else {
            ScopedProvider provider = new ScopedProvider();
            provider.instance = UNINITIALIZED;
            provider.delegate = delegate;
            return provider;
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public final T get() {
        // Fast path: one volatile read and no lock once the value is set.
        Object local = this.instance;
        if (local == UNINITIALIZED) {
            synchronized (this) {
                local = this.instance;
                if (local == UNINITIALIZED) {
                    // The monitor is reentrant, so get() may be reached again on this thread
                    // during this call and set instance first. The same value is accepted; a
                    // different one throws.
                    local = delegate.get();
                    Object alreadyInitialized = this.instance;
                    if (alreadyInitialized != UNINITIALIZED && alreadyInitialized != local) {
                        throw new IllegalStateException("Scoped provider was invoked recursively returning"
                                + " different results: " + alreadyInitialized + " & " + local + ". This"
                                + " is likely due to a circular dependency.");
                    }
                    // After this, instance never returns to the sentinel, so delegate is never
                    // read again.
                    instance = local;
                    // The delegate is not needed anymore, so it can be garbage collected.
                    delegate = null;
                }
            }
        }
        return (T) local;
    }
}
