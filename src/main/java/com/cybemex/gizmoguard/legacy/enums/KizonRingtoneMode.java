/*
 * Names four ringtone choices as indices 0 to 3 and uses -1, below every index, to mean off.
 */
package com.cybemex.gizmoguard.legacy.enums;

public class KizonRingtoneMode {

	public static final int RINGTONE_STORY_TIME = 0;
	public static final int RINGTONE_SUMMER_VACATION = 1;
	public static final int RINGTONE_VZW_AIRWAVES = 2;
	public static final int RINGTONE_WATER_BALLOONS = 3;
	public static final int OFF = -1;

}
