/*
 * Defines named integer codes, each written as a binary string and turned into an int by
 * Integer.parseInt(s, 2) when the class is initialized. Mask constants pick out bit ranges, and
 * the codes declared for a range fit inside its mask, so a value ANDed with a mask can be compared
 * with those codes directly. Many groups reuse the same small numbers such as 0, 1 and 2, so a
 * bare value does not tell which group it belongs to. Every initializer is a method call, so no
 * field is a compile-time constant and none can be used as a switch case label.
 */
package com.cybemex.gizmoguard.legacy.enums;

public class KizonCommandValue {

	// Register acknowledgement mask

	public static final int MASK_REGISTER_APP = Integer.parseInt("0000000111",
			2);
	/**
	 * 767, every bit from 0 to 9 except bit 8 (value 256); UNREGISTER_PRIMARY_SUCCEEDED (512)
	 * passes through it unchanged, since 512 & 767 = 512.
	 */
	public static final int MASK_REGISTER_BAND = Integer.parseInt(
			"1011111111", 2);
	/**
	 * 112, bits 4 to 6, which do not overlap MASK_REGISTER_APP (bits 0 to 2), so both fields can
	 * sit in one int.
	 */
	public static final int MASK_REGISTER_ERROR = Integer.parseInt("0001110000",
			2);

	/**
	 * 14, bits 1 to 3, the span that GPS_LOCATE_GPS (2) and GPS_LOCATE_WIFI (6) occupy; for a
	 * value of 54, 54 & 14 = 6, which equals GPS_LOCATE_WIFI.
	 */
	public static final int MASK_GPS_LOCATE_TYPE = Integer.parseInt("0000001110", 2);
	/**
	 * 1008, bits 4 to 9, disjoint from MASK_GPS_LOCATE_TYPE; continuing the example, 54 & 1008 =
	 * 48.
	 */
	public static final int MASK_GPS_LOCATE_ACCURACY = Integer.parseInt("1111110000", 2);

	/**
	 * 3, bits 0 and 1, which covers all three duplicate codes declared further down (1, 2 and 3).
	 */
	public static final int MASK_REGISTER_GUESTS_ERROR = Integer.parseInt("0000000011", 2);

	/**
	 * Delete, add and change are 1, 2 and 4, one bit each, all inside MASK_REGISTER_APP (7), so
	 * they stay apart when ORed together.
	 */
	public static final int REGISTER_PRIMARY_DELETE = Integer.parseInt(
			"0000000001", 2);
	public static final int REGISTER_PRIMARY_ADD = Integer.parseInt(
			"0000000010", 2);
	public static final int REGISTER_PRIMARY_CHANGE = Integer.parseInt(
			"0000000100", 2);

	/**
	 * Error codes run in steps of 16 (16, 32, 48, 64, 80, 96), the numbers 1 to 6 placed in bits 4
	 * to 6; 48 is also FULL (16) | NO_STARTUP_NUMBER (32), so a bitwise test for FULL would match
	 * 48 as well, while equality after masking with MASK_REGISTER_ERROR keeps them apart.
	 */
	public static final int REGISTER_PRIMARY_FULL = Integer.parseInt(
			"0000010000", 2);
	public static final int REGISTER_PRIMARY_NO_STARTUP_NUMBER = Integer
			.parseInt("0000100000", 2);
	public static final int REGISTER_PRIMARY_INCORRECT_PHONE_NUMBER = Integer
			.parseInt("0000110000", 2);
	public static final int REGISTER_PRIMARY_WRONG_STARTUP_NUMBER = Integer
			.parseInt("0001000000", 2);
	public static final int REGISTER_PRIMARY_NO_PERMISSION = Integer.parseInt(
			"0001010000", 2);
	public static final int REGISTER_PRIMARY_NO_PUSH_PLAY_BUTTON = Integer.parseInt(
			"0001100000", 2);
	/**
	 * 512, bit 9, outside both MASK_REGISTER_APP and MASK_REGISTER_ERROR but inside
	 * MASK_REGISTER_BAND.
	 */
	public static final int UNREGISTER_PRIMARY_SUCCEEDED = Integer.parseInt(
			"1000000000", 2);

	/**
	 * Scheduled-locate on and off are 1 and 0, and delete is 2; SETTING_TODO_SNOOZE_ON below is
	 * also 2, so equal numbers here belong to different settings.
	 */
	public static final int SETTING_SCHEDULED_LOCATE_ON = Integer.parseInt(
			"0000000001", 2);
	public static final int SETTING_SCHEDULED_LOCATE_OFF = Integer.parseInt(
			"0000000000", 2);
	public static final int SETTING_SCHEDULED_LOCATE_DELETE = Integer.parseInt(
			"0000000010", 2);
	public static final int SETTING_TODO_SNOOZE_ON = Integer.parseInt(
			"0000000010", 2);
	public static final int SETTING_TODO_SNOOZE_OFF = Integer.parseInt(
			"0000000000", 2);

	/**
	 * Unlike the on/off pairs, the allowing choice here is 0 and the disallowing one is 1.
	 */
	public static final int SECOND_CARE_TAKER_ALLOW = Integer.parseInt(
			"0000000000", 2);
	public static final int SECOND_CARE_TAKER_DISALLOW = Integer.parseInt(
			"0000000001", 2);

	/**
	 * Each delete code is the matching add code plus one, 2n + 1 for guest n: guest 5 gives 11,
	 * binary 1011, so bit 0 alone separates delete from add.
	 */
	public static final int REGISTER_GUEST_1_DELETE = Integer.parseInt("0000000011", 2);
	public static final int REGISTER_GUEST_2_DELETE = Integer.parseInt("0000000101", 2);
	public static final int REGISTER_GUEST_3_DELETE = Integer.parseInt("0000000111", 2);
	public static final int REGISTER_GUEST_4_DELETE = Integer.parseInt("0000001001", 2);
	public static final int REGISTER_GUEST_5_DELETE = Integer.parseInt("0000001011", 2);
	public static final int REGISTER_GUEST_6_DELETE = Integer.parseInt("0000001101", 2);
	public static final int REGISTER_GUEST_7_DELETE = Integer.parseInt("0000001111", 2);
	public static final int REGISTER_GUEST_8_DELETE = Integer.parseInt("0000010001", 2);
	public static final int REGISTER_GUEST_9_DELETE = Integer.parseInt("0000010011", 2);

	/**
	 * Guest n is 2n, from 2 for guest 1 to 18 for guest 9, so bit 0 is clear in every one of
	 * these.
	 */
	public static final int REGISTER_GUEST_1 = Integer.parseInt("0000000010", 2);
	public static final int REGISTER_GUEST_2 = Integer.parseInt("0000000100", 2);
	public static final int REGISTER_GUEST_3 = Integer.parseInt("0000000110", 2);
	public static final int REGISTER_GUEST_4 = Integer.parseInt("0000001000", 2);
	public static final int REGISTER_GUEST_5 = Integer.parseInt("0000001010", 2);
	public static final int REGISTER_GUEST_6 = Integer.parseInt("0000001100", 2);
	public static final int REGISTER_GUEST_7 = Integer.parseInt("0000001110", 2);
	public static final int REGISTER_GUEST_8 = Integer.parseInt("0000010000", 2);
	public static final int REGISTER_GUEST_9 = Integer.parseInt("0000010010", 2);

	/**
	 * All three lie inside MASK_REGISTER_GUESTS_ERROR; DUPLICATE_PRIMARY2 (2) has the same number
	 * as REGISTER_GUEST_1, and DUPLICATE_GUEST (3) the same as REGISTER_GUEST_1_DELETE.
	 */
	public static final int REGISTER_GUEST_DUPLICATE_PRIMARY1 = Integer.parseInt("0000000001", 2);
	public static final int REGISTER_GUEST_DUPLICATE_PRIMARY2 = Integer.parseInt("0000000010", 2);

	public static final int REGISTER_GUEST_DUPLICATE_GUEST = Integer.parseInt("0000000011", 2);

	/**
	 * GPS is 2 and WIFI is 6, both inside MASK_GPS_LOCATE_TYPE; they differ only in bit 2 (value
	 * 4).
	 */
	public static final int GPS_LOCATE_GPS = Integer.parseInt("0000000010", 2);
	public static final int GPS_LOCATE_WIFI = Integer.parseInt("0000000110", 2);

	public static final int SETTING_AUTO_ANSWER_ON = Integer.parseInt(
			"0000000001", 2);
	public static final int SETTING_AUTO_ANSWER_OFF = Integer.parseInt(
			"0000000000", 2);

	public static final int SETTING_DECLINE_CALLS_ON = Integer.parseInt(
			"0000000001", 2);
	public static final int SETTING_DECLINE_CALLS_OFF = Integer.parseInt(
			"0000000000", 2);

	public static final int SETTING_TOUCH_SOUND_ON = Integer.parseInt(
			"0000000001", 2);
	public static final int SETTING_TOUCH_SOUND_OFF = Integer.parseInt(
			"0000000000", 2);

	/**
	 * Both are 0, the same number as every SETTING_*_OFF value in this class.
	 */
	public static final int SETTING_SHOW_BATTERY_LIFE = Integer.parseInt(
			"0000000000", 2);
	public static final int SETTING_TURN_OFF_BAND = Integer.parseInt(
			"0000000000", 2);

	/**
	 * Each volume constant equals its level, 0 to 7, which fits in the low three bits.
	 */
	public static final int SETTING_VOLUME_LEVEL_0 = Integer.parseInt(
			"0000000000", 2);
	public static final int SETTING_VOLUME_LEVEL_1 = Integer.parseInt(
			"0000000001", 2);
	public static final int SETTING_VOLUME_LEVEL_2 = Integer.parseInt(
			"0000000010", 2);
	public static final int SETTING_VOLUME_LEVEL_3 = Integer.parseInt(
			"0000000011", 2);
	public static final int SETTING_VOLUME_LEVEL_4 = Integer.parseInt(
			"0000000100", 2);
	public static final int SETTING_VOLUME_LEVEL_5 = Integer.parseInt(
			"0000000101", 2);
	public static final int SETTING_VOLUME_LEVEL_6 = Integer.parseInt(
			"0000000110", 2);
	public static final int SETTING_VOLUME_LEVEL_7 = Integer.parseInt(
			"0000000111", 2);

	public static final int SETTING_FUN_SOUND_OFF = Integer.parseInt(
			"0000000000", 2);
	public static final int SETTING_FUN_SOUND_ON = Integer.parseInt(
			"0000000001", 2);

	public static final int SETTING_RINGTONE_OFF = Integer.parseInt(
			"0000000000", 2);
	/**
	 * Every ringtone-on value is odd, 2(n - 1) + 1 for type n, while off is 0: type 4 gives 7,
	 * binary 111, and type 7 gives 13.
	 */
	public static final int SETTING_RINGTONE_TYPE1_ON = Integer.parseInt(
			"0000000001", 2);
	public static final int SETTING_RINGTONE_TYPE2_ON = Integer.parseInt(
			"0000000011", 2);
	public static final int SETTING_RINGTONE_TYPE3_ON = Integer.parseInt(
			"0000000101", 2);
	public static final int SETTING_RINGTONE_TYPE4_ON = Integer.parseInt(
			"0000000111", 2);
	public static final int SETTING_RINGTONE_TYPE5_ON = Integer.parseInt(
			"0000001001", 2);
	public static final int SETTING_RINGTONE_TYPE6_ON = Integer.parseInt(
			"0000001011", 2);
	public static final int SETTING_RINGTONE_TYPE7_ON = Integer.parseInt(
			"0000001101", 2);
	public static final int SETTING_RINGTONE_TYPE_ADDITIONAL_ON = Integer.parseInt(
			"0000001011", 2);

	public static final int SETTING_QUIET_TIME_ON = Integer.parseInt(
			"0000000001", 2);
	public static final int SETTING_QUIET_TIME_OFF = Integer.parseInt(
			"0000000000", 2);
	public static final int SETTING_QUIET_TIME_DELETE = Integer.parseInt(
			"0000000010", 2);

	public static final int SETTING_QUIET_MODE_ON = Integer.parseInt(
			"0000000001", 2);
	public static final int SETTING_QUIET_MODE_OFF = Integer.parseInt(
			"0000000000", 2);

	public static final int SETTING_BLUETOOTH_ON = Integer.parseInt(
			"0000000001", 2);
	public static final int SETTING_BLUETOOTH_OFF = Integer.parseInt(
			"0000000000", 2);

	public static final int SETTING_PROXIMITY_ALERT_SOUND_ON = Integer.parseInt("0000000001", 2);
	public static final int SETTING_PROXIMITY_ALERT_SOUND_OFF = Integer.parseInt("0000000000", 2);

	public static final int SETTING_PROXIMITY_ALERT_STATUS_IN_RANGE = Integer.parseInt("0000000000", 2);
	public static final int SETTING_PROXIMITY_ALERT_STATUS_OUT_OF_RANGE = Integer.parseInt("0000000001", 2);

	public static final int SETTING_GEOFENCE_ON = Integer.parseInt(
			"0000000001", 2);
	public static final int SETTING_GEOFENCE_OFF = Integer.parseInt(
			"0000000000", 2);
	public static final int SETTING_GEOFENCE_DELETE = Integer.parseInt(
			"0000000010", 2);

	/**
	 * 0, the same number as SETTING_QUERY, SETTING_RESET and the other zero-valued settings.
	 */
	public static final int GPS_NETWORK_LOCATE = Integer.parseInt("0000000000", 2);

	/**
	 * All query values are 0 except SETTING_GEOFENCES_QUERY_2, which is 1.
	 */
	public static final int SETTING_QUERY = Integer.parseInt("0000000000", 2);
	public static final int SETTING_QUIET_TIME_QUERY = Integer.parseInt("0000000000", 2);
	public static final int SETTING_GEOFENCES_QUERY = Integer.parseInt("0000000000", 2);
	public static final int SETTING_GEOFENCES_QUERY_2 = Integer.parseInt("0000000001", 2);
	public static final int SETTING_SCHEDULED_LOCATES_QUERY = Integer.parseInt("0000000000", 2);

	public static final int SETTING_RESET = Integer.parseInt("0000000000", 2);

	public static final int SETTING_TODO_DELETE = Integer.parseInt(
			"0000000001", 2);

	public static final int SETTING_ACTIVITY_TRACKING_ON = Integer.parseInt("0000000001", 2);
	public static final int SETTING_ACTIVITY_TRACKING_OFF = Integer.parseInt("0000000000", 2);

	/**
	 * The wallpaper and watch-face constants equal their index, 0 to 4 and 0 to 6.
	 */
	public static final int SETTING_WALLPAPER_0 = Integer.parseInt(
			"0000000000", 2);
	public static final int SETTING_WALLPAPER_1 = Integer.parseInt(
			"0000000001", 2);
	public static final int SETTING_WALLPAPER_2 = Integer.parseInt(
			"0000000010", 2);
	public static final int SETTING_WALLPAPER_3 = Integer.parseInt(
			"0000000011", 2);
	public static final int SETTING_WALLPAPER_4 = Integer.parseInt(
			"0000000100", 2);

	public static final int SETTING_WATCH_FACE_0 = Integer.parseInt(
			"0000000000", 2);
	public static final int SETTING_WATCH_FACE_1 = Integer.parseInt(
			"0000000001", 2);
	public static final int SETTING_WATCH_FACE_2 = Integer.parseInt(
			"0000000010", 2);
	public static final int SETTING_WATCH_FACE_3 = Integer.parseInt(
			"0000000011", 2);
	public static final int SETTING_WATCH_FACE_4 = Integer.parseInt(
			"0000000100", 2);
	public static final int SETTING_WATCH_FACE_5 = Integer.parseInt(
			"0000000101", 2);
	public static final int SETTING_WATCH_FACE_6 = Integer.parseInt(
			"0000000110", 2);

	/**
	 * FOTA status uses 0 and 2, and 1 has no name in this group.
	 */
	public static final int FOTA_STATUS_CHECK_NEW = Integer.parseInt(
			"0000000000", 2);
	public static final int FOTA_STATUS_APP_CHECK_IN = Integer.parseInt(
			"0000000010", 2);

	/**
	 * Update action and update package each use 0, 1 and 2.
	 */
	public static final int SETTING_UPDATE_ACTION_ACCEPT = Integer.parseInt(
			"0000000000", 2);
	public static final int SETTING_UPDATE_ACTION_REJECT = Integer.parseInt(
			"0000000001", 2);
	public static final int SETTING_UPDATE_ACTION_DEFER = Integer.parseInt(
			"0000000010", 2);

	public static final int SETTING_UPDATE_PACKAGE_NONE = Integer.parseInt(
			"0000000000", 2);
	public static final int SETTING_UPDATE_PACKAGE_READY = Integer.parseInt(
			"0000000001", 2);
	public static final int SETTING_UPDATE_PACKAGE_DOWNLOAD = Integer.parseInt(
			"0000000010", 2);

	/**
	 * ALARM_ON and ALARM_SUCCESS are both 1, and ALARM_OFF and ALARM_FAILURE are both 0.
	 */
	public static final int ALARM_ON = Integer.parseInt("0000000001", 2);
	public static final int ALARM_OFF = Integer.parseInt("0000000000", 2);

	public static final int ALARM_SUCCESS = Integer.parseInt("0000000001", 2);
	public static final int ALARM_FAILURE = Integer.parseInt("0000000000", 2);

	/**
	 * The lists are 1, 2 and 4, one bit each, so an OR of several lists keeps each one testable:
	 * lists 1 and 3 together give 5.
	 */
	public static final int SETTING_CANNED_MESSAGES_LIST_1 = Integer.parseInt(
			"0000000001", 2);
	public static final int SETTING_CANNED_MESSAGES_LIST_2 = Integer.parseInt(
			"0000000010", 2);
	public static final int SETTING_CANNED_MESSAGES_LIST_3 = Integer.parseInt(
			"0000000100", 2);

	public static final int SETTING_SCREEN_TOUCH_SOUND_ON = Integer.parseInt(
			"0000000001", 2);
	public static final int SETTING_SCREEN_TOUCH_SOUND_OFF = Integer.parseInt(
			"0000000000", 2);

	/**
	 * Notification codes use five-bit strings for 0 to 31 and six bits for 32 to 36, and the
	 * numbers 11, 22 and 27 have no name.
	 */
	public static final int NOTIF_DELETE_AUTHORITY = Integer.parseInt(
			"00000", 2);
	public static final int NOTIF_POWER_ON = Integer.parseInt("00001", 2);
	public static final int NOTIF_STARTUP_RESET_FROM_PC_TOOL = Integer.parseInt("00010", 2);
	public static final int NOTIF_POWER_OFF_BY_PRIMARY = Integer.parseInt("00011", 2);
	public static final int NOTIF_POWER_OFF_HIGH_TEMP = Integer.parseInt("00100", 2);
	public static final int NOTIF_2D_CARETAKER_REGISTRATION = Integer.parseInt("00101", 2);
	public static final int NOTIF_POWER_OFF_LOW_BATTERY = Integer.parseInt("00110", 2);
	public static final int NOTIF_END_OF_AUTO_ANSWER = Integer.parseInt("00111", 2);
	public static final int NOTIF_RESET = Integer.parseInt("01000", 2);
	public static final int NOTIF_FOTA_UPDATE_COMPLETE = Integer.parseInt("01001", 2);
	public static final int NOTIF_FOTA_UPDATE_FAIL = Integer.parseInt("01010", 2);
	public static final int NOTIF_ACTIVITY_GOAL_COMPLETE = Integer.parseInt("01100", 2);
	public static final int NOTIF_ACTIVITY_DAILY_SUMMARY = Integer.parseInt("01101", 2);
	public static final int NOTIF_CONNECTION_OF_AUTO_ANSWER = Integer.parseInt("01110", 2);
	public static final int NOTIF_SCHEDULED_CURRENT_LOCATION_INFO = Integer.parseInt("01111", 2);
	public static final int NOTIF_I_AM_HERE_LOCATION_ALERT = Integer.parseInt("10000", 2);
	public static final int NOTIF_GEOFENCE_TRANSITION_INFO = Integer.parseInt("10001", 2);
	public static final int NOTIF_MISSED_CALL = Integer.parseInt("10010", 2);
	public static final int NOTIF_CALL_MUTED_AND_MISSED = Integer.parseInt("10011", 2);
	public static final int NOTIF_OUT_OF_RANGE_CURRENT_LOCATION = Integer.parseInt("10100", 2);
	public static final int NOTIF_TODO_REPLY = Integer.parseInt("10101", 2);
	public static final int NOTIF_RINGTONE_SET = Integer.parseInt("10111", 2);
	public static final int NOTIF_VOLUME_SET = Integer.parseInt("11000", 2);
	public static final int NOTIF_THEME_SET = Integer.parseInt("11001", 2);
	public static final int NOTIF_WATCH_FACE_SET = Integer.parseInt("11010", 2);
	public static final int NOTIF_FUN_SOUND_SET = Integer.parseInt("11100", 2);
	/**
	 * 33, declared between the codes for 28 and 29 rather than with the other six-bit codes.
	 */
	public static final int NOTIF_SOUND_MUTE_SET = Integer.parseInt("100001", 2);
	public static final int NOTIF_DISTANCE_ALERT_OFF = Integer.parseInt("11101", 2);
	public static final int NOTIF_BATTERY_FULLY_CHARGED = Integer.parseInt("11110", 2);
	public static final int NOTIF_CALL_ANSWERED = Integer.parseInt("11111", 2);
	/**
	 * 32, 34, 35 and 36 fill the rest of the six-bit range around NOTIF_SOUND_MUTE_SET (33).
	 */
	public static final int NOTIF_CALL_MUTED_AND_NOT_ANSWERED = Integer.parseInt("100000", 2);
	public static final int NOTIF_CALL_OUTGOING = Integer.parseInt("100010", 2);
	public static final int NOTIF_CALL_MUTED_AND_ANSWERED = Integer.parseInt("100011", 2);
	public static final int NOTIF_QUIET_TIME_START_OR_END = Integer.parseInt("100100", 2);

}
