/*
 * Reads the create-credential response from an Intent extra, typed by the caller-given class; the
 * three-argument getParcelableExtra overload needs Android 13 or later.
 */
package unnamed;

import android.content.Intent;

public final class CreateCredentialResponseReader {
  public static Object getCreateCredentialResponse(Intent intent, Class<?> createCredentialResponseClass) {
    return intent.getParcelableExtra(
        "android.service.credentials.extra.CREATE_CREDENTIAL_RESPONSE",
        createCredentialResponseClass);
  }
}
