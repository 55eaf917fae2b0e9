/*
 * Rewrites the traffic color of each line feature in a TrafficFlowInfo into a level word. It then
 * pushes the result as a GeoJSON FeatureCollection into the map's "traffic-flow" source.
 * displayTraffic calls removeTraffic first, so the source is emptied before new data arrives, and
 * it stays empty if the JSON fails to convert. Features are edited in place, so the JSONObjects
 * held by the TrafficFlowInfo change too.
 */
package com.solviren.android.traffic.flow;

import android.util.Log;

import com.mapbox.mapboxsdk.style.sources.GeoJsonSource;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.MapContext;
import unnamed.Preconditions;

/**
 * Takes TrafficFlowInfo and uses data to add traffic flow to the map.
 */
public class TrafficFlowDisplayer {

    public final MapContext mMapboxMap;

    public static final String FEATURE_PROPERTIES_KEY = "properties";
    public static final String FEATURE_MULTILINE_VALUE = "MultiLineString";
    public static final String FEATURE_GEOMETRY_KEY = "geometry";
    public static final String FEATURE_TYPE_KEY = "type";
    public static final String FEATURE_TRAFFIC_KEY = "traffic";
    public static final String FEATURE_TRAFFIC_FLOW_KEY = "traffic-flow";

    public static final String FEATURE_COLLECTION_VALUE = "FeatureCollection";
    public static final String FEATURES_KEY = "features";
    public static final String TYPE_KEY = "type";

    /**
     * Id of the map source that both displayTraffic and removeTraffic write to; nothing is drawn
     * unless the map already holds a GeoJsonSource under this id.
     */
    public static final String TRAFFIC_FLOW_GEO_JSON_SOURCE = "traffic-flow";

    public static final String TRAFFIC_GREEN_VALUE = "green";
    public static final String TRAFFIC_YELLOW_VALUE = "yellow";
    public static final String TRAFFIC_RED_VALUE = "red";
    public static final String TRAFFIC_BLACK_VALUE = "black";

    public static final String TRAFFIC_LOW_VALUE = "low";
    public static final String TRAFFIC_MED_VALUE = "medium";
    public static final String TRAFFIC_HEAVY_VALUE = "heavy";
    public static final String TRAFFIC_CLOSED_VALUE = "closed";

    /**
     * Setting this empty collection clears every traffic line previously drawn from the source.
     */
    public static final String GEO_JSON_FEATURE_COLLECTION_TO_REMOVE_TRAFFIC = "{\"type\": \"FeatureCollection\",\"features\":[]}";

    /**
     * Constructor - is passed Mapbox map to act on for traffic updates.
     *
     * @param mapboxMap
     */
    public TrafficFlowDisplayer(MapContext mapboxMap) {
        Preconditions.checkAllNotNull(mapboxMap);
        mMapboxMap = mapboxMap;
    }

    public void displayTraffic(TrafficFlowInfo trafficFlows) {
        // Clearing first means a failed conversion below leaves an empty layer rather than the
        // previous lines.
        removeTraffic();

        if(!(mMapboxMap.findSource(TRAFFIC_FLOW_GEO_JSON_SOURCE) instanceof GeoJsonSource)) {
            return;
        }

        // convert the traffic flow value
        try {
            JSONArray geoJsonFeatures = new JSONArray();

            for(int i = 0; i < trafficFlows.getGeoJsonArray().length(); i++) {
                JSONObject feature = trafficFlows.getGeoJsonArray().getJSONObject(i);

                // Only MultiLineString features with a properties.traffic entry are remapped; any
                // other feature is still added unchanged. A geometry or properties value that is
                // not an object makes getJSONObject throw, which stops the whole loop.
                if(feature.has(FEATURE_GEOMETRY_KEY)
                        && feature.getJSONObject(FEATURE_GEOMETRY_KEY).has(TYPE_KEY)
                        && feature.getJSONObject(FEATURE_GEOMETRY_KEY).getString(TYPE_KEY).equals(FEATURE_MULTILINE_VALUE)
                        && feature.has(FEATURE_PROPERTIES_KEY)
                        && feature.getJSONObject(FEATURE_PROPERTIES_KEY).has(FEATURE_TRAFFIC_KEY)) {

                    // Example: "red" becomes "heavy". Values outside the four colors stay as they
                    // are. An already remapped value such as "heavy" matches no case, so
                    // displaying the same info twice gives the same result.
                    switch (feature.getJSONObject(FEATURE_PROPERTIES_KEY).getString(FEATURE_TRAFFIC_KEY)) {
                        case TRAFFIC_GREEN_VALUE:
                            feature.getJSONObject(FEATURE_PROPERTIES_KEY).put(FEATURE_TRAFFIC_KEY, TRAFFIC_LOW_VALUE);
                            break;
                        case TRAFFIC_YELLOW_VALUE:
                            feature.getJSONObject(FEATURE_PROPERTIES_KEY).put(FEATURE_TRAFFIC_KEY, TRAFFIC_MED_VALUE);
                            break;
                        case TRAFFIC_RED_VALUE:
                            feature.getJSONObject(FEATURE_PROPERTIES_KEY).put(FEATURE_TRAFFIC_KEY, TRAFFIC_HEAVY_VALUE);
                            break;
                        case TRAFFIC_BLACK_VALUE:
                            feature.getJSONObject(FEATURE_PROPERTIES_KEY).put(FEATURE_TRAFFIC_KEY, TRAFFIC_CLOSED_VALUE);
                            break;
                    }
                }
                // Added after the in-place edit, so the output keeps the input order and length.
                geoJsonFeatures.put(feature);
            }

            // Yields {"type":"FeatureCollection","features":[...]}; an empty input array gives the
            // same empty collection as the removal constant.
            JSONObject trafficFeatures = new JSONObject()
                    .put(TYPE_KEY, FEATURE_COLLECTION_VALUE);
            trafficFeatures.put(FEATURES_KEY, geoJsonFeatures);

            GeoJsonSource geoJsonSource = (GeoJsonSource) mMapboxMap.getSource(TRAFFIC_FLOW_GEO_JSON_SOURCE);
            if (geoJsonSource != null) {
                geoJsonSource.setGeoJson(trafficFeatures.toString());
            }


        } catch (JSONException e) {
            // Only logged; the source keeps the empty collection set by removeTraffic.
            Log.e(TrafficFlowDisplayer.class.getSimpleName(), "error creating the GEO JSON for traffic features");
        }

    }


    public void removeTraffic() {
        if(!(mMapboxMap.getSource(TRAFFIC_FLOW_GEO_JSON_SOURCE) instanceof GeoJsonSource)) {
            return;
        }
        GeoJsonSource geoJsonSource = (GeoJsonSource) mMapboxMap.getSource(TRAFFIC_FLOW_GEO_JSON_SOURCE);
        if (geoJsonSource != null) {
            geoJsonSource.setGeoJson(GEO_JSON_FEATURE_COLLECTION_TO_REMOVE_TRAFFIC);
        }
    }
}
