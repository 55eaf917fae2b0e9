/*
 * Wraps one write method as an API call whose outcome completes a TaskCompletionSource. The
 * constructor rejects type 2 calls whose method auto-resolves missing features. execute runs the
 * method against the client and turns remote and runtime failures into task exceptions, while
 * onError and onFailure fail the task directly. setCompletionState records the task in an owner's
 * pending map, and the feature hooks pass straight through to the method.
 */
package unnamed;

import android.os.DeadObjectException;
import android.os.RemoteException;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.Map;

public final class WriteRequestTask extends BaseApiCall {
    public final TaskCompletionSource taskSource;
    public final WriteMethod method;
    public final CompletionCallbacks callbacks;

    public WriteRequestTask(int type, WriteMethod writeMethod, TaskCompletionSource taskCompletionSource, CompletionCallbacks completionCallbacks) {
        super(type);
        // The exception text names type 2 as best-effort; any other type, or a method that does
        // not auto-resolve, is accepted.
        if (type != 2 || !writeMethod.shouldAutoResolveMissingFeatures()) {
            this.taskSource = taskCompletionSource;
            this.method = writeMethod;
            this.callbacks = completionCallbacks;
            return;
        }
        throw new IllegalArgumentException("Best-effort write calls cannot pass methods that should auto-resolve missing features.");
    }

    @Override
    public final void onError(@NonNull Status status) {
        ApiException exception = StatusExceptions.toApiException(status);
        // trySetException leaves an already completed task unchanged, so only the first outcome is
        // kept.
        this.taskSource.trySetException(exception);
    }

    @Override
    public final void onFailure(@NonNull Exception e) {
        this.taskSource.trySetException(e);
    }

    @Override
    public final void execute(ClientCall clientCall) throws DeadObjectException {
        TaskCompletionSource taskCompletionSource = this.taskSource;
        try {
            this.method.doExecute(clientCall.client, taskCompletionSource);
        } catch (DeadObjectException e) {
            // DeadObjectException extends RemoteException, so it must be caught first and rethrown
            // for the caller; otherwise the next clause would turn it into a status.
            throw e;
        } catch (RemoteException e2) {
            onError(StatusConverter.fromRemoteException(e2));
        } catch (RuntimeException e3) {
            // Runtime failures from the method fail the task instead of reaching the caller.
            taskCompletionSource.trySetException(e3);
        }
    }

    @Override
    public final void setCompletionState(@NonNull PendingResultOwner pendingResultOwner, boolean value) {
        Map map = pendingResultOwner.pendingTasks;
        TaskCompletionSource taskCompletionSource = this.taskSource;
        // The flag is stored against this task in the owner's map before the completion listener
        // is attached to the same task.
        map.put(taskCompletionSource, Boolean.valueOf(value));
        taskCompletionSource.getTask().addOnCompleteListener(new PendingTaskListener(pendingResultOwner, taskCompletionSource, 0));
    }

    @Override
    public final boolean shouldAutoResolve(ClientCall clientCall) {
        return this.method.shouldAutoResolveMissingFeatures();
    }

    @Override
    @Nullable
    public final ApiFeature[] getRequiredFeatures(ClientCall clientCall) {
        return this.method.getFeatures();
    }
}
