/*
 * Binder-side receiver that turns an incoming transaction into an onResult call carrying a
 * ContactIdListParcelable.
 */
package unnamed;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.measurement.zzbm;
import com.google.android.gms.internal.measurement.zzbn;

public abstract class ResultCallbackStub extends zzbm implements ResultCallback3 {

    public ResultCallbackStub(String str) {
        super(str);
    }

    @Override
    public final boolean zza(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        // Only transaction code 2 is handled; returning false reports every other code as not
        // handled here.
        if (i != 2) {
            return false;
        }
        // The parcel is read with ContactIdListParcelable.CREATOR, and the result is delivered by
        // casting this object to ResultCallbackImpl, so every concrete subclass must be that type.
        ContactIdListParcelable contactIdListParcelable = (ContactIdListParcelable) zzbn.zzb(parcel, ContactIdListParcelable.CREATOR);
        zzbn.zzf(parcel);
        ((ResultCallbackImpl) this).onResult(contactIdListParcelable);
        return true;
    }
}
