/*
 * STAND-IN, not part of the app: org.webrtc (the WebRTC media engine, native code that is not
 * served) replaced by a plain engine for the members the app calls. See PeerConnection.java.
 */
package org.webrtc;

/** The GL context the renderers and the capturer share; no GL here, only its life. */
public class EglBase {

    public interface Context {
    }

    /** A shared EGL connection; only its release is called (a library branch of a merged dispatcher). */
    public interface EglConnection {
        void release();
    }

    private final Context context = new Context() {
    };
    private boolean released;

    public static EglBase create() {
        return new EglBase();
    }

    public Context getEglBaseContext() {
        if (released) throw new IllegalStateException("EglBase released");
        return context;
    }

    public void release() {
        released = true;
    }
}
