/*
 * STAND-IN, not part of the app: org.webrtc (the WebRTC media engine, native code that is not
 * served) replaced by a plain engine for the members the app calls. See PeerConnection.java.
 */
package org.webrtc;

import android.content.Context;

public interface VideoCapturer {
    void initialize(SurfaceTextureHelper surfaceTextureHelper, Context applicationContext, CapturerObserver capturerObserver);

    void startCapture(int width, int height, int framerate);

    void stopCapture() throws InterruptedException;

    void dispose();
}
