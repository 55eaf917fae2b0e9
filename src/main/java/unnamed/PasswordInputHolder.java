package unnamed;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Holds the password field whose text is handed on when the user chooses to sign in instead.
 */
public final class PasswordInputHolder {
    public AppCompatEditText passwordInput;
}
