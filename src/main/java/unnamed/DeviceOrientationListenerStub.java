/*
 * Binder stub for IDeviceOrientationListener. An incoming transaction with code 1 is unpacked into
 * FloatParams and passed to onOrientationChanged. asInterface returns the in-process listener when
 * the binder has one, and otherwise wraps the remote binder in LocationStub2.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.location.zzb;
import com.google.android.gms.internal.location.zzc;

public abstract class DeviceOrientationListenerStub extends zzb implements OrientationListener {
    public DeviceOrientationListenerStub() {
        super("com.google.android.gms.location.IDeviceOrientationListener");
    }

    public static OrientationListener asInterface(IBinder iBinder) {
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.location.IDeviceOrientationListener");
        if (queryLocalInterface instanceof OrientationListener) {
            return (OrientationListener) queryLocalInterface;
        }
        return new LocationStub2(iBinder, "com.google.android.gms.location.IDeviceOrientationListener");
    }

    @Override
    public final boolean zza(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        // Codes other than 1 return false, reporting the transaction as unhandled here.
        if (i != 1) {
            return false;
        }
        FloatParams floatParams = (FloatParams) zzc.zza(parcel, FloatParams.CREATOR);
        zzc.zzd(parcel);
        onOrientationChanged(floatParams);
        return true;
    }
}
