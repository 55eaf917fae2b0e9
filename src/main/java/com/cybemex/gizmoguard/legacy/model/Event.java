package com.cybemex.gizmoguard.legacy.model;

import java.util.Date;

/**
 * One entry of a band's event history: its family, its type, when it happened and what it is
 * about (a BandLocation for location events).
 */
public class Event {

    public enum EVENT_FAMILY { ALL, LOCATION }

    public enum EVENT_TYPE { LOCATION_CHECK }

    private final EVENT_FAMILY mFamily;
    private final EVENT_TYPE mType;
    private final Date mDate;
    private final Object mData;

    public Event(EVENT_FAMILY _family, EVENT_TYPE _type, Date _date, Object _data) {
        this.mFamily = _family;
        this.mType = _type;
        this.mDate = _date;
        this.mData = _data;
    }

    public EVENT_FAMILY getFamily() {
        return mFamily;
    }

    public EVENT_TYPE getType() {
        return mType;
    }

    public Date getDate() {
        return mDate;
    }

    public Object getData() {
        return mData;
    }
}
