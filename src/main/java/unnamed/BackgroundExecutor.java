package unnamed;

import java.util.concurrent.Executor;

/**
 * The shared background pool of {@link BackgroundExecutors} under the names these callers use.
 */
public final class BackgroundExecutor {

    public static Executor get() {
        return BackgroundExecutors.executor;
    }

    public static void executeAsync(Runnable runnable) {
        BackgroundExecutors.executor.execute(runnable);
    }
}
