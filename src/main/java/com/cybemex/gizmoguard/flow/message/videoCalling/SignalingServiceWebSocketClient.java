package com.cybemex.gizmoguard.flow.message.videoCalling;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import unnamed.Logger2;

/**
 * The websocket of a signalling channel. It opens the presigned URL, sends Messages as JSON and
 * hands each text it receives to the listener on the executor, so the socket's reader never waits
 * on the call's work. A closed or failed socket is reported to the listener.
 */
public class SignalingServiceWebSocketClient {

    private static final OkHttpClient HTTP_CLIENT = new OkHttpClient.Builder()
            .pingInterval(30, TimeUnit.SECONDS)
            .build();

    private final Gson gson = new Gson();
    private final CountDownLatch openLatch = new CountDownLatch(1);
    private final WebSocket webSocket;
    private volatile boolean open;

    public SignalingServiceWebSocketClient(String uri, SignalingListener signalingListener, ExecutorService executorService) {
        Request request = new Request.Builder().url(uri).build();
        webSocket = HTTP_CLIENT.newWebSocket(request, new WebSocketListener() {
            @Override
            public void onOpen(@NonNull WebSocket webSocket, @NonNull Response response) {
                Logger2.log("Signaling websocket open");
                open = true;
                openLatch.countDown();
            }

            @Override
            public void onMessage(@NonNull WebSocket webSocket, @NonNull String text) {
                executorService.execute(() -> signalingListener.onMessage(text));
            }

            @Override
            public void onClosing(@NonNull WebSocket webSocket, int code, @NonNull String reason) {
                webSocket.close(code, null);
            }

            @Override
            public void onClosed(@NonNull WebSocket webSocket, int code, @NonNull String reason) {
                Logger2.log("Signaling websocket closed " + code + " " + reason);
                open = false;
                signalingListener.onClose();
            }

            @Override
            public void onFailure(@NonNull WebSocket webSocket, @NonNull Throwable t, @Nullable Response response) {
                Logger2.log("Signaling websocket failed " + t + (response != null ? " " + response.code() : ""));
                boolean wasOpen = open;
                open = false;
                openLatch.countDown();
                signalingListener.onException(t);
                if (wasOpen) {
                    signalingListener.onClose();
                }
            }
        });
    }

    /**
     * Waits for the socket to open; false if it failed or did not open in time.
     */
    public boolean awaitOpen(long timeout, TimeUnit unit) {
        try {
            openLatch.await(timeout, unit);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return open;
    }

    public boolean isOpen() {
        return open;
    }

    /**
     * Queues the message on the socket, in order; false when the socket is not open.
     */
    public boolean sendMessage(Message message) {
        if (!open) {
            Logger2.log("Signaling websocket not open, message dropped: " + message.getAction());
            return false;
        }
        return webSocket.send(gson.toJson(message));
    }

    public void disconnect() {
        open = false;
        webSocket.close(1000, "Call ended");
    }
}
