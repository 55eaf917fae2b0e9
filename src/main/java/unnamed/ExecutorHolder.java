package unnamed;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;

public final class ExecutorHolder {
    /**
     * An executor that posts each task to the handler from {@link ConstantsHolder#getHandler()}.
     */
    public final static Executor mainThread = new Executor() {
        @Override
        public final void execute(@NonNull Runnable runnable) {
            // Posting is asynchronous: execute returns before the task runs.
            ConstantsHolder.getHandler().post(runnable);
        }
    };
    /**
     * An executor that runs each task on the calling thread.
     */
    public final static Executor inline = new Executor() {
        @Override
        public final void execute(@NonNull Runnable runnable) {
            // Runs synchronously, so exceptions from the task reach the caller of execute.
            runnable.run();
        }
    };
}
