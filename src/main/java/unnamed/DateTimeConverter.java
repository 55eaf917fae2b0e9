package unnamed;

import androidx.room.TypeConverter;

import com.norveno.shared.helpers.Date_Time.CalendarDate;

/**
 * Room converter for date columns (kid_profiles.birthDate): the date is stored as epoch
 * milliseconds.
 */
public class DateTimeConverter {

    @TypeConverter
    public static CalendarDate fromTimestamp(Long value) {
        return value == null ? null : new CalendarDate(value);
    }

    @TypeConverter
    public static Long toTimestamp(CalendarDate date) {
        return date == null ? null : date.getTimeInMillis();
    }
}
