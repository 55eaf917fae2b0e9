/*
 * Moves the subscription to the upstream source onto a Scheduler. The downstream first gets a
 * SubscribeOnObserver, and the scheduler then runs that observer, whose run() subscribes upstream.
 * Completion or error from upstream goes straight to the downstream.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Subscribe on the provided thread/executor.
 */
public final class SubscribeOnScheduler extends SafeExecutable {
    public final UpstreamSource source;
    public final Scheduler scheduler;

    public SubscribeOnScheduler(UpstreamSource source, Scheduler scheduler) {
        this.source = source;
        this.scheduler = scheduler;
    }

    @Override
    public final void doExecute(CompletionObserver subscriber) {
        final SubscribeOnObserver parent = new SubscribeOnObserver(subscriber, source);
        // onSubscribe comes before scheduling, so the downstream can dispose the parent even
        // before the scheduled work starts.
        subscriber.onSubscribe(parent);
        // send the runnable to the target thread:
        Disposable f = scheduler.scheduleDirect(parent);
        // link disposable
        DisposableConstants.replace((AtomicReference) parent.task, f);
    }

    /**
     * The observer is itself the reference that holds the upstream Disposable, while task holds
     * the scheduler's Disposable.
     */
    public static final class SubscribeOnObserver extends AtomicReference<Disposable>
            implements CompletionObserver, Disposable, Runnable {
        public final CompletionObserver downstream;

        public final Subscribable upstream;

        public final DisposableSlot task;

        public SubscribeOnObserver(CompletionObserver observer, UpstreamSource source) {
            this.downstream = observer;
            this.upstream = source;
            this.task = new DisposableSlot();
        }

        //#region Observer:
        @Override
        public final void onSubscribe(Disposable d) {
            DisposableConstants.setOnce(this, d);
        }

        @Override
        public final void onError(Throwable e) {
            downstream.onError(e);
        }

        @Override
        public final void onComplete() {
            downstream.onComplete();
        }
        //#endregion

        //#region Disposable:
        @Override
        public final void dispose() {
            DisposableConstants.dispose((AtomicReference) this);
            DisposableConstants.dispose((AtomicReference) task);
        }

        @Override
        public final boolean isDisposed() {
            // Checks only the upstream reference; task is not consulted.
            return DisposableConstants.isDisposed(get());
        }
        //#endregion


        //#region Runnable
        @Override
        public final void run() {
            // Runs on the scheduler's thread, so subscribing upstream happens there rather than on
            // the caller's thread.
            upstream.subscribe(this);
        }
        //#endregion
    }
}
