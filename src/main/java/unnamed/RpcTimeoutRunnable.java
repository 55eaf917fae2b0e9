/*
 * When run, fails a pending task with an IOException whose message is TIMEOUT.
 */
package unnamed;

import android.util.Log;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.IOException;

public final class RpcTimeoutRunnable implements Runnable {
    public final TaskCompletionSource taskSource;

    public RpcTimeoutRunnable(TaskCompletionSource tcs) {
        this.taskSource = tcs;
    }

    @Override
    public final void run() {
        IOException exception = new IOException("TIMEOUT");
        // trySetException returns false if the task has already completed, so the warning is
        // logged only when the timeout actually ends the task.
        if (this.taskSource.trySetException(exception)) {
            Log.w("Rpc", "No response");
        }
    }
}
