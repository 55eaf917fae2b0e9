/*
 * IBinder-backed LocationService proxy whose constructor passes the binder and string unchanged to
 * the inherited zza class.
 */
package unnamed;

import android.os.IBinder;
import android.os.RemoteException;

import com.google.android.gms.internal.location.zza;

public final class LocationStub extends zza implements LocationService {
    @Override // unnamed.LocationService
    public final void flush() throws RemoteException {
        throw null;
    }

    public LocationStub(IBinder iBinder, String str) {
        super(iBinder, str);
    }
}
