/*
 * Holds a calendar date as three ints: the year, a month from 0 (January) to 11, and a day of the
 * month. Gson serializes these by field name, and Android parcels them as three ints. Constructing
 * from an epoch or from explicit fields normalizes the values through java.util.Calendar. The
 * static checks and the accessors convert the values into the DateTime wrapper types. Values such
 * as months ago or years ago are measured against the device's current date.
 */
package com.norveno.shared.helpers.Date_Time;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import unnamed.Logger2;

/**
 * Data Model for displaying and controlling Calendar
 */
public class CalendarDate implements Serializable, Parcelable
{
	/**
	 * Reads year, month and day in the order writeToParcel writes them. It rebuilds through the
	 * three-int constructor, so parcelled values are clamped again on the way in.
	 */
	public static final Parcelable.Creator<CalendarDate> CREATOR = new Parcelable.Creator() {
		@Override
		public final Object createFromParcel(Parcel parcel) {
			return new CalendarDate(parcel.readInt(), parcel.readInt(), parcel.readInt());
		}
		
		@Override
		public final Object[] newArray(int newSize) {
			return new CalendarDate[newSize];
		}
	};
	
	/**
	 * A null on either side gives false, so two null dates do not count as the same date.
	 */
	public static boolean isSameDate(CalendarDate calendarDate1, CalendarDate calendarDate2)
	{
		return calendarDate1 != null
				   && calendarDate2 != null
				   && calendarDate1.year == calendarDate2.year
				   && calendarDate1.month == calendarDate2.month
				   && calendarDate1.day == calendarDate2.day;
	}
	
	/** Same as {@link #isSameDate}. */
	public static boolean areEqual(CalendarDate calendarDate1, CalendarDate calendarDate2)
	{
		return isSameDate(calendarDate1, calendarDate2);
	}

	/** Same as {@link #isValidDate}. */
	public static boolean isValid(@Nullable CalendarDate calendarDate)
	{
		return isValidDate(calendarDate);
	}

	/** Whether there is a date at all (a profile may have none). */
	public static boolean isSet(@Nullable CalendarDate calendarDate)
	{
		return calendarDate != null;
	}

	/**
	 * Range checks run first. A non-lenient Calendar then rejects day and month pairs that the
	 * ranges allow, such as month 1 with day 30 or month 3 (April) with day 31. Null gives false.
	 */
	public static boolean isValidDate(@Nullable CalendarDate calendarDate)
	{
		if(calendarDate == null)
			return false;
		else if(calendarDate.day < 1 || calendarDate.day > 31)
			return false;
		else if(calendarDate.month < 0 || calendarDate.month >= 12)
			return false;
		else if(calendarDate.year < 1918 || calendarDate.year > 2118)
			return false;
		
		try
		{
			Calendar cal = Calendar.getInstance();
			cal.setLenient(false);
			// The stored month equals both the enum ordinal and the Calendar.MONTH value, so it
			// passes through unchanged.
			cal.set(Calendar.MONTH, DateTime.Month.parseFromOrdinalValue(calendarDate.month).getCalendarValue());
			cal.set(Calendar.DATE, calendarDate.getDay().value);
			cal.set(Calendar.YEAR, calendarDate.getYear().value);
			// a non-lenient calendar throws here on invalid fields
			cal.getTime();
			return true;
		}
		catch (Exception e)
		{
			return false;
		}
	}
	
	
	
	/**
	 * The year is a plain number; the three-int constructor only floors it at 0.
	 */
	@SerializedName("year")
	private int year;
	
	/**
	 * Zero-based month as used by Calendar.MONTH; the three-int constructor keeps it within 0 to
	 * 11.
	 */
	@SerializedName("month")
	private int month;
	
	@SerializedName("day")
	private final int day;
	
	public final DateTime.Day getDay() {
		return new DateTime.Day(this.day);
	}
	
	public final DateTime.Month getMonth() {
		return DateTime.Month.parseFromOrdinalValue(month);
	}
	
	public final DateTime.Year getYear() {
		return new DateTime.Year(String.valueOf(this.year));
	}
	
	/** @return y.m.d */
	@NonNull
	public final String toCompactString(){
		// The fields are set on the current instant, so the time of day carries over. The
		// formatter prints month + 1 and the day padded to two digits, so month 8 and day 5 become
		// "0905" after the four-digit year.
		Calendar calendar = Calendar.getInstance(Locale.US);
		calendar.set(Calendar.YEAR, year);
		calendar.set(Calendar.MONTH, month);
		calendar.set(Calendar.DAY_OF_MONTH, day);
		SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
		return formatter.format(calendar.getTime());
	}
	
	/**
	 * The result is this date at the current clock time in the default zone, in milliseconds.
	 */
	public final Long getTimeInMillis() {
		Calendar calendar = Calendar.getInstance();
		calendar.set(Calendar.YEAR, year);
		calendar.set(Calendar.MONTH, month);
		calendar.set(Calendar.DAY_OF_MONTH, day);
		return calendar.getTimeInMillis();
	}
	
	/**
	 * Compares only year and month and ignores the day. With now in month 2 and the date in month
	 * 10 of the previous year, the result is 1 * 12 + (2 - 10) = 4. A future date gives a negative
	 * count.
	 */
	public final int getMonthsAgo() {
		Calendar cal = Calendar.getInstance();
		int nowYear = cal.get(Calendar.YEAR);
		int nowMonth = cal.get(Calendar.MONTH);
		
		int year = Math.max(1918, Math.min(2118, this.year));// bounds
		int month = Math.max(0, Math.min(11, this.month));// bounds
		
		int yearsAgo = (nowYear - year);
		int monthsAgo = nowMonth - month;
		
		return monthsAgo + (yearsAgo * 12);
	}
	
	
	public final int getYearsAgo()
	{
		// A year of 0 is the floor the three-int constructor gives negative input, and it yields
		// an age of 0.
		if(this.year == 0)
			return 0;
		
		LocalDateTime then = LocalDateTime.of(year, this.month + 1/*LocalDateTime months start at 1*/, day, 0, 0, 0);
		LocalDateTime now = LocalDateTime.now();
		// Counts whole years only, so if this year's anniversary has not arrived yet, the result
		// is one less than the plain year difference.
		return (int) ChronoUnit.YEARS.between(then, now);
	}
	
	@Override
	public final int describeContents() {
		return 0;
	}
	
	@NonNull
	@Override
	public final String toString() {
		Locale.getDefault();
		// Builds the English month name, then the day and the year: month 8, day 5 and year y give
		// "September 5, y".
		return DateTime.Month.parseFromOrdinalValue(month)
				                            .name() +
						       " "
						       + this.day +
						       ", "
						       + this.year;
	}

	
	@Override
	public final void writeToParcel(@NonNull Parcel parcel, int flags) {
		// Write order must match the read order in CREATOR.
		parcel.writeInt(this.year);
		parcel.writeInt(this.month);
		parcel.writeInt(this.day);
	}
	
	
	/**
	 * set up calendar with the current date
	 */
	public CalendarDate(){
		// The current time in milliseconds.
		this(new Date().getTime());
	}
	
	/**
	 * The epoch is in milliseconds, and the fields are read in the default time zone.
	 */
	public CalendarDate(long epoch) {
		Calendar cal = Calendar.getInstance();
		cal.setTimeInMillis(epoch);
		year = cal.get(Calendar.YEAR);
		month = cal.get(Calendar.MONTH);
		day = cal.get(Calendar.DATE);
	}
	
	public CalendarDate(int todo) {
		try
		{
			year = Integer.parseInt("1968".replaceAll("\\D+", ""));
		} catch (Exception e)
		{
			Logger2.logException(e, "year can't be updateFrom");
		}
		try
		{
			month = DateTime.Month.parseFrom("september").getCalendarValue();
		} catch (Exception e)
		{
			Logger2.logException(e, "month can't be updateFrom");
		}
		day = DateTime.Month.getNow().getCalendarValue();
	}
	
	/**
	 * Clamps the year to at least 0 and the month to 0..11. It then caps the day at the real
	 * length of that month in that year, so a 28-day February with day 30 gives day 28 and a log
	 * line.
	 */
	public CalendarDate(int year, int month, int day){
		Calendar cal = Calendar.getInstance();
		cal.set(Calendar.HOUR_OF_DAY, 0);
		cal.set(Calendar.MINUTE, 0);
		cal.set(Calendar.SECOND, 0);
		cal.set(Calendar.MILLISECOND, 0);
		// The day is set to 1 before the year and month. Otherwise a current day such as 31 could
		// roll the calendar into the next month before getActualMaximum reads the month length.
		cal.set(Calendar.DAY_OF_MONTH, 1);
		
		this.year = Math.max(year, 0);
		cal.set(Calendar.YEAR, this.year);
		this.month = Math.max(Math.min(month, 11), 0);// assume 0 = Jan, 11 = December
		cal.set(Calendar.MONTH, this.month);
		this.day = Math.max(Math.min(day, cal.getActualMaximum(Calendar.DAY_OF_MONTH)), 1);
		cal.set(Calendar.DATE, this.day);
		
		// Compares the raw arguments with the normalized calendar. Any clamping makes them differ,
		// and the difference is logged.
		if ( !(year == cal.get(Calendar.YEAR)
		       && month == cal.get(Calendar.MONTH)
		       && day == cal.get(Calendar.DATE)) )
		{
			Logger2.logFormatted("The input date %d/%d/%d is not a valid date, it has been rectified as %s", year, month, day, cal);
		}
	}
}
