/*
 * Declares a binder interface with three calls that store data, retrieve data and request a
 * bundle. Each call takes a request object and a callback object. Stub is the abstract
 * service-side base. Its nested Proxy2 is the caller-side implementation: each method writes the
 * interface token, then the request, then the callback into one parcel. It then sends a
 * transaction with a code fixed per method and rethrows any exception that the remote side
 * reported.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import androidx.annotation.NonNull;

import com.google.android.gms.internal.auth_blockstore.zza;
import com.google.android.gms.internal.auth_blockstore.zzb;
import com.google.android.gms.internal.auth_blockstore.zzc;

public interface BlockstoreInterface extends IInterface {
    /**
     * Sent by the proxy as transaction code 4.
     */
    void retrieveData(@NonNull ky request, @NonNull ie1 callback) throws RemoteException;

    /**
     * Sent by the proxy as transaction code 2.
     */
    void requestBundle(@NonNull j41 request, @NonNull ke1 callback) throws RemoteException;

    /**
     * Sent by the proxy as transaction code 3.
     */
    void storeData(@NonNull j70 request, @NonNull je1 callback) throws RemoteException;

    public abstract static class Stub extends zzb implements BlockstoreInterface {
        public static final int VERSION = 0;

        protected Stub() {
            super(null);
        }

        /**
         * The proxy sends the calls for an IBinder under the given descriptor, and the remote side
         * must dispatch on the same codes.
         */
        public static final class Proxy2 extends zza implements BlockstoreInterface {
            public Proxy2(IBinder iBinder, String descriptor) {
                super(iBinder, descriptor);
            }

            @Override // unnamed.BlockstoreInterface
            public final void retrieveData(@NonNull ky request, @NonNull ie1 callback) throws RemoteException {
                Parcel obtainAndWriteInterfaceToken = obtainAndWriteInterfaceToken();
                // The request is written before the callback, and the receiving side has to read
                // them in that same order or the parcel will not decode.
                zzc.zzb(obtainAndWriteInterfaceToken, request);
                zzc.zzc(obtainAndWriteInterfaceToken, callback);
                // Code 4 selects retrieveData on the remote side; the call returns nothing, but a
                // remote exception read from the reply is rethrown here.
                transactAndReadExceptionReturnVoid(4, obtainAndWriteInterfaceToken);
            }

            @Override // unnamed.BlockstoreInterface
            public final void requestBundle(@NonNull j41 request, @NonNull ke1 callback) throws RemoteException {
                Parcel obtainAndWriteInterfaceToken = obtainAndWriteInterfaceToken();
                zzc.zzb(obtainAndWriteInterfaceToken, request);
                zzc.zzc(obtainAndWriteInterfaceToken, callback);
                transactAndReadExceptionReturnVoid(2, obtainAndWriteInterfaceToken);
            }

            @Override // unnamed.BlockstoreInterface
            public final void storeData(@NonNull j70 request, @NonNull je1 callback) throws RemoteException {
                Parcel obtainAndWriteInterfaceToken = obtainAndWriteInterfaceToken();
                zzc.zzb(obtainAndWriteInterfaceToken, request);
                zzc.zzc(obtainAndWriteInterfaceToken, callback);
                transactAndReadExceptionReturnVoid(3, obtainAndWriteInterfaceToken);
            }
        }
    }
}
