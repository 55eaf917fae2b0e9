/*
 * Seven log levels whose ordinals run from VERBOSE at 0 to WTF at 6.
 */
package unnamed;

public enum LogPriority {
    VERBOSE,
    DEBUG,
    INFO,
    WARNING,
    ERROR,
    ASSERT,
    WTF,
}
