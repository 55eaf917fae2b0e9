package unnamed;

import com.instabug.bug.invocation.invoker.FloatingButtonInvoker;

import java.util.concurrent.Callable;

/**
 * A Callable that returns the result of {@link FloatingButtonInvoker#j()}.
 */
public final class FloatingButtonCallable implements Callable {
    public FloatingButtonCallable() {
    }

    @Override
    public final Object call() {
        // Runs on whichever thread calls call(). The result is passed through unchanged.
        return FloatingButtonInvoker.j();
    }

}
