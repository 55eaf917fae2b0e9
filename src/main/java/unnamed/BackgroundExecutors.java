package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * The app's shared background pool. Callers reach it under several names (getExecutor, get,
 * executor, getDefault, ioExecutor) and some cast it to ThreadPoolExecutor; all hand out this one
 * pool. AppExecutors and BackgroundExecutor hand on to it as well.
 */
public final class BackgroundExecutors {

    public static final ThreadPoolExecutor executor = new ThreadPoolExecutor(
            Math.max(2, Runtime.getRuntime().availableProcessors()),
            Math.max(2, Runtime.getRuntime().availableProcessors()),
            30L, TimeUnit.SECONDS, new LinkedBlockingQueue<>());

    static {
        // Idle threads end after 30 s, so the pool holds no threads while the app is quiet.
        executor.allowCoreThreadTimeOut(true);
    }

    public static Executor getExecutor() {
        return executor;
    }

    public static Executor get() {
        return executor;
    }

    public static Executor executor() {
        return executor;
    }

    public static Executor getDefault() {
        return executor;
    }

    public static Executor ioExecutor() {
        return executor;
    }
}
