/*
 * The constructor passes the binder and the string to the base class. cancel calls the inherited
 * zzC with 2 and the result of zza(), and may throw RemoteException.
 */
package unnamed;

import android.os.IBinder;
import android.os.RemoteException;

import com.google.android.gms.internal.common.zza;

public final class RemoteCancelProxy extends zza implements CancelTokenInterface {
    public RemoteCancelProxy(IBinder iBinder, String str) {
        super(iBinder, str);
    }

    @Override
    public final void cancel() throws RemoteException {
        zzC(2, zza());
    }
}
