package unnamed;

public final class PasswordErrorIds {
    /**
     * Static but not final, so it can be reassigned.
     */
    public static int error_invalid_password_locked_message = 2131820544;
}
