package unnamed;

/**
 * Declaration order sets ordinal(), so reordering changes any ordinal-based comparison.
 */
public enum LogLevel2 {
    VERBOSE,
    DEBUG,
    INFO,
    WARNING,
    ERROR,
    ASSERT,
    WTF,
}
