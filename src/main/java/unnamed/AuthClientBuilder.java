/*
 * Client builder for the auth API: buildClient casts the untyped options object to fh, throwing
 * ClassCastException for anything else, and passes it with all other arguments to zzbe.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.internal.auth.zzbe;

public final class AuthClientBuilder extends com.google.android.gms.common.api.a.a_2 {
    @Override
    public final com.google.android.gms.common.api.a.f buildClient(Context context, Looper looper, ty clientSettings, Object obj, i30 connectionCallbacks, m52 onConnectionFailedListener) {
        fh options = (fh) obj;
        return new zzbe(context, looper, clientSettings, options, connectionCallbacks, onConnectionFailedListener);
    }
}
