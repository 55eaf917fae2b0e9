/*
 * Wraps a DateTime whose month and day may be absent, plus a rank, and moves both through a Parcel
 * as epoch seconds and an int. The year-and-month and full-date constructors set rank to -1. The
 * year-and-int constructor leaves month and day absent and clamps rank to at least 0.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.norveno.shared.helpers.Date_Time.DateTime;

public final class DateValue extends BaseMediaItem {
    public static final Parcelable.Creator<DateValue> CREATOR = new Parcelable.Creator () {
        @Override
        public final DateValue createFromParcel(Parcel parcel) {
            return new DateValue(parcel);
        }

        @Override
        public final DateValue[] newArray(int i) {
            return new DateValue[i];
        }
    };
    public final DateTime dateTime;
    public final int rank;

    public DateValue(DateTime.Year year, DateTime.Month month) {
        this.dateTime = new DateTime(year, month, null);
        this.rank = -1;
    }

    public DateValue(DateTime.Year year, DateTime.Month month, DateTime.Day day) {
        this.dateTime = new DateTime(year, month, day);
        this.rank = -1;
    }

    /**
     * Reads in the same order that writeToParcel writes: the epoch long first, then rank. Changing
     * one order without the other misreads the parcel.
     */
    public DateValue(Parcel parcel) {
        this.dateTime = new DateTime(parcel.readLong());
        this.rank = parcel.readInt();
    }

    public DateValue(DateTime.Year year, int i) {
        this.dateTime = new DateTime(year, null, null);
        // A negative i such as -5 becomes 0, so a rank of -1 comes only from the other
        // constructors.
        this.rank = Math.max(0, i);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    @NonNull
    public final String toString() {
        DateTime value = this.dateTime;
        Object objectValueAsString = value.get_year();
        // A missing month or day prints as "--". For example, a value with a year and a month but
        // no day formats as year/month/--.
        Object objectMonth = value.get_month() == null ? "--" : value.get_month();
        Object objectDay = value.get_day() != null ? value.get_day() : "--";
        StringBuilder sb = new StringBuilder("%s/%s/%s");

        return String.format(sb.toString(), objectValueAsString, objectMonth, objectDay);
    }

    @Override
    public final void writeToParcel(@NonNull Parcel parcel, int i) {
        parcel.writeLong(this.dateTime.getSecondsEpochTime());
        parcel.writeInt(this.rank);
    }

}
