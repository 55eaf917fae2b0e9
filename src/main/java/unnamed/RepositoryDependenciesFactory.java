/*
 * Builds a new RepositoryDependencies on every get(), pulling an executor, a retry policy, a state
 * listener and a blocking executor from its sources in that order. Each call asks the providers
 * again, so whether instances are shared depends on how those providers are scoped.
 */
package unnamed;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class RepositoryDependenciesFactory implements Factory2 {

    public final Provider<Executor> executorProvider;
    public final Provider<RetryPolicy> retryPolicyProvider;
    public final DeviceTask3 listenerFactory;
    public final Provider<BlockingExecutor> blockingExecutorProvider;

    public RepositoryDependenciesFactory(Provider executorProvider, Provider retryPolicyProvider, DeviceTask3 listenerFactory, Provider blockingExecutorProvider) {
        this.executorProvider = executorProvider;
        this.retryPolicyProvider = retryPolicyProvider;
        this.listenerFactory = listenerFactory;
        this.blockingExecutorProvider = blockingExecutorProvider;
    }

    @Override
    public final Object get() {
        Executor executor = this.executorProvider.get();
        RetryPolicy retryPolicy = this.retryPolicyProvider.get();
        // listenerFactory's result is cast to StateChangeListener2; any other type makes get()
        // throw ClassCastException.
        StateChangeListener2 listener = (StateChangeListener2) this.listenerFactory.get();
        BlockingExecutor blockingExecutor = this.blockingExecutorProvider.get();

        return new RepositoryDependencies(
                executor, retryPolicy, listener, blockingExecutor);
    }
}
