package unnamed;

/**
 * Told when a sign-in with the stored credentials went through.
 */
public interface AuthListener {
    void onAuthenticated();
}
