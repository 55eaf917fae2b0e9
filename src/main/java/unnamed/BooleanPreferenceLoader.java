/*
 * Reads one boolean preference when called, returning the stored value for the key, or the default
 * when the key is absent.
 */
package unnamed;

import android.content.SharedPreferences;

import java.util.concurrent.Callable;

public final class BooleanPreferenceLoader implements Callable {
    public final Boolean defaultValue;
    public final String key;
    public final SharedPreferences preferences;

    public BooleanPreferenceLoader(SharedPreferences preferences, String key, Boolean defaultValue) {
        this.preferences = preferences;
        this.key = key;
        this.defaultValue = defaultValue;
    }

    @Override
    public final Object call() throws Exception {
        // The default is unboxed here, so a null defaultValue throws NullPointerException when
        // call runs.
        boolean fallback = this.defaultValue;
        boolean value = this.preferences.getBoolean(this.key, fallback);
        return Boolean.valueOf(value);
    }
}
