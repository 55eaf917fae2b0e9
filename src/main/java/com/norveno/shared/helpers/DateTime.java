/*
 * Groups calendar helpers that work in the default time zone. It offers a day number clamped to 1
 * to 31, a year parsed from the digits of a string, and a month enum whose ordinals equal Calendar
 * month values. A weekday enum converts a 7-bit repeat mask, with Monday in bit 6, into arrays,
 * lists and display text. The static methods compare hour-minute pairs and format epoch values for
 * display: four of them first treat oversized values as milliseconds, while the rest require the
 * unit they take. No state is shared, since each method that needs a Calendar or SimpleDateFormat
 * builds its own.
 */
package com.norveno.shared.helpers;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import unnamed.StringIds;

public class DateTime {

    /**
     * Holds a day number that the constructor keeps between 1 and 31; it carries no month, so
     * Month.isRelatedDay decides whether the day fits a month.
     */
    public static class DayOfMonth {
        public int dayOfMonth;

        public DayOfMonth(int dayOfMonth) {
            // Out-of-range values are clamped rather than rejected: 0 becomes 1 and 45 becomes 31.
            this.dayOfMonth = Math.max(1, Math.min(31, dayOfMonth));
        }

        public static DayOfMonth now() {
            Calendar c = Calendar.getInstance();
            int dom = c.get(Calendar.DAY_OF_MONTH);

            return new DayOfMonth(dom);
        }

        /**
         * Factory. Uses a one-based day of the month, numbered 1 to 31.
         */
        @NonNull
        public static DayOfMonth of(int dayOfMonth) {
            return new DayOfMonth(dayOfMonth);
        }

        /**
         * Factory. Use a zero-based day of the month, where each month's days are numbered 0 to (n-1), and
         * define a day of the month.
         */
        @NonNull
        public static DayOfMonth ofZeroBased(int zeroBasedDay) {
            // The shift happens before clamping, so ofZeroBased(0) is day 1 and ofZeroBased(31)
            // clamps to 31.
            return new DayOfMonth(zeroBasedDay + 1);
        }

        /**
         * Returns the day of the month, numbered 1 to 31.
         */
        public int getDayOfMonth() {
            return dayOfMonth;
        }

        /**
         * Returns the zero-based day of the month, numbered 0 to 30.
         */
        public int getZeroBasedDay() {
            return this.dayOfMonth - 1;
        }
    }

    /**
     * Wraps a plain year number with no range check.
     */
    public static class Year {
        public final int year;

        public Year(int year) {
            this.year = year;
        }

        public Year(String yearStr) {
            // Parses through parseDigits, so it throws the same exceptions.
            this.year = parseDigits(yearStr);
        }

        public static int parseYear(String yearStr) {
            return parseDigits(yearStr);
        }

        public static Year now() {
            Calendar c = Calendar.getInstance();
            return new Year(c.get(Calendar.YEAR));
        }

        /**
         * Strips every non-digit character and parses the rest.
         */
        public static int parseDigits(String year) {
            // Example: "c.1850" becomes "1850". Text with no digits, or with more digits than an
            // int holds, makes Integer.parseInt throw NumberFormatException, and a null string
            // throws a NullPointerException.
            final String formatted = year.replaceAll("\\D+", "");
            return Integer.parseInt(formatted);
        }

        public static Year fromString(String yearStr) {
            return new Year(yearStr);
        }

        public int getYear() {
            return year;
        }

        public int getAgeInYears() {
            final int currentYear = Calendar.getInstance().get(Calendar.YEAR);
            // Only calendar years are subtracted, so the current year gives 0 and a later year
            // gives a negative result.
            return currentYear - year;
        }

    }

    /**
     * The constants are declared in Calendar order, so each ordinal equals its Calendar value
     * (January 0 to December 11); parseFrom(int) relies on this.
     */
    public enum Month {
        January(Calendar.JANUARY),
        February(Calendar.FEBRUARY),
        March(Calendar.MARCH),
        April(Calendar.APRIL),
        May(Calendar.MAY),
        June(Calendar.JUNE),
        July(Calendar.JULY),
        August(Calendar.AUGUST),
        September(Calendar.SEPTEMBER),
        October(Calendar.OCTOBER),
        November(Calendar.NOVEMBER),
        December(Calendar.DECEMBER);

        /**
         * Calendar.Month enumeration value.
         */
        final int _month;

        Month(final int month) {
            this._month = month;
        }

        public static Month getNow() {
            Calendar c = Calendar.getInstance();
            // Calendar.MONTH is zero-based, which matches the ordinals that parseFrom(int)
            // compares.
            int month = c.get(Calendar.MONTH);
            return parseFrom(month);
        }

        /**
         * Returns the month whose ordinal matches, or January if none does.
         */
        public static Month parseFrom(int calendarMonth) {
            // Input out of range, such as 12 or -1, matches nothing and falls back to January.
            for (final Month m : Month.class.getEnumConstants()) {
                if (m.ordinal() == calendarMonth)
                    return m;
            }
            return Month.January;
        }

        /**
         * Returns the month whose name matches, ignoring case, or null if none does.
         */
        @Nullable
        public static Month parseFrom(String monthStr) {
            for (final Month m : Month.class.getEnumConstants()) {
                // Only full names match: "march" finds March, while "Mar" returns null.
                if (m.name().compareToIgnoreCase(monthStr) == 0)
                    return m;
            }
            return null;
        }

        /**
         * Gets the java.util.Calendar.Month value, which means January=0, February=1, and so forth.
         */
        public int getCalendarValue() {
            return _month;
        }

        /**
         * Tests if the DayOfMonth could possibly be part of this month, basically if the day number is <= month's maximum length.
         */
        public boolean isRelatedDay(DayOfMonth dom) {
            // The current year is used, so February accepts day 29 only when the current year is a
            // leap year.
            final Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.MONTH, getCalendarValue());
            // Day 1 is set before the maximum is read so the month cannot roll over; if today's
            // day of 31 were left in place, a lenient Calendar set to February would normalize
            // into March.
            calendar.set(Calendar.DAY_OF_MONTH, 1);

            final int domValue = dom.getDayOfMonth();
            return domValue <= calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        }
    }

    /**
     * Monday comes first at index 0 and Sunday last at 6, unlike Calendar, where SUNDAY is 1. In
     * the repeat mask, bit 6 (0x40) is Monday and bit 0 (0x01) is Sunday, and higher bits are
     * ignored.
     */
    public enum DayOfWeek {
        Monday(0, StringIds.monday),
        Tuesday(1, StringIds.tuesday),
        Wednesday(2, StringIds.wednesday),
        Thursday(3, StringIds.thursday),
        Friday(4, StringIds.friday),
        Saturday(5, StringIds.saturday),
        Sunday(6, StringIds.sunday);

        private final int _dayOfWeek;
        @StringRes
        private final int _shortWeekdayName;

        DayOfWeek(int dayOfWeek, @StringRes final int shortWeekdayName) {
            this._dayOfWeek = dayOfWeek;
            this._shortWeekdayName = shortWeekdayName;
        }

        /**
         * A full mask (0x7F) gives the every-day string. Otherwise the result is the two-letter
         * prefixes of the enum names joined by " - ": 0x41 gives "Mo - Su", and 0 gives an empty
         * string. These short names come from the enum names, not from the string resources.
         */
        public static String formatRepeatingDays(Context context, int repeatingDays) {
            final ArrayList<DayOfWeek> selectedDays = toDaysList(repeatingDays);
            if (selectedDays.size() >= 7) {
                return context.getString(StringIds.every_day);
            } else {
                StringBuilder sb = null;

                for (final DayOfWeek dow : selectedDays) {
                    if (sb == null) {
                        sb = new StringBuilder(dow.name().substring(0, 2));
                    } else {
                        sb.append(" - ");
                        sb.append(dow.name().substring(0, 2));
                    }
                }
                if (sb == null) {
                    sb = new StringBuilder();
                }
                return sb.toString();
            }
        }

        @Nullable
        public static DayOfWeek valueOfIgnoreCase(String dayOfWeekStr) {
            // Matches the full English enum name regardless of case; abbreviations return null.
            for (final DayOfWeek dow : DayOfWeek.class.getEnumConstants()) {
                if (dow.name().compareToIgnoreCase(dayOfWeekStr) == 0)
                    return dow;
            }
            return null;
        }

        /**
         * Unpacks the mask into 0/1 values, Monday first: 0x41 (65) gives [1,0,0,0,0,0,1].
         */
        public static int[] toIntArray(int days) {
            int shiftValue = 6;
            int[] retValue = new int[7];
            for (int i = 0; i < 7; i++) {
                int bitFlag = 0x01 << shiftValue;
                int singleBit = bitFlag & days;
                // Shifting the isolated bit back down leaves exactly 0 or 1.
                retValue[i] = singleBit >> shiftValue;
                shiftValue--;
            }

            return retValue;
        }

        /**
         * Returns the position of the day with this name, ignoring case, or -1 if none matches.
         */
        public static int getIndexOfDay(String dowStr) {
            // Returns the ordinal, which equals get_dayOfWeek for the same day.
            for (int i = 0; i < DayOfWeek.class.getEnumConstants().length; i++) {
                if (DayOfWeek.class.getEnumConstants()[i].name().compareToIgnoreCase(dowStr) == 0)
                    return i;
            }
            return -1;
        }

        public int getStringRes() {
            return _shortWeekdayName;
        }

        /**
         * Gets the index in repeating days, not the calendar enumeration.
         */
        public int get_dayOfWeek() {
            return _dayOfWeek;
        }

        /**
         * The inverse of toIntArray. It needs at least seven entries, and only entries equal to 1
         * set bits, so 2 or -1 count as off; [1,0,0,0,0,0,1] gives 0x41.
         */
        public static int toInt(int[] ruleStatements) {
            int shiftValue = 6;
            int retValue = 0;
            for (int i = 0; i < 7; i++) {
                if (1 == ruleStatements[i]) {
                    int bitFlag = 0x01 << shiftValue;
                    retValue = retValue | bitFlag;
                }
                shiftValue--;
            }

            return retValue;
        }

        public static ArrayList<DayOfWeek> toDaysList(int days) {
            ArrayList<DayOfWeek> retValue = new ArrayList<>();
            int shiftValue = 6;
            // Walks the same bit order as toIntArray, so day i matches bit 6 - i.
            for (int i = 0; i < 7; i++) {
                int bitFlag = 0x01 << shiftValue;
                int singleBit = bitFlag & days;
                int status = singleBit >> shiftValue;
                if (status == 1) {
                    retValue.add(DayOfWeek.values()[i]);
                }
                shiftValue--;
            }

            return retValue;
        }

        public static ArrayList<DayOfWeek> toDaysList(int[] ruleStatements) {
            final ArrayList<DayOfWeek> retValue = new ArrayList<>();
            // Index i maps to DayOfWeek i, so a 1 past index 6 throws
            // ArrayIndexOutOfBoundsException, while a shorter array simply covers fewer days.
            for(int i = 0; i < ruleStatements.length; i++) {
                if (1 == ruleStatements[i]) {
                    retValue.add(DayOfWeek.values()[i]);
                }
            }
            return retValue;
        }
    }

    /**
     * Orders by hour, then by minute, and returns the Integer.compare sign: (9,30) against (9,45)
     * is negative, and (10,0) against (9,59) is positive.
     */
    public static int compareTime(int hour1, int minute1, int hour2, int minute2) {
        if (hour1 == hour2) {
            return Integer.compare(minute1, minute2);
        } else {
            return Integer.compare(hour1, hour2);
        }
    }

    /**
     * Compares hour and minute to the current time in hours and minutes.
     */
    public static int compareTimeToNow(int hour, int minute) {
        Calendar cal = Calendar.getInstance();
        int currentHour = cal.get(Calendar.HOUR_OF_DAY);
        int currentMinute = cal.get(Calendar.MINUTE);
        // Positive when the given time falls later today than now, negative when earlier, and 0
        // within the same minute.
        return compareTime(hour, minute, currentHour, currentMinute);
    }

    public static long getEpochTimeNowMilliseconds() {
        return Calendar.getInstance().getTimeInMillis();
    }

    public static long getTrueEpochTime() {
        // Whole seconds, truncated toward zero.
        return Calendar.getInstance().getTimeInMillis() / 1000;
    }

    public static String getDateFromEpoch(long epoch) {
        // Values too large to be seconds are treated as milliseconds
        if (epoch > ((System.currentTimeMillis() / 1000) + 60000)) {
            // The cut-off is now in seconds plus 60000 (about 16.7 hours); a current millisecond
            // timestamp is roughly a thousand times larger, so it exceeds the cut-off.
            epoch = epoch / 1000;
        }
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(epoch * 1000);
        // Gives the calendar date in the default time zone as eight digits, and Locale.US keeps
        // the digits Western.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd", Locale.US);
        return sdf.format(cal.getTime());
    }


    /*
    Returns this datetime formatted with today, yesterday, or full date (in the US format).
     */
    public static String getDateTimeFromEpoch(long epoch) {
        // Values too large to be seconds are treated as milliseconds
        if (epoch > ((System.currentTimeMillis() / 1000) + 60000)) {
            epoch = epoch / 1000;
        }
        Calendar cal_today = Calendar.getInstance();
        cal_today.set(Calendar.HOUR_OF_DAY, 0);
        cal_today.set(Calendar.MINUTE, 0);
        cal_today.set(Calendar.SECOND, 0);
        Calendar cal_yesterday = Calendar.getInstance();
        cal_yesterday.set(Calendar.HOUR_OF_DAY, 0);
        cal_yesterday.set(Calendar.MINUTE, 0);
        cal_yesterday.set(Calendar.SECOND, 0);
        cal_yesterday.add(Calendar.DATE, -1);
        Calendar cal_item = Calendar.getInstance();
        cal_item.setTimeInMillis(epoch * 1000);

        // Anything after today's midnight, including future times, is labelled Today; anything
        // after yesterday's midnight is Yesterday; older items get month, day and time without a
        // year.
        if (cal_item.after(cal_today)) {
            SimpleDateFormat sdf_today = new SimpleDateFormat("h:mm a 'Today'", Locale.US);
            return sdf_today.format(cal_item.getTime());
        } else if (cal_item.after(cal_yesterday)) {
            SimpleDateFormat sdf_yesterday = new SimpleDateFormat("h:mm a 'Yesterday'", Locale.US);
            return sdf_yesterday.format(cal_item.getTime());
        } else {
            SimpleDateFormat sdf = new SimpleDateFormat("MMM d 'at' h:mm a", Locale.US);
            return sdf.format(cal_item.getTime());
        }
    }

    public static String getTimeFromEpoch(long epoch) {
        // Values too large to be seconds are treated as milliseconds
        if (epoch > ((System.currentTimeMillis() / 1000) + 60000)) {
            epoch = epoch / 1000;
        }
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(epoch * 1000);
        // kk is the 1 to 24 hour, so a time just after midnight prints as 24:05, not 00:05.
        SimpleDateFormat sdf = new SimpleDateFormat("kk:mm", Locale.US);
        return sdf.format(cal.getTime());
    }

    public static String convertDateInMillisToHuman(long timeInMillis) {
        // Unlike the epoch formatters, this one uses the default locale and takes milliseconds
        // without the seconds check.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd - HH:mm:ss", Locale.getDefault());
        String dateString = sdf.format(new Date(timeInMillis));

        return dateString;
    }

    public static String formatEpochTimestampInSeconds(long epochSeconds) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd - HH:mm:ss", Locale.getDefault());
        // The input must be seconds: it is multiplied by 1000 with no detection of millisecond
        // values.
        String dateString = sdf.format(new Date(epochSeconds * 1000));

        return dateString;
    }

    public static String getFriendlyDateFromMillis(long millis, Context context) {
        final Calendar cal_item = Calendar.getInstance();
        cal_item.setTimeInMillis(millis);

        Calendar cal_today = Calendar.getInstance();
        cal_today.set(Calendar.HOUR_OF_DAY, 0);
        cal_today.set(Calendar.MINUTE, 0);
        cal_today.set(Calendar.SECOND, 0);
        // For an item today: under 120 seconds ago, including future times whose difference is
        // negative, it reads as now; strictly between 120 and 600 seconds it reads as whole
        // minutes ago, e.g. 300 s gives "5". Exactly 120 s, or anything older today, falls through
        // to the time of day.
        if (cal_item.after(cal_today)) {
            Calendar calendar = Calendar.getInstance();
            Date now = calendar.getTime();
            long diffInSeconds = (now.getTime() - millis) / 1000;
            if (diffInSeconds < 120) return context.getString(StringIds.date_format_now);
            else if (diffInSeconds > 120 && diffInSeconds < 600) {
                return context.getString(StringIds.date_format_minutes_ago, Long.toString(diffInSeconds / 60L));
            }
            SimpleDateFormat hmm = new SimpleDateFormat("h:mm a", Locale.US);
            return context.getString(StringIds.date_format_today, hmm.format(cal_item.getTime()));
        }
        Calendar cal_yesterday = Calendar.getInstance();
        cal_yesterday.set(Calendar.HOUR_OF_DAY, 0);
        cal_yesterday.set(Calendar.MINUTE, 0);
        cal_yesterday.set(Calendar.SECOND, 0);
        cal_yesterday.add(Calendar.DATE, -1);
        // Reached for items between yesterday's midnight and today's midnight.
        if (cal_item.after(cal_yesterday)) {
            SimpleDateFormat sdf_yesterday = new SimpleDateFormat("h:mm a", Locale.US);
            return context.getString(StringIds.date_format_yesterday, sdf_yesterday.format(cal_item.getTime()));
        }
        // Older items in the same month and year as yesterday show the weekday and day without the
        // year; for example, on the 15th, an item from the 3rd takes this form. Anything earlier
        // gets the full date with the year.
        if (cal_item.get(Calendar.MONTH) == cal_yesterday.get(Calendar.MONTH)
                && cal_item.get(Calendar.YEAR) == cal_yesterday.get(Calendar.YEAR)) {
            SimpleDateFormat sdf = new SimpleDateFormat("EEE, MMM d 'at' h:mm a", Locale.US);
            return sdf.format(cal_item.getTime());
        }
        SimpleDateFormat sdf = new SimpleDateFormat("MMM d, yyyy 'at' h:mm a", Locale.US);
        return sdf.format(cal_item.getTime());
    }

    public static String getFriendlyDateFromEpoch(long epochInSeconds, Context context) {
        // Multiplies by 1000 without the millisecond detection that other epoch helpers use, so
        // the argument must be seconds.
        return getFriendlyDateFromMillis(epochInSeconds * 1000, context);
    }

    /**
     * Formats the day of the given epoch as weekday, month and year.
     */
    public static String getDateTimeFromEpochActivity(long epoch) {
        // Values too large to be seconds are treated as milliseconds
        if (epoch > ((System.currentTimeMillis() / 1000) + 60000)) {
            epoch = epoch / 1000;
        }
        Calendar cal_today = Calendar.getInstance();
        cal_today.set(Calendar.HOUR_OF_DAY, 0);
        cal_today.set(Calendar.MINUTE, 0);
        cal_today.set(Calendar.SECOND, 0);
        cal_today.set(Calendar.MILLISECOND, 0);
        cal_today.add(Calendar.DATE, -1);
        cal_today.add(Calendar.DATE, 1);
        Calendar cal_yesterday = Calendar.getInstance();
        cal_yesterday.set(Calendar.HOUR_OF_DAY, 0);
        cal_yesterday.set(Calendar.MINUTE, 0);
        cal_yesterday.set(Calendar.SECOND, 0);
        cal_yesterday.set(Calendar.MILLISECOND, 0);
        cal_yesterday.add(Calendar.DATE, -1);
        Calendar cal_item = Calendar.getInstance();
        cal_item.setTimeInMillis(epoch * 1000);
        cal_item.set(Calendar.HOUR_OF_DAY, 0);
        cal_item.set(Calendar.MINUTE, 0);
        cal_item.set(Calendar.SECOND, 0);
        cal_item.set(Calendar.MILLISECOND, 0);

        // The output has the weekday name, abbreviated month and year, but no day-of-month number.
        SimpleDateFormat sdf_month = new SimpleDateFormat("EEEE, MMM yyyy", Locale.US);
        return sdf_month.format(cal_item.getTime());
    }

    /**
     * These wrappers call the nested types' now methods, each reading the current time in the
     * default time zone.
     */
    public static DayOfMonth getDayNow() {
        return DayOfMonth.now();
    }

    public static Month getMonthNow() {
        return Month.getNow();
    }

    public static Year getYearNow() {
        return Year.now();
    }
}
