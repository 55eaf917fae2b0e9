/*
 * start and stop are both synchronized on the class, and start stops any earlier timer first, so
 * repeated starts replace the timer instead of adding another.
 */
package unnamed;

import com.cybemex.gizmoguard.GizmoApp;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Retries every minute until a network is present, then makes one reconnect attempt. The timer is
 * kept on WebSocketManager so start and stop share it.
 */
public final class LostConnectionRecoveryTask extends TimerTask {
    @Override
    public final void run() {
        // An unset preference counts as enabled; when it is off, run does nothing and the timer
        // keeps firing.
        if (AppPreferences.getMainPrefs().getBoolean("UseWSChannel", true)) {
            if (!ConnectivityMonitor.hasConnectivity()) {
                Logger2.warn("no network available to recover lost wsc");
                return;
            }
            // Cancels its own timer before reconnecting, so this is the last run; cancelling from
            // inside a task lets the current run finish.
            stop();
            Logger2.info("trying to recover lost wsc ...");
            WebSocketManager.getInstance().start();
        }
    }

    public static synchronized void start() {
        stop();
        Logger2.info("- starting lost connection recovery task -");
        // Delay 0 runs the first check at once on the timer's thread.
        WebSocketManager.getInstance().recoveryTimer = new Timer();
        LostConnectionRecoveryTask lostConnectionRecoveryTask = new LostConnectionRecoveryTask();
        // 60 seconds
        WebSocketManager.getInstance().recoveryTimer.schedule(lostConnectionRecoveryTask, 0, 60 * 1000L);
    }

    public static synchronized void stop() {
        if (WebSocketManager.getInstance().recoveryTimer != null) {
            Logger2.info("- ending lost connection recovery task -");
            WebSocketManager.getInstance().recoveryTimer.cancel();
            WebSocketManager.getInstance().recoveryTimer.purge();
            WebSocketManager.getInstance().recoveryTimer = null;
        }
    }
}
