package unnamed;

import java.text.DecimalFormat;

/**
 * Number formatting for the step screens.
 */
public final class Stopwatch {
    /**
     * A step count with its digits grouped by three in the default locale, e.g. 12345 becomes
     * "12,345" in English.
     */
    public static String formatCount(int count) {
        return new DecimalFormat("#,###,###").format(count);
    }
}
