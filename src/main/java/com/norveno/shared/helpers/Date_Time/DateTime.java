/*
 * Represents a date as Year, Month and Day wrapper objects, together with static helpers that turn
 * epoch values into display strings, compare dates and times, and pack weekday selections into a
 * 7-bit int. Months are held as zero-based Calendar values, and Month.toString prints the
 * one-based number. Many epoch helpers accept either seconds or milliseconds and tell them apart
 * by comparing the value with the current time in seconds plus 60000. Conversions use the device's
 * default time zone, except getSecondsEpochTime and parseEpochSecondsFromUTC, which work in UTC.
 * Weekday sets put Monday at bit 6 down to Sunday at bit 0.
 */
package com.norveno.shared.helpers.Date_Time;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.Instant;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.Setter;

import unnamed.Logger2;
import unnamed.StringIds;

/**
 * Lombok generates a constructor taking year, month and day in field order, plus get_year/set_year
 * style accessors that the comparison methods below use.
 */
@AllArgsConstructor
public class DateTime
{
    @Getter
    @Setter
    Year _year;
    @Getter
    @Setter
    Month _month;
    @Getter
    @Setter
    Day _day;
    
    /**
     * Formats the instant, in the default zone, into year, two-digit month and day strings. A
     * month of "07" parses to 7, and parseFromCalendarValue shifts it to July (index 6).
     */
    public DateTime(long epochSeconds) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(epochSeconds * 1000);
        
        DateFormat yearF = new SimpleDateFormat("yyyy", Locale.US);
        DateFormat monthF = new SimpleDateFormat("MM", Locale.US);
        DateFormat dayF = new SimpleDateFormat("dd", Locale.US);
        
        String _yearS = yearF.format(cal.getTime());
        _year = new Year(_yearS);
        
        String _monthS = monthF.format(cal.getTime());
        _month = Month.parseFromCalendarValue(Integer.parseInt(_monthS));
        
        String _dayS = dayF.format(cal.getTime());
        _day = new Day(Integer.parseInt(_dayS.replaceAll("\\D+", "")));
    }
    
    public static DateTime now() {
        return new DateTime(getTrueEpochTime());
    }
    
    /**
     * Get amount of seconds since epoch 1970 from a date such as "July 13 2020 10:31:34.694 GMT".
     * Returns 0 if the date can't be parsed.
     */
    public static long parseEpochSeconds(String pattern) {
        // The parsed Date's milliseconds are divided by 1000 on return. On a parse failure the
        // initial 0 remains, so callers get 0.
        long epochSeconds = 0;
        SimpleDateFormat f = new SimpleDateFormat("MMMM dd yyyy HH:mm:ss.SSS zzz", Locale.US);
        try {
            String targetDate = pattern;
            Date d = f.parse(targetDate);
            if(d != null) {
                epochSeconds = d.getTime();
            }
        } catch(ParseException e) {
            Logger2.logExceptionFormatted(e, "unparsable EpochSeconds from '%s'", pattern);
        }
        return epochSeconds/1000;
    }
    
    @NonNull
    @Override
    public String toString()
    {
        // Month.toString prints the one-based number, so July 13 of year y reads "y 7 13".
        return _year + " " + _month + " " + _day;
    }
    
    public long getTime()
    {
        // Missing parts fall back to day 1, January and year 0. Hour, minute and second stay at
        // the current clock time, so two calls a moment apart return different values.
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.DATE, _day == null ? 1 : _day.value);
        cal.set(Calendar.MONTH, _month == null ? 0 : _month.getCalendarValue());
        cal.set(Calendar.YEAR, _year == null ? 0 : _year.value);
        return cal.getTime().getTime();
    }
    
    public boolean isToday()
    {
        if(_year != null && _month != null && _day != null) {
            DateTime today = now();
            // The "- 1" on both sides cancels. Comparing yearsAgo values amounts to comparing
            // years, since both subtract from the current year.
            return today.get_day().value - 1 == _day.value - 1
                   && today.get_month().ordinal() == _month.ordinal()
                   && today.get_year().yearsAgo() == _year.yearsAgo();
        }
        return false;
    }
    
    public boolean isYesterday()
    {
        if(_year != null && _month != null && _day != null) {
            // one day earlier, in seconds
            DateTime yesterday = new DateTime(getTrueEpochTime() - 86400L);
            return yesterday.get_day().value - 1 == _day.value - 1
                   && yesterday.get_month().ordinal() == _month.ordinal()
                   && yesterday.get_year().yearsAgo() == _year.yearsAgo();
        }
        return false;
    }
    
    public static Year getYearNow() {
        return new Year(Calendar.getInstance().get(Calendar.YEAR));
    }
    
    public static Month getMonthNow() {
        return Month.getNow();
    }
    
    public static DateTime.Day getDayNow() {
        return new DateTime.Day(Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
    }
    
    public long getSecondsEpochTime()
    {
        // Builds an ISO instant at ten seconds past midnight UTC; July (calendar value 6) with day
        // 13 becomes "-07-13T00:00:10Z" after the year.
        String dateTime = String.format(Locale.US, "%4s-%02d-%02dT00:00:10Z", this.get_year().value, this.get_month().getCalendarValue() + 1, this.get_day().value);
        return parseEpochSecondsFromUTC(dateTime);
    }
    
    public static long parseEpochSecondsFromUTC(String dateTime)
    {
        // Instant.parse needs an ISO-8601 instant and throws DateTimeParseException otherwise. The
        // zone round trip leaves the instant unchanged before it is reduced to seconds.
        return Instant.parse(dateTime).atZone(ZoneId.of("Z")).toInstant().toEpochMilli() / 1000;
    }
    
    public static long getEpochTimeNowMilliseconds()
    {
        Calendar cal = Calendar.getInstance();
        return cal.getTimeInMillis();
    }
    
    public static long getTrueEpochTime()
    {
        Calendar cal = Calendar.getInstance();
        // Integer division truncates to whole seconds.
        long epochNowSeconds = cal.getTimeInMillis() / 1000;
        return epochNowSeconds;
    }
    
    public static String convertDateInMillisToHuman(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd - HH:mm:ss", Locale.getDefault()).format(new Date(millis));
    }
    
    public static String formatEpochTimestampInSeconds(long epochSeconds) {
        // Takes seconds and formats them in the default zone and locale.
        return new SimpleDateFormat("yyyy-MM-dd - HH:mm:ss", Locale.getDefault()).format(new Date(epochSeconds * 1000));
    }
    
    public static int compareTimeToNow(int hour, int minute) {
        Calendar now = Calendar.getInstance();
        return compareTime(hour, minute, now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE));
    }
    
    /**
     * Orders by hour, then by minute when the hours match. The result is negative, zero or
     * positive as with Integer.compare, so (9,30) against (9,45) is negative.
     */
    public static int compareTime(int hour1, int minute1, int hour2, int minute2) {
        if(hour1 == hour2) {
            return Integer.compare(minute1, minute2);
        } else {
            return Integer.compare(hour1, hour2);
        }
    }
    
    /**
     * Two nulls count as the same day and a single null as different. Non-null arguments need all
     * three parts set, or a NullPointerException follows.
     */
    public static boolean areSameDay(DateTime dateTime1, DateTime dateTime2)
    {
        boolean areSameDay = false;
        if(dateTime1 == null) {
            return dateTime2 == null;
        } else if(dateTime2 == null) {
            return false;
        }
        
        if(dateTime1._day.value == dateTime2._day.value) {
            if(dateTime1._month.getCalendarValue() == dateTime2._month.getCalendarValue()) {
                areSameDay = dateTime1._year.value == dateTime2._year.value;
            }
        }
        return areSameDay;
    }
    
    /**
     * Same null rules as areSameDay; only month and year must match, and both need those parts
     * set.
     */
    public static boolean areSameMonth(DateTime dateTime1, DateTime dateTime2)
    {
        boolean areSameMonth = false;
        if(dateTime1 == null) {
            return dateTime2 == null;
        } else if(dateTime2 == null) {
            return false;
        }
        if(dateTime1._month.getCalendarValue() == dateTime2._month.getCalendarValue()) {
            areSameMonth = dateTime1._year.value == dateTime2._year.value;
        }
        return areSameMonth;
    }
    
    /**
     * Same null rules; only the year parts are compared.
     */
    public static boolean areSameYear(DateTime dateTime1, DateTime dateTime2)
    {
        boolean areSameYear = false;
        if(dateTime1 == null) {
            return dateTime2 == null;
        } else if(dateTime2 == null) {
            return false;
        }
        areSameYear = dateTime1._year.value == dateTime2._year.value;
        return areSameYear;
    }
    
    public static int compareDate(@Nullable DateTime p1, @Nullable DateTime p2)
    {
        // Nulls sort before any date. Otherwise dates are ordered by the millisecond value from
        // getTime.
        if(p1 == null && p2 == null) {
            return 0;
        } else if(p1 == null) {
            return -1;
        } else if(p2 == null) {
            return 1;
        }
        return Long.compare(p1.getTime(), p2.getTime());
    }
    
    /**
     * @param pattern a SimpleDateFormat pattern such as "yyyy-MM-dd"
     */
    public static String getDateFromEpoch(long epochTime, String pattern) {
        long utc_seconds;
        // A value more than 60000 seconds past the current time in seconds is read as
        // milliseconds. A millisecond stamp is about a thousand times the seconds count, so it
        // clears the bar easily, while a present-day seconds stamp does not.
        if(epochTime > System.currentTimeMillis() / 1000 + 60000) {
            utc_seconds = epochTime / 1000;
        } else {
            utc_seconds = epochTime;
        }
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(utc_seconds * 1000);
        // The default locale is used, so month and weekday names in the pattern follow the device
        // language.
        DateFormat dateFormat = new SimpleDateFormat(pattern, Locale.getDefault());
        return dateFormat.format(cal.getTime());
    }
    
    public static String getDateFromEpoch(long epochTime) {
        long utc_seconds;
        if(epochTime > System.currentTimeMillis() / 1000 + 60000) {
            utc_seconds = epochTime / 1000;
        } else {
            utc_seconds = epochTime;
        }
        
        // The fixed US locale gives an eight-digit year-month-day string.
        SimpleDateFormat dateFormat1 = new SimpleDateFormat("yyyyMMdd", Locale.US);
        
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(utc_seconds * 1000);
        return dateFormat1.format(cal.getTime());
    }
    
    public static String getTimeFromEpoch(long epochTime) {
        long utc_seconds;// epoch time can arrive either in milliseconds or seconds depending on the source
        if(epochTime > System.currentTimeMillis() / 1000 + 60000) {
            utc_seconds = epochTime / 1000;
        } else {
            utc_seconds = epochTime;
        }
        
        // "kk" prints hours from 1 to 24, so five past midnight shows as "24:05".
        SimpleDateFormat dateFormat = new SimpleDateFormat("kk:mm", Locale.US);
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(utc_seconds * 1000);
        
        return dateFormat.format(cal.getTime());
    }
    
    public static String getDateTimeFromEpoch(long epochTime) {
        long utc_seconds;
        if(epochTime > System.currentTimeMillis() / 1000 + 60000) {
            utc_seconds = epochTime / 1000;
        } else {
            utc_seconds = epochTime;
        }
        
        // Midnight today, with milliseconds left as they are. Anything after it, including future
        // times, gets the Today label.
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        Date today = cal.getTime();
        
        cal = Calendar.getInstance();
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        // Midnight yesterday. Items between it and today's midnight get the Yesterday label, and
        // older ones the month-and-day form.
        cal.add(Calendar.DATE, -1);
        Date yesterday = cal.getTime();
        
        cal = Calendar.getInstance();
        cal.setTimeInMillis(utc_seconds * 1000);
        Date itemdate = cal.getTime();
        
        //check if today
        SimpleDateFormat dateFormat1;
        if(itemdate.after(today)) {
            //if today i need hour and min AM PM format
            dateFormat1 = new SimpleDateFormat("h:mm a 'Today'", Locale.US);
        } else if(itemdate.after(yesterday)) { //check if yesterday
            dateFormat1 = new SimpleDateFormat("h:mm a 'Yesterday'", Locale.US);
        } else {
            //no need for hour and min here
            dateFormat1 = new SimpleDateFormat("MMM d 'at' h:mm a", Locale.US);
        }
        return dateFormat1.format(itemdate.getTime());
    }
    
    public static String getGroupCreationDateTimeFromEpoch(long epochTime) {
        SimpleDateFormat dateFormat1 = new SimpleDateFormat("MMM d, yyyy", Locale.US);
        // The input must be in seconds, since there is no milliseconds check. format accepts the
        // Long product as milliseconds.
        return dateFormat1.format(epochTime * 1000);
    }
    
    public static String getDateTimeFromEpochActivity(long epochTime) {
        long utc_seconds;
        if(epochTime > System.currentTimeMillis() / 1000 + 60000) {
            utc_seconds = epochTime / 1000;
        } else {
            utc_seconds = epochTime;
        }
        
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        cal.add(Calendar.DATE, -1);
        cal.add(Calendar.DATE, 1);
        Date today = cal.getTime();
        
        cal = Calendar.getInstance();
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        cal.add(Calendar.DATE, -1);
        Date yesterday = cal.getTime();
        
        cal = Calendar.getInstance();
        cal.setTimeInMillis(utc_seconds * 1000);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        Date itemdate = cal.getTime();
        
        SimpleDateFormat dateFormat1;
        // Formats the item's midnight as weekday name, short month and year, with no day number.
        dateFormat1 = new SimpleDateFormat("EEEE, MMM yyyy", Locale.US);
        return dateFormat1.format(cal.getTime());
    }
    
    public static String getFriendlyDateFromMillis(long millisInput, Context context) {
        Calendar calendar = Calendar.getInstance();
        
        // Counts digits with log10. A seconds stamp such as 1,600,000,000 has 10 digits and is
        // scaled to milliseconds; 13-digit millisecond stamps are left alone.
        double d = Math.log10(millisInput);
        int digits = (int) (d + 1);
        
        
        // a 10 digit value is in seconds
        if(digits == 10) {
            millisInput *= 1000;
        }
        
        
        calendar.setTimeInMillis((millisInput));
        
        Calendar calendarNow = Calendar.getInstance();
        
        //reset hour, minutes and seconds
        calendarNow.set(Calendar.HOUR_OF_DAY, 0);
        calendarNow.set(Calendar.MINUTE, 0);
        calendarNow.set(Calendar.SECOND, 0);
        
        // today
        if(calendar.after(calendarNow)) {
            // Elapsed seconds since the item. Under 120, including future items with a negative
            // count, shows the "now" text. 121 to 599 shows whole minutes by integer division, so
            // 300 seconds gives "5". Exactly 120, or anything later today, shows the clock time.
            long now = Calendar.getInstance().getTime().getTime();
            
            long now_ = (now - millisInput) / 1000;
            if(now_ < 120) {
                return context.getString(StringIds.date_format_now);
            } else if(now_ > 120 && now_ < 60 * 10) {
                return context.getString(StringIds.date_format_minutes_ago, Long.toString(now_ / 60));
            } else {
                return context.getString(StringIds.date_format_today, new SimpleDateFormat("h:mm a", Locale.US).format(calendar.getTime()));
            }
            
        }
        
        // yesterday
        calendarNow.add(Calendar.DATE, -1);
        // calendarNow now holds yesterday's midnight, so this branch catches items from yesterday.
        if(calendar.after(calendarNow)) {
            return context.getString(StringIds.date_format_yesterday, new SimpleDateFormat("h:mm a", Locale.US).format(calendar.getTime()));
        }
        
        // Compares against yesterday's month and year, not today's. A match gives the weekday
        // form; otherwise the full date with year is shown.
        if(calendar.get(Calendar.MONTH) == calendarNow.get(Calendar.MONTH) && calendar.get(Calendar.YEAR) == calendarNow.get(Calendar.YEAR)) {
            return new SimpleDateFormat("EEE, MMM d 'at' h:mm a", Locale.US).format(calendar.getTime());// 'Sun, Feb 14 at 8:08 PM'
        } else {
            return new SimpleDateFormat("MMM d, yyyy 'at' h:mm a", Locale.US).format(calendar.getTime());// 'Nov 3, 2008 at 6:09 AM'
        }
    }
    
    /**
     * Each constant's stored value equals its ordinal, so the Calendar value and the ordinal can
     * be used interchangeably.
     */
    public enum Month
    {
        January(0), February(1), March(2), April(3),
        May(4), June(5), July(6), August(7),
        September(8), October(9), November(10), December(11);
        
        final int _month;
        
        Month(int calendarValue) {
            _month = calendarValue;
        }
        
        public static Month getNow() {
            return parseFromOrdinalValue(Calendar.getInstance().get(Calendar.MONTH));
        }
        
        @Nullable
        public static Month parseFrom(String month) {
            // Matches names case-insensitively and returns null when nothing matches, so callers
            // must check the result.
            for(Month v : Month.class.getEnumConstants()) {
                if(v.name().compareToIgnoreCase(month) == 0)
                    return v;
            }
            return null;
        }
        
        public static Month parseFromCalendarValue(int calendarValue) {
            // Takes a one-based month and clamps it, so 0 or below gives January and 13 or above
            // gives December.
            calendarValue = Math.max(Math.min(11, calendarValue - 1), 0);
            return Objects.requireNonNull(Month.class.getEnumConstants())[calendarValue];
        }
        
        public static Month parseFromOrdinalValue(int month) {
            // Input outside 0..11 falls back to January rather than failing.
            for(Month v : Month.class.getEnumConstants())
                if(v.ordinal() == month)
                    return v;
            return January;
        }
        
        @NonNull
        public String getCalendarName() {
            return this.name();
        }
        
        public boolean isRelatedDay(Day day) {
            // Uses the current year, so day 29 for February passes only in a leap year. The day is
            // set to 1 first so the calendar cannot roll into the next month.
            Calendar cal = Calendar.getInstance();
            cal.set(Calendar.MONTH, this.getCalendarValue());
            cal.set(Calendar.DAY_OF_MONTH, 1);
            return day.value <= cal.getActualMaximum(Calendar.DAY_OF_MONTH);
        }
        
        public int getCalendarValue() {
            return _month;
        }
        
        @NonNull
        @Override
        public String toString() {
            // One-based, so January prints "1".
            return String.valueOf(this._month + 1);
        }
    }
    
    public enum Weekday
    {
        /**
         * The day numbers count from Monday at 0, matching the ordinal. Each constant also carries
         * a string resource for its short name.
         */
        Monday(0, StringIds.monday), Tuesday(1, StringIds.tuesday), Wednesday(2, StringIds.wednesday), Thursday(3, StringIds.thursday), Friday(4, StringIds.friday), Saturday(5, StringIds.saturday), Sunday(6, StringIds.sunday);
        
        @Getter
        private final int _dayOfWeek;
        
        @StringRes
        private final int _shortWeekdayName;
        
        Weekday(int dayOfWeek, @StringRes int shortWeekdayName) {
            this._dayOfWeek = dayOfWeek;
            this._shortWeekdayName = shortWeekdayName;
        }
        
        public int getStringRes() {
            return _shortWeekdayName;
        }
        
        public static int getIndexOfDay(String day) {
            // The index equals the ordinal. Names match case-insensitively, and the result is -1
            // when none match.
            for (int i = 0; i < Weekday.class.getEnumConstants().length; i++) {
                if(Weekday.class.getEnumConstants()[i].name().compareToIgnoreCase(day) == 0) {
                    return i;
                }
            }
            return -1;
        }
        
        @Nullable
        public static Weekday valueOfIgnoreCase(String weekday)
        {
            for(Weekday day : Weekday.class.getEnumConstants())
            {
                if (day.name().compareToIgnoreCase(weekday) == 0)
                    return day;
            }
            return null;
        }
        
        public static ArrayList<Weekday> toDaysList(int[] intSequence)
        {
            ArrayList<Weekday> daysList = new ArrayList<>();
            
            // Position i selects the weekday with ordinal i, and only the value 1 selects it. More
            // than seven entries would index past values().
            for (int i = 0; i < intSequence.length; i++)
            {
                if (intSequence[i] == 1)
                    daysList.add(values()[i]);
            }
            return daysList;
        }
        
        public static int toInt(int[] intSequence)
        {
            // Packs Monday into bit 6 down to Sunday at bit 0, so Monday and Friday
            // ([1,0,0,0,1,0,0]) give 64 + 4 = 68. The array needs at least seven entries.
            int packedDays = 0;
            int shift = 6;
            for (int i = 0; i < 7; i++)
            {
                if (intSequence[i] == 1)
                {
                    packedDays |= (1 << shift);
                }
                shift--;
            }
            return packedDays;
        }
        
        public static int[] toIntArray(int sequence)
        {
            // The inverse of toInt: 68 unpacks to [1,0,0,0,1,0,0], and bits above 6 are ignored.
            int[] arr = new int[7];
            int shift = 6;
            for (int i = 0; i < 7; i++)
            {
                int bit = (sequence & (1 << shift)) >> shift;
                arr[i] = bit;
                shift--;
            }
            return arr;
        }
        
        public static String formatRepeatingDays(Context context, int sequence)
        {
            StringBuilder builder = null;
            // Joins the two-letter name prefixes with " - ", so 68 gives "Mo - Fr". With no bits
            // set, the result is an empty string.
            for (Weekday day : toDaysList(sequence))
            {
                if (builder == null)
                    builder = new StringBuilder(day.name().substring(0, 2));
                else
                {
                    builder.append(" - ");
                    builder.append(day.name().substring(0, 2));
                }
            }
            if (builder == null)
                builder = new StringBuilder();
            
            // When all seven days are set, the every_day text replaces the list.
            if (Weekday.class.getEnumConstants().length <= toDaysList(sequence).size())
                return context.getString(StringIds.every_day);
            
            return builder.toString();
        }
        
        public static ArrayList<Weekday> toDaysList(int sequence)
        {
            ArrayList<Weekday> daysList = new ArrayList<>();
            // Same bit order as toInt, with bit 6 mapped to Monday.
            int shift = 6;
            for (int i = 0; i < 7; i++)
            {
                int bit = (sequence & (1 << shift)) >> shift;
                if (bit == 1)
                    daysList.add(values()[i]);
                shift--;
            }
            return daysList;
        }
    }
    
    public static final class Day
    {
        public int value;
        
        public Day(int newValue) {
            // Clamped to 1..31 regardless of month. The no-argument constructor leaves the value
            // at 0.
            value = Math.max(Math.min(31, newValue), 1);
        }
        
        public Day() {}
        
        @NonNull
        @Override
        public final String toString() {
            return String.valueOf(this.value);
        }
    }
    
    public static final class Year
    {
        public final int value;
        
        public Year(int newValue) {
            this.value = newValue;
        }
        
        public Year(String year) {
            // Non-digit characters are dropped before parsing. A string with no digits throws
            // NumberFormatException.
            this.value = Integer.parseInt(year.replaceAll("\\D+", ""));
        }
        
        @NonNull
        @Override
        public final String toString() {
            return String.valueOf(this.value);
        }
        public final int yearsAgo(){
            // Positive for past years, negative for future ones.
            return Calendar.getInstance().get(Calendar.YEAR)-value;
        }
    }
}
