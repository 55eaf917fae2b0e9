/*
 * Immutable traffic incident point of interest, created only through the nested Builder because
 * the constructor is private. Callers chain setters on a Builder and then call build(), which
 * rejects an empty id or a missing type, so every Incident that exists carries both. Id and
 * position go to the TrafficPoiData superclass, and the other values sit in public final fields
 * that the getters also return. Equality and hashing look only at id and type, so two incidents
 * that differ only in descriptions, times or severity count as equal.
 */
package com.solviren.android.traffic.pois.incidents;

import com.solviren.android.traffic.pois.TrafficPoiData;

import java.util.Date;

import unnamed.MapPoint;
import unnamed.ValueUtils;

public class Incident extends TrafficPoiData {
    public final Date mEndTime;
    public final Date mStartTime;
    public final String mShortDescription;
    public final String mFullDescription;
    public final String mIconUrl;
    public final int mSeverity;
    public final int mEventCode;
    public final boolean mImpacting;
    public final IncidentType mType;

    /**
     * Mutable collector for incident values. Each setter stores one value and returns the same
     * builder, so calls can be chained in any order, and build() does not reset what was stored.
     */
    public static class Builder {
        public String mId;
        public MapPoint mGeoPoint;
        /**
         * Severity here and the event code below start at -1, so an incident built without these
         * setters reports -1 rather than 0.
         */
        public int mSeverity = -1;
        public int mEventCode = -1;
        public boolean mImpacting;
        public Date mStartTime;
        public Date mEndTime;
        public String mShortDescription;
        public String mFullDescription;
        public String mIconUrl;
        public IncidentType mType;

        public Builder id(String id) {
            mId = id;
            return this;
        }

        public Builder geoPoint(MapPoint geoPoint) {
            mGeoPoint = geoPoint;
            return this;
        }

        public Builder severity(int severity) {
            mSeverity = severity;
            return this;
        }

        public Builder eventCode(int eventCode) {
            mEventCode = eventCode;
            return this;
        }

        public Builder impacting(boolean impacting) {
            mImpacting = impacting;
            return this;
        }

        public Builder startTime(Date startTime) {
            mStartTime = startTime;
            return this;
        }

        public Builder endTime(Date endTime) {
            mEndTime = endTime;
            return this;
        }

        public Builder shortDescription(String shortDescription) {
            mShortDescription = shortDescription;
            return this;
        }

        public Builder fullDescription(String fullDescription) {
            mFullDescription = fullDescription;
            return this;
        }

        public Builder iconUrl(String iconUrl) {
            mIconUrl = iconUrl;
            return this;
        }

        public Builder type(IncidentType type) {
            mType = type;
            return this;
        }

        public Incident build() {
            // The type must be non-null, so an unknown type code from the server, which
            // IncidentType.intToType turns into null, ends in this IllegalStateException.
            if (ValueUtils.isEmpty(mId) || mType == null) {
                throw new IllegalStateException("Incident is invalid, missing Id or Type");
            }

            return new Incident(mId, mGeoPoint, mSeverity, mEventCode, mImpacting,
                    mStartTime, mEndTime, mShortDescription, mFullDescription, mIconUrl, mType);
        }
    }

    private Incident(String id, MapPoint geoPoint, int severity, int eventCode, boolean impacting,
                     Date startTime, Date endTime, String shortDescription, String fullDescription,
                     String iconUrl, IncidentType type) {
        // Id and position are held by the superclass, and equals and hashCode read the id back
        // through the inherited mId field.
        super(id, geoPoint);

        mSeverity = severity;
        mEventCode = eventCode;
        mImpacting = impacting;
        mStartTime = startTime;
        mEndTime = endTime;
        mShortDescription = shortDescription;
        mFullDescription = fullDescription;
        mIconUrl = iconUrl;
        mType = type;
    }

    /**
     * @return the date/time of when this incident will end, based on the user's timezone
     */
    public Date getEndTime() {
        return mEndTime;
    }

    public int getEventCode() {
        return mEventCode;
    }

    /**
     * @return long description
     */
    public String getFullDescription() {
        return mFullDescription;
    }

    public String getIconUrl() {
        return mIconUrl;
    }

    public int getSeverity() {
        return mSeverity;
    }

    /**
     * @return short description
     */
    public String getShortDescription() {
        return mShortDescription;
    }

    /**
     * @return the date/time of when this incident starts, based on the user's timezone
     */
    public Date getStartTime() {
        return mStartTime;
    }

    public IncidentType getType() {
        return mType;
    }

    public boolean isImpacting() {
        return mImpacting;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Incident)) {
            return false;
        }

        Incident incident = (Incident) o;
        // Only id and type are compared, and the instanceof test also makes a null argument return
        // false.
        return ValueUtils.equals(mId, incident.mId)
                && ((mType == null && incident.mType == null) || mType.equals(incident.mType));
    }

    @Override
    public int hashCode() {
        int result = (mId != null ? mId.hashCode() : 0);
        // Combines the id and type hashes with the usual factor 31, using the same two fields that
        // equals compares so that equal incidents share a hash; a null id or type contributes 0.
        result = 31 * result + (mType != null ? mType.hashCode() : 0);
        return result;
    }
}
