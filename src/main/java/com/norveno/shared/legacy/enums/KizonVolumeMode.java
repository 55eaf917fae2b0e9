/*
 * Enumerates the two volume modes, LOW and HIGH.
 */
package com.norveno.shared.legacy.enums;

public enum KizonVolumeMode {

    LOW, HIGH
}
