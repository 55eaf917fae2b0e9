package unnamed;

/** Debug lines of the map and step screens: each call hands on to {@link Logger2}. */
public final class DebugLog {

    private DebugLog() {
    }

    public static void log(String message) { Logger2.debug(message); }
    public static void debug(String first, Object... rest) { Logger2.debug(first, rest); }
}
