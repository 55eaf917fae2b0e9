/*
 * Static string helpers that tolerate null input.
 */
package unnamed;

import java.util.regex.Pattern;

public final class StringUtils2 {

    static {
        Pattern.compile("\\p{InCombiningDiacriticalMarks}+");
    }

    @Deprecated
    public static boolean equalsNullSafe(final String cs1, final String cs2) {
        // The same reference, including both null, gives true and exactly one null gives false.
        // Differing lengths return false before equals runs.
        if (cs1 == cs2) {
            return true;
        }

        if (cs1 == null || cs2 == null) {
            return false;
        }

        if (cs1.length() != cs2.length()) {
            return false;
        }

        return cs1.equals(cs2);
    }

    public static boolean isNullOrEmpty(final CharSequence cs) {
        return cs == null || cs.length() == 0;
    }
}
