/*
 * When invoked on a MutablePreferences, writes the captured long under a fixed preferences key,
 * for use as a DataStore edit block; returns null.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import androidx.datastore.preferences.core.MutablePreferences;

public final class SetLongValue implements Function1 {
    public final long value;

    public SetLongValue(long j) {
        this.value = j;
    }

    @Override // Function1
    public final Object invoke(Object obj) {
        ((MutablePreferences) obj).set(PreferenceKeys.longValueKey, Long.valueOf(this.value));
        return null;
    }
}
