package unnamed;

import com.cybemex.gizmoguard.helpers.DateTime;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Times as the screens show them: a 24-hour "HH:mm" value as "7:05 AM", a "HH:mm" goal as hours
 * and minutes, a day of the month as "15th", and a day mask as the repeating days.
 */
public final class TimeFormatter {

    private TimeFormatter() {
    }

    /** "19:05" gives "7:05 PM"; a value not in "HH:mm" form is shown as it is. */
    public static String format(String time) {
        if (time == null) {
            return "";
        }
        try {
            return new SimpleDateFormat("h:mm a", Locale.US).format(new SimpleDateFormat("HH:mm", Locale.US).parse(time));
        } catch (ParseException x) {
            return time;
        }
    }

    public static String formatTimeOfDay(String time) {
        return format(time);
    }

    public static String formatTime(String time) {
        return format(time);
    }

    /** "01:30" gives "1 h 30 min", "00:45" gives "45 min", "02:00" gives "2 h". */
    public static String formatDuration(String time) {
        int minutes = MessageUtils.toMinutes(time);
        if (minutes < 0) {
            return time;
        }
        int hours = minutes / 60;
        minutes %= 60;
        if (hours == 0) {
            return minutes + " min";
        }
        return minutes == 0 ? hours + " h" : hours + " h " + minutes + " min";
    }

    /** The day of the month with its English ordinal suffix: 1st, 2nd, 3rd, 11th, 22nd. */
    public static String format(int dayOfMonth) {
        int lastTwo = dayOfMonth % 100;
        String suffix;
        if (lastTwo >= 11 && lastTwo <= 13) {
            suffix = "th";
        } else {
            switch (dayOfMonth % 10) {
                case 1: suffix = "st"; break;
                case 2: suffix = "nd"; break;
                case 3: suffix = "rd"; break;
                default: suffix = "th"; break;
            }
        }
        return dayOfMonth + suffix;
    }

    /** The days a mask (one bit per day) repeats on. */
    public static String formatDays(int daysOfWeekFlag) {
        return DateTime.DayOfWeek.formatRepeatingDays(AppContext.getContext(), daysOfWeekFlag);
    }
}
