/*
 * One callback object that works in two roles, chosen by what owner holds. As connection callbacks
 * it casts owner to a CompositeClient and updates that client's shared connection state under the
 * client's lock before each completion check. As a failure listener it casts owner to a TokenStore
 * and reschedules that store's token refresh with a growing delay. get returns the owner. Every
 * path casts without checking, so each role needs an owner of the matching type.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.firebase.FirebaseNetworkException;

import java.util.concurrent.locks.Lock;

public final class ConnectionListener implements ClientConnectionCallbacks, Factory2, OnFailureListener {
    /**
     * Its runtime type decides which methods may be called: CompositeClient for the connection
     * callbacks, TokenStore for onFailure.
     */
    public final Object owner;

    public ConnectionListener(Object obj) {
        this.owner = obj;
    }

    @Override // unnamed.ClientConnectionCallbacks
    public void onConnected(@Nullable Bundle bundle) {
        CompositeClient client = (CompositeClient) this.owner;
        client.lock.lock();
        try {
            // Merges extras from repeated connection reports: the first bundle becomes the hint,
            // later non-null bundles are copied into it, and a null bundle leaves the hint
            // unchanged.
            Bundle hint = client.connectionHint;
            if (hint == null) {
                client.connectionHint = bundle;
            } else if (bundle != null) {
                hint.putAll(bundle);
            }
            // Set before maybeFinishConnection so that the check sees the primary result as a
            // success.
            client.primaryResult = ConnectionError.RESULT_SUCCESS;
            CompositeClient.maybeFinishConnection(client);
        } finally {
            client.lock.unlock();
        }
    }

    @Override // unnamed.ClientConnectionCallbacks
    public void onConnectionFailed(@NonNull ConnectionError connectionError) {
        CompositeClient client = (CompositeClient) this.owner;
        client.lock.lock();
        try {
            // The error replaces any earlier primary result, including a success, and the same
            // completion check then runs.
            client.primaryResult = connectionError;
            CompositeClient.maybeFinishConnection(client);
        } finally {
            client.lock.unlock();
        }
    }

    @Override // unnamed.ClientConnectionCallbacks
    public void onConnectionSuspended(int i, boolean z) {
        CompositeClient client = (CompositeClient) this.owner;
        Lock lock = client.lock;
        lock.lock();
        try {
            ConnectionError connectionError;
            // Suspension is absorbed once: if the client is not already suspended and the
            // secondary result is a success, only the callbacks hear of it and suspended becomes
            // true. A second suspension, or one without a successful secondary result, goes to the
            // inner client and clears the flag and both results.
            if (client.suspended || (connectionError = client.secondaryResult) == null || !connectionError.isSuccess()) {
                client.suspended = false;
                client.client.onConnectionSuspended(i, z);
                client.secondaryResult = null;
                client.primaryResult = null;
            } else {
                client.suspended = true;
                client.callbacks.onConnectionSuspended(i);
            }
        } finally {
            lock.unlock();
        }
    }

    @Override // unnamed.Factory2
    public Object get() {
        return this.owner;
    }

    @Override // com.google.android.gms.tasks.OnFailureListener
    public void onFailure(Exception exc) {
        if (exc instanceof FirebaseNetworkException) {
            TokenRefresher.LOGGER.verbose("Failure to refresh token; scheduling refresh after failure");
            TokenRefresher tokenRefresher = (TokenRefresher) ((TokenStore) this.owner).refresher;
            int i = (int) tokenRefresher.nextRefreshTime;
            // Back off by doubling the delay up to 960 seconds; any other value restarts at 30
            if (i == 30 || i == 60 || i == 120 || i == 240 || i == 480) {
                tokenRefresher.nextRefreshTime *= 2;
            } else {
                // 960 stays 960, so the delay caps there; any value outside the series, such as 0
                // or 45, restarts at 30.
                tokenRefresher.nextRefreshTime = i != 960 ? 30L : 960L;
            }
            // Stores the due time in epoch milliseconds: with a delay of 60 seconds it is now plus
            // 60000, and the same delay times 1000 is passed to postDelayed.
            tokenRefresher.lastRefreshTime = System.currentTimeMillis() + (tokenRefresher.nextRefreshTime * 1000);
            TaggedLogger taggedLogger = TokenRefresher.LOGGER;
            StringBuilder sb = new StringBuilder();
            sb.append("Scheduling refresh for ");
            sb.append(tokenRefresher.lastRefreshTime);
            taggedLogger.verbose(sb.toString());
            // Only FirebaseNetworkException schedules a retry; any other exception passes through
            // onFailure with no effect.
            tokenRefresher.tokenHolder.postDelayed(tokenRefresher.listener, tokenRefresher.nextRefreshTime * 1000);
        }
    }
}
