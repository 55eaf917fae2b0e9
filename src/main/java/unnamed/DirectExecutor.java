/*
 * Runs each task synchronously on the calling thread inside execute; INSTANCE is a shared
 * instance.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class DirectExecutor implements Executor {

    public static final DirectExecutor INSTANCE = new DirectExecutor();

    @Override
    public void execute(Runnable r) {
        r.run();
    }
}
