/*
 * Collects the integer codes exchanged with a band over BLE. These are bit masks that split packed
 * registration and location results into fields, command codes for primary and guest registration,
 * setting values, firmware update states and notification identifiers. The class holds only static
 * constants. Each mask covers exactly the bits of the codes grouped with it. Many settings reuse 0
 * and 1, so a value has meaning only together with the command it goes with.
 */
package com.norveno.shared.legacy.enums;

public class KizonCommandValue {

	public KizonCommandValue() {

	}
	
	//Masking for register primary
	public static final int MASK_REGISTER_APP = 0X7;//0000 0111
	/**
	 * MASK_REGISTER_BAND keeps bits 0-7 and bit 9, so it spans the app field, the error field and
	 * UNREGISTER_PRIMARY_SUCCEEDED at 0x200; bit 8 is excluded.
	 */
	public static final int MASK_REGISTER_BAND = 0X2FF;//10 1111 1111
	/**
	 * Bits 4-6 hold a registration error. For a value of 0x32, ANDing with MASK_REGISTER_APP gives
	 * 0x2 (REGISTER_PRIMARY_ADD), and ANDing with this mask gives 0x30
	 * (REGISTER_PRIMARY_INCORRECT_PHONE_NUMBER).
	 */
	public static final int MASK_REGISTER_ERROR = 0X70;//0000 0111 0000
	//Masking for GPS Locate
	public static final int MASK_GPS_LOCATE_TYPE = 0XE;//0000 1110
	/**
	 * Accuracy occupies bits 4-9, six bits, so a masked value shifted right by 4 lies in 0-63. For
	 * 0x126 the type mask gives 0x6 (GPS_LOCATE_WIFI), and this mask gives 0x120, which shifts to
	 * 18.
	 */
	public static final int MASK_GPS_LOCATE_ACCURACY = 0X3F0;//11 1111 0000
	//Masking for primary guests
	public static final int MASK_REGISTER_GUESTS_ERROR = 0X3;//0011
	
	//BLE Functions
	public static final int REGISTER_PRIMARY_DELETE=0x1; //BLE Deregister Primary
	/**
	 * The delete, add and change codes are single bits 0, 1 and 2, all inside MASK_REGISTER_APP.
	 */
	public static final int REGISTER_PRIMARY_ADD=0x2; //New BLE Registration
	public static final int REGISTER_PRIMARY_CHANGE=0x4; //New BLE Change Registration
	/**
	 * Error codes step by 0x10 from 0x10 to 0x60 and use only bits 4-6, so they never overlap the
	 * app bits below them.
	 */
	public static final int REGISTER_PRIMARY_FULL=0x10; //Occurs if the smartphone requests the registration command when the primary pairs are full
	public static final int REGISTER_PRIMARY_NO_STARTUP_NUMBER=0x20; //Occurs on the registration process if the number does not exist in the band's memory
	public static final int REGISTER_PRIMARY_INCORRECT_PHONE_NUMBER=0x30; //Occurs on the registration process if the number is invalid
	public static final int REGISTER_PRIMARY_WRONG_STARTUP_NUMBER=0x40; //Occurs on the registration process if the startup number and the caller ID are different
	public static final int REGISTER_PRIMARY_NO_PERMISSION=0x50; //Occurs if the band enabled "2D register mode" and the smartphone tried 2D mode registration.
	public static final int REGISTER_PRIMARY_NO_PUSH_PLAY_BUTTON=0x60; //Occurs on the registration process if the band has not changed the registration mode yet
	/**
	 * Bit 9 lies outside both MASK_REGISTER_APP and MASK_REGISTER_ERROR, so of the three
	 * registration masks only MASK_REGISTER_BAND keeps it.
	 */
	public static final int UNREGISTER_PRIMARY_SUCCEEDED=0x200; //Occurs when the band succeeds in the unregister process.
	
	
	/**
	 * Scheduled locate uses 1 for on, 0 for off and 2 for delete, the same layout as the quiet
	 * time and geofence settings.
	 */
	public static final int SETTING_SCHEDULED_LOCATE_ON = 1;
	public static final int SETTING_SCHEDULED_LOCATE_OFF = 0;
	public static final int SETTING_SCHEDULED_LOCATE_DELETE = 2;
	/**
	 * Snooze on is 2 rather than 1, so a test for 1 will not match it.
	 */
	public static final int SETTING_TODO_SNOOZE_ON= 2;
	public static final int SETTING_TODO_SNOOZE_OFF= 0;
	/**
	 * Caretaker permission is inverted relative to the on/off settings: 0 allows and 1 disallows.
	 */
	public static final int SECOND_CARE_TAKER_ALLOW = 0;
	public static final int SECOND_CARE_TAKER_DISALLOW = 1;
	//Guest registration
	public static final int REGISTER_GUEST_1_DELETE = 0x3;
	/**
	 * Guest n adds with 2n and deletes with 2n+1, so bit 0 alone separates delete from add. For
	 * guest 5 that is 0xA to add and 0xB to delete.
	 */
	public static final int REGISTER_GUEST_2_DELETE = 0x5;
	public static final int REGISTER_GUEST_3_DELETE = 0x7;
	public static final int REGISTER_GUEST_4_DELETE = 0x9;
	public static final int REGISTER_GUEST_5_DELETE = 0xB;
	public static final int REGISTER_GUEST_6_DELETE = 0xD;
	public static final int REGISTER_GUEST_7_DELETE = 0xF;
	public static final int REGISTER_GUEST_8_DELETE = 0x11;
	public static final int REGISTER_GUEST_9_DELETE = 0x13;

	public static final int REGISTER_GUEST_1 = 0x2;
	public static final int REGISTER_GUEST_2 = 0x4;
	public static final int REGISTER_GUEST_3 = 0x6;
	public static final int REGISTER_GUEST_4 = 0x8;
	public static final int REGISTER_GUEST_5 = 0xA;
	public static final int REGISTER_GUEST_6 = 0xC;
	public static final int REGISTER_GUEST_7 = 0xE;
	public static final int REGISTER_GUEST_8 = 0x10;
	public static final int REGISTER_GUEST_9 = 0x12;

	/**
	 * Duplicate reasons 1-3 fit in the two bits of MASK_REGISTER_GUESTS_ERROR; a masked value of 0
	 * matches none of them.
	 */
	public static final int REGISTER_GUEST_DUPLICATE_PRIMARY1 = 0x1;
	public static final int REGISTER_GUEST_DUPLICATE_PRIMARY2 = 0x2;
	public static final int REGISTER_GUEST_DUPLICATE_GUEST = 0x3;

	//GPSLocate
	public static final int GPS_LOCATE_GPS = 0x2;
	/**
	 * Both location types fall inside MASK_GPS_LOCATE_TYPE, and 0x6 differs from 0x2 only in bit
	 * 2.
	 */
	public static final int GPS_LOCATE_WIFI = 0x6;

	public static final int SETTING_AUTO_ANSWER_ON = 0x1;
	public static final int SETTING_AUTO_ANSWER_OFF = 0x0;

	public static final int SETTING_DECLINE_CALLS_ON = 0x1;
	public static final int SETTING_DECLINE_CALLS_OFF = 0x0;

	public static final int SETTING_TOUCH_SOUND_ON = 0x1;
	public static final int SETTING_TOUCH_SOUND_OFF = 0x0;

	public static final int SETTING_SHOW_BATTERY_LIFE = 0x0;

	public static final int SETTING_TURN_OFF_BAND = 0x0;

	/**
	 * Volume levels 0-7 fit in three bits.
	 */
	public static final int SETTING_VOLUME_LEVEL_0 = 0x0;
	public static final int SETTING_VOLUME_LEVEL_1 = 0x1;
	public static final int SETTING_VOLUME_LEVEL_2 = 0x2;
	public static final int SETTING_VOLUME_LEVEL_3 = 0x3;
	public static final int SETTING_VOLUME_LEVEL_4 = 0x4;
	public static final int SETTING_VOLUME_LEVEL_5 = 0x5;
	public static final int SETTING_VOLUME_LEVEL_6 = 0x6;
	public static final int SETTING_VOLUME_LEVEL_7 = 0x7;

	public static final int SETTING_FUN_SOUND_OFF = 0X0;
	public static final int SETTING_FUN_SOUND_ON = 0X1;

	public static final int SETTING_RINGTONE_OFF = 0x0;
	/**
	 * Each enabled ringtone value is odd, with type k at 2k-1, so bit 0 is set for every enabled
	 * value and clear only for SETTING_RINGTONE_OFF.
	 */
	public static final int SETTING_RINGTONE_TYPE1_ON = 0x1;
	public static final int SETTING_RINGTONE_TYPE2_ON = 0x3;
	public static final int SETTING_RINGTONE_TYPE3_ON = 0x5;
	public static final int SETTING_RINGTONE_TYPE4_ON = 0x7;
	public static final int SETTING_RINGTONE_TYPE5_ON = 0x9;
	public static final int SETTING_RINGTONE_TYPE6_ON = 0xB;
	public static final int SETTING_RINGTONE_TYPE7_ON = 0xD;
	public static final int SETTING_RINGTONE_TYPE_ADDITIONAL_ON = 0xB;


	public static final int SETTING_QUIET_TIME_ON = 0x1;
	public static final int SETTING_QUIET_TIME_OFF = 0x0;
	public static final int SETTING_QUIET_TIME_DELETE = 0x2;

	public static final int SETTING_QUIET_MODE_ON = 0x1;
	public static final int SETTING_QUIET_MODE_OFF = 0x0;

	public static final int SETTING_BLUETOOTH_ON = 0x1;
	public static final int SETTING_BLUETOOTH_OFF = 0x0;

	public static final int SETTING_PROXIMITY_ALERT_SOUND_ON = 0x1;
	public static final int SETTING_PROXIMITY_ALERT_SOUND_OFF = 0x0;

	public static final int SETTING_PROXIMITY_ALERT_STATUS_IN_RANGE = 0x0;
	public static final int SETTING_PROXIMITY_ALERT_STATUS_OUT_OF_RANGE = 0x1;

	public static final int SETTING_GEOFENCE_ON = 0x1;
	public static final int SETTING_GEOFENCE_OFF = 0x0;
	public static final int SETTING_GEOFENCE_DELETE = 0x2;

	public static final int GPS_NETWORK_LOCATE = 0x0;

	/**
	 * Query and reset values are 0, as are several off values, so the number alone does not
	 * identify the request.
	 */
	public static final int SETTING_QUERY = 0x0;
	public static final int SETTING_QUIET_TIME_QUERY = 0x0;

	public static final int SETTING_GEOFENCES_QUERY = 0x0;
	/**
	 * SETTING_GEOFENCES_QUERY_2 is the only query value that is not 0.
	 */
	public static final int SETTING_GEOFENCES_QUERY_2 = 0x1;
	public static final int SETTING_SCHEDULED_LOCATES_QUERY = 0x0;
	public static final int SETTING_RESET = 0x0;
	public static final int SETTING_TODO_DELETE = 0x1;

	public static final int SETTING_ACTIVITY_TRACKING_ON = 0x1;
	public static final int SETTING_ACTIVITY_TRACKING_OFF = 0x0;

	// Wallpaper settings
	public static final int SETTING_WALLPAPER_0 = 0x0;
	public static final int SETTING_WALLPAPER_1 = 0x1;
	public static final int SETTING_WALLPAPER_2 = 0x2;
	public static final int SETTING_WALLPAPER_3 = 0x3;
	public static final int SETTING_WALLPAPER_4 = 0x4;

	// Watch Face settings
	public static final int SETTING_WATCH_FACE_0 = 0x0;
	public static final int SETTING_WATCH_FACE_1 = 0x1;
	public static final int SETTING_WATCH_FACE_2 = 0x2;
	public static final int SETTING_WATCH_FACE_3 = 0x3;
	public static final int SETTING_WATCH_FACE_4 = 0x4;
	public static final int SETTING_WATCH_FACE_5 = 0x5;
	public static final int SETTING_WATCH_FACE_6 = 0x6;
	
	public static final int FOTA_STATUS_CHECK_NEW = 0x0;
	public static final int FOTA_STATUS_APP_CHECK_IN = 0x2;
	/**
	 * Update actions and package states each run from 0 to 2 and overlap numerically, so each must
	 * be read in its own field.
	 */
	public static final int SETTING_UPDATE_ACTION_ACCEPT = 0X0;
	public static final int SETTING_UPDATE_ACTION_REJECT = 0X1;
	public static final int SETTING_UPDATE_ACTION_DEFER = 0X2;
	public static final int SETTING_UPDATE_PACKAGE_NONE = 0X0;
	public static final int SETTING_UPDATE_PACKAGE_READY = 0X1;
	public static final int SETTING_UPDATE_PACKAGE_DOWNLOAD = 0X2;
	
//  Alarm values
	public static final int ALARM_ON=0X1;
	public static final int ALARM_OFF=0X0;
	/**
	 * ALARM_ON and ALARM_SUCCESS share 1, and ALARM_OFF and ALARM_FAILURE share 0. One pair is a
	 * setting and the other a result.
	 */
	public static final int ALARM_SUCCESS = 0X1;
	public static final int ALARM_FAILURE =0X0;
	
	/**
	 * The list codes are distinct single bits, so OR-ing them, as in 0x1 | 0x4 = 0x5, leaves each
	 * one recoverable with an AND.
	 */
	public static final int SETTING_CANNED_MESSAGES_LIST_1 = 0x1;
	public static final int SETTING_CANNED_MESSAGES_LIST_2 = 0x2;
	public static final int SETTING_CANNED_MESSAGES_LIST_3 = 0x4;
	
	
	public static final int SETTING_SCREEN_TOUCH_SOUND_ON = 0x1;
	public static final int SETTING_SCREEN_TOUCH_SOUND_OFF = 0x0;

	/**
	 * BLE Notification values
	 */
	public static final int NOTIF_DELETE_AUTHORITY = 0x0;
	/**
	 * Notification identifiers run from 0x0 to 0x24 and are all distinct. The block skips 0xB,
	 * 0x16 and 0x1B, and 0x21 is listed out of numeric order.
	 */
	public static final int NOTIF_POWER_ON = 0x1;
	public static final int NOTIF_STARTUP_RESET_FROM_PC_TOOL = 0x2;
	public static final int NOTIF_POWER_OFF_BY_PRIMARY = 0x3;
	public static final int NOTIF_POWER_OFF_HIGH_TEMP = 0x4;
	public static final int NOTIF_2D_CARETAKER_REGISTRATION = 0x5;
	public static final int NOTIF_POWER_OFF_LOW_BATTERY = 0x6;
	public static final int NOTIF_END_OF_AUTO_ANSWER = 0x7;
	public static final int NOTIF_RESET = 0x8;
	public static final int NOTIF_FOTA_UPDATE_COMPLETE = 0x9;
	public static final int NOTIF_FOTA_UPDATE_FAIL= 0xA;
	public static final int NOTIF_ACTIVITY_GOAL_COMPLETE = 0xC;
	public static final int NOTIF_ACTIVITY_DAILY_SUMMARY = 0xD;
	public static final int NOTIF_CONNECTION_OF_AUTO_ANSWER = 0xE;
	public static final int NOTIF_SCHEDULED_CURRENT_LOCATION_INFO = 0xF;
	public static final int NOTIF_I_AM_HERE_LOCATION_ALERT = 0X10;
	public static final int NOTIF_GEOFENCE_TRANSITION_INFO = 0X11;
	public static final int NOTIF_MISSED_CALL = 0X12;
	public static final int NOTIF_CALL_MUTED_AND_MISSED = 0X13;
	public static final int NOTIF_OUT_OF_RANGE_CURRENT_LOCATION = 0X14;
	public static final int NOTIF_TODO_REPLY = 0X15;
	public static final int NOTIF_RINGTONE_SET = 0X17;
	public static final int NOTIF_VOLUME_SET = 0X18;
	public static final int NOTIF_THEME_SET = 0X19;
	public static final int NOTIF_WATCH_FACE_SET = 0X1A;
	public static final int NOTIF_FUN_SOUND_SET = 0X1C;
	public static final int NOTIF_SOUND_MUTE_SET = 0X21;
	public static final int NOTIF_DISTANCE_ALERT_OFF = 0X1D;
	public static final int NOTIF_BATTERY_FULLY_CHARGED = 0X1E;
	public static final int NOTIF_CALL_ANSWERED = 0X1F;
	public static final int NOTIF_CALL_MUTED_AND_NOT_ANSWERED = 0X20;
	public static final int NOTIF_CALL_OUTGOING = 0X22;
	public static final int NOTIF_CALL_MUTED_AND_ANSWERED = 0X23;
	public static final int NOTIF_QUIET_TIME_START_OR_END = 0X24;
	
}
