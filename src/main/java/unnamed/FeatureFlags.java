package unnamed;

/**
 * Flags of features this build does not offer, written from their callers.
 */
public final class FeatureFlags {
    /** Long-pressing a contact's expand arrow sets every contact row alike: not offered. */
    public static boolean isSelectAllEnabled() { return false; }
}
