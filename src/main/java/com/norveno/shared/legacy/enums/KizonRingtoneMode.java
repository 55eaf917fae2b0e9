/*
 * Integer ringtone choices numbered 0 to 3, with OFF set to -1 outside that range.
 */
package com.norveno.shared.legacy.enums;

public class KizonRingtoneMode {

	public KizonRingtoneMode() {
	}

	public static final int OFF = -1;
	public static final int RINGTONE_STORY_TIME = 0;
	public static final int RINGTONE_SUMMER_VACATION = 1;
	public static final int RINGTONE_VZW_AIRWAVES = 2;
	public static final int RINGTONE_WATER_BALLOONS = 3;
}
