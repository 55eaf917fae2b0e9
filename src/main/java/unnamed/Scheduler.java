/*
 * Base for schedulers that hand work to a new Worker2 per call. scheduleDirect wraps a one-shot
 * task so its worker is disposed once the task finishes. schedulePeriodicallyDirect wraps a
 * TickTask so that a throw disposes the worker. PeriodicTask reschedules itself after each run,
 * aiming at startTime + n × period and re-anchoring when the wall clock jumps beyond
 * DRIFT_TOLERANCE.
 */
package unnamed;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public abstract class Scheduler {
    /**
     * The system property rx2.scheduler.drift-tolerance is in minutes with a default of 15. It is
     * converted to nanoseconds and read once at class load.
     */
    public static final long DRIFT_TOLERANCE = TimeUnit.MINUTES.toNanos(Long.getLong("rx2.scheduler.drift-tolerance", 15L).longValue());

    public abstract Worker2 createWorker();

    public Disposable scheduleDirect(Runnable run) {
        TimeUnit unit = TimeUnit.NANOSECONDS;
        Worker2 w = createWorker();
        // The wrapper disposes the worker after the task runs, so each direct call uses its worker
        // for one task only.
        DisposableRunnable task = new DisposableRunnable(run, w);
        w.schedule(task, 0L, unit);
        return task;
    }

    public Disposable schedulePeriodicallyDirect(IntervalSource.TickTask run, long initialDelay, long runEvery, TimeUnit unit) {
        Worker2 w = createWorker();
        ErrorReportingRunnable task = new ErrorReportingRunnable(run, w);
        Disposable delayed = w.schedulePeriodically(task, initialDelay, runEvery, unit);
        // An EmptyDisposable from the worker is passed back as is, instead of the wrapper.
        if (delayed == EmptyDisposable.INSTANCE) {
            return delayed;
        }
        return task;
    }

    public Disposable scheduleNow(Runnable run) {
        TimeUnit unit = TimeUnit.NANOSECONDS;
        return scheduleDirect(run);
    }

    public abstract static class Worker2 implements Disposable {

        public final class PeriodicTask implements Runnable {
            /**
             * Number of runs completed so far; the next normal target is startTime + (count + 1) ×
             * period.
             */
            public long count;
            public final Object runnable;
            public long startTime;
            public long lastRunNanos;
            public final long periodNanos;
            public final DisposableSlot periodic;

            public PeriodicTask(long firstRunNanos, Runnable run, long lastRunNanos, DisposableSlot periodic, long periodNanos) {
                this.runnable = run;
                this.periodic = periodic;
                this.periodNanos = periodNanos;
                this.lastRunNanos = lastRunNanos;
                this.startTime = firstRunNanos;
            }

            @Override
            public final void run() {
                ((Runnable) this.runnable).run();
                DisposableSlot sd = this.periodic;
                // Checked after the task runs, so a dispose during the run stops further
                // rescheduling.
                if (!sd.isDisposed()) {
                    TimeUnit unit = TimeUnit.NANOSECONDS;
                    Scheduler.Worker2 worker2 = Worker2.this;
                    long now = unit.convert(System.currentTimeMillis(), TimeUnit.MILLISECONDS);
                    long tolerance = Scheduler.DRIFT_TOLERANCE;
                    long period = this.periodNanos;
                    long timeSpan = now + tolerance;
                    long previousRun = this.lastRunNanos;
                    long nextTick;
                    // When the clock moved outside the tolerated window, re-anchor the schedule on the current time
                    if (timeSpan < previousRun || now >= tolerance + previousRun + period) {
                        nextTick = now + period;
                        this.startTime = nextTick - ((this.count + 1) * period);
                    } else {
                        nextTick = this.startTime + (this.count + 1) * period;
                    }
                    this.count++;
                    this.lastRunNanos = now;
                    // The run is scheduled after nextTick - now nanoseconds, and its disposable is
                    // stored into the shared slot through DisposableConstants.replace.
                    DisposableConstants.replace((AtomicReference) sd, worker2.schedule(this, nextTick - now, unit));
                }
            }
        }

        public abstract Disposable schedule(Runnable run, long delay, TimeUnit unit);

        public final Disposable schedulePeriodically(Runnable run, long initialDelay, long runEvery, TimeUnit unit) {
            DisposableSlot sd = new DisposableSlot();
            DisposableSlot mas = new DisposableSlot();
            // The slot handed to the task and returned to the caller first holds sd, which
            // receives the first run's disposable. Each later run replaces the outer slot's
            // content.
            mas.lazySet(sd);
            long periodInNanoseconds = unit.toNanos(runEvery);
            // Times come from System.currentTimeMillis converted to nanoseconds, so they follow
            // wall-clock changes, which the drift check in PeriodicTask.run accounts for.
            long firstNowNanoseconds = TimeUnit.NANOSECONDS.convert(System.currentTimeMillis(), TimeUnit.MILLISECONDS);
            // Example: an initialDelay of 2 s gives a first target of now + 2,000,000,000 ns.
            long firstTriggerTime = firstNowNanoseconds + unit.toNanos(initialDelay);
            Disposable d = schedule(new PeriodicTask(firstTriggerTime, run, firstNowNanoseconds, mas, periodInNanoseconds), initialDelay, unit);
            // When the first schedule returns EmptyDisposable, that value is returned and no
            // periodic slot is handed out.
            if (d == EmptyDisposable.INSTANCE) {
                return d;
            }
            DisposableConstants.replace((AtomicReference) sd, d);
            return mas;
        }

        public void scheduleTask(TaskQueue.Entry entry) {
            schedule(entry, 0L, TimeUnit.NANOSECONDS);
        }
    }

    public static final class DisposableRunnable implements Disposable, Runnable {
        public Thread runner;
        public final Runnable runnable;
        public final Worker2 worker;

        public DisposableRunnable(Runnable run, Worker2 w) {
            this.runnable = run;
            this.worker = w;
        }

        @Override
        public final void dispose() {
            // Disposing from the worker's own thread only shuts its executor down
            if (this.runner != Thread.currentThread() || !(this.worker instanceof ExecutorWorker)) {
                this.worker.dispose();
            } else {
                ExecutorWorker executorWorker = (ExecutorWorker) this.worker;
                // The disposed flag keeps the executor from being shut down twice.
                if (!executorWorker.disposed) {
                    executorWorker.disposed = true;
                    executorWorker.executor.shutdown();
                }
            }
        }

        @Override
        public final boolean isDisposed() {
            return this.worker.isDisposed();
        }

        @Override
        public final void run() {
            // Recorded so that dispose can tell whether it is being called from the thread running
            // the task.
            this.runner = Thread.currentThread();
            try {
                this.runnable.run();
            } finally {
                // Runs even if the task throws, so the worker is released after every one-shot
                // run.
                dispose();
                this.runner = null;
            }
        }
    }

    public static final class ErrorReportingRunnable implements Disposable, Runnable {
        public volatile boolean disposed;
        public final IntervalSource.TickTask runnable;
        public final Worker2 worker;

        public ErrorReportingRunnable(IntervalSource.TickTask run, Worker2 w) {
            this.runnable = run;
            this.worker = w;
        }

        @Override
        public final void dispose() {
            this.disposed = true;
            this.worker.dispose();
        }

        @Override
        public final boolean isDisposed() {
            return this.disposed;
        }

        @Override
        public final void run() {
            // A disposed wrapper skips the tick without running it.
            if (!this.disposed) {
                try {
                    this.runnable.run();
                } catch (Throwable t) {
                    // rethrowFatal is called first. Then the worker is disposed so no further
                    // ticks run, and the throwable is rethrown through ExceptionUtil.propagate.
                    AppUtils.rethrowFatal(t);
                    this.worker.dispose();
                    throw ExceptionUtil.propagate(t);
                }
            }
        }
    }
}
