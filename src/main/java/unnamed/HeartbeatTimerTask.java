/*
 * Sends a heartbeat message over the shared WebSocketManager's socket every 60 seconds, but only
 * while listeners are registered and the socket is connected. start replaces any existing timer
 * with a new one, and stop cancels the timer and clears the manager's field. Both hold the class
 * lock, so one can't interleave with the other. Each run first checks that the timer field is
 * still set, so a run that fires after stop sends nothing.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.WebSocket;

public final class HeartbeatTimerTask extends TimerTask {
    public long lastNanos = System.nanoTime();

    public static synchronized void start() {
        synchronized (HeartbeatTimerTask.class) {
            stop();
            WebSocketManager.getInstance().heartbeatTimer = new Timer();
            // The first run comes 60000 ms after start, then one follows every 60000 ms on the
            // Timer's own thread.
            WebSocketManager.getInstance().heartbeatTimer.schedule(new HeartbeatTimerTask(), 60000, 60000);
        }
    }

    public static synchronized void stop() {
        synchronized (HeartbeatTimerTask.class) {
            if (WebSocketManager.getInstance().heartbeatTimer != null) {
                WebSocketManager.getInstance().heartbeatTimer.cancel();
                // purge removes cancelled tasks from the timer's queue before the reference is
                // dropped.
                WebSocketManager.getInstance().heartbeatTimer.purge();
                WebSocketManager.getInstance().heartbeatTimer = null;
            }
        }
    }

    @Override
    public final void run() {
        WebSocketManager manager;
        boolean isEmpty;
        long nanoTime = System.nanoTime();
        // Converts nanoseconds to milliseconds; for example, 60,000,000,000 ns gives 60000 ms.
        long elapsedMillis = (nanoTime - this.lastNanos) / 1000000;
        this.lastNanos = nanoTime;
        new SimpleDateFormat("mm 'min' ss.SSS 'sec'", Locale.getDefault()).format(new Date(elapsedMillis));
        if (WebSocketManager.getInstance().heartbeatTimer != null) {
            manager = WebSocketManager.getInstance();
            // The listener list is read while holding the manager's own monitor.
            synchronized (manager) {
                isEmpty = manager.listeners.isEmpty();
            }
            if (!isEmpty && WebSocketManager.getInstance().isConnected()) {
                WebSocket webSocket = WebSocketManager.getInstance().webSocket;
                // The request carries only the heartbeat type string.
                ChannelRequest request = new ChannelRequest.Simple();
                request.type = OutgoingMessageType.HEARTBEAT.getString();
                ChannelSender.send(webSocket, request);
            }
        }
    }
}
