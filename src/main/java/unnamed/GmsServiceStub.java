/*
 * Dispatches incoming binder transactions for a service connection callback by transaction code,
 * reading each argument from the parcel in the order it was written. Codes 1 and 3 hand the
 * post-init result to the client held by the PostInitCallbacks subclass, and code 3 first passes
 * the connection info to that client. Both then clear the client, so a repeated call fails the
 * non-null check. Code 2 is logged and acknowledged, and any other code returns false.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.internal.common.zzb;
import com.google.android.gms.internal.common.zzc;

public abstract class GmsServiceStub extends zzb {
    public GmsServiceStub(String str) {
        super(str);
    }

    /**
     * Returns true only after a known code has been handled and a no-exception reply written.
     */
    public final boolean zza(int code, Parcel parcel, Parcel reply, int flags) throws RemoteException {
        if (code != 1) {
            if (code != 2) {
                if (code == 3) {
                    int readInt = parcel.readInt();
                    IBinder readStrongBinder = parcel.readStrongBinder();
                    PostInitConnectionInfo connectionInfo = (PostInitConnectionInfo) zzc.zzb(parcel, PostInitConnectionInfo.CREATOR);
                    zzc.zzf(parcel);
                    PostInitCallbacks callbacks = (PostInitCallbacks) this;
                    ServiceConnection2 serviceConnection2 = callbacks.client;
                    Preconditions2.requireNonNull(serviceConnection2, "onPostInitCompleteWithConnectionInfo can be called only once per call togetRemoteService");
                    Preconditions2.checkNotNull(connectionInfo);
                    serviceConnection2.zzc(connectionInfo);
                    Bundle bundle = connectionInfo.bundle;
                    Preconditions2.requireNonNull(callbacks.client, "onPostInitComplete can be called only once per call to getRemoteService");
                    callbacks.client.onPostInitHandler(readInt, readStrongBinder, bundle, callbacks.startId);
                    callbacks.client = null;
                } else {
                    return false;
                }
            } else {
                parcel.readInt();
                Bundle bundle = (Bundle) zzc.zzb(parcel, Bundle.CREATOR);
                zzc.zzf(parcel);
                // The bundle is read only to consume the transaction's arguments; the callback is
                // otherwise ignored but still answered with no exception.
                Log.wtf("GmsClient", "received deprecated onAccountValidationComplete callback, ignoring", new Exception());
                reply.writeNoException();
                return true;
            }
        } else {
            int readInt = parcel.readInt();
            IBinder readStrongBinder = parcel.readStrongBinder();
            Bundle bundle = (Bundle) zzc.zzb(parcel, Bundle.CREATOR);
            zzc.zzf(parcel);
            PostInitCallbacks callbacks = (PostInitCallbacks) this;
            Preconditions2.requireNonNull(callbacks.client, "onPostInitComplete can be called only once per call to getRemoteService");
            callbacks.client.onPostInitHandler(readInt, readStrongBinder, bundle, callbacks.startId);
            callbacks.client = null;
        }
        reply.writeNoException();
        return true;
    }
}
