package unnamed;

import android.util.SparseIntArray;

import com.cybemex.gizmoguard.flow.message.RecordActivity;
import com.cybemex.gizmopal.R;

/**
 * Action 0 shows a toast dialog saying the video cannot be cut. Any other value re-enables the
 * record button.
 */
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
                SparseIntArray sparseIntArray = RecordActivity.ORIENTATION_HINTS_270;
                // The message is set after prepare() and before show4().
                String str = activity.getString(R.string.cannot_cut_video);
                GenericMessageDialog dialog = new SizedContextView(activity, LayoutResources.layout_toast_old_school, StyleResource.ToastView);
                dialog.prepare();
                dialog.messageText = str;
                dialog.callback = new ActivityTaskDispatcher(activity, 18);
                dialog.show4();
                return;
            default:
                activity.binding.recordButton.setEnabled(true);
                return;
        }
    }
}
