/*
 * A thread that does no work. It only blocks on its own monitor until it is interrupted.
 */
package unnamed;

import android.os.Process;

public final class WaitingThread extends Thread {
    public WaitingThread(ThreadGroup group, String name) {
        super(group, name);
    }

    @Override
    public final void run() {
        // Park at the lowest priority until the thread is interrupted.
        Process.setThreadPriority(Process.THREAD_PRIORITY_LOWEST);
        // wait() needs the monitor held, or it throws IllegalMonitorStateException.
        synchronized (this) {
            try {
                // Spurious wakeups and notify() calls only lead to another wait; an interrupt is
                // the sole way out.
                while (true) {
                    this.wait();
                }
            } catch (InterruptedException ignore) {
            }
        }
    }
}
