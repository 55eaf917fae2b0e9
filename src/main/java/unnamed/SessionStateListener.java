package unnamed;

/**
 * Told each state an activation session enters (created, started by its page, closed).
 */
public interface SessionStateListener {
    void onStateChanged(ActivationSessionState state);
}
