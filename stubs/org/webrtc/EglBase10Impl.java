/*
 * STAND-IN, not part of the app: org.webrtc (the WebRTC media engine, native code that is not
 * served). Only the members that the library branches of the merged dispatcher classes in
 * `unnamed` call (R8 merged WebRTC's own lambdas into them, under shortened names); the app
 * never reaches them. Plain bodies: nothing is rendered or converted here.
 */
package org.webrtc;

/** The EGL 1.0 context; no GL here. */
public class EglBase10Impl {

    public static class EglConnection {

        /** Release of the connection's display: nothing was opened here. */
        public static void b(EglConnection connection) {
        }
    }
}
