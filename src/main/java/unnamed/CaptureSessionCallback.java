/*
 * Once a camera capture session is configured, submits one capture built from the stored request
 * builder. Results go to the stored RecordCaptureCallback on the activity's background handler. A
 * configuration failure, or any error while submitting, is only logged, so nothing is retried.
 */
package unnamed;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;

import com.cybemex.gizmoguard.flow.message.RecordActivity;

public final class CaptureSessionCallback extends CameraCaptureSession.StateCallback {
    public final RecordActivity activity;
    public final RecordCaptureCallback captureCallback;
    public final CaptureRequest.Builder requestBuilder;

    public CaptureSessionCallback(RecordActivity recordActivity, CaptureRequest.Builder builder, RecordCaptureCallback recordCaptureCallback) {
        this.activity = recordActivity;
        this.requestBuilder = builder;
        this.captureCallback = recordCaptureCallback;
    }

    @Override // android.hardware.camera2.CameraCaptureSession.StateCallback
    public final void onConfigureFailed(CameraCaptureSession cameraCaptureSession) {
        Logger2.error("onConfigure failed - ");
    }

    @Override // android.hardware.camera2.CameraCaptureSession.StateCallback
    public final void onConfigured(CameraCaptureSession cameraCaptureSession) {
        try {
            Logger2.error("onConfigured- ");
            // capture sends a single request, not a repeating one. The builder is built at this
            // moment, so its settings at configure time are what is sent.
            cameraCaptureSession.capture(this.requestBuilder.build(), this.captureCallback, this.activity.backgroundHandler);
        } catch (Exception e) {
            Logger2.error("onConfigured- exception " + e.getMessage());
            Logger2.exception(e, "Caught:");
        }
    }
}
