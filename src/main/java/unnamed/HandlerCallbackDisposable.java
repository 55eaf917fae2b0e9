/*
 * A disposable handle that cancels one scheduled runnable on the owner's Android Handler.
 */
package unnamed;

public final class HandlerCallbackDisposable implements DisposableHandle {
    public final HandlerDispatcher owner;
    public final ScheduledRunnable callback;

    public HandlerCallbackDisposable(HandlerDispatcher owner, ScheduledRunnable callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public final void dispose() {
        // removeCallbacks drops only pending posts of this exact runnable. If the runnable has
        // already run, nothing happens.
        owner.handler.removeCallbacks(callback);
    }
}
