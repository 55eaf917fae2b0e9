/*
 * A queued API call that removes the pending action stored under clientKey and runs its unregister
 * call against the client's API connection, passing along the task source for that call to
 * complete. It then clears the registration's listener holder. hasPendingAction reports whether
 * the key is present, and getRequiredFeatures always returns null.
 */
package unnamed;

import android.os.RemoteException;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Unregisters the listener stored under a key; completes the task with false if there is none.
 */
public final class UnregisterTask extends ApiCallback {
  public final ListenerRegistry.Key clientKey;

  public UnregisterTask(final ListenerRegistry.Key clientKey,
      final TaskCompletionSource<Boolean> taskSource) {
    super(4, taskSource);

    this.clientKey = clientKey;
  }

  @Override
  public boolean hasPendingAction(final ClientCall client) {
    return null != client.pendingActions.get(clientKey);
  }

  @Nullable
  @Override
  public ApiFeature[] getRequiredFeatures(final ClientCall client) {
    final PendingAction pendingAction = client.pendingActions.get(clientKey);
    return null;
  }

  @Override
  public void execute(final ClientCall client) throws RemoteException {
    // The action is removed before the unregister call runs, so a second execute for the same key
    // finds nothing and completes with false.
    final PendingAction pendingAction = client.pendingActions.remove(clientKey);

    if (null != pendingAction) {
      ((ResultDelegate) pendingAction.unregisterMethod).methods.unregisterCall
          .accept(client.apiClient, taskSource);
      // The listener holder is cleared only after the unregister call has been issued.
      pendingAction.registerMethod.listenerHolder.clear();
    }
    else {
      // trySetResult does not throw if the task has already completed.
      taskSource.trySetResult(false);
    }
  }

  @Override
  public void onCompleted(
      @NonNull PendingResultOwner r,
      boolean flag) {
    // Ignore.
  }
}
