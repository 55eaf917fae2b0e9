package unnamed;

import android.content.SharedPreferences;

/**
 * The preferences that count the launches of the application and the pairing milestones.
 */
public final class PrefsProvider {

    public static SharedPreferences getPrefs() {
        return AppPreferences.getMainPrefs();
    }

    public static SharedPreferences getPreferences() {
        return getPrefs();
    }

    /** Remembers the screen now shown (its class name, under "currentScreen"). */
    public static void trackScreen(Class<?> screen) {
        getPrefs().edit().putString("currentScreen", screen.getName()).apply();
    }
}
