/*
 * Wraps a remote IBinder as an ILocationCallback; the constructor passes the binder and its
 * interface descriptor to the zza base class.
 */
package unnamed;

import android.os.IBinder;
import android.os.RemoteException;

import com.google.android.gms.internal.location.zza;

public final class LocationCallbackStub extends zza implements ILocationCallback {
    public LocationCallbackStub(IBinder binder, String descriptor) {
        super(binder, descriptor);
    }

    @Override
    public final void onFlushComplete() throws RemoteException {
        throw null;
    }
}
