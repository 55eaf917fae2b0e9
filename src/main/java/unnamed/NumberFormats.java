/*
 * Shares two DecimalFormats built with root-locale symbols, so the separator is always a dot.
 * preciseFormat always prints six decimals with no integer zero, so 0.5 becomes ".500000".
 * truncatedFormat cuts to at most two decimals, so 1.239 becomes "1.23".
 */
package unnamed;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public final class NumberFormats {
    public static final DecimalFormat preciseFormat;
    public static final DecimalFormat truncatedFormat;

    static {
        DecimalFormatSymbols symbols = DecimalFormatSymbols
                .getInstance(Locale.ROOT);
        DecimalFormat format = new DecimalFormat(".000000",
                symbols);
        preciseFormat = format;

        format = new DecimalFormat(".##", symbols);
        format.setRoundingMode(RoundingMode.DOWN);
        truncatedFormat = format;
    }
}
