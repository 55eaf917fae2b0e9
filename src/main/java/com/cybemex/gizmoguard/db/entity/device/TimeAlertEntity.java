package com.cybemex.gizmoguard.db.entity.device;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.Index;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;
import com.norveno.shared.helpers.Date_Time.DateTime.Weekday;
import com.cybemex.gizmoguard.legacy.model.LocationCheckTime;

import java.text.DateFormat;
import java.text.ParseException;
import java.util.Calendar;
import java.util.Comparator;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

import unnamed.AlertFormatter;
import unnamed.StringUtils;

/**
 * Room table for timed alerts. Implementing Comparator lets an instance be passed to a sort; the
 * order is by start time.
 */
@Entity(
    tableName = "time_alerts",
    indices = {
        @Index(value = {"deviceId"}),
        @Index(value = {"deviceIndex"}),
        @Index(value = {"serverId"})
    })
public class TimeAlertEntity implements Comparator<TimeAlertEntity> {

  @PrimaryKey(autoGenerate = true)
  public int dbKey;

  // Room builds rows through this constructor; every other one is marked @Ignore.
  public TimeAlertEntity(@NonNull String deviceId, Long serverId, Integer deviceIndex, String startTime, boolean isEnabled, int repeatingDays) {
    this.deviceId = deviceId;
    this.serverId = serverId;
    this.deviceIndex = deviceIndex;
    this.isEnabled = isEnabled;
    this.startTime = startTime;
    this.repeatingDays = repeatingDays;
  }

  @Getter
  @Setter
  @NonNull
  protected String deviceId;

  // JSON may send the server id under "id" or "scheduled_id".
  @Getter
  @Setter
  @SerializedName(value = "id", alternate = "scheduled_id")
  protected Long serverId;

  @Getter
  @Setter
  @SerializedName("device_index")
  protected Integer deviceIndex;

  @Getter
  @Setter
  @SerializedName("time")
  protected String startTime;

  @Getter
  @Setter
  @SerializedName("active")
  protected boolean isEnabled;

  @Getter
  @Setter
  @SerializedName("day_of_weeks")
  protected int repeatingDays;

  // serverId becomes 0L, not null. In isOverlapping, two such entries have equal ids and skip each
  // other.
  @Ignore
  public TimeAlertEntity(@NonNull String deviceId, Integer deviceIndex, String startTime, boolean isEnabled, int repeatingDays) {
    this(deviceId, 0L, deviceIndex, startTime, isEnabled, repeatingDays);
  }

  /**
   *
   * @param deviceId - device ID this TA is assigned to
   * @param serverId - server ID is represented by scheduled_id
   * @param deviceIndex - index that the device can manage the scheduled alert
   * @param startTimeHour - hour of day (24-hr) that this alert should start
   * @param startTimeMinute - minute that this alert should start
   * @param isEnabled - flag to indicate that this alert can be triggered
   * @param repeatingDays - bit set of the days of the week this alert repeats on
   * @param dbKey - this is the database key of the entity when stored
   */
  @Ignore
  public TimeAlertEntity(@NonNull String deviceId,
                         Long serverId,
                         Integer deviceIndex,
                         Integer startTimeHour,
                         Integer startTimeMinute,
                         boolean isEnabled,
                         int repeatingDays, int dbKey) {
    this.deviceId = deviceId;
    this.serverId = serverId;
    this.deviceIndex = deviceIndex;
    this.isEnabled = isEnabled;
    setStartTime(startTimeHour, startTimeMinute);
    this.repeatingDays = repeatingDays;
    this.dbKey = dbKey;
  }

  @Ignore
  public TimeAlertEntity() {}

  // Turns "HH:mm" into an HHmm number: "07:30" gives 730 and "13:05" gives 1305. A null or
  // non-numeric startTime throws.
  private int getStartingTime() {
    return Integer.parseInt(startTime.replace(":", ""));
  }

  public List<Weekday> getDaysOfWeeks() {
    return Weekday.toDaysList(repeatingDays);
  }

  // Returns the raw day bit set, not text.
  public int getDescription() {
    return repeatingDays;
  }

  // Pads to two digits, so "7" and "5" give "07:05".
  private void setStartTime(String hours, String mins) {
    this.startTime = StringUtils.concat3(
        hours.length()==1 ? "0".concat(hours) : hours,
        ":",
        mins.length() == 1 ? "0".concat(mins) : mins);
  }

  private void setStartTime(Integer hours, Integer mins) {
    // A null part becomes 0, so two nulls give "00:00".
    if (mins == null) mins = 0;
    if (hours == null) hours = 0;
    setStartTime(String.valueOf(hours), String.valueOf(mins));
  }


  // Epoch millis are read in the default time zone. Only hour and minute are kept.
  @Ignore
  public TimeAlertEntity(@NonNull String deviceId, LocationCheckTime alert) {
    this.deviceId = deviceId;
    this.deviceIndex = alert.getIndex();
    this.isEnabled = alert.getIsActivated();

    Calendar cal = Calendar.getInstance();
    cal.setTimeInMillis(alert.getTime());
    setStartTime(cal.get(Calendar.HOUR_OF_DAY), cal.get(Calendar.MINUTE));

    this.repeatingDays = Weekday.toInt(alert.getDaysOfWeek());
  }

  // Reparses the stored time with localFormat and prints it with remoteFormat. If parsing fails,
  // the stored string is returned unchanged.
  public String getStartTimeAMPM(DateFormat localFormat, DateFormat remoteFormat) {
    try {
      return remoteFormat.format(localFormat.parse(getStartTime()));
    } catch (ParseException e) {
      return getStartTime();
    }
  }

  /**
   * Check if there is an overlapping Alert among the list.
   *
   * @param tas is a list of TA's to check for overlap
   * @return true if there is a overlapping, else false
   */
  public boolean isOverlapping(List<TimeAlertEntity> tas) {
    // An alert has no duration. Overlap means the same start string on a shared day, which depends
    // on both sides using the same zero-padded form.
    boolean match = false;

    for (int i = 0; !match && i < tas.size(); ++i) {
      TimeAlertEntity qt = tas.get(i);
      // Self-skip applies only when this entity has a serverId.
      boolean skip = this.getServerId() != null && this.getServerId().equals(qt.getServerId());
      for (int j = 0; !skip && !match && j < this.getDaysOfWeeks().size(); ++j) {
        Weekday cwd = this.getDaysOfWeeks().get(j);
        if (qt.getDaysOfWeeks().contains(cwd)) {
          // same start time on a shared day counts as overlap
          match = getStartTime().equals(qt.getStartTime());
        }
      }
    }
    return match;
  }

  @Override
  public int compare(TimeAlertEntity qt1, TimeAlertEntity qt2) {
    return Integer.compare(qt1.getStartingTime(), qt2.getStartingTime());
  }

}
