package unnamed;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;
import java.util.regex.Pattern;

/**
 * An object representing an ISO 8601-format timestamp. This class is an immutable value object
 * with {@code hashCode()} and {@code equals()} implementations.
 */
public final class Iso8601Timestamp implements Serializable {
  public static final TimeZone gmtZone = TimeZone.getTimeZone("GMT");
  // Regex for a date or timestamp with an optional zone (Z or +/-HH:MM).
  public static final Pattern isoPattern = Pattern.compile(
      "(\\d{4})-(\\d{2})-(\\d{2})" +                           // YYYY-MM-DD
      "([Tt](\\d{2}):(\\d{2}):(\\d{2})(\\.\\d{1,9})?)?" +      // HH:MM:SS.millis
      "([Zz]|([+-])(\\d{2}):(\\d{2}))?");                      // Time zone (Z or +/-HH:MM)

  /** The date and time representation, as described in milliseconds after the epoch. */
  public final long millis;

  /** True if this is a date-only timestamp. */
  public final boolean dateOnly;

  /**
   * The offset from GMT, in minutes. Always zero for dates.
   */
  public final int offsetMinutes;

  /**
   * Constructor providing explicit values for all fields.
   *
   * <p>If {@code dateOnly} is {@code true}, {@code offsetMinutes} is ignored. Otherwise a
   * {@code null} offset means the default time zone's offset at {@code millis}.
   */
  public Iso8601Timestamp(boolean dateOnly, long millis, Integer offsetMinutes) {
    this.dateOnly = dateOnly;
    this.millis = millis;
    // A null offset comes from the default zone at millis: an offset of 3600000 ms gives 60. Dates
    // always store 0.
    this.offsetMinutes =
        dateOnly
            ? 0
            : offsetMinutes == null
                ? TimeZone.getDefault().getOffset(millis) / (60 * 1000)
                : offsetMinutes.intValue();
  }

  /** Produce an ISO 8601 String representation of the object */
  @Override public final String toString() {
    StringBuilder buf = new StringBuilder();
    Calendar cal = new GregorianCalendar(gmtZone);
    // Shifting by the offset and reading fields in GMT gives local wall time: millis 0 with offset
    // 120 gives 02:00.
    cal.setTimeInMillis(millis + offsetMinutes * (60 * 1000L));

    appendPadded(buf, cal.get(Calendar.YEAR), 4);
    buf.append('-');
    // Calendar.MONTH counts from 0, so one is added.
    appendPadded(buf, cal.get(Calendar.MONTH)+1, 2);
    buf.append('-');
    appendPadded(buf, cal.get(Calendar.DAY_OF_MONTH), 2);

    // Return now if it's a date-only timestamp
    if (dateOnly) {
      return buf.toString();
    }

    buf.append('T');
    appendPadded(buf, cal.get(Calendar.HOUR_OF_DAY), 2);
    buf.append(':');
    appendPadded(buf, cal.get(Calendar.MINUTE), 2);
    buf.append(':');
    appendPadded(buf, cal.get(Calendar.SECOND), 2);

    // Include milliseconds if the field is set.
    if (cal.isSet(Calendar.MILLISECOND)) {
      buf.append('.');
      appendPadded(buf, cal.get(Calendar.MILLISECOND), 3);
    }

    // Append Zulu time code ('Z') if our offset is zero.
    if (this.offsetMinutes == 0) {
      buf.append('Z');
    } else {
      int offsetMinutes = this.offsetMinutes;

      if (offsetMinutes > 0) {
        buf.append('+');
      } else {
        buf.append('-');
        // Offsets are written as sign plus magnitude: -330 gives "-05:30".
        offsetMinutes = -offsetMinutes;
      }

      int hour = offsetMinutes / 60;
      int min = offsetMinutes % 60;

      appendPadded(buf, hour, 2);
      buf.append(':');
      appendPadded(buf, min, 2);
    }

    return buf.toString();
  }

  /** Append an integer to {@code buf}, with a leading {@code '-'} if negative, zero-padded
   * to {@code digits} digits. */
  public static void appendPadded(StringBuilder buf, int n, int digits) {
    // Leading sign for negative numbers
    if (n < 0) {
      buf.append('-');
      n = -n;
    }

    int t;
    // Each digit of n uses up one pad place: n 7 with digits 2 leaves one zero, giving "07".
    for (t = n; t > 0; t /= 10, digits--) {}

    for (int i = 0; i < digits; i++) {
      buf.append('0');
    }

    // Zero is written by the padding alone, since appending it would add an extra digit: 0 with
    // digits 2 gives "00".
    if (n != 0) {
      buf.append(n);
    }
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (!(obj instanceof Iso8601Timestamp)) {
      return false;
    }
    Iso8601Timestamp rhs = (Iso8601Timestamp)obj;
    // The offset is part of equality, so one instant stored with two offsets is two unequal
    // values.
    return ((this.dateOnly == rhs.dateOnly) &&
            (this.millis == rhs.millis) &&
            (this.offsetMinutes == rhs.offsetMinutes));
  }

  @Override
  public final int hashCode() {
    long t0, t1, t2;
    t0 = (this.dateOnly ? 1L : 0L);
    t1 = this.offsetMinutes;
    t2 = this.millis;
    // Hashes the same three fields as equals, which keeps the two consistent.
    return Arrays.hashCode(new long[]{ t2, t0, t1 });
  }
}
