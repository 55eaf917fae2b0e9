/*
 * Maps PIN lock delay codes 0 to 4 to durations in milliseconds. DEFAULT is the two-minute code,
 * and delayFromCode falls back to it for any other code.
 */
package com.cybemex.gizmoguard.legacy.enums;

public class PinLockDelay {
    public static final int ONE_MINUTE = 0;
    public static final int TWO_MINUTES = 1;
    public static final int DEFAULT = TWO_MINUTES;
    public static final int FIVE_MINUTES = 2;
    public static final int TEN_MINUTES = 3;
    public static final int TWENTY_MINUTES = 4;

    public static int delayFromCode(int code) {
        switch (code) {
            case ONE_MINUTE: return 60 * 1000;
            // Two minutes plus six seconds, giving 126000 ms.
            case TWO_MINUTES: return (2 * 60 * 1000) + (6 * 1000);
            case FIVE_MINUTES: return 5 * 60 * 1000;
            case TEN_MINUTES: return 10 * 60 * 1000;
            case TWENTY_MINUTES: return 20 * 60 * 1000;
            // Any other code, such as 7 or -1, recurses once with DEFAULT and returns 126000.
            default: return delayFromCode(DEFAULT);
        }
    }
}
