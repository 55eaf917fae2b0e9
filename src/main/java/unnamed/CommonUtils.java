package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.norveno.shared.interactBoxes.ProcessingDialog;

/**
 * Runs an AsyncWork as a ProgressTask: in the background, its result on the main thread,
 * with or without a processing dialog.
 */
public final class CommonUtils
{
    public static void runTaskWithDialog(ProcessingDialog dialog, AsyncWork work) {
        ProgressTask progressTask = new ProgressTask();

        // A null dialog leaves whatever ProgressTask holds by default.
        if (dialog != null) {
            progressTask.progressDialog = dialog;
        }

        progressTask.action = work;
        progressTask.execute(new Void[0]);
    }

    public static void showProgressDialogAndRun(@Nullable Context context, @StringRes int i, @StringRes int i2, AsyncWork work) {
        ProgressTask covesaidtask = new ProgressTask();
        // Any context that is not an Activity, including the AppContext fallback, means no dialog
        // is shown; the task still runs.
        Context parentContext = context == null ? AppContext.getContext() : context;
        if (!(parentContext instanceof Activity)) {
            parentContext = null;
        }
        if (parentContext != null) { // Set up progress dialog
            ProcessingDialog processingdialog = new ProcessingDialog(parentContext);
            covesaidtask.progressDialog = processingdialog;
            // Resource id 0 means no title was given.
            if (i != 0) { // Set title (if set)
                processingdialog.setTitleTextRes(i);
            }
            if (i2 != 0) { // Set message (if set)
                processingdialog.setMessageTextRes(i2);
            }
        }

        covesaidtask.action = work;
        covesaidtask.execute(new Void[0]);
    }

    public static void runAsyncTask(AsyncWork work) {
        ProgressTask asynctask = new ProgressTask();
        asynctask.action = work;
        asynctask.execute(new Void[0]);
    }
}
