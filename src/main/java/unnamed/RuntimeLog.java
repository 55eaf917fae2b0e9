package unnamed;

import android.util.Log;

/**
 * Logging helper class.
 */
public final class RuntimeLog {

    /**
     * Logs an error with the given exception when the tag is loggable at ERROR level.
     *
     * @param e       the Throwable to be logged
     * @param message the message to be logged
     */
    public static void logError(Exception e, String LOG_PREFIX, String message) {
        // Every tag gets the 9-character "TRuntime." prefix. Log.isLoggable rejects tags over 23
        // characters on older Android versions, so keep LOG_PREFIX within 14.
        String LOG_STRING = "TRuntime.".concat(LOG_PREFIX);
        boolean WILL_NOT_LOG = !Log.isLoggable(LOG_STRING, Log.ERROR);
        if (WILL_NOT_LOG) return;
        Log.e(LOG_STRING, message, e);
    }

    /**
     * Formats the message when the tag is loggable at DEBUG level; the result is not written.
     *
     * @param message the message format
     */
    public static void logDebug(Object formatArgs, String LOG_PREFIX, String message) {
        String LOG_STRING = "TRuntime.".concat(LOG_PREFIX);
        boolean WILL_NOT_LOG = !Log.isLoggable(LOG_STRING, Log.DEBUG);
        if (WILL_NOT_LOG) return;
        // A bad format string throws only when DEBUG is loggable for the tag.
        String.format(message, formatArgs);
    }
}
