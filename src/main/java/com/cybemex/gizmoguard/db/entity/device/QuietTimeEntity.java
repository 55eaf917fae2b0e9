/*
 * Holds one quiet-time schedule of a device, as a Room row in quiet_times and as a Gson-mapped
 * server object. The schedule can exist in two shapes. One is the "HH:mm" strings and the decimal
 * day string, which the legacy constructor fills. The other is the numeric hour and minute fields
 * and the Weekday list, which the six-argument constructor fills. iOverlapping reads this entry's
 * list and numeric fields, and reads each other entry's strings, falling back to its numeric
 * fields.
 */
package com.cybemex.gizmoguard.db.entity.device;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.Index;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;
import com.norveno.shared.helpers.Date_Time.DateTime.Weekday;
import com.cybemex.gizmoguard.legacy.model.QuietTime;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import lombok.Getter;
import lombok.Setter;

import unnamed.AlertFormatter;
import unnamed.MessageUtils;
import unnamed.StringUtils;

@Entity(
    tableName = "quiet_times",
    indices = {
        @Index(value = {"deviceId"}),
        @Index(value = {"deviceIndex"}),
        @Index(value = {"serverId"})
    })
public class QuietTimeEntity {

  @PrimaryKey(autoGenerate = true)
  public int dbKey;

  @Getter
  @Setter
  private List<Weekday> daysOfWeeks;

  // The day set stored as the decimal text of an integer, as the legacy constructor writes it from
  // Weekday.toInt. toString turns an all-digit value back into day names.
  @Getter
  @Setter
  @SerializedName("day_of_weeks")
  private String daysOfWeekInBase10;

  @Getter
  @Setter
  @NonNull
  private String deviceId;

  @Getter
  @Setter
  @SerializedName("device_index")
  private Integer deviceIndex;

  @Getter
  @Setter
  @SerializedName("end_time")
  private String endingTime;

  // fromHour through toMinute are set only by the six-argument constructor and the setters. The
  // other constructors leave them at 0 and fill startingTime and endingTime instead.
  @Getter
  @Setter
  private int fromHour;
  @Getter
  @Setter
  private int fromMinute;
  @Getter
  @Setter
  private int toHour;
  @Getter
  @Setter
  private int toMinute;

  @Getter
  @Setter
  @SerializedName("active")
  private boolean enabled;

  @Getter
  @Setter
  @SerializedName("quiettime_id")
  private Long serverId;

  @Ignore
  public QuietTimeEntity(
      List<Weekday> daysOfWeeks,
      boolean enabled,
      int fromHour,
      int fromMinute,
      int toHour,
      int toMinute) {
    this.daysOfWeeks = daysOfWeeks;
    this.enabled = enabled;
    this.fromHour = fromHour;
    this.fromMinute = fromMinute;
    this.toHour = toHour;
    this.toMinute = toMinute;
  }

  @Getter
  @Setter
  @SerializedName("start_time")
  private String startingTime;

  public QuietTimeEntity(@NonNull String deviceId, Long serverId, Integer deviceIndex) {
    this.deviceId = deviceId;
    this.serverId = serverId;
    this.deviceIndex = deviceIndex;
  }

  @Ignore
  public QuietTimeEntity() {}

  @Ignore
  public QuietTimeEntity(@NonNull String deviceId, Integer deviceIndex) {
    this.deviceId = deviceId;
    this.deviceIndex = deviceIndex;
  }

  // Copies another entry's schedule under a new device id. dbKey and the numeric hour and minute
  // fields are not copied, so the copy keeps dbKey 0 and Room assigns it a new key on insert.
  public QuietTimeEntity(String deviceId, QuietTimeEntity entity) {
    this(deviceId, entity.getServerId(), entity.getDeviceIndex());
    this.startingTime = entity.getStartingTime();
    this.endingTime = entity.getEndingTime();
    this.enabled = entity.isEnabled();
    this.daysOfWeeks = entity.getDaysOfWeeks();
    this.daysOfWeekInBase10 = entity.getDaysOfWeekInBase10();
  }

  @Ignore
  public QuietTimeEntity(@NonNull String deviceId, QuietTime qt) {
    this.deviceId = deviceId;
    this.deviceIndex = qt.getIndex();
    this.enabled = qt.getIsActivated();
    this.daysOfWeekInBase10 = String.valueOf(Weekday.toInt(qt.getDaysOfWeek()));

    // The legacy times are epoch milliseconds, and Calendar.getInstance uses the default time
    // zone, so hour and minute are local clock time. A single digit gets a leading zero: 7:05
    // gives "7" and "5", then "07:05".
    Calendar cal = Calendar.getInstance();
    cal.setTimeInMillis(qt.getStartTime());
    String hours = String.valueOf(cal.get(Calendar.HOUR_OF_DAY));
    String min = String.valueOf(cal.get(Calendar.MINUTE));
    this.startingTime = StringUtils.concat3(
        hours.length()==1 ? "0".concat(hours) : hours,
        ":",
        min.length() == 1 ? "0".concat(min) : min);

    cal.setTimeInMillis(qt.getEndTime());
    hours = String.valueOf(cal.get(Calendar.HOUR_OF_DAY));
    min = String.valueOf(cal.get(Calendar.MINUTE));
    this.endingTime = StringUtils.concat3(
        hours.length()==1 ? "0".concat(hours) : hours,
        ":",
        min.length() == 1 ? "0".concat(min) : min);
  }

  /**
   * Check if there is a overlapping Quiet Time among the list.
   *
   * @param qtEntities is a list of QT's to check for overlap
   * @return true if there is a overlapping, else false
   */
  public boolean iOverlapping(List<QuietTimeEntity> qtEntities) {
    boolean match = false;
    Calendar cal = Calendar.getInstance();

    // Stops at the first entry that overlaps. An empty list returns false.
    for (int i = 0; !match && i < qtEntities.size(); ++i) {
      QuietTimeEntity qt = qtEntities.get(i);
      // Entries with the same serverId are skipped so an edited entry does not match itself. A
      // null serverId never matches, so a new entry is checked against every entry.
      boolean skip = this.getServerId() != null && this.getServerId().equals(qt.getServerId());
      // Both entries need a non-null day list, and only days present in both lead to a time
      // comparison.
      for (int j = 0; !skip && !match && j < this.getDaysOfWeeks().size(); ++j) {
        Weekday cwd = this.getDaysOfWeeks().get(j);
        if (qt.getDaysOfWeeks().contains(cwd)) {
          // check if time is in between
          cal.set(Calendar.HOUR_OF_DAY, this.getFromHour());
          cal.set(Calendar.MINUTE, this.getFromMinute());
          Date fqt = cal.getTime();

          cal.set(Calendar.HOUR_OF_DAY, this.getToHour());
          cal.set(Calendar.MINUTE, this.getToMinute());
          Date tqt = cal.getTime();

          // A stored time without a colon, including an empty string, splits into one part, and
          // the other entry's numeric fields are used instead. A null time throws.
          String[] parts = qt.getStartingTime().split(":");
          if (parts.length > 1) {
            cal.set(Calendar.HOUR_OF_DAY, Integer.parseInt(parts[0]));
            cal.set(Calendar.MINUTE, Integer.parseInt(parts[1]));
          } else {
            cal.set(Calendar.HOUR_OF_DAY, qt.getFromHour());
            cal.set(Calendar.MINUTE, qt.getFromMinute());
          }
          Date sqt = cal.getTime();

          parts = qt.getEndingTime().split(":");
          if (parts.length > 1) {
            cal.set(Calendar.HOUR_OF_DAY, Integer.parseInt(parts[0]));
            cal.set(Calendar.MINUTE, Integer.parseInt(parts[1]));
          } else {
            cal.set(Calendar.HOUR_OF_DAY, qt.getToHour());
            cal.set(Calendar.MINUTE, qt.getToMinute());
          }
          Date eqt = cal.getTime();
          SimpleDateFormat format = AlertFormatter.dateFormat;

          // The overlap test is strict. For 22:00-23:00 against 22:30-23:30, 22:00 is before 23:30
          // and 22:30 is before 23:00, so the result is true. For 21:00-22:00 against 22:00-23:00,
          // 22:00 is not before 22:00, so ranges that only touch do not overlap.
          match = fqt.before(eqt) && sqt.before(tqt);
        }
      }
    }
    return match;
  }

  @NonNull
  @Override
  public String toString() {
    String weekDays = getDaysOfWeekInBase10();
    // A null or non-digit day string is printed as it stands.
    weekDays = weekDays != null && TextUtils.isDigitsOnly(weekDays) ? MessageUtils.toWeekdays(weekDays).toString() : weekDays;
    Locale.getDefault();
    String state = isEnabled() ? "Enabled" : "Disabled";
    return "+ " + state + ", " + weekDays + " from " + getStartingTime() + " to " + getEndingTime();
  }


}
