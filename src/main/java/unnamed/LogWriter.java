package unnamed;

/** Where a log line goes: its level, tag (null for the app's), message and error (or null). */
public interface LogWriter {

    void log(LogPriority level, String tag, String message, Throwable error);

    default void write(LogPriority level, String tag, String message, Throwable error) {
        log(level, tag, message, error);
    }
}
