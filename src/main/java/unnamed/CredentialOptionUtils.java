/*
 * Static helpers over the Android credential provider service API. One builds a
 * BeginGetCredentialOption from its id, type and query bundle, another sets a remote create entry
 * on a response builder, and noOp does nothing.
 */
package unnamed;

import android.os.Bundle;
import android.service.credentials.BeginCreateCredentialResponse;
import android.service.credentials.BeginGetCredentialOption;
import android.service.credentials.RemoteEntry;

public final class CredentialOptionUtils {
    public static BeginGetCredentialOption createBeginGetOption(
            String id, String type, Bundle candidateQueryData) {
        return new BeginGetCredentialOption(id, type, candidateQueryData);
    }

    public static void noOp() {}

    public static void addRemoteCreateEntry(
            BeginCreateCredentialResponse.Builder builder, RemoteEntry remoteEntry) {
        builder.setRemoteCreateEntry(remoteEntry);
    }
}
