/*
 * Holds one location alert for a device, both as a Room row in location_alerts and as a
 * Gson-mapped JSON object: a point with a radius in meters, an active flag, a weekday mask, and a
 * daily start and end time kept as "HH:mm" strings. Several constructors build an alert from a
 * legacy geofence, a stored place, a raw location or a geocoded address. Each of them first asks
 * the app repository about the device to choose the radius bounds. The time helpers split the
 * stored strings into hours and minutes for sorting, for the description text and for the
 * weekday-aware overlap check against other alerts.
 */
package com.cybemex.gizmoguard.db.entity.device;

import android.location.Address;
import android.location.Location;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.Index;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;
import com.norveno.shared.helpers.Date_Time.DateTime;
import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.db.entity.location.GeoPlaceEntity;
import com.cybemex.gizmoguard.legacy.model.Geofence;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import unnamed.AddressGeocoder;
import unnamed.AlertFormatter;
import unnamed.Logger2;

/**
 * Comparator over its own type: compare ignores this instance, so any alert can serve as the
 * sorter for a list.
 */
@Entity(tableName = "location_alerts", indices = {
        @Index(value = "deviceId"),
        @Index(value = "deviceIndex"),
        @Index(value = "serverId")
})
public class LocationAlertEntity implements Comparator<LocationAlertEntity> {
    // Rounding step in meters, used by getRadiusInFeet for VC devices only.
    private static final int STEP = 100;
    private static final float METER_TO_FEET = 3.28084f;
    // Room assigns a new key on insert when this is 0.
    @PrimaryKey(autoGenerate = true)
    public int dbKey;
    @NonNull
    protected String deviceId;
    @SerializedName("device_index")
    protected Integer deviceIndex;
    // Server-side geofence id, null until the server knows the alert; iOverlapping treats equal
    // non-null ids as the same alert.
    @SerializedName("geofence_id")
    protected Long serverId;
    @SerializedName("active")
    protected boolean isEnabled;
    // Weekday set packed into an int by DateTime.Weekday.toInt and unpacked again by
    // getDaysOfWeeks.
    @SerializedName("day_of_weeks")
    protected int repeatingDays;
    // Kept as zero-padded "HH:mm"; the hour and minute helpers and compare parse it with
    // Integer.parseInt, so any other shape throws NumberFormatException.
    @SerializedName("start_time")
    protected String startTime;
    @SerializedName("end_time")
    private String endTime;
    @SerializedName("gps_latitude")
    private double latitude;
    @SerializedName("gps_longitude")
    private double longitude;
    @SerializedName("name")
    private String name;
    // Radius in meters. setRadius and getRadiusInFeet clamp it to the bounds below, but the
    // constructors that take a raw value store it unclamped.
    @SerializedName("radius")
    private int radius;
    // Not persisted. setMinMaxRadius recomputes it per instance; the 200 and 5000 initializers
    // remain only when that lookup throws or when no constructor calls it.
    @Ignore
    private float mMinRadius = 200f;
    @Ignore
    private float mMaxRadius = 5000f;
    @SerializedName("address")
    private String address;

    // Leaves deviceId null and the radius bounds at their field defaults; Room skips it and builds
    // rows through the full constructor.
    @Ignore
    public LocationAlertEntity() {
    }

    // Converts a legacy geofence, turning its millisecond start time and duration into local
    // "HH:mm" strings. For example, a 22:30 start with a 3,600,000 ms duration gives "22:30" and
    // "23:30". A 23:30 start gives an end of "00:30", because only the hour and minute are kept.
    @Ignore
    public LocationAlertEntity(@NonNull String deviceId, Geofence geofence) {
        setMinMaxRadius(deviceId);
        this.deviceId = deviceId;
        this.deviceIndex = geofence.getIndex();

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(geofence.getStartTime());
        setStartTime(calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE));
        //add duration to find end time
        calendar.add(Calendar.SECOND, (int) (geofence.getDuration() / 1000L));
        setEndTime(calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE));
        this.isEnabled = geofence.isEnabled();
        this.repeatingDays = DateTime.Weekday.toInt(geofence.getDaysOfWeek());
        this.latitude = geofence.getPlace().getLocation().getLatitude();
        this.longitude = geofence.getPlace().getLocation().getLongitude();
        this.name = geofence.getPlace().getName();
        // The radius arrives as a string: parseInt throws NumberFormatException unless it is a
        // plain integer, and the parsed value is stored without clamping.
        this.radius = Integer.parseInt(geofence.getRadius());
        this.address = geofence.getPlace().getAddress();
    }

    @Ignore
    public LocationAlertEntity(@NonNull String deviceId, GeoPlaceEntity geoPlaceEntity, Integer deviceIndex) {
        setMinMaxRadius(deviceId);
        this.deviceId = deviceId;
        this.deviceIndex = deviceIndex;
        this.isEnabled = true;
        this.latitude = geoPlaceEntity.getLatitude();
        this.longitude = geoPlaceEntity.getLongitude();
        this.address = geoPlaceEntity.getAddress();
        this.radius = Math.round(mMinRadius);
    }

    @Ignore
    public LocationAlertEntity(@NonNull String deviceId, Location location, String address, Integer deviceIndex) {
        setMinMaxRadius(deviceId);
        this.deviceId = deviceId;
        this.deviceIndex = deviceIndex;
        this.isEnabled = true;
        this.latitude = location.getLatitude();
        this.longitude = location.getLongitude();
        this.address = address;
        this.radius = Math.round(mMinRadius);
    }

    @Ignore
    public LocationAlertEntity(@NonNull String deviceId, Address address, Integer deviceIndex) {
        setMinMaxRadius(deviceId);
        this.deviceId = deviceId;
        this.deviceIndex = deviceIndex;
        this.isEnabled = true;
        this.latitude = address.getLatitude();
        this.longitude = address.getLongitude();
        this.address = AddressGeocoder.formatAddress(address);
        this.radius = Math.round(mMinRadius);
    }

    // Room's constructor, the only one without @Ignore. Every loaded row therefore also triggers a
    // repository lookup for its radius bounds, while the values themselves are stored exactly as
    // given.
    public LocationAlertEntity(@NonNull String deviceId, Integer deviceIndex, Long serverId, String startTime, String endTime,
                               boolean isEnabled, int repeatingDays, double latitude, double longitude,
                               int radius, String name, String address) {
        setMinMaxRadius(deviceId);
        this.deviceId = deviceId;
        this.deviceIndex = deviceIndex;
        this.serverId = serverId;
        this.startTime = startTime;
        this.endTime = endTime;
        this.isEnabled = isEnabled;
        this.repeatingDays = repeatingDays;
        this.latitude = latitude;
        this.longitude = longitude;
        this.name = name;
        this.radius = radius;
        this.address = address;
    }

    // The bounds depend on the device family, and a device missing from the repository counts as
    // non-VC. Any exception is logged and leaves the previous bounds in place. It reads its
    // parameter, so it can run before deviceId is assigned.
    private void setMinMaxRadius(String deviceId) {
        try {
            DeviceData deviceData = GizmoApp.getRepository().getDeviceData(deviceId);
            boolean isVC = deviceData != null && deviceData.getDeviceSpec().belongsToVCFamily();
            this.mMinRadius = isVC ? 300f : 213.36f;
            this.mMaxRadius = 5000f;
        } catch (Exception e) {
            Logger2.logException(e, "Caught:");
        }
    }

    // Copies every persisted field, dbKey included, so this object then stands for the same row as
    // other. The radius bounds keep the values this instance computed.
    public void cloneLocationAlertEntity(LocationAlertEntity other) {
        this.dbKey = other.getDbKey();
        this.deviceId = other.getDeviceId();
        this.startTime = other.getStartTime();
        this.serverId = other.getServerId();
        this.deviceIndex = other.getDeviceIndex();
        this.isEnabled = other.isEnabled();
        this.repeatingDays = other.getRepeatingDays();
        this.latitude = other.getLatitude();
        this.longitude = other.getLongitude();
        this.name = other.getName();
        this.address = other.getAddress();
        this.radius = other.getRadius();
        this.endTime = other.getEndTime();
    }

    public void updateLocation(GeoPlaceEntity entity) {
        this.latitude = entity.getLatitude();
        this.longitude = entity.getLongitude();
        this.address = entity.getAddress();
    }

    // Unlike the other location updates, this one also replaces the name with the address's
    // feature name.
    public void update(Address address) {
        this.latitude = address.getLatitude();
        this.longitude = address.getLongitude();
        this.address = AddressGeocoder.formatAddress(address);
        this.name = address.getFeatureName();
    }

    public void updateLocation(Location location, String address) {
        this.latitude = location.getLatitude();
        this.longitude = location.getLongitude();
        this.address = address;
    }

    public int getDbKey() {
        return dbKey;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @NonNull
    public String getDeviceId() {
        return deviceId;
    }

    // Explicit check, because the annotation alone does not stop a null at run time.
    public void setDeviceId(@NonNull String deviceId) {
        if (deviceId == null) {
            throw new NullPointerException("deviceId is marked non-null but is null");
        }
        this.deviceId = deviceId;
    }

    public Integer getDeviceIndex() {
        return deviceIndex;
    }

    public Long getServerId() {
        return serverId;
    }

    public void setServerId(Long serverId) {
        this.serverId = serverId;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    // Expects startTime as "HH:mm": "07:05" gives hour 7 here and minute 5 from getFromMinute. A
    // null startTime throws NullPointerException.
    private int getFromHour() {
        return Integer.parseInt(this.startTime.split(":")[0]);
    }

    private int getFromMinute() {
        return Integer.parseInt(this.startTime.split(":")[1]);
    }

    // Drops the colon to get a sortable number: "07:05" becomes 705 and "13:40" becomes 1340, so
    // later times within a day compare higher.
    private int getStartingTime() {
        return Integer.parseInt(this.startTime.replace(":", ""));
    }

    private int getToHour() {
        return Integer.parseInt(getEndTime().split(":")[0]);
    }

    private int getToMinute() {
        return Integer.parseInt(getEndTime().split(":")[1]);
    }

    public boolean isEnabled() {
        return isEnabled;
    }

    public void setEnabled(boolean enabled) {
        isEnabled = enabled;
    }

    public int getRepeatingDays() {
        return repeatingDays;
    }

    public void setRepeatingDays(int repeatingDays) {
        this.repeatingDays = repeatingDays;
    }

    public List<DateTime.Weekday> getDaysOfWeeks() {
        return DateTime.Weekday.toDaysList(this.repeatingDays);
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public int getRadius() {
        return radius;
    }

    // Clamps before rounding. With bounds 213.36 and 5000, 100 becomes 213, 6000 becomes 5000 and
    // 450.6 becomes 451.
    public void setRadius(float radius) {
        this.radius = Math.round(radius < mMinRadius ? mMinRadius : radius > mMaxRadius ? mMaxRadius : radius);
    }

    // Recomputes the minimum bound for the device, clamps the stored radius and writes it back, so
    // calling this changes radius. VC devices are also rounded up to the next multiple of STEP:
    // 320 becomes 400 m, which gives round(400 × 3.28084) = 1312 ft. A non-VC 250 m stays 250 and
    // gives 820 ft. If the device lookup throws, the result stays 50.
    public int getRadiusInFeet() {
        int radius = 50;
        try {
            DeviceData deviceData = GizmoApp.getRepository().getDeviceData(getDeviceId());
            boolean isVC = deviceData != null && deviceData.getDeviceSpec().belongsToVCFamily();
            float mMinRadius = isVC ? 300f : 213.36f;
            float radiusF = this.radius < mMinRadius ? mMinRadius : this.radius > mMaxRadius ? mMaxRadius : this.radius;
            radius = Math.round(radiusF);
            //update internal radius value if it doesn't match
            this.radius = radius;

            //align to 100 for VC devices only
            if (isVC) {
                // Integer ceiling: adding STEP − 1 before the division rounds up, so 320 gives 419
                // / 100 × 100 = 400, while 300 stays 300.
                int rounded = radius + STEP - 1;
                this.radius = (rounded / STEP) * STEP;
            }

            radius = Math.round(this.radius * METER_TO_FEET);
        } catch (Exception e) {
            Logger2.logException(e, "Caught:");
        }

        return radius;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    // Pads one-digit parts with a leading zero so the "HH:mm" parsers and getStartingTime always
    // see a fixed shape: 7 and 5 give "07:05".
    private void setStartTime(String hour, String minute) {
        this.startTime = (hour.length() == 1 ? "0" + hour : hour) + ":" + (minute.length() == 1 ? "0" + minute : minute);
    }

    public void setStartTime(Integer hour, Integer minute) {
        setStartTime(String.valueOf(hour), String.valueOf(minute));
    }

    private void setEndTime(String hour, String minute) {
        this.endTime = (hour.length() == 1 ? "0" + hour : hour) + ":" + (minute.length() == 1 ? "0" + minute : minute);
    }

    public void setEndTime(Integer hour, Integer minute) {
        setEndTime(String.valueOf(hour), String.valueOf(minute));
    }

    @Override
    public int compare(LocationAlertEntity left, LocationAlertEntity right) {
        if (left.name.equals(right.name))
            return Integer.compare(left.getStartingTime(), right.getStartingTime());
        else
            return left.name.compareTo(right.name);
    }

    // Reformats both stored times through the caller's formatters. With "HH:mm" and "h:mm a", the
    // times "14:05" and "15:30" plus action "Arrive" become "2:05 PM - 3:30 PM, Arrive". If either
    // parse fails, the raw strings are used instead.
    public String getDescription(String action, DateFormat timeFormatter24Hours, DateFormat timeFormatter12Hours) {
        try {
            return timeFormatter12Hours.format(timeFormatter24Hours.parse(this.getStartTime()))
                    + " - " + timeFormatter12Hours.format(timeFormatter24Hours.parse(this.getEndTime())) + ", " + action;
        } catch (ParseException err) {
            return this.startTime + " - " + this.endTime + ", " + action;
        }
    }

    // Returns true at the first enabled alert in the list that shares a weekday with this one and
    // whose time window overlaps. Alerts with the same non-null serverId are skipped, and an empty
    // list gives false. Windows are compared as half-open ranges on one day: 08:00-10:00 overlaps
    // 09:30-11:00 but not 10:00-11:00.
    public boolean iOverlapping(List<LocationAlertEntity> geofenceEntityList) {
        // One calendar is reused for all four times and only hour and minute change, so the date,
        // seconds and milliseconds are shared and cancel out of the comparisons.
        Calendar calendar = Calendar.getInstance();
        for (int i = 0; i < geofenceEntityList.size(); i++) {
            boolean overlap = false;
            LocationAlertEntity geoItem = geofenceEntityList.get(i);
            boolean isSame = this.getServerId() != null && this.getServerId().equals(geoItem.getServerId());
            // Stops early once the item turns out to be the same alert or an overlap is found.
            for (int j = 0; !isSame && !overlap && j < this.getDaysOfWeeks().size(); j++) {
                if (geoItem.isEnabled() && geoItem.getDaysOfWeeks().contains(this.getDaysOfWeeks().get(j))) {
                    calendar.set(Calendar.HOUR_OF_DAY, this.getFromHour());
                    calendar.set(Calendar.MINUTE, this.getFromMinute());
                    Date fromGeoItem = calendar.getTime();

                    calendar.set(Calendar.HOUR_OF_DAY, this.getToHour());
                    calendar.set(Calendar.MINUTE, this.getToMinute());
                    Date toGeoItem = calendar.getTime();

                    calendar.set(Calendar.HOUR_OF_DAY, geoItem.getFromHour());
                    calendar.set(Calendar.MINUTE, geoItem.getFromMinute());
                    Date fromCurrent = calendar.getTime();

                    calendar.set(Calendar.HOUR_OF_DAY, geoItem.getToHour());
                    calendar.set(Calendar.MINUTE, geoItem.getToMinute());
                    Date toCurrent = calendar.getTime();
                    SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", java.util.Locale.US);
                    overlap = (fromGeoItem.before(toCurrent) && fromCurrent.before(toGeoItem));
                }
            }
            if (overlap)
                return true;
        }
        return false;
    }
}
