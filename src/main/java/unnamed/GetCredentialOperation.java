/*
 * Forwards a stored credential request to a remote service, completing the given
 * TaskCompletionSource through a CredentialCallback.
 */
package unnamed;

import android.os.RemoteException;

import androidx.annotation.NonNull;

import com.google.android.gms.identitycredentials.GetCredentialRequest;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class GetCredentialOperation implements RemoteBiConsumer {
    @NonNull
    public GetCredentialRequest request;

    @Override
    public final void accept(@NonNull Object obj, @NonNull Object obj2) throws RemoteException {
        // request must be set before accept runs; obj must be a CredentialService2 and obj2 a
        // TaskCompletionSource, or the casts throw.
        GetCredentialRequest getCredentialRequest = this.request;
        ((ServiceConnection2) ((CredentialService2) obj).getService()).getCredential(new CredentialCallback((TaskCompletionSource) obj2), getCredentialRequest);
    }
}
