package com.norveno.shared.helpers.Date_Time;

import java.util.Date;

/** A date as a date picker gives it (zero-based month), with the age it makes in whole years. */
public class PickerDate extends CalendarDate
{
	public PickerDate(int year, int month, int day)
	{
		super(year, month, day);
	}

	/** Completed years from this date to now; negative once the date is a full year ahead. */
	public final int getAge()
	{
		return getYearsAgo();
	}

	public final Date toDate()
	{
		return new Date(getTimeInMillis());
	}
}
