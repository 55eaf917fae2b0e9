package unnamed;

import android.content.SharedPreferences;

/**
 * The preferences that remember the application version the user rated and the day it was
 * installed or updated.
 */
public final class ConnectivityUtils {

    public static SharedPreferences getPrefs() {
        return AppPreferences.getMainPrefs();
    }

    public static SharedPreferences getPreferences() {
        return getPrefs();
    }
}
