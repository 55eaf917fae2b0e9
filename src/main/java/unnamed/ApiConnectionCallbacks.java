package unnamed;

import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.Handler;

import androidx.annotation.Nullable;

import com.google.android.gms.common.api.Status;

import java.util.HashSet;
import java.util.Iterator;

/**
 * Connection state that runs API operations directly on the clients of the coordinator.
 */
public final class ApiConnectionCallbacks implements ClientConnectionState {
    /**
     * Coordinator whose handler, listener and pending results every call here reads and changes.
     */
    public final ConnectionCoordinator manager;
    /**
     * Set by finishPending while requests are still pending. Cleared by connect(), which is the
     * only place that posts a ConnectTask.
     */
    public boolean connecting = false;

    public ApiConnectionCallbacks(ConnectionCoordinator manager) {
        this.manager = manager;
    }

    /**
     * Clears the connecting flag and posts a {@link ConnectTask} to the coordinator's handler.
     */
    @Override
    public final void connect() {
        // Does nothing unless finishPending left requests pending. The flag is cleared before
        // posting, so a second call posts no second task.
        if (connecting) {
            connecting = false;
            ConnectTask connectTask = new ConnectTask(this, this);
            Handler handler = manager.handler;
            handler.sendMessage(handler.obtainMessage(1, connectTask));
        }
    }

    @Override
    public final void onConnecting() {
    }

    @Override
    public final void onConnected(@Nullable Bundle connectionHint) {
    }

    /**
     * Resets the coordinator and passes the suspension, together with the connecting flag, to the
     * coordinator's callback sink.
     */
    @Override
    public final void onConnectionSuspended(int cause) {
        ConnectionCoordinator coordinator = manager;
        coordinator.resetState();
        // The flag is read after the reset, so the sink still sees whether requests were pending
        // when the suspension arrived.
        coordinator.callbackSink.onConnectionSuspended(cause, connecting);
    }

    @Override
    public final void onReportServiceBinding(ConnectionError connectionResult, com.google.android.gms.common.api.a api, boolean isBound) {
    }

    /**
     * Executes the operation via {@link #execute(com.google.android.gms.common.api.internal.a)}.
     *
     * @param operation the operation to execute
     * @return the same operation
     */
    @Override
    public final com.google.android.gms.common.api.internal.a submit(com.google.android.gms.common.api.internal.a operation) {
        // In this state, submitting and executing are the same thing.
        execute(operation);
        return operation;
    }

    /**
     * Resets the coordinator and returns true when there are no pending requests; otherwise marks
     * this state as connecting and returns false.
     *
     * @return whether the coordinator was reset
     */
    @Override
    public final boolean finishPending() {
        if (!connecting) {

            ConnectionCoordinator coordinator = manager;
            HashSet<PendingRequest> clientCoordinatorRequests = coordinator.connectionListener.pendingRequests;
            // A null set counts the same as an empty one: nothing is pending, so the coordinator
            // is reset at once.
            if (clientCoordinatorRequests == null || clientCoordinatorRequests.isEmpty()) {

                coordinator.resetState();
                return true;
            }
            connecting = true;
            Iterator<PendingRequest> iterator = clientCoordinatorRequests.iterator();
            while (iterator.hasNext()) {

                // Each element is only dereferenced, so a null element throws NullPointerException
                // here.
                iterator.next().getClass();
            }

        }
        // Also reached when already connecting. Repeated calls then neither reset nor iterate
        // again.
        return false;
    }

    /**
     * Tracks the operation and runs it on the client registered for its key.
     * <p>
     * If that client is not connected and the coordinator holds an entry for the key, the operation
     * fails with status 17 instead. A {@link DeadObjectException} posts an {@link OwnerAwareTask}
     * to the coordinator's handler.
     *
     * @param operation the operation to be executed
     * @return the same operation
     */
    @Override
    public final com.google.android.gms.common.api.internal.a execute(com.google.android.gms.common.api.internal.a operation) {
        ConnectionCoordinator coordinator = manager;
        try {
            PendingResultTracker resultHolder = coordinator.connectionListener.resultTracker;
            // The operation is tracked before it runs. It stays tracked when it fails with status
            // 17 or hits a DeadObjectException.
            resultHolder.pendingResults.add(operation);
            operation.zan(resultHolder.resultCallbacks);


            ApiClientImpl connections = coordinator.connectionListener;
            com.google.android.gms.common.api.a.c key = operation.getClientKey();
            com.google.android.gms.common.api.a.f client = (com.google.android.gms.common.api.a.f) connections.clientsByKey.get(key);
            Checks.checkNotNull(client, "Appropriate Api was not requested.");
            // Fails fast only when both hold. A disconnected client with no coordinator entry for
            // the key still gets the operation run on it.
            if (!client.isConnected() && coordinator.pendingResults.containsKey(operation.getClientKey())) {

                operation.setFailedResult(new Status(17, null, null, null));
                return operation;
            }
            operation.run(client);
            return operation;

        } catch (DeadObjectException e) {

            // No result is set on the operation here. The posted task is handed this state.
            OwnerAwareTask cp = new OwnerAwareTask(this, this);
            Handler handler = coordinator.handler;
            handler.sendMessage(handler.obtainMessage(1, cp));
            return operation;
        }
    }


}
