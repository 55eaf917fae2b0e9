package unnamed;

import com.google.gson.Gson;

import okhttp3.WebSocket;

/**
 * Sends a ChannelRequest over the notification web socket as JSON; with no socket open it is only
 * logged.
 */
public final class ChannelSender {
    public static final Gson gson = new Gson();

    public static void send(WebSocket webSocket, ChannelRequest request) {
        if (webSocket == null) {
            Logger2.warn("ws channel closed, not sent: " + request.type);
            return;
        }
        webSocket.send(gson.toJson(request));
    }
}
