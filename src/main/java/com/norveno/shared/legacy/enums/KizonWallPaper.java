/*
 * Integer codes for the wallpaper choice: NONE is -1 and DEFAULT is 0.
 */
package com.norveno.shared.legacy.enums;

public class KizonWallPaper {
    public static final int NONE = -1;
    public static final int DEFAULT = 0;
}
