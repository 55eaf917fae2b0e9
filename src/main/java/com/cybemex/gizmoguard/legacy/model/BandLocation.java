package com.cybemex.gizmoguard.legacy.model;

import android.location.Location;

import java.util.Date;

/**
 * One location report of a band: where and when it was fixed, how accurate, and the looked-up
 * address. A report without a fix holds no location.
 */
public class BandLocation {
    private final Date mDate;
    private final Location mLocation;
    private String mAddress;

    public BandLocation(Date _date, Location _location, String _address) {
        this.mDate = _date;
        this.mLocation = _location;
        this.mAddress = _address;
    }

    public Date getDate() {
        return mDate;
    }

    /** null when the band reported no fix */
    public Location getLocation() {
        return mLocation;
    }

    public double getLatitude() {
        return mLocation == null ? 0 : mLocation.getLatitude();
    }

    public double getLongitude() {
        return mLocation == null ? 0 : mLocation.getLongitude();
    }

    public Float getAccuracy() {
        return mLocation == null ? 0f : mLocation.getAccuracy();
    }

    public String getAddress() {
        return mAddress;
    }

    public void setAddress(String _address) {
        this.mAddress = _address;
    }
}
