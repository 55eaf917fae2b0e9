/*
 * One task success listener shared by two callers: kind 0 passes the result and callback to the
 * credential provider's handler, and any other kind passes them to the location provider's
 * handler.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import androidx.credentials.playservices.CredentialProviderPlayServicesImpl;

import com.google.android.gms.tasks.OnSuccessListener;
import com.mapbox.common.location.GoogleDeviceLocationProvider;

public final class SuccessDispatcher2 implements OnSuccessListener {
    public final int kind;
    public final Function1 callback;

    public SuccessDispatcher2(final int kind, final Function1 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void onSuccess(final Object o) {
        final int kind = this.kind;
        final Function1 sqlFunction = this.callback;
        // Only 0 is tested; every other value, negatives included, takes the default branch.
        switch (kind) {
            case 0:
                CredentialProviderPlayServicesImpl.$r8$lambda$KkkjfkO_ppPgKkxx_IfBnKmqAeg(sqlFunction, o);
                break;
            default:
                GoogleDeviceLocationProvider.c(sqlFunction, o);
        }
    }
}
