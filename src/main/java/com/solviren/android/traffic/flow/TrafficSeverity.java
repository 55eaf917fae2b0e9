/*
 * Lists the four traffic colors with their lowercase strings, which are also used as query values
 * such as minSeverity.
 */
package com.solviren.android.traffic.flow;

import androidx.annotation.Nullable;

/**
 * Denotes the severity of traffic.
 */
public enum TrafficSeverity {
    GREEN("green"),
    YELLOW("yellow"),
    RED("red"),
    BLACK("black");

    public final String mValue;

    TrafficSeverity(String value) {
        mValue = value;
    }

    @Nullable
    public static TrafficSeverity byStringValue(String valueString) {
        if (valueString == null) {
            return null;
        }
        // Case-sensitive exact match over all four values: "red" gives RED, while "Red" or an
        // unknown string returns null.
        for (TrafficSeverity severity : values()) {
            if (valueString.equals(severity.getSeverity())) {
                return severity;
            }
        }
        return null;
    }

    public String getSeverity() {
        return mValue;
    }

}
