/*
 * Binder interface for a remote cancel token with a single cancel call. Stub.asInterface turns an
 * IBinder into this interface. It returns the local object when one is registered under the
 * descriptor, and wraps the binder in a RemoteCancelProxy otherwise.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import androidx.annotation.NonNull;

import com.google.android.gms.internal.common.zzb;

public interface CancelTokenInterface extends IInterface {

    public static abstract class Stub extends zzb implements CancelTokenInterface {
        @NonNull
        public static CancelTokenInterface asInterface(@NonNull IBinder iBinder) {
            CancelTokenInterface cancelTokenInterface;
            // A null binder returns null.
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.ICancelToken");
            // queryLocalInterface gives an object only for a local binder registered under this
            // descriptor; any other binder makes its calls through the proxy.
            if (queryLocalInterface instanceof CancelTokenInterface) {
                return (CancelTokenInterface) queryLocalInterface;
            }
            RemoteCancelProxy remoteCancelProxy = new RemoteCancelProxy(iBinder, "com.google.android.gms.common.internal.ICancelToken");
            cancelTokenInterface = remoteCancelProxy;
            return cancelTokenInterface;
        }

        protected Stub() {
            super(null);
        }
    }

    void cancel() throws RemoteException;
}
