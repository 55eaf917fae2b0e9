/*
 * Stateless static helpers. The argument checks throw NullPointerException or
 * IllegalArgumentException and otherwise hand the value back, so they can wrap an expression. The
 * time, density and keyboard helpers just pass through to MessageUtils.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.DatePicker;
import android.widget.TimePicker;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * The screens' small checks and conversions: argument checks, times as "HH:mm" (handed on to
 * {@link MessageUtils}, which holds them under its names), picker values, day masks read as
 * binary numbers, focus and keyboard.
 */
public final class Checks {

    private Checks() {
    }

    // Argument checks

    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }

    public static <T> T checkNotNull(T value, Object message) {
        // String.valueOf turns a null message into the text "null" instead of failing.
        if (value == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return value;
    }

    public static <T> T checkNotNullWithMessage(T value, Object message) {
        return checkNotNull(value, message);
    }

    public static String checkNotEmpty(String value) {
        // TextUtils.isEmpty is true for both null and "", so either throws.
        if (TextUtils.isEmpty(value)) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return value;
    }

    /**
     * The message comes before the condition here, the reverse of the overload below.
     */
    public static void checkArgument(Object message, boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException(String.valueOf(message));
        }
    }

    public static void checkArgument(boolean condition, String format, Object... args) {
        // The message is formatted only when the check fails, so a passing check does no
        // formatting.
        if (!condition) {
            throw new IllegalArgumentException(String.format(format, args));
        }
    }

    // Times as "HH:mm"

    public static boolean isPm(String time) {
        return MessageUtils.isPmTime(time);
    }

    public static String toPmHour(String time) {
        return MessageUtils.to12HourTime(time);
    }

    public static String toAmHour(String time) {
        return MessageUtils.to12HourFormat(time);
    }

    public static int toMinutes(String time) {
        return MessageUtils.toMinutes(time);
    }

    public static String formatTime(int hour, int minute) {
        return MessageUtils.formatTime(hour, minute);
    }

    public static Calendar toCalendar(String time) {
        return MessageUtils.parseCalendarTime(time);
    }

    public static String getTimeString(TimePicker picker) {
        return MessageUtils.getTimeFromPicker(picker);
    }

    // Dates of a picker

    /** The picked day as "yyyy-MM-dd". */
    public static String getDateString(DatePicker picker) {
        // Locale.US keeps the digits ASCII whatever the device language; this format and
        // getDateMillis both use the default time zone, so the day does not shift.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(getDateMillis(picker));
    }

    /** The picked day, at midnight, in milliseconds. */
    public static long getDateMillis(DatePicker picker) {
        Calendar calendar = Calendar.getInstance();
        // clear resets hour, minute, second and millisecond to zero; without it the current time
        // of day would stay in the result. DatePicker's month is 0-based like Calendar's, so it
        // passes straight through.
        calendar.clear();
        calendar.set(picker.getYear(), picker.getMonth(), picker.getDayOfMonth());
        return calendar.getTimeInMillis();
    }

    // Day masks: one binary digit per day

    public static Integer binaryToDecimal(String binary) {
        // "1010101" gives 64+16+4+1 = 85; other characters, null, or a value above
        // Integer.MAX_VALUE throw NumberFormatException.
        return Integer.parseInt(binary, 2);
    }

    public static int parseBinary(String digits, int radix) {
        return Integer.parseInt(digits, radix);
    }

    // Screen

    public static float dpToPx(float dp) {
        return MessageUtils.dpToPx(dp);
    }

    public static void hideKeyboard(Activity activity) {
        MessageUtils.hideKeyboard(activity);
    }

    public static void requestFocus(View view) {
        view.requestFocus();
    }

    /** Focuses the view and opens the keyboard on it. */
    public static void focus(View view) {
        view.requestFocus();
        // Focus must come first, since the input method shows only for the view that holds focus;
        // SHOW_IMPLICIT marks the request as not made directly by the user.
        InputMethodManager keyboard = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        keyboard.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }
}
