/*
 * Callable that reads one int from SharedPreferences, returning the stored default when the key
 * has no value.
 */
package unnamed;

import android.content.SharedPreferences;

import java.util.concurrent.Callable;

public final class PreferenceIntReader implements Callable {
    public final Integer defaultValue;
    public final String key;
    public final SharedPreferences preferences;

    public PreferenceIntReader(SharedPreferences preferences, String key, Integer defaultValue) {
        this.preferences = preferences;
        this.key = key;
        this.defaultValue = defaultValue;
    }

    @Override
    public final Object call() throws Exception {
        SharedPreferences prefs = this.preferences;
        String prefKey = this.key;
        // Auto-unboxing means defaultValue must not be null here, or call throws a
        // NullPointerException.
        int fallback = this.defaultValue;
        return prefs.getInt(prefKey, fallback);
    }
}
