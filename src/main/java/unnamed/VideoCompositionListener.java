/*
 * Follows one video composition run for a RecordActivity. An error is logged and a failure task is
 * run on the UI thread, while progress is only logged. On completion, the file at
 * recordedVideoPath is deleted if present, the processing dialog is dismissed, and a completion
 * task is run on the UI thread.
 */
package unnamed;

import com.norveno.shared.interactBoxes.ProcessingDialog;
import com.cybemex.gizmoguard.flow.message.RecordActivity;

import java.io.File;

public final class VideoCompositionListener implements FileImageLoader.Listener {

    public final RecordActivity activity;
    public final ProcessingDialog callback;

    public VideoCompositionListener(RecordActivity recordActivity, ProcessingDialog processingDialog) {
        this.activity = recordActivity;
        this.callback = processingDialog;
    }

    @Override
    public final void onError(Exception exc) {
        Logger2.logError("onFailed()", exc);
        Logger2.log("Mp4Composer exception " + exc);
        ContactsRefreshEvent failureTask = new ContactsRefreshEvent(this, 14);
        this.activity.runOnUiThread(failureTask);
    }

    @Override
    public final void onProgress(double d) {
        Logger2.log("onProgress = " + d);
    }


    @Override
    public final void onComplete() {
        Logger2.log("onCompleted()");
        File file = new File(this.activity.recordedVideoPath);
        // A failed delete is not logged and does not stop the rest of the completion steps.
        if (file.exists() && file.delete()) {
            Logger2.log("file deleted");
        }
        this.callback.dismiss();
        RecordActivity recordActivity = this.activity;
        DispatchRunnable7 completionTask = new DispatchRunnable7(this, 19);
        recordActivity.runOnUiThread(completionTask);
    }

}
