package com.cybemex.gizmoguard.flow.message.videoCalling;

import com.google.gson.Gson;

import unnamed.Logger2;

/**
 * Receives what arrives on the signalling channel: onMessage reads each text the websocket
 * delivers and hands it to the Signaling callback of its type. Offers, answers and ICE
 * candidates go to their callbacks, a status the service sends back goes to onError, and text
 * that is not a signalling message goes to onException.
 */
public abstract class SignalingListener implements Signaling {

    private final Gson gson = new Gson();

    public void onMessage(String text) {
        SignalingEvent event;
        try {
            event = gson.fromJson(text, SignalingEvent.class);
        } catch (RuntimeException e) {
            onException(e);
            return;
        }
        if (event == null || event.getMessageType() == null) {
            onException(new IllegalArgumentException("Not a signalling message: " + text));
            return;
        }
        switch (event.getMessageType()) {
            case "SDP_OFFER":
                onSdpOffer(event);
                break;
            case "SDP_ANSWER":
                onSdpAnswer(event);
                break;
            case "ICE_CANDIDATE":
                onIceCandidate(event);
                break;
            case "STATUS_RESPONSE":
                onError(event);
                break;
            default:
                Logger2.log("Signalling message not handled: " + event);
                break;
        }
    }
}
