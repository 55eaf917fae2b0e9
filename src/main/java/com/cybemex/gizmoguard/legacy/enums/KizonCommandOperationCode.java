package com.cybemex.gizmoguard.legacy.enums;

/**
 * Codes are binary strings parsed during class initialization. Integer.parseInt is a method call,
 * so these fields are not compile-time constants and cannot be switch case labels. That is why
 * OpCodeToString uses an if chain.
 */
public class KizonCommandOperationCode {

    /**
     * Maps a request and its feedback to one shared name. For example, 7 (GPS_REQUEST) and 8
     * (GPS_FEEDBACK) both give GpsLocate. Unmatched codes return NoName rather than null.
     */
    public static String OpCodeToString(int opcode) {
        // Checks run top to bottom and the first match wins. 47 is both
        // SECOND_CARE_TAKER_FEEDBACK and SETTINGS_QUIET_MODE_REQUEST: it returns QuietMode.
        if (opcode == REGISTER_PRIMARY_REQUEST || opcode == REGISTER_PRIMARY_FEEDBACK)
            return "RegistrationOfPrimary";

        // This pair is 45 and 47, so the feedback is request + 2, not + 1.
        if (opcode == SECOND_CARE_TAKER_REQUEST || (opcode == SECOND_CARE_TAKER_FEEDBACK && opcode != SETTINGS_QUIET_MODE_REQUEST))
            return "RegistrationOfSecondary";

        if (opcode == REGISTER_GUEST_REQUEST || opcode == REGISTER_GUEST_FEEDBACK)
            return "RegistrationOfGuest";

        if (opcode == GPS_REQUEST || opcode == GPS_FEEDBACK)
            return "GpsLocate";

        if (opcode == SETTINGS_RINGTONE_REQUEST || opcode == SETTINGS_RINGTONE_FEEDBACK)
            return "Ringtone";

        if (opcode == SETTINGS_QUERY || opcode == SETTINGS_QUERY_FEEDBACK)
            return "RetrieveQuery";

        if (opcode == PANIC_ALARM_ON_OFF_REQUEST || opcode == PANIC_ALARM_ON_OFF_FEEDBACK)
            return "PanicAlarm";

        if (opcode == SETTINGS_TOUCH_SOUND_REQUEST || opcode == SETTINGS_TOUCH_SOUND_FEEDBACK)
            return "FunSound";

        if (opcode == SETTINGS_SET_VOLUME_MODE_REQUEST || opcode == SETTINGS_SET_VOLUME_MODE_FEEDBACK)
            return "Volume";

        if (opcode == SETTINGS_SHOW_BATTERY_LIFE_REQUEST || opcode == SETTINGS_SHOW_BATTERY_LIFE_FEEDBACK)
            return "Battery";

        if (opcode == SETTINGS_TURN_OFF_BAND_REQUEST || opcode == SETTINGS_TURN_OFF_BAND_FEEDBACK)
            return "Power";

        if (opcode == SETTINGS_AUTO_ANSWER_REQUEST || opcode == SETTINGS_AUTO_ANSWER_FEEDBACK)
            return "AutoAnswer";

        if (opcode == SMS_REQUEST || opcode == SMS_FEEDBACK)
            return "SmsMessage";

        if (opcode == SETTINGS_RESET_REQUEST || opcode == SETTINGS_RESET_FEEDBACK)
            return "Reset";

        if (opcode == SETTINGS_UPDATE_CHECK_NEW_REQUEST || opcode == SETTINGS_UPDATE_CHECK_NEW_FEEDBACK)
            return "FotaStatus";

        if (opcode == SETTINGS_UPDATE_ACTION_REQUEST || opcode == SETTINGS_UPDATE_ACTION_FEEDBACK)
            return "FotaUpgrade";

        // This matches the request 47 as well as the feedback 48.
        if (opcode == SETTINGS_QUIET_MODE_REQUEST || opcode == SETTINGS_QUIET_MODE_FEEDBACK)
            return "QuietMode";

        if (opcode == SETTINGS_QUIET_TIME_REQUEST || opcode == SETTINGS_QUIET_TIME_FEEDBACK)
            return "QuietTime";

        if (opcode == SETTINGS_QUIET_TIME_QUERY || opcode == SETTINGS_QUIET_TIME_QUERY_FEEDBACK)
            return "QuietTimeRetrieveQuery";

        if (opcode == SETTINGS_BLUETOOTH_REQUEST || opcode == SETTINGS_BLUETOOTH_FEEDBACK)
            return "ProximityAlert";

        if (opcode == SETTINGS_ACTIVITY_TRACKING_REQUEST || opcode == SETTINGS_ACTIVITY_TRACKING_FEEDBACK)
            return "Activity";

        if (opcode == TODO_REQUEST || opcode == TODO_FEEDBACK)
            return "ToDo";

        if (opcode == SETTINGS_SCHEDULED_LOCATE_REQUEST || opcode == SETTINGS_SCHEDULED_LOCATE_FEEDBACK)
            return "ScheduleLocate";

        if (opcode == SETTINGS_SCHEDULED_LOCATES_QUERY || opcode == SETTINGS_SCHEDULED_LOCATES_QUERY_FEEDBACK)
            return "ScheduleLocateRetrieveQuery";

        if (opcode == SETTINGS_GEOFENCE_REQUEST || opcode == SETTINGS_GEOFENCE_FEEDBACK)
            return "Geofence";

        if (opcode == SETTINGS_GEOFENCES_QUERY || opcode == SETTINGS_GEOFENCES_QUERY_FEEDBACK)
            return "GeofenceRetrieveQuery";

        // This pair mixes a band request (69) with an app feedback (70). Both map to
        // NetworkLocate.
        if (opcode == GPS_NETWORK_LOCATE_APP_FEEDBACK || opcode == GPS_NETWORK_LOCATE_BAND_REQUEST)
            return "NetworkLocate";

        if (opcode == SETTINGS_PROXIMITY_ALERT_STATUS_REQUEST || opcode == SETTINGS_PROXIMITY_ALERT_STATUS_FEEDBACK)
            return "ProximityAlertStatus";

        if (opcode == SETTINGS_PROXIMITY_ALERT_SOUND_REQUEST || opcode == SETTINGS_PROXIMITY_ALERT_SOUND_FEEDBACK)
            return "ProximityAlertSoundPlay";

        if (opcode == SETTINGS_WALLPAPER_REQUEST || opcode == SETTINGS_WALLPAPER_FEEDBACK)
            return "Theme";

        if (opcode == SETTINGS_WATCH_FACE_REQUEST || opcode == SETTINGS_WATCH_FACE_FEEDBACK)
            return "WatchFace";

        if (opcode == SETTINGS_CANNED_MESSAGES_REQUEST || opcode == SETTINGS_CANNED_MESSAGES_FEEDBACK)
            return "CannedMessageRevise";

        if (opcode == SETTINGS_THEME_REQUEST || opcode == SETTINGS_THEME_FEEDBACK)
            return "UI";

        if (opcode == SET_SCREEN_TOUCH_SOUND_REQUEST || opcode == SET_SCREEN_TOUCH_SOUND_FEEDBACK)
            return "ScreenTouchSound";

        // Two values share one name: NOTIFICATION_BATTERY is 15 and NOTIFICATION_FEEDBACK is 24.
        if (opcode == NOTIFICATION_BATTERY || opcode == NOTIFICATION_FEEDBACK)
            return "NotificationResponse";

        if (opcode == SETTINGS_DECLINE_CALLS_REQUEST || opcode == SETTINGS_DECLINE_CALLS_FEEDBACK)
            return "DeclineCalls";

        // Also reached by 95 and 96 (SETTINGS_GIZMO_VOICE_*), because no branch tests them.
        return "NoName";
    }

    /**
     * Define main operation code
     */
    public static final int REGISTER_PRIMARY_REQUEST                         = Integer.parseInt("000011", 2);//DO NOT CHANGE
    /**
     * Most pairs use feedback = request + 1, as with 3 and 4 here. Every lookup compares by ==, so
     * renumbering a field changes what OpCodeToString reports and can create new overlaps.
     */
    public static final int REGISTER_PRIMARY_FEEDBACK                        = Integer.parseInt("000100", 2);//DO NOT CHANGE

    public static final int SECOND_CARE_TAKER_REQUEST                        = Integer.parseInt("101101", 2);//DO NOT CHANGE
    /**
     * Parses to 47, the same value as SETTINGS_QUIET_MODE_REQUEST.
     */
    public static final int SECOND_CARE_TAKER_FEEDBACK                       = Integer.parseInt("101111", 2);//DO NOT CHANGE

    public static final int REGISTER_GUEST_REQUEST                          = Integer.parseInt("000101", 2);//DO NOT CHANGE
    public static final int REGISTER_GUEST_FEEDBACK                         = Integer.parseInt("000110", 2);//DO NOT CHANGE

    public static final int GPS_REQUEST                                     = Integer.parseInt("000111", 2);//DO NOT CHANGE
    public static final int GPS_FEEDBACK                                    = Integer.parseInt("001000", 2);//DO NOT CHANGE

    /**
     * Define main operation code
     */
    public static final int SETTINGS_AUTO_ANSWER_REQUEST                         = Integer.parseInt("100001", 2);//DO NOT CHANGE
    public static final int SETTINGS_AUTO_ANSWER_FEEDBACK                        = Integer.parseInt("100010", 2);//DO NOT CHANGE

    public static final int SETTINGS_DECLINE_CALLS_REQUEST                       = Integer.parseInt("001101", 2);//DO NOT CHANGE
    public static final int SETTINGS_DECLINE_CALLS_FEEDBACK                      = Integer.parseInt("001110", 2);//DO NOT CHANGE

    public static final int SETTINGS_TOUCH_SOUND_REQUEST                         = Integer.parseInt("011001", 2);//DO NOT CHANGE
    public static final int SETTINGS_TOUCH_SOUND_FEEDBACK                        = Integer.parseInt("011010", 2);//DO NOT CHANGE

    public static final int SETTINGS_GIZMO_VOICE_REQUEST                         = Integer.parseInt("1011111", 2);//DO NOT CHANGE
    public static final int SETTINGS_GIZMO_VOICE_FEEDBACK                        = Integer.parseInt("1100000", 2);//DO NOT CHANGE

    public static final int SETTINGS_SHOW_BATTERY_LIFE_REQUEST                  = Integer.parseInt("011101", 2);//DO NOT CHANGE
    public static final int SETTINGS_SHOW_BATTERY_LIFE_FEEDBACK                 = Integer.parseInt("011110", 2);//DO NOT CHANGE

    public static final int SETTINGS_RINGTONE_REQUEST                        = Integer.parseInt("001011", 2);//DO NOT CHANGE
    public static final int SETTINGS_RINGTONE_FEEDBACK                       = Integer.parseInt("001100", 2);//DO NOT CHANGE

    public static final int SETTINGS_TURN_OFF_BAND_REQUEST                        = Integer.parseInt("011111", 2);//DO NOT CHANGE
    public static final int SETTINGS_TURN_OFF_BAND_FEEDBACK                       = Integer.parseInt("100000", 2);//DO NOT CHANGE

    public static final int SETTINGS_SET_VOLUME_MODE_REQUEST                        = Integer.parseInt("011011", 2);//DO NOT CHANGE
    public static final int SETTINGS_SET_VOLUME_MODE_FEEDBACK                       = Integer.parseInt("011100", 2);//DO NOT CHANGE

    /**
     * Parses to 47 and 48. The request equals SECOND_CARE_TAKER_FEEDBACK, so the two cannot be
     * told apart by number.
     */
    public static final int SETTINGS_QUIET_MODE_REQUEST                         = Integer.parseInt("101111", 2);//DO NOT CHANGE
    public static final int SETTINGS_QUIET_MODE_FEEDBACK                        = Integer.parseInt("110000", 2);//DO NOT CHANGE

    public static final int SETTINGS_QUIET_TIME_REQUEST                        = Integer.parseInt("110001", 2);//DO NOT CHANGE
    public static final int SETTINGS_QUIET_TIME_FEEDBACK                       = Integer.parseInt("110010", 2);//DO NOT CHANGE

    public static final int SETTINGS_GEOFENCE_REQUEST                        = Integer.parseInt("111111", 2);//DO NOT CHANGE
    /**
     * From here the codes need seven binary digits: 63 is "111111" and 64 is "1000000".
     */
    public static final int SETTINGS_GEOFENCE_FEEDBACK                       = Integer.parseInt("1000000", 2);//DO NOT CHANGE

    public static final int GPS_NETWORK_LOCATE_BAND_REQUEST             = Integer.parseInt("1000101", 2);//DO NOT CHANGE// NetworkLocateBand
    public static final int GPS_NETWORK_LOCATE_APP_FEEDBACK             = Integer.parseInt("1000110", 2);//DO NOT CHANGE

    public static final int SETTINGS_BLUETOOTH_REQUEST                        = Integer.parseInt("110101", 2);//DO NOT CHANGE
    public static final int SETTINGS_BLUETOOTH_FEEDBACK                       = Integer.parseInt("110110", 2);//DO NOT CHANGE

    public static final int SETTINGS_PROXIMITY_ALERT_SOUND_REQUEST                        = Integer.parseInt("1001001", 2);//DO NOT CHANGE
    public static final int SETTINGS_PROXIMITY_ALERT_SOUND_FEEDBACK                       = Integer.parseInt("1001010", 2);//DO NOT CHANGE

    public static final int SETTINGS_PROXIMITY_ALERT_STATUS_REQUEST                        = Integer.parseInt("1000111", 2);//DO NOT CHANGE
    public static final int SETTINGS_PROXIMITY_ALERT_STATUS_FEEDBACK                       = Integer.parseInt("1001000", 2);//DO NOT CHANGE

    //Quiet Time Query
    public static final int SETTINGS_QUIET_TIME_QUERY                        = Integer.parseInt("110011", 2);//DO NOT CHANGE
    public static final int SETTINGS_QUIET_TIME_QUERY_FEEDBACK                       = Integer.parseInt("110100", 2);//DO NOT CHANGE

    //Geofences Query
    public static final int SETTINGS_GEOFENCES_QUERY                 = Integer.parseInt("1000001", 2);//DO NOT CHANGE
    public static final int SETTINGS_GEOFENCES_QUERY_FEEDBACK                = Integer.parseInt("1000010", 2);//DO NOT CHANGE

    //Scheduled locations Query
    public static final int SETTINGS_SCHEDULED_LOCATES_QUERY                 = Integer.parseInt("0111101", 2);//DO NOT CHANGE
    /**
     * A leading zero does not change the value: "0111101" is 61 and "0111110" is 62.
     */
    public static final int SETTINGS_SCHEDULED_LOCATES_QUERY_FEEDBACK                = Integer.parseInt("0111110", 2);//DO NOT CHANGE

    //Retrieve  Query
    public static final int SETTINGS_QUERY                                        = Integer.parseInt("010010", 2);//DO NOT CHANGE
    public static final int SETTINGS_QUERY_FEEDBACK                               = Integer.parseInt("010011", 2);//DO NOT CHANGE

    public static final int SETTINGS_RESET_REQUEST                        = Integer.parseInt("100111", 2);//DO NOT CHANGE
    public static final int SETTINGS_RESET_FEEDBACK                       = Integer.parseInt("101000", 2);//DO NOT CHANGE

    public static final int SETTINGS_UPDATE_CHECK_NEW_REQUEST                         = Integer.parseInt("101001", 2);//DO NOT CHANGE
    public static final int SETTINGS_UPDATE_CHECK_NEW_FEEDBACK                        = Integer.parseInt("101010", 2);//DO NOT CHANGE

    public static final int SETTINGS_UPDATE_ACTION_REQUEST                      = Integer.parseInt("101011", 2);//DO NOT CHANGE
    public static final int SETTINGS_UPDATE_ACTION_FEEDBACK                     = Integer.parseInt("101100", 2);//DO NOT CHANGE

    public static final int SETTINGS_SCHEDULED_LOCATE_REQUEST                      = Integer.parseInt("111011", 2);//DO NOT CHANGE
    public static final int SETTINGS_SCHEDULED_LOCATE_FEEDBACK                     = Integer.parseInt("111100", 2);//DO NOT CHANGE

    public static final int SETTINGS_ACTIVITY_TRACKING_REQUEST             = Integer.parseInt("110111", 2);//DO NOT CHANGE
    public static final int SETTINGS_ACTIVITY_TRACKING_FEEDBACK            = Integer.parseInt("111000", 2);//DO NOT CHANGE

    public static final int SETTINGS_WALLPAPER_REQUEST                  = Integer.parseInt("1001101", 2);//DO NOT CHANGE
    public static final int SETTINGS_WALLPAPER_FEEDBACK                 = Integer.parseInt("1001110", 2);//DO NOT CHANGE

    public static final int SETTINGS_WATCH_FACE_REQUEST                  = Integer.parseInt("1001111", 2);//DO NOT CHANGE
    public static final int SETTINGS_WATCH_FACE_FEEDBACK                 = Integer.parseInt("1010000", 2);//DO NOT CHANGE

    public static final int SETTINGS_THEME_REQUEST               = Integer.parseInt("1010101", 2);//DO NOT CHANGE
    public static final int SETTINGS_THEME_FEEDBACK              = Integer.parseInt("1010110", 2);//DO NOT CHANGE

    public static final int SETTINGS_CANNED_MESSAGES_REQUEST         = Integer.parseInt("1010001", 2);//DO NOT CHANGE
    public static final int SETTINGS_CANNED_MESSAGES_FEEDBACK        = Integer.parseInt("1010010", 2);//DO NOT CHANGE

    /**
     * Define main operation code
     */
    public static final int NOTIFICATION_FEEDBACK               = Integer.parseInt("011000", 2);//DO NOT CHANGE
    public static final int NOTIFICATION_BATTERY                = Integer.parseInt("001111", 2);//DO NOT CHANGE

    /**
     * SMS COMMAND CODE
     */
    public static final int SMS_REQUEST = Integer.parseInt("100011", 2);//DO NOT CHANGE
    public static final int SMS_FEEDBACK = Integer.parseInt("100100", 2);//DO NOT CHANGE


    public static final int TODO_REQUEST = Integer.parseInt("111001", 2);//DO NOT CHANGE
    public static final int TODO_FEEDBACK = Integer.parseInt("111010", 2);//DO NOT CHANGE

	/**
     * Panic Alarm COMMAND CODE
     */
    public static final int PANIC_ALARM_ON_OFF_REQUEST          = Integer.parseInt("0010100", 2);//DO NOT CHANGE
    /**
     * The pair is 20 and 21. The leading zero in the seven-digit strings has no effect.
     */
    public static final int PANIC_ALARM_ON_OFF_FEEDBACK         = Integer.parseInt("0010101", 2);//DO NOT CHANGE

    /**
     * Set Screen Touch Sound COMMAND CODE
     */
    public static final int SET_SCREEN_TOUCH_SOUND_REQUEST      = Integer.parseInt("1010111", 2);//DO NOT CHANGE
    public static final int SET_SCREEN_TOUCH_SOUND_FEEDBACK     = Integer.parseInt("1011000", 2);//DO NOT CHANGE
}
