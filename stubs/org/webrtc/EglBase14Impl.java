/*
 * STAND-IN, not part of the app: org.webrtc (the WebRTC media engine, native code that is not
 * served) EglBase14Impl, with only the members that a merged dispatcher's library branch names
 * (unnamed/SwitchRunnable2 case 3). No EGL context here; releasing a connection does nothing.
 */
package org.webrtc;

public class EglBase14Impl {

    public static class EglConnection {

        public static void a(EglConnection eglConnection) {
        }
    }
}
