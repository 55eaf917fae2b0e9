/*
 * Bundles an Executor, a RetryPolicy, a StateChangeListener2 and a BlockingExecutor, all supplied
 * by the dependency injector through the @Inject constructor.
 */
package unnamed;

import java.util.concurrent.Executor;

import javax.inject.Inject;

public final class RepositoryDependencies
{
	public final RetryPolicy repository;
	public final StateChangeListener2 mapper;
	public final BlockingExecutor logger;
	public final Executor executor;

	@Inject
	public RepositoryDependencies(Executor executor, RetryPolicy repository, StateChangeListener2 mapper, BlockingExecutor logger)
	{
		this.executor = executor;
		this.repository = repository;
		this.mapper = mapper;
		this.logger = logger;
	}
}
