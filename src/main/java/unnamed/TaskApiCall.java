/*
 * Runs a pending action against a connected client by handing the client and this call's
 * TaskCompletionSource to the action's acceptor. When the action's task has an API key, the action
 * is also recorded under that key in the client call's pending actions. The call accepts any
 * client call, requires no features and ignores pending-result notices.
 */
package unnamed;

import android.os.RemoteException;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class TaskApiCall extends ApiCallback {
    public final PendingAction pendingAction;

    public TaskApiCall(PendingAction pendingAction, TaskCompletionSource taskCompletionSource) {
        super(3, taskCompletionSource);
        this.pendingAction = pendingAction;
    }

    @Override
    public final void doExecute(ClientCall clientCall) throws RemoteException {
        ApiTaskHolder apiTaskHolder = this.pendingAction.request;
        com.google.android.gms.common.api.a.f client = clientCall.client;
        TaskCompletionSource taskCompletionSource = this.completionSource;
        ((ApiTask) apiTaskHolder).apiCall.acceptor.accept(client, taskCompletionSource);
        ListenerRegistry.ApiKey apiKey = apiTaskHolder.task.apiKey;
        // Actions whose task has no API key still run but are not recorded.
        if (apiKey != null) {
            clientCall.pendingActions.put(apiKey, this.pendingAction);
        }
    }

    @Override
    public final boolean canHandle(ClientCall clientCall) {
        return true;
    }

    @Override
    @Nullable
    public final ApiFeature[] getRequiredFeatures(ClientCall clientCall) {
        // null means no client features are required.
        return null;
    }

    @Override
    public final void onPendingResult(@NonNull PendingResultOwner pendingResultOwner, boolean z) {
    }
}
