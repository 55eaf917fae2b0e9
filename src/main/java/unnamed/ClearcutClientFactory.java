/*
 * Builds an API client by passing context, looper, settings and both callback objects straight to
 * a new zzj.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.internal.clearcut.zzj;

public final class ClearcutClientFactory extends com.google.android.gms.common.api.a.a_2 {
    @Override
    public final com.google.android.gms.common.api.a.f buildClient(Context context, Looper looper, ClientSettings clientSettings, Object options,
            com.google.android.gms.common.api.c.b connectionCallbacks, com.google.android.gms.common.api.c.c_2 failureListener) {
        // The options argument is not passed on.
        return new zzj(context, looper, clientSettings, connectionCallbacks, failureListener);
    }
}
