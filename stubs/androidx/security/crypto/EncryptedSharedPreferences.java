// Stand-in for androidx.security.crypto.EncryptedSharedPreferences (androidx security-crypto,
// served only by Google's repository, not Maven Central): the named preferences file of the app,
// kept private to it but not encrypted (there is no Android keystore here).
package androidx.security.crypto;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.IOException;
import java.security.GeneralSecurityException;

public final class EncryptedSharedPreferences {

    public enum PrefKeyEncryptionScheme {
        AES256_SIV
    }

    public enum PrefValueEncryptionScheme {
        AES256_GCM
    }

    private EncryptedSharedPreferences() {
    }

    public static SharedPreferences create(Context context, String fileName, MasterKey masterKey,
                                           PrefKeyEncryptionScheme keyScheme,
                                           PrefValueEncryptionScheme valueScheme)
            throws GeneralSecurityException, IOException {
        return context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }
}
