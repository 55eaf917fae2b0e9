package com.cybemex.gizmoguard.firebase.notifications;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import lombok.Generated;

import unnamed.AlertNotificationResponse;
import unnamed.AlertListUpdatedNotif;
import unnamed.InvitationAcceptedNotif;
import unnamed.AppNotificationResponse;
import unnamed.BuddyNotificationResponse;
import unnamed.CaregiverNotificationResponse;
import unnamed.ChatNotificationResponse;
import unnamed.DeviceRemovedNotif;
import unnamed.DeviceUpdateResponse;
import unnamed.FileTokenResponse;
import unnamed.KizonCommand;
import unnamed.LocationNotificationResponse;
import unnamed.Logger2;
import unnamed.MessageData;
import unnamed.NotificationType;
import unnamed.PairingResponse;
import unnamed.ContactSelfRemovedNotif;
import unnamed.StepGoalCompleteNotification;
import unnamed.StepReportingNotification;
import unnamed.TextNotification;
import unnamed.TodoCompletedNotif;
import unnamed.UpdateTypeResponse;
import unnamed.VideoCallNotification;

@JsonAdapter(NotificationResponse.NotificationResponseAdapter.class)
public class NotificationResponse {
    @SerializedName("silence")
    public boolean silenced;

    @SerializedName("time")
    public long time;
    @SerializedName(alternate = {"id"}, value = "notification_id")
    public Long notificationId;
    @SerializedName("device_id")
    public String deviceId;
    @SerializedName("gizmopal_mdn")
    public String gizmopalMdn;
    @SerializedName("group_type")
    public GroupType groupType;
    @SerializedName("type")
    public NotificationType type;

    public static void setBatteryLevel(NotificationResponse notificationResponse, Integer num) {
        notificationResponse.batteryLevel = num;
    }

    @SerializedName("battery_level")
    private Integer batteryLevel;

    @Generated
    public final Integer getBatteryLevel() {
        return this.batteryLevel;
    }

    public boolean isAckRequired() {
        return false;
    }

    public boolean isResponseRequired() {
        return true;
    }

    public boolean matchesRequest(KizonCommand<?> gpsRequest) {
        return this.type == gpsRequest.owner && this.deviceId.equals(gpsRequest.commandName);
    }

    public enum GroupType {
        UNKNOWN,
        @SerializedName("firmware")
        FIRMWARE,
        @SerializedName("message")
        MESSAGE,
        @SerializedName("chat_group")
        CHAT_GROUP
    }

    public static class NotificationResponseAdapter extends TypeAdapter {
        @Override
        public final void write(JsonWriter writer, Object object) throws IOException {
            NotificationResponse notificationResponse = (NotificationResponse) object;
        }

        @Override
        public final Object read(JsonReader reader) throws IOException {
            reader.beginObject();
            NotificationResponse notificationResponse = new NotificationResponse();
            Gson gson = new Gson();
            NotificationType notificationType = NotificationType.UNKNOWN;
            GroupType groupType = GroupType.UNKNOWN;
            String deviceId = null;
            Long notificationId = null;
            long time = 0;
            int dataRead = 0;
            boolean silenced = false;
            String gizmopalMdn = null;
            Integer batteryLevel = null;
            while (reader.hasNext()) {
                if (reader.peek() == JsonToken.NAME) {
                    String name = reader.nextName();
                    if (reader.peek() == JsonToken.NULL) {
                        reader.nextNull();
                    } else {
                        switch (name) {
                            case "gizmopal_mdn":
                                gizmopalMdn = reader.nextString();
                                break;
                            case "notification_id":
                                notificationId = Long.valueOf(reader.nextLong());
                                break;
                            case "battery_level":
                                batteryLevel = Integer.valueOf(reader.nextInt());
                                break;
                            case "time":
                                time = reader.nextLong() * 1000;
                                break;
                            case "type":
                                notificationType = gson.fromJson(reader.nextString(), NotificationType.class);
                                if (notificationType == null) {
                                    notificationType = NotificationType.UNKNOWN;
                                }
                                break;
                            case "device_id":
                                deviceId = reader.nextString();
                                break;
                            case "group_type":
                                groupType = gson.fromJson(reader.nextString(), GroupType.class);
                                if (groupType == null) {
                                    groupType = GroupType.UNKNOWN;
                                }
                                break;
                            case "silence":
                                silenced = reader.nextBoolean();
                                break;
                            default:
                                break;
                        }
                        // The payload class of "data" depends on the "type" read before it.
                        if (name.equals("data") && notificationType != null) {
                            switch (notificationType) {
                                case COMMAND_RESPONSE:
                                    notificationResponse = (NotificationResponse) gson.fromJson(reader, CommandResponse.class);
                                    break;
                                case SYNC_MESSAGE:
                                    notificationResponse = (NotificationResponse) gson.fromJson(reader, FileTokenResponse.class);
                                    break;
                                case PAIRING_RESPONSE:
                                    notificationResponse = (NotificationResponse) gson.fromJson(reader, PairingResponse.class);
                                    break;
                                case LOCATION_UPDATED:
                                case LOCATION_APPROXIMATED:
                                    notificationResponse = (NotificationResponse) gson.fromJson(reader, LocationNotificationResponse.class);
                                    break;
                                case MESSAGE_RECEIVED:
                                    Logger2.info("NotificationResponse", "MESSAGE_RECEIVED");
                                    if (groupType == NotificationResponse.GroupType.MESSAGE) {
                                        notificationResponse = (NotificationResponse) gson.fromJson(reader, MessageData.class);
                                        break;
                                    }
                                    notificationResponse = (NotificationResponse) gson.fromJson(reader, ChatNotificationResponse.class);
                                    break;
                                case DEVICE_SETTINGS_UPDATED:
                                    notificationResponse = (NotificationResponse) gson.fromJson(reader, SettingsNotif.class);
                                    break;
                                case DEVICE_STATUS_UPDATED:
                                    notificationResponse = (NotificationResponse) gson.fromJson(reader, StatusNotif.class);
                                    break;
                                case CONTACT_INVITATION_ACCEPTED:
                                    notificationResponse = (NotificationResponse) gson.fromJson(reader, InvitationAcceptedNotif.class);
                                    break;
                                case CONTACT_SELF_REMOVE:
                                    notificationResponse = (NotificationResponse) gson.fromJson(reader, ContactSelfRemovedNotif.class);
                                    break;
                                case DEVICE_REMOVED:
                                    notificationResponse = (NotificationResponse) gson.fromJson(reader, DeviceRemovedNotif.class);
                                    break;
                                case DEVICE_UPDATED:
                                    notificationResponse = (NotificationResponse) gson.fromJson(reader, CaregiverNotificationResponse.class);
                                    break;
                                case DEVICE_INVITATION_UNVERIFIED:
                                    notificationResponse = (NotificationResponse) gson.fromJson(reader, UpdateTypeResponse.class);
                                    break;
                                case POWER_OFF:
                                    notificationResponse = (NotificationResponse) gson.fromJson(reader, AlertNotificationResponse.class);
                                    break;
                                case TODO_GOAL_COMPLETED:
                                    notificationResponse = (NotificationResponse) gson.fromJson(reader, TodoCompletedNotif.class);
                                    break;
                                case CALL_MISSED:
                                    notificationResponse = (NotificationResponse) gson.fromJson(reader, CallNotification.CallMissed.class);
                                    break;
                                case CALL_OUTGOING:
                                    notificationResponse = (NotificationResponse) gson.fromJson(reader, CallNotification.CallOutgoing.class);
                                    break;
                                case CALL_REJECTED:
                                    notificationResponse = (NotificationResponse) gson.fromJson(reader, CallNotification.CallRejected.class);
                                    break;
                                case CALL_ANSWERED:
                                    notificationResponse = (NotificationResponse) gson.fromJson(reader, CallNotification.CallAnswered.class);
                                    break;
                                case CALL_DROPPED:
                                    notificationResponse = (NotificationResponse) gson.fromJson(reader, CallNotification.CallDropped.class);
                                    break;
                                case FIRMWARE_DOWNLOADING:
                                case FIRMWARE_UPDATE_STARTED:
                                case FIRMWARE_DOWNLOAD_COMPLETE:
                                case FIRMWARE_NO_NEW_AVAILABLE:
                                case FIRMWARE_UPDATED:
                                case FIRMWARE_AVAILABLE:
                                case FIRMWARE_INSTALLING:
                                case FIRMWARE_INSTALL_COMPLETE:
                                case FIRMWARE_UPDATE_DIFFERED:
                                    notificationResponse = (NotificationResponse) gson.fromJson(reader, DeviceUpdateResponse.class);
                                    break;
                                case BATTERY_LOW:
                                    PowerLowNotif.BatteryLevelData batteryLevelData = (PowerLowNotif.BatteryLevelData) gson.fromJson(reader, PowerLowNotif.BatteryLevelData.class);
                                    PowerLowNotif powerLowNotif = new PowerLowNotif();
                                    powerLowNotif.lowBatteryLevel = batteryLevelData.getBatteryLevel();
                                    notificationResponse = powerLowNotif;
                                    break;
                                case TEXT_GENERIC:
                                case TEXT_ACTIVITY:
                                case TEXT_LOCATE:
                                case TEXT_TODO:
                                case TEXT_CALL:
                                case TEXT_STATUS:
                                    notificationResponse = (NotificationResponse) gson.fromJson(reader, TextNotification.class);
                                    break;
                                case DEVICE_ALERT_LIST_UPDATED:
                                    notificationResponse = (NotificationResponse) gson.fromJson(reader, AlertListUpdatedNotif.class);
                                    break;
                                case POWER_ON:
                                case BATTERY_FULL:
                                    notificationResponse = (NotificationResponse) gson.fromJson(reader, NotificationResponse.class);
                                    break;
                                case QUIET_TIME_ENABLED:
                                case QUIET_TIME_DISABLED:
                                    notificationResponse = (NotificationResponse) gson.fromJson(reader, AppNotificationResponse.class);
                                    break;
                                case ACTIVITY_GOAL_COMPLETED:
                                    notificationResponse = (NotificationResponse) gson.fromJson(reader, StepGoalCompleteNotification.class);
                                    break;
                                case ACTIVITY_GOAL_REPORTING:
                                    notificationResponse = (NotificationResponse) gson.fromJson(reader, StepReportingNotification.class);
                                    break;
                                case VIDEO_CALL_ANSWERED:
                                    notificationResponse = (NotificationResponse) gson.fromJson(reader, CallNotification.CallAnswered.class);
                                    break;
                                case VIDEO_CALL_REJECTED:
                                    notificationResponse = (NotificationResponse) gson.fromJson(reader, CallNotification.CallRejected.class);
                                    break;
                                case VIDEO_CALL_MISSED:
                                    notificationResponse = (NotificationResponse) gson.fromJson(reader, CallNotification.CallMissed.class);
                                    break;
                                case VIDEO_CALL_OUTGOING:
                                    notificationResponse = (NotificationResponse) gson.fromJson(reader, CallNotification.CallOutgoing.class);
                                    break;
                                case VIDEO_CALL_START:
                                case INTERNAL_VIDEO_CALL_ANSWERED:
                                case INTERNAL_VIDEO_CALL_HANGUP:
                                case INTERNAL_VIDEO_CALL_REJECTED:
                                case INTERNAL_VIDEO_CALL_WARNING:
                                case INTERNAL_VIDEO_CALL_TIMOUT:
                                    notificationResponse = (NotificationResponse) gson.fromJson(reader, VideoCallNotification.class);
                                    break;
                                case BUDDY_REMOVED:
                                case BUDDY_INVITATION_REQUEST:
                                case BUDDY_INVITATION_REQUEST_ACCEPTED:
                                case BUDDY_INVITATION_REQUEST_DECLINED:
                                case BUDDY_INVITATION_REQUEST_FROM_GUARDIAN:
                                case BUDDY_INVITATION_REQUEST_ACCEPTED_BY_BOTH_PARTIES:
                                    notificationResponse = (NotificationResponse) gson.fromJson(reader, BuddyNotificationResponse.class);
                                    break;
                                case MEMBER_ADDED:
                                case GROUP_UPDATED:
                                case MEMBER_REMOVED:
                                case GROUP_DELETED:
                                case ALL_MESSAGES_DELETED:
                                    notificationResponse = (NotificationResponse) gson.fromJson(reader, ChatNotificationResponse.class);
                                    break;
                                default:
                                    break;
                            }
                            dataRead = 1;
                        }
                    }
                } else {
                    reader.skipValue();
                }
            }
            reader.endObject();
            if (dataRead == 0 && groupType == NotificationResponse.GroupType.FIRMWARE) {
                notificationResponse = new DeviceUpdateResponse();
            }
            if (notificationResponse != null) {
                notificationResponse.type = notificationType;
                notificationResponse.groupType = groupType;
                notificationResponse.deviceId = deviceId;
                notificationResponse.gizmopalMdn = gizmopalMdn;
                notificationResponse.notificationId = notificationId;
                notificationResponse.time = time;
                notificationResponse.silenced = silenced;
                NotificationResponse.setBatteryLevel(notificationResponse, batteryLevel);
            }
            return notificationResponse;
        }
    }
}
