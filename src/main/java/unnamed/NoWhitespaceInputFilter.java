/*
 * Removes whitespace characters from text entered into a field, building a replacement only when
 * some are present.
 */
package unnamed;

import android.text.InputFilter;
import android.text.Spanned;

/** An e-mail address holds no white space: typed or pasted spaces are dropped. */
public final class NoWhitespaceInputFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder kept = null;
        for (int i = start; i < end; i++) {
            if (Character.isWhitespace(source.charAt(i))) {
                if (kept == null) {
                    // Built at the first whitespace from the chars before it, so for "a b" it
                    // holds "a" and then "b" is appended.
                    kept = new StringBuilder(source.subSequence(start, i));
                }
            } else if (kept != null) {
                kept.append(source.charAt(i));
            }
        }
        // Null, left when nothing matched, keeps the source as typed.
        return kept;
    }
}
