/*
 * STAND-IN, not part of the app: org.webrtc (the WebRTC media engine, native code that is not
 * served) replaced by a plain engine for the members the app calls. See PeerConnection.java.
 */
package org.webrtc;

/** Receives what a capturer captures: here, whether it runs. */
public class VideoSource extends MediaSource {
    private final boolean isScreencast;
    private volatile boolean capturing;

    private final CapturerObserver capturerObserver = new CapturerObserver() {
        @Override
        public void onCapturerStarted(boolean success) {
            capturing = success;
            state = success ? State.LIVE : State.ENDED;
        }

        @Override
        public void onCapturerStopped() {
            capturing = false;
            state = State.MUTED;
        }
    };

    VideoSource(boolean isScreencast) {
        this.isScreencast = isScreencast;
        state = State.INITIALIZING;
    }

    public CapturerObserver getCapturerObserver() {
        return capturerObserver;
    }

    boolean isCapturing() {
        return capturing;
    }

    /** A captured frame handed on (a library branch of a merged dispatcher): no media flows. */
    public static void b(VideoSource source, VideoFrame frame) {
    }
}
