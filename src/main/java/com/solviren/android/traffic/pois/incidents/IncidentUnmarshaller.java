/*
 * Converts the incident service's JSON response into Incident objects. unmarshal reads the
 * "incidents" array and builds each element through unmarshalIncident, which fills an
 * Incident.Builder from named fields and parses the start and end times with a shared date format.
 * A missing top-level array fails the whole call, while a bad element is logged and skipped.
 * Callers can therefore get fewer incidents than the array holds, or an empty list.
 */
package com.solviren.android.traffic.pois.incidents;

import com.solviren.android.commoncore.marshalling.UnmarshallingException;
import com.solviren.android.traffic.pois.GeoPointUnmarshaller;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.TrafficLog;

public class IncidentUnmarshaller {

    public static final String DATE_FORMAT_STRING = "yyyy-MM-dd HH:mm:ss";
    /**
     * One SimpleDateFormat is shared by every instance and thread. That class keeps state while
     * parsing, so it is only used inside a synchronized block, and it reads times in the device's
     * default time zone.
     */
    public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat(DATE_FORMAT_STRING);

    private Date parseTimeString(String dateString) throws UnmarshallingException {
        try {
            synchronized (DATE_FORMAT) {
                // Replacing T with a space lets input that separates date and time with a T match
                // the space-separated pattern.
                return DATE_FORMAT.parse(dateString.replace("T", " "));
            }
        } catch (ParseException pe) {
            throw new UnmarshallingException("Error parsing time string");
        }
    }

    private Incident unmarshalIncident(JSONObject jsonObject) throws UnmarshallingException {
        Incident.Builder builder = new Incident.Builder();
        try {
            builder.id(jsonObject.getString("id"))
                    .eventCode(jsonObject.getInt("eventCode"))
                    .type(IncidentType.intToType(jsonObject.getInt("type")))
                    .severity(jsonObject.getInt("severity"))
                    .geoPoint(GeoPointUnmarshaller.unmarshalGeoPoint(jsonObject))
                    .shortDescription(jsonObject.getString("shortDesc"))
                    .fullDescription(jsonObject.getString("fullDesc"))
                    .iconUrl(jsonObject.getString("iconURL"))
                    .startTime(parseTimeString(jsonObject.getString("startTime")))
                    .endTime(parseTimeString(jsonObject.getString("endTime")))
                    .impacting(jsonObject.getBoolean("impacting"));
        } catch (JSONException e) {
            // A missing or mistyped field is only logged. build() then still runs with whatever
            // was set before the failure, and it throws IllegalStateException if that did not
            // include both id and type.
            TrafficLog.error("Error unmarshalling incident object", e);
        }
        return builder.build();
    }

    public Object unmarshal(Object responseEntityObject) throws UnmarshallingException {
        return unmarshal((JSONObject) responseEntityObject);
    }

    public List<Incident> unmarshal(JSONObject jsonObject) throws UnmarshallingException {
        List<Incident> incidents = new ArrayList<>();
        JSONArray jsonArray;
        try {
            jsonArray = jsonObject.getJSONArray("incidents");
        } catch (JSONException e) {
            throw new UnmarshallingException("Could not unmarshal incidents from json", e);
        }
        for (int i = 0; i < jsonArray.length(); i++) {
            try {
                incidents.add(unmarshalIncident(jsonArray.getJSONObject(i)));
            } catch (JSONException | UnmarshallingException | IllegalStateException e) {
                TrafficLog.error("Error unmarshalling incident json object", e);
            }
        }
        return incidents;
    }
}
