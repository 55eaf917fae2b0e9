/*
 * Sends the stored request to a remote credential service over a client connection, passing a
 * callback built around the caller's TaskCompletionSource.
 */
package unnamed;

import android.os.RemoteException;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class PermissionRequestCallback implements RemoteBiConsumer {

    /**
     * Must be assigned before accept runs; accept reads it without checking.
     */
    @NonNull
    public RequestParcel request;

    @Override // unnamed.RemoteBiConsumer
    public final void accept(@NonNull Object obj, @NonNull Object obj2) throws RemoteException {
        RequestParcel request = this.request;
        // obj must be the ServiceClientImpl and obj2 the TaskCompletionSource that the call's
        // outcome is reported through.
        BaseServiceClient client = (ServiceClientImpl) obj;
        TaskCompletionSource source = (TaskCompletionSource) obj2;
        // The callback wraps the completion source and is passed with the request to storeData.
        CreateRestoreCredentialCallback callback = new CreateRestoreCredentialCallback(source);
        ((RemoteCredentialService) client.getService()).storeData(request, callback);
    }
}
