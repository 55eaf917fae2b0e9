/*
 * Coordinates a set of API clients behind one swappable ConnectionState, forwarding connect,
 * submit, execute and finishPending to whichever state is current. It starts in a ConnectingState.
 * resetState installs a fresh ConnectingState under the shared lock and wakes threads waiting on
 * connectedCondition. Connection callbacks (onConnected, onConnectionSuspended) are forwarded
 * while holding the same lock, so they do not interleave with a reset. The ClientCallbackProxy
 * objects passed in are pointed back at this coordinator during construction.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;

import org.checkerframework.checker.initialization.qual.NotOnlyInitialized;

public final class ConnectionCoordinator implements ApiClientLifecycle, com.google.android.gms.common.api.c.b {
    /**
     * Cleared only when the current state's finishPending returns true.
     */
    public final HashMap pendingResults = new HashMap();
    public final Context context;
    public final Lock lock;
    public final com.google.android.gms.common.a availability;
    public final Map clientsByApi;
    @Nullable
    public final ClientSettings clientSettings;
    public final Map apisByClient;
    @Nullable
    public final com.google.android.gms.common.api.a.a_2 apiKeyCallback;
    public final ApiClientImpl apiClient;
    public final ConnectionListener callbackSink;
    public final StateHandler handler;
    public final Condition connectedCondition;
    @NotOnlyInitialized
    public volatile ConnectionState connectionState;
    public int pendingCount;

    public ConnectionCoordinator(Context context, ApiClientImpl apiClient, Lock lock, Looper looper, com.google.android.gms.common.a availability, ArrayMap clientsByApi, @Nullable ClientSettings clientSettings, ArrayMap apisByClient, @Nullable com.google.android.gms.common.api.a.a_2 apiKeyCallback, ArrayList callbackProxies, ConnectionListener callbackSink) {
        this.context = context;
        this.lock = lock;
        this.availability = availability;
        this.clientsByApi = clientsByApi;
        this.clientSettings = clientSettings;
        this.apisByClient = apisByClient;
        this.apiKeyCallback = apiKeyCallback;
        this.apiClient = apiClient;
        this.callbackSink = callbackSink;
        // Links each proxy back to this coordinator; the list must contain only
        // ClientCallbackProxy objects, or the cast throws.
        int size = callbackProxies.size();
        int i = 0;
        while (i < size) {
            ((ClientCallbackProxy) callbackProxies.get(i)).coordinator = this;
            i++;
        }
        this.handler = new StateHandler(this, looper);
        this.connectedCondition = lock.newCondition();
        // Created last, so the initial state receives a coordinator whose lock, condition and
        // handler are already set.
        this.connectionState = new ConnectingState(this);
    }

    @Override
    public final void connect() {
        this.connectionState.connect();
    }

    @Override
    public final boolean maybeSignIn(GacSignInLoader signInLoader) {
        // Always declines sign-in, returning false without using the loader.
        return false;
    }

    @Override
    public final void abortConnecting() {
        // Acts only when the current state implements ApiConnectionCallbacks and is still
        // connecting. It clears the flag first, then resets the client's connection tracker, then
        // finishes pending work. In every other case the call does nothing.
        if (this.connectionState instanceof ApiConnectionCallbacks) {
            ApiConnectionCallbacks callbacksState = (ApiConnectionCallbacks) this.connectionState;
            if (callbacksState.connecting) {
                callbacksState.connecting = false;
                callbacksState.manager.apiClient.connectionTracker.reset();
                callbacksState.finishPending();
            }
        }
    }

    @Override
    public final void refresh() {
    }

    @Override
    public final void finishPending() {
        if (this.connectionState.finishPending()) {
            this.pendingResults.clear();
        }
    }

    @Override
    public final void dump(String prefix, @Nullable FileDescriptor fileDescriptor, PrintWriter writer, @Nullable String[] args) {
        // Prints the current state, then one block per API, with each client dumping at the prefix
        // plus two spaces.
        writer.append(prefix).append("mState=").println(String.valueOf(this.connectionState));
        Iterator it = this.apisByClient.keySet().iterator();
        while (it.hasNext()) {
            String prefixText = String.valueOf(prefix);
            com.google.android.gms.common.api.a api = (com.google.android.gms.common.api.a) it.next();
            writer.append(prefix).append(api.c).println(":");
            com.google.android.gms.common.api.a.f client = (com.google.android.gms.common.api.a.f) this.clientsByApi.get(api.b);
            Preconditions2.checkNotNull(client);
            client.dump(prefixText.concat("  "), fileDescriptor, writer, args);
        }
    }

    @Override
    public final boolean isPending() {
        return this.connectionState instanceof PendingConnectionState;
    }

    @Override
    public final com.google.android.gms.common.api.internal.a submit(@NonNull com.google.android.gms.common.api.internal.a call) {
        // Both submit and execute call zak on the call before the state sees it. submit returns
        // the same call object, while execute returns whatever the state returns.
        call.zak();
        this.connectionState.submit(call);
        return call;
    }

    @Override
    public final boolean hasActiveCallbacks() {
        return this.connectionState instanceof ApiConnectionCallbacks;
    }

    @Override
    public final com.google.android.gms.common.api.internal.a execute(@NonNull com.google.android.gms.common.api.internal.a call) {
        call.zak();
        return this.connectionState.execute(call);
    }

    public final void resetState() {
        this.lock.lock();
        try {
            // Replaces whatever state was current, so a later connect starts from the connecting
            // state again.
            this.connectionState = new ConnectingState(this);
            this.connectionState.onConnecting();
            // Runs while the lock is held, as Condition.signalAll expects, so every waiter can
            // re-check the new state.
            this.connectedCondition.signalAll();
        } finally {
            this.lock.unlock();
        }
    }

    @Override
    public final void onConnected(@Nullable Bundle bundle) {
        this.lock.lock();
        try {
            // Holding the lock keeps resetState from swapping the state while it handles the
            // callback.
            this.connectionState.onConnected(bundle);
        } finally {
            this.lock.unlock();
        }
    }

    @Override
    public final void onConnectionSuspended(int i) {
        this.lock.lock();
        try {
            this.connectionState.onConnectionSuspended(i);
        } finally {
            this.lock.unlock();
        }
    }
}
