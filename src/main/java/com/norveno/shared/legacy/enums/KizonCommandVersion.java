/*
 * Three integer command version codes, 0x2 through 0x4.
 */
package com.norveno.shared.legacy.enums;

public class KizonCommandVersion {

	public KizonCommandVersion() {

	}
	
	public static final int G1 = 0x2;
	public static final int G2B = 0x3;
	public static final int G2P = 0x4;


}
