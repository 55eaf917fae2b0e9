/*
 * Delivers one stored value to an Observer2, using the AtomicInteger state to coordinate emission,
 * fusion and disposal. run emits directly by moving the state from 0 to 2. mapIndex can switch to
 * state 1 so the consumer takes the value through poll instead.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

// States: 0 = ready, 1 = fused and holding the value, 2 = emitting, 3 = done or disposed
public final class SingleValueDisposable extends AtomicInteger implements IndexMapper, Runnable {

    public final Observer2 observer;

    public final Object value;

    public SingleValueDisposable(Object obj, Observer2 observer) {
        this.observer = observer;
        this.value = obj;
    }

    @Override
    public final int mapIndex(int i) {
        // Grants fused mode 1 only when it is requested, so the value is delivered through poll.
        if ((i & 1) != 0) {
            lazySet(1);
            return 1;
        }
        return 0;
    }

    @Override
    public final void clear() {
        // Marks the task done, so any later poll returns null and isEmpty reports true.
        lazySet(3);
    }

    @Override
    public final void dispose() {
        set(3);
    }

    @Override
    public final boolean isDisposed() {
        return get() == 3;
    }

    @Override
    public final boolean isEmpty() {
        return get() != 1;
    }

    @Override
    public final boolean offer(Object obj) {
        throw new UnsupportedOperationException("Should not be called!");
    }

    @Override
    public final Object poll() {
        if (get() != 1) {
            return null;
        }
        // Moving to state 3 first means a second poll returns null.
        lazySet(3);
        return this.value;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The plain get skips the compare-and-set once the state has left 0, and the
        // compare-and-set stops two concurrent runs from both emitting.
        if (get() != 0 || !compareAndSet(0, 2)) {
            return;
        }
        Object obj = this.value;
        Observer2 observer2 = this.observer;
        observer2.onNext(obj);
        // If dispose or clear ran during onNext, the state is no longer 2 and onComplete is
        // skipped.
        if (get() != 2) {
            return;
        }
        lazySet(3);
        observer2.onComplete();
    }
}
