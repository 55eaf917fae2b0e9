/*
 * Gives the older screens an instance entry point and a set of static names, each forwarding
 * straight to one Logger2 method. Level choice, argument parsing and file keeping all happen in
 * Logger2. Only activateLogsMonitor adds behavior of its own.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.telephony.TelephonyManager;

/**
 * The logging facade of the older screens: each call hands on to {@link Logger2}, with the same
 * argument forms (a message; a tag and a message; a format and its arguments; an error first).
 */
public final class Logger {

    /**
     * Created eagerly when the class loads. It carries no state, so getInstance only gives callers
     * an object to call activateLogsMonitor on.
     */
    private static final Logger instance = new Logger();

    private Logger() {
    }

    public static Logger getInstance() {
        return instance;
    }

    /** Switches the app's logging on, from the hidden gesture of a screen's title. */
    public void activateLogsMonitor(Activity activity, Application app, TelephonyManager telephony) {
        // Set before the info call, so the activation line itself passes Logger2's enabled check
        // and lands in the log file.
        Logger2.enabled = true;
        // A missing TelephonyManager prints the word null instead of throwing.
        Logger2.info("logs monitor", "activated on " + activity.getClass().getSimpleName()
                + ", network operator: " + (telephony == null ? null : telephony.getNetworkOperatorName()));
    }

    /**
     * A single-argument call resolves to the fixed-arity overloads, such as verbose(String), so a
     * lone message containing '%' is printed as is. Two or more arguments go through Logger2's
     * varargs parsing.
     */
    public static void v(String first, Object... rest) { Logger2.logVerbose(first, rest); }
    public static void verbose(String message) { Logger2.verbose(message); }
    public static void verbose(String first, Object... rest) { Logger2.verbose(first, rest); }

    public static void d(String first, Object... rest) { Logger2.d(first, rest); }
    public static void debug(String message) { Logger2.debug(message); }
    public static void debug(String first, Object... rest) { Logger2.debug(first, rest); }
    public static void log(String message) { Logger2.log(message); }
    public static void log(String first, Object... rest) { Logger2.log(first, rest); }

    public static void info(String message) { Logger2.info(message); }
    public static void info(String first, Object... rest) { Logger2.info(first, rest); }
    public static void notice(String message) { Logger2.notice(message); }

    public static void warn(String message) { Logger2.warn(message); }
    public static void warn(String first, Object... rest) { Logger2.warn(first, rest); }
    /**
     * warning and failure are aliases: they reach the same Logger2 methods as warn and error.
     */
    public static void warning(String first, Object... rest) { Logger2.warn(first, rest); }

    public static void error(String message) { Logger2.error(message); }
    public static void error(String first, Object... rest) { Logger2.error(first, rest); }
    public static void error(Throwable error, String message, Object... args) { Logger2.error(error, message, args); }
    public static void exception(String first, Object... rest) { Logger2.exception(first, rest); }
    public static void failure(Throwable error, String message, Object... args) { Logger2.error(error, message, args); }
    public static void logError(String first, Object... rest) { Logger2.logError(first, rest); }
}
