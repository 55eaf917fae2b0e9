package com.solviren.android.traffic.pois.incidents;

public enum IncidentType {
    CONSTRUCTION(1), EVENT(2), CONGESTION(3), INCIDENT(4);

    public int mIndex;

    IncidentType(int type) {
        mIndex = type;
    }

    /**
     * Map the int from the marshalled response to types in this enum.
     */
    public static IncidentType intToType(int type) {
        for (IncidentType t : IncidentType.values()) {
            if (type == t.value()) {
                return t;
            }
        }
        return null;
    }

    public int value() {
        return mIndex;
    }
}
