/*
 * Gives each sign-in session its own private SharedPreferences file, named by a fixed prefix plus
 * the session id, and can remove every key in such a file.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public final class BrowserSignInSessionStore {

    public static final BrowserSignInSessionStore INSTANCE = new BrowserSignInSessionStore();

    public static SharedPreferences getSessionPrefs(Context context, String sessionId) {
        String fileSuffix = sessionId;
        String prefix = "com.google.firebase.auth.internal.browserSignInSessionStore.";
        // A null sessionId gives the suffix "null", because string concatenation writes null as
        // that text.
        String fileName = prefix + fileSuffix;
        return context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    public static void clearAll(SharedPreferences prefs) {
        SharedPreferences.Editor editor = prefs.edit();

        for (String key : prefs.getAll().keySet()) {
            editor.remove(key);
        }

        // apply() commits all the removals together without blocking the caller on the disk write.
        editor.apply();
    }
}
