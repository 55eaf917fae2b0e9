/*
 * Holds one geofence rule for a band: a fixed index, the place it surrounds, its radius as text, a
 * start time and duration, the days it applies and whether it is on. Every field except the index
 * can be replaced through setters. KizonBand uses the index to find free geofence slots and reads
 * the start time as epoch milliseconds.
 */
package com.cybemex.gizmoguard.legacy.model;

public class Geofence {

    /**
     * The maximum radius of a geofence
     */
    public static final int MAX_RADIUS = 5000;
    /**
     * These radius bounds are not checked anywhere in this class, and the radius itself is stored
     * as text.
     */
    public static final int MIN_RADIUS = 300;

    private final int mIndex;
    private Place mPlace;
    private String mRadius;
    private long mStartTime;
    private long mDuration;
    /**
     * The field keeps the caller's own array, so later changes to that array show up here.
     */
    private int[] mDaysOfWeek;
    private boolean mIsEnabled;

    public Geofence(int _index, Place _place, String _radius, final long _startTime, final long _duration, int[] _daysOfWeek, boolean _isEnabled) {
        mIndex = _index;
        mPlace = _place;
        mRadius = _radius;
        mStartTime = _startTime;
        mDuration = _duration;
        mDaysOfWeek = _daysOfWeek;
        mIsEnabled = _isEnabled;
    }

    /*
     * Getters
     * */

    public int[] getDaysOfWeek() {
        return mDaysOfWeek;
    }

    public long getDuration() {
        return mDuration;
    }

    public int getIndex() {
        return mIndex;
    }

    public Place getPlace() {
        return mPlace;
    }

    public String getRadius() {
        return mRadius;
    }

    public long getStartTime() {
        return mStartTime;
    }

    public boolean isEnabled() {
        return mIsEnabled;
    }

    /*
     * Setters
     * */
    public void setDaysOfWeek(int[] _daysOfWeek) {
        mDaysOfWeek = _daysOfWeek;
    }

    public void setDuration(long _duration) {
        mDuration = _duration;
    }

    public void setIsEnabled(boolean _isEnabled) {
        mIsEnabled = _isEnabled;
    }

    public void setPlace(Place _place) {
        mPlace = _place;
    }

    public void setRadius(String _radius) {
        mRadius = _radius;
    }

    public void setStartTime(long _start) {
        mStartTime = _start;
    }

}
