/*
 * A watchdog thread that starts as soon as it is built and waits up to timeoutMillis for another
 * caller to count the latch down. If the wait runs out or is interrupted, it calls finish() on the
 * target and sets timedOut. The target is held weakly, so the watchdog does not keep it alive;
 * once the target is collected, nothing is finished.
 */
package unnamed;

import com.google.android.gms.common.util.VisibleForTesting;

import java.lang.ref.WeakReference;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * A thread that finishes its target if the latch is not released within the timeout.
 */
@VisibleForTesting
public final class TimeoutWatchdog extends Thread {
    public final WeakReference<WatchdogTarget> targetRef;
    public final long timeoutMillis;
    public final CountDownLatch latch;
    public boolean timedOut;

    public TimeoutWatchdog(WatchdogTarget target, long timeout) {
        this.targetRef = new WeakReference<WatchdogTarget>(target);
        this.timeoutMillis = timeout;
        this.latch = new CountDownLatch(1);
        this.timedOut = false;
        // Because start() runs here, no separate start call is needed.
        start();
    }

    @Override
    public final void run() {
        try {
            // await returns false only when the time runs out. For example, with a timeout of 5000
            // and no countDown within 5 s, finish() runs.
            if (!this.latch.await(this.timeoutMillis, TimeUnit.MILLISECONDS)) {
                WatchdogTarget target = (WatchdogTarget) this.targetRef.get();
                if (target != null) {
                    target.finish();
                    this.timedOut = true;
                }
            }
        } catch (InterruptedException e) {
            // An interrupted wait is treated the same as a timeout.
            WatchdogTarget target2 = (WatchdogTarget) this.targetRef.get();
            if (target2 != null) {
                target2.finish();
                this.timedOut = true;
            }
        }
    }
}
