/*
 * A long preference with a read-once cache. getValue loads the value from the store's
 * SharedPreferences on its first call, and setValue writes through with apply and updates the
 * cache.
 */
package unnamed;

import android.content.SharedPreferences;

import androidx.annotation.WorkerThread;

import java.util.Objects;

public final class PrefLongValue {
    public final PreferenceStore store;
    public final String key;
    /**
     * Returned by the first read when the key is absent from the preferences.
     */
    public final long defaultValue;
    public long cachedValue;
    public boolean loaded;

    public PrefLongValue(PreferenceStore store, String key, long defaultValue) {
        this.store = (PreferenceStore) Objects.requireNonNull(store);
        // The key must be non-empty; Preconditions2 checks this.
        Preconditions2.checkNotEmpty(key);
        this.key = key;
        this.defaultValue = defaultValue;
    }

    @WorkerThread
    public final long getValue() {
        // After the first load, later reads return the cached value without touching the
        // preferences.
        if (!loaded) {
            this.loaded = true;
            this.cachedValue = store.getPreferences().getLong(key, defaultValue);
        }
        return cachedValue;
    }

    @WorkerThread
    public final void setValue(long newValue) {
        SharedPreferences prefs = store.getPreferences();

        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong(key, newValue);
        editor.apply();

        // loaded is not set here, so a later first getValue still reads the preferences, which
        // apply has already updated in memory.
        cachedValue = newValue;
    }
}
