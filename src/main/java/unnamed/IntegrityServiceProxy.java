/*
 * Client binder proxy whose three calls write a Bundle and a callback binder into a new Parcel and
 * send it to the remote service. Each call uses a fixed transaction code: 6 for requestRecords, 2
 * for requestUpdate and 3 for requestDelete. The interface token comes first and must match the
 * descriptor that the remote side expects.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class IntegrityServiceProxy extends RemoteServiceProxy implements IRemoteCallbacks {

    public IntegrityServiceProxy(IBinder binder, String descriptor) {
        super(binder, descriptor);
    }

    @Override
    public final void requestRecords(Bundle params, BundleCallback callback) throws RemoteException {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(this.descriptor);
        // The 1 marks a non-null parcelable before the Bundle is flattened, which is how AIDL
        // writes a present parcelable argument.
        parcel.writeInt(1);
        params.writeToParcel(parcel, 0);
        // The callback is cast to IBinder, so it must be a binder object; any other implementation
        // throws ClassCastException.
        parcel.writeStrongBinder((IBinder) callback);
        this.transact(6, parcel);
    }

    @Override
    public final void requestUpdate(Bundle params, IntegrityCallback callback) throws RemoteException {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(this.descriptor);
        parcel.writeInt(1);
        params.writeToParcel(parcel, 0);
        parcel.writeStrongBinder((IBinder) callback);
        this.transact(2, parcel);
    }

    @Override
    public final void requestDelete(Bundle params, IntegrityCallback callback) throws RemoteException {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(this.descriptor);
        parcel.writeInt(1);
        params.writeToParcel(parcel, 0);
        parcel.writeStrongBinder((IBinder) callback);
        this.transact(3, parcel);
    }
}
