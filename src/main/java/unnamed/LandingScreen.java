package unnamed;

/**
 * Marks the entry screen of the application, the one that routes the user at start.
 */
public interface LandingScreen {
}
