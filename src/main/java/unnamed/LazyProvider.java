/*
 * Memoizing provider that calls the wrapped provider at most once and shares the result, using
 * double-checked locking on volatile fields.
 */
package unnamed;

public final class LazyProvider<T> implements Provider2<T> {

    /**
     * A private sentinel, so even a null result from the provider counts as set and is cached.
     */
    public static final Object UNINITIALIZED = new Object();

    public volatile Provider2<T> provider;
    public volatile Object instance = UNINITIALIZED;

    public LazyProvider(Provider2<T> provider) {
        this.provider = provider;
    }

    @Override
    public final T get() {
        T object = (T) this.instance;
        if (object == UNINITIALIZED) {
            synchronized (this) {
                object = (T) this.instance;
                if (object == UNINITIALIZED) {
                    this.instance = (T) (object = this.provider.get());
                    // Releasing the provider lets it be collected; later calls never reach it,
                    // because instance is already set.
                    this.provider = null;
                }
            }
        }
        return object;
    }
}
