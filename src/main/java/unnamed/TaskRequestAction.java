/*
 * Blockstore call step: it sends the stored request to the service's retrieveData and completes a
 * TaskCompletionSource through a callback.
 */
package unnamed;

import android.os.RemoteException;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class TaskRequestAction implements RemoteBiConsumer {
   @NonNull
   public RequestBundle request;

   @Override
   public final void accept(@NonNull Object client, @NonNull Object completion) throws RemoteException {
      RequestBundle request = this.request;
      BlockstoreServiceClient serviceClient = (BlockstoreServiceClient)client;
      TaskCompletionSource source = (TaskCompletionSource)completion;
      // The callback wraps the task source, so the service's reply completes the Task that the
      // caller waits on.
      ClearRestoreCredentialCallback callback = new ClearRestoreCredentialCallback(source);
      ((BlockstoreInterface)serviceClient.getService()).retrieveData(request, callback);
   }
}
