/*
 * Holds a saved place both as a row of the Room table places and as a Gson object with snake_case
 * keys, pairing coordinates with a display address and a name. Every constructor except the
 * five-argument one is marked @Ignore, so Room builds rows only through that one. The other
 * constructors leave id at 0 and fill the fields from raw values, an Android Location, or a
 * geocoder Address whose text comes from AddressGeocoder.formatAddress. The two update methods
 * overwrite coordinates, address and name in place but keep id, so an edited place stays the same
 * row.
 */
package com.cybemex.gizmoguard.db.entity.location;

import android.location.Address;
import android.location.Location;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

import lombok.Getter;
import lombok.Setter;

import unnamed.AddressGeocoder;

/**
 * Main model for saved locations
 *
 */
@Entity(tableName = "places")
public class GeoPlaceEntity {

    /**
     * Identifier of the place
     */
    @PrimaryKey
    @Getter
    @Setter
    @SerializedName("place_id")
    private long id;

    /**
     * GPS latitude
     */
    @Getter
    @SerializedName("gps_latitude")
    private double latitude;

    /**
     * GPS longitude
     */
    @Getter
    @SerializedName("gps_longitude")
    private double longitude;

    /**
     * Address of the place
     */
    @SerializedName("address")
    private String address;

    /**
     * Name of the place
     */
    @Setter
    @SerializedName("name")
    private String name;

    public String userKey = "USER";

    /**
     * Room matches these parameters to the persisted fields by name, so renaming a field without
     * renaming its parameter breaks how rows are read back.
     */
    public GeoPlaceEntity(long id, double latitude, double longitude, String address, String name) {
        this.id = id;
        this.latitude = latitude;
        this.longitude = longitude;
        this.address = address;
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public String getName() {
        return name;
    }

    /**
     * Coordinates and address text are always replaced, but the name changes only when the Address
     * has a non-empty feature name, so a re-geocode never blanks an existing name.
     */
    public void update(Address address) {
        this.latitude = address.getLatitude();
        this.longitude = address.getLongitude();
        this.address = AddressGeocoder.formatAddress(address);
        if (address.getFeatureName() != null && !address.getFeatureName().isEmpty()) {
            this.name = address.getFeatureName();
        }
    }

    /**
     * Copies everything except id and userKey, so this object keeps its own identity as the row
     * being edited.
     */
    public void update(GeoPlaceEntity place){
        this.latitude = place.getLatitude();
        this.longitude = place.getLongitude();
        this.address = place.getAddress();
        this.name = place.getName();
    }

    @Ignore
    public GeoPlaceEntity(double latitude, double longitude, String address, String name) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.address = address;
        this.name = name;
    }

    @Ignore
    public GeoPlaceEntity(Location location, String name, String address) {
        this.latitude = location.getLatitude();
        this.longitude = location.getLongitude();
        this.name = name;
        this.address = address;
    }

    /**
     * Unlike update(Address), this takes the feature name as it is, so name can end up null here.
     */
    @Ignore
    public GeoPlaceEntity(Address address) {
        this.latitude = address.getLatitude();
        this.longitude = address.getLongitude();
        this.address = AddressGeocoder.formatAddress(address);
        this.name = address.getFeatureName();
    }

    @Ignore
        public GeoPlaceEntity(Address address, String name) {
        this.latitude = address.getLatitude();
        this.longitude = address.getLongitude();
        this.address = AddressGeocoder.formatAddress(address);
        this.name = name;
    }

}
