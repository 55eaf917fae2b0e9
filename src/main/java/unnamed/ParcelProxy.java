/*
 * submit takes a parcel from zza, has zzbn.zzc write the ContactIdListParcelable into it and
 * passes it to zzd with call code 2; the constructor hands the binder and string to zzbl.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.measurement.zzbl;
import com.google.android.gms.internal.measurement.zzbn;

public final class ParcelProxy extends zzbl implements ResultCallback3 {
    @Override
    public final void submit(ContactIdListParcelable contactIdListParcelable) throws RemoteException {
        Parcel parcel = zza();
        zzbn.zzc(parcel, contactIdListParcelable);
        zzd(2, parcel);
    }

    public ParcelProxy(IBinder iBinder, String str) {
        super(iBinder, str);
    }
}
