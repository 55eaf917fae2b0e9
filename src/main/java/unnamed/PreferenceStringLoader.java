/*
 * Wraps a SharedPreferences string lookup as a Callable. call returns the value stored under key,
 * or defaultValue when no value is stored under that key.
 */
package unnamed;

import android.content.SharedPreferences;

import java.util.concurrent.Callable;

public final class PreferenceStringLoader implements Callable {
    public final String defaultValue;
    public final String key;
    public final SharedPreferences preferences;

    public PreferenceStringLoader(SharedPreferences preferences, String key, String defaultValue) {
        this.preferences = preferences;
        this.key = key;
        this.defaultValue = defaultValue;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        return this.preferences.getString(this.key, this.defaultValue);
    }
}
