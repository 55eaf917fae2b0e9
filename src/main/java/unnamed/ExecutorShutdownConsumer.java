/*
 * Casts each accepted object to an ExecutorService and passes it to ExecutorLifecycle.a.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.function.Consumer;

import org.awaitility.core.ExecutorLifecycle;

public final class ExecutorShutdownConsumer implements Consumer {
    @Override
    public final void accept(Object obj) {
        ExecutorLifecycle.a((ExecutorService) obj);
    }
}
