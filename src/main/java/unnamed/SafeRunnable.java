/*
 * A Runnable base that calls doWork and routes any Exception into the optional completion source,
 * and without a source the exception is dropped.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.google.android.gms.tasks.TaskCompletionSource;

public abstract class SafeRunnable implements Runnable {
    @Nullable
    public final TaskCompletionSource completionSource;


    public SafeRunnable() {
        completionSource = null;
    }

    public SafeRunnable(@Nullable TaskCompletionSource completionSource) {
        this.completionSource = completionSource;
    }


    public abstract void doWork();

    @Override
    public final void run() {
        try {
            doWork();
        } catch (Exception e) {
            if (completionSource != null){
                // trySetException does not throw when the source is already complete, so a late
                // failure cannot crash run.
                completionSource.trySetException(e);
            }
        }
    }
}
