/*
 * Holds one devices_status row per device, keyed by deviceId, with firmware, battery, power,
 * timestamps, last-seen ids, tracking times, pairing date and backup storage. Rows are built from
 * a server status payload by the Data constructor and later merged with update, which keeps most
 * stored values whenever the payload field is null. Both paths also set a shared preference flag
 * once the pairing date is 30 or more days old. After construction, battery level changes only
 * through update and setBatteryLevel.
 */
package com.cybemex.gizmoguard.db.entity.device;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.cybemex.gizmoguard.api.GPALS.GPALS_ApiSingleResponseBody;

import lombok.Getter;
import lombok.Setter;

import unnamed.AlertFormatter;
import unnamed.Logger2;
import unnamed.PrefsProvider;

@Getter
@Entity(tableName = "devices_status")
public class DeviceStatusEntity {
    public static final int VC100_UPGRADED_FW = 12;

    @PrimaryKey
    @NonNull private final String deviceId;
    @Setter private String deviceFirmwareVersion;
    @Setter private Long firmwareLastUpdate;
    @Setter private Long firmwareLastFail;
    private float batteryLevel;
    @Setter private boolean isCharging;
    @Setter private long lastUpdateTimeStamp;
    @Setter private long lastSettingsUpdateTimeStamp;
    @Setter private boolean isPowered;
    @Setter private long lastLocateId;
    @Setter private long lastMessageId;
    @Setter private long lastNotificationId;
    @Setter private long trackingLastStart;
    @Setter private long trackingLastEnd;
    @Setter private String pairingIsoDate;
    @Setter private Long maxStorage;
    @Setter private Long usedStorage;
    @Setter private int fileCount;

    /**
     * Room can build rows through this constructor, filling the columns it does not take through
     * their setters.
     */
    public DeviceStatusEntity(@NonNull String deviceId, String deviceFirmwareVersion, Long firmwareLastUpdate,
            Long firmwareLastFail, float batteryLevel, boolean isCharging) {
        this.deviceId = deviceId;
        this.deviceFirmwareVersion = deviceFirmwareVersion;
        this.firmwareLastUpdate = firmwareLastUpdate;
        this.firmwareLastFail = firmwareLastFail;
        this.batteryLevel = batteryLevel;
        this.isCharging = isCharging;
    }

    @Ignore
    public DeviceStatusEntity(@NonNull String deviceId, String deviceFirmwareVersion) {
        this.deviceId = deviceId;
        this.deviceFirmwareVersion = deviceFirmwareVersion;
    }

    @Ignore
    public DeviceStatusEntity(@NonNull String deviceId) {
        this.deviceId = deviceId;
    }

    /**
     * Each null payload field becomes a default: empty string for text, 0 for numbers, false for
     * flags. The two firmware time fields are copied as they are and may stay null.
     */
    public DeviceStatusEntity(@NonNull String deviceId, GPALS_ApiSingleResponseBody.DeviceStatus.Data data) {
        this.deviceId = deviceId;
        this.deviceFirmwareVersion = data.fwVersion() == null ? "" : data.fwVersion();
        this.firmwareLastUpdate = data.firmwareLastUpdate();
        this.firmwareLastFail = data.firmwareLastFail();
        // intValue drops the fraction, so a reported 87.6 is stored as 87.0.
        this.batteryLevel = data.batteryLevel() == null ? 0f : data.batteryLevel().intValue();
        this.isCharging = data.isCharging() != null && data.isCharging();
        this.lastUpdateTimeStamp = data.timestamp() == null ? 0 : data.timestamp();
        this.lastSettingsUpdateTimeStamp = data.lastSettingsUpdateTimestamp() == null ? 0 : data.lastSettingsUpdateTimestamp();
        // Keeps the later of the two settings timestamps; for example device 100 and global 250
        // give 250, while a null global keeps 100.
        if (data.lastSettingsGlobalUpdateTimestamp() != null && data.lastSettingsGlobalUpdateTimestamp() > this.lastSettingsUpdateTimeStamp) {
            this.lastSettingsUpdateTimeStamp = data.lastSettingsGlobalUpdateTimestamp();
        }
        this.isPowered = data.isPowered() != null && data.isPowered();
        this.lastLocateId = data.lastLocateId() == null ? 0 : data.lastLocateId();
        this.lastMessageId = data.lastMessageId() == null ? 0 : data.lastMessageId();
        this.lastNotificationId = data.lastNotificationId() == null ? 0 : data.lastNotificationId();
        this.lastMessageId = data.lastMessageId() == null ? 0 : data.lastMessageId();
        this.lastNotificationId = data.lastNotificationId() == null ? 0 : data.lastNotificationId();
        this.trackingLastStart = data.trackingLastStart() == null ? 0 : data.trackingLastStart();
        this.trackingLastEnd = data.trackingLastEnd() == null ? 0 : data.trackingLastEnd();
        this.pairingIsoDate = data.pairingIsoDate() == null ? "" : data.pairingIsoDate();
        // Side effect on shared preferences: the flag is set true once the pairing date is 30 or
        // more days old, and nothing here sets it back to false.
        if (pairingIsoDate != null && !pairingIsoDate.isEmpty() && AlertFormatter.daysSince(pairingIsoDate) >= 30L) {
            PrefsProvider.getPrefs().edit().putBoolean("PairingSuccessOneMonthDone", true).apply();
        }
        // Without backup status, maxStorage and usedStorage stay null and fileCount stays 0.
        if (data.mediaBackupStatus() != null) {
            this.maxStorage = data.mediaBackupStatus().getMaxStorage();
            this.usedStorage = data.mediaBackupStatus().getUsedStorage();
            this.fileCount = data.mediaBackupStatus().getFileCount();
        }
    }


    /**
     * Reads the remaining digits as one number; for example "ABCDE1.2.3" gives 123. A null or
     * empty version, or no digits after the fifth character, gives 0, and a digit run too large
     * for int makes parseInt throw NumberFormatException.
     */
    public int getFirmwareVersionInt() {
        String substring;
        if (TextUtils.isEmpty(deviceFirmwareVersion)) return 0;
        // Skip the first five characters of the version string
        substring = TextUtils.substring(deviceFirmwareVersion, 5, deviceFirmwareVersion.length());
        substring = substring.replaceAll("[^0-9]", ""); // Remove all non-numeric characters
        if (TextUtils.isEmpty(substring)) return 0;

        return Integer.parseInt(substring);
    }

    /**
     * Unlike the constructor, this does not compare against the global settings timestamp.
     */
    public void update(GPALS_ApiSingleResponseBody.DeviceStatus.Data data) {
        this.deviceFirmwareVersion = data.fwVersion() == null ? this.deviceFirmwareVersion : data.fwVersion();
        this.firmwareLastUpdate = data.firmwareLastUpdate() == null ? this.firmwareLastUpdate : data.firmwareLastUpdate();
        this.firmwareLastFail = data.firmwareLastFail() == null ? this.firmwareLastFail : data.firmwareLastFail();
        this.batteryLevel = data.batteryLevel() == null ? this.batteryLevel : data.batteryLevel().intValue();
        this.lastUpdateTimeStamp = data.timestamp() == null ? this.lastUpdateTimeStamp : data.timestamp();
        this.lastSettingsUpdateTimeStamp = data.lastSettingsUpdateTimestamp() == null ? this.lastSettingsUpdateTimeStamp: data.lastSettingsUpdateTimestamp();
        this.isPowered = data.isPowered() == null ? this.isPowered : data.isPowered();
        this.isCharging = data.isCharging() == null ? this.isCharging : data.isCharging();
        this.lastLocateId = data.lastLocateId() == null ? this.lastLocateId : data.lastLocateId();
        this.lastMessageId = data.lastMessageId() == null ? this.lastMessageId : data.lastMessageId();
        this.lastNotificationId = data.lastNotificationId() == null ? this.lastNotificationId : data.lastNotificationId();
        this.trackingLastStart = data.trackingLastStart() == null ? this.trackingLastStart : data.trackingLastStart();
        this.trackingLastEnd = data.trackingLastEnd() == null ? this.trackingLastEnd : data.trackingLastEnd();
        // Unlike the other fields, a null pairing date is replaced by an empty string rather than
        // kept, which also skips the 30-day check.
        this.pairingIsoDate = data.pairingIsoDate() == null ? "" : data.pairingIsoDate();
        if (pairingIsoDate != null && !pairingIsoDate.isEmpty()) {
            if (AlertFormatter.daysSince(pairingIsoDate) >= 30L) {
                PrefsProvider.getPrefs().edit().putBoolean("PairingSuccessOneMonthDone", true).apply();
            }
        }
        // A payload without backup status leaves the previous storage numbers in place.
        if (data.mediaBackupStatus() != null) {
            this.maxStorage = data.mediaBackupStatus().getMaxStorage();
            this.usedStorage = data.mediaBackupStatus().getUsedStorage();
            this.fileCount = data.mediaBackupStatus().getFileCount();
        }
    }

    /**
     * Stores the level and the update time together; a level of zero or below is logged as a
     * warning but still stored.
     */
    public void setBatteryLevel(float batteryLevel, long timeStamp) {
        if (batteryLevel <= 0) {
            Logger2.warn("battery level can be set to zero as device can't send this level!");
        }
        this.batteryLevel = batteryLevel;
        this.lastUpdateTimeStamp = timeStamp;
    }
}
