/*
 * STAND-IN, not part of the app: org.webrtc (the WebRTC media engine, native code that is not
 * served). Only the members that the library branches of the merged dispatcher classes in
 * `unnamed` call (R8 merged WebRTC's own lambdas into them, under shortened names); the app
 * never reaches them. Plain bodies: nothing is rendered or converted here.
 */
package org.webrtc;

/** Writes rendered frames to a Y4M file; nothing is written here. */
public class VideoFileRenderer implements VideoSink {

    /** Render-thread step of one frame: the buffer is let go. */
    public static void a(VideoFileRenderer renderer, VideoFrame.I420Buffer buffer, VideoFrame frame) {
        buffer.release();
    }

    /** Render-thread step of a release: nothing to free. */
    public static void c(VideoFileRenderer renderer) {
    }
}
