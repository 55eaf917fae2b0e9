/*
 * Holds the raw GeoJSON features array taken from a traffic flow response; instances are created
 * only through the Builder.
 */
package com.solviren.android.traffic.flow;

import androidx.annotation.NonNull;

import org.json.JSONArray;

public class TrafficFlowInfo {

    @NonNull
    public final JSONArray mGeoJsonArray;

    public JSONArray getGeoJsonArray() {
        return mGeoJsonArray;
    }

    private TrafficFlowInfo(Builder builder) {
        mGeoJsonArray = builder.mGeoJsonArray;
    }

    public static class Builder {

        public JSONArray mGeoJsonArray = null;

        public TrafficFlowInfo build() {
            return new TrafficFlowInfo(this);
        }

        /**
         * Stores the reference itself, not a copy. Call it before build, since build reads the
         * field as it stands at that moment.
         */
        public void storeOriginalGeoJson(JSONArray trafficFlowResponse) {
            mGeoJsonArray = trafficFlowResponse;
        }
    }
}
