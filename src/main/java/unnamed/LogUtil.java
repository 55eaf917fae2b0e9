package unnamed;

/** A logging facade of the older screens: each call hands on to {@link Logger2}. */
public final class LogUtil {

    private LogUtil() {
    }

    public static void verbose(String message) { Logger2.verbose(message); }
    public static void debug(String message) { Logger2.debug(message); }
    /** A label and its value. */
    public static void debugPair(String label, Object value) { Logger2.debug(label, value); }
    public static void info(String message) { Logger2.info(message); }
    public static void infoFormat(String format, Object... args) { Logger2.infoFormat(format, args); }
    public static void warn(String message) { Logger2.warn(message); }
    public static void error(Throwable error, String message, Object... args) { Logger2.error(error, message, args); }
}
