/*
 * Runs after a connection attempt finishes and, on success, asks the client for its remote
 * service, either with the stored account or without sign-in. It reads the client, the registry of
 * calls and the sign-in data from the shared ConnectionManager. Failures go to the ClientCall
 * stored under that manager's key.
 */
package unnamed;

import android.util.Log;

public final class ApiConnectRunnable implements Runnable {
    public final ConnectionManager holder;
    public final ConnectionError connectionResult;


    public ApiConnectRunnable(ConnectionManager connectionManager, ConnectionError connectionError) {
        this.holder = connectionManager;
        this.connectionResult = connectionError;
    }


    @Override
    public final void run() {
        ConnectionError connectionError = this.connectionResult;
        ConnectionManager connectionManager = this.holder;
        com.google.android.gms.common.api.a.f client = connectionManager.client;
        ClientCall clientCall = (ClientCall) connectionManager.apiManager.clients.get(connectionManager.key);
        // With no call registered under the manager's key there is nothing to notify, so the
        // result is dropped and the client is left untouched.
        if (clientCall == null) return;

        if (!connectionError.isSuccess()) {
            clientCall.notifyFailure(connectionError, null);
            return;
        }

        connectionManager.signedIn = true;

        if (client.requiresSignIn()) {
            if (connectionManager.signedIn) {
                AccountService2 accountService2 = connectionManager.accountService;
                // Without an account service the sign-in path stops without requesting the service
                // or notifying the call.
                if (accountService2 == null) {
                    return;
                }
                // Signed-in clients get the service with the stored account and the manager's
                // scopes.
                client.getRemoteService(accountService2, connectionManager.scopes);
                return;
            }
            return;
        }
        try {
            client.getRemoteService(null, client.getScopesForConnectionlessNonSignIn());
        } catch (SecurityException e) {
            Log.e("GoogleApiManager", "Failed to get service from broker. ", e);
            client.disconnect("Failed to get service from broker.");
            clientCall.notifyFailure(new ConnectionError(10, null, null), null);
        }
    }
}
