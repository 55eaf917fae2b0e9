/*
 * Defines the JSON request bodies for the GPALS endpoints as nested subclasses of one abstract
 * base, each a plain holder whose fields Gson maps to snake_case keys through @SerializedName. A
 * caller builds a body with one constructor call that fills its fields, then hands the object on
 * for serialization; nothing in this class sends anything. Most constructors copy the session
 * token's value into the inherited _HEADER_gizmoUserToken field, so passing a null GizmoToken
 * fails with a NullPointerException at construction. Device-targeted bodies repeat a device_id and
 * gizmopal_mdn pair, settings bodies nest a small one-value struct under the "settings" key, and
 * Command is a shared base reused by ContactRemove, Contact and Unpair.
 */
package com.cybemex.gizmoguard.api.GPALS;

import android.graphics.Bitmap;
import android.os.Build;

import androidx.annotation.Nullable;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.norveno.shared.helpers.DeviceAccess;
import com.norveno.shared.session.GizmoToken;
import com.cybemex.gizmoguard.db.entity.device.CannedMessageEntity;
import com.cybemex.gizmoguard.db.entity.device.DeviceEntity;
import com.cybemex.gizmoguard.db.entity.device.DeviceSettingsEntity;
import com.cybemex.gizmoguard.db.entity.device.LocationAlertEntity;
import com.cybemex.gizmoguard.db.entity.device.MedicalIdEntity;
import com.cybemex.gizmoguard.db.entity.device.QuietTimeEntity;
import com.cybemex.gizmoguard.db.entity.device.TimeAlertEntity;
import com.cybemex.gizmoguard.db.entity.device.TimeRangeLocateEntity;
import com.cybemex.gizmoguard.db.entity.location.GeoPlaceEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import lombok.Getter;

import unnamed.DeviceRealTimeTracking;
import unnamed.QuietModeConfig;
import unnamed.BaseRequest;
import unnamed.NotificationSettings;
import unnamed.PhoneNumber;
import unnamed.Resolution;
import unnamed.PrivacyEvent;
import unnamed.ReadoutConfig;
import unnamed.VolumeSettings;
import unnamed.ThemeSettings;
import unnamed.ContactRelationship;
import unnamed.WatchFaceSettings;
import unnamed.ContactInfo;
import unnamed.TouchSoundSetting;
import unnamed.VideoCallSettings;
import unnamed.ActivityTrackingSettings;
import unnamed.ImageUtils;
import unnamed.AutoAnswerSettings;
import unnamed.DeviceTaskEntity;
import unnamed.TrimmedString;
import unnamed.MediaBackupSetting;
import unnamed.AudioVoiceType;
import unnamed.AlarmTask;
import unnamed.DeviceSettingStructLoggingLevel;
import unnamed.MessageReadoutSetting;
import unnamed.CallStatsReport;

/**
 * Abstract, so only the nested subclasses are ever built; it declares no instance fields of its
 * own, only static constants, and the token field every constructor writes comes from BaseRequest.
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public abstract class GPALS_ApiRequestBody extends BaseRequest {

    // Static, and Gson skips static fields with its default settings, so this tag never appears in
    // a serialized body.
    private static final String TAG = GPALS_ApiRequestBody.class.getSimpleName();
    // Holds null rather than a type string; a field assigned from it stays null, and Gson's
    // default settings leave null fields out of the JSON entirely instead of writing a value.
    public static final String GPALS_MESSAGE_TYPE_NO = null;
    // Attachment type strings; MigrationDeviceMessages.Message.buildAudioMessage writes the same
    // "audio" value as its own literal rather than through the constant below.
    public static final String GPALS_MESSAGE_TYPE_IMAGE = "image";
    public static final String GPALS_MESSAGE_TYPE_AUDIO = "audio";

    // Declares no body fields; the constructor only copies the session token, so the class exists
    // to give this request a distinct type.
    public static class StatePrivacyRequest extends GPALS_ApiRequestBody {
        public StatePrivacyRequest(GizmoToken session) {
            _HEADER_gizmoUserToken = session.getValue();
        }
    }

    // Both flags are primitive booleans and so are written even when false, while the three String
    // fields drop out of the JSON under Gson's defaults if null.
    public static class ManageAppsRequest extends GPALS_ApiRequestBody {
        @SerializedName("device_id")
        final String deviceId;

        @SerializedName("id")
        final String appId;

        @SerializedName("name")
        final String appName;

        @SerializedName("consent_given")
        final boolean consentGiven;

        @SerializedName("enabled")
        final boolean enabled;


        /**
         * Every argument is stored unchanged; no check ties the app id to the name or to the
         * device.
         */
        public ManageAppsRequest(String deviceId, GizmoToken session, String appId, String appName, boolean consentGiven, boolean enabled){
            this.deviceId = deviceId;
            this.appId = appId;
            this.appName = appName;
            this.consentGiven = consentGiven;
            this.enabled = enabled;
            _HEADER_gizmoUserToken = session.getValue();
        }
    }

    // delay is a boxed Integer, so a null delay omits the key under Gson's defaults instead of
    // sending 0.
    public static class RequestAskGizmo extends GPALS_ApiRequestBody {

        @SerializedName("delay")
        final Integer delay;

        @SerializedName("device_id")
        final String deviceId;

        public RequestAskGizmo(Integer delay, String deviceId, GizmoToken session) {
            this.delay = delay;
            this.deviceId = deviceId;
            _HEADER_gizmoUserToken = session.getValue();
        }

    }

    // Minimal body of one device id plus the session token; ActivityTrackingRequest below has
    // exactly the same shape.
    public static class AppsInfoRequest extends GPALS_ApiRequestBody {
        @SerializedName("device_id")
        final String deviceId;

        public AppsInfoRequest(String deviceId, GizmoToken session){
            this.deviceId = deviceId;
            _HEADER_gizmoUserToken = session.getValue();
        }
    }

    public static class ActivityTrackingRequest extends GPALS_ApiRequestBody {
        @SerializedName("device_id")
        final String deviceId;

        public ActivityTrackingRequest(String deviceId, GizmoToken session){
            this.deviceId = deviceId;
           _HEADER_gizmoUserToken = session.getValue();
        }
    }

    // The body carries only the device and contact ids; nothing in it records whether the buddy is
    // being accepted or declined.
    public static class AcceptOrDeclineBuddyRequest extends GPALS_ApiRequestBody {

        @SerializedName("device_id")
        final String deviceId;

        @SerializedName("contact_id")
        final String contactId;

        public AcceptOrDeclineBuddyRequest(String deviceId, String contactId, GizmoToken session){
            this.deviceId = deviceId;
            this.contactId = contactId;
            _HEADER_gizmoUserToken = session.getValue();
        }
    }

    // Same device-only shape as AppsInfoRequest, used to fetch pending buddy requests for one
    // device.
    public static class RetrieveBuddyRequests extends GPALS_ApiRequestBody {

        @SerializedName("device_id")
        final String deviceId;

        public RetrieveBuddyRequests(String deviceId, GizmoToken session){
            this.deviceId = deviceId;
            _HEADER_gizmoUserToken = session.getValue();
        }

    }

    // Both id lists are stored by reference, so edits the caller makes to them before
    // serialization show up in the JSON; ChatGroup_FetchMessages, by contrast, copies its list.
    public static class ChatGroup_SetMembers extends GPALS_ApiRequestBody {

        @SerializedName("chat_group_id")
        final long groupId;

        @SerializedName("device_ids")
        private final ArrayList<String> deviceIdList;

        @SerializedName("caregiver_ids")
        private final ArrayList<String> caregiverIdList;

        public ChatGroup_SetMembers(GizmoToken session,long groupId, ArrayList<String> deviceIdList, ArrayList<String> caregiverIdList){
            _HEADER_gizmoUserToken = session.getValue();
            this.groupId = groupId;
            this.deviceIdList = deviceIdList;
            this.caregiverIdList = caregiverIdList;
        }

    }

    // Fetches messages for several groups at once, each group described by its own
    // GroupMessagesFilter cursor, with a shared limit and preview flag.
    public static class ChatGroup_FetchMessages extends GPALS_ApiRequestBody {

        @SerializedName("requested_groups")
        final List<GroupMessagesFilter> requested_groups;

        @SerializedName("include_preview")
        final boolean include_preview;

        @SerializedName("limit")
        final int limit;


        /**
         * Default form: an empty filter list, previews on and a fixed limit of 50, so
         * requested_groups is sent as an empty array rather than left out.
         */
        public ChatGroup_FetchMessages(GizmoToken session){
            _HEADER_gizmoUserToken= session.getValue();
            requested_groups = new ArrayList<>();
            include_preview = true;
            this.limit = 50;
        }

        /**
         * Copies the filters into a new ArrayList so later changes to the caller's list do not
         * alter this body; a null list throws NullPointerException from the copy constructor.
         */
        public ChatGroup_FetchMessages(List<GroupMessagesFilter> requested_groups, GizmoToken session, int limit){
            _HEADER_gizmoUserToken = session.getValue();
            this.requested_groups = new ArrayList<>(requested_groups);
            // Both constructors force include_preview to true; there is no way to turn previews
            // off through this class.
            this.include_preview = true;
            this.limit = limit;
        }


        /**
         * Per-group cursor of a chat group id, an optional message id and a direction word; the
         * private constructor means callers go through the three factories below.
         */
        public static class GroupMessagesFilter{

            @SerializedName("current_message_id")
            Long indexedMessageId;

            @SerializedName("requested_list")
            String requestFilter;

            @SerializedName("chat_group_id")
            final long groupId;

            private GroupMessagesFilter(long groupId, Long indexedMessageId, String requestFilter){
                this.groupId = groupId;
                this.indexedMessageId = indexedMessageId;
                this.requestFilter = requestFilter;
            }

            /**
             * Sets the direction word to "after"; for example filterAfter(12, 340L) serializes as
             * chat_group_id 12, current_message_id 340 and requested_list "after".
             */
            public static GroupMessagesFilter filterAfter(long groupId, Long indexedMessageId){
                return new GroupMessagesFilter(groupId, indexedMessageId, "after");}

            /**
             * Mirror of filterAfter with "before"; a null message id here leaves
             * current_message_id out under Gson's defaults while requested_list is still sent.
             */
            public static GroupMessagesFilter filterBefore(long groupId, Long indexedMessageId){
                return new GroupMessagesFilter(groupId, indexedMessageId, "before");
            }

            /**
             * Leaves both cursor fields null, which Gson's defaults omit, so only chat_group_id is
             * written for this group.
             */
            public static GroupMessagesFilter filterNone(long groupId){
                return new GroupMessagesFilter(groupId, null,null);
            }

        }
    }

    public static class ChatGroup_UpdateIdentity extends GPALS_ApiRequestBody {

        @SerializedName("chat_group_id")
        final long groupId;

        @SerializedName("name")
        final String groupLabel;

        @Getter
        @SerializedName("avatar")
        String pictureB64;

        /**
         * Maps the bitmap to the avatar field in three ways: null stays null, a tiny bitmap
         * becomes the empty string, and anything larger is converted by ImageUtils.toJpegDataUri.
         */
        public ChatGroup_UpdateIdentity(GizmoToken session, long groupId, String groupLabel, Bitmap pictureB64){
            _HEADER_gizmoUserToken = session.getValue();
            this.groupId = groupId;
            this.groupLabel = groupLabel;

            // Returns early so the size check below is never reached with a null bitmap, where
            // getByteCount would throw.
            if(pictureB64 == null) {
                this.pictureB64 = null;
                return;
            }
            // getByteCount is row bytes times height: a 2x1 ARGB_8888 bitmap is 8 bytes and takes
            // the empty-string branch, while a 3x1 one is 12 bytes and is encoded.
            if(pictureB64.getByteCount() <= 8) {
                // a bitmap of at most 8 bytes is sent as an empty avatar
                this.pictureB64 = "";
            }else{
                this.pictureB64 =ImageUtils.toJpegDataUri(pictureB64);
            }

        }
    }

    // Identifies the group by id alone; ChatGroup_Exit below has the identical body, so only the
    // class type separates the two requests.
    public static class ChatGroup_Delete extends GPALS_ApiRequestBody {

        @SerializedName("chat_group_id")
        final long groupId;

        public ChatGroup_Delete(GizmoToken session, long groupId){
            _HEADER_gizmoUserToken = session.getValue();
            this.groupId = groupId;
        }

    }

    public static class ChatGroup_Exit extends GPALS_ApiRequestBody {

        @SerializedName("chat_group_id")
        final long groupId;

        public ChatGroup_Exit(GizmoToken session, long groupId){
            _HEADER_gizmoUserToken = session.getValue();
            this.groupId = groupId;
        }
    }


    // Marks one group as read up to a message id, sent as a list of group entries under
    // chat_groups.
    public static class ChatGroup_MarkAsRead extends GPALS_ApiRequestBody {

        @SerializedName("chat_groups")
        final List<ChatGroup_MarkAsReadLastReadByGroup> markAsReadLastReadByGroups;

        public ChatGroup_MarkAsRead(GizmoToken session, long groupId , long lastReadMessageId){
            _HEADER_gizmoUserToken = session.getValue();

            ChatGroup_MarkAsReadLastReadByGroup lastByGroup = new ChatGroup_MarkAsReadLastReadByGroup(
                    groupId,
                    lastReadMessageId
            );
            // singletonList gives a fixed one-entry list, so the body always names exactly one
            // group, and any attempt to add to it throws UnsupportedOperationException.
            markAsReadLastReadByGroups = Collections.singletonList(lastByGroup);
        }

        /**
         * Pairs a group id with the last read message id; note the second value goes out under the
         * key last_read_message_user.
         */
        public record ChatGroup_MarkAsReadLastReadByGroup(
                @SerializedName("chat_group_id")
                long groupId,

                @SerializedName("last_read_message_user")
                long lastReadMessageId) {
        }

    }

    // Fetches a single chat group by id; the session token is the only other value set.
    public static class GetChatGroup extends GPALS_ApiRequestBody {

        @SerializedName("chat_group_id")
        final long groupId;

        public GetChatGroup(GizmoToken session, long groupId){
            _HEADER_gizmoUserToken = session.getValue();
            this.groupId = groupId;
        }
    }

    // Token-only body with no fields, like StatePrivacyRequest.
    public static class ChatGroup_List extends GPALS_ApiRequestBody {

        public ChatGroup_List(GizmoToken session){
            _HEADER_gizmoUserToken = session.getValue();
        }

    }

    // Creates a group from a name, an optional logo and two member id lists; the lists are stored
    // by reference as in ChatGroup_SetMembers.
    public static class ChatGroup_Create extends GPALS_ApiRequestBody {

        @SerializedName("name")
        private final String groupName;

        @SerializedName("device_ids")
        private final ArrayList<String> deviceIdList;

        @SerializedName("caregiver_ids")
        private final ArrayList<String> caregiverIdList;

        @SerializedName("avatar")
        private final String logoB64;

        public ChatGroup_Create(GizmoToken session, String groupName, Bitmap logo, ArrayList<String> deviceIdList, ArrayList<String> caregiverIdList ){
            _HEADER_gizmoUserToken = session.getValue();
            this.groupName = groupName;
            this.deviceIdList = deviceIdList;
            this.caregiverIdList = caregiverIdList;
            // Unlike ChatGroup_UpdateIdentity there is no size threshold here: any non-null logo,
            // however small, goes through ImageUtils.toJpegDataUri, and a null logo leaves avatar
            // null.
            this.logoB64 = logo==null ? null :
                    ImageUtils.toJpegDataUri(logo);
        }

    }

    // Settings body: device id and MDN at top level plus a ReadoutConfig struct under "settings"
    // holding the one value this request changes.
    public static class GPALS_SetReadoutSpeed extends GPALS_ApiRequestBody {

        @SerializedName("device_id")
        private final String mDeviceId;

        /**
         * Created by the field initializer, which runs before the constructor body, so the struct
         * is never null when setReadoutSpeed is called on it.
         */
        @SerializedName("settings")
        private final ReadoutConfig mDeviceSettingStruct = new ReadoutConfig();

        @SerializedName("gizmopal_mdn")
        private final String mGizmopalMdn;

        public GPALS_SetReadoutSpeed(String deviceId, GizmoToken session, String gizmopalMdn, int readoutSpeed) {
            this.mDeviceId = deviceId;
            _HEADER_gizmoUserToken = session.getValue();
            this.mGizmopalMdn = gizmopalMdn;
            mDeviceSettingStruct.setReadoutSpeed(readoutSpeed);
        }
    }

    // Same device_id, settings and gizmopal_mdn layout as GPALS_SetReadoutSpeed, with the single
    // message readout flag set on a MessageReadoutSetting.
    public static class GPALS_SetMessageReadout extends GPALS_ApiRequestBody {

        @SerializedName("device_id")
        private final String mDeviceId;

        @SerializedName("settings")
        private final MessageReadoutSetting mDeviceSettingStruct = new MessageReadoutSetting();

        @SerializedName("gizmopal_mdn")
        private final String mGizmopalMdn;

        public GPALS_SetMessageReadout(String deviceId, GizmoToken session, String gizmopalMdn, boolean messageReadout) {
            this.mDeviceId = deviceId;
            _HEADER_gizmoUserToken = session.getValue();
            this.mGizmopalMdn = gizmopalMdn;
            mDeviceSettingStruct.setMessageReadout(messageReadout);
        }
    }

    // Call id and duration are boxed Integers, so null values drop out under Gson's defaults; the
    // CallStatsReport is attached as given under peers.
    public static class GPALS_SendCallStats extends GPALS_ApiRequestBody{

        @SerializedName("call_id")
        private final Integer mCallId;

        @SerializedName("call_duration_ms")
        private final Integer mCallDuration;

        @SerializedName("peers")
        final CallStatsReport mPeers;

        public GPALS_SendCallStats(GizmoToken mGizmoToken, Integer callId, Integer callDuration, CallStatsReport mPeers){
            mCallId = callId;
            mCallDuration = callDuration;
            this.mPeers = mPeers;
            _HEADER_gizmoUserToken = mGizmoToken.getValue();
        }
    }

    // The initiated flag is primitive and always written, false included, alongside the device and
    // call ids.
    public static class GPALS_TimoutVideoCall extends GPALS_ApiRequestBody {

        @SerializedName("device_id")
        private final String mDeviceId;

        @SerializedName("initiated")
        private final boolean mInitiated;

        @SerializedName("call_id")
        final String callId;

        public GPALS_TimoutVideoCall(GizmoToken session, String deviceId, boolean initiated, String callId) {
            this.mDeviceId = deviceId;
            this.mInitiated = initiated;
            this.callId = callId;
            _HEADER_gizmoUserToken = session.getValue();
        }
    }

    // Declines a call identified by device id and call id; GPALS_CallIdVideoCall below has exactly
    // the same two fields.
    public static class GPALS_DeclineVideoCall extends GPALS_ApiRequestBody {

        @SerializedName("device_id")
        private final String mDeviceId;

        @SerializedName("call_id")
        final String callId;

        public GPALS_DeclineVideoCall(GizmoToken session, String deviceId, String callId) {
            this.mDeviceId = deviceId;
            this.callId = callId;
            _HEADER_gizmoUserToken = session.getValue();
        }
    }

    public static class GPALS_CallIdVideoCall extends GPALS_ApiRequestBody {

        @SerializedName("device_id")
        private final String mDeviceId;

        @SerializedName("call_id")
        final String callId;

        public GPALS_CallIdVideoCall(GizmoToken session, String deviceId, String callId) {
            this.mDeviceId = deviceId;
            this.callId = callId;
            _HEADER_gizmoUserToken = session.getValue();
        }
    }

    // Starts a call from a device id and MDN only; no call id exists yet at this point in the
    // body.
    public static class GPALS_InitVideoCall extends GPALS_ApiRequestBody {

        @SerializedName("device_id")
        private final String mDeviceId;

        @SerializedName("gizmopal_mdn")
        final String gizmopalMdn;

        public GPALS_InitVideoCall(GizmoToken session, String deviceId, String gizmopalMdn) {
            this.mDeviceId = deviceId;
            this.gizmopalMdn = gizmopalMdn;
            _HEADER_gizmoUserToken = session.getValue();
        }


    }

    // Account deletion body whose only field is a description of the phone that sent it.
    public static class DeleteUserAccount extends GPALS_ApiRequestBody {

        /**
         * Built per instance from platform fields before the constructor body runs; with release
         * "14" and model "X1" it reads "Android 14 / X1".
         */
        @SerializedName("source")
        private final String source = "Android " + Build.VERSION.RELEASE + " / " + Build.MODEL;

        public DeleteUserAccount(GizmoToken sessionContext){
            _HEADER_gizmoUserToken = sessionContext.getValue();
        }
    }


    // The state value goes out under the key usstate, with zipcode beside it; neither is checked
    // or reformatted here.
    public static class StateReport extends GPALS_ApiRequestBody {

        @SerializedName("usstate")
        final String state;

        @SerializedName("device_id")
        final String deviceId;

        @SerializedName("zipcode")
        final String zipCode;


        public StateReport(GizmoToken sessionContext, String deviceId, String usState, String zipCode){
            _HEADER_gizmoUserToken = sessionContext.getValue();
            this.state = usState;
            this.deviceId = deviceId;
            this.zipCode = zipCode;
        }
    }


    // Takes no session and assigns no token, unlike most bodies here; the MDN is reduced to its
    // digits, so a null PhoneNumber throws NullPointerException.
    public static class DeviceRequest extends GPALS_ApiRequestBody {

        @SerializedName("gizmopal_mdn")
        final String gizmopalMdn;

        @SerializedName("device_id")
        final String deviceId;

        public DeviceRequest(PhoneNumber gizmopalMdn, String deviceId) {
            this.gizmopalMdn = gizmopalMdn.getDigits();
            this.deviceId = deviceId;
        }
    }

    // Device id plus MDN, stored as plain strings with no digit extraction, unlike DeviceRequest.
    public static class RebootRequest extends GPALS_ApiRequestBody {

        @SerializedName("device_id")
        final String deviceId;

        @SerializedName("gizmopal_mdn")
        final String gizmopalMdn;


        public RebootRequest(String deviceId, GizmoToken sessionContext, String gpalsMdn) {
            this.deviceId = deviceId;
            this.gizmopalMdn = gpalsMdn;
            _HEADER_gizmoUserToken = sessionContext.getValue();
        }
    }

    // Same three values as RebootRequest, used to list a device's logs; DownloadLog then picks one
    // log by id.
    public static class RetrieveDeviceLogs extends GPALS_ApiRequestBody {

        @SerializedName("device_id")
        final String deviceId;

        @SerializedName("gizmopal_mdn")
        final String gizmopalMdn;


        public RetrieveDeviceLogs(String deviceId, GizmoToken sessionContext, String gpalsMdn) {
            this.deviceId = deviceId;
            this.gizmopalMdn = gpalsMdn;
            _HEADER_gizmoUserToken = sessionContext.getValue();
        }
    }

    // Selects one log by its numeric id; a primitive long, so 0 is sent rather than omitted.
    public static class DownloadLog extends GPALS_ApiRequestBody {

        @SerializedName("log_id")
        final long id;

        public DownloadLog(long id, GizmoToken sessionContext) {
            this.id = id;
            _HEADER_gizmoUserToken = sessionContext.getValue();
        }

    }

    // differ_hours is a primitive int and so is always written, 0 included, alongside the three
    // identifying strings.
    public static class FotaUpgrade extends GPALS_ApiRequestBody {

        @SerializedName("device_id")
        private final String deviceId;

        @SerializedName("gizmopal_mdn")
        private final String gizmopalMdn;

        @SerializedName("user_mdn")
        private final String userMdn;

        @SerializedName("differ_hours")
        private final int differHours;

        public FotaUpgrade(String deviceId, String gizmopalMdn, String userMdn, int differHours, GizmoToken sessionContext){
            this.deviceId = deviceId;
            this.gizmopalMdn = gizmopalMdn;
            this.userMdn = userMdn;
            this.differHours = differHours;
            _HEADER_gizmoUserToken = sessionContext.getValue();
        }

    }



    // Privacy event report: a source string for the phone, the user's identity and one Event per
    // PrivacyEvent passed in.
    public static class PATracking extends GPALS_ApiRequestBody {

        @SerializedName("source")
        final String source;

        @SerializedName("user")
        final User user;

        @SerializedName("events")
        final List<Event> eventsList;

        public PATracking(GizmoToken gizmoToken, PhoneNumber phoneNumber, TrimmedString email, String userName, PrivacyEvent... events) {
            _HEADER_gizmoUserToken = gizmoToken.getValue();
            // Combines model and SDK level; a phone with model "X1" on SDK 34 gives "X1 (Android
            // 34)".
            source = Build.MODEL + " (Android " + Build.VERSION.SDK_INT + ")";
            // Each identity part is null-checked on its own, so a missing phone number or email
            // becomes a null field that Gson's defaults leave out instead of throwing.
            user = new User(
                        phoneNumber == null ? null : phoneNumber.getDigits(),
                        email == null ? null : email.value,
                        userName);
            // Converts each varargs PrivacyEvent in order; a call with no events yields an empty
            // events array.
            eventsList = new ArrayList<>();
            for (PrivacyEvent privacyEvent: events)
                eventsList.add(new Event(privacyEvent));
        }

        /**
         * Identity block sent under user; mdn holds the digits of the phone number and eMail the
         * raw value of the trimmed string.
         */
        public record User(
                @SerializedName("mdn")
                String mdn,

                @SerializedName("email")
                String eMail,

                @SerializedName("name")
                String name) {
        }

        /**
         * Flattened copy of one PrivacyEvent; the event's name is written under field_name and its
         * device MDN under device_mdn.
         */
        public static class Event {

            @SerializedName("action")
            final String action;

            @SerializedName("category")
            final String category;

            @SerializedName("field_name")
            final String field_name;

            @SerializedName("timestamp")
            final long timestamp;

            @SerializedName("device_mdn")
            final String device_mdn;

            @SerializedName("identifier")
            final String identifier;

            /**
             * Reads six fields straight off the PrivacyEvent, so a null event throws
             * NullPointerException; the timestamp is copied without any unit change.
             */
            public Event (PrivacyEvent privacyEvent) {
                this.action = privacyEvent.action;
                this.category = privacyEvent.category;
                this.field_name = privacyEvent.name;
                this.timestamp = privacyEvent.timestamp;
                this.device_mdn = privacyEvent.deviceMdn;
                this.identifier = privacyEvent.identifier;
            }
        }


    }

    // Token-only body, like StatePrivacyRequest.
    public static class CCPAStatus extends GPALS_ApiRequestBody {
        public CCPAStatus(GizmoToken gizmoToken) {
            _HEADER_gizmoUserToken = gizmoToken.getValue();
        }
    }

    // The delay is a primitive int here, so 0 is sent, unlike RequestAskGizmo where a null Integer
    // drops the key.
    public static class CCPARequest extends GPALS_ApiRequestBody {

        @SerializedName("type")
        private final String type;

        @SerializedName("source")
        private final String source;

        @SerializedName("delay")
        private final int delay;

        public CCPARequest(GizmoToken gizmoToken, String type, String source, int delay) {
            this.type = type;
            this.source = source;
            this.delay = delay;
            _HEADER_gizmoUserToken = gizmoToken.getValue();
        }
    }

    // Same identifying trio as FotaUpgrade without differ_hours.
    public static class FotaCheckUpdate extends GPALS_ApiRequestBody {

        @SerializedName("device_id")
        private final String deviceId;

        @SerializedName("gizmopal_mdn")
        private final String gizmopalMdn;

        @SerializedName("user_mdn")
        private final String userMdn;


        public FotaCheckUpdate(String deviceId, String gizmopalMdn, String userMdn, GizmoToken sessionContext){
            this.deviceId = deviceId;
            this.gizmopalMdn = gizmopalMdn;
            this.userMdn = userMdn;
            _HEADER_gizmoUserToken = sessionContext.getValue();
        }

    }


    // Sends only the digits of the given number under mdn; a null PhoneNumber throws
    // NullPointerException.
    public static class IsBraceletMDN extends GPALS_ApiRequestBody {

        @SerializedName("mdn")
        final String mdn;


        public IsBraceletMDN(PhoneNumber gizmopalMdn, GizmoToken sessionContext){
            _HEADER_gizmoUserToken = sessionContext.getValue();
            mdn = gizmopalMdn.getDigits();
        }
    }

    // Not a request body: it does not extend GPALS_ApiRequestBody and carries no token, only
    // wrapping a GeoPlaceEntity under the place key.
    public static class SavedLocation {
        @SerializedName("place")
        private final GeoPlaceEntity mLocation;

        public SavedLocation(GeoPlaceEntity mLocation) {
            this.mLocation = mLocation;
        }
    }

    // Names a device and a file token; the token is passed through unchanged.
    public static class GetSyncFile extends GPALS_ApiRequestBody {

        @SerializedName("device_id")
        private final String mDeviceId;

        @SerializedName("file_token")
        private final String mToken;

        public GetSyncFile(String deviceId, String token, GizmoToken gizmoToken) {
            this.mDeviceId = deviceId;
            _HEADER_gizmoUserToken = gizmoToken.getValue();
            this.mToken = token;
        }
    }

    public static class GPALS_deleteTask extends GPALS_ApiRequestBody {

        @SerializedName("device_id")
        private final String mDeviceId;

        @SerializedName("todo_id")
        private final long mTodoId;

        @SerializedName("gizmopal_mdn")
        private final String mGizmopalMdn;

        public GPALS_deleteTask(String deviceId, GizmoToken gizmoToken, String gizmopalMdn, DeviceTaskEntity todo) {
            this.mDeviceId = deviceId;
            _HEADER_gizmoUserToken = gizmoToken.getValue();
            this.mGizmopalMdn = gizmopalMdn;
            this.mTodoId = todo.serverId;
        }
    }

    public static class GPALS_GetListTask extends GPALS_ApiRequestBody {
        @SerializedName("device_id")
        private final String mDeviceId;

        @SerializedName("gizmopal_mdn")
        private final String mGizmopalMdn;

        public GPALS_GetListTask(String deviceId, GizmoToken gizmoToken, String gizmopalMdn) {
            this.mDeviceId = deviceId;
            _HEADER_gizmoUserToken = gizmoToken.getValue();
            this.mGizmopalMdn = gizmopalMdn;
        }
    }

    // Identical fields and construction to GPALS_AddTask below; nothing in the body itself
    // separates an update from an add.
    public static class GPALS_UpdateTask extends GPALS_ApiRequestBody {
        @SerializedName("device_id")
        private final String mDeviceId;

        @SerializedName("todo")
        private final AlarmTask mTaskStruct;

        @SerializedName("gizmopal_mdn")
        private final String mGizmopalMdn;

        public GPALS_UpdateTask(String deviceId, GizmoToken gizmoToken,  String gizmopalMdn, DeviceTaskEntity todo) {
            this.mDeviceId = deviceId;
            _HEADER_gizmoUserToken = gizmoToken.getValue();
            this.mTaskStruct = new AlarmTask(todo);
            this.mGizmopalMdn = gizmopalMdn;
        }
    }

    public static class GPALS_AddTask extends GPALS_ApiRequestBody {

        @SerializedName("device_id")
        private final String mDeviceId;

        @SerializedName("todo")
        private final AlarmTask mTaskStruct;

        @SerializedName("gizmopal_mdn")
        private final String mGizmopalMdn;

        public GPALS_AddTask(String deviceId, GizmoToken gizmoToken,  String gizmopalMdn, DeviceTaskEntity todo) {
            this.mDeviceId = deviceId;
            _HEADER_gizmoUserToken = gizmoToken.getValue();
            this.mTaskStruct = new AlarmTask(todo);
            this.mGizmopalMdn = gizmopalMdn;
        }
    }

    // The ActivityTrackingSettings struct is built from the whole DeviceSettingsEntity rather than
    // from a single value, unlike the one-setter settings bodies.
    public static class GPALS_AddActivityTracking extends GPALS_ApiRequestBody {

        @SerializedName("device_id")
        private final String mDeviceId;

        @SerializedName("gizmopal_mdn")
        private final String mGizmopalMdn;

        @SerializedName("settings")
        private final ActivityTrackingSettings mDeviceSettingStruct;

        public GPALS_AddActivityTracking(String deviceId, GizmoToken gizmoToken, String gizmopalMdn, DeviceSettingsEntity entity) {
            this.mDeviceId = deviceId;
            _HEADER_gizmoUserToken = gizmoToken.getValue();
            this.mGizmopalMdn = gizmopalMdn;
            this.mDeviceSettingStruct = new ActivityTrackingSettings(entity);
        }
    }

    // Sets both theme and watch face in one settings struct; GPALS_SetTheme below sets only the
    // theme.
    public static class GPALS_SetThemeWatchFace extends GPALS_ApiRequestBody {

        @SerializedName("device_id")
        private final String mDeviceId;

        @SerializedName("settings")
        private final WatchFaceSettings mDeviceSettingStruct = new WatchFaceSettings();

        @SerializedName("gizmopal_mdn")
        private final String mGizmopalMdn;

        public GPALS_SetThemeWatchFace(String deviceId, GizmoToken gizmoToken, String gizmopalMdn, String theme, String watchFace) {
            this.mDeviceId = deviceId;
            _HEADER_gizmoUserToken = gizmoToken.getValue();
            this.mGizmopalMdn = gizmopalMdn;
            this.mDeviceSettingStruct.setTheme(theme);
            this.mDeviceSettingStruct.setWatchFace(watchFace);
        }
    }

    public static class GPALS_SetTheme extends GPALS_ApiRequestBody {

        @SerializedName("device_id")
        private final String mDeviceId;

        @SerializedName("settings")
        private final ThemeSettings mDeviceSettingStruct = new ThemeSettings();

        @SerializedName("gizmopal_mdn")
        private final String mGizmopalMdn;

        public GPALS_SetTheme(String deviceId, GizmoToken gizmoToken, String gizmopalMdn, String theme) {
            this.mDeviceId = deviceId;
            _HEADER_gizmoUserToken = gizmoToken.getValue();
            this.mGizmopalMdn = gizmopalMdn;
            this.mDeviceSettingStruct.setTheme(theme);
        }
    }

    // Device id and MDN with the token; GPALS_GlobalSettings below has exactly the same fields.
    public static class GPALS_Settings extends GPALS_ApiRequestBody {

        @SerializedName("device_id")
        private final String mDeviceId;

        @SerializedName("gizmopal_mdn")
        private final String mGizmopalMdn;

        public GPALS_Settings(String deviceId, GizmoToken gizmoToken, String gizmopalMdn) {
            _HEADER_gizmoUserToken = gizmoToken.getValue();
            this.mDeviceId = deviceId;
            this.mGizmopalMdn = gizmopalMdn;
        }
    }

    public static class GPALS_GlobalSettings extends GPALS_ApiRequestBody {

        @SerializedName("device_id")
        private final String mDeviceId;

        @SerializedName("gizmopal_mdn")
        private final String mGizmopalMdn;

        public GPALS_GlobalSettings(String deviceId, GizmoToken gizmoToken, String gizmopalMdn) {
            _HEADER_gizmoUserToken = gizmoToken.getValue();
            this.mDeviceId = deviceId;
            this.mGizmopalMdn = gizmopalMdn;
        }
    }

    // Device id and token only; GeoFenceList reuses this body unchanged by extending it.
    public static class GPALS_GetListMedias extends GPALS_ApiRequestBody {

        @SerializedName("device_id")
        private final String mDeviceId;

        public GPALS_GetListMedias(String deviceId, GizmoToken gizmoToken) {
            _HEADER_gizmoUserToken = gizmoToken.getValue();
            this.mDeviceId = deviceId;
        }
    }

    // One-flag settings body; the auto answer flag is set on a fresh AutoAnswerSettings struct.
    public static class GPALS_SetAutoAnswerCall extends GPALS_ApiRequestBody {

        @SerializedName("device_id")
        private final String mDeviceId;

        @SerializedName("settings")
        private final AutoAnswerSettings mDeviceSettingStruct = new AutoAnswerSettings();

        @SerializedName("gizmopal_mdn")
        private final String mGizmopalMdn;

        public GPALS_SetAutoAnswerCall(String deviceId, GizmoToken gizmoToken, String gizmopalMdn, boolean autoAnswer) {
            this.mDeviceId = deviceId;
            _HEADER_gizmoUserToken = gizmoToken.getValue();
            this.mGizmopalMdn = gizmopalMdn;
            this.mDeviceSettingStruct.setAutoAnswer(autoAnswer);
        }
    }

    // One-flag settings body for touch sound, same layout as GPALS_SetAutoAnswerCall.
    public static class GPALS_SetTouchMode extends GPALS_ApiRequestBody {

        @SerializedName("device_id")
        private final String mDeviceId;

        @SerializedName("settings")
        private final TouchSoundSetting mDeviceSettingStruct = new TouchSoundSetting();

        @SerializedName("gizmopal_mdn")
        private final String mGizmopalMdn;

        public GPALS_SetTouchMode(String deviceId, GizmoToken gizmoToken, String gizmopalMdn, boolean touchSound) {
            this.mDeviceId = deviceId;
            _HEADER_gizmoUserToken = gizmoToken.getValue();
            this.mGizmopalMdn = gizmopalMdn;
            this.mDeviceSettingStruct.setTouchSound(touchSound);
        }
    }

    // The settings value is the caller's AudioVoiceType object stored as given, not a struct built
    // here.
    public static class SetGizmoVoice extends GPALS_ApiRequestBody {

        @SerializedName ("device_id")
        private final String mDeviceId;

        @SerializedName("settings")
        private final AudioVoiceType gizmoVoice;

        @SerializedName ("gizmopal_mdn")
        private final String mGizmopalMdn;

        public SetGizmoVoice(String deviceId, GizmoToken gizmoToken, String gizmopalMdn, AudioVoiceType gizmoVoice){
            this.mDeviceId = deviceId;
            _HEADER_gizmoUserToken = gizmoToken.getValue();
            this.mGizmopalMdn = gizmopalMdn;
            this.gizmoVoice = gizmoVoice;
        }
    }

    // Volume setting passed straight to VolumeSettings.setVolume; no range check is made here.
    public static class GPALS_SetRingtoneVolume extends GPALS_ApiRequestBody {

        @SerializedName("device_id")
        private final String mDeviceId;

        @SerializedName("settings")
        private final VolumeSettings mDeviceSettingStruct = new VolumeSettings();

        @SerializedName("gizmopal_mdn")
        private final String mGizmopalMdn;

        public GPALS_SetRingtoneVolume(String deviceId, GizmoToken gizmoToken,  String gizmopalMdn, int ringtoneVolume) {
            this.mDeviceId = deviceId;
            _HEADER_gizmoUserToken = gizmoToken.getValue();
            this.mGizmopalMdn = gizmopalMdn;
            this.mDeviceSettingStruct.setVolume(ringtoneVolume);
        }
    }

    // Mute body whose settings struct is defined inline below and built in the constructor rather
    // than by a field initializer.
    public static class SetVolumeMute extends GPALS_ApiRequestBody {

        @SerializedName("device_id")
        private final String mDeviceId;

        @SerializedName("settings")
        private final DeviceSettingStructVolumeMute devSettingsStruct;

        @SerializedName("gizmopal_mdn")
        private final String mGizmopalMdn;


        public SetVolumeMute(GizmoToken gizmoToken, String deviceId, String gizmopalMdn, boolean deviceMute) {
            _HEADER_gizmoUserToken = gizmoToken.getValue();
            this.mDeviceId = deviceId;
            this.mGizmopalMdn = gizmopalMdn;
            this.devSettingsStruct = new DeviceSettingStructVolumeMute(deviceMute);
        }

        /**
         * Holds the single device_mute flag; the public no-argument constructor leaves it false,
         * while the boolean constructor routes through the setter.
         */
        public static class DeviceSettingStructVolumeMute{
            @SerializedName("device_mute")
            private boolean _device_mute;

            public DeviceSettingStructVolumeMute() {
            }

            public DeviceSettingStructVolumeMute(boolean deviceMute) {
                setVolumeMute(deviceMute);
            }

            public boolean getVolumeMute() {
                return _device_mute;
            }

            public void setVolumeMute(boolean deviceMute) {
                _device_mute = deviceMute;
            }

        }
    }

    // The DeviceRealTimeTracking settings object is stored as given under settings.
    public static class SetRealTimeTrackingSetting extends GPALS_ApiRequestBody {

        @SerializedName("device_id")
        private final String mDeviceId;

        @SerializedName("settings")
        private final DeviceRealTimeTracking realTimeTracking;

        @SerializedName("gizmopal_mdn")
        private final String mGizmopalMdn;

        public SetRealTimeTrackingSetting(String deviceId, GizmoToken gizmoToken,  String gizmopalMdn, DeviceRealTimeTracking realTimeTracking) {
            this.mDeviceId = deviceId;
            _HEADER_gizmoUserToken = gizmoToken.getValue();
            this.mGizmopalMdn = gizmopalMdn;
            this.realTimeTracking = realTimeTracking;
        }
    }

    // Settings body whose struct holds only the accessibility flag.
    public static class SetTextToSpeech extends GPALS_ApiRequestBody {

        @SerializedName("device_id")
        private final String mDeviceId;

        @SerializedName("settings")
        private final TextToSpeechSetting deviceSettingStruct = new TextToSpeechSetting();


        @SerializedName("gizmopal_mdn")
        private final String deviceMDN;

        public SetTextToSpeech(String deviceId, String deviceMDN, GizmoToken session, boolean accessibility) {
            this.mDeviceId = deviceId;
            this.deviceMDN = deviceMDN;
            _HEADER_gizmoUserToken = session.getValue();
            deviceSettingStruct.setAccessibility(accessibility);
        }

        public static class TextToSpeechSetting{

            @SerializedName("accessibility")
            private boolean accessibility;

            /**
             * Private constructor: only the enclosing request can create this struct, through its
             * field initializer.
             */
            private TextToSpeechSetting() {
            }

            public void setAccessibility(boolean accessibility) {
                this.accessibility = accessibility;
            }
        }
    }

    // Settings body whose inline struct holds one boolean; the flag is stored exactly as passed,
    // under the key button_power_enabled.
    public static class SetPreventTurnOff extends GPALS_ApiRequestBody {

        @SerializedName("device_id")
        private final String deviceId;

        @SerializedName("settings")
        private final PreventTurnOffSetting deviceSettingStruct = new PreventTurnOffSetting();


        @SerializedName("gizmopal_mdn")
        private final String deviceMDN;

        public SetPreventTurnOff(String deviceId, String deviceMDN, GizmoToken session, boolean preventTurnOff) {
            this.deviceId = deviceId;
            this.deviceMDN = deviceMDN;
            _HEADER_gizmoUserToken = session.getValue();
            deviceSettingStruct.setPreventTurnOff(preventTurnOff);
        }

        public static class PreventTurnOffSetting{

            @SerializedName("button_power_enabled")
            private boolean preventTurnOff;

            private PreventTurnOffSetting() {
            }

            /**
             * Private setter, reachable from the outer class because nested classes share private
             * access in Java.
             */
            private void setPreventTurnOff(boolean preventTurnOff) {
                this.preventTurnOff = preventTurnOff;
            }
        }
    }

    // Sends the resolution as the integer key of the Resolution value, not the enum itself.
    public static class SetVPResolution extends GPALS_ApiRequestBody {

        @SerializedName("device_id")
        private final String mDeviceId;

        @SerializedName("settings")
        private final VideoPictureResolutionSetting settingStruct = new VideoPictureResolutionSetting();


        @SerializedName("gizmopal_mdn")
        private final String deviceMDN;

        public SetVPResolution(String deviceId, String deviceMDN, GizmoToken session, Resolution vprIndex) {
            this.mDeviceId = deviceId;
            this.deviceMDN = deviceMDN;
            _HEADER_gizmoUserToken = session.getValue();
            // getKeyValue is called on the argument, so a null Resolution throws
            // NullPointerException.
            settingStruct.setVprIndex(vprIndex.getKeyValue());
        }

        public static class VideoPictureResolutionSetting{

            @SerializedName("video_picture_resolution")
            private Integer vprIndex;

            private VideoPictureResolutionSetting() {
            }

            public void setVprIndex(Integer vprIndex) {
                this.vprIndex = vprIndex;
            }
        }
    }

    // Sound name plus on/off flag in one settings struct built inline below.
    public static class SetFunSound extends GPALS_ApiRequestBody {

        @SerializedName("device_id")
        private final String mDeviceId;

        @SerializedName("settings")
        private final FunSoundSetting mDeviceSettingStruct = new FunSoundSetting();

        @SerializedName("gizmopal_mdn")
        private final String mGizmopalMdn;

        public SetFunSound(String deviceId, GizmoToken  session, String funSound, boolean funSoundActive, String gizmopalMdn) {
            this.mDeviceId = deviceId;
            _HEADER_gizmoUserToken = session.getValue();
            this.mGizmopalMdn = gizmopalMdn;
            // The name is stored only when active; with funSoundActive false, fun_sound stays null
            // and, under Gson's defaults, only fun_sound_active: false is sent.
            if (funSoundActive)
                mDeviceSettingStruct.setFunSound(funSound);
            mDeviceSettingStruct.setFunSoundActive(funSoundActive);

        }

        public static class FunSoundSetting{

            @SerializedName("fun_sound")
            private String mFunSound;

            /**
             * Boxed Boolean; the constructor always sets it, so it is written in every request
             * built here.
             */
            @SerializedName("fun_sound_active")
            private Boolean mFunSoundActive;

            private FunSoundSetting() {
            }

            public void setFunSound(String funSound) {
                this.mFunSound = funSound;
            }

            public void setFunSoundActive(Boolean funSoundActive) {
                this.mFunSoundActive = funSoundActive;
            }

        }
    }

    // Same active-gated pattern as SetFunSound: the ringtone name is kept only when ringtoneActive
    // is true.
    public static class SetRingtone extends GPALS_ApiRequestBody {

        @SerializedName("device_id")
        private final String mDeviceId;

        @SerializedName("settings")
        private final RingtoneSetting mDeviceSettingStruct = new RingtoneSetting();

        @SerializedName("gizmopal_mdn")
        private final String mGizmopalMdn;

        public SetRingtone(String deviceId, GizmoToken  session, String ringtone, boolean ringtoneActive, String gizmopalMdn) {
            this.mDeviceId = deviceId;
            _HEADER_gizmoUserToken = session.getValue();
            this.mGizmopalMdn = gizmopalMdn;
            // With ringtoneActive false the ringtone argument is ignored, and ringtone_sound_type
            // stays null while ringtone_active is false.
            if (ringtoneActive)
                mDeviceSettingStruct.setRingtone(ringtone);
            mDeviceSettingStruct.setRingtoneActive(ringtoneActive);
        }

        public static class RingtoneSetting {

            @SerializedName("ringtone_sound_type")
            private String mRingtone;

            @SerializedName("ringtone_active")
            private Boolean mRingtoneActive;

            private RingtoneSetting() {
            }

            public void setRingtone(String ringtone) {
                this.mRingtone = ringtone;
            }

            public void setRingtoneActive (Boolean ringtoneActive) {
                this.mRingtoneActive = ringtoneActive;
            }
        }
    }

    // One-flag settings body for media backup, same layout as the other GPALS_Set bodies.
    public static class GPALS_SetMediaBackup extends GPALS_ApiRequestBody {

        @SerializedName("device_id")
        private final String mDeviceId;

        @SerializedName("settings")
        private final MediaBackupSetting mDeviceSettingStruct = new MediaBackupSetting();

        @SerializedName("gizmopal_mdn")
        private final String mGizmopalMdn;

        public GPALS_SetMediaBackup(String deviceId, GizmoToken gizmoToken, String gizmopalMdn, boolean mediaBackup) {
            this.mDeviceId = deviceId;
            _HEADER_gizmoUserToken = gizmoToken.getValue();
            this.mGizmopalMdn = gizmopalMdn;
            mDeviceSettingStruct.setMediaBackup(mediaBackup);
        }
    }

    // One-flag settings body that sets video calling on a VideoCallSettings struct.
    public static class GPALS_SetVideoCalling extends GPALS_ApiRequestBody {

        @SerializedName("device_id")
        private final String mDeviceId;

        @SerializedName("settings")
        private final VideoCallSettings mDeviceSettingStruct = new VideoCallSettings();

        @SerializedName("gizmopal_mdn")
        private final String mGizmopalMdn;

        public GPALS_SetVideoCalling(String deviceId, GizmoToken gizmoToken, String gizmopalMdn, boolean videoCalling) {
            this.mDeviceId = deviceId;
            _HEADER_gizmoUserToken = gizmoToken.getValue();
            this.mGizmopalMdn = gizmopalMdn;
            mDeviceSettingStruct.setVideoCallingEnabled(videoCalling);
        }
    }

    // One-flag settings body; this toggles quiet mode as a whole, while the quiet time classes
    // below manage individual entries.
    public static class GPALS_SetQuietMode extends GPALS_ApiRequestBody {

        @SerializedName("device_id")
        private final String mDeviceId;

        @SerializedName("settings")
        private final QuietModeConfig mDeviceSettingStruct = new QuietModeConfig();

        @SerializedName("gizmopal_mdn")
        private final String mGizmopalMdn;

        public GPALS_SetQuietMode(String deviceId, GizmoToken gizmoToken, String gizmopalMdn, boolean quietMode) {
            this.mDeviceId = deviceId;
            _HEADER_gizmoUserToken = gizmoToken.getValue();
            this.mGizmopalMdn = gizmopalMdn;
            mDeviceSettingStruct.setQuietMode(quietMode);
        }
    }

    // Deletes one quiet time entry by its primitive long id, so an id of 0 is sent rather than
    // omitted.
    public static class GPALS_DeleteQuietTime extends GPALS_ApiRequestBody {

        @SerializedName("device_id")
        private final String mDeviceId;

        @SerializedName("quiettime_id")
        private final long mQuietTimeId;

        @SerializedName("gizmopal_mdn")
        private final String mGizmopalMdn;

        public GPALS_DeleteQuietTime(String deviceId, GizmoToken gizmoToken, long quietTimeId, String gizmopalMdn) {
            this.mDeviceId = deviceId;
            _HEADER_gizmoUserToken = gizmoToken.getValue();
            this.mGizmopalMdn = gizmopalMdn;
            this.mQuietTimeId = quietTimeId;
        }
    }

    public static class GPALS_GetListQuietTime extends GPALS_ApiRequestBody {
        @SerializedName("device_id")
        private final String mDeviceId;

        @SerializedName("gizmopal_mdn")
        private final String mGizmopalMdn;

        public GPALS_GetListQuietTime(String deviceId, GizmoToken gizmoToken, String gizmopalMdn) {
            this.mDeviceId = deviceId;
            _HEADER_gizmoUserToken = gizmoToken.getValue();
            this.mGizmopalMdn = gizmopalMdn;
        }
    }

    // The QuietTimeEntity is sent as given under quiet_time; Lombok's @Getter exposes it for
    // callers that inspect the body.
    public static class GPALS_AddOrUpdateQuietTime extends GPALS_ApiRequestBody {

        @SerializedName("device_id")
        private final String mDeviceId;

        @SerializedName("quiet_time")
        @Getter
        private final QuietTimeEntity mQuietTime;

        @SerializedName("gizmopal_mdn")
        private final String mGizmopalMdn;

        public GPALS_AddOrUpdateQuietTime(String deviceId, GizmoToken gizmoToken, String gizmopalMdn, QuietTimeEntity quietTime) {
            this.mDeviceId = deviceId;
            _HEADER_gizmoUserToken = gizmoToken.getValue();
            this.mGizmopalMdn = gizmopalMdn;
            this.mQuietTime = quietTime;
        }
    }

    // Alongside the fence id this carries a command string passed through unchanged, and the MDN
    // is reduced to digits.
    public static class DeleteGeoFence extends GPALS_ApiRequestBody{

        @SerializedName("device_id")
        final String deviceId;

        @SerializedName("geofence_id")
        final long alertId;

        @SerializedName("gizmopal_mdn")
        final String gizmopalMdn;

        @SerializedName("command")
        final String command;


        public DeleteGeoFence(String deviceId, long alertId, PhoneNumber gizmopalMdn, GizmoToken session, String command) {
            this.deviceId = deviceId;
            this.alertId = alertId;
            this.gizmopalMdn = gizmopalMdn.getDigits();
            _HEADER_gizmoUserToken = session.getValue();
            this.command = command;
        }
    }

    // Inherits the single device_id field and constructor of GPALS_GetListMedias, so the two
    // bodies serialize the same way.
    public static class GeoFenceList extends GPALS_ApiRequestBody.GPALS_GetListMedias{

        public GeoFenceList(String deviceId, GizmoToken session) {
            super(deviceId, session);
        }
    }

    // The medical record goes out as given under the key child, beside the device id and MDN.
    public static class AddOrUpdateMedicalId extends GPALS_ApiRequestBody{

        @SerializedName("gizmopal_mdn")
        final String gizmopalMdn;

        @SerializedName("device_id")
        final String deviceId;

        @SerializedName("child")
        final MedicalIdEntity medicalId;

        public AddOrUpdateMedicalId(String gizmopalMdn, String deviceId, MedicalIdEntity medicalId, GizmoToken session) {
            this.gizmopalMdn = gizmopalMdn;
            this.deviceId = deviceId;
            this.medicalId = medicalId;
            _HEADER_gizmoUserToken = session.getValue();
        }
    }



    // The device id is read from the alert rather than passed in, so a null alert throws
    // NullPointerException before the token is set.
    public static class AddOrUpdateGeoFence extends GPALS_ApiRequestBody{

        @SerializedName("gizmopal_mdn")
        final String gizmopalMdn;

        @SerializedName("device_id")
        final String deviceId;

        @SerializedName("geofence")
        final LocationAlertEntity alert;

        public AddOrUpdateGeoFence(String gizmopalMdn, LocationAlertEntity alert, GizmoToken session) {
            this.gizmopalMdn = gizmopalMdn;
            this.deviceId = alert.getDeviceId();
            this.alert = alert;
            _HEADER_gizmoUserToken = session.getValue();
        }
    }

    // Deletes a time-range tracking entry by id; same pattern as DeleteGeoFence without the
    // command field.
    public static class DeleteTimeRangeLocate extends GPALS_ApiRequestBody{

        @SerializedName("device_id")
        final String deviceId;

        @SerializedName("tracking_id")
        final long alertId;


        @SerializedName("gizmopal_mdn")
        final String gizmopalMdn;

        public DeleteTimeRangeLocate(String deviceId, long alertId, PhoneNumber gizmopalMdn, GizmoToken session) {
            this.deviceId = deviceId;
            this.alertId = alertId;
            this.gizmopalMdn = gizmopalMdn.getDigits();
            _HEADER_gizmoUserToken = session.getValue();
        }
    }

    // Device id is taken from the TimeRangeLocateEntity itself, as AddOrUpdateGeoFence does for
    // its alert.
    public static class AddOrUpdateTimeRangeLocate extends GPALS_ApiRequestBody{

        @SerializedName("gizmopal_mdn")
        final String gizmopalMdn;

        @SerializedName("device_id")
        final String deviceId;

        @SerializedName("tracking_locate")
        final TimeRangeLocateEntity locate;


        public AddOrUpdateTimeRangeLocate(String gizmopalMdn, TimeRangeLocateEntity locate, GizmoToken session) {
            this.gizmopalMdn = gizmopalMdn;
            this.deviceId = locate.getDeviceId();
            this.locate = locate;
            _HEADER_gizmoUserToken = session.getValue();
        }
    }

    // Deletes a scheduled locate by id, with the MDN reduced to digits.
    public static class DeleteScheduledLocate extends GPALS_ApiRequestBody {

        @SerializedName("device_id")
        final String deviceId;

        @SerializedName("scheduled_id")
        final long alertId;


        @SerializedName("gizmopal_mdn")
        final String gizmopalMdn;

        public DeleteScheduledLocate(String deviceId, long alertId, PhoneNumber gizmopalMdn, GizmoToken session) {
            this.deviceId = deviceId;
            this.alertId = alertId;
            this.gizmopalMdn = gizmopalMdn.getDigits();
            _HEADER_gizmoUserToken = session.getValue();
        }
    }

    // Device id comes from the TimeAlertEntity, which is sent under scheduled_locate.
    public static class AddOrUpdateScheduledLocate extends GPALS_ApiRequestBody {

        @SerializedName("gizmopal_mdn")
        final String gizmopalMdn;

        @SerializedName("device_id")
        final String deviceId;

        @SerializedName("scheduled_locate")
        final TimeAlertEntity alert;

        public AddOrUpdateScheduledLocate(String gizmopalMdn, TimeAlertEntity alert, GizmoToken session) {
            this.gizmopalMdn = gizmopalMdn;
            this.deviceId = alert.getDeviceId();
            this.alert = alert;
            _HEADER_gizmoUserToken = session.getValue();
        }
    }

    // Pages activity data around a timestamp; the boolean picks which side of it to return.
    public static class ActivityTracking extends GPALS_ApiRequestBody  {

        @SerializedName("device_id")
        private final String mDeviceId;

        @SerializedName("current_date")
        private final long mCurrentTimestamp;

        @SerializedName("requested_list")
        private final String mRequest;

        public ActivityTracking(String deviceId, long currentTs, boolean after, GizmoToken session) {
            this.mDeviceId = deviceId;
            this.mCurrentTimestamp = currentTs;
            // true selects "after" and false "before"; unlike GroupMessagesFilter.filterNone,
            // there is no way to send no direction.
            this.mRequest = after ? "after" : "before";
            _HEADER_gizmoUserToken = session.getValue();
        }
    }

    // Same paging scheme as ActivityTracking, keyed by a locate id under current_locate_id instead
    // of a date.
    public static class Locations extends GPALS_ApiRequestBody {

        @SerializedName("device_id")
        private final String mDeviceId;

        @SerializedName("current_locate_id")
        private final long mNotifId;

        @SerializedName("requested_list")
        private final String mRequest;

        public Locations(String deviceId, long nid, boolean after, GizmoToken session) {
            this.mDeviceId = deviceId;
            this.mNotifId = nid;
            this.mRequest = after ? "after" : "before";
            _HEADER_gizmoUserToken = session.getValue();
        }

    }

    // Device id and token only, the same body as GPALS_GetListMedias.
    public static class ClearNotifications extends GPALS_ApiRequestBody {

        @SerializedName("device_id")
        private final String mDeviceId;

        public ClearNotifications(String deviceId, GizmoToken session) {
            this.mDeviceId = deviceId;
            _HEADER_gizmoUserToken = session.getValue();
        }


    }

    // Same paging scheme, keyed by a notification id under current_notification_id.
    public static class Notifications extends GPALS_ApiRequestBody {

        @SerializedName("device_id")
        private final String mDeviceId;

        @SerializedName("current_notification_id")
        private final long mNotifId;

        @SerializedName("requested_list")
        private final String mRequest;

        public Notifications(String deviceId, long nid, boolean after, GizmoToken session) {
            this.mDeviceId = deviceId;
            this.mNotifId = nid;
            this.mRequest = after ? "after" : "before";
            _HEADER_gizmoUserToken = session.getValue();
        }
    }

    // Device status body with an optional request_policy value derived from a three-state Boolean.
    public static class Status extends GPALS_ApiRequestBody {

        @SerializedName("device_id")
        final String mDeviceId;

        @SerializedName("gizmopal_mdn")
        final String mGizmopalMdn;

        @SerializedName("user_mdn")
        final String mUserMdn;

        @SerializedName("request_policy")
        final Integer mRequestPolicy;

        public Status(String deviceId, String userMdn, String gizmoMdn, @Nullable Boolean allow, GizmoToken sessionContext) {
            this.mDeviceId = deviceId;
            this.mGizmopalMdn = gizmoMdn;
            this.mUserMdn = userMdn;
            // Maps the nullable flag to a policy code: null leaves request_policy null and absent
            // under Gson's defaults, true gives 0 and false gives 1.
            this.mRequestPolicy = (allow == null) ? null : (allow ? 0 : 1);
            _HEADER_gizmoUserToken = sessionContext.getValue();
        }

        public Status(String deviceId, String userMdn, String gizmoMdn, GizmoToken session) {
            // The (Boolean) cast makes the null select the five-argument constructor, so this form
            // always sends no request_policy.
            this(deviceId, userMdn, gizmoMdn, (Boolean) null, session);
        }

    }

    // Sends the whole canned message list by reference under canned_messages.
    public static class GPALS_AddOrUpdateListCannedMessage extends GPALS_ApiRequestBody {

        @SerializedName("device_id")
        private final String mDeviceId;

        @SerializedName("canned_messages")
        private final List<CannedMessageEntity> mListannedMessage;

        @SerializedName("gizmopal_mdn")
        private final String mGizmopalMdn;

        public GPALS_AddOrUpdateListCannedMessage(String deviceId, GizmoToken gizmoToken, List<CannedMessageEntity> listannedMessage, String gizmopalMdn) {
            this.mDeviceId = deviceId;
            _HEADER_gizmoUserToken = gizmoToken.getValue();
            this.mGizmopalMdn = gizmopalMdn;
            this.mListannedMessage = listannedMessage;
        }
    }

    // Single-entry counterpart of GPALS_AddOrUpdateListCannedMessage, sent under canned_message.
    public static class GPALS_AddOrUpdateCannedMessage extends GPALS_ApiRequestBody {

        @SerializedName("device_id")
        private final String mDeviceId;

        @SerializedName("canned_message")
        private final CannedMessageEntity mCannedMessage;

        @SerializedName("gizmopal_mdn")
        private final String mGizmopalMdn;

        public GPALS_AddOrUpdateCannedMessage(String deviceId, GizmoToken gizmoToken, CannedMessageEntity cannedMessageEntity, String gizmopalMdn) {
            this.mDeviceId = deviceId;
            _HEADER_gizmoUserToken = gizmoToken.getValue();
            this.mGizmopalMdn = gizmopalMdn;
            this.mCannedMessage = cannedMessageEntity;
        }
    }

    // Device id and token only.
    public static class GPALS_MessageGetListCanned extends GPALS_ApiRequestBody {

        @SerializedName("device_id")
        final String mDeviceId;

        public GPALS_MessageGetListCanned(String deviceId, GizmoToken gizmoToken) {
            this.mDeviceId = deviceId;
            _HEADER_gizmoUserToken = gizmoToken.getValue();
        }
    }

    // Marks notifications and locates read up to the given ids for one device.
    public static class GPALS_NotificationSetRead extends GPALS_ApiRequestBody{

        public static final String MESSAGE_GET_AFTER = "after";

        public static final String MESSAGE_GET_BEFORE = "before";

        @SerializedName("all_device")
        final boolean mAllDevice;

        @SerializedName("last_read_notification_id")
        final long mLastNotificationId;

        @SerializedName("last_read_locate_id")
        final long mLastLocateId;

        @SerializedName("device_id")
        private final String mDeviceId;

        @SerializedName("gizmopal_mdn")
        private final String mGizmopalMdn;

        public GPALS_NotificationSetRead(GizmoToken gizmoToken, long lastNotificationId, long lastLocateId, String deviceId, String gizmopalMdn) {
            // all_device is hard-set to false; no constructor here sets it true.
            this.mAllDevice = false;
            this.mLastNotificationId = lastNotificationId;
            this.mLastLocateId = lastLocateId;
            this.mDeviceId = deviceId;
            this.mGizmopalMdn = gizmopalMdn;
            _HEADER_gizmoUserToken = gizmoToken.getValue();
        }

    }

    // Marks a device's messages read up to one message id, sent under last_read_message_user.
    public static class GPALS_MessageSetRead extends GPALS_ApiRequestBody{

        public static final String MESSAGE_GET_AFTER = "after";
        public static final String MESSAGE_GET_BEFORE = "before";

        @SerializedName ("device_id")
        final String mDeviceId;

        @SerializedName("last_read_message_user")
        final long mCurrentMessageId;

        @SerializedName("gizmopal_mdn")
        final String mGizmopalMdm;

        public GPALS_MessageSetRead(String deviceId, String gizmopalMdm, GizmoToken gizmoToken, long currentMessageId) {
            this.mDeviceId = deviceId;
            this.mCurrentMessageId = currentMessageId;
            this.mGizmopalMdm = gizmopalMdm;
            _HEADER_gizmoUserToken = gizmoToken.getValue();
        }
    }

    // Fetches one message, addressed either by device id or by chat group id depending on the
    // constructor.
    public static class GPALS_MessageGet extends GPALS_ApiRequestBody {

        @SerializedName ("device_id")
        final String mDeviceId;

        /**
         * Non-final because only the group constructor assigns it; the device constructor leaves
         * it at 0, and as a primitive it is still written.
         */
        @SerializedName ("chat_group_id")
        long mGroupId;

        @SerializedName("message_id")
        final long mMessageId;

        @SerializedName("return_preview")
        final boolean mIncludingPreview;

        /**
         * Device form: mGroupId keeps its default 0, so the body carries both device_id and
         * chat_group_id 0.
         */
        public GPALS_MessageGet(String deviceId, long messageId, GizmoToken gizmoToken) {
            this.mDeviceId = deviceId;
            this.mMessageId = messageId;
            _HEADER_gizmoUserToken = gizmoToken.getValue();
            mIncludingPreview = true;
        }

        public GPALS_MessageGet(long groupId, long messageId, GizmoToken gizmoToken) {
            // Group form: the device id is set null, which Gson's defaults drop, leaving the group
            // id to identify the conversation.
            this.mDeviceId = null;
            this.mGroupId = groupId;
            this.mMessageId = messageId;
            _HEADER_gizmoUserToken = gizmoToken.getValue();
            mIncludingPreview = true;
        }

    }

    // Lists a device's messages around a cursor id, with the direction only sent when a cursor
    // exists.
    public static class GPALS_MessageGetListByDevice extends GPALS_ApiRequestBody{

        public static final String MESSAGE_GET_AFTER = "after";
        public static final String MESSAGE_GET_BEFORE = "before";

        @SerializedName ("device_id")
        final String mDeviceId;

        @SerializedName("current_message_id")
        final Long mCurrentMessageId;

        @SerializedName("requested_list")
        final String mRequestList;

        @SerializedName ("include_preview")
        final boolean mIncludingPreview;

        public GPALS_MessageGetListByDevice(String deviceId, Long currentMessageId, String requestList, GizmoToken gizmoToken, boolean previewIncluded) {
            this.mDeviceId = deviceId;
            this.mCurrentMessageId = currentMessageId;
            // Without a cursor id the direction is discarded: (null, "before") sends neither key,
            // while (340L, "before") sends both.
            this.mRequestList = currentMessageId == null ? null : requestList;
            this.mIncludingPreview = previewIncluded;
            _HEADER_gizmoUserToken = gizmoToken.getValue();
        }
    }

    // Clears a group conversation by id; GPALS_MessageDeleteAll below does the same by device id
    // and MDN.
    public static class GPALS_GroupChatMessageDeleteAll extends GPALS_ApiRequestBody {

        @SerializedName("chat_group_id")
        final long chatGroupId;

        public GPALS_GroupChatMessageDeleteAll(long chatGroupId, GizmoToken gizmoToken) {
            this.chatGroupId = chatGroupId;
            _HEADER_gizmoUserToken = gizmoToken.getValue();
        }
    }

    public static class GPALS_MessageDeleteAll extends GPALS_ApiRequestBody{

        @SerializedName ("device_id")
        final String mDeviceId;

        @SerializedName ("gizmopal_mdn")
        final String mGizmopalMdm;

        public GPALS_MessageDeleteAll(String deviceId, String gizmopalMdm, GizmoToken gizmoToken) {
            this.mDeviceId = deviceId;
            this.mGizmopalMdm = gizmopalMdm;
            _HEADER_gizmoUserToken = gizmoToken.getValue();
        }
    }

    // Fetches a multipart message by device id and message id; RetrieveMultipartMessage offers a
    // group form too.
    public static class GPALS_MultipartMessageGet extends GPALS_ApiRequestBody{

        @SerializedName ("device_id")
        final String mDeviceId;

        @SerializedName("message_id")
        final long mMessageId;

        public GPALS_MultipartMessageGet(String deviceId, long messageId, GizmoToken gizmoToken) {
            this.mDeviceId = deviceId;
            this.mMessageId = messageId;
            _HEADER_gizmoUserToken = gizmoToken.getValue();
        }
    }

    // Sends an attachment message to either a device or a chat group; each constructor sets one
    // target and nulls the other.
    public static class GPALS_MultipartMessageSend extends GPALS_ApiRequestBody {

        /**
         * Boxed Long so the device constructor can leave it null and out of the JSON under Gson's
         * defaults.
         */
        @SerializedName ("chat_group_id")
        final Long groupId;

        @SerializedName ("device_id")
        final String mDeviceId;

        @SerializedName("gizmopal_mdn")
        final String mGizmopalMdn;

        @SerializedName("message")
        final String mMessage;

        @SerializedName("attachment_type")
        final String mAttachmentType;

        /**
         * Duration and resolution are boxed Integers, so callers can pass null for attachments
         * that have neither.
         */
        @SerializedName("attachment_duration")
        final Integer mAttachementDuration;

        @SerializedName("resolution")
        final Integer mResolution;

        public GPALS_MultipartMessageSend(String deviceId, String gizmopalMdn, String message, String attachmentType, Integer attachementDuration, Integer resolution, GizmoToken gizmoToken) {
            this.groupId = null;
            this.mDeviceId = deviceId;
            this.mGizmopalMdn = gizmopalMdn;
            this.mMessage = message;
            this.mAttachmentType = attachmentType;
            this.mAttachementDuration = attachementDuration;
            this.mResolution = resolution;
            _HEADER_gizmoUserToken = gizmoToken.getValue();
        }

        /**
         * The primitive chatGroupId is autoboxed into groupId, and the device id is nulled so only
         * the group target is sent.
         */
        public GPALS_MultipartMessageSend(long chatGroupId, String gizmopalMdn, String message, String attachmentType, Integer attachementDuration, Integer resolution, GizmoToken gizmoToken) {
            this.groupId = chatGroupId;
            this.mDeviceId = null;
            this.mGizmopalMdn = gizmopalMdn;
            this.mMessage = message;
            this.mAttachmentType = attachmentType;
            this.mAttachementDuration = attachementDuration;
            this.mResolution = resolution;
            _HEADER_gizmoUserToken = gizmoToken.getValue();
        }
    }


    // Device message carrying the attachment inline under attachment_content, unlike the multipart
    // body, together with sender and device MDNs.
    public static class GPALS_MessageSend extends GPALS_ApiRequestBody {

        @SerializedName ("device_id")
        final String mDeviceId;

        @SerializedName ("user_mdn")
        final String mMdn;

        @SerializedName("gizmopal_mdn")
        final String mGizmopalMdm;

        @SerializedName("message")
        final String mMessage;

        @SerializedName("attachment_type")
        final String mAttachmentType;

        @SerializedName("attachment_content")
        final String mAttachmentContent;

        public GPALS_MessageSend(String deviceId, String mdn, String gizmopalMdm, String message, String attachmentType, String attachmentContent, GizmoToken gizmoToken) {
            this.mDeviceId = deviceId;
            this.mMdn = mdn;
            this.mGizmopalMdm = gizmopalMdm;
            this.mMessage = message;
            this.mAttachmentType = attachmentType;
            this.mAttachmentContent = attachmentContent;
            _HEADER_gizmoUserToken = gizmoToken.getValue();
        }
    }

    // Retrieves one multipart message by device UUID or by group id.
    public static class RetrieveMultipartMessage extends GPALS_ApiRequestBody{

        @SerializedName("chat_group_id")
        final long groupId;

        @SerializedName ("device_id")
        final String deviceUid;

        @SerializedName("message_id")
        final long messageId;

        public RetrieveMultipartMessage(UUID deviceUid, long messageId, GizmoToken gizmoToken) {
            // The UUID form sets groupId to 0, which, being a primitive, is still written as
            // chat_group_id 0 next to device_id.
            this.groupId = 0;
            // UUID.toString gives the canonical 36-character hyphenated form, and a null UUID
            // throws NullPointerException here.
            this.deviceUid = deviceUid.toString();
            this.messageId = messageId;
            _HEADER_gizmoUserToken = gizmoToken.getValue();
        }

        public RetrieveMultipartMessage(long groupId, long messageId, GizmoToken gizmoToken) {
            this.groupId = groupId;
            // Group form nulls the device id so only chat_group_id and message_id identify the
            // message.
            this.deviceUid = null;
            this.messageId = messageId;
            _HEADER_gizmoUserToken = gizmoToken.getValue();
        }
    }

    // Pairs a caregiver with a device; the encoded command string is passed through unchanged
    // under command.
    public static class PairingCaregiver extends GPALS_ApiRequestBody{

        @SerializedName ("device_id")
        final String deviceId;

        @SerializedName("gcs_caregiver_id")
        final String gcsCaregiverId;

        @SerializedName ("gizmopal_mdn")
        final String gizmopalMdn;

        @SerializedName("command")
        final String encodedCommand;

        public PairingCaregiver(String deviceId, String gcsCaregiverId, String gizmopalMdn, String encodedCommand, GizmoToken gizmoToken) {
            this.deviceId = deviceId;
            this.gcsCaregiverId = gcsCaregiverId;
            this.gizmopalMdn = gizmopalMdn;
            this.encodedCommand = encodedCommand;
            _HEADER_gizmoUserToken = gizmoToken.getValue();
        }
    }

    // Same ids as PairingCaregiver minus the command; the caregiver id goes out under
    // gcs_caregiver_id.
    public static class DeclineInvitation extends GPALS_ApiRequestBody{

        @SerializedName ("device_id")
        final String deviceId;

        @SerializedName("gizmopal_mdn")
        final String gizmopalMdn;

        @SerializedName("gcs_caregiver_id")
        final String caregiverId;

        public DeclineInvitation(String deviceId, String gizmopalMdn, String caregiverId, GizmoToken gizmoToken) {
            this.deviceId = deviceId;
            this.gizmopalMdn = gizmopalMdn;
            this.caregiverId = caregiverId;
            _HEADER_gizmoUserToken = gizmoToken.getValue();
        }
    }

    // Marks one contact as the device's emergency contact, with the contact id normalized to a
    // plain integer string.
    public static class ContactSetEmergency extends GPALS_ApiRequestBody{

        @SerializedName ("device_id")
        final String deviceId;

        @SerializedName("gizmopal_mdn")
        final String gizmopalMdn;

        @SerializedName("contact_id")
        final String contactId;


        public ContactSetEmergency(PhoneNumber gpalsMdn, String deviceId, String contactId, GizmoToken session) {
            _HEADER_gizmoUserToken = session.getValue();
            this.deviceId = deviceId;
            this.gizmopalMdn = gpalsMdn.getDigits();
            // normalizeContactId throws NumberFormatException for a null, non-numeric or
            // out-of-int-range id, so construction fails rather than sending it.
            this.contactId = normalizeContactId(contactId);
        }

        /**
         * Round-trips through Integer so equivalent forms collapse: "007" becomes "7" and "+5"
         * becomes "5".
         */
        private String normalizeContactId(String contactId) {
            return String.valueOf(Integer.valueOf(contactId));
        }


    }

    // Sends the caller's DeviceSettingStructLoggingLevel object as given under settings.
    public static class SetLoggingLevel extends GPALS_ApiRequestBody{

        @SerializedName("device_id")
        private final String _deviceId;

        @SerializedName("gizmopal_mdn")
        private final String _gizmopalMdn;

        @SerializedName("settings")
        private final DeviceSettingStructLoggingLevel _settingStruct;

        public SetLoggingLevel(GizmoToken session, String deviceId, String gizmopalMdn, DeviceSettingStructLoggingLevel settingStruct){
            _HEADER_gizmoUserToken = session.getValue();
            this._deviceId = deviceId;
            this._gizmopalMdn = gizmopalMdn;
            this._settingStruct = settingStruct;
        }
    }

    // Same pattern as SetLoggingLevel with a NotificationSettings struct.
    public static class SetReactToNotifications extends GPALS_ApiRequestBody{

        @SerializedName("device_id")
        private final String _deviceId;

        @SerializedName("gizmopal_mdn")
        private final String _gizmopalMdn;

        @SerializedName("settings")
        private final NotificationSettings _settingStruct;


        public SetReactToNotifications(GizmoToken session, String deviceId, String gizmopalMdn, NotificationSettings settingStruct){
            _HEADER_gizmoUserToken = session.getValue();
            this._deviceId = deviceId;
            this._gizmopalMdn = gizmopalMdn;
            this._settingStruct = settingStruct;
        }
    }

    // Command subclass adding one contact id; the MDN, device id, command and token are all set by
    // Command's constructor.
    public static class ContactRemove extends GPALS_ApiRequestBody.Command {

        @SerializedName("contact_id")
        final String contactId;

        public ContactRemove(PhoneNumber gizmopalMdn, String deviceId, String contactId, String encodedCommand, GizmoToken sessionContext) {
            // Digits are extracted before the super call, so a null PhoneNumber throws
            // NullPointerException before any field is set.
            super(gizmopalMdn.getDigits(), deviceId, encodedCommand, sessionContext);
            this.contactId = contactId;
        }
    }

    // Device id plus MDN digits; same fields as ContactList and PowerOff.
    public static class FindMe extends GPALS_ApiRequestBody{


        @SerializedName("gizmopal_mdn")
        final String gizmopalMdn;

        @SerializedName ("device_id")
        final String deviceId;

        public FindMe(PhoneNumber gizmopalMdn, String deviceId, GizmoToken sessionContext){
           this.gizmopalMdn = gizmopalMdn.getDigits();
           this.deviceId = deviceId;
            _HEADER_gizmoUserToken = sessionContext.getValue();

        }
    }

    public static class ContactList extends GPALS_ApiRequestBody{


        @SerializedName ("gizmopal_mdn")
        final String gizmopalMdn;

        @SerializedName("device_id")
        final String deviceId;

        public ContactList(PhoneNumber gizmopalMdn, String deviceId, GizmoToken sessionContext) {
            this.gizmopalMdn = gizmopalMdn.getDigits();
            this.deviceId = deviceId;
            _HEADER_gizmoUserToken = sessionContext.getValue();
        }
    }

    // Command subclass that adds a ContactInfo built from the contact id, relationship, access
    // level and contact type.
    public static class Contact extends GPALS_ApiRequestBody.Command {

        @SerializedName("contact") final
        ContactInfo _contact;

        public Contact(GizmoToken sessionContext, String encodedCommand, DeviceEntity device, String contactId, ContactRelationship relationship, DeviceAccess access, int contactType) {
            // MDN digits and device id are read from the DeviceEntity, so a null device or a
            // device without an MDN throws here.
            super(device.getMdn().getDigits(), device.getId(), encodedCommand, sessionContext);
            _contact =  new ContactInfo(contactType, contactId, relationship, access);
        }


    }

    // Like DeviceRequest it takes no session and assigns no token, sending only the MDN digits and
    // device id.
    public static class ReSyncContacts extends GPALS_ApiRequestBody{


        @SerializedName ("gizmopal_mdn")
        final String gizmopalMdn;


        @SerializedName("device_id")
        final String deviceId;

        public ReSyncContacts(PhoneNumber gizmoMdn, String deviceId){
            this.gizmopalMdn = gizmoMdn.getDigits();
            this.deviceId = deviceId;
        }

    }

    // Shared base for bodies that carry an encoded command; declaring its fields here lets
    // subclasses add one field each and call super.
    public static class Command extends GPALS_ApiRequestBody {

        @SerializedName("gizmopal_mdn")
        final String gizmopalMdn;

        @SerializedName("device_id")
        final String deviceId;

        @SerializedName("command")
        final String encodedCommand;


        public Command(String gizmoMdn, String deviceId, String encodedCommand, GizmoToken sessionContext) {

            this.gizmopalMdn = gizmoMdn;
            this.deviceId = deviceId;
            this.encodedCommand = encodedCommand;

            _HEADER_gizmoUserToken = sessionContext.getValue();
        }
    }


    // Bulk upload of text notifications for one device, each element built with the Notification
    // constructor below.
    public static class MigrationDeviceNotifications extends GPALS_ApiRequestBody{

        @SerializedName("device_id")
        final String deviceId;

        @SerializedName("notifications")
        final List<Notification> messages;

        public MigrationDeviceNotifications(GizmoToken sessionContext, String deviceId, List<Notification> messages){
            _HEADER_gizmoUserToken = sessionContext.getValue();
            this.deviceId = deviceId;
            this.messages = messages;
        }


        @Getter
        public static class Notification{
            public enum NotificationType{
                @SerializedName("text_locate")
                TEXT_LOCATE,
                @SerializedName("text_todo")
                TEXT_TODO,
                @SerializedName("text_activity")
                TEXT_ACTIVITY,
                @SerializedName("text_status")
                TEXT_STATUS,
                @SerializedName("text_call")
                TEXT_CALL
            }

            /**
             * Single-value enum; every Notification built here uses TEXT.
             */
            public enum NotificationGroupType{
                @SerializedName("text")
                TEXT,
            }

            @SerializedName("time")
            final long timeStamp;

            @SerializedName("type")
            final NotificationType type;

            @SerializedName("group_type")
            final NotificationGroupType groupType;

            @SerializedName("data")
            final JsonObject jsonData;

            /**
             * Packs the text into a JSON object under "text" and tags the entry as a text group.
             */
            public Notification(NotificationType notificationType, String text, long epochTimeMillis){
                // Integer division drops the milliseconds: 1700000000999 becomes 1700000000
                // seconds.
                this.timeStamp = epochTimeMillis/1000;
                this.type = notificationType;
                this.groupType = NotificationGroupType.TEXT;

                // A fresh JsonObject per notification; a null text is stored as a JSON null
                // property in it.
                jsonData = new JsonObject();
                jsonData.addProperty("text",text);
            }

        }

    }

    // Adds nothing to Command; the separate type is what marks the request as an unpair.
    public static class Unpair extends Command {

        public Unpair(String gizmoMdn, String deviceId, String encodedCommand, GizmoToken sessionContext) {
            super(gizmoMdn, deviceId, encodedCommand,  sessionContext);
        }
    }


    // Bulk upload of chat history for one device, each Message built through one of the two
    // factories below.
    public static class MigrationDeviceMessages extends GPALS_ApiRequestBody{

        @SerializedName("device_id")
        final String deviceId;

        @SerializedName("messages")
        final List<Message> messages;

        public MigrationDeviceMessages(GizmoToken sessionContext, String deviceId, List<Message> messages){
            this.deviceId = deviceId;
            _HEADER_gizmoUserToken = sessionContext.getValue();
            this.messages = messages;
        }


        @Getter
        public static class Message{
            @SerializedName("time")
            long timeStamp;

            /**
             * Numeric sender code passed through from the caller unchanged.
             */
            @SerializedName("sender")
            int senderType;

            @SerializedName("message")
            String message;

            @Nullable
            @SerializedName("attachment_type")
            String attachmentType;

            @Nullable
            @SerializedName("attachment_content")
            String attachmentContent;

            @Nullable
            @SerializedName("attachment_token")
            String attachmentToken;

            /**
             * Private constructor so messages are built only through the factories, each of which
             * sets the timestamp and sender.
             */
            private Message(){}

            /**
             * Text form: leaves all three attachment fields null; the timestamp is converted from
             * milliseconds to seconds as in Notification.
             */
            public static Message buildTextMessage(long epochTimeMillis, int senderType, String message){
                Message msg = new Message();
                msg.timeStamp = epochTimeMillis/1000;
                msg.senderType = senderType;
                msg.message = message;
                return msg;
            }

            /**
             * Audio form: leaves message null and stores the Base64 audio under attachment_content
             * with type "audio"; attachment_token is not set by either factory.
             */
            public static Message buildAudioMessage(long epochTimeMillis, int senderType, String base64Audio){
                Message msg = new Message();
                msg.timeStamp = epochTimeMillis/1000;
                msg.senderType = senderType;
                msg.attachmentType = "audio";
                msg.attachmentContent = base64Audio;
                return msg;
            }
        }
    }

    // Migrates a user's paired devices, sent as a list under devices with the user's MDN.
    public static class MigrationPairing extends GPALS_ApiRequestBody{

        @SerializedName("user_mdn")
        final String userMdn;

        @SerializedName("devices")
        final List<Device> devices;

        public MigrationPairing(GizmoToken sessionContext, String userMdn, List<Device> devices){
            this.userMdn = userMdn;
            _HEADER_gizmoUserToken = sessionContext.getValue();
            this.devices = devices;
        }

        /**
         * One paired device; the MDN and firmware version are final, while child id and contacts
         * are optional.
         */
        public static class Device{

            @SerializedName("firmware_version")
            final String fwVersion;

            @Getter
            @SerializedName("gizmopal_mdn")
            final String gizmopalMdn;

            @SerializedName("child_id")
            String childId;

            @SerializedName("contacts")
            List<ContactInfo> contacts;

            public Device(String gizmopalMdn, String childId, String fwVersion, List<ContactInfo> contacts){
                this.gizmopalMdn = gizmopalMdn;
                this.childId = childId;
                this.contacts = contacts;
                this.fwVersion = fwVersion;
            }

            /**
             * Short form: childId and contacts stay null and drop out under Gson's defaults.
             */
            public Device(String gizmopalMdn, String fwVersion){
                this.gizmopalMdn = gizmopalMdn;
                this.fwVersion = fwVersion;
            }

        }
    }

    // Pairing request; the device id is sent under the key child_id, not device_id.
    public static class Pairing extends GPALS_ApiRequestBody {


        @SerializedName("gizmopal_mdn")
        final String gizmopalMdn;

        @SerializedName("child_id")
        final String childId;

        @SerializedName("command")
        final String encodedCommand;

        /**
         * Non-final because only the longer constructor sets them; the short form leaves both
         * null.
         */
        @SerializedName("imei")
        String imei;

        @SerializedName("iccid")
        String iccid;


        @SerializedName("debug_vip_config")
        final String debugVipConfig;

        @SerializedName("vip_check")
        final boolean vipCheck;

        /**
         * Short form without hardware ids: imei and iccid stay null and are omitted under Gson's
         * defaults.
         */
        public Pairing(String gizmoMdn, String deviceId, String encodedCommand, GizmoToken sessionContext,
                       String debugVipConfig, boolean vipCheck) {
            this.gizmopalMdn = gizmoMdn;
            this.childId = deviceId;
            this.encodedCommand = encodedCommand;
            _HEADER_gizmoUserToken = sessionContext.getValue();
            this.debugVipConfig = debugVipConfig;
            this.vipCheck = vipCheck;
        }

        /**
         * Long form adding the phone's imei and iccid; otherwise identical to the short
         * constructor.
         */
        public Pairing(String gizmoMdn, String deviceId, String encodedCommand, GizmoToken session,
                       String imei, String iccid, String debugVipConfig, boolean vipCheck) {
            this.gizmopalMdn = gizmoMdn;
            this.childId = deviceId;
            this.encodedCommand = encodedCommand;
            _HEADER_gizmoUserToken = session.getValue();
            this.imei = imei;
            this.iccid = iccid;
            this.debugVipConfig = debugVipConfig;
            this.vipCheck = vipCheck;
        }

    }

    // Locate request with the device and user MDNs stored as plain strings, not reduced to digits.
    public static class LocateRequest extends GPALS_ApiRequestBody {

        @SerializedName("gizmopal_mdn")
        final String gizmopalMdn;

        @SerializedName("device_id")
        final String deviceId;

        @SerializedName("user_mdn")
        final String userMdn;

        public LocateRequest(String gizmoMdn, String deviceId, String userMdn, GizmoToken sessionContext) {
            this.gizmopalMdn = gizmoMdn;
            this.deviceId = deviceId;
            this.userMdn = userMdn;
            _HEADER_gizmoUserToken = sessionContext.getValue();
        }

    }

    // Registers the phone for push messages together with app and system details.
    public static class Push extends GPALS_ApiRequestBody {

        @SerializedName("android_push_token")
        final String pushToken;

        @SerializedName("android_device_id")
        final String deviceId;

        @SerializedName("app_version")
        final String appVersion;

        @SerializedName("phone_model")
        final String phoneModel;

        @SerializedName("system_version")
        final String systemVersion;

        // set if push token is for Debug mode
        @SerializedName("push_dev")
        public boolean isDevPush;

        /**
         * isDevPush is not set here; it keeps its default false unless the caller assigns it after
         * construction.
         */
        public Push(String token, String deviceId, String systemVersion, String appVersion, String model, GizmoToken sessionContext){
            this.pushToken = token;
            this.deviceId = deviceId;
            this.appVersion = appVersion;
            this.phoneModel = model;
            this.systemVersion = systemVersion;
            _HEADER_gizmoUserToken = sessionContext.getValue();
        }
    }

    // Token request in two forms: a user MDN with link tokens, or a single access token; the
    // fields the chosen form does not set stay null.
    public static class Token extends GPALS_ApiRequestBody {

        @SerializedName("token_expiration_time_min")
        String token_expiration_time_min;

        @SerializedName("oauth_gpaps_access_token")
        String gpapsAccessToken;

        @SerializedName("user_mdn")
        String userMdn;

        @SerializedName("link_tokens")
        List<String> linkTokens;

        /**
         * MDN form: gpapsAccessToken stays null, and the link token list is stored by reference.
         */
        public Token(String userMdn, List<String> linkTokens) {
            token_expiration_time_min = null;
            this.userMdn = userMdn;
            this.linkTokens = linkTokens;
            setExpirationTime();
        }

        private void setExpirationTime() {

        }

        /**
         * Access-token form: userMdn and linkTokens stay null, so under Gson's defaults only the
         * access token is sent.
         */
        public Token(String gpapsAccessToken) {
            token_expiration_time_min = null;
            this.gpapsAccessToken = gpapsAccessToken;
            setExpirationTime();
        }
    }

    // Device id plus MDN digits; a null PhoneNumber throws NullPointerException.
    public static class PowerOff extends GPALS_ApiRequestBody {

        @SerializedName("gizmopal_mdn")
        final String gizmopalMdn;

        @SerializedName("device_id")
        final String deviceId;

        public PowerOff(PhoneNumber gizmoMdn, String deviceId, GizmoToken sessionContext) {
            this.gizmopalMdn = gizmoMdn.getDigits();
            this.deviceId = deviceId;
            _HEADER_gizmoUserToken = sessionContext.getValue();
        }

    }

    // Token-only body, like StatePrivacyRequest.
    public static class  DeviceList extends GPALS_ApiRequestBody {
        public DeviceList(GizmoToken sessionContext) {
            _HEADER_gizmoUserToken = sessionContext.getValue();
        }
    }

}
