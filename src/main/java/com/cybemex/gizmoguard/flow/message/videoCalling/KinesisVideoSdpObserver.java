package com.cybemex.gizmoguard.flow.message.videoCalling;

import org.webrtc.SdpObserver;
import org.webrtc.SessionDescription;

import unnamed.Logger2;

/**
 * Logs the outcome of creating and setting session descriptions; the session overrides
 * onCreateSuccess where it sends the description on.
 */
public class KinesisVideoSdpObserver implements SdpObserver {

    @Override
    public void onCreateSuccess(SessionDescription sessionDescription) {
        Logger2.log("SDP created: " + sessionDescription.type.canonicalForm());
    }

    @Override
    public void onSetSuccess() {
        Logger2.log("SDP set");
    }

    @Override
    public void onCreateFailure(String error) {
        Logger2.log("SDP create failed: " + error);
    }

    @Override
    public void onSetFailure(String error) {
        Logger2.log("SDP set failed: " + error);
    }
}
