package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Timer;

import okhttp3.WebSocket;

/**
 * Holds the state of the notification web socket channel: the open socket, its session, the
 * registrations sent over it, the listeners that want it open and the heartbeat timer. The
 * socket's listener (WebSocketNotificationListener) and HeartbeatTimerTask change this state under
 * the manager's lock.
 */
public final class WebSocketManager {

    public static final WebSocketManager instance = new WebSocketManager();

    public WebSocket webSocket;
    public Object session;
    public Timer heartbeatTimer;
    /**
     * LostConnectionRecoveryTask's timer, kept here so its start and stop share it.
     */
    public Timer recoveryTimer;
    public final List<Object> registrations = new ArrayList<>();
    public final Set<Object> listeners = new HashSet<>();

    public static WebSocketManager getInstance() {
        return instance;
    }

    public synchronized boolean isChannelOpen() {
        return webSocket != null;
    }

    public synchronized boolean isConnected() {
        return webSocket != null && session != null;
    }

    /**
     * Opens the channel. No address of the notification channel is configured anywhere, so
     * nothing is opened: the call only logs that.
     */
    public synchronized void start() {
        Logger2.warn("ws channel: no channel address is configured, nothing opened");
    }

    /**
     * Forgets the registrations, so the next open of the channel registers again.
     */
    public synchronized void cleanup() {
        registrations.clear();
    }

    /**
     * Stops the heartbeat and closes the channel normally (code 1000); listeners stay.
     */
    public synchronized void disconnect() {
        if (heartbeatTimer != null) {
            heartbeatTimer.cancel();
            heartbeatTimer.purge();
            heartbeatTimer = null;
        }
        cleanup();
        if (webSocket != null) {
            Logger2.info("closing the web socket channel ...");
            webSocket.close(1000, null);
            webSocket = null;
        }
        session = null;
    }

    /**
     * Logs whether the channel is open while listeners wait on it.
     */
    public synchronized void checkChannelStatus() {
        if (listeners.isEmpty()) {
            Logger2.trace("ws channel: no listener");
        } else if (isConnected()) {
            Logger2.trace("ws channel: connected, " + registrations.size() + " registration(s)");
        } else {
            Logger2.warn("ws channel: not connected while " + listeners.size() + " listener(s) wait on it");
        }
    }
}
