package unnamed;

import java.util.concurrent.Executor;

/**
 * The shared background pool of {@link BackgroundExecutors} under the names these callers use.
 */
public final class AppExecutors {

    public static Executor background() {
        return BackgroundExecutors.executor;
    }

    public static Executor get() {
        return BackgroundExecutors.executor;
    }

    public static Executor getExecutor() {
        return BackgroundExecutors.executor;
    }

    public static Executor io() {
        return BackgroundExecutors.executor;
    }
}
