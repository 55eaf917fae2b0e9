/*
 * Holds a device's settings as typed wrapper objects and fills them from a flat JSON object
 * through a custom Gson adapter. The adapter's read() walks the object's keys, drops null values,
 * and hands each key to parseField(). parseField() consumes that key's value and stores it in one
 * of two ways: it replaces a wrapper field with a new instance, or it calls a setter on a final
 * wrapper built at construction. parseField() is public and overridable, so a subclass can widen
 * the accepted key set by trying this class first and handling only what it reports as unknown.
 */
package com.cybemex.gizmoguard.flow.main.device_settings.model;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.Serializable;

import lombok.Getter;

import unnamed.ActivityTrackingSettings;
import unnamed.AudioVoiceType;
import unnamed.AutoAnswerSettings;
import unnamed.DeviceMuteConfig;
import unnamed.DeviceRealTimeTracking;
import unnamed.DeviceSettingStructLoggingLevel;
import unnamed.FunSoundSetting;
import unnamed.FunSoundSetting2;
import unnamed.LastReadLocateId;
import unnamed.LastReadMessageUser;
import unnamed.LastReadNotification;
import unnamed.Logger2;
import unnamed.MediaBackupSetting;
import unnamed.MessageReadState;
import unnamed.MessageReadoutSetting;
import unnamed.NotificationSettings;
import unnamed.QuietModeConfig;
import unnamed.ReadoutConfig;
import unnamed.Resolution;
import unnamed.RingtoneSetting;
import unnamed.RingtoneSettings;
import unnamed.ThemeSettings;
import unnamed.TouchSoundSetting;
import unnamed.VideoCallSettings;
import unnamed.VideoSettings;
import unnamed.VolumeSettings;
import unnamed.WatchFaceConfig;

/**
 * Gson uses the nested adapter for this type instead of reflection, so the JSON keys actually
 * accepted are the string cases in parseField().
 */
@JsonAdapter(DeviceSettingStruct.DeviceSettingStructAdapter.class)
public class DeviceSettingStruct implements Serializable {

    /**
     * Fields assigned through a constructor call in parseField() stay null until their key is
     * read, while the final fields below are created up front and only mutated, so they are never
     * null.
     */
    public AutoAnswerSettings autoAnswer;
    public VolumeSettings volume;
    public RingtoneSetting ringtoneSoundType;
    public ThemeSettings theme;
    public TouchSoundSetting touchSound;
    public RingtoneSettings ringtoneActive;
    public FunSoundSetting2 funSoundActive;
    public DeviceMuteConfig deviceMute;
    public WatchFaceConfig watchFace;
    public FunSoundSetting funSound;
    public final MessageReadoutSetting messageReadout = new MessageReadoutSetting();
    public final DeviceRealTimeTracking realTimeTracking = new DeviceRealTimeTracking();
    public QuietModeConfig quietMode;
    /**
     * mediaBackup, videoCallingEnabled, activityTracking and loggingLevel start with a default
     * instance but stay reassignable; parseField replaces mediaBackup, videoCallingEnabled and
     * loggingLevel wholesale and updates activityTracking in place through setters.
     */
    public MediaBackupSetting mediaBackup = new MediaBackupSetting();
    public VideoSettings videoPictureResolution;
    public VideoCallSettings videoCallingEnabled = new VideoCallSettings();
    public ActivityTrackingSettings activityTracking = new ActivityTrackingSettings();
    public final NotificationSettings notificationSettings = new NotificationSettings();
    public final ReadoutConfig readoutSpeed = new ReadoutConfig();
    public final LastReadMessageUser lastReadMessageUser = new LastReadMessageUser();
    public final MessageReadState lastReadMessageDevice = new MessageReadState();
    public final LastReadLocateId lastReadLocateId = new LastReadLocateId();
    public final LastReadNotification lastReadNotificationId = new LastReadNotification();
    public AudioVoiceType audioVoiceType;
    public DeviceSettingStructLoggingLevel loggingLevel = new DeviceSettingStructLoggingLevel();

    /**
     * These plain booleans stay false when their key is absent or null; parseField writes them
     * directly rather than through a wrapper.
     */
    @Getter
    @SerializedName("accessibility")
    protected boolean accessibility;
    @Getter
    @SerializedName("button_power_enabled")
    protected boolean buttonPowerEnabled;

    // Returns false when the key is not a known device setting
    public boolean parseField(JsonReader reader, String fieldName) throws IOException {
        // Each case must consume exactly one value from the reader, because the read loop expects
        // the next token to be a key; a value the reader cannot convert to the requested type
        // makes the next* call throw, which aborts the whole read.
        switch (fieldName) {
            case "auto_answer":
                autoAnswer = new AutoAnswerSettings(reader.nextBoolean());
                break;
            case "volume":
                volume = new VolumeSettings(reader.nextInt());
                break;
            case "ringtone_sound_type":
                ringtoneSoundType = new RingtoneSetting(reader.nextString());
                break;
            case "theme":
                theme = new ThemeSettings(reader.nextString());
                break;
            case "touch_sound":
                touchSound = new TouchSoundSetting(reader.nextBoolean());
                break;
            case "ringtone_active":
                ringtoneActive = new RingtoneSettings(reader.nextBoolean());
                break;
            case "fun_sound_active":
                funSoundActive = new FunSoundSetting2(reader.nextBoolean());
                break;
            case "device_mute":
                deviceMute = new DeviceMuteConfig(reader.nextBoolean());
                break;
            case "button_power_enabled":
                buttonPowerEnabled = reader.nextBoolean();
                break;
            case "accessibility":
                accessibility = reader.nextBoolean();
                break;
            case "fun_sound":
                funSound = new FunSoundSetting(reader.nextString());
                break;
            case "watch_face":
                watchFace = new WatchFaceConfig(reader.nextString());
                break;
            case "message_readout":
                messageReadout.setMessageReadout(reader.nextBoolean());
                break;
            // The three real-time tracking keys all write into the same final object, so their
            // order in the JSON does not matter and a missing one leaves that part of the object
            // as it was.
            case "real_time_tracking":
                realTimeTracking.setEnabled(reader.nextBoolean());
                break;
            case "real_time_tracking_frequency":
                realTimeTracking.setFrequency(reader.nextInt());
                break;
            case "real_time_tracking_duration":
                realTimeTracking.setDuration(reader.nextInt());
                break;
            case "quiet_mode":
                quietMode = new QuietModeConfig(reader.nextBoolean());
                break;
            case "media_backup":
                mediaBackup = new MediaBackupSetting(reader.nextBoolean());
                break;
            case "video_picture_resolution": {
                // The number is an index into Resolution.values(), so its meaning follows the
                // declaration order of Resolution's constants; reordering them changes how stored
                // indices are read.
                int resolutionIndex = reader.nextInt();
                // The resolution is set by the setter in both branches below, and the new
                // VideoSettings replaces any earlier one.
                VideoSettings videoSettings = new VideoSettings(0);
                if (resolutionIndex < 0 || resolutionIndex >= Resolution.values().length) {
                    // unknown index falls back to the default resolution
                    videoSettings.setVideoPictureResolution(VideoSettings.DEFAULT_RESOLUTION);
                } else {
                    // Example: with three constants, index 2 picks the third, while 3 or -1 would
                    // have taken the default branch instead.
                    videoSettings.setVideoPictureResolution(Resolution.values()[resolutionIndex]);
                }
                videoPictureResolution = videoSettings;
                break;
            }
            case "video_calling_enabled":
                videoCallingEnabled = new VideoCallSettings(reader.nextBoolean());
                break;
            // All activity tracking keys mutate the one shared activityTracking instance rather
            // than replacing it, so each key updates only its own part.
            case "activity_tracking":
                activityTracking.setActivityTracking(reader.nextBoolean());
                break;
            case "activity_tracking_report_time":
                activityTracking.setActivityTrackingReportTime(reader.nextString());
                break;
            case "activity_tracking_report":
                activityTracking.setActivityTrackingReport(reader.nextBoolean());
                break;
            case "activity_tracking_goal":
                activityTracking.setActivityTrackingGoal(reader.nextInt());
                break;
            case "activity_tracking_rewards":
                activityTracking.setActivityTrackingRewards(reader.nextString());
                break;
            case "audio_voice_type":
                audioVoiceType = new AudioVoiceType(reader.nextString());
                break;
            // Notification keys likewise set individual flags on the final notificationSettings
            // object.
            case "notification_locate":
                notificationSettings.setLocate(reader.nextBoolean());
                break;
            case "notification_activity":
                notificationSettings.setActivity(reader.nextBoolean());
                break;
            case "notification_status":
                notificationSettings.setStatus(reader.nextBoolean());
                break;
            case "notification_call":
                notificationSettings.setCall(reader.nextBoolean());
                break;
            case "notification_message":
                notificationSettings.setMessage(reader.nextBoolean());
                break;
            case "notification_quiet_time":
                notificationSettings.setQuietTime(reader.nextBoolean());
                break;
            // Last-read markers are read with nextLong, so a value with a fraction or outside long
            // range makes the reader throw.
            case "last_read_message_user":
                lastReadMessageUser.setLastReadMessageUser(reader.nextLong());
                break;
            case "last_read_message_device":
                lastReadMessageDevice.setLastReadMessageDevice(reader.nextLong());
                break;
            case "last_read_locate_id":
                lastReadLocateId.setLastReadLocateId(reader.nextLong());
                break;
            case "last_read_notification_id":
                lastReadNotificationId.setLastReadNotificationId(reader.nextLong());
                break;
            case "readout_speed":
                readoutSpeed.setReadoutSpeed(reader.nextInt());
                break;
            case "logging_level":
                loggingLevel = new DeviceSettingStructLoggingLevel(reader.nextString());
                break;
            // Nothing is consumed for an unknown key, which leaves its value in the reader for the
            // caller to skip.
            default:
                return false;
        }

        return true;
    }

    /**
     * Turns one JSON object into a fresh DeviceSettingStruct; read() owns the object's braces and
     * the key loop while parseField() handles each value.
     */
    public static class DeviceSettingStructAdapter extends TypeAdapter<DeviceSettingStruct> {

        @Override
        public DeviceSettingStruct read(JsonReader reader) throws IOException {
            DeviceSettingStruct deviceSettingStruct = new DeviceSettingStruct();

            // beginObject throws if the incoming value is not an object, for example an array or a
            // JSON null.
            reader.beginObject();
            while (reader.hasNext()) {

                // A non-NAME token at the top of the loop means a value was left unconsumed
                // because parseField returned false for its key; skipping it keeps the reader
                // aligned. Example: for {"foo": 5}, parseField("foo") returns false, the loop
                // comes back here, sees NUMBER and skips 5.
                if (reader.peek() != JsonToken.NAME) {
                    reader.skipValue();
                    continue;
                }

                String fieldName = reader.nextName();

                // JSON nulls are consumed here so parseField never sees them; the matching field
                // keeps its current value, which may be null or its initial instance.
                if (reader.peek() == JsonToken.NULL) {
                    reader.nextNull();
                    continue;
                }

                // Unknown keys are only logged, not thrown, so extra keys in the input do not fail
                // the read.
                if (!deviceSettingStruct.parseField(reader, fieldName)) {
                    Logger2.log("The field '" + fieldName + "' is not parsed!");
                }
            }

            // endObject requires every value in the object to have been consumed, which the skip
            // branch above ensures.
            reader.endObject();

            return deviceSettingStruct;
        }

        @Override
        public void write(JsonWriter writer, DeviceSettingStruct value) throws IOException {

        }

    }

}
