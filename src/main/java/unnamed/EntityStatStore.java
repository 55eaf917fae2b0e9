package unnamed;

import android.content.SharedPreferences;

/**
 * A store kept in its own preferences; sign-out clears them. instance stays null until a store is
 * made, and then clearing is skipped.
 */
public final class EntityStatStore {

    public static EntityStatStore instance;
    public final SharedPreferences prefs;

    public EntityStatStore(SharedPreferences prefs) {
        this.prefs = prefs;
    }
}
