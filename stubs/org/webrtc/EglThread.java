/*
 * STAND-IN, not part of the app: org.webrtc (the WebRTC media engine, native code that is not
 * served) EglThread, with only the members that a merged dispatcher's library branch names
 * (unnamed/CompositeHelper.onRelease). No GL thread here; release reports nothing held.
 */
package org.webrtc;

public class EglThread {

    public interface ReleaseMonitor {
        boolean onRelease(EglThread eglThread);
    }

    public static boolean b(EglThread eglThread) {
        return false;
    }
}
