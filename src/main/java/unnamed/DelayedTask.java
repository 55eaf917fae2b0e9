/*
 * One-shot 30000 ms timer: start replaces any pending timer with a new one, and when it fires the
 * task disconnects the WebSocketManager if it is connected and then starts
 * LostConnectionRecoveryTask.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

public final class DelayedTask extends TimerTask {
    public static Timer timer;
    public final long startNanos;

    public DelayedTask() {
        this.startNanos = System.nanoTime();
    }

    public static synchronized void start() {
        synchronized (DelayedTask.class) {
            // Calling stop first leaves at most one pending task; a cancelled Timer cannot
            // schedule again, so a new Timer is made on each start.
            stop();
            Timer timer2 = new Timer();
            timer = timer2;
            timer2.schedule(new DelayedTask(), 30000L);
        }
    }

    public static synchronized void stop() {
        synchronized (DelayedTask.class) {
            Timer timer2 = timer;
            if (timer2 != null) {
                timer2.cancel();
                timer.purge();
                timer = null;
            }
        }
    }

    @Override
    public final void run() {
        new SimpleDateFormat("mm 'min' ss.SSS 'sec'", Locale.getDefault()).format(new Date((System.nanoTime() - this.startNanos) / 1000000));
        if (WebSocketManager.getInstance().isConnected()) {
            WebSocketManager.getInstance().disconnect();
        }
        // Recovery starts whether or not a connection was open.
        LostConnectionRecoveryTask.start();
    }
}
