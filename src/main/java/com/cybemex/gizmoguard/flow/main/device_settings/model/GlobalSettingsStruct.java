package com.cybemex.gizmoguard.flow.main.device_settings.model;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.cybemex.gizmoguard.db.entity.device.LocationAlertEntity;
import com.cybemex.gizmoguard.db.entity.device.MedicalIdEntity;
import com.cybemex.gizmoguard.db.entity.device.QuietTimeEntity;
import com.cybemex.gizmoguard.db.entity.device.TimeAlertEntity;
import com.cybemex.gizmoguard.db.entity.device.TimeRangeLocateEntity;
import com.cybemex.gizmoguard.db.typeconverter.MedicalIdEntityDeserializer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import lombok.AccessLevel;
import lombok.Getter;
import lombok.Setter;
import lombok.experimental.FieldDefaults;

import unnamed.AlarmTask;
import unnamed.CannedMessage;
import unnamed.Logger2;

@JsonAdapter(GlobalSettingsStruct.GlobalSettingsStructAdapter.class)
@FieldDefaults(level = AccessLevel.PRIVATE)
public class GlobalSettingsStruct extends DeviceSettingStruct {

    /**
     * parseField has no case for device_id or gizmopal_mdn, so these two are filled only through
     * their setters; a device_id key met while reading is logged and skipped.
     */
    @SerializedName("device_id")
    @Setter
    String deviceId;
    @SerializedName("gizmopal_mdn")
    @Setter
    String gizmopalMdn;

    @SerializedName("quiet_times")
    @Getter
    @Setter
    List<QuietTimeEntity> quietTimes = new ArrayList<>();

    @SerializedName("canned_messages")
    @Getter
    @Setter
    List<CannedMessage> cannedMessages = new ArrayList<>();

    @SerializedName("scheduled_locates")
    @Getter
    @Setter
    List<TimeAlertEntity> scheduledLocates;

    /**
     * geofences has no setter; it changes only through parseField, addGeofences and
     * clearGeofences.
     */
    @SerializedName("geofences")
    @Getter
    List<LocationAlertEntity> geofences;

    @SerializedName("todos")
    @Getter
    @Setter
    List<AlarmTask> todos;

    @SerializedName("tracking_locates")
    @Getter
    List<TimeRangeLocateEntity> trackingLocates = new ArrayList<>();

    /**
     * Read with MedicalIdEntityDeserializer registered, but written through a plain Gson adapter.
     */
    @SerializedName("medical_id")
    @Getter
    MedicalIdEntity medicalId;

    @Override
    public boolean parseField(JsonReader reader, String fieldName) throws IOException {
        // The parent is tried first, so any key it knows is handled there and never reaches the
        // switch below.
        if (!super.parseField(reader, fieldName)) {

            // The list cases need no custom adapters, so a default Gson built per call is enough
            // for them.
            Gson gson = new GsonBuilder().create();

            switch (fieldName) {
                case "scheduled_locates":
                    // The TypeToken subclass keeps the element type past erasure, so Gson builds
                    // TimeAlertEntity objects rather than generic maps; fromJson consumes exactly
                    // this one value from the shared reader, leaving it at the next key.
                    scheduledLocates = gson.fromJson(reader, new ScheduledLocatesTypeToken().getType());
                    break;
                case "tracking_locates":
                    trackingLocates = gson.fromJson(reader, new TrackingLocatesTypeToken().getType());
                    break;
                case "quiet_times":
                    quietTimes = gson.fromJson(reader, new QuietTimesTypeToken().getType());
                    break;
                case "todos":
                    todos = gson.fromJson(reader, new TodosTypeToken().getType());
                    break;
                case "canned_messages":
                    cannedMessages = gson.fromJson(reader, new CannedMessagesTypeToken().getType());
                    break;
                case "geofences":
                    // A parsed list replaces any geofences added earlier through addGeofences
                    // rather than merging with them.
                    geofences = gson.fromJson(reader, new GeofencesTypeToken().getType());
                    break;
                case "medical_id":
                    // medical_id alone needs MedicalIdEntityDeserializer, so the local gson is
                    // rebuilt with it registered for this case only.
                    gson = new GsonBuilder().registerTypeAdapter(MedicalIdEntity.class, new MedicalIdEntityDeserializer()).create();
                    medicalId = gson.fromJson(reader, new MedicalIdTypeToken().getType());
                    break;
                default:
                    // Neither the parent nor this switch knows the key; nothing was consumed, so
                    // the read loop skips the value.
                    return false;
            }
        }

        return true;
    }

    /**
     * Appends to the current list, creating it first if it is null; duplicates are kept and a null
     * argument makes addAll throw NullPointerException. Example: from null, adding two alerts
     * gives a list of 2, and adding the same two again gives 4.
     */
    public void addGeofences(ArrayList<LocationAlertEntity> alerts) {
        if (geofences == null) {
            geofences = new ArrayList<>();
        }
        geofences.addAll(alerts);
    }

    /**
     * Setting null rather than emptying the list makes write() omit the geofences key, whereas an
     * empty list would be written as []; the next addGeofences starts a new list.
     */
    public void clearGeofences() {
        geofences = null;
    }

    /**
     * Runs the same key loop as the parent adapter, but on a GlobalSettingsStruct, so parseField
     * dispatches to the override and the list keys are recognised too.
     */
    public static class GlobalSettingsStructAdapter extends TypeAdapter<GlobalSettingsStruct> {

        @Override
        public GlobalSettingsStruct read(JsonReader reader) throws IOException {

            GlobalSettingsStruct globalSettingsStruct = new GlobalSettingsStruct();

            reader.beginObject();
            while (reader.hasNext()) {
                // Non-NAME tokens are values whose key parseField rejected; skipping them keeps
                // the reader on the next key.
                if (reader.peek() != JsonToken.NAME) {
                    reader.skipValue();
                    continue;
                }

                String fieldName = reader.nextName();

                // Because nulls are skipped, a null list in the JSON keeps the field's initial
                // value (an empty list or null) instead of clearing it.
                if (reader.peek() == JsonToken.NULL) {
                    reader.nextNull();
                    continue;
                }

                if (!globalSettingsStruct.parseField(reader, fieldName)) {
                    Logger2.log("The field '" + fieldName + "' is not parsed!");
                }
            }

            reader.endObject();

            return globalSettingsStruct;
        }

        @Override
        public void write(JsonWriter out, GlobalSettingsStruct global) throws IOException {
            // A default Gson supplies the per-element adapters; none of the custom adapters used
            // while reading, such as MedicalIdEntityDeserializer, is registered here.
            Gson gson = new Gson();
            out.beginObject();

            // Both keys are always written; a null value goes to JsonWriter's nullValue(), which
            // drops the pending name as well when serializeNulls is off.
            out.name("device_id").value(global.deviceId);
            out.name("gizmopal_mdn").value(global.gizmopalMdn);

            // Each list is written only when non-null, with one adapter fetched before the loop
            // and reused for every element.
            if (global.getQuietTimes() != null) {
                TypeAdapter<QuietTimeEntity> quietTimeEntityTypeAdapter = gson.getAdapter(QuietTimeEntity.class);
                out.name("quiet_times");
                out.beginArray();
                for (QuietTimeEntity quietTime : global.getQuietTimes()) {
                    quietTimeEntityTypeAdapter.write(out, quietTime);
                }
                out.endArray();
            }

            if (global.getCannedMessages() != null) {
                TypeAdapter<CannedMessage> cannedMessageTypeAdapter = gson.getAdapter(CannedMessage.class);
                out.name("canned_messages");
                out.beginArray();
                for (CannedMessage cannedMessage : global.getCannedMessages()) {
                    cannedMessageTypeAdapter.write(out, cannedMessage);
                }
                out.endArray();
            }

            // scheduledLocates starts null, so this key appears only after it was parsed or set.
            if (global.getScheduledLocates() != null) {
                TypeAdapter<TimeAlertEntity> timeAlerTypeAdapter = gson.getAdapter(TimeAlertEntity.class);
                out.name("scheduled_locates");
                out.beginArray();
                for (TimeAlertEntity scheduledLocate : global.getScheduledLocates()) {
                    timeAlerTypeAdapter.write(out, scheduledLocate);
                }
                out.endArray();
            }

            // After clearGeofences this block is skipped and no geofences key is written.
            if (global.getGeofences() != null) {
                TypeAdapter<LocationAlertEntity> locationAlertEntityTypeAdapter = gson.getAdapter(LocationAlertEntity.class);
                out.name("geofences");
                out.beginArray();
                for (LocationAlertEntity geofence : global.getGeofences()) {
                    locationAlertEntityTypeAdapter.write(out, geofence);
                }
                out.endArray();
            }

            if (global.getTodos() != null) {
                TypeAdapter<AlarmTask> alarmTaskTypeAdapter = gson.getAdapter(AlarmTask.class);
                out.name("todos");
                out.beginArray();
                for (AlarmTask todoTask : global.getTodos()) {
                    alarmTaskTypeAdapter.write(out, todoTask);
                }
                out.endArray();
            }

            if (global.getTrackingLocates() != null) {
                TypeAdapter<TimeRangeLocateEntity> timeRangeLocateEntityTypeAdapter = gson.getAdapter(TimeRangeLocateEntity.class);
                out.name("tracking_locates");
                out.beginArray();
                for (TimeRangeLocateEntity trackingLocate : global.getTrackingLocates()) {
                    timeRangeLocateEntityTypeAdapter.write(out, trackingLocate);
                }
                out.endArray();
            }

            // medical_id is written as a single object, not an array.
            if (global.getMedicalId() != null) {
                TypeAdapter<MedicalIdEntity> medicalIdEntityTypeAdapter = gson.getAdapter(MedicalIdEntity.class);
                out.name("medical_id");
                medicalIdEntityTypeAdapter.write(out, global.getMedicalId());
            }

            // Scalar settings go into a separate nested "settings" object, unlike the list keys
            // above, which sit at the top level.
            out.name("settings");
            out.beginObject();

            // Wrapper fields that start null are written only after a read or an assignment has
            // created them, and their keys come out in this fixed order whatever the input order
            // was.
            if (global.autoAnswer != null) {
                out.name("auto_answer").value(global.autoAnswer.getAutoAnswer());
            }
            if (global.quietMode != null) {
                out.name("quiet_mode").value(global.quietMode.getQuietMode());
            }
            if (global.volume != null) {
                out.name("volume").value(global.volume.getVolume());
            }
            if (global.ringtoneSoundType != null) {
                out.name("ringtone_sound_type").value(global.ringtoneSoundType.getRingtoneSoundType());
            }
            if (global.theme != null) {
                out.name("theme").value(global.theme.getTheme());
            }
            if (global.touchSound != null) {
                out.name("touch_sound").value(global.touchSound.getTouchSound());
            }
            // activityTracking starts non-null and parseField only mutates it, so its five keys
            // are written unless the field is set to null from outside; if nothing was read, they
            // carry the wrapper's defaults.
            if (global.activityTracking != null) {
                out.name("activity_tracking").value(global.activityTracking.getActivityTracking());
            }
            if (global.activityTracking != null) {
                out.name("activity_tracking_report_time").value(global.activityTracking.getActivityTrackingReportTime());
            }
            if (global.activityTracking != null) {
                out.name("activity_tracking_report").value(global.activityTracking.getActivityTrackingReport());
            }
            if (global.activityTracking != null) {
                out.name("activity_tracking_goal").value(global.activityTracking.getActivityTrackingGoal());
            }
            if (global.activityTracking != null) {
                out.name("activity_tracking_rewards").value(global.activityTracking.getActivityTrackingRewards());
            }
            if (global.watchFace != null) {
                out.name("watch_face").value(global.watchFace.getWatchFace());
            }
            if (global.funSound != null) {
                out.name("fun_sound").value(global.funSound.getFunSound());
            }
            if (global.deviceMute != null) {
                out.name("device_mute").value(global.deviceMute.getDeviceMute());
            }
            if (global.ringtoneActive != null) {
                out.name("ringtone_active").value(global.ringtoneActive.getRingtoneActive());
            }
            if (global.funSoundActive != null) {
                out.name("fun_sound_active").value(global.funSoundActive.getFunSoundActive());
            }
            // realTimeTracking, notificationSettings and the four last-read markers are final and
            // created at construction, so these checks always pass and their keys are always
            // written, holding the wrappers' defaults when nothing was read.
            if (global.realTimeTracking != null) {
                out.name("real_time_tracking").value(global.realTimeTracking.getEnabled());
            }
            if (global.realTimeTracking != null) {
                out.name("real_time_tracking_frequency").value(global.realTimeTracking.getFrequency());
            }
            if (global.realTimeTracking != null) {
                out.name("real_time_tracking_duration").value(global.realTimeTracking.getDuration());
            }
            if (global.notificationSettings != null) {
                out.name("notification_locate").value(global.notificationSettings.isLocate());
            }
            if (global.notificationSettings != null) {
                out.name("notification_activity").value(global.notificationSettings.isActivity());
            }
            if (global.notificationSettings != null) {
                out.name("notification_status").value(global.notificationSettings.isStatus());
            }
            if (global.notificationSettings != null) {
                out.name("notification_call").value(global.notificationSettings.isCall());
            }
            if (global.notificationSettings != null) {
                out.name("notification_message").value(global.notificationSettings.isMessage());
            }
            if (global.notificationSettings != null) {
                out.name("notification_quiet_time").value(global.notificationSettings.isQuietTime());
            }
            if (global.lastReadMessageUser != null) {
                out.name("last_read_message_user").value(global.lastReadMessageUser.getLastReadMessageUser());
            }
            if (global.lastReadMessageDevice != null) {
                out.name("last_read_message_device").value(global.lastReadMessageDevice.getLastReadMessageDevice());
            }
            if (global.lastReadLocateId != null) {
                out.name("last_read_locate_id").value(global.lastReadLocateId.getLastReadLocateId());
            }
            if (global.lastReadNotificationId != null) {
                out.name("last_read_notification_id").value(global.lastReadNotificationId.getLastReadNotificationId());
            }
            if (global.audioVoiceType != null) {
                out.name("audio_voice_type").value(global.audioVoiceType.getAudioVoiceType());
            }

            // Closes "settings" and then the outer object; these calls must stay paired with the
            // two beginObject calls above, or JsonWriter throws.
            out.endObject();

            out.endObject();
        }
    }
}
