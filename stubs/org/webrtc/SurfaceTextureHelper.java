/*
 * STAND-IN, not part of the app: org.webrtc (the WebRTC media engine, native code that is not
 * served) replaced by a plain engine for the members the app calls. See PeerConnection.java.
 */
package org.webrtc;

/** Where camera frames would land; here only the thread name it was made for. */
public class SurfaceTextureHelper {
    private final String threadName;
    private boolean disposed;

    private SurfaceTextureHelper(String threadName) {
        this.threadName = threadName;
    }

    public static SurfaceTextureHelper create(String threadName, EglBase.Context sharedContext) {
        return new SurfaceTextureHelper(threadName);
    }

    public void dispose() {
        disposed = true;
    }

    /** Render-thread step of a release (a library branch of a merged dispatcher): disposes. */
    public static void a(SurfaceTextureHelper helper) {
        helper.dispose();
    }

    /** Another render-thread step of the helper (a library branch of a merged dispatcher): nothing to render here. */
    public static void e(SurfaceTextureHelper helper) {
    }
}
