/*
 * Process-wide store for Google sign-in preferences, bound to the application context. Building it
 * prepares SignInPreferences, reads the default account name, then reads that account's stored
 * options and passes them to GoogleSignInOptions.t, ignoring the result and any JSONException.
 * clearPrefs later wipes the same preferences under the store's lock.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONException;

public final class GoogleSignInStore {
    @VisibleForTesting
    public final SignInPreferences prefs;
    @Nullable
    public static GoogleSignInStore instance;

    /**
     * Static synchronized and the inner block both lock GoogleSignInStore.class, so getInstance
     * creates at most one instance; storing the application context keeps the singleton from
     * holding an activity.
     */
    public static synchronized GoogleSignInStore getInstance(@NonNull Context context) {
        Context applicationContext = context.getApplicationContext();
        synchronized (GoogleSignInStore.class) {
            if (GoogleSignInStore.instance == null) {
                GoogleSignInStore.instance = new GoogleSignInStore(applicationContext);
            }
            return GoogleSignInStore.instance;
        }
    }

    public GoogleSignInStore(Context context) {
        prefs = SignInPreferences.getInstance(context);
        prefs.prepare();
        String name = prefs.getValue("defaultGoogleSignInAccount");
        // An empty or null account name skips the options lookup altogether.
        if (!TextUtils.isEmpty(name)) {
            // The key combines the fixed "googleSignInOptions" prefix with the account name, so
            // options are looked up per account.
            String options = prefs.getValue(SignInPreferences.buildKey("googleSignInOptions", name));
            if (options != null) {
                try {
                    GoogleSignInOptions.t(options);
                } catch (JSONException ex) {
                    // unparseable stored options are ignored
                }
            }
        }
    }

    /**
     * Clears every entry in the preferences file behind the store, not only sign-in keys; apply
     * writes asynchronously, and the lock orders this with other users of the same lock.
     */
    public final synchronized void clearPrefs() {
        SignInPreferences store = this.prefs;
        ReentrantLock lock = store.lock;
        lock.lock();
        try {
            store.preferences.edit().clear().apply();
        } finally {
            lock.unlock();
        }
    }
}
