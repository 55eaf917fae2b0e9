/*
 * Wraps one Instabug diagnostics call as a Callable, so it can be submitted to an executor and its
 * return value collected.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class DiagnosticsTask implements Callable {
    @Override // java.util.concurrent.Callable
    public final Object call() {
        return com.instabug.library.diagnostics.nonfatals.c.d();
    }
}
