/*
 * A Runnable that prepares the owner's checks and then hands the request and callback to one of
 * two handlers, chosen by the request source's value.
 */
package unnamed;

public final class DeferredCallback implements Runnable {
    public final ParcelableMessageRecord callback;
    public final DeviceRepository owner;
    public final ConsentRecord request;

    public DeferredCallback(final DeviceRepository owner, final ConsentRecord request, final ParcelableMessageRecord callback) {
        this.request = request;
        this.callback = callback;
        this.owner = owner;
    }

    @Override
    public final void run() {
        final ObjectChecks checks = this.owner.checks;
        checks.prepare();
        final ConsentRecord request = this.request;
        // The value is read when the task runs, not when it is built, so a value set after queuing
        // still selects handleWithValue.
        if (request.source.getValue() == null) {
            checks.handleWithoutValue(request, this.callback);
            return;
        }
        checks.handleWithValue(request, this.callback);
    }
}
