/*
 * STAND-IN, not part of the app: org.webrtc (the WebRTC media engine, native code that is not
 * served) replaced by a plain engine for the members the app calls. See PeerConnection.java.
 */
package org.webrtc;

public class RendererCommon {
    /** Told when a renderer shows its first frame or changes size. */
    public interface RendererEvents {
        void onFirstFrameRendered();

        void onFrameResolutionChanged(int videoWidth, int videoHeight, int rotation);
    }
}
