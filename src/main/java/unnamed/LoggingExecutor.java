/*
 * Executor that wraps every task so that an Exception thrown while it runs is logged under the
 * Executor tag instead of escaping into the delegate's worker thread.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public final class LoggingExecutor implements Executor {
    public final Executor delegate;

    /**
     * Takes an ExecutorService but uses only its Executor method.
     */
    public LoggingExecutor(final ExecutorService delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void execute(final Runnable runnable) {
        final Runnable loggingRunnable = new LoggingRunnable(runnable);
        this.delegate.execute(loggingRunnable);
    }

    public static final class LoggingRunnable implements Runnable {

        public final Runnable runnable;

        public LoggingRunnable(final Runnable runnable) {
            this.runnable = runnable;
        }

        @Override
        public final void run() {
            try {
                this.runnable.run();
            } catch (final Exception error) {
                // Only Exception is caught, so Errors such as OutOfMemoryError still propagate.
                RuntimeLog.logError(error, "Executor", "Background execution failure.");
            }
        }
    }
}
