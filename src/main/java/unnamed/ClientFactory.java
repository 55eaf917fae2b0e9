/*
 * Builds this API's client by casting the options object to AccountOptions and passing it, with
 * the context, looper, configuration and both connection listeners, to a new ClientImpl.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

public final class ClientFactory extends com.google.android.gms.common.api.a.a_2 {
    @Override
    public final com.google.android.gms.common.api.a.f buildClient(Context context, Looper looper, ClientConfiguration clientConfiguration, Object obj, ConnectionListener connectionListener, ConnectionFailureListener connectionFailureListener) {
        AccountOptions accountOptions = (AccountOptions) obj;
        return new ClientImpl(context, looper, clientConfiguration, accountOptions, connectionListener, connectionFailureListener);
    }
}
