package unnamed;

import android.text.InputFilter;
import android.text.Spanned;

// Drops surrogate and other-symbol characters (such as emoji) from names as they are typed.
public final class NameInputFilter implements InputFilter
{
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend)
    {
        final StringBuilder result = new StringBuilder();

        for (int i = start; i < end; ++i) {
            char ch = source.charAt(i);
            int type = Character.getType(ch);

            // 28 is Character.OTHER_SYMBOL. Surrogate halves are dropped one by one, so a
            // supplementary character is removed whole.
            if (type != Character.SURROGATE && type != 28) {
                result.append(ch);
                continue;
            }
        }

        // Always returns a new plain sequence, so spans from the source are lost; it is empty if
        // every char was filtered.
        return result;
    }
}
