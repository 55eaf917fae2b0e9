/*
 * Stores per-device sync progress as a Room row in table devices_data, keyed by the device id: the
 * last synced ids and timestamps, unread message and notification counters, and flags for media
 * backup prompts and the quiet-mode toast. Room reads each column through the Lombok getters and
 * writes it through the explicit setters, so each persisted field needs both. Only
 * shouldReportState derives anything, comparing lastSyncedStateTimestamp against a seven-day
 * window.
 */
package com.cybemex.gizmoguard.db.entity.device;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import java.util.concurrent.TimeUnit;

import lombok.Getter;

@Entity(tableName = "devices_data")
public class DeviceDataEntity {

    /**
     * Primary key, so there is at most one row per device id; it is final and set only through the
     * constructors.
     */
    @NonNull
    @Getter
    @PrimaryKey
    private final String deviceId;

    /**
     * This field has hand-written accessors below instead of a Lombok getter, and its name matches
     * the Room constructor parameter so the column maps back.
     */
    private boolean isCheckingBattery;
    @Getter
    private long lastFotaCheckTimeStamp;
    @Getter
    private long lastSyncedActivityTrackingTimestamp;
    @Getter
    private long lastSyncedDataTimestamp;
    @Getter
    private long lastSyncedLocationId;
    @Getter
    private long lastSyncedMediaTimestamp;
    @Getter
    private long lastSyncedMessageId;
    @Getter
    private long lastSyncedNotificationId;
    @Getter
    private long lastSyncedStateTimestamp;
    @Getter
    private boolean mediaBackupLimitExceededMustShown;
    @Getter
    private boolean mediaBackupToggleEnabled;
    @Getter
    private boolean mediaBackupWarningMustShown;
    @Getter
    private int nbrMessageUnread;
    @Getter
    private int nbrNotifUnread;
    @Getter
    private boolean quietModeToastClosed;
    @Ignore
    public DeviceDataEntity(@NonNull String deviceId) {
        this(deviceId, false, 0);
    }

    /**
     * Room builds rows with this constructor, then fills the columns that are not parameters
     * through the setters.
     */
    public DeviceDataEntity(@NonNull String deviceId, boolean isCheckingBattery, int nbrMessageUnread) {
        this.deviceId = deviceId;
        this.isCheckingBattery = isCheckingBattery;
        this.nbrMessageUnread = nbrMessageUnread;
    }

    public boolean isCheckingBattery() {
        return isCheckingBattery;
    }

    public void setCheckingBattery(boolean checkingBattery) {
        isCheckingBattery = checkingBattery;
    }

    public void setLastFotaCheckTimeStamp(long lastFotaCheckTimeStamp) {
        this.lastFotaCheckTimeStamp = lastFotaCheckTimeStamp;
    }

    public void setLastSyncedActivityTrackingTimestamp(long lastSyncedActivityTrackingTimestamp) {
        this.lastSyncedActivityTrackingTimestamp = lastSyncedActivityTrackingTimestamp;
    }

    public void setLastSyncedDataTimestamp(long lastSyncedDataTimestamp) {
        this.lastSyncedDataTimestamp = lastSyncedDataTimestamp;
    }

    public void setLastSyncedLocationId(long lastSyncedLocationId) {
        this.lastSyncedLocationId = lastSyncedLocationId;
    }

    public void setLastSyncedMediaTimestamp(long lastSyncedMediaTimestamp) {
        this.lastSyncedMediaTimestamp = lastSyncedMediaTimestamp;
    }

    public void setLastSyncedMessageId(long lastSyncedMessageId) {
        this.lastSyncedMessageId = lastSyncedMessageId;
    }

    public void setLastSyncedNotificationId(long lastSyncedNotificationId) {
        this.lastSyncedNotificationId = lastSyncedNotificationId;
    }

    public void setLastSyncedStateTimestamp(long lastSyncedStateTimestamp) {
        this.lastSyncedStateTimestamp = lastSyncedStateTimestamp;
    }

    public void setMediaBackupLimitExceededMustShown(boolean mediaBackupLimitExceededMustShown) {
        this.mediaBackupLimitExceededMustShown = mediaBackupLimitExceededMustShown;
    }

    public void setMediaBackupToggleEnabled(boolean mediaBackupToggleEnabled) {
        this.mediaBackupToggleEnabled = mediaBackupToggleEnabled;
    }

    public void setMediaBackupWarningMustShown(boolean mediaBackupWarningMustShown) {
        this.mediaBackupWarningMustShown = mediaBackupWarningMustShown;
    }

    public void setNbrMessageUnread(int nbrMessageUnread) {
        this.nbrMessageUnread = nbrMessageUnread;
    }

    public void setNbrNotifUnread(int nbrNotifUnread) {
        this.nbrNotifUnread = nbrNotifUnread;
    }

    public void setQuietModeToastClosed(boolean quietModeToastClosed) {
        this.quietModeToastClosed = quietModeToastClosed;
    }

    /**
     * True only when the last state sync is more than seven days old; for a new row the timestamp
     * is 0, so it is true. Example: now 1,000,000,000 ms minus 604,800,000 ms gives 395,200,000; a
     * stored 500,000,000 gives false, and a sync exactly seven days ago also gives false because
     * the test is strict.
     */
    public boolean shouldReportState() {
        return System.currentTimeMillis() - TimeUnit.DAYS.toMillis(7L) > lastSyncedStateTimestamp;
    }
}
