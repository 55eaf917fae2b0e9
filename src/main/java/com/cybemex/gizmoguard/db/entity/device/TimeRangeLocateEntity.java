/*
 * Holds a timed location-tracking schedule keyed by its server id. It is stored in the Room table
 * time_range_locate, read from JSON through Gson names, passed between Android components as a
 * Parcel, and ordered by start time as a Comparator. Start and end are "HH:mm" strings that
 * private helpers parse for iOverlapping and compare. The repeating days are a bit set decoded by
 * Weekday.toDaysList.
 */
package com.cybemex.gizmoguard.db.entity.device;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.Index;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;
import com.norveno.shared.helpers.Date_Time.DateTime.Weekday;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

import unnamed.AlertFormatter;

@Entity(
    tableName = "time_range_locate",
    indices = {
        @Index(value = {"deviceId"}),
        @Index(value = {"trackingId"})
    })
public class TimeRangeLocateEntity implements Parcelable, Comparator<TimeRangeLocateEntity> {

  @Getter
  @Setter
  @PrimaryKey
  @SerializedName("id")
  protected Long trackingId;

  @Getter
  @Setter
  @NonNull
  protected String deviceId;

  // startTime and endTime have no setter. They come from the constructors, Gson or a Parcel, and
  // must hold "H:mm" or "HH:mm" text for the parsing helpers.
  @Getter
  @SerializedName("start_time")
  protected String startTime;

  @Getter
  @SerializedName("end_time")
  protected String endTime;

  @Getter
  @Setter
  @SerializedName("step")
  protected int step;

  @Getter
  @Setter
  @SerializedName("active")
  protected boolean isEnabled;

  @Getter
  @Setter
  @SerializedName("day_of_weeks")
  protected int repeatingDays;

  public TimeRangeLocateEntity(Long trackingId, @NonNull String deviceId, String startTime, String endTime, int step, boolean isEnabled, int repeatingDays) {
    this.trackingId = trackingId;
    this.deviceId = deviceId;
    this.startTime = startTime;
    this.endTime = endTime;
    this.step = step;
    this.isEnabled = isEnabled;
    this.repeatingDays = repeatingDays;
  }

  @Ignore
  public TimeRangeLocateEntity() {}

  // Drops the colon and reads the digits as a number, so "08:30" becomes 830 and "12:15" becomes
  // 1215. With two-digit minutes this number rises with the clock time, which compare relies on.
  private int getStartingTime() {
    return Integer.parseInt(startTime.replace(":", ""));
  }

  public List<Weekday> getDaysOfWeeks() {
    return Weekday.toDaysList(repeatingDays);
  }

  /**
   * Returns the repeating days as a binary string padded to 7 digits.
   */
  public String getRepeatingDaysAsString() {
    // For example, repeatingDays 5 gives "101", which is padded to "0000101". A value above 127
    // yields more than 7 digits and is left as it is.
    StringBuilder builder = new StringBuilder(Integer.toBinaryString(repeatingDays));
    while (builder.length() < 7) {
      builder.insert(0, "0");
    }
    return builder.toString();
  }

  // The four parsers split on the colon on each call. A time without a colon throws
  // ArrayIndexOutOfBoundsException for the minute, and non-digit text throws
  // NumberFormatException.
  private int getToHour() {
    return Integer.parseInt(endTime.split(":")[0]);
  }

  private int getToMinute() {
    return Integer.parseInt(endTime.split(":")[1]);
  }

  private int getFromHour() {
    return Integer.parseInt(startTime.split(":")[0]);
  }

  private int getFromMinute() {
    return Integer.parseInt(startTime.split(":")[1]);
  }

  /**
   * Check if there is a overlapping Quiet Time Location Check among the list.
   *
   * @param qts is a list of QTLC's to check for overlap
   * @return true if there is a overlapping, else false
   */
  public boolean iOverlapping(List<TimeRangeLocateEntity> qts) {
    boolean match = false;
    Calendar cal = Calendar.getInstance();

    for (int i = 0; !match && i < qts.size(); ++i) {
      TimeRangeLocateEntity qt = qts.get(i);
      // An entry with the same trackingId is skipped so an edited schedule does not match its
      // stored copy. A null trackingId is compared against every entry.
      boolean skip = this.getTrackingId() != null && this.getTrackingId().equals(qt.getTrackingId());
      for (int j = 0; !skip && !match && j < this.getDaysOfWeeks().size(); ++j) {
        Weekday cwd = this.getDaysOfWeeks().get(j);
        if (qt.getDaysOfWeeks().contains(cwd)) {
          // check if time is in between
          cal.set(Calendar.HOUR_OF_DAY, this.getFromHour());
          cal.set(Calendar.MINUTE, this.getFromMinute());
          Date fromtime = cal.getTime();

          cal.set(Calendar.HOUR_OF_DAY, this.getToHour());
          cal.set(Calendar.MINUTE, this.getToMinute());
          Date totime = cal.getTime();

          cal.set(Calendar.HOUR_OF_DAY, qt.getFromHour());
          cal.set(Calendar.MINUTE, qt.getFromMinute());
          Date fromtime2 = cal.getTime();

          cal.set(Calendar.HOUR_OF_DAY, qt.getToHour());
          cal.set(Calendar.MINUTE, qt.getToMinute());
          Date totime2 = cal.getTime();
          SimpleDateFormat format = AlertFormatter.dateFormat;

          // The overlap test is strict. For 09:00-10:00 against 09:30-11:00, 09:00 is before 11:00
          // and 09:30 is before 10:00, so the result is true. For 08:00-09:00 against 09:00-10:00
          // the result is false, because the ranges only touch.
          match = fromtime.before(totime2) && fromtime2.before(totime);
        }
      }
    }
    return match;
  }

  @NonNull
  @Override
  public String toString() {
    return "TimeRangeLocateEntity{" +
            "trackingId=" + trackingId +
            ", deviceId='" + deviceId + '\'' +
            ", startTime='" + startTime + '\'' +
            ", endTime='" + endTime + '\'' +
            ", step=" + step +
            ", isEnabled=" + isEnabled +
            ", repeatingDays=" + repeatingDays +
            '}';
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(@NonNull Parcel dest, int flags) {
    // writeLong takes a primitive, so a 0 or 1 flag byte comes first. The Parcel constructor reads
    // that byte to learn whether a long follows.
    if (this.trackingId == null) {
      dest.writeByte((byte) 0);
    } else {
      dest.writeByte((byte) 1);
      dest.writeLong(this.trackingId);
    }
    dest.writeString(this.deviceId);
    dest.writeString(this.startTime);
    dest.writeString(this.endTime);
    dest.writeInt(this.step);
    dest.writeByte((byte) (this.isEnabled ? 1 : 0));
    dest.writeInt(this.repeatingDays);
  }

  // Must read fields in exactly the order writeToParcel writes them, or every later field is
  // misread.
  public TimeRangeLocateEntity(Parcel in) {
    if (in.readByte() == 0) {
      this.trackingId = null;
    } else {
      this.trackingId = in.readLong();
    }
    this.deviceId = in.readString();
    this.startTime = in.readString();
    this.endTime = in.readString();
    this.step = in.readInt();
    this.isEnabled = in.readByte() != 0;
    this.repeatingDays = in.readInt();
  }

  public static final Creator<TimeRangeLocateEntity> CREATOR = new Creator<TimeRangeLocateEntity>() {
    @Override
    public TimeRangeLocateEntity createFromParcel(Parcel source) {
      return new TimeRangeLocateEntity(source);
    }

    @Override
    public TimeRangeLocateEntity[] newArray(int size) {
      return new TimeRangeLocateEntity[size];
    }
  };

  @Override
  public int compare(TimeRangeLocateEntity qt1, TimeRangeLocateEntity qt2) {
    return Integer.compare(qt1.getStartingTime(), qt2.getStartingTime());
  }


}
