package unnamed;

/**
 * Identifies the entry whose insert a DelayedInsertTask reports to the StateChangeListener2; its
 * callers only hand it on.
 */
public final class EntryKey {
}
