/*
 * Turns a traffic flow response object into a TrafficFlowInfo by taking its "features" array as
 * is. Individual features are not checked here, and severity rewriting happens later in
 * TrafficFlowDisplayer.
 */
package com.solviren.android.traffic.flow;

import com.solviren.android.commoncore.marshalling.UnmarshallingException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Unmarshalls a TrafficFlowInfo instance from a JSON response.
 */
public class TrafficFlowInfoUnmarshaller {

    public static final String FEATURES_FIELD_NAME = "features";
    public static final String GEOMETRY_FIELD_NAME = "geometry";
    public static final String PROPERTIES_FIELD_NAME = "properties";
    public static final String TRAFFIC_INFO_FIELD_NAME = "traffic";
    public static final String TYPE_FIELD_NAME = "type";
    public static final String MULTI_LINE_STRING_TYPE = "MultiLineString";
    public static final String COORDINATES_FIELD_NAME = "coordinates";

    private void unmarshalTrafficType(JSONObject jsonObject) throws UnmarshallingException, JSONException {
        JSONObject properties = jsonObject.getJSONObject(PROPERTIES_FIELD_NAME);
        String rawTrafficType = properties.getString(TRAFFIC_INFO_FIELD_NAME);
        TrafficSeverity trafficSeverity = TrafficSeverity.byStringValue(rawTrafficType);
        if (trafficSeverity == null) {
            throw new UnmarshallingException("Unrecognized traffic type string: " + rawTrafficType);
        }
    }

    public Object unmarshal(Object response) throws UnmarshallingException {
        // The argument must be a JSONObject; any other type fails the cast with a
        // ClassCastException before parsing starts.
        return unmarshal((JSONObject) response);
    }

    public TrafficFlowInfo unmarshal(JSONObject response) throws UnmarshallingException {
        JSONArray features;
        try {
            // A missing "features" key, or a value that is not an array, throws JSONException.
            // That exception is rethrown below as an UnmarshallingException carrying the original
            // cause. An empty array is accepted and yields an info with no features.
            features = response.getJSONArray(FEATURES_FIELD_NAME);
            TrafficFlowInfo.Builder fi = new TrafficFlowInfo.Builder();
            fi.storeOriginalGeoJson(features);
            return fi.build();
        } catch (JSONException jse) {
            throw new UnmarshallingException("Could not unmarshal vector traffic response.", jse);
        }
    }

}
