package com.cybemex.gizmoguard.flow.message.videoCalling;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import unnamed.Logger2;

/**
 * A call's signalling channel: the websocket to the presigned endpoint, open once the
 * constructor returns (or not open, if it could not connect in time), and the SDP and ICE
 * messages the session sends on it.
 */
public class SignalingChannel {

    private static final long CONNECT_TIMEOUT_SECONDS = 10;

    private final SignalingServiceWebSocketClient client;

    public SignalingChannel(String uri, SignalingListener signalingListener, ExecutorService executorService) {
        client = new SignalingServiceWebSocketClient(uri, signalingListener, executorService);
        client.awaitOpen(CONNECT_TIMEOUT_SECONDS, TimeUnit.SECONDS);
    }

    public boolean isOpen() {
        return client.isOpen();
    }

    public void sendSdpOffer(Message offer) {
        Logger2.log("Sending SDP offer");
        client.sendMessage(offer);
    }

    public void sendSdpAnswer(Message answer) {
        Logger2.log("Sending SDP answer to " + answer.getRecipientClientId());
        client.sendMessage(answer);
    }

    public void sendIceCandidate(Message candidate) {
        client.sendMessage(candidate);
    }

    public void disconnect() {
        client.disconnect();
    }
}
