/*
 * Runs one of two deferred actions, chosen by kind. Kind 0 hands a ConnectionError with code 4 to
 * the target's callback, and any other kind submits the target as a ConsentSettingsRequest.
 */
package unnamed;

public final class CallbackRunnable implements Runnable {
    public final Object target;

    /**
     * Selects the branch in run(). The target must have the type that branch casts to, or run()
     * throws ClassCastException.
     */
    public final int kind;
    public CallbackRunnable(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                ((ConnectionCallbackHolder) this.target).callback.onResult(new ConnectionError(4, null, null));
                return;
            default:
                ((ConsentSettingsRequest) this.target).submit();
                return;
        }
    }
}
