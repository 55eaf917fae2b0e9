/*
 * Two volume modes, low and high, with no values or behaviour.
 */
package com.cybemex.gizmoguard.legacy.enums;

public enum KizonVolumeMode {
    LOW,
    HIGH
}
