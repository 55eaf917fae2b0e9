package unnamed;

import kotlin.jvm.functions.Function1;
import androidx.work.impl.utils.PreferenceUtils;

/**
 * Adapts PreferenceUtils.a to Function1. Any input that is not a Long fails the cast.
 */
public final class PreferenceLongMapper implements Function1 {
    @Override
    public final Object invoke(Object input) {
        Long value = (Long) input;
        return PreferenceUtils.a(value);
    }
}
