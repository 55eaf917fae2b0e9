/*
 * Turns Play services availability resolution into a Task. taskSource completes with null once
 * services are available, or fails with an ApiException or a CancellationException. The helper
 * registers with the lifecycle fragment under the tag "GmsAvailabilityHelper" to receive failure,
 * resolution and destroy callbacks.
 */
package unnamed;

import android.app.Activity;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.CancellationException;

public final class GmsAvailabilityHelper extends LifecycleFragmentBase {
    public TaskCompletionSource taskSource = new TaskCompletionSource<>();

    public GmsAvailabilityHelper(LifecycleHost host) {
        super(host, GoogleApiAvailability.getInstance());
        this.mLifecycleFragment.registerCallback("GmsAvailabilityHelper", this);
    }

    @Override
    public final void onConnectionFailed(ConnectionError connectionError, int i) {
        String str = connectionError.errorMessage;
        if (str == null) {
            // Fallback text used when the error carries no message of its own.
            str = "Error connecting to Google Play services";
        }
        this.taskSource.setException(new ApiException(new Status(connectionError.errorCode, str, connectionError.resolution, connectionError)));
    }

    @Override
    public final void onErrorResolved() {
        Activity activity = this.mLifecycleFragment.getHostActivity();
        if (activity == null) {
            // Without a host activity availability cannot be checked, so the task fails with
            // status code 8.
            this.taskSource.trySetException(new ApiException(new Status(8, null, null, null)));
            return;
        }
        int availability = this.apiAvailability.isGooglePlayServicesAvailable(activity);
        if (availability != 0) {
            // A new resolution attempt, using the fresh availability code, starts only while the
            // task is still open.
            if (!this.taskSource.getTask().isComplete()) {
                resolveError(new ConnectionError(availability, null, null), 0);
            }
        } else {
            this.taskSource.trySetResult(null);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // trySetException leaves an already completed task unchanged, so destroying after success
        // keeps the result.
        this.taskSource.trySetException(new CancellationException("Host activity was destroyed before Google Play services could be made available."));
    }
}
