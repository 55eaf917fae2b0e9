/*
 * A Callable that always ends by throwing IllegalStateException. It first prepares the
 * repository's host and checks its scheduler, so an exception from those checks is raised before
 * the fixed message.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class UnexpectedClientCall implements Callable {
    public final DeviceRepository owner;

    public UnexpectedClientCall(DeviceRepository deviceRepository, RequestInfo request, String name) {
        super();
        this.owner = deviceRepository;
    }

    @Override  // java.util.concurrent.Callable
    public final Object call() throws Exception {
        this.owner.host.prepare();
        ClientScheduler scheduler = this.owner.host.scheduler;
        ObjectChecks.ensureInitialized(scheduler);
        scheduler.checkState();
        throw new IllegalStateException("Unexpected call on client side");
    }
}
