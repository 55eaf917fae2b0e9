/*
 * Reacts to a camera capture session's setup result for a RecordActivity. On failure it only logs.
 * On success it stores the session on the activity, starts the repeating preview, then posts a
 * runnable to the UI thread.
 */
package unnamed;

import android.hardware.camera2.CameraCaptureSession;

import com.cybemex.gizmoguard.flow.message.RecordActivity;

import lombok.NonNull;

// Capture session callback for RecordActivity: logs a failed configuration, starts the preview once configured
public final class RecordingSessionCallback extends CameraCaptureSession.StateCallback {

    public final RecordActivity activity;

    public RecordingSessionCallback(RecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConfigureFailed(@NonNull CameraCaptureSession cameraCaptureSession) {
        // Both callbacks throw NullPointerException on a null session, as the non-null mark
        // demands.
        if (cameraCaptureSession == null) {
            throw new NullPointerException("cameraCaptureSession is marked non-null but is null");
        }
        Logger2.log("onConfigureFailed: Failed");
    }

    @Override
    public final void onConfigured(@NonNull CameraCaptureSession cameraCaptureSession) {
        if (cameraCaptureSession == null) {
            throw new NullPointerException("cameraCaptureSession is marked non-null but is null");
        }
        RecordActivity recordActivity = this.activity;
        // The session is stored before startPreviewRepeating runs with the same activity.
        recordActivity.previewSession = cameraCaptureSession;
        RecordActivity.startPreviewRepeating(recordActivity);
        recordActivity.runOnUiThread(new SwitchRunnable5(this, 16));
    }
}
