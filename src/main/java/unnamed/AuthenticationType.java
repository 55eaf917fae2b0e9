package unnamed;

/**
 * How the user signs in: with a user name and password (EMP) or through a sign-in provider (GSI).
 * GPAPS sends it in the user profile, and the account profile keeps it.
 */
public enum AuthenticationType {
    Unspecified, EMP, GSI
}
