/*
 * A Provider2 that forwards each get call to the volatile delegate without caching the value. The
 * static initLock and UNINITIALIZED objects are shared by every instance.
 */
package unnamed;

import androidx.annotation.GuardedBy;

public final class SingleCheckProvider<T> implements Provider2<T> {
    public static final FileNameFactory initLock = new FileNameFactory();
    public static final ProviderPlaceholder UNINITIALIZED = new ProviderPlaceholder();

    public volatile Provider2<T> delegate;
    @GuardedBy("this")
    public FileNameFactory pendingInit;

    @Override
    public final T get() {
		T result = delegate.get();
		return result;
	}

    public SingleCheckProvider() {
        // Always fails; instances come from the int constructor
        throw null;
    }

    public SingleCheckProvider(int marker) {}
}
