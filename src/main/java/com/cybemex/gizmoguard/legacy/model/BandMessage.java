/*
 * Immutable record of one band text message; isIncoming is true for a message from the band and
 * false for one sent to it, and no field changes after construction.
 */
package com.cybemex.gizmoguard.legacy.model;

import java.util.Date;

/**
 * A text message sent to or received from a band.
 */
public class BandMessage {
    private final Date mDate;
    private final String mText;
    private final boolean mIncoming;

    public BandMessage(Date _date, String _text, boolean _incoming) {
        this.mDate = _date;
        this.mText = _text;
        this.mIncoming = _incoming;
    }

    public Date getDate() {
        return mDate;
    }

    public String getText() {
        return mText;
    }

    public boolean isIncoming() {
        return mIncoming;
    }
}
