/*
 * Keeps the pieces of one sign-in attempt so that, when the confirmation screen returns, a new
 * AccountLoginTask can be built from them and run through CommonUtils.runAsyncTask.
 */
package unnamed;

import android.widget.EditText;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.cybemex.gizmoguard.BaseActivity;
import com.cybemex.gizmoguard.flow.authentication.AccountCreationGizmoActivity;
import com.norveno.shared.interactBoxes.ProcessingDialog;

/**
 * The new-device confirmation met while signing in with a new account: once confirmed (result
 * RESULT_CONTINUE_WITH_EMP), the sign-in is done again with the same credentials.
 */
public final class ConfirmCallback implements ActivityResultCallback<ActivityResult> {
    /**
     * Only this task's viewModel is read again; the task itself is not run a second time.
     */
    public final AccountLoginTask task;
    public final AccountCreationGizmoActivity activity;
    public final ProcessingDialog dialog;
    public final AuthListener callback;
    public final EditText usernameField;
    public final EditText passwordField;

    public ConfirmCallback(AccountLoginTask task, AccountCreationGizmoActivity activity, ProcessingDialog dialog, AuthListener callback, EditText usernameField, EditText passwordField) {
        this.task = task;
        this.activity = activity;
        this.dialog = dialog;
        this.callback = callback;
        this.usernameField = usernameField;
        this.passwordField = passwordField;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        // Any result code other than RESULT_CONTINUE_WITH_EMP is logged with its value, and no
        // sign-in follows.
        if (result.getResultCode() != BaseActivity.RESULT_CONTINUE_WITH_EMP) {
            Logger2.info("new device not confirmed (" + result.getResultCode() + ")");
            return;
        }
        // The two text fields are passed themselves, not their text, so the new task gets the same
        // views the first attempt used.
        CommonUtils.runAsyncTask(new AccountLoginTask(task.viewModel, activity, dialog, callback, usernameField, passwordField));
    }
}
