package unnamed;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * A password takes letters and digits of the Latin alphabet and the special characters its rule
 * counts ({@code !@#$*?-/:;()&".,'[]{}%^+=_|~<>\}); other characters are dropped as typed.
 */
public final class PasswordInputFilter implements InputFilter {

    private static final String SPECIALS = "!@#$*?-/:;()&\".,'[]{}%^+=_|~<>\\";

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder kept = null;
        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            boolean allowed = (c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')
                    || SPECIALS.indexOf(c) >= 0;
            if (!allowed) {
                if (kept == null) {
                    kept = new StringBuilder(source.subSequence(start, i));
                }
            } else if (kept != null) {
                kept.append(c);
            }
        }
        return kept;
    }
}
