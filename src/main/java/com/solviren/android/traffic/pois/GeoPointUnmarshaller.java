/*
 * Reads a point from a JSON object's "lat" and "lng" numbers and narrows both to float for
 * MapPoint.
 */
package com.solviren.android.traffic.pois;

import com.solviren.android.commoncore.marshalling.UnmarshallingException;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.MapPoint;

public class GeoPointUnmarshaller {

    public static MapPoint unmarshalGeoPoint(JSONObject object) throws UnmarshallingException {
        try {
            double latitude = object.getDouble("lat");
            double longitude = object.getDouble("lng");
            return new MapPoint((float) latitude, (float) longitude);
        } catch (JSONException e) {
            // Raised for a missing key or a value that cannot be read as a number; the
            // JSONException cause is not attached.
            throw new UnmarshallingException("Error unmarshalling incident geo point");
        }
    }
}
