package unnamed;

import androidx.arch.core.executor.ArchTaskExecutor;

import java.util.concurrent.Executor;

public final class MainThreadExecutor implements Executor {
    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        // Passes each runnable unchanged to the main thread of ArchTaskExecutor; this class keeps
        // no state.
        ArchTaskExecutor.getInstance().postToMainThread(runnable);
    }
}
