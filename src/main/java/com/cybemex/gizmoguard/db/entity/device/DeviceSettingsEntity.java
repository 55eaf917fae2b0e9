/*
 * Holds one device's settings as a single Room row in the devices_setting table, keyed by device
 * id. The three-argument constructor builds a full snapshot from a DeviceSettingStruct and fills
 * any missing section with a fixed default. update() then merges a later struct into an existing
 * row: most sections that are null keep the value already stored, and the rest are overwritten.
 * The four two-argument setters turn an index string into a media key by searching a supplied list
 * of DeviceMediaEntity entries.
 */
package com.cybemex.gizmoguard.db.entity.device;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.cybemex.gizmoguard.db.entity.DeviceMediaEntity;
import com.cybemex.gizmoguard.flow.main.device_settings.model.DeviceSettingStruct;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

import unnamed.AutoAnswerSettings;
import unnamed.DeviceRealTimeTracking;
import unnamed.LastReadLocateId;
import unnamed.LastReadMessageUser;
import unnamed.LastReadNotification;
import unnamed.MessageReadState;
import unnamed.NotificationSettings;
import unnamed.Resolution;

/**
 * Lombok generates getters and setters for the fields. Because deviceId is final, it gets a getter
 * but no setter.
 */
@Getter
@Setter
@Entity(tableName = "devices_setting")
public class DeviceSettingsEntity {

    /**
     * There is exactly one row per device id, so saving a row for an existing id targets that same
     * row.
     */
    @PrimaryKey
    @NonNull
    final String deviceId;
    /**
     * Only the constructors assign this field. update() leaves it as it is, so callers that merge
     * new data must refresh it through the setter themselves.
     */
    long lastUpdated;

    boolean autoAnswerOn;
    /**
     * Copied from isButtonPowerEnabled(). Both the constructor and update() overwrite it
     * unconditionally, with no null fallback.
     */
    boolean preventTurnOff;
    boolean quietModeOn;
    String ringtone;
    boolean ringtoneOn;
    int ringtoneVolumeLevel;
    boolean touchSoundOn;
    String theme;
    String watchFace;
    /**
     * The full constructor uses Resolution.getDefault() when the struct has no resolution. The
     * two-argument constructor leaves this field null.
     */
    Resolution videoPictureResolution;
    String funSound;
    boolean funSoundOn;
    /**
     * Taken from isAccessibility() on every constructor call and update call. A previous value is
     * never kept.
     */
    boolean textToSpeechActivated;
    boolean deviceMuted;
    boolean mediaBackup;
    /**
     * The four last-read fields below are set only by the full constructor. update() never changes
     * them.
     */
    long lastReadMessageDevice;
    long lastReadMessageUser;
    String gizmoVoice;
    /**
     * Set to -1 when the full constructor receives a null logging level string. Otherwise it holds
     * the parsed integer, for example "2" becomes 2.
     */
    int deviceLoggingLevel;
    long lastNotificationRead;
    long lastLocationRead;
    boolean videoCalling;
    boolean messageReadout;
    /**
     * Defaults to 1 in the full constructor when the struct has no readout speed.
     */
    int readoutSpeed;

    /**
     * update() refreshes only the locate, activity and status flags. The call, message and
     * quiet-time flags change only in the full constructor.
     */
    boolean _notification_locate;
    boolean _notification_activity;
    boolean _notification_status;
    boolean _notification_call;
    boolean _notification_message;
    boolean _notification_quiet_time;

    boolean activityTrackingEnabled;
    int activityTrackingGoal;
    String activityTrackingReportTime;
    boolean activityTrackingReport;
    String activityTrackingRewards;

    /**
     * Together with the frequency and duration fields below, this defaults to false and 0 whenever
     * the struct's real-time section, or any of its values, is null.
     */
    boolean reaTimeTracking;
    int realTimeTrackingFrequency;
    int realTimeTrackingDuration;

    /**
     * Depends only on whether the report time text is non-null and non-empty, not on the
     * activityTrackingReport flag. A null report time, as stored when the activity section is
     * absent, gives false.
     */
    public boolean isActivityTrackingReporting() {
        return !TextUtils.isEmpty(activityTrackingReportTime);
    }

    /**
     * Leaves every setting at the Java default: false, 0 or null. Resolution therefore stays null
     * here rather than taking the default used by the full constructor.
     */
    public DeviceSettingsEntity(@NonNull String deviceId, long lastUpdated) {
        this.deviceId = deviceId;
        this.lastUpdated = lastUpdated;
    }

    /**
     * Merges a possibly partial struct into this row. For example, a struct carrying only volume
     * 5, with the required notification settings, changes ringtoneVolumeLevel to 5 and keeps the
     * other nullable sections. It also overwrites preventTurnOff, textToSpeechActivated and the
     * three notification flags. notificationSettings is read without a null check, so it must be
     * present.
     */
    public void update(DeviceSettingStruct deviceSettings) {
        boolean isButtonPowerEnabled = deviceSettings.isButtonPowerEnabled();
        NotificationSettings notificationSettings = deviceSettings.notificationSettings;
        DeviceRealTimeTracking realTimeTracking = deviceSettings.realTimeTracking;
        this.preventTurnOff = isButtonPowerEnabled;

        autoAnswerOn = deviceSettings.autoAnswer == null ? autoAnswerOn : deviceSettings.autoAnswer.getAutoAnswer();
        quietModeOn = deviceSettings.quietMode == null ? quietModeOn : deviceSettings.quietMode.getQuietMode();
        ringtone = deviceSettings.ringtoneSoundType == null ? ringtone : deviceSettings.ringtoneSoundType.getRingtoneSoundType();
        ringtoneOn = deviceSettings.ringtoneActive == null ? ringtoneOn : deviceSettings.ringtoneActive.getRingtoneActive();
        ringtoneVolumeLevel = deviceSettings.volume == null ? ringtoneVolumeLevel : deviceSettings.volume.getVolume();
        touchSoundOn = deviceSettings.touchSound == null ? touchSoundOn : deviceSettings.touchSound.getTouchSound();
        videoCalling = deviceSettings.videoCallingEnabled == null ? videoCalling : deviceSettings.videoCallingEnabled.getVideoCallingEnabled();
        mediaBackup = deviceSettings.mediaBackup == null ? mediaBackup : deviceSettings.mediaBackup.isMediaBackup();
        theme = deviceSettings.theme == null ? theme : deviceSettings.theme.getTheme();
        watchFace = deviceSettings.watchFace == null ? watchFace : deviceSettings.watchFace.getWatchFace();
        videoPictureResolution = deviceSettings.videoPictureResolution == null ? videoPictureResolution : deviceSettings.videoPictureResolution.getVideoPictureResolution();
        messageReadout = deviceSettings.messageReadout == null ? messageReadout : deviceSettings.messageReadout.isMessageReadout();
        readoutSpeed = deviceSettings.readoutSpeed == null ? readoutSpeed : deviceSettings.readoutSpeed.getReadoutSpeed();
        funSound = deviceSettings.funSound == null ? funSound : deviceSettings.funSound.getFunSound();
        funSoundOn = deviceSettings.funSoundActive == null ? funSoundOn : deviceSettings.funSoundActive.getFunSoundActive();
        textToSpeechActivated = deviceSettings.isAccessibility();
        deviceMuted = deviceSettings.deviceMute == null ? deviceMuted : deviceSettings.deviceMute.getDeviceMute();
        gizmoVoice = deviceSettings.audioVoiceType == null ? gizmoVoice : deviceSettings.audioVoiceType.getAudioVoiceType();
        // Null or empty text keeps the current level. Any other text goes through
        // Integer.parseInt, so a non-numeric value throws NumberFormatException partway through
        // the update, after the earlier fields have already changed.
        deviceLoggingLevel = deviceSettings.loggingLevel == null || TextUtils.isEmpty(deviceSettings.loggingLevel.getLoggingLevel())
                ? deviceLoggingLevel : Integer.parseInt(deviceSettings.loggingLevel.getLoggingLevel());
        // These flags are overwritten even when unchanged, so a struct whose notification settings
        // default to false will clear them.
        _notification_locate = notificationSettings.isLocate();
        _notification_activity  = notificationSettings.isActivity();
        _notification_status = notificationSettings.isStatus();

        // Each activity value is checked on its own. A goal of null with a report time of "08:00"
        // keeps the old goal and stores "08:00".
        if(deviceSettings.activityTracking != null) {
            activityTrackingEnabled = deviceSettings.activityTracking.getActivityTracking() == null ?
                    activityTrackingEnabled
                    : deviceSettings.activityTracking.getActivityTracking();

            activityTrackingGoal = deviceSettings.activityTracking.getActivityTrackingGoal() == null ?
                    activityTrackingGoal
                    : deviceSettings.activityTracking.getActivityTrackingGoal();

            activityTrackingReportTime = deviceSettings.activityTracking.getActivityTrackingReportTime() == null ?
                    activityTrackingReportTime
                    : deviceSettings.activityTracking.getActivityTrackingReportTime();

            activityTrackingReport = deviceSettings.activityTracking.getActivityTrackingReport() == null ?
                    activityTrackingReport
                    : deviceSettings.activityTracking.getActivityTrackingReport();

            activityTrackingRewards = deviceSettings.activityTracking.getActivityTrackingRewards() == null ?
                    activityTrackingRewards
                    : deviceSettings.activityTracking.getActivityTrackingRewards();
        }

        // Unlike the full constructor, a missing real-time section or null value here keeps what
        // is stored instead of resetting to false or 0.
        if (realTimeTracking != null) {
            if (realTimeTracking.getEnabled() != null) {
                reaTimeTracking = realTimeTracking.getEnabled();
            }

            if (realTimeTracking.getFrequency() != null) {
                realTimeTrackingFrequency = realTimeTracking.getFrequency();
            }

            if (realTimeTracking.getDuration() != null) {
                realTimeTrackingDuration = realTimeTracking.getDuration();
            }
        }
    }

    /**
     * Builds a complete row. The struct's autoAnswer, quietMode, touchSound, deviceMute,
     * mediaBackup, loggingLevel and notificationSettings sections are dereferenced directly and
     * must be non-null. Other sections fall back to null, false, 0, 1, -1 or
     * Resolution.getDefault().
     */
    public DeviceSettingsEntity(@NonNull String deviceId, DeviceSettingStruct deviceSettings, long lastUpdated) {
        this.deviceId = deviceId;
        AutoAnswerSettings autoAnswerSettings = deviceSettings.autoAnswer;
        LastReadLocateId lastReadLocateId = deviceSettings.lastReadLocateId;
        LastReadNotification lastReadNotificationId = deviceSettings.lastReadNotificationId;
        LastReadMessageUser lastReadMessageGizmo = deviceSettings.lastReadMessageUser;
        MessageReadState lastReadMessageDevice = deviceSettings.lastReadMessageDevice;
        DeviceRealTimeTracking realTimeTracking = deviceSettings.realTimeTracking;
        NotificationSettings notificationSettings = deviceSettings.notificationSettings;

        autoAnswerOn = autoAnswerSettings.getAutoAnswer();
        preventTurnOff = deviceSettings.isButtonPowerEnabled();
        quietModeOn = deviceSettings.quietMode.getQuietMode();
        ringtone = deviceSettings.ringtoneSoundType == null ? null : deviceSettings.ringtoneSoundType.getRingtoneSoundType();
        ringtoneOn = deviceSettings.ringtoneActive != null && deviceSettings.ringtoneActive.getRingtoneActive();
        ringtoneVolumeLevel = deviceSettings.volume == null ? 0 : deviceSettings.volume.getVolume();
        touchSoundOn = deviceSettings.touchSound.getTouchSound();
        theme = deviceSettings.theme == null ? null : deviceSettings.theme.getTheme();
        watchFace = deviceSettings.watchFace == null ? null : deviceSettings.watchFace.getWatchFace();
        videoPictureResolution = deviceSettings.videoPictureResolution == null ? Resolution.getDefault() : deviceSettings.videoPictureResolution.getVideoPictureResolution();
        funSound = deviceSettings.funSound == null ? null : deviceSettings.funSound.getFunSound();
        funSoundOn = deviceSettings.funSoundActive != null && deviceSettings.funSoundActive.getFunSoundActive();
        textToSpeechActivated = deviceSettings.isAccessibility();
        deviceMuted = deviceSettings.deviceMute.getDeviceMute();
        mediaBackup = deviceSettings.mediaBackup.isMediaBackup();
        // The fallback reads a field of the object under construction, which still holds the Java
        // default. Missing last-read values therefore become 0.
        this.lastReadMessageDevice = lastReadMessageDevice != null && lastReadMessageDevice.getLastReadMessageDevice() != null
                ? lastReadMessageDevice.getLastReadMessageDevice()
                : this.lastReadMessageDevice;
        this.lastReadMessageUser = lastReadMessageGizmo != null && lastReadMessageGizmo.getLastReadMessageUser() != null
                ? lastReadMessageGizmo.getLastReadMessageUser()
                : this.lastReadMessageUser;
        gizmoVoice = deviceSettings.audioVoiceType == null ? null : deviceSettings.audioVoiceType.getAudioVoiceType();
        // Only a null string maps to -1. An empty or non-numeric string makes Integer.parseInt
        // throw, which aborts construction.
        deviceLoggingLevel = deviceSettings.loggingLevel.getLoggingLevel() == null ? -1 : Integer.parseInt(deviceSettings.loggingLevel.getLoggingLevel());
        lastNotificationRead = lastReadNotificationId != null && lastReadNotificationId.getLastReadNotificationId() != null
                ? lastReadNotificationId.getLastReadNotificationId()
                : lastNotificationRead;
        lastLocationRead = lastReadLocateId != null && lastReadLocateId.getLastReadLocateId() != null
                ? lastReadLocateId.getLastReadLocateId()
                : lastLocationRead;
        videoCalling = deviceSettings.videoCallingEnabled != null && deviceSettings.videoCallingEnabled.getVideoCallingEnabled();
        messageReadout = deviceSettings.messageReadout != null && deviceSettings.messageReadout.isMessageReadout();
        // If the readout speed is missing, this defaults to 1 rather than 0.
        readoutSpeed = deviceSettings.readoutSpeed != null ? deviceSettings.readoutSpeed.getReadoutSpeed() : 1;

        _notification_locate = notificationSettings.isLocate();
        _notification_activity = notificationSettings.isActivity();
        _notification_status = notificationSettings.isStatus();
        _notification_call = notificationSettings.isCall();
        _notification_message = notificationSettings.isMessage();
        _notification_quiet_time = notificationSettings.isQuietTime();

        // When the activity section exists, missing flags become false and a missing goal becomes
        // 0. The report time and rewards are copied as-is and may be null.
        if (deviceSettings.activityTracking != null) {
            activityTrackingEnabled = deviceSettings.activityTracking.getActivityTracking() != null && deviceSettings.activityTracking.getActivityTracking();
            activityTrackingGoal = deviceSettings.activityTracking.getActivityTrackingGoal() == null ? 0 : deviceSettings.activityTracking.getActivityTrackingGoal();
            activityTrackingReportTime = deviceSettings.activityTracking.getActivityTrackingReportTime();
            activityTrackingReport = deviceSettings.activityTracking.getActivityTrackingReport() != null && deviceSettings.activityTracking.getActivityTrackingReport();
            activityTrackingRewards = deviceSettings.activityTracking.getActivityTrackingRewards();
        } else {
            activityTrackingEnabled = false;
            activityTrackingGoal = 0;
            activityTrackingReportTime = null;
            activityTrackingReport = false;
            activityTrackingRewards = null;
        }

        // Every value in the real-time section is independently defaulted. For example, enabled =
        // true with a null frequency stores true and 0.
        if (realTimeTracking == null) {
            reaTimeTracking = false;
            realTimeTrackingFrequency = 0;
            realTimeTrackingDuration = 0;
        } else {
            if (realTimeTracking.getEnabled() != null) {
                reaTimeTracking = realTimeTracking.getEnabled();
            } else {
                reaTimeTracking = false;
            }

            if (realTimeTracking.getFrequency() != null) {
                realTimeTrackingFrequency = realTimeTracking.getFrequency();
            } else {
                realTimeTrackingFrequency = 0;
            }

            if (realTimeTracking.getDuration() != null) {
                realTimeTrackingDuration = realTimeTracking.getDuration();
            } else {
                realTimeTrackingDuration = 0;
            }
        }

        // This is assigned after all settings are copied, so the timestamp belongs to this
        // snapshot.
        this.lastUpdated = lastUpdated;
    }


    // Stores the key of the media entry whose GP2 index matches the given value.
    public void setRingtone(String ringtone, List<DeviceMediaEntity> ringtoneTypes) {
        // The search is linear and the first entry whose index equals the argument wins. If
        // nothing matches, the current value stays. equals() is called on each entry's index, so
        // an entry with a null index stops the loop with an exception.
        for (DeviceMediaEntity deviceMediaEntity : ringtoneTypes) {
            if (deviceMediaEntity.getGp2Index().equals(ringtone)) {
                this.ringtone = deviceMediaEntity.getKey();
                return;
            }
        }
    }

    /**
     * Uses the same first-match search as setRingtone, but stores the matching key in funSound. An
     * unmatched index leaves funSound unchanged.
     */
    public void setFunSound(String ringtone, List<DeviceMediaEntity> ringtoneTypes) {
        for (DeviceMediaEntity deviceMediaEntity : ringtoneTypes) {
            if (deviceMediaEntity.getGp2Index().equals(ringtone)) {
                this.funSound = deviceMediaEntity.getKey();
                return;
            }
        }
    }

    /**
     * Uses the same first-match search, writing the match's key into theme. A null or empty list
     * leaves theme as it is only in the empty case, since a null list cannot be iterated.
     */
    public void setTheme(String theme, List<DeviceMediaEntity> ringtoneTypes) {
        for (DeviceMediaEntity deviceMediaEntity : ringtoneTypes) {
            if (deviceMediaEntity.getGp2Index().equals(theme)) {
                this.theme = deviceMediaEntity.getKey();
                return;
            }
        }
    }

    /**
     * Uses the same first-match lookup for the watch face. Only the key of the first entry whose
     * index equals the argument is stored.
     */
    public void setWatchFace(String watchface, List<DeviceMediaEntity> ringtoneTypes) {
        for (DeviceMediaEntity deviceMediaEntity : ringtoneTypes) {
            if (deviceMediaEntity.getGp2Index().equals(watchface)) {
                this.watchFace = deviceMediaEntity.getKey();
                return;
            }
        }
    }

}
