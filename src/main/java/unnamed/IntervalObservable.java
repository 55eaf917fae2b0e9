/*
 * Emits a counter 0, 1, 2, … to an observer, starting after an initial delay and repeating each
 * period, both in milliseconds. `subscribeActual` wraps the observer in an `IntervalObserver` and
 * passes it to `onSubscribe` before scheduling. It then stores the scheduled task's disposable in
 * that same wrapper through `setOnce`. `run` emits only while the stored reference is not the
 * disposed marker, which `isDisposed` also checks.
 */
package unnamed;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public final class IntervalObservable extends ObservableBase {
    public final Scheduler scheduler;
    public final long initialDelay;
    public final long period;
    public final TimeUnit unit;

    public IntervalObservable(long initialDelay, long period, Scheduler scheduler) {
        this.initialDelay = initialDelay;
        this.period = period;
        this.unit = TimeUnit.MILLISECONDS;
        this.scheduler = scheduler;
    }

    @Override
    public final void subscribeActual(Observer2 observer) {
        IntervalObservable.IntervalObserver is = new IntervalObservable.IntervalObserver(observer);
        observer.onSubscribe(is);
        Scheduler sch = this.scheduler;
        // A current-thread scheduler gets its own worker, stored in the wrapper before it starts,
        // so disposing the wrapper reaches the worker.
        if (sch instanceof CurrentThreadScheduler) {
            Scheduler.Worker2 worker = new CurrentThreadScheduler.CurrentThreadWorker();
            DisposableConstants.setOnce(is, worker);
            worker.schedulePeriodically(is, this.initialDelay, this.period, this.unit);
        } else {
            // For other schedulers, the disposable returned by `schedulePeriodicallyDirect` is
            // stored instead.
            DisposableConstants.setOnce(is, sch.schedulePeriodicallyDirect(is, this.initialDelay, this.period, this.unit));
        }

    }

    public static final class IntervalObserver extends AtomicReference<Disposable> implements Disposable, Runnable {
        public final Observer2 downstream;
        /**
         * Next value to emit. It is post-incremented on each `onNext`, so the first emission is 0.
         */
        public long count;

        public IntervalObserver(Observer2 child) {
            this.downstream = child;
        }

        @Override
        public void run() {
            if (this.get() != DisposableConstants.DISPOSED) {
                this.downstream.onNext(this.count++);
            }
        }

        @Override
        public void dispose() {
            DisposableConstants.dispose(this);
        }

        @Override
        public boolean isDisposed() {
            return this.get() == DisposableConstants.DISPOSED;
        }
    }
}
