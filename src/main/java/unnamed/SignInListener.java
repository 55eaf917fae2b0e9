package unnamed;

/**
 * Told when a sign-in with a provider starts.
 */
public interface SignInListener {
    void onSignInStarted();
}
