package unnamed;

/** The password field's rules: 8 to 20 characters, with a digit, an upper case letter and a special character. */
public final class PasswordRules {
}
