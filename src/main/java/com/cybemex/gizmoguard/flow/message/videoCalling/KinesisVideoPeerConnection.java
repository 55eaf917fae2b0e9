package com.cybemex.gizmoguard.flow.message.videoCalling;

import org.webrtc.IceCandidate;
import org.webrtc.MediaStream;
import org.webrtc.PeerConnection;

import unnamed.Logger2;

/**
 * Logs what the peer connection reports; the session overrides the callbacks it acts on (remote
 * stream, local ICE candidates, connection state).
 */
public class KinesisVideoPeerConnection implements PeerConnection.Observer {

    @Override
    public void onSignalingChange(PeerConnection.SignalingState signalingState) {
        Logger2.log("onSignalingChange(): " + signalingState);
    }

    @Override
    public void onIceConnectionChange(PeerConnection.IceConnectionState iceConnectionState) {
        Logger2.log("onIceConnectionChange(): " + iceConnectionState);
    }

    @Override
    public void onIceGatheringChange(PeerConnection.IceGatheringState iceGatheringState) {
        Logger2.log("onIceGatheringChange(): " + iceGatheringState);
    }

    @Override
    public void onIceCandidate(IceCandidate iceCandidate) {
        Logger2.log("onIceCandidate(): " + iceCandidate);
    }

    @Override
    public void onAddStream(MediaStream mediaStream) {
        Logger2.log("onAddStream(): " + mediaStream);
    }

    @Override
    public void onRenegotiationNeeded() {
        Logger2.log("onRenegotiationNeeded()");
    }
}
