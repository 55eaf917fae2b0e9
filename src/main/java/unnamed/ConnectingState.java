/*
 * Represents a ConnectionCoordinator that has no live connection. begin disconnects each client in
 * clientsByApi and resets the granted scopes. enqueue only stores calls in the coordinator's
 * pending list, and execute always throws. connect installs a ConnectionAttemptState and starts it
 * while holding the coordinator's lock. disconnect does no work, and the three connection
 * callbacks are ignored.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.Nullable;

import java.util.Collection;
import java.util.Collections;

import org.checkerframework.checker.initialization.qual.NotOnlyInitialized;

/**
 * Client state before a connection is established: calls are queued and
 * {@link #connect()} moves the client to {@link ConnectionAttemptState}.
 */
public final class ConnectingState implements ClientConnectionState {

    /**
     * Reference to the {@link ConnectionCoordinator} that this is called from.
     */
    @NotOnlyInitialized
    public final ConnectionCoordinator client;

    /**
     * Stores the coordinator without copying anything. Every method reads the coordinator's shared
     * fields through this reference when it runs.
     */
    public ConnectingState(ConnectionCoordinator googleApiClient) {
        this.client = googleApiClient;
    }

    /**
     * In this state the connected, failed and suspended callbacks are all empty, so none of them
     * changes any state.
     */
    @Override
    public final void onConnected(@Nullable Bundle bundle) {}

    @Override
    public final void begin() {
        ConnectionCoordinator googleApiClient = client;

        // Calls disconnect() on every value in clientsByApi, so entering this state tears down all
        // per-API clients before the scopes are reset.
        for (com.google.android.gms.common.api.a.f connection
                : (Collection<com.google.android.gms.common.api.a.f>) googleApiClient.clientsByApi.values()) {
            connection.disconnect();
        }

        // Collections.emptySet() is immutable, so granted scopes stay empty until another state
        // assigns a new set.
        googleApiClient.connectionListener.grantedScopes = Collections.emptySet();
    }

    @Override
    public final void onConnectionFailed(ConnectionError connectionResult, com.google.android.gms.common.api.a api, boolean isLoginState) {
    }

    @Override
    public final void connect() {
        ConnectionCoordinator googleApiClient = client;
        // The state swap, the new state's begin and the signal all happen while the lock is held.
        // A thread woken on connectedCondition therefore cannot reacquire the lock until begin has
        // returned.
        googleApiClient.lock.lock();

        try {
            googleApiClient.connectionState =
                    new ConnectionAttemptState(
                            googleApiClient,
                            googleApiClient.clientSettings,
                            googleApiClient.apisByClient,
                            googleApiClient.availability,
                            googleApiClient.apiKeyCallback,
                            googleApiClient.lock,
                            googleApiClient.context);
            // begin is called on the field that was just assigned, so it runs on the new
            // ConnectionAttemptState and not on this object.
            googleApiClient.connectionState.begin();
            googleApiClient.connectedCondition.signalAll();
        } finally {
            googleApiClient.lock.unlock();
        }
    }

    @Override
    public final void onConnectionSuspended(int i) {}

    @Override
    public final com.google.android.gms.common.api.internal.a enqueue(
            com.google.android.gms.common.api.internal.a t) {
        // The same object is returned unchanged after it is added to pendingCalls, so the caller
        // keeps its handle to the queued call.
        client.connectionListener.pendingCalls.add(t);
        return t;
    }

    @Override
    public final boolean disconnect() {
        // Returns true without touching any client or the lock.
        return true;
    }

    @Override
    public final com.google.android.gms.common.api.internal.a execute(
            com.google.android.gms.common.api.internal.a t) {
        // Direct execution is always rejected here. Callers must use enqueue until a connection
        // exists.
        throw new IllegalStateException("GoogleApiClient is not connected yet.");
    }
}
