/*
 * Plain JSON models for one API's single-response bodies, which a JSON library such as Gson fills
 * by matching each @SerializedName key to a field. Each response class nests inside this one and
 * extends it, so all of them share whatever SingleResponseBody holds, while each class maps only
 * the "data" payload of one endpoint. Most payloads go through a small nested holder class whose
 * fields Lombok exposes through @Getter, and some use hand-written getters instead. Keys missing
 * from the JSON leave primitives at 0 or false and references at null, so callers must treat
 * wrapper types and collections as nullable. SetContact is the one class whose extra fields are
 * not read from JSON and must be set after parsing.
 */
package com.cybemex.gizmoguard.api.GPALS;

import com.google.gson.annotations.SerializedName;
import com.cybemex.gizmoguard.db.entity.ContactEntity;
import com.cybemex.gizmoguard.db.entity.device.CannedMessageEntity;
import com.cybemex.gizmoguard.db.entity.device.LocationAlertEntity;
import com.cybemex.gizmoguard.db.entity.device.QuietTimeEntity;
import com.cybemex.gizmoguard.db.entity.location.GeoPlaceEntity;
import com.cybemex.gizmoguard.firebase.notifications.NotificationResponse;
import com.cybemex.gizmoguard.flow.main.device_settings.model.GlobalSettingsStruct;
import com.cybemex.gizmoguard.flow.message.videoCalling.IceServerStruct;

import java.util.ArrayList;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import unnamed.BuddyDevicesRequests;
import unnamed.SettingsResponse;
import unnamed.ChatGroupOtherStruct;
import unnamed.ChatGroupWearer;
import unnamed.ActivityTrackingInfo;
import unnamed.ChatGroup;
import unnamed.ContactInfo;
import unnamed.DeviceStruct;
import unnamed.ReportDownloadInfo;
import unnamed.LogDownload;
import unnamed.DeviceLog;
import unnamed.LocationNotificationResponse;
import unnamed.ChatSender;
import unnamed.StepReportingNotification;
import unnamed.AlarmTask;
import unnamed.MediaItem;
import unnamed.MediaGroup;
import unnamed.StepRecord;
import unnamed.ModelMessage;

@ToString
public class GPALS_ApiSingleResponseBody extends unnamed.SingleResponseBody {

    /**
     * Device list payload: "data" is an object that holds a "devices" array, not the array itself.
     */
    public static class DeviceList extends GPALS_ApiSingleResponseBody {

        @Getter
        @SerializedName("data")
        private ResponseData deviceList;

        /**
         * Holder for the "devices" array; its getter is the only accessor, so callers never read
         * the field directly.
         */
        public static class ResponseData {
            @SerializedName("devices")
            private ArrayList<DeviceStruct> GPALSDeviceStructs;

            /**
             * Returns the parsed list, or creates and stores an empty one when "devices" was
             * missing or null. Because the new list is kept in the field, a second call returns
             * that same instance, and items a caller adds to it persist.
             */
            public ArrayList<DeviceStruct> getDevices() {
                // The JSON parser leaves the field null when the key is absent, so this check lets
                // callers loop over the result without their own null check.
                if (GPALSDeviceStructs == null) {
                    GPALSDeviceStructs = new ArrayList<DeviceStruct>();
                }
                return GPALSDeviceStructs;
            }
        }
    }

    /**
     * Token payload: a user token, its expiration and one display flag.
     */
    public static class Token extends GPALS_ApiSingleResponseBody {
        @Getter
        @SerializedName("data")
        private Data responseData;

        public static class Data {
            /**
             * A wrapper Boolean, so Lombok names the getter getDisplayFriscoYellowBanner() and it
             * returns null, not false, when the key is absent.
             */
            @Getter
            @SerializedName("display_frisco_yellow_banner")
            private Boolean displayFriscoYellowBanner;

            /**
             * A primitive long, so a missing "expiration" reads as 0 and looks the same as a zero
             * value sent by the server.
             */
            @Getter
            @SerializedName("expiration")
            private long expirationDate;
            @Getter
            @SerializedName("gizmopal_user_token")
            private String userToken;
        }
    }

    /**
     * Migration result: only an array of numeric ids, which is null if "ids" is absent and empty
     * if the server sends [].
     */
    public static class MigrationDeviceData extends GPALS_ApiSingleResponseBody {
        @Getter
        @SerializedName("data")
        private Data responseData;
        public static class Data {
            @Getter
            @SerializedName("ids")
            private long[] ids;
        }
    }

    /**
     * Notification page: "limit" and "total_count" travel with the list, so total_count may exceed
     * the number of items in this response.
     */
    public static class NotificationList extends GPALS_ApiSingleResponseBody {
        @Getter
        @SerializedName("data")
        private Data responseData;

        public static class Data {

            @Getter
            @SerializedName("limit")
            private int limit;
            @Getter
            @SerializedName("notifications")
            private ArrayList<NotificationResponse> notifications;
            @Getter
            @SerializedName("total_count")
            private long totalCount;

        }
    }


    /**
     * Same page shape as NotificationList, but the items sit under the key "locates", mapped here
     * to locations.
     */
    public static class LocationList extends GPALS_ApiSingleResponseBody {
        @Getter
        @SerializedName("data")
        private Data responseData;

        public static class Data {

            @Getter
            @SerializedName("limit")
            private int limit;
            @Getter
            @SerializedName("locates")
            private ArrayList<LocationNotificationResponse> locations;
            @Getter
            @SerializedName("total_count")
            private long totalCount;

        }
    }


    /**
     * Daily activity page. Unlike the other page types it puts the list first and declares it as a
     * List, not an ArrayList.
     */
    public static class ActivityTrackingList extends GPALS_ApiSingleResponseBody {
        @Getter
        @SerializedName("data")
        private Data responseData;

        public static class Data {

            @Getter
            @SerializedName("daily_activities")
            private List<StepRecord> activities;
            @Getter
            @SerializedName("limit")
            private int limit;
            @Getter
            @SerializedName("total_count")
            private long totalCount;
        }
    }

    /**
     * Places are read straight into GeoPlaceEntity database entities, so which keys fill each
     * place is decided by that entity's own field mapping.
     */
    public static class SavedLocationsList extends GPALS_ApiSingleResponseBody {
        @Getter
        @SerializedName("data")
        private Data responseData;

        public static class Data {

            @Getter
            @SerializedName("places")
            private List<GeoPlaceEntity> locations;
        }
    }

    /**
     * A primitive long, so a missing "place_id" reads as 0.
     */
    public static class SavedLocationId extends GPALS_ApiSingleResponseBody {
        @Getter
        @SerializedName("data")
        private Data responseData;

        public static class Data {

            @Getter
            @SerializedName("place_id")
            private long id;
        }
    }

    /**
     * Here "data" is a JSON array of contacts, not an object, so there is no holder class. Lombok
     * names the getter get_contacts() after the field as written.
     */
    public static class ContactList extends GPALS_ApiSingleResponseBody {
        @Getter
        @SerializedName("data")
        private ArrayList<ContactInfo> _contacts;
    }

    /**
     * Result of declining an invitation: the device type and whether to wait for a push.
     */
    public static class DeclineInvitation extends GPALS_ApiSingleResponseBody {
        @Getter
        @SerializedName("data")
        private Data responseData;

        public static class Data {

            @Getter
            @SerializedName("device_type")
            private String deviceType;
            @Getter
            @SerializedName("wait_push_response")
            private boolean waitPushResponse;
        }
    }

    /**
     * Result of answering an invitation: the device's battery, charging and power flags plus the
     * push-wait flag.
     */
    public static class AnswerRequestInvitation extends GPALS_ApiSingleResponseBody {
        @Getter
        @SerializedName("data")
        private Data responseData;

        public static class Data {

            @Getter
            @SerializedName("battery_level")
            private int batteryLevel;
            @Getter
            @SerializedName("device_type")
            private String deviceType;
            /**
             * For a primitive boolean field that already starts with "is", Lombok makes the getter
             * isCharging(), not isIsCharging(); the same holds for isPowered.
             */
            @Getter
            @SerializedName("charging_status")
            private boolean isCharging;
            @Getter
            @SerializedName("power_cycle")
            private boolean isPowered;
            @Getter
            @SerializedName("wait_push_response")
            private boolean waitPushResponse;
        }
    }

    /**
     * Contact save result. The two transient fields are skipped by Gson, so they stay null after
     * parsing until a caller sets them with the generated setters, typically from the parsed
     * ContactInfo values.
     */
    public static class SetContact extends GPALS_ApiSingleResponseBody {
        /**
         * transient keeps this field out of both parsing and serialization of the response.
         */
        @Getter
        @Setter
        private transient ContactEntity contactEntity;
        @Getter
        @Setter
        private transient ContactEntity peerContactEntity;
        @Getter
        @SerializedName("data")
        private Data responseData;
        public static class Data {
            @Getter
            @SerializedName("contact")
            private ContactInfo contactStruct;
            @Getter
            @SerializedName("peer_contact")
            private ContactInfo peerContactStruct;

        }
    }

    /**
     * The hand-written getter drops the "m" prefix, so callers use getMessageId(); a missing
     * "message_id" gives 0.
     */
    public static class SendMessage extends GPALS_ApiSingleResponseBody {
        @Getter
        @SerializedName("data")
        private Data responseData;
        public static class Data {
            @SerializedName("message_id")
            private long mMessageId;

            public long getMessageId() {
                return mMessageId;
            }
        }
    }

    /**
     * Like SendMessage, plus a "preview" string that is null when absent.
     */
    public static class SendMultipartMessage extends GPALS_ApiSingleResponseBody {
        @Getter
        @SerializedName("data")
        private Data responseData;
        public static class Data {
            @SerializedName("message_id")
            private long mMessageId;
            @SerializedName("preview")
            private String mPreview;

            public long getMessageId() {
                return mMessageId;
            }

            public String getPreview() {
                return mPreview;
            }
        }
    }

    /**
     * Message page: the list plus counts and the last-read marker.
     */
    public static class ListMessages extends GPALS_ApiSingleResponseBody {
        @Getter
        @SerializedName("data")
        private Data responseData;
        public static class Data {
            /**
             * The server's key is spelled "last_readed_message_id". This marker is a String, while
             * message ids elsewhere in this file are long, so callers must convert it before
             * comparing it with them.
             */
            @SerializedName("last_readed_message_id")
            private String mLastReadMessage;
            @SerializedName("messages")
            private List<ModelMessage> mListMessages;
            @SerializedName("total_count")
            private long mTotalCountMessage;
            @SerializedName("total_unread")
            private long mTotalUnreadMessage;

            public String getLastReadMessage() {
                return mLastReadMessage;
            }

            public List<ModelMessage> getListMessages() {
                return mListMessages;
            }

            public long getTotalCountMessage() {
                return mTotalCountMessage;
            }

            public long getTotalUnreadMessage() {
                return mTotalUnreadMessage;
            }
        }
    }

    /**
     * The "data" object is itself one ModelMessage, with no wrapping holder.
     */
    public static class LastMessage extends GPALS_ApiSingleResponseBody {
        @Getter
        @SerializedName("data")
        private ModelMessage responseData;

    }

    @AllArgsConstructor
    @EqualsAndHashCode(callSuper = true)
    @ToString
    public static class DeviceStatus extends GPALS_ApiSingleResponseBody {
        // JSON names apply to both the record fields and their accessors
        public record Data(
                @SerializedName("time")
                Long timestamp,
                @SerializedName("battery_level")
                Integer batteryLevel,
                @SerializedName("charging_status")
                Boolean isCharging,
                @SerializedName("firmware_version")
                String fwVersion,
                @SerializedName("firmware_last_update")
                Long firmwareLastUpdate,
                @SerializedName("firmware_last_fail")
                Long firmwareLastFail,
                @SerializedName("power_cycle")
                Boolean isPowered,
                @SerializedName("reason_power_off")
                Integer reasonPoweredOff,
                @SerializedName("airplane_mode")
                Boolean isAirplaneModeOn,
                @SerializedName("auto_sleep_mode")
                Boolean isAutoSleepOn,
                @SerializedName("last_settings_update")
                Long lastSettingsUpdateTimestamp,
                @SerializedName("last_settings_global_update")
                Long lastSettingsGlobalUpdateTimestamp,
                @SerializedName("last_locate_id")
                Long lastLocateId,
                @SerializedName("last_notification_id")
                Long lastNotificationId,
                @SerializedName("last_message_id")
                Long lastMessageId,
                @SerializedName("real_time_tracking_last_start")
                Long trackingLastStart,
                @SerializedName("real_time_tracking_last_end")
                Long trackingLastEnd,
                @SerializedName("request_locate")
                Boolean madeLocateRequest,
                @SerializedName("request_status")
                Boolean madeStatusRequest,
                @SerializedName("last_activity_tracking")
                StepReportingNotification lastActivityTracking,
                @SerializedName("pairing_isodate")
                String pairingIsoDate,
                @SerializedName("storage_info")
                MediaBackupStatus mediaBackupStatus) {
        }

        /**
         * Storage counters. fileCount is a primitive and reads 0 when absent, but both sizes are
         * Long and may be null, so a caller that computes usedStorage / maxStorage must check both
         * for null and maxStorage for zero.
         */
        public static class MediaBackupStatus {
            @Getter
            @SerializedName("file_count")
            int fileCount;
            @Getter
            @SerializedName("used_storage")
            Long usedStorage;
            @Getter
            @SerializedName("max_storage")
            Long maxStorage;
        }

        /**
         * final, so after construction or parsing the status object cannot be swapped; the record
         * itself is immutable too.
         */
        @Getter
        @SerializedName("data")
        private final Data status;
    }

    /**
     * Global settings and device settings (the next class) parse into the same
     * GlobalSettingsStruct, so one shape serves both endpoints.
     */
    public static class GlobalSettings extends GPALS_ApiSingleResponseBody {
        @Getter
        @SerializedName("data")
        private GlobalSettingsStruct responseData;
    }

    public static class Settings extends GPALS_ApiSingleResponseBody {
        @Getter
        @SerializedName("data")
        private GlobalSettingsStruct responseData;
    }

    /**
     * Only the new scheduled-locate id; 0 if "scheduled_id" is missing.
     */
    public static class AddScheduledLocate extends GPALS_ApiSingleResponseBody {
        @Getter
        @SerializedName("data")
        private Data responseData;
        public static class Data {
            @SerializedName("scheduled_id")
            private long mScheduledLocateId;

            public long getScheduledLocateId() {
                return mScheduledLocateId;
            }
        }
    }

    /**
     * Only the new time-range tracking id; 0 if "tracking_id" is missing.
     */
    public static class AddTimeRangeLocate extends GPALS_ApiSingleResponseBody {
        @Getter
        @SerializedName("data")
        private Data responseData;
        public static class Data {
            @SerializedName("tracking_id")
            private long mTrackingId;

            public long getTrackingId() {
                return mTrackingId;
            }
        }
    }

    /**
     * Only the new geofence id; 0 if "geofence_id" is missing.
     */
    public static class AddGeoFence extends GPALS_ApiSingleResponseBody {
        @Getter
        @SerializedName("data")
        private Data responseData;
        public static class Data {
            @SerializedName("geofence_id")
            private long mGeoFenceId;

            public long getGeoFenceId() {
                return mGeoFenceId;
            }
        }
    }
    /**
     * Geofences are read straight into LocationAlertEntity database entities.
     */
    public static class GeoFenceList extends GPALS_ApiSingleResponseBody {
        @Getter
        @SerializedName("data")
        private Data responseData;
        public static class Data {
            @Getter
            @SerializedName("geofences")
            private List<LocationAlertEntity> geoFenceList;
        }
    }

    /**
     * Canned messages are read straight into CannedMessageEntity entities, and the getter renames
     * the field to getListMessageCanned().
     */
    public static class ListMessagesCanned extends GPALS_ApiSingleResponseBody {
        @Getter
        @SerializedName("data")
        private Data responseData;
        public static class Data {
            @SerializedName("canned_messages")
            private List<CannedMessageEntity> mListMessagecanned;

            public List<CannedMessageEntity> getListMessageCanned() {
                return mListMessagecanned;
            }
        }
    }

    /**
     * Device ids come back as strings under "updated_device_ids", unlike the numeric ids in
     * MigrationDeviceData.
     */
    public static class EnableAllDevicesMediaBackup extends GPALS_ApiSingleResponseBody {
        @Getter
        @SerializedName("data")
        private Data responseData;
        @Getter
        public static class Data {
            @SerializedName("updated_device_ids")
            private List<String> mDevicesList;

            public List<String> getDevicesList() {
                return mDevicesList;
            }
        }
    }

    /**
     * The canned message id is a String, unlike the long ids of most create calls here.
     */
    public static class AddOrUpdateMessagesCanned extends GPALS_ApiSingleResponseBody {
        @Getter
        @SerializedName("data")
        private Data responseData;
        public static class Data {
            @SerializedName("canned_message_id")
            private String mMessageCannedId;

            public String getMessageCannedId() {
                return mMessageCannedId;
            }
        }
    }

    /**
     * A wrapper Long, so a missing "quiettime_id" reads as null rather than 0, unlike the other
     * create responses.
     */
    public static class AddOrUpdateQuietTime extends GPALS_ApiSingleResponseBody {
        @Getter
        @SerializedName("data")
        private Data responseData;
        public static class Data {
            @SerializedName("quiettime_id")
            private Long mQuietTimeId;

            public Long getQuietTimeId() {
                return mQuietTimeId;
            }
        }
    }

    /**
     * Quiet times are read straight into QuietTimeEntity entities.
     */
    public static class ListQuietTime extends GPALS_ApiSingleResponseBody {
        @Getter
        @SerializedName("data")
        private Data responseData;
        public static class Data {
            @SerializedName("quiet_times")
            private ArrayList<QuietTimeEntity> mListQuietTime;

            public ArrayList<QuietTimeEntity> getListQuietTime() {
                return mListQuietTime;
            }
        }
    }

    /**
     * Media arrive grouped as MediaGroup items under "medias".
     */
    public static class ListMedias extends GPALS_ApiSingleResponseBody {
        @Getter
        @SerializedName("data")
        private Data responseData;
        public static class Data {
            @SerializedName("medias")
            private ArrayList<MediaGroup> mListMedias;

            public ArrayList<MediaGroup> getListMedia() {
                return mListMedias;
            }
        }
    }

    /**
     * Both levels are public fields with getters, so callers can read responseData.listTask
     * directly.
     */
    public static class GetListTask extends GPALS_ApiSingleResponseBody {
        @Getter
        @SerializedName("data")
        public Data responseData;
        public static class Data {
            @Getter
            @SerializedName("todos")
            public ArrayList<AlarmTask> listTask;
        }
    }

    public static class AddOrUpdateTask extends GPALS_ApiSingleResponseBody {
        @Getter
        @SerializedName("data")
        public Data responseData;
        public static class Data {
            /**
             * Package-private, so only classes in this package can read it without getTodoId(); it
             * reads 0 if absent.
             */
            @SerializedName("todo_id")
            long mTodoId;

            public long getTodoId() {
                return mTodoId;
            }
        }
    }

    /**
     * Returns the "sync_file" string exactly as received; no decoding happens in this class.
     */
    public static class VC200SyncFile extends GPALS_ApiSingleResponseBody {
        @Getter
        @SerializedName("data")
        public Data responseData;

        public static class Data {
            @SerializedName("sync_file")
            private String mBase64File;

            public String getBase64File() {
                return mBase64File;
            }
        }
    }

    /**
     * Pairing and feature-support flags for one number. Every flag is a primitive boolean, so any
     * key the server omits reads as false.
     */
    public static class IsBraceletMDN extends GPALS_ApiSingleResponseBody {

        @Getter
        @SerializedName("data")
        public Data data;

        /**
         * Lombok names boolean getters with "is", for example isMdnReliedToWearer() and
         * isAllowGroupChat().
         */
        public static class Data {
            /**
             * The only fields with setters, so callers may overwrite the two pairing flags after
             * parsing; the feature flags have getters only.
             */
            @Getter
            @Setter
            @SerializedName("is_paired")
            public boolean mdnReliedToWearer;
            @Getter
            @Setter
            @SerializedName("is_band_mdn")
            public boolean mdnReliedToBand;

            @Getter
            @SerializedName("supported_group_chat")
            public boolean allowGroupChat;
            @Getter
            @SerializedName("supported_band_to_band_picture")
            public boolean allowDuplexPicturing;
            @Getter
            @SerializedName("supported_band_to_band_message")
            public boolean allowDuplexMessaging;
            @Getter
            @SerializedName("supported_band_to_band_call")
            public boolean allowDuplexCalling;
            @Getter
            @SerializedName("supported_band_to_band_video")
            public boolean allowDuplexVideoCalling;
            @Getter
            @SerializedName("supported_message_readout")
            public boolean allowMessageReadout;
            @Getter
            @SerializedName("supported_music_streaming")
            public boolean allowMusicStreaming;
            @Getter
            @SerializedName("supported_webrtc_call")
            public boolean allowWebrtcCall;
            @Getter
            @SerializedName("supported_webrtc_video_calling")
            public boolean allowWebrtcVideoCalling;

        }
    }

    /**
     * App settings map straight into SettingsResponse, with no holder class.
     */
    public static class AppSettings extends GPALS_ApiSingleResponseBody {

        @Getter
        @SerializedName("data")
        public SettingsResponse data;

    }

    /**
     * lombok.Data is written in full because it is not imported, and inside this class the simple
     * name Data means the nested class. The next annotation makes equals and hashCode include the
     * superclass fields.
     */
    @lombok.Data
    @EqualsAndHashCode(callSuper = true)
    public static class ListLogFiles extends GPALS_ApiSingleResponseBody {

        public static class Data {
            @Getter
            @SerializedName("logs")
            public ArrayList<DeviceLog> logList;
        }

        @Getter
        @SerializedName("data")
        public Data responseData;
    }

    @EqualsAndHashCode(callSuper = true)
    @Getter
    @Setter
    @ToString
    public static class DownloadedLog extends GPALS_ApiSingleResponseBody {

        @SerializedName("data")
        public LogDownload responseData;

    }

    /**
     * Status of the last CCPA access request, read into ReportDownloadInfo.
     */
    public static class CCPAStatus extends GPALS_ApiSingleResponseBody {
        @Getter
        @SerializedName("data")
        private Data responseData;
        public static class Data {
            @Getter
            @SerializedName("last_access_request")
            private ReportDownloadInfo ccpaStatusEntity;
        }
    }

    /**
     * Same shape and key as CCPAStatus, down to the field name ccpaStatusEntity, so both responses
     * parse into ReportDownloadInfo.
     */
    public static class PATracking extends GPALS_ApiSingleResponseBody {
        @Getter
        @SerializedName("data")
        private Data responseData;
        public static class Data {
            @Getter
            @SerializedName("last_access_request")
            private ReportDownloadInfo ccpaStatusEntity;
        }
    }

    /**
     * Both times are Long wrappers, so either one is null when its key is absent or null in the
     * JSON.
     */
    public static class CCPARequest extends GPALS_ApiSingleResponseBody {
        @Getter
        @SerializedName("data")
        private Data responseData;
        public static class Data {
            @Getter
            @SerializedName("next_request_possible_on")
            private Long nextRequestPossibleOn;
            @Getter
            @SerializedName("pending_request_started_at")
            private Long pendingRequestStartedAt;
        }
    }

    /**
     * Setup data for a video call. The type is written as InitVideoCall.Data to point plainly at
     * this class's own nested Data.
     */
    public static class InitVideoCall extends GPALS_ApiSingleResponseBody {
        @Getter
        @SerializedName("data")
        private InitVideoCall.Data responseData;
        /**
         * Values arrive as plain strings plus two server lists; callId, stunServerList and
         * iceServerList are public, and the other fields are reachable only through getters.
         */
        public static class Data {
            @Getter
            @SerializedName("call_id")
            public String callId;
            @Getter
            @SerializedName("channel_name")
            private String channelName;
            @Getter
            @SerializedName("channel_arn")
            private String channelArn;
            @Getter
            @SerializedName("client_id")
            private String clientId;
            @Getter
            @SerializedName("region")
            private String region;
            @Getter
            @SerializedName("access_key_id")
            private String accessKeyId;
            @Getter
            @SerializedName("secret_access_key")
            private String secretAccessKey;
            @Getter
            @SerializedName("session_token")
            private String sessionToken;
            @Getter
            @SerializedName("endpoint")
            private String endPoint;
            @Getter
            @SerializedName("endpoint_https")
            private String endPointHttps;
            @Getter
            @SerializedName("endpoint_wss")
            private String endPointWss;
            @Getter
            @SerializedName("stun_server_list")
            public ArrayList<String> stunServerList;
            @Getter
            @SerializedName("ice_server_list")
            public ArrayList<IceServerStruct> iceServerList;
        }
    }

    /**
     * Create returns the group itself as "data".
     */
    public static class ChatGroup_Create extends GPALS_ApiSingleResponseBody {
        @Getter
        @SerializedName("data")
        ChatGroup responseData;

    }

    /**
     * List payload: the groups sit under "chat_groups" inside "data".
     */
    public static class ChatGroup_List extends GPALS_ApiSingleResponseBody {
        @Getter
        @SerializedName("data")
        Data responseData;

        public static class Data {
            @Getter
            @SerializedName("chat_groups")
            List<ChatGroup> groups;
        }
    }

    /**
     * These three responses declare no fields, so only the inherited fields are parsed and a
     * "data" key, if sent, is ignored.
     */
    public static class ChatGroup_MarkAsRead extends GPALS_ApiSingleResponseBody {
    }

    public static class ChatGroup_Exit extends GPALS_ApiSingleResponseBody {
    }

    public static class ChatGroup_Delete extends GPALS_ApiSingleResponseBody {
    }

    /**
     * Like create, returns the updated group as "data".
     */
    public static class ChatGroup_UpdateIdentity extends GPALS_ApiSingleResponseBody {

        @Getter
        @SerializedName("data")
        ChatGroup responseData;
    }

    /**
     * Group members are split into caregivers, read as ChatGroupOtherStruct, and devices, read as
     * ChatGroupWearer.
     */
    public static class ChatGroup_SetMembers extends GPALS_ApiSingleResponseBody {
        @Getter
        @SerializedName("data")
        Data theData;

        public static class Data {
            @Getter
            @SerializedName("caregivers")
            List<ChatGroupOtherStruct> others;
            @Getter
            @SerializedName("devices")
            List<ChatGroupWearer> wearers;
        }

    }

    /**
     * Messages for several groups in one reply, one GPALS_ChatGroupMessages_Struct per group.
     */
    public static class ChatGroup_FetchMessages extends GPALS_ApiSingleResponseBody{

        @Getter
        @SerializedName("data")
        Data theData;

        public static class Data{
            @Getter
            @SerializedName("chat_groups")
            ArrayList<GPALS_ChatGroupMessages_Struct> chatGroups;
        }

        /**
         * One group's page of messages with its paging flags.
         */
        public static class GPALS_ChatGroupMessages_Struct {
            @Getter
            @SerializedName("chat_group_id")
            String groupId;
            @Getter
            @SerializedName("last_message_id")
            long lastMessageId;

            /**
             * limit and total_count are Strings, while lastMessageId is a long, so callers must
             * parse the first two before any arithmetic with them.
             */
            @SerializedName("limit")
            @Getter
            String limit;

            @Getter
            @SerializedName("messages")
            ArrayList<GPALS_ChatGroupMessage_Struct> messages;

            /**
             * Lombok names these getters isHasNext() and isHasPrevious(); both read false when
             * absent.
             */
            @Getter
            @SerializedName("has_next")
            boolean hasNext;
            @Getter
            @SerializedName("has_previous")
            boolean hasPrevious;
            @Getter
            @SerializedName("total_count")
            String total_count;
        }

        /**
         * One chat message. Its id and time are primitives and read 0 if missing, while duration
         * and resolution are Integer and stay null when the message has no such values.
         */
        public static class GPALS_ChatGroupMessage_Struct {
            @Getter
            @SerializedName("id")
            long messageId;
            @Getter
            @SerializedName("preview")
            String preview;
            @Getter
            @SerializedName("message")
            String message;
            @Getter
            @SerializedName("duration")
            Integer duration;
            @Getter
            @SerializedName("resolution")
            Integer resolution;
            @Getter
            @SerializedName("time")
            long timestamp;
            @Getter
            @SerializedName("action")
            String action;
            @Getter
            @SerializedName("sender")
            ChatSender senderStruct;
            @Getter
            @SerializedName("message_type")
            String msgType;
        }

    }

    /**
     * Status of AI log requests, with a daily quota count and a flag for whether the quota is
     * reached.
     */
    public static class AiLogsStatus extends GPALS_ApiSingleResponseBody {
        @Getter
        @SerializedName("data")
        Data data;

        public static class Data {
            @Getter
            @SerializedName("last_access_request")
            LastAccessRequest lastAccessRequest;
            /**
             * A primitive long here, unlike the Long in CCPARequest, so a missing
             * "next_request_possible_on" reads as 0 rather than null.
             */
            @Getter
            @SerializedName("next_request_possible_on")
            long nextRequestPossibleOn;
            @Getter
            @SerializedName("number_of_requests_this_day")
            Integer numberRequestsThisDay;
            /**
             * Lombok names this getter isNumberRequestsThisDayQuotaReached().
             */
            @Getter
            @SerializedName("number_of_requests_this_day_quota_reached")
            boolean numberRequestsThisDayQuotaReached;
        }

        /**
         * Separate from ReportDownloadInfo. Every number is a wrapper type, so each may be null
         * when the request has not reached that stage.
         */
        public static class LastAccessRequest {
            @Getter
            @SerializedName("completed_at")
            public Long completedAt;
            @Getter
            @SerializedName("expires_on")
            public Long expiresOn;
            @Getter
            @SerializedName("filesize")
            public Long fileSize;
            @Getter
            @SerializedName("last_downloaded_at")
            public Long lastDownloadAt;
            @Getter
            @SerializedName("number_of_downloads")
            public Integer numberOfDownloads;
            @Getter
            @SerializedName("status")
            public String status;
            @Getter
            @SerializedName("submitted_at")
            public Long submittedAt;
        }
    }

    /**
     * List of apps, nested as data.apps.
     */
    public static class AppsInfo extends GPALS_ApiSingleResponseBody {
        @Getter
        @SerializedName("data")
        AppInfo data;

        public static class AppInfo {
            @Getter
            @SerializedName("apps")
            ArrayList<AppItem> apps;
        }

        /**
         * One app entry. Flags are primitive and read false if absent, while times and file size
         * are Long and may be null.
         */
        public static class AppItem {
            @Getter
            @SerializedName("id")
            public String appId;
            @Getter
            @SerializedName("consent_given")
            public boolean consentGiven;
            @Getter
            @SerializedName("consent_required")
            public boolean consentRequired;
            @Getter
            @SerializedName("disabled_at")
            public Long disabledAt;
            @Getter
            @SerializedName("download_ready")
            public boolean downloadReady;
            @Getter
            @SerializedName("enabled")
            public boolean enabled;
            @Getter
            @SerializedName("enabled_at")
            public Long enabledAt;
            @Getter
            @SerializedName("filename")
            public String fileName;
            @Getter
            @SerializedName("filesize")
            public Long fileSize;
            @Getter
            @SerializedName("icon")
            public String icon;
            @Getter
            @SerializedName("name")
            public String name;
            @Getter
            @SerializedName("version")
            public String version;
        }
    }

    /**
     * Privacy entries for a state, held as data.privacies.
     */
    public static class StatePrivacyRequest extends GPALS_ApiSingleResponseBody {
        @Getter
        @SerializedName("data")
        StatePrivacyDataStruct data;

        public static class StatePrivacyDataStruct {
            @Getter
            @SerializedName("privacies")
            ArrayList<PrivacyItemStruct> privacies;
        }

        public static class PrivacyItemStruct {
            /**
             * Inside each item the key "data" holds the entry's text, which is separate from the
             * outer "data" envelope.
             */
            @Getter
            @SerializedName("data")
            public String content;
            @Getter
            @SerializedName("subtext")
            public String description;
            /**
             * A primitive int, so an entry without "position" reads as 0.
             */
            @Getter
            @SerializedName("position")
            public int position;
            @Getter
            @SerializedName("redirect")
            public String redirect;
            @Getter
            @SerializedName("title")
            public String title;
        }
    }

    /**
     * Result of requesting activity for one device.
     */
    public static class ActivityTrackingRequest extends GPALS_ApiSingleResponseBody {
        @Getter
        @SerializedName("data")
        Data data;

        public static class Data {
            @Getter
            @SerializedName("device_id")
            public String deviceId;
            @SerializedName("last_activity_tracking")
            public ActivityTrackingInfo lastActivityTracking;
            @Getter
            @SerializedName("request_activity")
            public boolean requestActivity;
        }
    }

    /**
     * Only an invitation string, under "invitation".
     */
    public static class AcceptBuddyRequest extends GPALS_ApiSingleResponseBody {
        @Getter
        @SerializedName("data")
        Data theData;

        public static class Data {
            @Getter
            @SerializedName("invitation")
            public String invitation;
        }
    }

    /**
     * Pending buddy requests, read as BuddyDevicesRequests items under "devices".
     */
    public static class GetBuddyRequest extends GPALS_ApiSingleResponseBody {
        @Getter
        @SerializedName("data")
        Data theData;

        public static class Data {
            @Getter
            @SerializedName("devices")
            public ArrayList<BuddyDevicesRequests> devicesRequests;
        }
    }
}
