package unnamed;

import com.google.gson.annotations.SerializedName;
import com.cybemex.gizmoguard.db.entity.device.DeviceSettingsEntity;

import lombok.Generated;

public class ActivityTrackingSettings {
    @SerializedName("activity_tracking")
    private Boolean activityTracking; // can be enabled/disabled
    @SerializedName("activity_tracking_report")
    private Boolean activityTrackingReport;
    @SerializedName("activity_tracking_report_time")
    private String activityTrackingReportTime;
    @SerializedName("activity_tracking_goal")
    private Integer activityTrackingGoal;
    @SerializedName("activity_tracking_rewards")
    private String activityTrackingRewards;

    public ActivityTrackingSettings() {
        this(null, null, null);
    }

    public ActivityTrackingSettings(Boolean activityTracking, String activityTrackingReportTime, Integer activityTrackingGoal) {
        this.activityTracking = activityTracking;
        this.activityTrackingReportTime = activityTrackingReportTime;
        this.activityTrackingGoal = activityTrackingGoal;
        this.activityTrackingRewards = null;
    }

    /**
     * Copies the activity tracking settings from a device settings entity.
     */
    public ActivityTrackingSettings(DeviceSettingsEntity entity) {
        this.activityTracking = entity.isActivityTrackingEnabled();
        this.activityTrackingReport = entity.isActivityTrackingReport();
        this.activityTrackingReportTime = entity.getActivityTrackingReportTime();
        this.activityTrackingGoal = entity.getActivityTrackingGoal();
        this.activityTrackingRewards = entity.getActivityTrackingRewards();
    }

    @Generated
    public final Boolean getActivityTrackingReport() {
        return this.activityTrackingReport;
    }

    public final String getActivityTrackingReportTime() {
        return this.activityTrackingReportTime;
    }

    public final Integer getActivityTrackingGoal() {
        return this.activityTrackingGoal;
    }

    public final Boolean getActivityTracking() {
        return this.activityTracking;
    }

    public final String getActivityTrackingRewards() {
        return this.activityTrackingRewards;
    }

    @Generated
    public final void setActivityTrackingReport(Boolean activityTrackingReport) {
        this.activityTrackingReport = activityTrackingReport;
    }

    @Generated
    public final void setActivityTracking(Boolean activityTracking) {
        this.activityTracking = activityTracking;
    }

    @Generated
    public final void setActivityTrackingGoal(Integer activityTrackingGoal) {
        this.activityTrackingGoal = activityTrackingGoal;
    }

    @Generated
    public final void setActivityTrackingReportTime(String activityTrackingReportTime) {
        this.activityTrackingReportTime = activityTrackingReportTime;
    }

    @Generated
    public final void setActivityTrackingRewards(String activityTrackingRewards) {
        this.activityTrackingRewards = activityTrackingRewards;
    }
}
