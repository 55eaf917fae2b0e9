/*
 * Defines integer command op codes, written as binary strings that Integer.parseInt turns into
 * small values, mostly as request and feedback pairs where the feedback is the request plus one.
 * OpCodeToString walks an if-else chain and returns one label per pair, so a request and its
 * feedback give the same name; the first match wins and any code not listed gives "NoName". The
 * private constants are read only by that lookup, while the public ones can also be used by other
 * classes.
 */
package com.norveno.shared.legacy.enums;

//REMARK:When you add or modify value we need to modify OpCodeToString method as well.
public class KizonCommandOperationCode {

    // Register
    public static final int REGISTER_PRIMARY_REQUEST = Integer.parseInt("000011", 2);
    /**
     * Binary 000100 is 4, one above the request's 3, and the pair shares the label
     * RegistrationOfPrimary.
     */
    private static final int REGISTER_PRIMARY_FEEDBACK = Integer.parseInt("000100", 2);
    /**
     * 101101 is 45, but its feedback below is 47, two higher, and 47 is also the value of the
     * quiet-mode request.
     */
    public static final int SECOND_CARE_TAKER_REQUEST = Integer.parseInt("101101", 2);
    private static final int SECOND_CARE_TAKER_FEEDBACK = Integer.parseInt("101111", 2);
    public static final int REGISTER_GUEST_REQUEST = Integer.parseInt("000101", 2);
    /**
     * Guest registration uses 5 and 6.
     */
    private static final int REGISTER_GUEST_FEEDBACK = Integer.parseInt("000110", 2);

    // GPS
    public static final int GPS_REQUEST = Integer.parseInt("000111", 2);
    /**
     * Public like its request, unlike most feedback codes here; 7 and 8 both give GpsLocate.
     */
    public static final int GPS_FEEDBACK = Integer.parseInt("001000", 2);

    // Setting
    public static final int SETTINGS_AUTO_ANSWER_REQUEST = Integer.parseInt("100001", 2);
    /**
     * 33 and 34, labelled AutoAnswer.
     */
    private static final int SETTINGS_AUTO_ANSWER_FEEDBACK = Integer.parseInt("100010", 2);

    /**
     * Both decline-call codes, 13 and 14, are private, so outside this class they surface only
     * through the DeclineCalls label.
     */
    private static final int SETTINGS_DECLINE_CALLS_REQUEST = Integer.parseInt("001101", 2);
    private static final int SETTINGS_DECLINE_CALLS_FEEDBACK = Integer.parseInt("001110", 2);

    /**
     * 25 and 26 map to the label FunSound rather than a touch-sound name.
     */
    public static final int SETTINGS_TOUCH_SOUND_REQUEST = Integer.parseInt("011001", 2);
    private static final int SETTINGS_TOUCH_SOUND_FEEDBACK = Integer.parseInt("011010", 2);

    /**
     * Seven binary digits give 95, and the feedback below is 96; both are public.
     */
    public static final int SETTINGS_GIZMO_VOICE_REQUEST = Integer.parseInt("1011111", 2);
    public static final int SETTINGS_GIZMO_VOICE_FEEDBACK = Integer.parseInt("1100000", 2);


    /**
     * 29 and 30, labelled Battery.
     */
    public static final int SETTINGS_SHOW_BATTERY_LIFE_REQUEST = Integer.parseInt("011101", 2);
    private static final int SETTINGS_SHOW_BATTERY_LIFE_FEEDBACK = Integer.parseInt("011110", 2);

    /**
     * Ringtone uses 11 and 12.
     */
    public static final int SETTINGS_RINGTONE_REQUEST = Integer.parseInt("001011", 2);
    private static final int SETTINGS_RINGTONE_FEEDBACK = Integer.parseInt("001100", 2);

    /**
     * 31 and 32 give the label Power.
     */
    public static final int SETTINGS_TURN_OFF_BAND_REQUEST = Integer.parseInt("011111", 2);
    private static final int SETTINGS_TURN_OFF_BAND_FEEDBACK = Integer.parseInt("100000", 2);

    /**
     * 27 and 28 give the label Volume.
     */
    public static final int SETTINGS_SET_VOLUME_MODE_REQUEST = Integer.parseInt("011011", 2);
    private static final int SETTINGS_SET_VOLUME_MODE_FEEDBACK = Integer.parseInt("011100", 2);

    /**
     * 101111 is 47, equal to SECOND_CARE_TAKER_FEEDBACK; OpCodeToString returns QuietMode for 47,
     * and the feedback 48 also gives QuietMode.
     */
    public static final int SETTINGS_QUIET_MODE_REQUEST = Integer.parseInt("101111", 2);
    private static final int SETTINGS_QUIET_MODE_FEEDBACK = Integer.parseInt("110000", 2);

    /**
     * 49 and 50 give QuietTime; the query pair 51 and 52 further down has its own label.
     */
    public static final int SETTINGS_QUIET_TIME_REQUEST = Integer.parseInt("110001", 2);
    private static final int SETTINGS_QUIET_TIME_FEEDBACK = Integer.parseInt("110010", 2);

    /**
     * 111111 is 63, the largest six-bit value, so the feedback needs seven digits to reach 64.
     */
    public static final int SETTINGS_GEOFENCE_REQUEST = Integer.parseInt("111111", 2);
    private static final int SETTINGS_GEOFENCE_FEEDBACK = Integer.parseInt("1000000", 2);

    //GPS network locate status
    private static final int GPS_NETWORK_LOCATE_BAND_REQUEST = Integer.parseInt("1000101", 2); // 69
    private static final int GPS_NETWORK_LOCATE_APP_FEEDBACK = Integer.parseInt("1000110", 2); // 70

    //Used to set blue tooth on off on kizon band
    private static final int SETTINGS_BLUETOOTH_REQUEST = Integer.parseInt("110101", 2); // 53
    /**
     * Although named for Bluetooth, 53 and 54 are labelled ProximityAlert in OpCodeToString.
     */
    private static final int SETTINGS_BLUETOOTH_FEEDBACK = Integer.parseInt("110110", 2); // 54

    /**
     * Values 73 and 74 map to ProximityAlertSoundPlay.
     */
    private static final int SETTINGS_PROXIMITY_ALERT_SOUND_REQUEST = Integer.parseInt("1001001", 2); // 73
    private static final int SETTINGS_PROXIMITY_ALERT_SOUND_FEEDBACK = Integer.parseInt("1001010", 2); // 74

    /**
     * 71 and 72 map to ProximityAlertStatus; this pair is checked before the sound pair, though
     * their values do not overlap.
     */
    private static final int SETTINGS_PROXIMITY_ALERT_STATUS_REQUEST = Integer.parseInt("1000111", 2); // 71
    private static final int SETTINGS_PROXIMITY_ALERT_STATUS_FEEDBACK = Integer.parseInt("1001000", 2); // 72

    //Retrive Query
    public static final int SETTINGS_QUIET_TIME_QUERY = Integer.parseInt("110011", 2);
    /**
     * 51 and 52 give QuietTimeRetrieveQuery.
     */
    private static final int SETTINGS_QUIET_TIME_QUERY_FEEDBACK = Integer.parseInt("110100", 2);

    /**
     * 65 and 66, labelled GeofenceRetrieveQuery.
     */
    public static final int SETTINGS_GEOFENCES_QUERY = Integer.parseInt("1000001", 2);
    private static final int SETTINGS_GEOFENCES_QUERY_FEEDBACK = Integer.parseInt("1000010", 2);

    /**
     * The leading zero does not change the value: 0111101 is 61 and its feedback is 62.
     */
    public static final int SETTINGS_SCHEDULED_LOCATES_QUERY = Integer.parseInt("0111101", 2);
    private static final int SETTINGS_SCHEDULED_LOCATES_QUERY_FEEDBACK = Integer.parseInt("0111110", 2);

    /**
     * 010010 is 18 and its feedback 19, both labelled RetrieveQuery.
     */
    public static final int SETTINGS_QUERY = Integer.parseInt("010010", 2);
    private static final int SETTINGS_QUERY_FEEDBACK = Integer.parseInt("010011", 2);

    /**
     * 39 and 40 map to Reset.
     */
    public static final int SETTINGS_RESET_REQUEST = Integer.parseInt("100111", 2);
    private static final int SETTINGS_RESET_FEEDBACK = Integer.parseInt("101000", 2);

    /**
     * Both update pairs are private: 41 and 42 give FotaStatus, and 43 and 44 give FotaUpgrade.
     */
    private static final int SETTINGS_UPDATE_CHECK_NEW_REQUEST = Integer.parseInt("101001", 2);
    private static final int SETTINGS_UPDATE_CHECK_NEW_FEEDBACK = Integer.parseInt("101010", 2);
    private static final int SETTINGS_UPDATE_ACTION_REQUEST = Integer.parseInt("101011", 2);
    private static final int SETTINGS_UPDATE_ACTION_FEEDBACK = Integer.parseInt("101100", 2);

    /**
     * 59 and 60 map to ScheduleLocate.
     */
    public static final int SETTINGS_SCHEDULED_LOCATE_REQUEST = Integer.parseInt("111011", 2);
    private static final int SETTINGS_SCHEDULED_LOCATE_FEEDBACK = Integer.parseInt("111100", 2);

    /**
     * 55 and 56 map to Activity.
     */
    public static final int SETTINGS_ACTIVITY_TRACKING_REQUEST = Integer.parseInt("110111", 2);
    private static final int SETTINGS_ACTIVITY_TRACKING_FEEDBACK = Integer.parseInt("111000", 2);

    /**
     * 77 and 78 are labelled Theme, while the THEME constants further down are labelled UI.
     */
    public static final int SETTINGS_WALLPAPER_REQUEST = Integer.parseInt("1001101", 2);
    private static final int SETTINGS_WALLPAPER_FEEDBACK = Integer.parseInt("1001110", 2);

    /**
     * 79 and 80 map to WatchFace.
     */
    public static final int SETTINGS_WATCH_FACE_REQUEST = Integer.parseInt("1001111", 2);
    private static final int SETTINGS_WATCH_FACE_FEEDBACK = Integer.parseInt("1010000", 2);

    /**
     * 85 and 86 give the label UI.
     */
    private static final int SETTINGS_THEME_REQUEST = Integer.parseInt("1010101", 2);
    private static final int SETTINGS_THEME_FEEDBACK = Integer.parseInt("1010110", 2);

    /**
     * 81 and 82 map to CannedMessageRevise.
     */
    public static final int SETTINGS_CANNED_MESSAGES_REQUEST = Integer.parseInt("1010001", 2);
    private static final int SETTINGS_CANNED_MESSAGES_FEEDBACK = Integer.parseInt("1010010", 2);

    // Notification
    public static final int NOTIFICATION_FEEDBACK = Integer.parseInt("011000", 2);
    /**
     * Binary 001111 is 15; it and NOTIFICATION_FEEDBACK (24) are not adjacent but share the label
     * NotificationResponse.
     */
    private static final int NOTIFICATION_BATTERY = Integer.parseInt("001111", 2);

    // SMS
    public static final int SMS_REQUEST = Integer.parseInt("100011", 2);
    /**
     * 35 and 36 give SmsMessage.
     */
    private static final int SMS_FEEDBACK = Integer.parseInt("100100", 2);

    // ToDo
    public static final int TODO_REQUEST = Integer.parseInt("111001", 2);
    private static final int TODO_FEEDBACK = Integer.parseInt("111010", 2);

    //PanicAlertOnOff
    public static final int PANIC_ALARM_ON_OFF_REQUEST = Integer.parseInt("0010100", 2);
    /**
     * 0010101 is 21, one above the request's 20; both give PanicAlarm.
     */
    private static final int PANIC_ALARM_ON_OFF_FEEDBACK = Integer.parseInt("0010101", 2);


    public static final int SET_SCREEN_TOUCH_SOUND_REQUEST = Integer.parseInt("1010111", 2);
    /**
     * 87 and 88 map to ScreenTouchSound.
     */
    private static final int SET_SCREEN_TOUCH_SOUND_FEEDBACK = Integer.parseInt("1011000", 2);

    /**
     * Compares the code with each pair in turn and returns the label of the first match; a code
     * outside every pair, including a negative one, returns "NoName". Because each branch names
     * its constants directly, a new constant is labelled only once it gets a branch of its own
     * here.
     */
    public static String OpCodeToString(int opCode)
    {
        // Since SECOND_CARE_TAKER_FEEDBACK and SETTINGS_QUIET_MODE_REQUEST are both 47, the
        // guarded clause in the next branch is never true: only 45 gives RegistrationOfSecondary,
        // and 47 moves on down the chain to QuietMode.
        if((opCode == REGISTER_PRIMARY_REQUEST) || (opCode == REGISTER_PRIMARY_FEEDBACK))
            return "RegistrationOfPrimary";
        else if((opCode == SECOND_CARE_TAKER_REQUEST) || ((opCode == SECOND_CARE_TAKER_FEEDBACK) && (opCode != SETTINGS_QUIET_MODE_REQUEST)))
            return "RegistrationOfSecondary";
        else if((opCode == REGISTER_GUEST_REQUEST) || (opCode == REGISTER_GUEST_FEEDBACK))
            return "RegistrationOfGuest";
        else if((opCode == GPS_REQUEST) || (opCode == GPS_FEEDBACK))
            return "GpsLocate";
        else if((opCode == SETTINGS_RINGTONE_REQUEST)||(opCode == SETTINGS_RINGTONE_FEEDBACK))
            return "Ringtone";
        else if((opCode == SETTINGS_QUERY) || (opCode == SETTINGS_QUERY_FEEDBACK))
            return "RetrieveQuery";
        else if((opCode == PANIC_ALARM_ON_OFF_REQUEST)||(opCode == PANIC_ALARM_ON_OFF_FEEDBACK))
            return "PanicAlarm";
        else if((opCode == SETTINGS_TOUCH_SOUND_REQUEST)||(opCode == SETTINGS_TOUCH_SOUND_FEEDBACK))
            return "FunSound";
        else if((opCode == SETTINGS_SET_VOLUME_MODE_REQUEST)||(opCode == SETTINGS_SET_VOLUME_MODE_FEEDBACK))
            return "Volume";
        else if((opCode == SETTINGS_SHOW_BATTERY_LIFE_REQUEST)||(opCode == SETTINGS_SHOW_BATTERY_LIFE_FEEDBACK))
            return "Battery";
        else if((opCode == SETTINGS_TURN_OFF_BAND_REQUEST)||(opCode == SETTINGS_TURN_OFF_BAND_FEEDBACK))
            return "Power";
        else if((opCode == SETTINGS_AUTO_ANSWER_REQUEST)||(opCode == SETTINGS_AUTO_ANSWER_FEEDBACK))
            return "AutoAnswer";
        else if((opCode == SMS_REQUEST)||(opCode == SMS_FEEDBACK))
            return "SmsMessage";
        else if((opCode == SETTINGS_RESET_REQUEST)||(opCode == SETTINGS_RESET_FEEDBACK))
            return "Reset";
        else if((opCode == SETTINGS_UPDATE_CHECK_NEW_REQUEST)||(opCode == SETTINGS_UPDATE_CHECK_NEW_FEEDBACK))
            return "FotaStatus";
        else if((opCode == SETTINGS_UPDATE_ACTION_REQUEST)||(opCode == SETTINGS_UPDATE_ACTION_FEEDBACK))
            return "FotaUpgrade";
        else if((opCode == SETTINGS_QUIET_MODE_REQUEST)||(opCode == SETTINGS_QUIET_MODE_FEEDBACK))
            return "QuietMode";
        else if((opCode == SETTINGS_QUIET_TIME_REQUEST)||(opCode == SETTINGS_QUIET_TIME_FEEDBACK))
            return "QuietTime";
        else if((opCode == SETTINGS_QUIET_TIME_QUERY) || (opCode == SETTINGS_QUIET_TIME_QUERY_FEEDBACK))
            return "QuietTimeRetrieveQuery";
        else if((opCode == SETTINGS_BLUETOOTH_REQUEST)||(opCode == SETTINGS_BLUETOOTH_FEEDBACK))
            return "ProximityAlert";
        else if((opCode == SETTINGS_ACTIVITY_TRACKING_REQUEST)||(opCode == SETTINGS_ACTIVITY_TRACKING_FEEDBACK))
            return "Activity";
        else if((opCode == TODO_REQUEST)||(opCode == TODO_FEEDBACK))
            return "ToDo";
        else if((opCode == SETTINGS_SCHEDULED_LOCATE_REQUEST)||(opCode == SETTINGS_SCHEDULED_LOCATE_FEEDBACK))
            return "ScheduleLocate";
        else if((opCode == SETTINGS_SCHEDULED_LOCATES_QUERY) || (opCode == SETTINGS_SCHEDULED_LOCATES_QUERY_FEEDBACK))
            return "ScheduleLocateRetrieveQuery";
        else if((opCode == SETTINGS_GEOFENCE_REQUEST)||(opCode == SETTINGS_GEOFENCE_FEEDBACK))
            return "Geofence";
        else if((opCode == SETTINGS_GEOFENCES_QUERY) || (opCode == SETTINGS_GEOFENCES_QUERY_FEEDBACK))
            return "GeofenceRetrieveQuery";
        else if((opCode == GPS_NETWORK_LOCATE_APP_FEEDBACK)||(opCode == GPS_NETWORK_LOCATE_BAND_REQUEST))
            return "NetworkLocate";

        else if((opCode == SETTINGS_PROXIMITY_ALERT_STATUS_REQUEST)||(opCode == SETTINGS_PROXIMITY_ALERT_STATUS_FEEDBACK))
            return "ProximityAlertStatus";
        else if((opCode == SETTINGS_PROXIMITY_ALERT_SOUND_REQUEST)||(opCode == SETTINGS_PROXIMITY_ALERT_SOUND_FEEDBACK))
            return "ProximityAlertSoundPlay";
        else if((opCode == SETTINGS_WALLPAPER_REQUEST)||(opCode == SETTINGS_WALLPAPER_FEEDBACK))
            return "Theme";
        else if((opCode == SETTINGS_WATCH_FACE_REQUEST) || (opCode == SETTINGS_WATCH_FACE_FEEDBACK))
            return "WatchFace";
        else if((opCode == SETTINGS_CANNED_MESSAGES_REQUEST) || (opCode == SETTINGS_CANNED_MESSAGES_FEEDBACK))
            return "CannedMessageRevise";
        else if((opCode == SETTINGS_THEME_REQUEST) || (opCode == SETTINGS_THEME_FEEDBACK))
            return "UI";
        else if((opCode == SET_SCREEN_TOUCH_SOUND_REQUEST) || (opCode == SET_SCREEN_TOUCH_SOUND_FEEDBACK))
            return "ScreenTouchSound";
        else if((opCode == NOTIFICATION_BATTERY) || (opCode == NOTIFICATION_FEEDBACK))
            return "NotificationResponse";
        else if((opCode == SETTINGS_DECLINE_CALLS_REQUEST) || (opCode == SETTINGS_DECLINE_CALLS_FEEDBACK))
            return "DeclineCalls";
        else
            return "NoName";
    }
}
