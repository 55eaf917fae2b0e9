/*
 * Wraps a pending API result as a task: runTask runs it against the call's client, and both
 * failure paths report a Status onto that same result.
 */
package unnamed;

import android.os.DeadObjectException;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.Status;

public final class ApiCallRunner extends ApiCallTask {
    public final com.google.android.gms.common.api.internal.a pendingResult;

    public ApiCallRunner(int taskId, com.google.android.gms.common.api.internal.a pendingResult) {
        super(taskId);
        this.pendingResult = pendingResult;
    }

    @Override
    public final void notifyFailure(@NonNull Status status) {
        try {
            pendingResult.setFailedResult(status);
        } catch (IllegalStateException e) {
            Log.w("ApiCallRunner", "Exception reporting failure", e);
        }
    }

    /**
     * Builds a status with code 10 whose message comes from concat3 of the exception's simple
     * class name, ": " and its localized message; an IllegalStateException while setting the
     * result is only logged.
     */
    @Override
    public final void notifyException(@NonNull Exception exception) {
        String simpleName = exception.getClass().getSimpleName();
        String localizedMessage = exception.getLocalizedMessage();
        Status status = new Status(10, AppCallbacks.concat3(simpleName, ": ", localizedMessage), null, null);
        try {
            pendingResult.setFailedResult(status);
        } catch (IllegalStateException e) {
            Log.w("ApiCallRunner", "Exception reporting failure", e);
        }
    }

    /**
     * Only RuntimeException is caught and reported here; anything else declared, such as
     * DeadObjectException, reaches the caller.
     */
    @Override
    public final void runTask(ClientCall clientCall) throws DeadObjectException {
        try {
            pendingResult.run(clientCall.client);
        } catch (RuntimeException e) {
            notifyException(e);
        }
    }

    /**
     * Records the result with the given flag in the owner's map, then registers a
     * PendingResultRemover for the same owner and result as its status listener.
     */
    @Override
    public final void attachListener(@NonNull PendingResultOwner pendingResultOwner, boolean value) {
        pendingResultOwner.pendingResults.put(pendingResult, Boolean.valueOf(value));
        pendingResult.addStatusListener(new PendingResultRemover(pendingResultOwner, pendingResult));
    }
}
