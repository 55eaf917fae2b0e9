/*
 * Routes incoming binder transactions by code, reading each code's arguments from the parcel in
 * the order the sender wrote them. Only codes 4 and 7 reach the subclass, through onDataLoaded and
 * onResult; the other known codes are read and acknowledged. Every recognized code ends with a
 * no-exception reply and true, while unknown codes return false without writing a reply.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.internal.plus.zzb;
import com.google.android.gms.internal.plus.zzc;
import com.google.android.gms.internal.plus.zzr;

public abstract class AbstractResultCallbacks extends zzb implements PlusServiceCallbacks {
    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch (code) {
            case 1: {
                data.readInt();
                Parcelable.Creator creator = Bundle.CREATOR;
                Bundle bundle = (Bundle) zzc.zza(data, creator);
                Bundle bundle1 = (Bundle) zzc.zza(data, creator);
                break;
            }
            case 2: {
                data.readInt();
                Bundle bundle = zzc.zza(data, Bundle.CREATOR);
                ParcelFileDescriptor descriptor = zzc.zza(data, ParcelFileDescriptor.CREATOR);
                break;
            }
            // Code 6 reads a DataHolder and a string, then falls through to read the trailing
            // string that codes 3 and 8 also carry, so it consumes two strings in total.
            case 6: {
                DataHolder holder = zzc.zza(data, DataHolder.CREATOR);
                data.readString();
            }
            // falls through
            case 3:
            case 8: {
                data.readString();
                break;
            }
            case 4:
                // Java evaluates arguments left to right, so the DataHolder is read before the
                // string, matching the parcel order.
                onDataLoaded(zzc.zza(data, DataHolder.CREATOR), data.readString());
                break;
            case 5: {
                data.readInt();
                Bundle bundle = zzc.zza(data, Bundle.CREATOR);
                ResultParcel result = zzc.zza(data, ResultParcel.CREATOR);
                break;
            }
            case 7:
                // The int is read before the Bundle because arguments are evaluated left to right,
                // which keeps the read order matching the parcel.
                onResult(data.readInt(), zzc.zza(data, Bundle.CREATOR));
                break;
            case 9: {
                data.readInt();
                zzr person = zzc.zza(data, zzr.CREATOR);
                break;
            }
            case 10: {
                Status status = zzc.zza(data, Status.CREATOR);
                break;
            }
            default:
                return false;
        }
        // Every handled code reaches this line after its break, and the no-exception marker tells
        // the caller the call succeeded.
        reply.writeNoException();
        return true;
    }

    public AbstractResultCallbacks(String descriptor) {
        super(descriptor);
    }
}
