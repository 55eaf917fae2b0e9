package unnamed;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Dates of the alerts, tasks and notifications. A day is written yyyyMMdd, as the tasks store it.
 */
public final class AlertFormatter {
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd", Locale.US);
    public static final SimpleDateFormat dayFormat = new SimpleDateFormat("yyyyMMdd", Locale.US);

    /**
     * Today in the default time zone, for example "20240131".
     */
    public static String today() {
        synchronized (dayFormat) {
            return dayFormat.format(new Date());
        }
    }
}
