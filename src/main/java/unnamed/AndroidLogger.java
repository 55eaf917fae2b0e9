package unnamed;

import android.util.Log;

/**
 * AppLogger on Android: writes to logcat under the tag AppLogger.create gives it.
 */
public final class AndroidLogger extends AppLogger {
    public String tag;

    @Override
    public void logDebug(String message) {
        Log.d(tag, message);
    }

    @Override
    public void logInfo(String message) {
        Log.i(tag, message);
    }

    @Override
    public void logWarning(String message) {
        Log.w(tag, message);
    }
}
