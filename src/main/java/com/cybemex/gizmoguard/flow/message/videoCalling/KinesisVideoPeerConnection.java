/*
 * Implements each PeerConnection.Observer callback listed here by writing one log line with the
 * callback's name and argument, and does nothing else. An instance can be given to a peer
 * connection just for tracing. A subclass overrides only the callbacks it must act on and keeps
 * the logging for the rest.
 */
package com.cybemex.gizmoguard.flow.message.videoCalling;

import java.util.Arrays;

import org.webrtc.DataChannel;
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
    public void onIceConnectionReceivingChange(boolean receiving) {
        Logger2.log("onIceConnectionReceivingChange(): " + receiving);
    }

    @Override
    public void onIceGatheringChange(PeerConnection.IceGatheringState iceGatheringState) {
        Logger2.log("onIceGatheringChange(): " + iceGatheringState);
    }

    @Override
    public void onIceCandidate(IceCandidate iceCandidate) {
        // Only logs: unless this is overridden, gathered local candidates are sent nowhere.
        Logger2.log("onIceCandidate(): " + iceCandidate);
    }

    @Override
    public void onIceCandidatesRemoved(IceCandidate[] iceCandidates) {
        // Arrays.toString prints the candidates in brackets, or "null" for a null array.
        Logger2.log("onIceCandidatesRemoved(): " + Arrays.toString(iceCandidates));
    }

    @Override
    public void onAddStream(MediaStream mediaStream) {
        // Only logs; a remote stream is not attached to any view here.
        Logger2.log("onAddStream(): " + mediaStream);
    }

    @Override
    public void onRemoveStream(MediaStream mediaStream) {
        Logger2.log("onRemoveStream(): " + mediaStream);
    }

    @Override
    public void onDataChannel(DataChannel dataChannel) {
        Logger2.log("onDataChannel(): " + dataChannel);
    }

    @Override
    public void onRenegotiationNeeded() {
        Logger2.log("onRenegotiationNeeded()");
    }
}
