/*
 * Holds the clocks, scheduler settings and event store used when sending events, and exposes one
 * shared runtime through a static RuntimeComponent. initialize must run before getInstance: it
 * builds the component once using double-checked locking on the volatile field. getInstance then
 * fetches the runtime from that component's runtimeProvider. createTransport wraps a destination's
 * encodings and extras into a BackendTransportFactory tied to this runtime.
 */
package unnamed;

import android.content.Context;

import java.util.Collections;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

/** Singleton runtime that creates transports for sending events. */
@Singleton
public final class EventRuntime {
    /**
     * Stays null until initialize runs, and getInstance throws IllegalStateException while it is
     * null.
     */
    public static volatile RuntimeComponent instance = null;
    public final EventStorage eventStore;
    public final TimeSource wallClock;
    public final TimeSource monotonicClock;
    public final SchedulerSettings schedulerConfig;

    @Inject
    public EventRuntime(
            TimeSource wallClock,
            TimeSource monotonicClock,
            SchedulerSettings schedulerConfig,
            EventStorage eventStore,
            RepositoryDependencies repositoryDependencies) {
        this.wallClock = wallClock;
        this.monotonicClock = monotonicClock;
        this.schedulerConfig = schedulerConfig;
        this.eventStore = eventStore;

        // Construction also hands a DeviceDataTask to the dependencies' executor.
        repositoryDependencies.executor.execute(
                new DeviceDataTask(repositoryDependencies, 16));
    }

    /** Get the singleton instance of the runtime. Must be initialized! */
    public static EventRuntime getInstance() {
        RuntimeComponent instance = EventRuntime.instance;
        if (instance == null) {
            throw new IllegalStateException("Not initialized!");
        }

        return instance.runtimeProvider.get();
    }

    /** Initialize the singleton runtime. */
    public static void initialize(Context context) {
        if (instance == null) {
            synchronized (EventRuntime.class) {
                // Rechecked inside the lock so that two threads racing past the first check don't
                // both build a component.
                if (instance == null) {
                    RuntimeComponent.Builder builder = new RuntimeComponent.Builder();
                    // Throws NullPointerException for a null context before the context reaches
                    // the builder.
                    context.getClass();
                    builder.context = context;
                    instance = builder.build();
                }
            }
        }
    }

    /** Creates a transport factory for the given destination. */
    public final BackendTransportFactory createTransport(TransportDestination extraDataProducer) {
        Set supportedEncodings;

        if (extraDataProducer != null) {
            // The destination's entries are exposed through a read-only view, so the factory can't
            // change them.
            supportedEncodings = Collections.unmodifiableSet(extraDataProducer.getEntries());
        } else {
            supportedEncodings = Collections.singleton(new PayloadEncoding("proto"));
        }

        BackendContextValue.Builder m = BackendContext.builder();

        // Fails on a null destination
        extraDataProducer.getClass();
        // Every context built here carries the transport name "cct"; only the extras vary by
        // destination.
        m.transportName = "cct";

        m.extras = extraDataProducer.getExtras();

        BackendContextValue input = m.build();

        return new BackendTransportFactory(supportedEncodings, input, this);
    }
}
