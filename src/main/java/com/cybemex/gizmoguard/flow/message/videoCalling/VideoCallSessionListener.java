/*
 * Callbacks reporting the stages of a video call connection, when the stream is ready, and peer
 * notifications sent as an event name with raw bytes.
 */
package com.cybemex.gizmoguard.flow.message.videoCalling;

import androidx.annotation.NonNull;

public interface VideoCallSessionListener {
    void onConnectionStart(String peerId);
    void onConnectionEstablished(String peerId);
    void onStreamReady();
    void onConnectionClosed();
    void onConnectionDisconnected();
    void onConnectionFailed();
    void onNotificationFromPeer(@NonNull String event, byte[] data);
}
