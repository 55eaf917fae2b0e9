/*
 * Room converters that store LocationEntity.LocationReason by its constant name and read it back
 * with valueOf. Null round-trips as null, and renaming a constant stops older stored values from
 * parsing.
 */
package com.cybemex.gizmoguard.db.typeconverter;

import androidx.room.TypeConverter;

import com.cybemex.gizmoguard.db.entity.location.LocationEntity;

public class LocCheckTypeConverter {
    @TypeConverter
    public static LocationEntity.LocationReason toCheckType(String checkType) {
        return checkType == null ? null : LocationEntity.LocationReason.valueOf(checkType);
    }

    @TypeConverter
    public static String toString(LocationEntity.LocationReason checkType) {
        return checkType == null ? null : checkType.name();
    }
}
