package unnamed;

/**
 * The app-rating prompt's holder: one instance, made on the first successful locate; the counts it
 * goes by are kept in preferences ("commands_success" and the remind/never/rated flags).
 */
public final class RatingPromptManager {
    public static RatingPromptManager instance;
}
