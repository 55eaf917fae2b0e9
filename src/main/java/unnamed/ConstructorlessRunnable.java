/*
 * Runs one static call, with no arguments and no state of its own.
 */
package unnamed;

public final class ConstructorlessRunnable implements Runnable {
    @Override
    public final void run() {
        com.instabug.early_crash.network.g.b();
    }
}
