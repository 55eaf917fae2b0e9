package unnamed;

import android.content.Context;

import com.cybemex.gizmoguard.api.GPALS.GPALSResponse;
import com.cybemex.gizmopal.R;

/**
 * Outcome of deleting one task from the task list (DeviceTask2): the row goes on success, an
 * error shows otherwise and an expired session asks to sign in again.
 */
public final class TaskActionCallback {
    public final KidTaskFragment fragment;
    public final Context context;
    public final int position;

    public TaskActionCallback(KidTaskFragment fragment, Context context, int position) {
        this.fragment = fragment;
        this.context = context;
        this.position = position;
    }

    public final void onAuthenticationFailed() {
        TokenSessionManager.showSessionExpiredDialog(context);
    }

    /**
     * Drops the row at the position the delete was started from.
     */
    public final void onSuccess(Object unused) {
        KidTaskAdapter adapter = fragment.taskAdapter;
        if (adapter != null && position < adapter.tasks.size()) {
            adapter.tasks.remove(position);
            adapter.notifyItemRemoved(position);
        }
    }

    public final void onFailure(GPALSResponse response) {
        Logger2.error("delete task failed: " + response);
        SnackbarBuilder snackbar = SnackbarBuilder.make(context);
        snackbar.setText(R.string.error_generic);
        snackbar.show();
    }
}
