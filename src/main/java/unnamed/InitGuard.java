/*
 * Base for host-registered components: construction increments the host's component count, and
 * initialize runs doInitialize at most once successfully.
 */
package unnamed;

public abstract class InitGuard extends BaseAction {
    public boolean initialized;

    public InitGuard(MeasurementHost measurementHost) {
        super(measurementHost);
        ((MeasurementHost) host).componentCount++;
    }

    public final void checkInitialized() {
        if (!initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }

    public abstract boolean doInitialize();

    public final void initialize() {
        if (initialized) {
            throw new IllegalStateException("Can't initialize twice");
        }
        // The flag and the host's initialized count change only when doInitialize returns false; a
        // true result leaves both unset, so initialize may run again.
        if (!doInitialize()) {
            ((MeasurementHost) host).initializedComponentCount.incrementAndGet();
            initialized = true;
        }
    }
}
