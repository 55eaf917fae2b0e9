/*
 * Lists the kinds of push notification the app recognises. Gson maps each incoming JSON string to
 * a constant through its SerializedName, so the value on the wire is the annotation text, not the
 * constant's name. Constants can be renamed without changing the JSON, but editing an annotation
 * changes which payload string is accepted. Matching is exact, so a string that differs by one
 * character or underscore reaches no annotated constant.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public enum NotificationType {
    @SerializedName("command_response")
    COMMAND_RESPONSE,
    @SerializedName("audio_message")
    AUDIO_MESSAGE,
    @SerializedName("sync_message")
    SYNC_MESSAGE,
    @SerializedName("pairing_response")
    PAIRING_RESPONSE,
    @SerializedName("device_removed")
    DEVICE_REMOVED,
    @SerializedName("device_added")
    DEVICE_ADDED,
    @SerializedName("device_reset")
    DEVICE_RESET,
    @SerializedName("device_updated")
    DEVICE_UPDATED,
    /**
     * Here the wire string differs most from the constant: invitations_updated_unverified_mdn maps
     * to DEVICE_INVITATION_UNVERIFIED, so search payloads by the annotation string.
     */
    @SerializedName("invitations_updated_unverified_mdn")
    DEVICE_INVITATION_UNVERIFIED,
    @SerializedName("message_received")
    MESSAGE_RECEIVED,
    @SerializedName("location_updated")
    LOCATION_UPDATED,
    @SerializedName("device_settings_updated")
    DEVICE_SETTINGS_UPDATED,
    @SerializedName("device_mute_on")
    DEVICE_MUTE_ON,
    @SerializedName("device_mute_off")
    DEVICE_MUTE_OFF,
    @SerializedName("device_silent_in")
    DEVICE_SILENT_IN,
    @SerializedName("device_silent_out")
    DEVICE_SILENT_OUT,
    @SerializedName("device_status_updated")
    DEVICE_STATUS_UPDATED,
    @SerializedName("contact_invitation_accepted")
    CONTACT_INVITATION_ACCEPTED,
    @SerializedName("contact_self_remove")
    CONTACT_SELF_REMOVE,
    /**
     * Charger, power and battery events come as on/off or full/low pairs, and each state is its
     * own constant rather than a flag on a shared one.
     */
    @SerializedName("charger_off")
    CHARGER_OFF,
    @SerializedName("charger_on")
    CHARGER_ON,
    @SerializedName("power_off")
    POWER_OFF,
    @SerializedName("power_on")
    POWER_ON,
    @SerializedName("battery_full")
    BATTERY_FULL,
    @SerializedName("battery_low")
    BATTERY_LOW,
    @SerializedName("quiettime_enabled")
    QUIET_TIME_ENABLED,
    @SerializedName("quiettime_disabled")
    QUIET_TIME_DISABLED,
    @SerializedName("todo_goalcomplete")
    TODO_GOAL_COMPLETED,
    /**
     * The call events use short wire verbs (call_miss, call_drop, call_starting), while the
     * constants use past-tense names.
     */
    @SerializedName("call_miss")
    CALL_MISSED,
    @SerializedName("call_outgoing")
    CALL_OUTGOING,
    @SerializedName("call_rejected")
    CALL_REJECTED,
    @SerializedName("call_answered")
    CALL_ANSWERED,
    @SerializedName("call_drop")
    CALL_DROPPED,
    @SerializedName("call_starting")
    CALL_STARTED,
    @SerializedName("activity_goal_complete")
    ACTIVITY_GOAL_COMPLETED,
    /**
     * activity_tracking maps to ACTIVITY_GOAL_REPORTING, a name that shares no word with its wire
     * string.
     */
    @SerializedName("activity_tracking")
    ACTIVITY_GOAL_REPORTING,
    @SerializedName("messages_deleted")
    MESSAGES_DELETED,
    /**
     * The firmware progress strings run words together (downloadcomplete, updatestarted,
     * installcomplete), while the constants split them with underscores.
     */
    @SerializedName("firmware_no_new_available")
    FIRMWARE_NO_NEW_AVAILABLE,
    @SerializedName("firmware_downloading")
    FIRMWARE_DOWNLOADING,
    @SerializedName("firmware_downloadcomplete")
    FIRMWARE_DOWNLOAD_COMPLETE,
    @SerializedName("firmware_updatestarted")
    FIRMWARE_UPDATE_STARTED,
    @SerializedName("firmware_installing")
    FIRMWARE_INSTALLING,
    @SerializedName("firmware_installcomplete")
    FIRMWARE_INSTALL_COMPLETE,
    @SerializedName("firmware_updated")
    FIRMWARE_UPDATED,
    @SerializedName("firmware_low_battery")
    FIRMWARE_LOW_BATTERY,
    @SerializedName("firmware_available")
    FIRMWARE_AVAILABLE,
    @SerializedName("firmware_updatediffered")
    FIRMWARE_UPDATE_DIFFERED,
    @SerializedName("text_locate")
    TEXT_LOCATE,
    @SerializedName("text_todo")
    TEXT_TODO,
    @SerializedName("text_activity")
    TEXT_ACTIVITY,
    @SerializedName("text_status")
    TEXT_STATUS,
    @SerializedName("text_call")
    TEXT_CALL,
    @SerializedName("text_generic")
    TEXT_GENERIC,
    @SerializedName("firmware_check_error")
    FIRMWARE_CHECK_ERROR,
    @SerializedName("firmware_download_in_progress")
    FIRMWARE_DOWNLOAD_IN_PROGRESS,
    @SerializedName("quietmodeoff_request")
    QUIET_MODE_OFF_REQUEST,
    @SerializedName("ccpa_error_notification")
    CCPA_ERROR_NOTIF,

    /**
     * VIDEO_CALL_START reads webrtc_call_start, while the missed, outgoing, rejected and answered
     * video constants that follow read video_call_ strings.
     */
    @SerializedName("webrtc_call_start")
    VIDEO_CALL_START,
    @SerializedName("video_call_miss")
    VIDEO_CALL_MISSED,
    @SerializedName("video_call_outgoing")
    VIDEO_CALL_OUTGOING,
    @SerializedName("video_call_rejected")
    VIDEO_CALL_REJECTED,
    @SerializedName("video_call_answered")
    VIDEO_CALL_ANSWERED,
    /**
     * These five webrtc_call_ events map to INTERNAL_ constants that are separate from the
     * video_call_ ones above even where the event word is the same; for example,
     * webrtc_call_rejected and video_call_rejected are two different constants.
     */
    @SerializedName("webrtc_call_timeout")
    INTERNAL_VIDEO_CALL_TIMOUT,
    @SerializedName("webrtc_call_hangup")
    INTERNAL_VIDEO_CALL_HANGUP,
    @SerializedName("webrtc_call_rejected")
    INTERNAL_VIDEO_CALL_REJECTED,
    @SerializedName("webrtc_call_answered")
    INTERNAL_VIDEO_CALL_ANSWERED,
    @SerializedName("webrtc_call_warning")
    INTERNAL_VIDEO_CALL_WARNING,

    /**
     * Buddy invitation events. accepted_by_both_parties is a separate string from plain accepted,
     * and exact matching never folds one into the other.
     */
    @SerializedName("buddy_invitation_request")
    BUDDY_INVITATION_REQUEST,
    @SerializedName("buddy_invitation_request_accepted")
    BUDDY_INVITATION_REQUEST_ACCEPTED,
    @SerializedName("buddy_invitation_request_declined")
    BUDDY_INVITATION_REQUEST_DECLINED,
    @SerializedName("buddy_invitation_request_accepted_by_both_parties")
    BUDDY_INVITATION_REQUEST_ACCEPTED_BY_BOTH_PARTIES,
    @SerializedName("buddy_invitation_request_from_guardian")
    BUDDY_INVITATION_REQUEST_FROM_GUARDIAN,
    @SerializedName("buddy_removed")
    BUDDY_REMOVED,

    /**
     * Group membership events. all_messages_deleted after them is a separate event from
     * messages_deleted earlier in the list.
     */
    @SerializedName("member_added")
    MEMBER_ADDED,
    @SerializedName("group_updated")
    GROUP_UPDATED,
    @SerializedName("member_removed")
    MEMBER_REMOVED,
    @SerializedName("group_deleted")
    GROUP_DELETED,
    @SerializedName("all_messages_deleted")
    ALL_MESSAGES_DELETED,

    //location approximation pn
    @SerializedName("location_approximated")
    LOCATION_APPROXIMATED,

    //device alert list updated
    @SerializedName("device_alert_list_updated")
    DEVICE_ALERT_LIST_UPDATED,

    // media backup
    @SerializedName("media_backup_storage_warning")
    MEDIA_BACKUP_STORAGE_WARNING,
    @SerializedName("media_backup_storage_limit_exceeded")
    MEDIA_BACKUP_STORAGE_LIMIT_EXCEEDED,
    @SerializedName("media_backup_enabled")
    MEDIA_BACKUP_ENABLED,
    @SerializedName("media_backup_disabled")
    MEDIA_BACKUP_DISABLED,

    /**
     * The only constant without a SerializedName, so under Gson's default enum handling its JSON
     * form is the plain name UNKNOWN.
     */
    UNKNOWN
}
