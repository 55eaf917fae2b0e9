/*
 * Sends a received list over a binder as a typed list in a parcel, with transaction code 2.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.measurement.zzbl;

import java.util.List;

public final class ListSenderProxy extends zzbl implements ListCallback {
    @Override
    public final void onListReceived(List list) throws RemoteException {
        Parcel parcel = zza();
        parcel.writeTypedList(list);
        zzd(2, parcel);
    }

    /**
     * Binds the proxy to the given binder and interface descriptor.
     */
    public ListSenderProxy(IBinder asBinder, String interfaceDescriptor) {
        super(asBinder, interfaceDescriptor);
    }
}
