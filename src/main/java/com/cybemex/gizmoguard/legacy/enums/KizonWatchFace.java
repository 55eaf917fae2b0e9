/*
 * Integer watch face codes: 0 means the default and -1 means none.
 */
package com.cybemex.gizmoguard.legacy.enums;

public class KizonWatchFace {
    public static final int DEFAULT = 0;
    public static final int NONE = -1;
}
