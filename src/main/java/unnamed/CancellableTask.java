/*
 * Runs an interval observer repeatedly on an executor: each call runs it once and then submits
 * this same task again, so runs follow back to back until disposed. Two AtomicReferences hold the
 * future installed through setFirst and the future of the latest resubmission. dispose swaps both
 * for the shared DISPOSED sentinel and cancels what they held, and any future installed after that
 * is cancelled at once. A throw from the observer goes to RxErrorHandler and ends the chain,
 * because the resubmission is never reached.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.atomic.AtomicReference;

public final class CancellableTask implements Callable, Disposable {
    /**
     * Sentinel marking disposal; it is compared by identity and never run.
     */
    public static final FutureTask DISPOSED = new FutureTask(Actions.EMPTY_RUNNABLE, null);
    /**
     * Thread currently inside call, or null; cancellation interrupts only when the canceller is a
     * different thread, so a task that disposes itself is not interrupted.
     */
    public Thread runner;
    public final IntervalSource.IntervalObserver runnable;
    public final AtomicReference firstFuture;
    public final AtomicReference secondFuture;
    public final ExecutorService executor;

    public CancellableTask(IntervalSource.IntervalObserver runnable, ScheduledExecutorService scheduledExecutorService) {
        this.runnable = runnable;
        this.firstFuture = new AtomicReference();
        this.secondFuture = new AtomicReference();
        this.executor = scheduledExecutorService;
    }

    /**
     * Retries the compare-and-set until the future is stored, or cancels it if disposal has
     * already happened.
     */
    public final void setFirst(Future future) {
        while (true) {
            Future current = (Future) this.firstFuture.get();
            if (current == DISPOSED) {
                future.cancel(this.runner != Thread.currentThread());
                return;
            }
            if (this.firstFuture.compareAndSet(current, future)) {
                return;
            }
        }
    }

    /* Runs the task once and stores the future of the next run unless disposed meanwhile. */
    @Override
    public final Object call() {
        this.runner = Thread.currentThread();
        try {
            this.runnable.run();
            // Queues the next run with no delay.
            Future future = this.executor.submit(this);
            AtomicReference atomicReference = this.secondFuture;
            while (true) {
                Future current = (Future) atomicReference.get();
                if (current == DISPOSED) {
                    future.cancel(this.runner != Thread.currentThread());
                    break;
                }
                if (atomicReference.compareAndSet(current, future)) {
                    this.runner = null;
                    return null;
                }
            }
            this.runner = null;
            return null;
        }
        catch (Throwable throwable) {
            this.runner = null;
            RxErrorHandler.onError(throwable);
            return null;
        }
    }

    @Override
    public final void dispose() {
        FutureTask futureTask = DISPOSED;
        Future first = (Future) this.firstFuture.getAndSet(futureTask);
        // Skips null, where nothing was installed yet, and the sentinel, which a repeated dispose
        // finds.
        if (first != null && first != futureTask) {
            first.cancel(this.runner != Thread.currentThread());
        }
        Future second = (Future) this.secondFuture.getAndSet(futureTask);
        if (second != null && second != futureTask) {
            second.cancel(this.runner != Thread.currentThread());
        }
    }

    @Override
    public final boolean isDisposed() {
        // Checks only the first reference, which dispose swaps before the second.
        return this.firstFuture.get() == DISPOSED;
    }
}
