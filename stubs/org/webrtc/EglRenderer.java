/*
 * STAND-IN, not part of the app: org.webrtc (the WebRTC media engine, native code that is not
 * served). Only the members that the library branches of the merged dispatcher classes in
 * `unnamed` call (R8 merged WebRTC's own lambdas into them, under shortened names); the app
 * never reaches them. Plain bodies: nothing is rendered or converted here.
 */
package org.webrtc;

import java.util.concurrent.CountDownLatch;

/** Renders frames on an EGL surface; no GL here. */
public class EglRenderer implements VideoSink {

    /** Render-thread step of a release: nothing to free. */
    public static void c(EglRenderer renderer) {
    }

    /** Release on the render thread, then wakes whoever waits for it. */
    public static void e(EglRenderer renderer, CountDownLatch latch) {
        latch.countDown();
    }

    /** Surface release on the render thread, then its completion callback. */
    public static void g(EglRenderer renderer, Runnable completionCallback) {
        if (completionCallback != null) completionCallback.run();
    }
}
