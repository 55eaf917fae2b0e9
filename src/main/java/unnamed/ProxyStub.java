/*
 * Client-side binder proxy for RemoteCallbackInterface. Each method writes its arguments into a
 * Parcel from zza, sends it with zzB under a fixed transaction code, reads the result from the
 * reply and then recycles the reply.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.common.zza;
import com.google.android.gms.internal.common.zzc;

public final class ProxyStub extends zza implements RemoteCallbackInterface {
    public ProxyStub(IBinder iBinder, String str) {
        super(iBinder, str);
    }

    @Override
    public final boolean checkPermission(CheckRequest status, BinderWrapper flags) throws RemoteException {
        Parcel data = this.zza();
        zzc.zzc(data, status);
        zzc.zze(data, flags);
        // Codes 5, 6 and 7 select the remote method, so they must match the service's numbering;
        // changing one would invoke a different method on the other side.
        Parcel reply = this.zzB(5, data);
        boolean v = zzc.zza(reply);
        reply.recycle();
        return v;
    }

    @Override
    public final ServiceResponse getResponse(AppContextRequest request) throws RemoteException {
        Parcel b = zza();
        zzc.zzc(b, request);
        b = zzB(6, b);
        ServiceResponse version = (ServiceResponse) zzc.zzb(b, ServiceResponse.CREATOR);
        b.recycle();
        return version;
    }

    @Override
    public final boolean isReady() throws RemoteException {
        Parcel b = zzB(7, zza());
        boolean v = zzc.zza(b);
        b.recycle();
        return v;
    }
}
