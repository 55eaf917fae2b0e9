package unnamed;

import android.content.SharedPreferences;
import android.graphics.Color;

import java.util.Locale;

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

    /**
     * The map's form of a colour: "rgba(r, g, b, a)" with the alpha from 0 to 1.
     */
    public static String colorToString(int color) {
        return String.format(Locale.US, "rgba(%d, %d, %d, %s)", Color.red(color), Color.green(color),
                Color.blue(color), Float.toString(Color.alpha(color) / 255f));
    }
}
