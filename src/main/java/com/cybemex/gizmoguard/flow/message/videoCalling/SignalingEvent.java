package com.cybemex.gizmoguard.flow.message.videoCalling;

import android.util.Base64;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.webrtc.IceCandidate;

import java.nio.charset.StandardCharsets;

import unnamed.Logger2;

/**
 * A message received on the signalling channel: who sent it (empty for the master), its type
 * (SDP_OFFER, SDP_ANSWER, ICE_CANDIDATE, STATUS_RESPONSE, ...), its base64 JSON payload, and, for
 * a status, the service's statusResponse.
 */
public class SignalingEvent {
    private String senderClientId;
    private String messageType;
    private String messagePayload;
    private StatusResponse statusResponse;

    /** The service's answer to a message it could not take. */
    public static class StatusResponse {
        private String correlationId;
        private String errorType;
        private String statusCode;
        private String description;

        public String getErrorType() {
            return errorType;
        }

        public String getStatusCode() {
            return statusCode;
        }

        public String getDescription() {
            return description;
        }

        @Override
        public String toString() {
            return statusCode + " " + errorType + ": " + description;
        }
    }

    public String getSenderClientId() {
        return senderClientId;
    }

    public String getMessageType() {
        return messageType;
    }

    public String getMessagePayload() {
        return messagePayload;
    }

    public StatusResponse getStatusResponse() {
        return statusResponse;
    }

    /** The SDP of an offer. */
    public static String parseOfferEvent(SignalingEvent offerEvent) {
        return sdp(offerEvent);
    }

    /** The SDP of an answer. */
    public static String parseSdpEvent(SignalingEvent answerEvent) {
        return sdp(answerEvent);
    }

    /**
     * The remote candidate of an ICE_CANDIDATE event, or null when its payload is not one.
     */
    public static IceCandidate parseIceCandidate(SignalingEvent event) {
        JsonObject payload = payload(event);
        if (payload == null || !payload.has("candidate") || payload.get("candidate").isJsonNull()) {
            return null;
        }
        JsonElement mid = payload.get("sdpMid");
        JsonElement index = payload.get("sdpMLineIndex");
        try {
            return new IceCandidate(mid == null || mid.isJsonNull() ? "0" : mid.getAsString(),
                    index == null || index.isJsonNull() ? 0 : index.getAsInt(),
                    payload.get("candidate").getAsString());
        } catch (RuntimeException e) {
            Logger2.log("Invalid ICE candidate payload " + e);
            return null;
        }
    }

    @Override
    public String toString() {
        return "SignalingEvent{" + messageType + " from '" + senderClientId + "'"
                + (statusResponse != null ? ", " + statusResponse : "") + "}";
    }

    private static String sdp(SignalingEvent event) {
        JsonObject payload = payload(event);
        JsonElement sdp = payload == null ? null : payload.get("sdp");
        return sdp == null || sdp.isJsonNull() ? null : sdp.getAsString();
    }

    /**
     * The decoded payload. Peers write base64 with either alphabet, padded or not.
     */
    private static JsonObject payload(SignalingEvent event) {
        if (event == null || event.messagePayload == null || event.messagePayload.isEmpty()) {
            return null;
        }
        try {
            String base64 = event.messagePayload.replace('-', '+').replace('_', '/');
            String json = new String(Base64.decode(base64, Base64.DEFAULT), StandardCharsets.UTF_8);
            JsonElement element = JsonParser.parseString(json);
            return element.isJsonObject() ? element.getAsJsonObject() : null;
        } catch (RuntimeException e) {
            Logger2.log("Unreadable signalling payload " + e);
            return null;
        }
    }
}
