package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Remembers, per watch phone number, that the CCPA notice was answered, so it is not shown again
 * for that watch.
 */
public final class CcpaManager {
    public static CcpaManager instance;

    public static CcpaManager getInstance() {
        if (instance == null) instance = new CcpaManager();
        return instance;
    }

    public final void update(Context context, PhoneNumber mdn) {
        if (context == null || mdn == null) {
            return;
        }
        SharedPreferences preferences = context.getSharedPreferences("ccpa", Context.MODE_PRIVATE);
        preferences.edit().putBoolean("ccpa_" + mdn.getDigits(), true).apply();
    }
}
