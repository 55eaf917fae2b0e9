/*
 * Submits the stored request to the connected service's BlockstoreInterface, with a callback that
 * completes the given TaskCompletionSource.
 */
package unnamed;

import android.os.RemoteException;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class RemoteTaskCallback implements RemoteBiConsumer {
    @NonNull
    public RequestBundleParcel request;

    @Override
    public final void accept(@NonNull Object service, @NonNull Object taskCompletionSource) throws RemoteException {
        RequestBundleParcel request = this.request;
        ServiceConnection2 serviceConnection = (ServiceConnection2) service;
        TaskCompletionCallback callback = new TaskCompletionCallback((TaskCompletionSource) taskCompletionSource);
        ((BlockstoreInterface) serviceConnection.getService()).submitRequest(request, callback);
    }
}
