/*
 * Pairs each command type with the string it carries, and fromString turns such a string back into
 * its constant by comparing it with every stored value in turn.
 */
package com.norveno.shared.legacy.enums;

import android.text.TextUtils;

public enum KizonCommandType {
    REGISTER("Register"),
    GPS("GPS"),
    SETTING("Setting"),
    NOTIFICATION("Noti"),
    FOTA("Fota"),
    SMS("SMS"),
    SET_RINGTONE("set_ringtone"),
    SET_WALLPAPER("set_theme"),
    SET_FUNSOUND("set_funsound"),
    SET_WATCHFACE("set_watchface"),
    ALERT("Alert"),
    CHECK_PUSH("CheckPush");

    /**
     * This string is what fromString matches, and it can differ from the constant name:
     * SET_WALLPAPER holds "set_theme".
     */
    private final String mValue;

    KizonCommandType(String value) {
        mValue = value;
    }


    public static KizonCommandType fromString(String value) {
        // TextUtils.isEmpty is true for null or zero length, so both return null; matching is
        // exact and case-sensitive, so "Noti" gives NOTIFICATION but "NOTIFICATION" gives null.
        if (TextUtils.isEmpty(value))
            return null;
        else if (value.equals(REGISTER.getValue()))
            return REGISTER;
        else if (value.equals(GPS.getValue()))
            return GPS;
        else if (value.equals(SETTING.getValue()))
            return SETTING;
        else if (value.equals(NOTIFICATION.getValue()))
            return NOTIFICATION;
        else if (value.equals(FOTA.getValue()))
            return FOTA;
        else if (value.equals(SMS.getValue()))
            return SMS;
        else if (value.equals(SET_RINGTONE.getValue()))
            return SET_RINGTONE;
        else if (value.equals(SET_WALLPAPER.getValue()))
            return SET_WALLPAPER;
        else if (value.equals(SET_FUNSOUND.getValue()))
            return SET_FUNSOUND;
        else if (value.equals(SET_WATCHFACE.getValue()))
            return SET_WATCHFACE;
        else if (value.equals(ALERT.getValue()))
            return ALERT;
        else if (value.equals(CHECK_PUSH.getValue()))
            return CHECK_PUSH;

        // Any string that matches no stored value also returns null, so callers must handle null.
        return null;
    }



    public String getValue() {
        return mValue;
    }
}
