/*
 * Room converters that store LocationEntity.LOC_ERROR_TYPE by constant name and read it back with
 * valueOf. Null maps to null in both directions, and stored names must still match a constant.
 */
package com.cybemex.gizmoguard.db.typeconverter;

import androidx.room.TypeConverter;

import com.cybemex.gizmoguard.db.entity.location.LocationEntity;

public class LocErrorTypeConverter {
    @TypeConverter
    public static LocationEntity.LOC_ERROR_TYPE toErrorType(String errorType) {
        return errorType == null ? null : LocationEntity.LOC_ERROR_TYPE.valueOf(errorType);
    }

    @TypeConverter
    public static String toString(LocationEntity.LOC_ERROR_TYPE errorType) {
        return errorType == null ? null : errorType.name();
    }
}
