package unnamed;

import androidx.datastore.preferences.core.MutablePreferences;

/**
 * The argument must be MutablePreferences. The value is stored under longValueKey, and the
 * function returns null.
 */
public final class SetLongValue implements SqlFunction {
    public final long value;

    public SetLongValue(long j) {
        this.value = j;
    }

    @Override // unnamed.SqlFunction
    public final Object invoke(Object obj) {
        ((MutablePreferences) obj).set(PreferenceKeys.longValueKey, Long.valueOf(this.value));
        return null;
    }
}
