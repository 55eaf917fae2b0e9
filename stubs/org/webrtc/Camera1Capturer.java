/*
 * STAND-IN, not part of the app: org.webrtc (the WebRTC media engine, native code that is not
 * served) replaced by a plain engine for the members the app calls. See PeerConnection.java.
 */
package org.webrtc;

import android.content.Context;
import android.hardware.Camera;

/** Opens the named platform camera while capturing; a switch closes it and opens the other. */
public class Camera1Capturer implements CameraVideoCapturer {
    private final Camera1Enumerator enumerator;
    private final CameraEventsHandler eventsHandler;
    private String cameraName;
    private CapturerObserver observer;
    private Camera camera;
    private int width, height, framerate;

    Camera1Capturer(Camera1Enumerator enumerator, String cameraName, CameraEventsHandler eventsHandler) {
        this.enumerator = enumerator;
        this.cameraName = cameraName;
        this.eventsHandler = eventsHandler;
    }

    /**
     * Only the observer is kept: the texture helper and context are ignored and no frame ever
     * reaches the observer, whereas WebRTC's capturer delivers each camera frame to it.
     */
    @Override
    public void initialize(SurfaceTextureHelper surfaceTextureHelper, Context applicationContext, CapturerObserver capturerObserver) {
        this.observer = capturerObserver;
    }

    @Override
    public synchronized void startCapture(int width, int height, int framerate) {
        if (observer == null) throw new IllegalStateException("capturer not initialized");
        this.width = width;
        this.height = height;
        this.framerate = framerate;
        boolean opened = open();
        observer.onCapturerStarted(opened);
    }

    @Override
    public synchronized void stopCapture() throws InterruptedException {
        close();
        if (observer != null) observer.onCapturerStopped();
    }

    @Override
    public void switchCamera(CameraSwitchHandler switchEventsHandler) {
        String[] names = enumerator.getDeviceNames();
        if (names.length < 2) {
            if (switchEventsHandler != null) switchEventsHandler.onCameraSwitchError("No camera to switch to.");
            return;
        }
        int i = Camera1Enumerator.index(cameraName);
        switchCamera(switchEventsHandler, names[(i + 1) % names.length]);
    }

    /**
     * The switch runs on the caller's thread and is finished when this returns, unlike WebRTC,
     * which posts it to its camera thread.
     */
    @Override
    public synchronized void switchCamera(CameraSwitchHandler switchEventsHandler, String cameraName) {
        if (Camera1Enumerator.index(cameraName) < 0) {
            if (switchEventsHandler != null) switchEventsHandler.onCameraSwitchError("Attempted to switch to unknown camera device " + cameraName);
            return;
        }
        boolean capturing = camera != null;
        close();
        this.cameraName = cameraName;
        if (capturing) open();
        if (switchEventsHandler != null) switchEventsHandler.onCameraSwitchDone(enumerator.isFrontFacing(cameraName));
    }

    @Override
    public void dispose() {
        close();
    }

    private boolean open() {
        int index = Camera1Enumerator.index(cameraName);
        if (eventsHandler != null) eventsHandler.onCameraOpening(cameraName);
        try {
            camera = Camera.open(index);
            Camera.Parameters parameters = camera.getParameters();
            parameters.setPreviewSize(width, height);
            parameters.setPreviewFrameRate(framerate);
            camera.setParameters(parameters);
            camera.startPreview();
            return true;
        } catch (RuntimeException e) {
            camera = null;
            if (eventsHandler != null) eventsHandler.onCameraError(String.valueOf(e));
            return false;
        }
    }

    private void close() {
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
            if (eventsHandler != null) eventsHandler.onCameraClosed();
        }
    }
}
