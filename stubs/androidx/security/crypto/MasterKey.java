// Stand-in for androidx.security.crypto.MasterKey (androidx security-crypto: its only release on
// Maven Central is an alpha, and its keys live in the Android keystore, which Robolectric lacks):
// names the key that EncryptedSharedPreferences uses.
package androidx.security.crypto;

import android.content.Context;

import java.io.IOException;
import java.security.GeneralSecurityException;

public final class MasterKey {

    public enum KeyScheme {
        AES256_GCM
    }

    public final String alias;
    public final KeyScheme keyScheme;

    private MasterKey(String alias, KeyScheme keyScheme) {
        this.alias = alias;
        this.keyScheme = keyScheme;
    }

    public static final class Builder {
        private final String alias;
        private KeyScheme keyScheme = KeyScheme.AES256_GCM;

        public Builder(Context context, String alias) {
            this.alias = alias;
        }

        public Builder setKeyScheme(KeyScheme keyScheme) {
            this.keyScheme = keyScheme;
            return this;
        }

        public MasterKey build() throws GeneralSecurityException, IOException {
            return new MasterKey(alias, keyScheme);
        }
    }
}
