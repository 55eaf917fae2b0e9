/*
 * Room converters for NotificationEntity.Type. A null column reads back as UNKNOWN, but a null
 * value is written as null, so the two directions are not mirror images.
 */
package com.cybemex.gizmoguard.db.typeconverter;

import androidx.room.TypeConverter;

import com.cybemex.gizmoguard.db.entity.NotificationEntity;

public class NotifTypeConverter {
    @TypeConverter
    public static NotificationEntity.Type toNotifType(String type) {
        return type == null ? NotificationEntity.Type.UNKNOWN : NotificationEntity.Type.valueOf(type);
    }

    @TypeConverter
    public static String toString(NotificationEntity.Type type) {
        return type == null ? null : type.name();
    }
}
