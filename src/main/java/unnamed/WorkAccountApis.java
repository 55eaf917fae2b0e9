/*
 * Builds the static Api object named "WorkAccount.API" from a new client builder and a new client
 * key when the class is first initialized.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.internal.auth.zzal;

public final class WorkAccountApis {

    @NonNull
    public static final Api<Api.ApiOptions.c> API;

    static {
        Api.ClientKey clientKey = new Api.ClientKey<>();
        WorkAccountClientBuilder clientBuilder = new WorkAccountClientBuilder();
        API = new Api<>("WorkAccount.API", clientBuilder, clientKey);
        // This instance is created during class initialization but is not stored.
        new zzal();
    }
}
