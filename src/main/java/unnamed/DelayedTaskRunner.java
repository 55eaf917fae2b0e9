/*
 * When run, finds the scheduler on the owning callback's host and posts a follow-up runnable onto
 * it. The two stored times are not read here; they travel with this instance, which is handed to
 * the posted runnable.
 */
package unnamed;

public final class DelayedTaskRunner implements Runnable {
    public final PhoneVerificationCallback owner;
    public final long firstTimeMillis;
    public final long secondTimeMillis;

    public DelayedTaskRunner(PhoneVerificationCallback owner, long firstTimeMillis, long secondTimeMillis) {
        this.owner = owner;
        this.firstTimeMillis = firstTimeMillis;
        this.secondTimeMillis = secondTimeMillis;
    }

    @Override
    public final void run() {
        // The chain of casts assumes the owner's owner is a HostHolder whose host is a
        // MeasurementHost. Any other types throw ClassCastException.
        ResourceHandle resourceHandle = ((MeasurementHost) ((HostHolder) this.owner.owner).host).scheduler;
        MeasurementHost.ensureInitialized(resourceHandle);
        resourceHandle.post(new SwitchRunnable4(this, 3));
    }
}
