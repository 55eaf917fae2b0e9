/*
 * Abstract base for traffic points of interest, holding an id and a location that are fixed at
 * construction.
 */
package com.solviren.android.traffic.pois;

import unnamed.MapPoint;

public abstract class TrafficPoiData {

    public final MapPoint mGeoPoint;
    public final String mId;

    public TrafficPoiData(String id, MapPoint trafficPoiGeoPoint) {
        mId = id;
        mGeoPoint = trafficPoiGeoPoint;
    }

    public MapPoint getGeoPoint() {
        return mGeoPoint;
    }

    public String getId() {
        return mId;
    }
}
