package unnamed;

import com.norveno.shared.interactBoxes.ProcessingDialog;
import com.cybemex.gizmoguard.flow.message.RecordActivity;

/**
 * Follows the reduction of a video picked from the gallery: when the shortened copy is written its
 * preview is shown; the progress dialog closes either way.
 */
public final class ReduceVideoListener implements FileImageLoader.Listener {
    public final RecordActivity activity;
    public final ProcessingDialog dialog;

    public ReduceVideoListener(RecordActivity activity, ProcessingDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onComplete() {
        activity.runOnUiThread(() -> {
            dialog.dismiss();
            activity.showSelectedVideo();
        });
    }

    @Override
    public final void onError(Exception e) {
        Logger2.error(e, "Cannot reduce the video");
        activity.runOnUiThread(dialog::dismiss);
    }

    @Override
    public final void onProgress(double progress) {
        Logger2.debug("onProgress = " + progress);
    }
}
