/*
 * Binder stub registered under the clear-restore-credential callback descriptor. It carries the
 * Boolean TaskCompletionSource supplied at construction.
 */
package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class ClearRestoreCredentialCallback extends BaseBinderStub {
    public final TaskCompletionSource<Boolean> callback;

    public ClearRestoreCredentialCallback(TaskCompletionSource<Boolean> source) {
        super("com.google.android.gms.auth.blockstore.restorecredential.internal.IClearRestoreCredentialCallback");
        callback = source;
    }
}
