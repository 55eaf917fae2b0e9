// Stand-in for androidx.security.crypto.EncryptedSharedPreferences (androidx security-crypto: its
// only release on Maven Central is an alpha, and it encrypts with keys from the Android keystore,
// which Robolectric lacks): the named preferences file of the app, kept private to it but not
// encrypted.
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
