/*
 * Assembles a new SharedService on each get call. It pulls one value from each of the six
 * providers and from zdSource, creates a BatchLimiter(10) and a LibraryUtils(12), and passes all
 * nine to the constructor in a fixed order.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

import javax.inject.Provider;

/**
 * Builds a SharedService from its providers.
 */
public final class SharedServiceFactory implements Factory2 {
    public final Provider<Context> contextProvider;
    public final Provider<ValueLookup> tlProvider;
    public final Provider<RetryPolicy> vq0Provider;
    public final DeviceTask3 zdSource;
    public final Provider<Executor> executorProvider;
    public final Provider<BlockingExecutor> s13Provider;
    public final Provider<SessionHandler> pyProvider;
    /**
     * The providers are stored as given; nothing is fetched until get is called.
     */
    public SharedServiceFactory(Provider contextProvider, Provider tlProvider, Provider vq0Provider, DeviceTask3 zdSource, Provider executorProvider, Provider s13Provider, Provider pyProvider) {
        this.contextProvider = contextProvider;
        this.tlProvider = tlProvider;
        this.vq0Provider = vq0Provider;
        this.zdSource = zdSource;
        this.executorProvider = executorProvider;
        this.s13Provider = s13Provider;
        this.pyProvider = pyProvider;
    }

    @Override
    public final Object get() {
        Context appContext = this.contextProvider.get();
        ValueLookup angle = this.tlProvider.get();
        RetryPolicy ulrStrategy = this.vq0Provider.get();
        // zdSource's value is cast to StateChangeListener2 and fails with ClassCastException if it
        // is anything else.
        StateChangeListener2 laConfig = (StateChangeListener2) this.zdSource.get();
        Executor laResolver = this.executorProvider.get();
        BlockingExecutor ulrClipping = this.s13Provider.get();
        // These two are built fresh on every call rather than supplied by a provider.
        BatchLimiter modelHint = new BatchLimiter(10);
        LibraryUtils modelBatch = new LibraryUtils(12);
        SessionHandler dataReporting = this.pyProvider.get();
        return new SharedService(appContext, angle, ulrStrategy, laConfig, laResolver, ulrClipping, modelHint, modelBatch, dataReporting);
    }
}
