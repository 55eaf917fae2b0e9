package com.cybemex.gizmoguard.legacy.enums;

/**
 * These versions identify which form of the command format is used.
 */
public class KizonCommandVersion {
	
	/**
	 * Three-bit codes 2, 3 and 4; 0 and 1 are not assigned.
	 */
	public static final int G1 = Integer.parseInt("010", 2);
	public static final int G2B = Integer.parseInt("011", 2);
	public static final int G2P = Integer.parseInt("100", 2);
	
}
