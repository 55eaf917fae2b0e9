/*
 * A Robolectric test of CalendarDate: days past the end of a month are brought back to its last
 * day, and validity is checked.
 */
package com.norveno.shared.helpers.Date_Time;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The rules a birth date rests on: a day past the month's end is brought back, years are bounded. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CalendarDateTest {

    @Test
    public void dayPastTheMonthsEndIsBroughtBackAndYearsOutOfRangeAreInvalid() {
        // Months count from zero: month 1 with day 31 becomes 28 in 2023.
        CalendarDate february = new CalendarDate(2023, 1, 31);
        assertEquals(28, february.getDay().value);
        assertTrue(CalendarDate.isValid(february));
        assertTrue(CalendarDate.areEqual(february, new CalendarDate(2023, 1, 28)));

        // In 2024 the same date becomes day 29.
        assertEquals(29, new CalendarDate(2024, 1, 31).getDay().value);
        // A year of 1900 is out of range, and a null date is invalid.
        assertFalse(CalendarDate.isValid(new CalendarDate(1900, 5, 1)));
        assertFalse(CalendarDate.isValid(null));
    }
}
