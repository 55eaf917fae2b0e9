package com.cybemex.gizmoguard.flow.main.devices.settings.model;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.norveno.shared.api.GPALS.Todo;
import com.cybemex.gizmoguard.db.entity.device.CannedMessageEntity;
import com.cybemex.gizmoguard.db.entity.device.LocationAlertEntity;
import com.cybemex.gizmoguard.db.entity.device.MedicalIdEntity;
import com.cybemex.gizmoguard.db.entity.device.QuietTimeEntity;
import com.cybemex.gizmoguard.db.entity.device.TimeAlertEntity;
import com.cybemex.gizmoguard.db.entity.device.TimeRangeLocateEntity;
import com.cybemex.gizmoguard.db.typeconverter.MedicalIdEntityDeserializer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import unnamed.LogUtil;

@JsonAdapter(GlobalSettingsStruct.GlobalSettingsStructAdapter.class)
public class GlobalSettingsStruct extends DeviceSettingStruct {
  @SerializedName("quiet_times")
  private List<QuietTimeEntity> quietTimes = new ArrayList<>();
  @SerializedName("canned_messages")
  private List<CannedMessageEntity> cannedMessages = new ArrayList<>();
  @SerializedName("geofences")
  private List<LocationAlertEntity> geofences;
  @SerializedName("scheduled_locates")
  private List<TimeAlertEntity> scheduledLocates;
  @SerializedName("todos")
  private List<Todo> todos;
  @SerializedName("tracking_locates")
  private List<TimeRangeLocateEntity> trackingLocates = new ArrayList<>();
  /**
   * deviceId and gizmopalMdn are set only through setters. readField has no case for device_id or
   * gizmopal_mdn, so those keys take the unknown-key path when read.
   */
  @SerializedName("device_id")
  private String deviceId;
  @SerializedName("gizmopal_mdn")
  private String gizmopalMdn;
  @SerializedName("medical_id")
  private MedicalIdEntity medicalId;

  /**
   * The static accessors return the private list or value itself; the adapter reads every root
   * field it writes through them.
   */
  public static List<CannedMessageEntity> cannedMessagesOf(GlobalSettingsStruct struct) {
    return struct.cannedMessages;
  }

  public static String deviceIdOf(GlobalSettingsStruct struct) {
    return struct.deviceId;
  }

  public static String gizmopalMdnOf(GlobalSettingsStruct struct) {
    return struct.gizmopalMdn;
  }

  public static List<LocationAlertEntity> geofencesOf(GlobalSettingsStruct struct) {
    return struct.geofences;
  }

  public static MedicalIdEntity medicalIdOf(GlobalSettingsStruct struct) {
    return struct.medicalId;
  }

  public static List<QuietTimeEntity> quietTimesOf(GlobalSettingsStruct struct) {
    return struct.quietTimes;
  }

  public static List<Todo> todosOf(GlobalSettingsStruct struct) {
    return struct.todos;
  }

  public static List<TimeAlertEntity> scheduledLocatesOf(GlobalSettingsStruct struct) {
    return struct.scheduledLocates;
  }

  public static List<TimeRangeLocateEntity> trackingLocatesOf(GlobalSettingsStruct struct) {
    return struct.trackingLocates;
  }

  /**
   * geofences starts null, so the list is created on first use. Items are appended to whatever
   * list is stored, including one passed to setGeofences, and a null items argument throws.
   */
  public void addGeofences(List<LocationAlertEntity> items) {
    if (geofences == null) {
      geofences = new ArrayList<>();
    }
    geofences.addAll(items);
  }

  /**
   * Getters hand out the stored list itself, so adding to the result changes what write emits.
   */
  public List<CannedMessageEntity> getCannedMessages() {
    return cannedMessages;
  }

  public List<LocationAlertEntity> getGeofences() {
    return geofences;
  }

  public MedicalIdEntity getMedicalId() {
    return medicalId;
  }

  public List<QuietTimeEntity> getQuietTimes() {
    return quietTimes;
  }

  public List<Todo> getTodos() {
    return todos;
  }

  public List<TimeAlertEntity> getScheduledLocates() {
    return scheduledLocates;
  }

  public List<TimeRangeLocateEntity> getTrackingLocates() {
    return trackingLocates;
  }

  /**
   * Setters store the given reference without copying; passing null removes that key from write's
   * output.
   */
  public void setCannedMessages(List<CannedMessageEntity> cannedMessages) {
    this.cannedMessages = cannedMessages;
  }

  public void setDeviceId(String deviceId) {
    this.deviceId = deviceId;
  }

  public void setGizmopalMdn(String gizmopalMdn) {
    this.gizmopalMdn = gizmopalMdn;
  }

  public void setGeofences(List<LocationAlertEntity> geofences) {
    this.geofences = geofences;
  }

  public void setQuietTimes(List<QuietTimeEntity> quietTimes) {
    this.quietTimes = quietTimes;
  }

  public void setTodos(List<Todo> todos) {
    this.todos = todos;
  }

  public void setScheduledLocates(List<TimeAlertEntity> scheduledLocates) {
    this.scheduledLocates = scheduledLocates;
  }

  @Override
  public boolean readField(JsonReader reader, String field) throws IOException {
    // The parent gets the first try, so a key both classes knew would go to the scalar field. Only
    // keys it rejects reach this switch, and when it rejects one the reader is still positioned on
    // that key's value.
    if (!super.readField(reader, field)) {
      // This Gson has no registered adapters, so list elements are decoded by each element class's
      // default Gson mapping. fromJson consumes exactly the current value from the shared reader.
      Gson gson = new GsonBuilder()
          .create();
      switch (field) {
        case "quiet_times":
          // Each list key replaces the whole list with a new ArrayList; a value that is not a JSON
          // array makes Gson throw, aborting the parse.
          quietTimes = gson.fromJson(reader, new TypeToken<ArrayList<QuietTimeEntity>>() {}.getType());
          break;
        case "canned_messages":
          cannedMessages = gson.fromJson(reader, new TypeToken<ArrayList<CannedMessageEntity>>() {}.getType());
          break;
        case "scheduled_locates":
          scheduledLocates = gson.fromJson(reader, new TypeToken<ArrayList<TimeAlertEntity>>() {}.getType());
          break;
        case "geofences":
          geofences = gson.fromJson(reader, new TypeToken<ArrayList<LocationAlertEntity>>() {}.getType());
          break;
        case "todos":
          todos = gson.fromJson(reader, new TypeToken<ArrayList<Todo>>() {}.getType());
          break;
        case "tracking_locates":
          trackingLocates = gson.fromJson(reader, new TypeToken<ArrayList<TimeRangeLocateEntity>>() {}.getType());
          break;
        case "medical_id":
          // Only medical_id is decoded by a Gson with MedicalIdEntityDeserializer registered,
          // built here in place of the plain one.
          gson = new GsonBuilder()
              .registerTypeAdapter(MedicalIdEntity.class, new MedicalIdEntityDeserializer())
              .create();
          medicalId = gson.fromJson(reader, new TypeToken<MedicalIdEntity>() {}.getType());
          break;
        default:
          // Keys neither class knows return false; the adapter logs them and skips their value on
          // its next pass.
          return false;
      }
    }
    return true;
  }

  public static class GlobalSettingsStructAdapter extends TypeAdapter<GlobalSettingsStruct> {
    @Override
    public void write(JsonWriter jsonWriter, GlobalSettingsStruct globalSettings) throws IOException {
      // A plain Gson supplies the element adapters, so medical_id is written with its default
      // mapping rather than the deserializer used when reading.
      Gson gson = new Gson();
      jsonWriter.beginObject();
      // Root structure.
      // <editor-fold desc="Root structure">
      jsonWriter.name("device_id").value(deviceIdOf(globalSettings));
      jsonWriter.name("gizmopal_mdn").value(gizmopalMdnOf(globalSettings));
      // Each list key is written only when its list is non-null; an empty list still yields an
      // empty array, e.g. "quiet_times": [].
      if (quietTimesOf(globalSettings) != null) {
        TypeAdapter<QuietTimeEntity> quietTimeTypeAdapter = gson.getAdapter(QuietTimeEntity.class);
        jsonWriter.name("quiet_times");
        jsonWriter.beginArray();
        for (QuietTimeEntity quietTime : quietTimesOf(globalSettings)) {
          quietTimeTypeAdapter.write(jsonWriter, quietTime);
        }
        jsonWriter.endArray();
      }
      if (cannedMessagesOf(globalSettings) != null) {
        TypeAdapter<CannedMessageEntity> cannedMessageTypeAdapter = gson.getAdapter(CannedMessageEntity.class);
        jsonWriter.name("canned_messages");
        jsonWriter.beginArray();
        for (CannedMessageEntity cannedMessage : cannedMessagesOf(globalSettings)) {
          cannedMessageTypeAdapter.write(jsonWriter, cannedMessage);
        }
        jsonWriter.endArray();
      }
      if (scheduledLocatesOf(globalSettings) != null) {
        TypeAdapter<TimeAlertEntity> timeAlertEntityTypeAdapter = gson.getAdapter(TimeAlertEntity.class);
        jsonWriter.name("scheduled_locates");
        jsonWriter.beginArray();
        for (TimeAlertEntity timeAlertEntity : scheduledLocatesOf(globalSettings)) {
          timeAlertEntityTypeAdapter.write(jsonWriter, timeAlertEntity);
        }
        jsonWriter.endArray();
      }
      if (geofencesOf(globalSettings) != null) {
        TypeAdapter<LocationAlertEntity> locationAlertEntityTypeAdapter = gson.getAdapter(LocationAlertEntity.class);
        jsonWriter.name("geofences");
        jsonWriter.beginArray();
        for (LocationAlertEntity locationAlertEntity : geofencesOf(globalSettings)) {
          locationAlertEntityTypeAdapter.write(jsonWriter, locationAlertEntity);
        }
        jsonWriter.endArray();
      }
      if (todosOf(globalSettings) != null) {
        TypeAdapter<Todo> todoEntityTypeAdapter = gson.getAdapter(Todo.class);
        jsonWriter.name("todos");
        jsonWriter.beginArray();
        for (Todo todoEntity : todosOf(globalSettings)) {
          todoEntityTypeAdapter.write(jsonWriter, todoEntity);
        }
        jsonWriter.endArray();
      }
      if (trackingLocatesOf(globalSettings) != null) {
        TypeAdapter<TimeRangeLocateEntity> timeRangeLocateEntityTypeAdapter = gson.getAdapter(TimeRangeLocateEntity.class);
        jsonWriter.name("tracking_locates");
        jsonWriter.beginArray();
        for (TimeRangeLocateEntity timeRangeLocateEntity : trackingLocatesOf(globalSettings)) {
          timeRangeLocateEntityTypeAdapter.write(jsonWriter, timeRangeLocateEntity);
        }
        jsonWriter.endArray();
      }
      // </editor-fold desc="Root structure">
      if (medicalIdOf(globalSettings) != null) {
        // Written only when a medical id is present, as a nested object next to the lists.
        TypeAdapter<MedicalIdEntity> medicalIdEntityTypeAdapter = gson.getAdapter(MedicalIdEntity.class);
        jsonWriter.name("medical_id");
        medicalIdEntityTypeAdapter.write(jsonWriter, medicalIdOf(globalSettings));
      }
      // Actual settings.
      // <editor-fold desc="Settings">
      jsonWriter.name("settings");
      // Scalar settings are nested under "settings" here, whereas read takes the same keys flat at
      // the top level beside the lists.
      jsonWriter.beginObject();
      // The same object viewed as its parent type; nothing is copied.
      DeviceSettingStruct deviceSettings = globalSettings;
      // Wrappers that readField replaces start null, so each is written only once set, and unset
      // settings are left out.
      if (deviceSettings.autoAnswer != null) {
        jsonWriter.name("auto_answer").value(deviceSettings.autoAnswer.getValue());
      }
      if (deviceSettings.quietMode != null) {
        jsonWriter.name("quiet_mode").value(deviceSettings.quietMode.getValue());
      }
      if (deviceSettings.volume != null) {
        jsonWriter.name("volume").value(deviceSettings.volume.getValue());
      }
      if (deviceSettings.ringtoneSoundType != null) {
        jsonWriter.name("ringtone_sound_type").value(deviceSettings.ringtoneSoundType.getValue());
      }
      if (deviceSettings.theme != null) {
        jsonWriter.name("theme").value(deviceSettings.theme.getValue());
      }
      if (deviceSettings.touchSound != null) {
        jsonWriter.name("touch_sound").value(deviceSettings.touchSound.getValue());
      }
      // activityTracking is created with the object, so these five keys normally appear together,
      // each taken from the one shared instance.
      if (deviceSettings.activityTracking != null) {
        jsonWriter.name("activity_tracking").value(deviceSettings.activityTracking.getTracking());
      }
      if (deviceSettings.activityTracking != null) {
        jsonWriter.name("activity_tracking_report_time").value(deviceSettings.activityTracking.getReportTime());
      }
      if (deviceSettings.activityTracking != null) {
        jsonWriter.name("activity_tracking_report").value(deviceSettings.activityTracking.getReport());
      }
      if (deviceSettings.activityTracking != null) {
        jsonWriter.name("activity_tracking_goal").value(deviceSettings.activityTracking.getGoal());
      }
      if (deviceSettings.activityTracking != null) {
        jsonWriter.name("activity_tracking_rewards").value(deviceSettings.activityTracking.getRewards());
      }
      if (deviceSettings.watchFace != null) {
        jsonWriter.name("watch_face").value(deviceSettings.watchFace.getValue());
      }
      if (deviceSettings.funSound != null) {
        jsonWriter.name("fun_sound").value(deviceSettings.funSound.getValue());
      }
      if (deviceSettings.deviceMute != null) {
        jsonWriter.name("device_mute").value(deviceSettings.deviceMute.getValue());
      }
      if (deviceSettings.ringtoneActive != null) {
        jsonWriter.name("ringtone_active").value(deviceSettings.ringtoneActive.getValue());
      }
      if (deviceSettings.funSoundActive != null) {
        jsonWriter.name("fun_sound_active").value(deviceSettings.funSoundActive.getValue());
      }
      // The three real-time tracking keys come from the one object that readField fills for them.
      if (deviceSettings.realTimeTracking != null) {
        jsonWriter.name("real_time_tracking").value(deviceSettings.realTimeTracking.getEnabled());
      }
      if (deviceSettings.realTimeTracking != null) {
        jsonWriter.name("real_time_tracking_frequency").value(deviceSettings.realTimeTracking.getFrequency());
      }
      if (deviceSettings.realTimeTracking != null) {
        jsonWriter.name("real_time_tracking_duration").value(deviceSettings.realTimeTracking.getDuration());
      }
      // The six notification flags come from the pre-built NotificationSettings, read through its
      // getter.
      if (globalSettings.notificationSettings != null) {
        jsonWriter.name("notification_locate").value(globalSettings.getNotificationSettings().getLocate());
      }
      if (globalSettings.notificationSettings != null) {
        jsonWriter.name("notification_activity").value(globalSettings.getNotificationSettings().getActivity());
      }
      if (globalSettings.notificationSettings != null) {
        jsonWriter.name("notification_status").value(globalSettings.getNotificationSettings().getStatus());
      }
      if (globalSettings.notificationSettings != null) {
        jsonWriter.name("notification_call").value(globalSettings.getNotificationSettings().getCall());
      }
      if (globalSettings.notificationSettings != null) {
        jsonWriter.name("notification_message").value(globalSettings.getNotificationSettings().getMessage());
      }
      if (globalSettings.notificationSettings != null) {
        jsonWriter.name("notification_quiet_time").value(globalSettings.getNotificationSettings().getQuietTime());
      }
      // Last-read ids are written from their pre-built holders as readField filled them.
      if (deviceSettings.lastReadMessageUser != null) {
        jsonWriter.name("last_read_message_user").value(deviceSettings.lastReadMessageUser.getValue());
      }
      if (deviceSettings.lastReadMessageDevice != null) {
        jsonWriter.name("last_read_message_device").value(deviceSettings.lastReadMessageDevice.getValue());
      }
      if (deviceSettings.lastReadLocateId != null) {
        jsonWriter.name("last_read_locate_id").value(deviceSettings.lastReadLocateId.getValue());
      }
      if (deviceSettings.lastReadNotificationId != null) {
        jsonWriter.name("last_read_notification_id").value(deviceSettings.lastReadNotificationId.getValue());
      }
      if (globalSettings.getAudioVoiceType() != null) {
        jsonWriter.name("audio_voice_type").value(globalSettings.getAudioVoiceType().getValue());
      }
      // The settings object closes here. message_readout, readout_speed, video_calling_enabled,
      // video_picture_resolution, logging_level, button_power_enabled and accessibility are
      // accepted by readField but are not among the keys written.
      jsonWriter.endObject();
      // </editor-fold desc="Settings">
      jsonWriter.endObject();
    }

    /**
     * Runs the same loop as the parent adapter but builds a GlobalSettingsStruct, so the
     * overridden readField also handles the list and medical_id keys. A key absent from the JSON
     * keeps the field's initial value.
     */
    @Override
    public GlobalSettingsStruct read(JsonReader jsonReader) throws IOException {
      GlobalSettingsStruct settings = new GlobalSettingsStruct();

      jsonReader.beginObject();
      while (jsonReader.hasNext()) {
        if (jsonReader.peek() == JsonToken.NAME) {
          String fieldName = jsonReader.nextName();

          // Explicit nulls are consumed and ignored, so "geofences": null leaves that field null
          // and "quiet_times": null keeps the empty initial list.
          if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.nextNull();
            continue;
          }

          // Example: a nested "settings" object matches no key either readField knows, so it is
          // logged here and skipped whole on the next pass.
          if (!settings.readField(jsonReader, fieldName)) {
            LogUtil.warn("The field '" + fieldName + "' is not parsed!");
          }
        } else {
          // Consumes the value an unknown key left behind, including nested objects and arrays.
          jsonReader.skipValue();
        }
      }
      jsonReader.endObject();

      return settings;
    }
  }
}
