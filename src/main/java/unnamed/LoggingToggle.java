package unnamed;

import android.app.Activity;

/**
 * Switches the app-wide logging (lines kept in the log file too) on or off, from the hidden
 * gesture of the bottom bar.
 */
public final class LoggingToggle {
    public static void apply(Activity activity, boolean enabled) {
        Logger2.enabled = enabled;
        Logger2.info("logs monitor", (enabled ? "activated" : "deactivated") + " on " + activity.getClass().getSimpleName());
    }
}
