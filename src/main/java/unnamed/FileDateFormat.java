package unnamed;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Timestamp of a log file's name, for example "2024/01/31 10:15:02.123"; the caller strips its
 * spaces, slashes, colons and dots.
 */
public final class FileDateFormat {
    public static final SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss.SSS", Locale.US);

    private FileDateFormat() {
    }
}
