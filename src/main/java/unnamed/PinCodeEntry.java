package unnamed;

import android.widget.EditText;

/**
 * A four-digit PIN entry: the digit fields are filled in order, and its backspace clears the last
 * filled one.
 */
public final class PinCodeEntry {
    public final EditText firstDigit;
    public final EditText secondDigit;
    public final EditText thirdDigit;
    public final EditText fourthDigit;

    public PinCodeEntry(EditText firstDigit, EditText secondDigit, EditText thirdDigit, EditText fourthDigit) {
        this.firstDigit = firstDigit;
        this.secondDigit = secondDigit;
        this.thirdDigit = thirdDigit;
        this.fourthDigit = fourthDigit;
    }
}
