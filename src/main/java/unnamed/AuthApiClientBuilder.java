/*
 * Builds the phone auth API client when the client framework asks for one: buildClient passes the
 * context, looper, settings and both callbacks straight to a new zzah.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.internal.auth_api_phone.zzah;

public final class AuthApiClientBuilder extends com.google.android.gms.common.api.a.a_2 {
    public AuthApiClientBuilder() {
    }

    @Override
    public final com.google.android.gms.common.api.a.f buildClient(
            Context context, Looper looper, ClientSettings clientSettings, Object apiOptions, ConnectionCallbacks connectionCallbacks, OnConnectionFailedListener onConnectionFailedListener) {
        // The options cast comes first, so options of another type fail with ClassCastException
        // before any client exists.
        com.google.android.gms.common.api.a.d.c clientOptions = (com.google.android.gms.common.api.a.d.c) apiOptions;
        return new zzah(context, looper, clientSettings, connectionCallbacks, onConnectionFailedListener);
    }
}
