/*
 * Holds one device's settings, mostly as one small wrapper object per setting, and fills them from
 * a flat JSON object whose keys name the settings. The class annotation points Gson at the nested
 * adapter. Its read walks the object's name/value pairs, drops explicit nulls and passes each
 * remaining pair to readField. readField either replaces a field with a new wrapper or updates a
 * pre-built object in place. Its boolean result reports whether it knew the key, which lets a
 * subclass try its own keys after this one declines; unknown keys are logged and their values
 * skipped rather than failing the parse.
 */
package com.cybemex.gizmoguard.flow.main.devices.settings.model;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.Serializable;

import unnamed.ActivityTracking;
import unnamed.AudioVoiceType;
import unnamed.AutoAnswer;
import unnamed.DeviceMute;
import unnamed.FunSound;
import unnamed.FunSoundActive;
import unnamed.LastReadLocateId;
import unnamed.LastReadMessageDevice;
import unnamed.LastReadMessageUser;
import unnamed.LastReadNotificationId;
import unnamed.LogUtil;
import unnamed.LoggingLevel;
import unnamed.MessageReadout;
import unnamed.NotificationSettings;
import unnamed.QuietMode;
import unnamed.ReadoutSpeed;
import unnamed.RealTimeTracking;
import unnamed.RingtoneActive;
import unnamed.RingtoneSoundType;
import unnamed.Theme;
import unnamed.TouchSound;
import unnamed.VideoCallingEnabled;
import unnamed.VideoPictureResolution;
import unnamed.Volume;
import unnamed.WatchFace;

@JsonAdapter(DeviceSettingStruct.DeviceSettingStructAdapter.class)
public class DeviceSettingStruct implements Serializable {
  /**
   * Fields with no initializer stay null until a setter, a matching JSON key or direct assignment
   * fills them, so their getters can return null and callers must check before use.
   */
  public AudioVoiceType audioVoiceType;
  public AutoAnswer autoAnswer;
  public DeviceMute deviceMute;
  public FunSound funSound;
  public FunSoundActive funSoundActive;
  /**
   * Fields created up front are non-null on a new instance. For most of them readField calls a
   * setter on the existing object instead of replacing it, so several JSON keys can feed one
   * object.
   */
  public LastReadLocateId lastReadLocateId = new LastReadLocateId();
  public LastReadNotificationId lastReadNotificationId = new LastReadNotificationId();
  public MessageReadout messageReadout = new MessageReadout();
  public QuietMode quietMode;
  public NotificationSettings notificationSettings = new NotificationSettings();
  public ReadoutSpeed readoutSpeed = new ReadoutSpeed();
  public RingtoneSoundType ringtoneSoundType;
  public RingtoneActive ringtoneActive;
  public Volume volume;
  public Theme theme;
  public TouchSound touchSound;
  public VideoCallingEnabled videoCallingEnabled = new VideoCallingEnabled();
  public VideoPictureResolution videoPictureResolution;
  public WatchFace watchFace;
  public ActivityTracking activityTracking = new ActivityTracking();
  public LastReadMessageDevice lastReadMessageDevice = new LastReadMessageDevice();
  public LastReadMessageUser lastReadMessageUser = new LastReadMessageUser();
  public LoggingLevel loggingLevel = new LoggingLevel();
  public RealTimeTracking realTimeTracking = new RealTimeTracking();
  /**
   * The custom adapter does not consult these annotations; readField matches the same key strings
   * literally, so renaming a key means changing both places. Both booleans are false when their
   * key is absent or null.
   */
  @SerializedName("button_power_enabled")
  protected boolean buttonPowerEnabled;
  @SerializedName("accessibility")
  protected boolean accessibility;

  /**
   * Builds a fresh ActivityTracking rather than updating the existing one, so a reference obtained
   * earlier from getActivityTracking keeps the old values.
   */
  public void setActivityTracking(Boolean tracking, String reportTime, Integer goal, String rewards) {
    this.activityTracking = new ActivityTracking(tracking, reportTime, goal, rewards);
  }

  /**
   * Like every setter here, this wraps the value in a new object and replaces the field; the
   * previous wrapper is left unchanged.
   */
  public void setAutoAnswer(boolean autoAnswer) {
    this.autoAnswer = new AutoAnswer(autoAnswer);
  }

  public void setFunSound(String funSound) {
    this.funSound = new FunSound(funSound);
  }

  public void setFunSoundActive(boolean funSoundActive) {
    this.funSoundActive = new FunSoundActive(funSoundActive);
  }

  public void setAudioVoiceType(String audioVoiceType) {
    this.audioVoiceType = new AudioVoiceType(audioVoiceType);
  }

  public void setQuietMode(boolean quietMode) {
    this.quietMode = new QuietMode(quietMode);
  }

  public void setRingtoneSoundType(String ringtoneSoundType) {
    this.ringtoneSoundType = new RingtoneSoundType(ringtoneSoundType);
  }

  public void setRingtoneActive(boolean ringtoneActive) {
    this.ringtoneActive = new RingtoneActive(ringtoneActive);
  }

  public void setVolume(int volume) {
    this.volume = new Volume(volume);
  }

  public void setTheme(String theme) {
    this.theme = new Theme(theme);
  }

  public void setTouchSound(boolean touchSound) {
    this.touchSound = new TouchSound(touchSound);
  }

  public void setWatchFace(String watchFace) {
    this.watchFace = new WatchFace(watchFace);
  }

  /**
   * Getters return the stored object itself, so mutating the result changes this settings
   * instance, for example calling a setter on the returned ActivityTracking.
   */
  public ActivityTracking getActivityTracking() {
    return activityTracking;
  }

  public AutoAnswer getAutoAnswer() {
    return autoAnswer;
  }

  public LastReadMessageDevice getLastReadMessageDevice() {
    return lastReadMessageDevice;
  }

  public LastReadMessageUser getLastReadMessageUser() {
    return lastReadMessageUser;
  }

  public LoggingLevel getLoggingLevel() {
    return loggingLevel;
  }

  /**
   * No setter exists for deviceMute. It is filled only by the "device_mute" key in readField or by
   * assigning the public field, and is null otherwise.
   */
  public DeviceMute getDeviceMute() {
    return deviceMute;
  }

  public RealTimeTracking getRealTimeTracking() {
    return realTimeTracking;
  }

  public AudioVoiceType getAudioVoiceType() {
    return audioVoiceType;
  }

  public FunSound getFunSound() {
    return funSound;
  }

  public FunSoundActive getFunSoundActive() {
    return funSoundActive;
  }

  public LastReadLocateId getLastReadLocateId() {
    return lastReadLocateId;
  }

  public LastReadNotificationId getLastReadNotificationId() {
    return lastReadNotificationId;
  }

  public MessageReadout getMessageReadout() {
    return messageReadout;
  }

  public QuietMode getQuietMode() {
    return quietMode;
  }

  public NotificationSettings getNotificationSettings() {
    return notificationSettings;
  }

  public ReadoutSpeed getReadoutSpeed() {
    return readoutSpeed;
  }

  public RingtoneSoundType getRingtoneSoundType() {
    return ringtoneSoundType;
  }

  public RingtoneActive getRingtoneActive() {
    return ringtoneActive;
  }

  public Volume getVolume() {
    return volume;
  }

  public Theme getTheme() {
    return theme;
  }

  public TouchSound getTouchSound() {
    return touchSound;
  }

  public VideoCallingEnabled getVideoCallingEnabled() {
    return videoCallingEnabled;
  }

  public VideoPictureResolution getVideoPictureResolution() {
    return videoPictureResolution;
  }

  public WatchFace getWatchFace() {
    return watchFace;
  }

  public boolean getButtonPowerEnabled() {
    return buttonPowerEnabled;
  }

  public boolean getAccessibility() {
    return accessibility;
  }

  // Reads the value of the given JSON field; returns false if the field is not known.
  public boolean readField(JsonReader reader, String field) throws IOException {
    // Each case consumes exactly one value of the expected JSON type. A value of another type,
    // such as a string where nextBoolean is called, makes the reader throw and aborts the whole
    // parse. Keys matched here win over any subclass handling, since a subclass only sees keys
    // this switch rejects.
    switch (field) {
      case "audio_voice_type":
        audioVoiceType = new AudioVoiceType(reader.nextString());
        break;
      case "auto_answer":
        autoAnswer = new AutoAnswer(reader.nextBoolean());
        break;
      case "quiet_mode":
        quietMode = new QuietMode(reader.nextBoolean());
        break;
      case "touch_sound":
        touchSound = new TouchSound(reader.nextBoolean());
        break;
      case "ringtone_sound_type":
        ringtoneSoundType = new RingtoneSoundType(reader.nextString());
        break;
      case "ringtone_active":
        ringtoneActive = new RingtoneActive(reader.nextBoolean());
        break;
      case "volume":
        volume = new Volume(reader.nextInt());
        break;
      case "theme":
        theme = new Theme(reader.nextString());
        break;
      case "watch_face":
        watchFace = new WatchFace(reader.nextString());
        break;
      case "fun_sound":
        funSound = new FunSound(reader.nextString());
        break;
      case "device_mute":
        deviceMute = new DeviceMute(reader.nextBoolean());
        break;
      case "fun_sound_active":
        funSoundActive = new FunSoundActive(reader.nextBoolean());
        break;
      case "real_time_tracking":
        // The three real_time_tracking keys update one shared object, so they may arrive in any
        // order or only partly. A missing key leaves that part as the object was constructed.
        realTimeTracking.setEnabled(reader.nextBoolean());
        break;
      case "real_time_tracking_frequency":
        realTimeTracking.setFrequency(reader.nextInt());
        break;
      case "real_time_tracking_duration":
        realTimeTracking.setDuration(reader.nextInt());
        break;
      // Notification flags likewise accumulate on the pre-built NotificationSettings;
      // "notification_call": true changes only the call flag.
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
      // Last-read ids use nextLong, so numbers beyond int range still fit; a non-integral number
      // makes the reader throw.
      case "last_read_message_user":
        lastReadMessageUser.setValue(reader.nextLong());
        break;
      case "last_read_message_device":
        lastReadMessageDevice.setValue(reader.nextLong());
        break;
      case "last_read_locate_id":
        lastReadLocateId.setValue(reader.nextLong());
        break;
      case "last_read_notification_id":
        lastReadNotificationId.setValue(reader.nextLong());
        break;
      case "logging_level":
        // Unlike most pre-built fields, loggingLevel is replaced with a new wrapper, so the
        // instance made at construction is dropped once the key is seen; video_calling_enabled
        // below does the same.
        loggingLevel = new LoggingLevel(reader.nextString());
        break;
      // Activity tracking keys accumulate on the existing object, including
      // activity_tracking_report, which setActivityTracking takes no argument for.
      case "activity_tracking":
        activityTracking.setTracking(reader.nextBoolean());
        break;
      case "activity_tracking_report_time":
        activityTracking.setReportTime(reader.nextString());
        break;
      case "activity_tracking_report":
        activityTracking.setReport(reader.nextBoolean());
        break;
      case "activity_tracking_goal":
        activityTracking.setGoal(reader.nextInt());
        break;
      case "activity_tracking_rewards":
        activityTracking.setRewards(reader.nextString());
        break;
      case "message_readout":
        messageReadout.setValue(reader.nextBoolean());
        break;
      case "readout_speed":
        readoutSpeed.setValue(reader.nextInt());
        break;
      case "video_calling_enabled":
        videoCallingEnabled = new VideoCallingEnabled(reader.nextBoolean());
        break;
      case "video_picture_resolution":
        videoPictureResolution = new VideoPictureResolution(reader.nextInt());
        break;
      case "button_power_enabled":
        buttonPowerEnabled = reader.nextBoolean();
        break;
      case "accessibility":
        accessibility = reader.nextBoolean();
        break;
      default:
        // No value is consumed for an unknown key; the caller's loop skips it on its next pass.
        return false;
    }
    return true;
  }

  public static class DeviceSettingStructAdapter extends TypeAdapter<DeviceSettingStruct> {
    @Override
    public void write(JsonWriter jsonWriter, DeviceSettingStruct deviceSetting) throws IOException {
    }

    @Override
    public DeviceSettingStruct read(JsonReader jsonReader) throws IOException {
      // Starts from a new instance, so any key absent from the JSON keeps its constructor default.
      DeviceSettingStruct setting = new DeviceSettingStruct();

      // beginObject throws unless the current token starts an object, so an array or bare value is
      // rejected.
      jsonReader.beginObject();
      while (jsonReader.hasNext()) {
        if (jsonReader.peek() == JsonToken.NAME) {
          String fieldName = jsonReader.nextName();

          // An explicit null is consumed and ignored, leaving the field at its default instead of
          // clearing it. Without nextNull the reader would stay on the null token.
          if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.nextNull();
            continue;
          }

          // Trace for {"foo": 5, "volume": 3}: "foo" is not null, so readField runs, returns false
          // and a warning is logged, with 5 still unread. The next pass sees a NUMBER and skips
          // it, then "volume" becomes Volume(3).
          if (!setting.readField(jsonReader, fieldName)) {
            LogUtil.warn("The field '" + fieldName + "' is not parsed!");
          }
        } else {
          // Reached when a value was left unread after an unknown key; skipValue also consumes a
          // whole nested object or array.
          jsonReader.skipValue();
        }
      }
      jsonReader.endObject();

      return setting;
    }
  }
}
