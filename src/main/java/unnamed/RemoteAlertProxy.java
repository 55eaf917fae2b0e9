/*
 * Binder client proxy whose two calls write a source object, a string, an int and an extra object,
 * in that order. They send these through zzB as transaction 2 or 3, wrap the strong binder read
 * from the reply with la1.a.V, and recycle the reply.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.common.zza;
import com.google.android.gms.internal.common.zzc;

public final class RemoteAlertProxy extends zza {
    public final la1 sendRequest(RemoteObject source, String str, int i, RemoteObject extra) throws RemoteException {
        Parcel data = zza();
        zzc.zze(data, source);
        data.writeString(str);
        data.writeInt(i);
        zzc.zze(data, extra);
        // The transaction code is the only difference between the two methods, so it selects the
        // remote operation.
        Parcel reply = zzB(2, data);
        la1 result = la1.a.V(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    public final la1 sendRequestAlt(RemoteObject source, String str, int i, RemoteObject extra) throws RemoteException {
        Parcel data = zza();
        zzc.zze(data, source);
        data.writeString(str);
        data.writeInt(i);
        zzc.zze(data, extra);
        Parcel reply = zzB(3, data);
        la1 result = la1.a.V(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    public RemoteAlertProxy(IBinder iBinder, String str) {
        super(iBinder, str);
    }
}
