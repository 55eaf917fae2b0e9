/*
 * Passes a request with a name and a token to the measurement session's service. run checks that
 * it is on the worker thread and that the session is initialized. It then builds a record and
 * posts a SessionAttributeTask that carries the shared result reference, the name, the token, the
 * record and the forceRefresh flag.
 */
package unnamed;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

public final class SetAttributeTask implements Runnable {
    public final AtomicReference resultRef;
    public final String name;
    public final String token;
    public final boolean forceRefresh;
    public final DeviceController provider;

    public SetAttributeTask(final DeviceController provider, AtomicReference resultRef, String name, String token, boolean forceRefresh) {
        this.resultRef = resultRef;
        this.name = name;
        this.token = token;
        this.forceRefresh = forceRefresh;
        // A null provider fails here, at construction, instead of later in run.
        Objects.requireNonNull(provider);
        this.provider = provider;
    }

    @Override
    public final void run() {
        MeasurementSession session = ((MeasurementHost) provider.host).getSession();
        session.checkOnWorkerThread();
        // Both checks run before anything else, so a call on the wrong thread or before
        // initialization creates no record and posts no task.
        session.checkInitialized();
        ParcelableMessageRecord conditionalProps = session.createRecord(false);
        session.runOnService(new SessionAttributeTask(session, resultRef, name, token, conditionalProps, forceRefresh));
    }
}
