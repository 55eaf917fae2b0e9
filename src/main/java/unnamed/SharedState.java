package unnamed;

/**
 * Holds one static MultiPurposeCallback reference shared by all code that reads it; it is null
 * until something assigns it.
 */
public final class SharedState {

    public static MultiPurposeCallback sharedInstance;
}
