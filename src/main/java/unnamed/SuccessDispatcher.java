/*
 * Forwards a successful Play services task result, together with a stored Function1, to one of two
 * handlers. Kind 0 goes to the restore-credential controller and any other kind to the location
 * provider. The kind is fixed at construction, so one instance always routes to the same handler.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import androidx.credentials.playservices.controllers.GetRestoreCredential.CredentialProviderGetRestoreCredentialController;

import com.google.android.gms.tasks.OnSuccessListener;
import com.mapbox.common.location.GoogleDeviceLocationProvider;

public final class SuccessDispatcher implements OnSuccessListener {
    public final int kind;
    public final Function1 callback;

    public SuccessDispatcher(int i, Function1 sqlFunction) {
        this.kind = i;
        this.callback = sqlFunction;
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public final void onSuccess(Object obj) {
        switch (this.kind) {
            case 0:
                CredentialProviderGetRestoreCredentialController.$r8$lambda$mTHDsjfGVNXe6TNGFFFHHPUMjGE(this.callback, obj);
                return;
            default:
                GoogleDeviceLocationProvider.e(this.callback, obj);
                return;
        }
    }
}
