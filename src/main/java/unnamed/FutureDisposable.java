package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicReferenceArray;

/**
 * Three atomic slots (target, future, running thread). Sentinel objects in the target and future
 * slots mark terminal states, so run, dispose and setFuture can race without locks.
 */
public final class FutureDisposable extends AtomicReferenceArray<Object> implements Runnable, Callable<Object>, Disposable {

    /** Indicates the runnable has finished. */
    public static final Object finishedSentinel = new Object();
    /** Indicates the target was released by a dispose call. */
    public static final Object disposedSentinel = new Object();
    /** Indicates the runnable was cancelled by the Future.cancel(false). */
    public static final Object cancelledSentinel = new Object();
    /** Indicates the runnable was cancelled by the Future.cancel(true). */
    public static final Object interruptedSentinel = new Object();

    static final int INDEX_TARGET = 0;
    static final int INDEX_FUTURE = 1;
    static final int INDEX_RUNNER = 2;

    public final Runnable task;

    public FutureDisposable(Runnable task, TargetMatcher target) {
        super(3);
        this.task = task;
        this.lazySet(INDEX_TARGET, target);
    }

    @Override
    public void run() {
        // Lets dispose see whether it is being called from inside the task itself.
        lazySet(INDEX_RUNNER, Thread.currentThread());
        try {
            task.run();
        } catch (Throwable ex) {
            RxErrorHandler.onError(ex);
        } finally {
            lazySet(INDEX_RUNNER, null);

            // mark the target as finished unless it was disposed, and notify it
            Object node = get(INDEX_TARGET);
            // Only the thread that wins this CAS notifies the target, so a racing dispose cannot
            // notify it twice. A null target is marked finished but nothing is notified.
            if (node != disposedSentinel && compareAndSet(INDEX_TARGET, node, finishedSentinel) && node != null) {
                ((TargetMatcher) node).isEligible(this);
            }

            // mark the future as finished unless it was cancelled
            for (;;) {
                Object d = get(INDEX_FUTURE);
                if (d == cancelledSentinel || d == interruptedSentinel) {
                    break;
                }
                // Replaces a stored Future or null with the finished sentinel. It retries if
                // dispose or setFuture changed the slot in between.
                if (compareAndSet(INDEX_FUTURE, d, finishedSentinel)) {
                    break;
                }
            }
        }
    }

    @Override
    public Object call() {
        run();
        return null;
    }

    @Override
    public void dispose() {
        // loop until the Future is either finished, cancelled, or marked as cancelled by this call
        for (;;) {
            Object r = get(INDEX_FUTURE);
            Object d = finishedSentinel;
            if (r == d) {
                break;
            }
            if (r == cancelledSentinel) {
                break;
            }
            if (r == interruptedSentinel) {
                break;
            }

            // A dispose from within the running task uses cancel(false), so the thread does not
            // interrupt itself.
            boolean allowInterrupt = get(INDEX_RUNNER) != Thread.currentThread();
            d = allowInterrupt ? interruptedSentinel : cancelledSentinel;
            if (compareAndSet(INDEX_FUTURE, r, d)) {
                // A null slot means no Future has been set yet. setFuture will find the sentinel
                // and cancel the Future then.
                if (r != null) {
                    ((Future<?>)r).cancel(allowInterrupt);
                }
                break;
            }
        }

        for (;;) {
            // release the target and notify it
            Object node = get(INDEX_TARGET);
            Object d = finishedSentinel;
            if (node == d) {
                // the runnable finished work, no need for notification
                break;
            }
            if (node == disposedSentinel || node == null) {
                break;
            }
            if (compareAndSet(INDEX_TARGET, node, disposedSentinel)) {
                ((TargetMatcher) node).isEligible(this);
                break;
            }
        }
    }

    @Override
    public boolean isDisposed() {
        Object node = get(INDEX_TARGET);
        // Normal completion also counts as disposed.
        return node == disposedSentinel || node == finishedSentinel;
    }

    public void setFuture(Future<?> future) {
        // loop until the future is stored, cancelled, or the runnable has finished
        for (;;) {
            Object r = get(INDEX_FUTURE);
            if (r == finishedSentinel) {
                break;
            }
            // The Future arrived after dispose, so this applies the cancellation mode that dispose
            // recorded.
            if (r == cancelledSentinel) {
                future.cancel(false);
                break;
            }
            if (r == interruptedSentinel) {
                future.cancel(true);
                break;
            }
            if (compareAndSet(INDEX_FUTURE, r, future)) {
                break;
            }
        }
    }
}
