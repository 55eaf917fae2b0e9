/*
 * Reads and writes values in two private SharedPreferences files, a main one and a legacy one
 * whose names differ only in letter case. The first read of the stored database version moves it
 * from the legacy file into the main one.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.cybemex.gizmoguard.GizmoApp;

import java.util.concurrent.TimeUnit;

public final class AppPreferences {
    public static final int DEFAULT_VERSION = 0;
    public static final long ONE_HOUR_MILLIS;

    static {
        ONE_HOUR_MILLIS = TimeUnit.HOURS.toMillis(1L);
    }

    /**
     * If the legacy file holds the version, it is copied into the main file and removed from the
     * legacy one, so later calls read the main file. It returns 0 when neither file holds the key.
     */
    public static int migrateDatabaseVersion() {
        if (getLegacyPrefs().contains("lastDatabaseVersion")) {
            int version = getLegacyPrefs().getInt("lastDatabaseVersion", DEFAULT_VERSION);
            getMainPrefs().edit().putInt("lastDatabaseVersion", version).apply();
            getLegacyPrefs().edit().remove("lastDatabaseVersion").apply();
            return version;
        } else {
            return getMainPrefs().getInt("lastDatabaseVersion", DEFAULT_VERSION);
        }
    }

    public static SharedPreferences getMainPrefs() {
        return GizmoApp.instance.getSharedPreferences("GizmoGuard", Context.MODE_PRIVATE);
    }

    public static SharedPreferences getLegacyPrefs() {
        return GizmoApp.instance.getSharedPreferences("gizmoGuard", Context.MODE_PRIVATE);
    }

    /**
     * Removes last_sync from both files, so no copy is left in either.
     */
    public static void clearLastSync() {
        getLegacyPrefs().edit().remove("last_sync").apply();
        getMainPrefs().edit().remove("last_sync").apply();
    }
}
