/*
 * Computes a value from the delegate on the first get and returns the same object afterwards,
 * using double-checked locking.
 */
package unnamed;

/** Lazy initialization value provider. */
public final class LazyValue implements ValueProvider<Object> {
    public final ValueProvider delegate;
    /**
     * Volatile so that a thread skipping the lock still sees a fully built value. A null from the
     * delegate is never kept, so the next get tries again.
     */
    public volatile Object value;

    public LazyValue(ValueProvider supplier) {
        this.delegate = supplier;
    }

    @Override
    public final Object get() {
        if (this.value == null) {
            synchronized (this) {
                if (this.value == null) {
                    Object obj = this.delegate.get();
                    ResponseHelper.checkNotNullWithMessage(obj, "Argument must not be null");
                    this.value = obj;
                }
            }
        }
        return this.value;
    }
}
