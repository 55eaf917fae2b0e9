/*
 * Two sound types at indices 0 and 1, their count, and -1 for none.
 */
package com.norveno.shared.legacy.enums;

public class KizonSoundMode {

	public KizonSoundMode() {
	}

	public static final int NONE = -1;
	public static final int NUMBER_OF_SOUNDS_TYPES = 2;
	
	public static final int GIZMO_TALK = 0;
	public static final int GIZMO_TRAVEL = 1;

}
