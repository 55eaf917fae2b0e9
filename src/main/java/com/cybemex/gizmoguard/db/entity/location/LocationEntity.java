/*
 * Models one reported position of a device both as a Room row in locations, indexed by deviceId
 * and timeStamp, and as a Parcelable for passing between Android components. Entries come from a
 * server location notification, a band location, or the full constructor. On the notification path
 * the coordinates can be reverse-geocoded, the locality reported for user-owned devices, and the
 * result classified into a LOC_ERROR_TYPE by whether an address was found and whether accuracy
 * exceeds 300 m. getLocationDescription later turns an entry into display text: it prefers the
 * name of a saved GeoPlaceEntity within 150 m, otherwise the address or an error-specific message,
 * and adds the near wording when accuracy is poor. The address lookups block their caller until
 * the geocoder answers.
 */
package com.cybemex.gizmoguard.db.entity.location;

import android.content.Context;
import android.location.Address;
import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;
import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;
import com.mapbox.geojson.Point;
import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.api.GPALS.GPALS_LIB;
import com.cybemex.gizmoguard.db.entity.device.DeviceData;
import com.cybemex.gizmoguard.db.entity.device.DeviceDataEntity;
import com.cybemex.gizmoguard.db.entity.kid.KidProfileEntity;
import com.cybemex.gizmoguard.legacy.model.BandLocation;
import com.cybemex.gizmopal.R;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

import unnamed.AddressGeocoder;
import unnamed.LocationNotificationResponse;
import unnamed.Logger2;

@Entity(tableName = "locations",
        indices = {
                @Index(value = "deviceId"),
                @Index(value = "timeStamp")
        })
public class LocationEntity implements Parcelable {

    // Rebuilds entries through the Parcel constructor, which reads back only the seven fields that
    // writeToParcel writes.
    public static final Creator<LocationEntity> CREATOR = new Creator<LocationEntity>() {
        @Override
        public LocationEntity createFromParcel(Parcel source) {
            return new LocationEntity(source);
        }

        @Override
        public LocationEntity[] newArray(int size) {
            return new LocationEntity[size];
        }
    };

    /** Maximum accuracy and place distance that can be considered to show specific e.g. home location (meters) */
    private static final int MAX_RADIUS_EXACT = 150;
    /** Distance within which a location counts as in range of a saved place (meters) */
    private static final int MAX_RADIUS_NEAR = 500;
    /** Accuracy above which a location is flagged as not accurate (meters) */
    private static final int MAX_RADIUS_NO_ACCURACY = 300;
    /** Distance within which a location is matched to a saved place (meters) */
    private static final int MAX_HISTORY_NEAR = 100;

    @PrimaryKey
    @Getter
    private final long id;

    @Getter
    private final long timeStamp;

    @Getter
    private LocationReason reason;

    @Setter
    private String address;

    @Getter
    private double latitude;

    @Getter
    private double longitude;

    @Getter
    private final int accuracy;

    public enum LOC_ERROR_TYPE {
        /**
         * No LOC received from Band, we're using local info instead
         */
        NO_LOC,
        /**
         * No LOC received from WATCH plus we are local disconnected as well (PHONE has no internet)
         */
        NO_CONNECTIVITY,
        /**
         * No LOC received from WATCH plus we are partial local disconnected as well (PHONE internet connectivity is not good)
         */
        POOR_CONNECTIVITY,
        /**
         * No address but data is available
         */
        NO_ADDRESS_LOOK_UP,

        /**
         * No address when trying to get BAND address
         */
        NO_ADDRESS,

        /**
         * No accuracy when trying to get BAND address
         */
        NO_ACCURACY,

        /**
         * No accuracy nor address for notification
         */
        NO_ADDRESS_NOR_ACCURACY,

        /**
         * No LOC received from WATCH due to MAC error plus we are local disconnected as well
         */
        NO_LOC_MAC_ERROR,

        /**
         * Everything is ok
         */
        NONE
    }

    // Set by setErrorCode or initLocationWithoutAddress; it stays null for entries built from a
    // band location or a parcel, and getLocationDescription then skips every error branch.
    @Getter
    @Setter
    private LOC_ERROR_TYPE errorType;

    @NonNull
    @Getter
    private final String deviceId;

    @Getter
    private String geoFenceName;
    @Getter
    private String geoFenceLatitude;
    @Getter
    private String geoFenceLongitude;
    @Getter
    private int geoFenceRadius;
    // Holds the number from GeoFenceTransition.getValue, 1 to 4, or 0 when no transition was
    // given.
    @Getter
    private int geoFenceTransition;
    @Getter
    private LocationType locationType;

    public enum GeoFenceTransition {
        ARRIVED(1),
        LEFT(2),
        AT(3),
        IS_NOT_AT(4);

        final int transition;

        private GeoFenceTransition(int value) {
            transition = value;
        }

        public int getValue() {
            return transition;
        }

        /**
         * Checks each constant in turn. Any other number, such as 0 or 5, yields null rather than
         * the exception the generated valueOf(String) would throw.
         */
        public static GeoFenceTransition valueOf(int value) {
            if (value == ARRIVED.transition) {
                return ARRIVED;
            } else if (value == LEFT.transition) {
                return LEFT;
            } else if (value == AT.transition) {
                return AT;
            } else if (value == IS_NOT_AT.transition) {
                return IS_NOT_AT;
            } else {
                return null;
            }
        }
    }

    // Gson reads and writes these through the SerializedName values. MANUAL also accepts the key
    // locate when reading, but is always written as manual_location_update.
    public enum LocationReason {
        @SerializedName("tracking_locate")
        TRACKING,
        @SerializedName("realtime_locate")
        REAL_TIME,
        @SerializedName("factory_reset")
        FACTORY_RESET,
        @SerializedName("software_reset")
        SOFTWARE_RESET,
        @SerializedName(value = "manual_location_update", alternate = "locate")
        MANUAL,
        @SerializedName("power_off")
        POWER_OFF,
        @SerializedName("power_on")
        POWER_ON,
        @SerializedName("scheduled_locate")
        SCHEDULED,
        @SerializedName("checkin_locate")
        CHECK_IN,
        @SerializedName("geofence")
        GEO_FENCE,
        @SerializedName("manual_locate_approximated")
        MANUAL_LOCATE_APPROXIMATED,
        @SerializedName("watch_removed")
        WATCH_REMOVED
    }

    public enum LocationType {
        @SerializedName("gps")
        GPS,
        @SerializedName("otdoa")
        OTDOA,
        @SerializedName("ecid")
        ECID,
        @SerializedName("wifi")
        WiFi,
        @SerializedName("msa")
        MSA,
        @SerializedName("msb")
        MSB
    }

    // Copies a notification field by field. The coordinates arrive as strings, so a null or
    // non-numeric value makes Double.parseDouble throw here. address and errorType are left unset
    // for the init methods to fill.
    private LocationEntity(LocationNotificationResponse locationNotificationResponse) {
        id = locationNotificationResponse.getLocateId();
        deviceId = locationNotificationResponse.deviceId;
        latitude = Double.parseDouble(locationNotificationResponse.getGpsLatitude());
        longitude = Double.parseDouble(locationNotificationResponse.getGpsLongitude());
        // use device time; fall back to server time if the device did not set one
        long deviceTime = locationNotificationResponse.deviceTime;
        timeStamp = deviceTime == 0L
                ? locationNotificationResponse.time
                : deviceTime;
        accuracy = locationNotificationResponse.getAccuracy();
        reason = locationNotificationResponse.getReason();
        geoFenceName = locationNotificationResponse.getGeofenceName();
        geoFenceLatitude = locationNotificationResponse.getGeofenceLatitude();
        geoFenceLongitude = locationNotificationResponse.getGeofenceLongitude();
        geoFenceRadius = locationNotificationResponse.getGeofenceRadius();
        // Without a transition the field stays 0, which GeoFenceTransition.valueOf maps to null.
        if(locationNotificationResponse.getGeofenceTransition()!=null)
            geoFenceTransition = locationNotificationResponse.getGeofenceTransition().getValue();
        locationType = locationNotificationResponse.getLocationType();
    }

    // reason, errorType, locationType and the geofence fields stay at their defaults, null or 0,
    // so only coordinates, time, accuracy and address come from the band data.
    private LocationEntity(int id, @NonNull String deviceId, @NonNull BandLocation location) {
        this.id = id;
        this.deviceId = deviceId;
        latitude = location.getLatitude();
        longitude = location.getLongitude();
        timeStamp = location.getDate().getTime();
        accuracy = location.getAccuracy().intValue();
        address = location.getAddress();
    }

    // Takes every persisted field, with geoFenceTransition as the raw number rather than the enum.
    public LocationEntity(long id, LOC_ERROR_TYPE errorType, LocationReason reason, double latitude, double longitude, String address, long timestamp, int accuracy, @NonNull String deviceId, String geoFenceName, String geoFenceLatitude, String geoFenceLongitude, int geoFenceRadius, int geoFenceTransition, LocationType locationType) {
        this.id = id;
        this.deviceId = deviceId;
        this.errorType = errorType;
        this.reason = reason;
        this.latitude = latitude;
        this.longitude = longitude;
        this.address = address;
        this.timeStamp = timestamp;
        this.accuracy = accuracy;
        this.geoFenceName = geoFenceName;
        this.geoFenceLatitude = geoFenceLatitude;
        this.geoFenceLongitude = geoFenceLongitude;
        this.geoFenceRadius = geoFenceRadius;
        this.geoFenceTransition = geoFenceTransition;
        this.locationType = locationType;
    }

    // Reads in exactly the order writeToParcel writes: deviceId, accuracy, id, latitude,
    // longitude, address, timeStamp. Changing the order on one side only shifts every later value.
    // Fields not in the parcel come back as null or 0.
    @SuppressWarnings("unused")
    public LocationEntity(Parcel in) {
        deviceId = in.readString();
        accuracy = in.readInt();
        id = in.readLong();
        latitude = in.readDouble();
        longitude = in.readDouble();
        address = in.readString();
        timeStamp = in.readLong();
    }

    /**
     * Init a LocationEntity with additional data (e.g. reverse geocoding)
     *
     * @param data location notification data
     * @return LocationEntity
     */
    @WorkerThread
    public static LocationEntity initLocationWithAddress(LocationNotificationResponse data) {
        LocationEntity location = new LocationEntity(data);
        // Reverse-geocoding blocks, hence @WorkerThread. The raw Address is passed on to
        // reportState, while the entity keeps only its formatted text.
        Address formattedAddress = AddressGeocoder.InstanceHolder.INSTANCE.reverseGeocode(location.getLatitude(), location.getLongitude());
        location.setAddress(AddressGeocoder.formatAddress(formattedAddress));

        reportState(formattedAddress, location.getDeviceId());

        Logger2.log("Data is " + location.getReason());
        Logger2.log("Coordinates " + data.getGpsLatitude() + " / " + data.getGpsLongitude());
        Logger2.log("Accuracy " + data.getAccuracy());

        // If the formatted text is empty, setErrorCode starts a second lookup and waits for the
        // geocoder again.
        return setErrorCode(location);
    }

    /**
     * Init a LocationEntity without additional data (e.g. reverse geocoding)
     *
     * @param data location notification data
     * @return LocationEntity
     */
    public static LocationEntity initLocationWithoutAddress(LocationNotificationResponse data) {
        LocationEntity location = new LocationEntity(data);
        // Uses the coordinates as text, e.g. 40.7 and -74.0 give "40.7 -74.0". No geocoder call is
        // made, and NO_ADDRESS_LOOK_UP makes the description show the lookup message.
        location.address = location.latitude + " " + location.longitude;

        location.setErrorType(LOC_ERROR_TYPE.NO_ADDRESS_LOOK_UP);

        return location;
    }

    /**
     * Report the state of the address to the server if the user owns the device
     *
     * @param address
     *            The reverse geocoded address
     * @param deviceId
     *            Id of the device
     */
    @WorkerThread
    private static void reportState(@Nullable final Address address, @Nullable final String deviceId) {
        if (address == null) {
            Logger2.warn("USA State", "WARNING, no state available, no address available!");
            return;
        }
        // Only the locality and postal code are sent, so without a locality nothing is reported.
        // The log notes whether coordinates were at least present.
        if (TextUtils.isEmpty(address.getLocality())) {
            if (address.hasLatitude() && address.hasLongitude()) {
                Logger2.warnFormat("USA State", "WARNING, no state available for lat=%s, long=%s", Double.toString(address.getLatitude()),
                        Double.toString(address.getLongitude()));
            } else {
                Logger2.warn("USA State", "WARNING, no state available, no geographic coordinate !");
            }
            return;
        }

        // Reports only when the device is known, the user owns it and its data asks for a report.
        // After the report call the device data is loaded again, and that fresh copy gets the
        // last-synced timestamp set to now before it is saved.
        if (!TextUtils.isEmpty(deviceId)) {
            DeviceData device = GizmoApp.getInstance().loadDeviceData(deviceId);
            if (device != null && device.getDevice().isUserOwner() && device.getDeviceData().shouldReportState()) {
                GPALS_LIB.reportState(deviceId, address.getLocality(), address.getPostalCode());
                device = GizmoApp.getInstance().loadDeviceData(deviceId);
                if (device != null) {
                    DeviceDataEntity deviceData = device.getDeviceData();
                    deviceData.setLastSyncedStateTimestamp(System.currentTimeMillis());
                    GizmoApp.getInstance().updateDeviceData(deviceData);
                }
            }
        }
    }

    /**
     * Set reported error type of an incoming location
     *
     * @param location LocationEntity to work on
     */
    private static LocationEntity setErrorCode(LocationEntity location) {
        // Classifies with a strict > 300 m test. With no address, accuracy 301 gives
        // NO_ADDRESS_NOR_ACCURACY and 300 gives NO_ADDRESS. With an address, 301 gives NO_ACCURACY
        // and 300 gives NONE.
        if (TextUtils.isEmpty(location.address)) {
            // Fills the gap with a second blocking lookup, which yields the feature name or, if
            // the geocoder returns null or the lookup throws, the coordinates as text. The error
            // type still records that the first lookup produced nothing.
            location.address = LocationEntity.getAddressIfNotAddress(location.latitude, location.longitude);

            // check if accuracy is too low
            if (location.getAccuracy() > MAX_RADIUS_NO_ACCURACY) {
                location.setErrorType(LOC_ERROR_TYPE.NO_ADDRESS_NOR_ACCURACY);
            } else {
                location.setErrorType(LOC_ERROR_TYPE.NO_ADDRESS);
            }
            return location;
        } else {
            // check if accuracy is too low
            if (location.getAccuracy() > MAX_RADIUS_NO_ACCURACY) {
                location.setErrorType(LOC_ERROR_TYPE.NO_ACCURACY);
            } else {
                location.setErrorType(LOC_ERROR_TYPE.NONE);
            }
        }

        return location;
    }

    /**
     * Check the location with offset
     *
     * @param location       input location
     * @param placeLocations saved location
     * @return true/false
     */
    public static boolean checkIfInPlaceRange(List<GeoPlaceEntity> placeLocations, Point location) {
        // Point stores longitude first, so the values are read back by name rather than by
        // position.
        Location loc = new Location("loc");
        loc.setLatitude(location.latitude());
        loc.setLongitude(location.longitude());

        Location savedLoc = new Location("savedLocations");
        // One Location object is reused for each place. The loop returns on the first place within
        // 500 m, so an empty list gives false.
        for (GeoPlaceEntity place : placeLocations) {
            savedLoc.setLatitude(place.getLatitude());
            savedLoc.setLongitude(place.getLongitude());

            if (savedLoc.distanceTo(loc) <= MAX_RADIUS_NEAR) {
                return true;
            }
        }
        return false;
    }

    /**
     * Check if there is a matching place
     *
     * @param places   saved location
     * @param location input location
     * @return GeoPlace with matching id, null otherwise
     */
    public static GeoPlaceEntity getPlaceNameFromAddress(List<GeoPlaceEntity> places, Point location) {
        Location loc = new Location("loc");
        loc.setLatitude(location.latitude());
        loc.setLongitude(location.longitude());

        Location savedLoc = new Location("savedLocations");
        // Returns the first place in list order within 100 m, not the nearest: with places at 90 m
        // and then 10 m, the 90 m one is returned.
        for (GeoPlaceEntity place : places) {
            savedLoc.setLatitude(place.getLatitude());
            savedLoc.setLongitude(place.getLongitude());

            if (savedLoc.distanceTo(loc) <= MAX_HISTORY_NEAR) {
                return place;
            }
        }
        return null;
    }

    public static LocationEntity fromBandLocation(int id, @NonNull String deviceId, @NonNull BandLocation bandLocation) {
        // The int id is widened to the long primary key.
        return new LocationEntity(id, deviceId, bandLocation);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Get the location coordinates
     *
     * @return the Location point
     */
    public Point getLocation() {
        // Clamps the stored fields themselves, not just the returned point, so after a call with
        // latitude 95 getLatitude reports 90. Point.fromLngLat takes longitude first.
        if (latitude < -90) {
            latitude = -90;
        } else if (latitude > 90) {
            latitude = 90;
        }
        if (longitude < -180) {
            longitude = -180;
        } else if (longitude > 180) {
            longitude = 180;
        }
        return Point.fromLngLat(longitude, latitude);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must stay in step with the Parcel constructor. reason, errorType, locationType
        // and the geofence data are not written.
        dest.writeString(deviceId);
        dest.writeInt(accuracy);
        dest.writeLong(id);
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeString(address);
        dest.writeLong(timeStamp);
    }

    /**
     * Compute the address location of the LocationEntity.
     *
     * @return The address
     */
    public String getAddress() {
        // Calling getLocation here also clamps out-of-range coordinates before the lookup uses
        // them. An empty address triggers a blocking lookup whose result is stored in the field,
        // so a non-empty result is reused by later calls.
        if (TextUtils.isEmpty(address) && getLocation() != null) {
            address = getAddressIfNotAddress(getLatitude(), getLongitude());
        }
        return address;
    }

    /**
     * Gets the address (as string) from a location.
     *
     * @param latitude  Latitude (in degrees) of an approximate location
     * @param longitude Longitude (in degrees) of an approximate location
     * @return address as string
     */
    public static String getAddressIfNotAddress(double latitude, double longitude) {
        // Runs the lookup on a new thread but joins it at once, so the caller waits for the
        // geocoder just as with a direct call. Any exception, including an interrupt during join,
        // falls back to the coordinates as text.
        try {
            GetAddressIfNotAddressThread getAddressTask = new GetAddressIfNotAddressThread(latitude, longitude);
            Thread thread = new Thread(getAddressTask);
            thread.start();
            thread.join();
            return getAddressTask.getAddress();
        } catch (Exception e) {
            return latitude + " " + longitude;
        }
    }

    /**
     * Thread to get address if location is not an address at all -> humanize
     */
    public static class GetAddressIfNotAddressThread implements Runnable {
        /**
         * Written in run and read after join, which makes the write visible to the waiting thread.
         */
        @Getter
        private String address;
        private final double latitude;
        private final double longitude;

        public GetAddressIfNotAddressThread(double latitude, double longitude) {
            super();
            this.latitude = latitude;
            this.longitude = longitude;
        }

        @Override
        public void run() {
            // Keeps only the feature name, not the full formatted address, so this text can differ
            // from what initLocationWithAddress stores. A null geocoder result gives the
            // coordinates as text.
            final Address formattedAddress = AddressGeocoder.InstanceHolder.INSTANCE.reverseGeocode(latitude, longitude);
            if (formattedAddress == null) {
                address = latitude + " " + longitude;
            } else {
                address = formattedAddress.getFeatureName();
            }
        }
    }

    // Checks in priority order. First, a connectivity error or coordinates of exactly 0,0 give the
    // generic error string. Next, the nearest saved place within 150 m supplies the name. If no
    // place matched and hasAllCaps is set, an error-specific message is returned. Otherwise the
    // plain address is used. A result not judged accurate is wrapped in the near string.
    public static String getLocationDescription(Context context, LocationEntity location, List<GeoPlaceEntity> places, boolean hasAllCaps) {
        String address = "";

        // no data
        LOC_ERROR_TYPE errorType = location.getErrorType();
        if (errorType == LOC_ERROR_TYPE.NO_CONNECTIVITY
            || errorType == LOC_ERROR_TYPE.POOR_CONNECTIVITY
            || errorType == LOC_ERROR_TYPE.NO_LOC_MAC_ERROR
            || (location.getLongitude() == 0 && location.getLatitude() == 0)) {
            return context.getString(R.string.history_location_error);
        }

        // find matching place
        boolean accurateAddress = true;
        if (places != null) {
            Location loc2 = new Location("");
            loc2.setLatitude(location.getLatitude());
            loc2.setLongitude(location.getLongitude());

            Location loc1 = new Location("");
            float distance;
            // minDist starts at 150 and shrinks to each match, so the nearest place wins, e.g.
            // places at 120 m and then 80 m give the 80 m name. Because the test is <=, a later
            // place at the same distance replaces an earlier one.
            float minDist = MAX_RADIUS_EXACT;
            for (GeoPlaceEntity place : places) {
                loc1.setLatitude(place.getLatitude());
                loc1.setLongitude(place.getLongitude());
                distance = loc1.distanceTo(loc2);

                if (distance <= MAX_RADIUS_EXACT && distance <= minDist) {
                    address = place.getName();
                    // The match counts as accurate only when the place is closer than the accuracy
                    // radius: a place 80 m away with accuracy 100 is accurate, but with accuracy
                    // 50 it is not.
                    accurateAddress = distance < location.getAccuracy();
                    minDist = distance;
                }
            }
        }

        // explicitly mark non-accurate radius
        if (location.getAccuracy() > MAX_RADIUS_EXACT) {
            // Overrides any match: accuracy 200 always gives the near wording, even for a place 10
            // m away.
            accurateAddress = false;
        }

        // no matching place: describe the error type
        if (hasAllCaps && TextUtils.isEmpty(address)) {
            if (errorType == LocationEntity.LOC_ERROR_TYPE.NO_ADDRESS) {
                // location.getAddress can itself run a blocking lookup when the stored address is
                // empty.
                if (location.getAddress() == null) {
                    return context.getString(R.string.device_loc_noaddress_null, location.getLatitude() + "", location.getLongitude() + "");
                } else {
                    return context.getString(R.string.device_loc_noaddress, location.getAddress());
                }
            } else if (errorType == LocationEntity.LOC_ERROR_TYPE.NO_ACCURACY) {
                // Uses the name of the device's first kid profile, or an empty name when the
                // device or profile is missing.
                DeviceData device = GizmoApp.getInstance().findDeviceData(location.deviceId);
                KidProfileEntity kidProfile = device == null
                        ? null : device.getFirstKidProfile();
                final String kidNameActual = kidProfile != null
                        ? kidProfile.getName()
                        : "";
                return context.getString(R.string.device_loc_noaccuracy, kidNameActual, location.getAddress());
            } else if (errorType == LocationEntity.LOC_ERROR_TYPE.NO_ADDRESS_NOR_ACCURACY) {
                return context.getString(R.string.history_location_not_accurate, location.getAddress());
            } else if (errorType == LOC_ERROR_TYPE.NO_ADDRESS_LOOK_UP) {
                return context.getString(R.string.device_loc_noaddress_look_up, location.getAddress());
            }
        }

        // no nearby place found, fall back to the address
        if (TextUtils.isEmpty(address)) {
            address = location.getAddress();
        }

        // else just return the address
        if (accurateAddress) {
            return address;
        } else {
            return context.getString(R.string.device_loc_near, address);
        }
    }
}
