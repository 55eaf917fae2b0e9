/*
 * Runs a source callback against a completion emitter that passes at most one terminal signal to a
 * CompletionObserver. doExecute hands the emitter to the observer through onSubscribe before the
 * source runs, so the observer can dispose it before any signal arrives. The emitter's atomic
 * reference holds either a Disposable or the DISPOSED marker. Completing, or failing in the
 * source, swaps in DISPOSED, so only the first terminal call reaches the downstream. A later error
 * goes to RxErrorHandler instead.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class EmitterCompletable extends SafeExecutable {
    public final ResultCallback2 source;

    public EmitterCompletable(ResultCallback2 source) {
        this.source = source;
    }

    @Override
    public final void doExecute(CompletionObserver observer) {
        CompletionEmitter parent = new CompletionEmitter(observer);
        observer.onSubscribe(parent);
        try {
            source.onResult(parent);
        } catch (Throwable e) {
            // The throwable goes through rethrowFatal first, and the steps below run only if that
            // call returns.
            AppUtils.rethrowFatal(e);
            Object current = parent.get();
            DisposableConstants disposed = DisposableConstants.DISPOSED;
            // If the emitter is already disposed or has already terminated, the observer must not
            // get a second signal, so the error goes to the global handler.
            if (current == disposed) {
                RxErrorHandler.handleError(e);
                return;
            }
            // getAndSet claims termination atomically, so a concurrent complete and this error
            // path cannot both signal the observer.
            Disposable previous = (Disposable) parent.getAndSet(disposed);
            if (previous != disposed) {
                try {
                    ((CompletionObserver) parent.downstream).onError(e);
                    return;
                } finally {
                    if (previous != null) {
                        previous.dispose();
                    }
                }
            }
            // Reached only when another call swapped in DISPOSED between the get above and the
            // getAndSet.
            RxErrorHandler.handleError(e);
        }
    }

    public static final class CompletionEmitter extends AtomicReference implements ResultData, Disposable {

        public final Object downstream;

        public CompletionEmitter(CompletionObserver downstream) {
            this.downstream = downstream;
        }

        @Override
        public final String toString() {
            return StringUtils3.joinParts(CompletionEmitter.class.getSimpleName(), "{", super.toString(), "}");
        }

        /**
         * Same claim-then-signal order as the error path: the first caller to swap in DISPOSED
         * calls onComplete, and the previously held disposable is released whether onComplete
         * returns or throws.
         */
        public final void complete() {
            Object current = get();
            DisposableConstants disposed = DisposableConstants.DISPOSED;
            if (current != disposed) {
                Disposable previous = (Disposable) getAndSet(disposed);
                if (previous != disposed) {
                    try {
                        ((CompletionObserver) downstream).onComplete();
                    } catch (Throwable th) {
                        if (previous != null) {
                            previous.dispose();
                        }
                        throw th;
                    }
                    if (previous != null) {
                        previous.dispose();
                    }
                }
            }
        }

        @Override
        public final void dispose() {
            DisposableConstants.dispose(this);
        }

        @Override
        public final boolean isDisposed() {
            return DisposableConstants.isDisposed((Disposable) get());
        }
    }
}
