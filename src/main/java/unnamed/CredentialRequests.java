/*
 * Static helpers made up of four empty lifecycle hooks and a factory that builds the platform
 * ClearCredentialStateRequest from a Bundle.
 */
package unnamed;

import android.credentials.ClearCredentialStateRequest;
import android.os.Bundle;

public final class CredentialRequests {
    public static void onStart() {
    }

    public static void onStop() {
    }

    public static void release() {
    }

    public static void reset() {
    }

    public static ClearCredentialStateRequest createClearCredentialStateRequest(Bundle bundle) {
        return new ClearCredentialStateRequest(bundle);
    }
}
