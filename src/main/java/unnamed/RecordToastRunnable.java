/*
 * Runs one of two UI steps on the recording screen, picked by the action code. Code 0 shows a long
 * toast-style dialog saying the video can't be cut, and every other code enables the capture
 * button again.
 */
package unnamed;

import android.util.SparseIntArray;

import com.cybemex.gizmoguard.flow.message.RecordActivity;
import com.cybemex.gizmopal.R;

public final class RecordToastRunnable implements Runnable {
    public final int action;
    public final RecordActivity activity;

    public RecordToastRunnable(RecordActivity activity, int i) {
        this.action = i;
        this.activity = activity;
    }

    public final void run() {
        int i = this.action;
        RecordActivity activity = this.activity;
        switch (i) {
            case 0:
                SparseIntArray sparseIntArray = RecordActivity.INVERSE_ORIENTATIONS;
                // The message is set after the duration and before show(); when the toast goes, the
                // camera is opened again.
                String str = activity.getString(R.string.cannot_cut_video);
                GenericMessageDialog dialog = new SimpleMessageDialog(activity, LayoutResources.layout_toast_old_school, StyleResource.ToastView);
                dialog.setLongDuration();
                dialog.messageText = str;
                dialog.callback = new DispatchRunnable7(activity, 18);
                dialog.show();
                return;
            // Any action other than 0, including negative ones, only re-enables capture.
            default:
                activity.binding.captureButton.setEnabled(true);
                return;
        }
    }
}
