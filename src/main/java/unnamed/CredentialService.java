/*
 * Declares a binder interface with one call, getCredential, which sends a callback and a
 * GetCredentialRequest to a remote credential service. The nested proxy is the client side. It
 * writes the interface token, the callback and the request into a Parcel, sends them as
 * transaction 1, and then reads back any exception the remote side reported.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import androidx.annotation.NonNull;

import com.google.android.gms.identitycredentials.GetCredentialRequest;
import com.google.android.gms.internal.identity_credentials.zza;
import com.google.android.gms.internal.identity_credentials.zzb;
import com.google.android.gms.internal.identity_credentials.zzc;

public interface CredentialService extends IInterface {
    void getCredential(@NonNull CredentialCallback callback, @NonNull GetCredentialRequest request) throws RemoteException;

    public static abstract class CredentialServiceStub extends zzb implements CredentialService {
        public static final int version = 0;

        protected CredentialServiceStub() {
            super(null);
        }

        public static final class CredentialServiceProxy extends zza implements CredentialService {
            @Override
            public final void getCredential(@NonNull CredentialCallback callback, @NonNull GetCredentialRequest request) throws RemoteException {
                Parcel parcel = this.obtainAndWriteInterfaceToken();
                // The arguments are written in declaration order, and the receiving side must read
                // them back in that same order.
                zzc.zzc(parcel, callback);
                zzc.zzb(parcel, request);
                // Code 1 must match the code the remote side dispatches to getCredential.
                this.transactAndReadExceptionReturnVoid(1, parcel);
            }

            public CredentialServiceProxy(IBinder binder, String descriptor) {
                super(binder, descriptor);
            }
        }

    }

}
