/*
 * Clears the stored sign-in preferences. It then calls o() on each element of the shared set c.b,
 * and finally notifies ApiConnectionManager of the sign-out.
 */
package unnamed;

import android.content.Context;

import java.util.Set;

public final class GoogleSignInCleaner {
    public static final TaggedLogger LOG = new TaggedLogger("GoogleSignInCommon");

    public static void signOutAll(Context context) {
        GoogleSignInStore.getInstance(context).clearPrefs();
        Set clients = com.google.android.gms.common.api.c.b;
        synchronized (clients) {
        }
        for (com.google.android.gms.common.api.c client : (Set<com.google.android.gms.common.api.c>) clients) {
            client.o();
        }
        ApiConnectionManager.onSignOut();
    }

}
