package unnamed;

import android.content.Intent;

/**
 * Reads the create-credential exception extra from an intent.
 */
public final class CredentialExceptionExtras {
    public static Object getCreateCredentialException(Intent intent, Class type) {
        // Returns null when the extra is absent; this typed overload needs API 33.
        return intent.getParcelableExtra("android.service.credentials.extra.CREATE_CREDENTIAL_EXCEPTION", type);
    }
}
