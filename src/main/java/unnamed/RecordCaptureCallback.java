/*
 * Capture callback for RecordActivity. When a capture completes, it logs the event and calls the
 * static RecordActivity.createPreviewSession on the held activity. Every other capture event keeps
 * the CaptureCallback defaults.
 */
package unnamed;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;

import com.cybemex.gizmoguard.flow.message.RecordActivity;

public final class RecordCaptureCallback extends CameraCaptureSession.CaptureCallback {

    public final RecordActivity activity;

    public RecordCaptureCallback(RecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCaptureCompleted(CameraCaptureSession session, CaptureRequest request, TotalCaptureResult result) {
        // The base method runs first, before the log line and the hand-off.
        super.onCaptureCompleted(session, request, result);
        Logger2.debug("onCaptureCompleted ");

        RecordActivity.createPreviewSession(activity);
    }

}
