package com.cybemex.gizmoguard.helpers;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.cybemex.gizmopal.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import unnamed.AppFlags;

/**
 * Simple class that contains constant objects for parse easier time information
 */
public class DateTime
{
    /**
     * _month uses the same 0-based numbering as Calendar.MONTH, January 0 to December 11. So
     * getCalendarValue can go straight into Calendar.set.
     */
    public enum Month
    {
        January(0), February(1), March(2), April(3), May(4), June(5),
        July(6), August(7), September(8), October(9), November(10), December(11);
        public final int _month;

        Month(int month)
        {
            _month = month;
        }

        /**
         * Get the current month
         *
         * @return    the current month
         */
        public static Month getNow()
        {
            final Calendar cal = Calendar.getInstance();
            return parseFrom(cal.get(Calendar.MONTH));
        }

        /**
         * Parse a Month value that matches a integral month
         *
         * @return    the equivalent Month enum
         */
        public static Month parseFrom(int month)
        {
            // Matches on ordinal, which equals _month for every constant. Any value outside 0 to
            // 11, such as 12 or -1, returns January rather than failing.
            for (Month monthDef : Month.class.getEnumConstants()) {
                if (monthDef.ordinal() == month) {
                    return monthDef;
                }
            }
            return January;
        }

        /**
         * Parse a text representation of a month into a Month value
         *
         * @return    the equivalent Month enum
         */
        @Nullable
        public static Month parseFrom(String month)
        {
            // Only full names match, in any case: "june" gives June, while "Jun" gives null. A
            // null argument throws NullPointerException from compareToIgnoreCase.
            for (Month monthDef : Month.class.getEnumConstants()) {
                if (monthDef.name().compareToIgnoreCase(month) == 0) {
                    return monthDef;
                }
            }
            return null;
        }

        public int getCalendarValue()
        {
            return _month;
        }

        /**
         * Tells if a particular day would be part of this month
         *
         * @param day    the day to test
         * @return    true if the day is within range
         */
        public boolean isRelatedDay(DayOfMonth day)
        {
            // The year is left as the current one, so February's maximum follows whether the
            // current year is a leap year.
            final Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.MONTH, getCalendarValue());
            // Day 1 is set before the maximum is read. Otherwise, when today is the 31st, a
            // shorter month would roll over into the following month.
            calendar.set(Calendar.DAY_OF_MONTH, 1);

            // Only the upper bound is checked; DayOfMonth already clamps the day to at least 1.
            return day.getDay() <= calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        }
    }

    /**
     * A data container for years
     */
    public static class Year
    {
        public final int year;

        public Year(String fullYear)
        {
            year = parseDigits(fullYear);
        }

        public Year(int fullYear)
        {
            year = fullYear;
        }

        /**
         * Clean up a date input text representation to a numeric year value
         *
         * @param text    the raw text
         * @return        the date's year
         */
        public static int parseYear(String text)
        {
            return parseDigits(text);
        }

        public static int parseDigits(String text)
        {
            // Every non-digit is stripped and the remaining digits are joined: "ab12cd34" gives
            // 1234. Text with no digits, or a digit run too large for int, throws
            // NumberFormatException.
            return Integer.parseInt(text.replaceAll("\\D+", ""));
        }

        /**
         * Generate a new year value from a string representation
         *
         * @param text    the raw text representation
         * @return        an equivalent Year value
         */
        public static Year of(String text)
        {
            return new Year(text);
        }

        /**
         * Get the now year
         *
         * @return    a year representing the current date
         */
        public static Year now()
        {
            final Calendar c = Calendar.getInstance();
            int year = c.get(Calendar.YEAR);
            return new Year(year);
        }

        /**
         * Get the central year of this instance
         *
         * @return    the year
         */
        public int getYear()
        {
            return year;
        }

        /**
         * Get a representation of the year as a numeric string
         *
         * @return    the year as an integer string
         */
        public String toYearString()
        {
            return String.valueOf(getYear());
        }

        /**
         * Get the age from now that this year represents
         *
         * @return    the current age
         */
        public int getAge()
        {
            // Uses calendar years only, with no month or day. A year 30 below the current one
            // gives 30 on every day of the current year.
            return Calendar.getInstance().get(Calendar.YEAR) - year;
        }
    }

    public static class DayOfMonth
    {
        public int day;

        public DayOfMonth(int day)
        {
            // Clamped to 1 to 31, so 0 becomes 1 and 40 becomes 31. The bound does not depend on
            // any month; use Month.isRelatedDay for that.
            this.day = Math.max(1, Math.min(31, day));
        }

        public static DayOfMonth now()
        {
            return new DayOfMonth(Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
        }

        @NonNull
        public static DayOfMonth ofDay(int day)
        {
            return new DayOfMonth(day);
        }

        @NonNull
        public static DayOfMonth fromIndex(int index){ return new DayOfMonth(index+1); }

        public int getDay()
        {
            return day;
        }

        public int getIndex(){ return day-1;}
    }

    /**
     * Constants run Monday to Sunday, and _dayOfWeek is 0 to 6 in that order. This numbering
     * differs from Calendar.DAY_OF_WEEK, where Sunday is 1.
     */
    public enum DayOfWeek
    {
        Monday(0, R.string.monday), Tuesday(1, R.string.tuesday), Wednesday(2, R.string.wednesday), Thursday(3, R.string.thursday),
        Friday(4, R.string.friday), Saturday(5, R.string.saturday), Sunday(6, R.string.sunday);

        public final int _dayOfWeek;
        @StringRes
        public final int _shortWeekdayName;

        DayOfWeek(int day, @StringRes int strId) {
            _dayOfWeek = day;
            _shortWeekdayName = strId;
        }

        /**
         * Get the index of a string version of the day of week
         *
         * @param day the day of the week
         * @return the index value
         */
        public static int getIndexOfDay(String day){
            // Returns the ordinal of the case-insensitive match, or -1 if no name matches.
            for (int i=0; i<DayOfWeek.class.getEnumConstants().length; i++){
                if (DayOfWeek.class.getEnumConstants()[i].name().compareToIgnoreCase(day) == 0){
                    return i;
                }
            }

            return -1;
        }

        @Nullable
        public static DayOfWeek valueOfIgnoreCase(String dayOfWeek){
            for (DayOfWeek day : DayOfWeek.class.getEnumConstants()){
                if (day.name().compareToIgnoreCase(dayOfWeek) == 0){
                    return day;
                }
            }

            return null;
        }

        /**
         * Reverse of toInt: bit 6 goes to index 0 (Monday) and bit 0 to index 6 (Sunday). Each
         * entry is 0 or 1 and higher bits are ignored. 65 (binary 1000001) gives [1,0,0,0,0,0,1].
         */
        public static int[] toIntArray(int represent) {
            int shift = 6;
            final int[] optimals = new int[7];

            for (int i = 0; i < 7; i++) {
                final int shiftedNum = (1 << shift);
                final int mask = shiftedNum & represent;
                optimals[i] = mask >> shift;
                --shift;
            }

            return optimals;
        }

        /**
         * Convert the selected days of the week into an integer representation.
         * Monday is stored in the highest of the seven bits, Sunday in the lowest.
         *
         * @param dayList    the binary listing of the days-of-the-week
         * @return    the integral bit pattern of the selected days of the week
         */
        public static int toInt(final int[] dayList)
        {
            // Only entries equal to exactly 1 set a bit; any other value counts as unselected. The
            // array needs at least 7 entries. [1,0,1,0,0,0,0] gives 64 + 16 = 80.
            int power = 6;
            int packed = 0x00;
            for (int i = 0; i < 7; i++) {
                if (dayList[i] == 1) {
                    packed |= (1 << power);
                }
                --power;
            }

            return packed;
        }

        /**
         * Same bit layout as toInt. Days come out in Monday-to-Sunday order, so 80 gives [Monday,
         * Wednesday].
         */
        public static ArrayList<DayOfWeek> toDaysList(int bitmask) {
            int shift = 6;
            final ArrayList<DayOfWeek> daysOfWeek = new ArrayList<>();

            for (int i = 0; i < 7; i++) {
                final int shiftedNum = (1 << shift);
                final int mask = shiftedNum & bitmask;
                if (mask >> shift == 1) {
                    daysOfWeek.add(DayOfWeek.values()[i]);
                }
                --shift;
            }

            return daysOfWeek;
        }

        public static ArrayList<DayOfWeek> toDaysList(int[] dailyloopPolicy) {
            final ArrayList<DayOfWeek> selected = new ArrayList<>();
            // Entry i maps to values()[i]. A shorter array is fine, but a 1 past index 6 throws
            // ArrayIndexOutOfBoundsException.
            for (int i=0; i<dailyloopPolicy.length; i++){
                if (dailyloopPolicy[i] == 1){
                    selected.add(DayOfWeek.values()[i]);
                }
            }

            return selected;
        }

        public int getStringRes() {
            return _shortWeekdayName;
        }

        /**
         * Format a list of repeating days for a particular week into a simple text display
         *
         * @param context         to get context of string resource
         * @param daysOfWeekFlag  flagged value represent the days of the week that should be in the list
         * @return formatted string of the days of the week or every day
         */
        public static String formatRepeatingDays(@NonNull Context context, int daysOfWeekFlag) {
            final ArrayList<DayOfWeek> daysOfWeeks = toDaysList(daysOfWeekFlag);
            // Only a mask covering all seven days (127) yields the every-day string.
            if (daysOfWeeks.size() >= 7) {
                return context.getString(R.string.alert_every_day);
            }
            else {
                StringBuilder sb = null;
                for (DayOfWeek weekday : daysOfWeeks) {
                    if (sb == null) {
                        // Labels are the first two letters of the English constant name, not the
                        // _shortWeekdayName resource. 80 gives "Mo - We", and a mask of 0 gives an
                        // empty string.
                        sb = new StringBuilder(weekday.name().substring(0, 2));
                    }
                    else {
                        sb.append(" - ").append(weekday.name().substring(0, 2));
                    }
                }

                return (sb == null)? new StringBuilder().toString() : sb.toString();
            }
        }

        /**
         * Get the integral value for the a particular DayOfWeek
         *
         * @return    the integral day of the week
         */
        public int get_dayOfWeek()
        {
            return _dayOfWeek;
        }
    }

    /**
     * Compare two times of day, each given as hour and minute
     *
     * @param hour    the hour
     * @param minute  the minute
     * @param ahour   the hour to compare against
     * @param aminute the minute to compare against
     * @return        negative, zero or positive as the first time is before, equal to or after the second
     */
    public static int compareTime(int hour, int minute, int ahour, int aminute)
    {
        // Hours decide first and minutes only break a tie: 9:59 against 10:00 is negative.
        if (hour == ahour) {
            return Integer.compare(minute, aminute);
        }
        else {
            return Integer.compare(hour, ahour);
        }
    }

    /**
     * Compare the current time to the specified raw composed from hour and minute information
     *
     * @param hour    the currently pending hour
     * @param minute  the currently pending minute
     * @return        the comparative diff. The returned integral value can be negative, positive
     *                or zero. Negative values indicate that the provided time occurs before
     *                NOW. A positive value indicates the provided time occurs after NOW and
     *                a zero value indicates that NOW is the same as the provided time
     */
    public static int compareTimeToNow(int hour, int minute)
    {
        final Calendar cal = Calendar.getInstance();
        // HOUR_OF_DAY runs 0 to 23, so the hour passed in must use the 24-hour clock.
        final int currentHour = cal.get(Calendar.HOUR_OF_DAY);
        final int currentMinute = cal.get(Calendar.MINUTE);

        return compareTime(hour, minute, currentHour, currentMinute);
    }

    /**
     * Prepare a date contains in millis information into a more human readable date
     *
     * @param millis    the date information contain in the form of the millis
     * @return          the date in string format
     */
    public static String convertDateInMillisToHuman(long millis) {

        /** Create a date format, then a date object with our timestamp ,
         *  pass it into format and it will return String format of our date */
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd - HH:mm:ss", Locale.getDefault());
        // A new SimpleDateFormat is built on each call because instances are not thread-safe.
        // Output uses the device's default locale and time zone.
        Date resultDate = new Date(millis);

        return formatter.format(resultDate);
    }

    /**
     * Get the current time in epoch seconds
     *
     * @return the epoch time
     */
    public static long getTrueEpochTime() {
        Calendar cal = Calendar.getInstance();
        // Returns seconds, whereas getEpochTimeNow returns milliseconds.
        return cal.getTimeInMillis() / 1000;
    }

    /**
     * Get the date, not the time
     *
     * @return the date based off the provided epoch time
     */
    public static String getDateFromEpoch(long epoch) {

        // A value more than 60000 seconds (about 16.7 hours) beyond the current epoch second is
        // taken as milliseconds and divided by 1000. A seconds value that far in the future is
        // divided too.
        if (epoch > ((System.currentTimeMillis() / 1000) + 60000)) {
            epoch = epoch / 1000;
        }
        final Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(epoch * 1000);
        // Locale.US keeps the digits ASCII. The date is still taken in the device's default time
        // zone.
        final SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd", Locale.US);

        return sdf.format(cal.getTime());
    }

    public static long getEpochTimeNow(){
        final Calendar cal = Calendar.getInstance();
        return cal.getTimeInMillis();
    }

    /**
     * Get the time of day in a readable manner
     *
     * @return the readable time based off the epoch provided
     */
    public static String getTimeFromEpoch(long epoch) {

        if (epoch > ((System.currentTimeMillis() / 1000) + 60000)) {
            epoch = epoch / 1000;
        }
        final Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(epoch * 1000);
        // "kk" counts hours 1 to 24, so a time just after midnight shows as 24:05, not 00:05.
        SimpleDateFormat sdf = new SimpleDateFormat("kk:mm", Locale.US);

        return sdf.format(cal.getTime());
    }

    /**
     * Get the date and time in a readable manner
     *
     * @return the readable time based off the epoch provided
     */
    public static String getDateTimeFromEpoch(long epoch) {
        if (epoch > ((System.currentTimeMillis() / 1000) + 60000)) {
            epoch = epoch / 1000;
        }

        /* Get today's calendar date */
        final Calendar now = Calendar.getInstance();
        now.set(Calendar.HOUR_OF_DAY, 0);
        now.set(Calendar.MINUTE, 0);
        now.set(Calendar.SECOND, 0);

        /* Get yesterday's calendar date */
        final Calendar yesterday = Calendar.getInstance();
        yesterday.set(Calendar.HOUR_OF_DAY, 0);
        yesterday.set(Calendar.MINUTE, 0);
        yesterday.set(Calendar.SECOND, 0);
        // Times after today's midnight, including future ones, read "today". Times after
        // yesterday's midnight read "yesterday", and older ones get month and day.
        yesterday.add(Calendar.DAY_OF_MONTH, -1);

        /* Get the passed epoch's calendar date */
        final Calendar epochDate = Calendar.getInstance();

        epochDate.setTimeInMillis(epoch * 1000);

        /* Format the text appropriately */
        if (AppFlags.useLowercaseDayLabels()) {
            if (epochDate.after(now)) {
                SimpleDateFormat sdf = new SimpleDateFormat("h:mm a 'today'", Locale.US);
                return sdf.format(epochDate.getTime());
            }
            else if (epochDate.after(yesterday)) {
                SimpleDateFormat sdf = new SimpleDateFormat("h:mm a 'yesterday'", Locale.US);
                return sdf.format(epochDate.getTime());
            }
            else {
                SimpleDateFormat sdf = new SimpleDateFormat("MMM d 'at' h:mm a", Locale.US);
                return sdf.format(epochDate.getTime());
            }
        } else{
            if (epochDate.after(now)) {
                SimpleDateFormat sdf = new SimpleDateFormat("h:mm a 'today'", Locale.US);
                return sdf.format(epochDate.getTime());
            }
            else if (epochDate.after(yesterday)) {
                SimpleDateFormat sdf = new SimpleDateFormat("h:mm a 'Yesterday'", Locale.US);
                return sdf.format(epochDate.getTime());
            }
            else {
                SimpleDateFormat sdf = new SimpleDateFormat("MMM d 'at' h:mm a", Locale.US);
                return sdf.format(epochDate.getTime());
            }
        }
    }

    /**
     * Get the date in a readable manner
     *  Epoch time to weekday, month and year format EX: Thursday, Dec 2019
     * @return the readable date based off the epoch provided
     */
    public static String getDateTimeFromEpochActivity(long epoch) {
        if (epoch > ((System.currentTimeMillis() / 1000) + 60000)) {
            epoch = epoch / 1000;
        }

        /* Get today's calendar date */
        final Calendar now = Calendar.getInstance();
        now.set(Calendar.HOUR_OF_DAY, 0);
        now.set(Calendar.MINUTE, 0);
        now.set(Calendar.SECOND, 0);
        now.set(Calendar.MILLISECOND, 0);
        now.add(Calendar.DAY_OF_MONTH, -1);
        now.add(Calendar.DAY_OF_MONTH, 1);

        /* Get yesterday's calendar date */
        final Calendar yesterday = Calendar.getInstance();
        yesterday.set(Calendar.HOUR_OF_DAY, 0);
        yesterday.set(Calendar.MINUTE, 0);
        yesterday.set(Calendar.SECOND, 0);
        yesterday.set(Calendar.MILLISECOND, 0);
        yesterday.add(Calendar.DAY_OF_MONTH, -1);

        /* Get the passed epoch's calendar date */
        final Calendar epochDate = Calendar.getInstance();

        epochDate.setTimeInMillis(epoch * 1000);
        // Clearing the time fields leaves only the date. The pattern shows weekday, short month
        // and year but no day of the month, for example "Thursday, Dec" followed by the year.
        epochDate.set(Calendar.HOUR_OF_DAY, 0);
        epochDate.set(Calendar.MINUTE, 0);
        epochDate.set(Calendar.SECOND, 0);
        epochDate.set(Calendar.MILLISECOND, 0);

        /* Format the text appropriately */
            SimpleDateFormat sdf = new SimpleDateFormat("EEEE, MMM yyyy", Locale.US);
            return sdf.format(epochDate.getTime());

    }


    public static String getFriendlyDateFromMillis(long milliseconds, @NonNull Context context) {
        /* Get the passed epochs calendar date */
        final Calendar passedDate = Calendar.getInstance();
        passedDate.setTimeInMillis(milliseconds);

        /* Get todays calendar date and reset the time portion */
        final Calendar now = Calendar.getInstance();
        now.set(Calendar.HOUR_OF_DAY, 0);
        now.set(Calendar.MINUTE, 0);
        now.set(Calendar.SECOND, 0);

        /* Compare the differences in the calendar date */
        if (passedDate.after(now)) {
            // A timestamp in the future gives a negative difference and falls into the "now" case.
            final long timeDiffSeconds = (Calendar.getInstance().getTime().getTime() - milliseconds) / 1000;
            if (timeDiffSeconds < 120) {
                return context.getString(R.string.date_format_now);
            } else if (timeDiffSeconds > 120 && timeDiffSeconds < 600) {
                // The minute count is truncated: 300 seconds gives "5" and 599 gives "9".
                return context.getString(R.string.date_format_minutes_ago, Long.toString(timeDiffSeconds / 60));
            } else {
                SimpleDateFormat sdf = new SimpleDateFormat("h:mm a", Locale.US);
                return context.getString(R.string.date_format_today, sdf.format(passedDate.getTime()));
            }
        } else {
            /* Otherwise compare the difference in date */
            now.add(Calendar.DAY_OF_MONTH, -1);
            if (passedDate.after(now)) {
                SimpleDateFormat sdf = new SimpleDateFormat("h:mm a", Locale.US);
                return context.getString(R.string.date_format_yesterday, sdf.format(passedDate.getTime()));
            } else {
                if ((passedDate.get(Calendar.MONTH) == now.get(Calendar.MONTH))
                && (passedDate.get(Calendar.YEAR) == now.get(Calendar.YEAR))) {
                    SimpleDateFormat sdf = new SimpleDateFormat("EEE, MMM d 'at' h:mm a", Locale.US);
                    return sdf.format(passedDate.getTime());
                } else {
                    SimpleDateFormat sdf = new SimpleDateFormat("MMM d, yyyy 'at' h:mm a", Locale.US);
                    return sdf.format(passedDate.getTime());
                }
            }
        }
    }

    public static String getFriendlyDateFromEpoch(long epochSeconds, @NonNull Context context) {
        // Seconds are converted to milliseconds in long arithmetic, so the product does not
        // overflow int.
        return getFriendlyDateFromMillis(epochSeconds * 1000, context);
    }

    /**
     * Get the current month
     *
     * @return the current month
     */
    public static DateTime.Month getMonthNow()
    {
        return DateTime.Month.getNow();
    }

    public static DateTime.Year getYearNow(){
        return Year.now();
    }

    public static DayOfMonth getDayNow(){
        return DayOfMonth.now();
    }
}
