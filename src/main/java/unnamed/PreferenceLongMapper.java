package unnamed;

import androidx.work.impl.utils.PreferenceUtils;

/**
 * Adapts PreferenceUtils.a to SqlFunction. Any input that is not a Long fails the cast.
 */
public final class PreferenceLongMapper implements SqlFunction {
    @Override
    public final Object invoke(Object input) {
        Long value = (Long) input;
        return PreferenceUtils.a(value);
    }
}
