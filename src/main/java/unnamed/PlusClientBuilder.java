/*
 * Builds the Plus API client from the client settings and optional options. It fills defaults for
 * missing pieces, then packs the account name, scope URIs and visible actions into the session
 * data that the client is created with.
 */
package unnamed;

import android.accounts.Account;
import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.plus.internal.PlusCommonExtras;

import java.util.Set;

public final class PlusClientBuilder extends com.google.android.gms.common.api.a.a_2 {
    @Override
    public final com.google.android.gms.common.api.a.f buildClient(Context context, Looper looper, ClientSettings clientSettings, Object optionsData, com.google.android.gms.common.api.c.b connectionCallbacks, com.google.android.gms.common.api.c.c_2 connectionFailedListener) {
        PlusSettings.Options options = (PlusSettings.Options) optionsData;
        // Missing options fall back to a fresh default Options, so visibleActions can still be
        // read below.
        if (options == null) {
            options = new PlusSettings.Options();
        }
        Account account = clientSettings.account;
        if (account == null) {
            // Without an account, a placeholder account with this name and the com.google type is
            // used, so accountName is never null.
            account = new Account("<<default account>>", "com.google");
        }
        String accountName = account.name;
        Set<Scope> allScopes = clientSettings.allScopes;
        Preconditions2.checkNotNull(allScopes, "scopes can't be null.");
        Scope[] scopes = (Scope[]) allScopes.toArray(new Scope[allScopes.size()]);
        Preconditions2.checkNotNull(scopes, "scopes can't be null.");
        String[] scopeUris = new String[scopes.length];
        // Converts each scope to its string form in set order; for example, two scopes give a
        // two-entry array.
        for (int i = 0; i < scopes.length; i++) {
            scopeUris[i] = scopes[i].c;
        }
        String[] visibleActions = (String[]) options.visibleActions.toArray(new String[0]);
        // The package name fills both package fields, and an empty array is passed for the fourth
        // string list.
        return new PlusApiClient(context, looper, clientSettings, new PlusSessionData(accountName, scopeUris, visibleActions, new String[0], context.getPackageName(), context.getPackageName(), new PlusCommonExtras()), connectionCallbacks, connectionFailedListener);
    }

    @Override
    public final int getPriority() {
        return 2;
    }
}
