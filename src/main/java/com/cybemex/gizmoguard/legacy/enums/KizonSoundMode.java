/*
 * Numbers two sounds as 0 and 1, with -1 for none; NUMBER_OF_SOUNDS_TYPES equals that count.
 */
package com.cybemex.gizmoguard.legacy.enums;

public class KizonSoundMode {

	public static final int GIZMO_TALK = 0;
	public static final int GIZMO_TRAVEL = 1;
	public static final int NONE = -1;

	public static final int NUMBER_OF_SOUNDS_TYPES = 2;

}
