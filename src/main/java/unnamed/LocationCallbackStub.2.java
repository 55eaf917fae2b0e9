/*
 * Receives location callbacks through Binder. The constructor registers the ILocationCallback
 * descriptor, and asInterface turns a binder into a listener. zza reads each incoming transaction
 * and calls the matching callback, which subclasses implement.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.location.zzb;
import com.google.android.gms.internal.location.zzc;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationResult;

/* Binder stub that dispatches ILocationCallback transactions to the callback methods */
public abstract class LocationCallbackStub extends zzb implements LocationCallbackListener {
    public LocationCallbackStub() {
        super("com.google.android.gms.location.ILocationCallback");
    }

    /**
     * queryLocalInterface returns the local object only when the binder lives in this process
     * under the same descriptor; otherwise calls go through LocationCallbackProxy.
     */
    public static LocationCallbackListener asInterface(IBinder binder) {
        IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.location.ILocationCallback");
        if (queryLocalInterface instanceof LocationCallbackListener) {
            return (LocationCallbackListener) queryLocalInterface;
        }
        return new LocationCallbackProxy(binder, "com.google.android.gms.location.ILocationCallback");
    }

    @Override
    public final boolean zza(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        if (i == 1) {
            LocationResult locationResult = (LocationResult) zzc.zza(parcel, LocationResult.CREATOR);
            zzc.zzd(parcel);
            onLocationResult(locationResult);
        } else if (i == 2) {
            LocationAvailability locationAvailability = (LocationAvailability) zzc.zza(parcel, LocationAvailability.CREATOR);
            zzc.zzd(parcel);
            onLocationAvailability(locationAvailability);
        } else if (i != 3) {
            return false;
        } else {
            onFlushComplete();
        }
        return true;
    }
}
