/*
 * Keeps no state and has no instances; each static method passes its arguments, varargs arrays
 * included, unchanged, so how messages are formatted and where they go depends entirely on
 * Logger2.
 */
package unnamed;

/** A logging facade of the account and call screens: each call hands on to {@link Logger2}. */
public final class AppLog {

    private AppLog() {
    }

    public static void log(String message) { Logger2.log(message); }
    public static void debug(String message) { Logger2.debug(message); }
    public static void debug(String first, Object... rest) { Logger2.debug(first, rest); }
    public static void info(String message) { Logger2.info(message); }
    public static void warn(String message) { Logger2.warn(message); }
    /**
     * warn with a Throwable and warnWithCause reach different Logger2 methods; choose between them
     * by the Logger2 method wanted.
     */
    public static void warn(Throwable error, String message, Object... args) { Logger2.warn(error, message, args); }
    public static void warnWithCause(Throwable error, String message, Object... args) { Logger2.warnWithCause(error, message, args); }
    public static void error(String message) { Logger2.error(message); }
    public static void errorWithCause(Throwable error, String message, Object... args) { Logger2.errorWithCause(error, message, args); }
    public static void logException(Throwable error, String message, Object... args) { Logger2.logException(error, message, args); }
}
