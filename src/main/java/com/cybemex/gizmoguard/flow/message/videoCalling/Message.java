package com.cybemex.gizmoguard.flow.message.videoCalling;

import android.util.Base64;

import com.google.gson.JsonObject;

import org.webrtc.SessionDescription;

import java.nio.charset.StandardCharsets;

/**
 * A message sent on the signalling channel: its action (SDP_OFFER, SDP_ANSWER or ICE_CANDIDATE),
 * the client it is for (the master's messages name the viewer; a viewer's go to the master), the
 * sender and the payload, a base64 JSON text. Sent as JSON by SignalingServiceWebSocketClient.
 */
public class Message {
    private final String action;
    private final String recipientClientId;
    private final String senderClientId;
    private final String messagePayload;

    public Message(String action, String recipientClientId, String senderClientId, String messagePayload) {
        this.action = action;
        this.recipientClientId = recipientClientId;
        this.senderClientId = senderClientId;
        this.messagePayload = messagePayload;
    }

    public String getAction() {
        return action;
    }

    public String getRecipientClientId() {
        return recipientClientId;
    }

    public String getSenderClientId() {
        return senderClientId;
    }

    public String getMessagePayload() {
        return messagePayload;
    }

    /**
     * A viewer's offer to the master: {"type":"offer","sdp":...}.
     */
    public static Message createOfferMessage(SessionDescription sessionDescription, String clientId) {
        return new Message("SDP_OFFER", "", clientId, sdpPayload(sessionDescription));
    }

    /**
     * The answer to an offer: the master's goes to the viewer that sent the offer.
     */
    public static Message createAnswerMessage(SessionDescription sessionDescription, boolean master, String recipientClientId) {
        return new Message("SDP_ANSWER", master ? recipientClientId : "", "", sdpPayload(sessionDescription));
    }

    private static String sdpPayload(SessionDescription sessionDescription) {
        JsonObject payload = new JsonObject();
        payload.addProperty("type", sessionDescription.type.canonicalForm());
        payload.addProperty("sdp", sessionDescription.description);
        return Base64.encodeToString(payload.toString().getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
