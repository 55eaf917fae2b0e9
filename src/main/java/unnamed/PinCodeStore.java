/*
 * Keeps a PIN and a biometrics flag in encrypted shared preferences behind one static instance.
 * create must run first. It builds the encrypted file with an AES-256-GCM master key and stores
 * the result in instance, or leaves instance null if setup fails. The static getPinCode and
 * setPinCode read and write through that instance, and they fall back quietly when it is null.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.Nullable;
import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKey;

import java.io.IOException;
import java.security.GeneralSecurityException;

public final class PinCodeStore {

    public static PinCodeStore instance;
    public final SharedPreferences prefs;

    public static String getPinCode() {
        final String pin;
        if (instance == null) {
            // Without an instance, the result is the same default that a missing key gives.
            pin = "";
        } else {
            pin = instance.prefs.getString("PinCode", "");
        }
        return pin;
    }

    public static PinCodeStore create(Context context) {
        try {
            // Keys use AES256_SIV, which is deterministic so that the same name always finds its
            // entry, and values use AES256_GCM.
            SharedPreferences prefs = EncryptedSharedPreferences.create(context, "encryptedPreferencesPinCode",
                    new MasterKey.Builder(context, "_androidx_security_master_key_")
                            .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
                            .build(),
                    EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                    EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM);
            instance = new PinCodeStore(prefs);
        } catch (GeneralSecurityException | IOException e) {
            Logger2.logError(e, "instantiate");
            // A failed create also clears any earlier instance, so later static calls see no
            // store.
            instance = null;
        }
        return instance;
    }

    /**
     * Unlike the PIN methods, this is an instance method and needs a PinCodeStore reference.
     */
    public final void setBiometricsEnabled(boolean enable) {
        SharedPreferences.Editor editor = this.prefs.edit();
        editor.putBoolean("biometrics_data_show", enable);
        // apply writes to disk in the background and reports no failure, unlike commit.
        editor.apply();
    }

    public static void setPinCode(@Nullable String pinCode) {
        if (instance == null) {
            Logger2.logMessage("operation aborted as no instance!");
            return;
        }

        SharedPreferences.Editor editor = instance.prefs.edit();
        if (pinCode == null) {
            // A null PIN removes the key, so getPinCode afterwards returns the default.
            editor.remove("PinCode");
        } else {
            editor.putString("PinCode", pinCode);
        }
        editor.apply();
    }

    public PinCodeStore(SharedPreferences sharedPrefs) {
        this.prefs = sharedPrefs;
    }
}
