/*
 * Debounces an observable stream with a fixed 300 ms window: an item reaches the observer only if
 * no newer item arrives within the window. The operator subscribes a DebounceSubscriber to the
 * source. Each onNext advances a volatile index and schedules on the worker a DebounceEmitter
 * tagged with that index, and an emitter emits only while its tag still equals the index.
 * Completion flushes the pending item before onComplete, while an error drops it.
 */
package unnamed;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class DebounceOperator extends DataSourceHolder {
    public final Scheduler scheduler;
    /**
     * The window is fixed here; the constructor takes only the source and the scheduler.
     */
    public final long timeoutMillis = 300L;
    public final TimeUnit unit = TimeUnit.MILLISECONDS;

    public DebounceOperator(ObservableSource source, Scheduler scheduler) {
        super(source);
        this.scheduler = scheduler;
    }

    @Override
    public final void subscribeActual(Observer2 observer) {
        // The downstream is wrapped in a SerializedObserver because emitters call it from the
        // worker thread while terminal events arrive from the upstream thread.
        SerializedObserver serializedObserver = new SerializedObserver(observer);
        Scheduler.Worker createWorker = this.scheduler.createWorker();
        long timeout = this.timeoutMillis;
        TimeUnit timeUnit = this.unit;
        DebounceSubscriber debounceSubscriber = new DebounceSubscriber(serializedObserver, timeout, timeUnit, createWorker);
        this.dataSource.subscribe(debounceSubscriber);
    }

    public static final class DebounceSubscriber implements Observer2, Disposable {
        /**
         * Counts the items received. It is volatile so an emitter running on the worker thread
         * compares against the latest value.
         */
        public volatile long index;
        public final SerializedObserver downstream;
        public final long timeout;
        public final TimeUnit unit;
        public final Scheduler.Worker worker;
        public Disposable upstream;
        public DebounceEmitter debounceEmitter;
        /**
         * Set by the first terminal event. Later onNext calls are ignored and a later onError goes
         * to RxErrorHandler.
         */
        public boolean done;

        public DebounceSubscriber(SerializedObserver serializedObserver, long timeout, TimeUnit timeUnit, Scheduler.Worker worker) {
            this.downstream = serializedObserver;
            this.timeout = timeout;
            this.unit = timeUnit;
            this.worker = worker;
        }

        @Override
        public final void dispose() {
            this.upstream.dispose();
            this.worker.dispose();
        }

        @Override
        public final boolean isDisposed() {
            // Disposal state follows the worker alone, which dispose and both terminal events shut
            // down.
            return this.worker.isDisposed();
        }

        @Override
        public final void onComplete() {
            if (!this.done) {
                this.done = true;
                DebounceEmitter debounceEmitter = this.debounceEmitter;
                if (debounceEmitter != null) {
                    // The pending emitter is disposed and then run directly on this thread, so the
                    // last item reaches downstream before onComplete. Its once flag stops a second
                    // emission if the scheduled run has already fired. Example: A arrives at 0 ms,
                    // B at 100 ms and completion at 200 ms; B is emitted at once, then completion
                    // follows.
                    DisposableConstants.dispose((AtomicReference) debounceEmitter);
                }
                if (debounceEmitter != null) {
                    debounceEmitter.run();
                }
                this.downstream.onComplete();
                this.worker.dispose();
            }
        }

        @Override
        public final void onError(Throwable error) {
            if (this.done) {
                RxErrorHandler.onError(error);
                return;
            }
            DebounceEmitter debounceEmitter = this.debounceEmitter;
            if (debounceEmitter != null) {
                // A pending item that has not been emitted yet is dropped rather than delivered
                // before the error.
                DisposableConstants.dispose((AtomicReference) debounceEmitter);
            }
            this.done = true;
            this.downstream.onError(error);
            this.worker.dispose();
        }

        @Override
        public final void onNext(Object obj) {
            if (!this.done) {
                // Example: A arrives with index 1 and B arrives 100 ms later with index 2. A's
                // emitter is disposed, and B goes out at 400 ms if nothing newer arrives.
                long nextIndex = this.index + 1;
                this.index = nextIndex;
                DebounceEmitter debounceEmitter = this.debounceEmitter;
                if (debounceEmitter != null) {
                    DisposableConstants.dispose((AtomicReference) debounceEmitter);
                }
                DebounceEmitter debounceEmitter2 = new DebounceEmitter(obj, nextIndex, this);
                this.debounceEmitter = debounceEmitter2;
                // The Disposable returned by the worker is stored in the emitter's own reference,
                // so disposing the emitter reaches the scheduled task.
                DisposableConstants.replace((AtomicReference) debounceEmitter2, this.worker.schedule(debounceEmitter2, this.timeout, this.unit));
            }
        }

        @Override
        public final void onSubscribe(Disposable disposable) {
            // A second subscription fails validation and is not stored or forwarded.
            if (DisposableConstants.validate(this.upstream, disposable)) {
                this.upstream = disposable;
                this.downstream.onSubscribe(this);
            }
        }
    }

    public static final class DebounceEmitter extends AtomicReference implements Runnable, Disposable {
        public final Object value;
        public final DebounceSubscriber parent;
        public final long emitIndex;
        /**
         * Ensures the value is handed over at most once, whether run comes from the worker or from
         * onComplete.
         */
        public final AtomicBoolean once = new AtomicBoolean();

        public DebounceEmitter(Object obj, long index, DebounceSubscriber debounceSubscriber) {
            this.value = obj;
            this.emitIndex = index;
            this.parent = debounceSubscriber;
        }

        @Override
        public final void dispose() {
            DisposableConstants.dispose((AtomicReference) this);
        }

        @Override
        public final boolean isDisposed() {
            return get() == DisposableConstants.DISPOSED;
        }

        @Override
        public final void run() {
            if (this.once.compareAndSet(false, true)) {
                Object obj = this.value;
                long index = this.emitIndex;
                DebounceSubscriber debounceSubscriber = this.parent;
                // An emitter whose item was superseded sees a newer index and emits nothing.
                if (index == debounceSubscriber.index) {
                    debounceSubscriber.downstream.onNext(obj);
                    DisposableConstants.dispose((AtomicReference) this);
                }
            }
        }
    }
}
