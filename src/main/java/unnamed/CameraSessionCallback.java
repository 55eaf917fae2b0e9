/*
 * Camera2 session callback for RecordActivity. When the capture session is configured, it stores
 * the session in the activity's previewSession and starts the repeating preview. When
 * configuration fails, it only logs an error.
 */
package unnamed;

import android.hardware.camera2.CameraCaptureSession;

import com.cybemex.gizmoguard.flow.message.RecordActivity;

import lombok.NonNull;

public final class CameraSessionCallback extends CameraCaptureSession.StateCallback {

    public final RecordActivity activity;

    public CameraSessionCallback(RecordActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onConfigured(@NonNull CameraCaptureSession session) {
        // A null session throws NullPointerException before the activity is touched, following
        // lombok's non-null contract.
        if (null == session) {
            throw new NullPointerException("session is marked non-null but is null");
        } else {

            // Stored on the activity first, because startPreviewRepeating receives only the
            // activity.
            this.activity.previewSession = session;
            RecordActivity.startPreviewRepeating(this.activity);
        }
    }

    @Override
    public final void onConfigureFailed(@NonNull CameraCaptureSession session) {
        if (null == session) {
            throw new NullPointerException("session is marked non-null but is null");
        } else Logger2.logError("onConfigureFailed: Failed ");
    }
}
