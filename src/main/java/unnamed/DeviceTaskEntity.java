package unnamed;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

/**
 * Room row for table "devices_tasks": one to-do task set on a device. id is generated on insert;
 * serverId and deviceIndex stay null until the server or the device numbers the task.
 */
@Entity(tableName = "devices_tasks",
        indices = {@Index("deviceId"), @Index("deviceIndex"), @Index("serverId")})
public class DeviceTaskEntity {

    @PrimaryKey(autoGenerate = true)
    public long id;

    public Long serverId;

    @NonNull
    public String deviceId;

    public StringHolder occurrence;
    public String reward;
    public boolean isActivated;
    public String taskName;
    public String frequency;
    public String goal;
    public String oneTimeDate;
    public String startTime;
    public String weeklyDays;
    public String montlyDay;
    public boolean playAlarm;
    public Integer deviceIndex;
    public boolean completed;
    public String lastCompletedAt;

    public DeviceTaskEntity(@NonNull String deviceId) {
        this.deviceId = deviceId;
    }

    /** A task as the server lists it in the device's global settings. */
    public DeviceTaskEntity(@NonNull String deviceId, AlarmTask task) {
        this.deviceId = deviceId;
        serverId = task.getTodoId();
        deviceIndex = task.getDeviceIndex();
        taskName = task.getMessage();
        goal = task.getDuration();
        reward = task.getRewardText();
        isActivated = task.active;
        oneTimeDate = task.getDateOnce();
        startTime = task.getStartTime();
        weeklyDays = task.getDaysOfWeekRepeated();
        montlyDay = task.getDayOfMonthRepeated();
        playAlarm = task.isPlayAlarmUntilDismissed();
        lastCompletedAt = task.getLastCompletedAt();
    }
}
