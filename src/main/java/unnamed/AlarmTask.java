/*
 * Carries one alarm task between JSON and the local device-task record. Gson maps each field
 * through its snake_case key, and the second constructor copies a DeviceTaskEntity field by field.
 * Lombok generates getters for most fields, and setters only for the index, message and scheduling
 * fields.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import lombok.Getter;
import lombok.Setter;

public class AlarmTask {

    @Getter
    @Setter
    @SerializedName("device_index")
    private Integer deviceIndex;

    @Getter
    @Setter
    @SerializedName("message")
    private String message;

    @Getter
    @Setter
    @SerializedName("days_of_week_repeated")
    private String daysOfWeekRepeated;

    @Getter
    @Setter
    @SerializedName("day_of_month_repeated")
    private String dayOfMonthRepeated;

    @Getter
    @Setter
    @SerializedName("date_once")
    private String dateOnce;

    @Getter
    @Setter
    @SerializedName("start_time")
    private String startTime;

    @Getter
    @SerializedName("duration")
    private String duration;

    @Getter
    @SerializedName("reward_text")
    private String rewardText;

    @Getter
    @SerializedName("play_alarm_until_dismissed")
    private boolean playAlarmUntilDismissed;

    @Getter
    @SerializedName("todo_id")
    private Long todoId;

    @Getter
    @SerializedName("last_completed_at")
    private String lastCompletedAt;

    /**
     * Package-private with no Lombok accessor, so only code in this package reads or sets it
     * directly.
     */
    @SerializedName("active")
    boolean active;

    @SerializedName("id")
    Long entityId;

    public AlarmTask() {}

    public final boolean isScheduled() {
        // True only when both a one-time date and a completion time are present, so a task with no
        // one-time date is never reported as scheduled.
        return dateOnce != null && lastCompletedAt != null;
    }

    public AlarmTask(final DeviceTaskEntity entity) {
        active = entity.isActivated;
        message = entity.taskName;
        duration = entity.goal;
        rewardText = entity.reward;
        playAlarmUntilDismissed = entity.playAlarm;
        dateOnce = entity.oneTimeDate;
        startTime = entity.startTime;
        daysOfWeekRepeated = entity.weeklyDays;
        dayOfMonthRepeated = entity.montlyDay;
        deviceIndex = entity.deviceIndex;
        entityId = entity.id;
        todoId = entity.serverId;
        lastCompletedAt = entity.lastCompletedAt;
    }
}
