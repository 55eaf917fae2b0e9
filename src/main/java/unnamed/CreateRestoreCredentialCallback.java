/*
 * A binder stub that passes the ICreateRestoreCredentialCallback descriptor to BaseBinderStub and
 * keeps a TaskCompletionSource for a ResponseBundle in a public final field.
 */
package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class CreateRestoreCredentialCallback extends BaseBinderStub {

    public CreateRestoreCredentialCallback(final TaskCompletionSource<ResponseBundle> taskSource) {
        super("com.google.android.gms.auth.blockstore.restorecredential.internal.ICreateRestoreCredentialCallback");
        this.taskSource = taskSource;
    }

    public final TaskCompletionSource<ResponseBundle> taskSource;
}
