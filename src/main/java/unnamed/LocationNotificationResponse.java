/*
 * Gson maps the snake_case keys of a location notification onto these fields, and the getters hand
 * them out, converting in three cases: accuracy is truncated, the raw transition code becomes a
 * GeoFenceTransition, and the locate ID falls back to the inherited notification ID. Coordinates
 * stay as the strings received.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;
import com.cybemex.gizmoguard.db.entity.location.LocationEntity;
import com.cybemex.gizmoguard.firebase.notifications.NotificationResponse;

/**
 * Notification payload carrying the location of the device and geofence data.
 */
public class LocationNotificationResponse extends NotificationResponse  {

    @SerializedName("gps_latitude")
    private String gpsLatitude;
    @SerializedName("gps_longitude")
    private String gpsLongitude;
    @SerializedName("accuracy")
    private double accuracy;
    /**
     * Public and without a getter, unlike the other fields.
     */
    @SerializedName("device_time")
    public long deviceTime;
    @SerializedName("location_type")
    private LocationEntity.LocationType locationType;

    @SerializedName("reason")
    private LocationEntity.LocationReason reason;
    // Geofence related
    @SerializedName("geofence_transition")
    private int geofenceTransition;
    @SerializedName("geofence_latitude")
    private String geofenceLatitude;
    @SerializedName("geofence_longitude")
    private String geofenceLongitude;

    @SerializedName("geofence_name")
    private String geofenceName;
    @SerializedName("geofence_radius")
    private int geofenceRadius;

    /**
     * Boxed so that a missing locate_id key leaves null, which getLocateId detects.
     */
    @SerializedName("locate_id")
    private Long locateId;

    /**
     * Provides access to the GPS Latitude.
     */
    public final String getGpsLatitude() {
        return gpsLatitude;
    }

    /**
     * Provides access to the GPS Longitude.
     */
    public final String getGpsLongitude() {
        return gpsLongitude;
    }

    /**
     * Provides access to the Accuracy, truncated to an int.
     */
    public final int getAccuracy() {
        // For example 12.9 becomes 12; a missing accuracy key leaves 0.
        return (int) accuracy;
    }

    public final LocationEntity.LocationType getLocationType() {
        return locationType;
    }

    public final LocationEntity.LocationReason getReason() {
        return reason;
    }

    public final String getGeofenceLatitude() {
        return geofenceLatitude;
    }

    public final String getGeofenceLongitude() {
        return geofenceLongitude;
    }

    public final String getGeofenceName() {
        return geofenceName;
    }

    public final int getGeofenceRadius() {
        return geofenceRadius;
    }

    public final LocationEntity.GeoFenceTransition getGeofenceTransition() {
        // How an unrecognised code converts depends on GeoFenceTransition.valueOf(int).
        return LocationEntity.GeoFenceTransition.valueOf(geofenceTransition);
    }

    public final long getLocateId() {
        // Without locate_id the inherited notificationId is returned; with locate_id 7 the result
        // is 7, whatever notificationId holds.
        return locateId == null ? notificationId : locateId;
    }
}
