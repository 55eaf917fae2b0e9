/*
 * STAND-IN, not part of the app: org.webrtc (the WebRTC media engine, native code that is not
 * served). Only the members that the library branches of the merged dispatcher classes in
 * `unnamed` call (R8 merged WebRTC's own lambdas into them, under shortened names); the app
 * never reaches them. Plain bodies: nothing is rendered or converted here.
 */
package org.webrtc;

/** Paces rendering to the display's frame rate; no display here. */
public class RenderSynchronizer {

    public static void b(RenderSynchronizer synchronizer) {
    }

    public static void c(RenderSynchronizer synchronizer) {
    }
}
