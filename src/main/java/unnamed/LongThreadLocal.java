/*
 * A thread-local whose value starts as a boxed 0L on each thread's first get.
 */
package unnamed;

public final class LongThreadLocal extends ThreadLocal {
    @Override
    public final Object initialValue() {
        return 0L;
    }
}
