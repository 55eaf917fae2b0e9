/*
 * Holds one band contact: its slot index, name and number are fixed at construction, while the
 * caregiver flag is the one field that setIsCaregiver can change later.
 */
package com.cybemex.gizmoguard.legacy.model;

import unnamed.PhoneNumber;

/**
 * A contact stored on a band, in its numbered slot; caregivers are contacts flagged as such.
 */
public class Contact {
    private final int mIndex;
    private final String mName;
    private final String mMdn;
    private boolean mIsCaregiver;

    public Contact(int _index, String _name, String _mdn, boolean _isCaregiver) {
        this.mIndex = _index;
        this.mName = _name;
        this.mMdn = _mdn;
        this.mIsCaregiver = _isCaregiver;
    }

    public int getIndex() {
        return mIndex;
    }

    public String getName() {
        return mName;
    }

    /**
     * With formatted true the stored number goes through PhoneNumber.formatNumber; false returns
     * it exactly as stored.
     */
    public String getMdn(final boolean formatted) {
        return formatted ? PhoneNumber.formatNumber(mMdn) : mMdn;
    }

    public boolean isCaregiver() {
        return mIsCaregiver;
    }

    public void setIsCaregiver(boolean _isCaregiver) {
        this.mIsCaregiver = _isCaregiver;
    }
}
