/*
 * Static helpers that set a single option on Android credential request and response builders,
 * plus a reset method that does nothing.
 */
package unnamed;

import android.credentials.CreateCredentialRequest;
import android.service.credentials.BeginGetCredentialResponse;
import android.service.credentials.RemoteEntry;

public final class CredentialRequestHelper {
    public static CreateCredentialRequest.Builder enableAlwaysSendAppInfo(CreateCredentialRequest.Builder builder) {
        // Returns the same builder, now flagged to always send app info to the provider, so the
        // call can be chained.
        return builder.setAlwaysSendAppInfoToProvider(true);
    }

    public static void addRemoteEntry(BeginGetCredentialResponse.Builder builder, RemoteEntry remoteEntry) {
        builder.setRemoteCredentialEntry(remoteEntry);
    }

    public static void reset() {
    }
}
