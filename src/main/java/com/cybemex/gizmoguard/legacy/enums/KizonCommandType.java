/*
 * Lists command types, each carrying a fixed string label. fromString maps a label back to its
 * constant by exact, case-sensitive comparison against getValue(), which returns that label.
 */
package com.cybemex.gizmoguard.legacy.enums;

import android.text.TextUtils;

public enum KizonCommandType {
    REGISTER("Register"),
    GPS("GPS"),
    SETTING("Setting"),
    /**
     * The label "Noti" differs from the constant name, so fromString("NOTIFICATION") returns null.
     */
    NOTIFICATION("Noti"),
    FOTA("Fota"),
    SMS("SMS"),
    SET_RINGTONE("set_ringtone"),
    /**
     * The label is "set_theme", so fromString("set_theme") returns SET_WALLPAPER.
     */
    SET_WALLPAPER("set_theme"),
    SET_FUNSOUND("set_funsound"),
    SET_WATCHFACE("set_watchface"),
    ALERT("Alert"),
    CHECK_PUSH("CheckPush");

    public final String mValue;

    KizonCommandType(String value) {
        this.mValue = value;
    }

    public static KizonCommandType fromString(String commandType) {

        // Null or empty input returns null before any equals call, so a null string never reaches
        // commandType.equals.
        if (TextUtils.isEmpty(commandType)) return null;
        if (commandType.equals(REGISTER.getValue())) {
            return REGISTER;
        } else if (commandType.equals(GPS.getValue())) {
            return GPS;
        } else if (commandType.equals(SETTING.getValue())) {
            return SETTING;
        } else if (commandType.equals(NOTIFICATION.getValue())) {
            return NOTIFICATION;
        } else if (commandType.equals(FOTA.getValue())) {
            return FOTA;
        } else if (commandType.equals(SMS.getValue())) {
            return SMS;
        } else if (commandType.equals(SET_RINGTONE.getValue())) {
            return SET_RINGTONE;
        } else if (commandType.equals(SET_WALLPAPER.getValue())) {
            return SET_WALLPAPER;
        } else if (commandType.equals(SET_FUNSOUND.getValue())) {
            return SET_FUNSOUND;
        } else if (commandType.equals(SET_WATCHFACE.getValue())) {
            return SET_WATCHFACE;
        } else if (commandType.equals(ALERT.getValue())) {
            return ALERT;
        } else if (commandType.equals(CHECK_PUSH.getValue())) {
            return CHECK_PUSH;
        } else {
            // Any unmatched label also returns null, for example "register" in lower case, so
            // callers must handle a null result.
            return null;
        }
    }

    public String getValue() {
        return mValue;
    }
}
