/*
 * Observer that forwards each item and a terminal error to two supplied consumers. It also acts as
 * its own disposable handle, keeping the upstream Disposable in its atomic reference. A terminal
 * event swaps in the DISPOSED marker. After that, items are dropped and a late error goes to the
 * global error handler instead of the consumer. The complete and subscribe hooks are fixed to
 * no-op defaults.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class CallbackObserver extends AtomicReference implements Observer2, Disposable {
    public final ProgressListener onNextConsumer;
    public final ProgressListener onErrorConsumer;
    public final ObserverDefaults.NoOpAction onCompleteAction;
    public final ObserverDefaults.NoOpSubscribeConsumer onSubscribeConsumer;

    public CallbackObserver(ProgressListener onNextConsumer, ProgressListener onErrorConsumer) {
        this.onNextConsumer = onNextConsumer;
        this.onErrorConsumer = onErrorConsumer;
        this.onCompleteAction = ObserverDefaults.NO_OP_ACTION;
        this.onSubscribeConsumer = ObserverDefaults.NO_OP_SUBSCRIBE;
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
    public final void onComplete() {
        if (isDisposed()) {
            return;
        }
        // The marker is set before the hook runs, so nothing arriving during or after it is
        // delivered as a new event.
        lazySet(DisposableConstants.DISPOSED);
        try {
            this.onCompleteAction.getClass();
        } catch (Throwable th) {
            AppUtils.rethrowFatal(th);
            RxErrorHandler.report(th);
        }
    }

    @Override
    public final void onError(Throwable th) {
        if (isDisposed()) {
            RxErrorHandler.report(th);
            return;
        }
        // Marked disposed first, so a second onError is reported globally rather than passed to
        // the consumer twice.
        lazySet(DisposableConstants.DISPOSED);
        try {
            this.onErrorConsumer.accept(th);
        } catch (Throwable th2) {
            AppUtils.rethrowFatal(th2);
            // The original error and the consumer's own failure are reported together so neither
            // is lost.
            RxErrorHandler.report(new io.reactivexport.exceptions.a(th, th2));
        }
    }

    @Override
    public final void onNext(Object obj) {
        if (isDisposed()) {
            return;
        }
        try {
            this.onNextConsumer.accept(obj);
        } catch (Throwable th) {
            // Fatal throwables are rethrown. Any other failure cancels the upstream and becomes
            // the stream's terminal error.
            AppUtils.rethrowFatal(th);
            ((Disposable) get()).dispose();
            onError(th);
        }
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        // The subscribe hook runs only when setOnce reports that this disposable was stored.
        if (DisposableConstants.setOnce(this, disposable)) {
            try {
                this.onSubscribeConsumer.getClass();
            } catch (Throwable th) {
                AppUtils.rethrowFatal(th);
                disposable.dispose();
                onError(th);
            }
        }
    }
}
