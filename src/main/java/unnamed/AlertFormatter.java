package unnamed;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import com.norveno.shared.helpers.Date_Time.DateTime;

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

    /**
     * Whole days from an ISO-8601 instant (for example "2024-01-31T10:00:00Z") to now.
     */
    public static long daysSince(String isoDate) {
        long seconds = System.currentTimeMillis() / 1000 - DateTime.parseEpochSecondsFromUTC(isoDate);
        return TimeUnit.SECONDS.toDays(seconds);
    }
}
