/*
 * Loads four review durations at class initialization. Any entries stored under
 * WatchReviewTimesElapsed in the main preferences override the built-in defaults, one for one,
 * when they are positive.
 */
package unnamed;

import java.util.Arrays;

public final class ReviewTimesConfig {

    /**
     * Durations read from persistence, with the defaults filling unset or non-positive entries.
     */
    public final static long[] periods;

    /**
     * Default durations in milliseconds.
     */
    public final static long[] defaultPeriods = new long[]{
            1209600000L, // 2 weeks
            2592000000L, // 1 month
            7776000000L, // 3 months
            15778463000L, // ~ 6 months
    };

    static {
        long[] aux = null;

        String stringPeriods = null;
        if (AppPreferences.getMainPrefs().contains("WatchReviewTimesElapsed")) {
            try {
                // A read that throws, for example because the value is not a string, is treated as
                // absent.
                stringPeriods = AppPreferences.getMainPrefs().getString("WatchReviewTimesElapsed", null);
            }
            catch (Exception e) {
                stringPeriods = null;
            }
        }

        if (stringPeriods != null) {
            // Removes the first and last characters, which expects the bracketed form
            // Arrays.toString writes, such as "[100, 0, 300]".
            stringPeriods = stringPeriods.substring(1, stringPeriods.length() - 1);
            // Traced: "[100, 0, 300]" becomes 100, 0 and 300, so periods ends up as 100, the
            // one-month default, 300 and the six-month default.
            String[] tuple = stringPeriods.split(",");
            aux = new long[tuple.length];
            for (int i = 0; i < aux.length; i++) {
                String item = tuple[i];
                // trim surrounding whitespace code points
                int start = 0;
                int end = item.length();
                while (start < end) {
                    int codePoint = item.codePointAt(start);
                    if (!Character.isWhitespace(codePoint)) {
                        break;
                    }
                    start += Character.charCount(codePoint);
                }
                while (end > start) {
                    int codePoint = Character.codePointBefore(item, end);
                    if (!Character.isWhitespace(codePoint)) {
                        break;
                    }
                    end -= Character.charCount(codePoint);
                }
                // Each entry is trimmed of surrounding whitespace before parsing, so " 300" parses
                // as 300.
                aux[i] = Long.parseLong(item.substring(start, end));
            }
        }

        // initialize with default values
        periods = defaultPeriods.clone();

        // copy aux values into active periods array, but ignoring non-positive values
        if (aux != null) {
            for (int i = 0; i < aux.length; i++) {
                // Zero and negative stored values keep the default at that index.
                if (aux[i] > 0)
                    periods[i] = aux[i];
            }
        }

        Logger2.info("instantiateFromPersistence: %s", Arrays.toString(periods));
    }
}
