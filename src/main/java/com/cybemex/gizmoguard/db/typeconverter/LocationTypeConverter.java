/*
 * Room converters that store LocationEntity.LocationType by constant name and read it back with
 * valueOf. Null stays null, and a renamed constant breaks reading of older rows.
 */
package com.cybemex.gizmoguard.db.typeconverter;

import androidx.room.TypeConverter;

import com.cybemex.gizmoguard.db.entity.location.LocationEntity;

public class LocationTypeConverter {
    @TypeConverter
    public static LocationEntity.LocationType toCheckType(String type) {
        return type == null ? null : LocationEntity.LocationType.valueOf(type);
    }

    @TypeConverter
    public static String toString(LocationEntity.LocationType type) {
        return type == null ? null : type.name();
    }
}
