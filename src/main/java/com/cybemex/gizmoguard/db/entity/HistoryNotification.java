/*
 * Room result class that joins one history item, identified by id and deviceId, to its related
 * rows. Room fills each related list by matching this item's id, or its deviceId, against a column
 * of the target entity. Callers read single values through getters that return the first match or
 * null. Because the type is fixed at construction, usually only the relation that fits that type
 * holds rows.
 */
package com.cybemex.gizmoguard.db.entity;

import androidx.annotation.Nullable;
import androidx.room.Relation;

import com.cybemex.gizmoguard.db.entity.device.DeviceData;
import com.cybemex.gizmoguard.db.entity.device.DeviceEntity;
import com.cybemex.gizmoguard.db.entity.device.DeviceStepsEntity;
import com.cybemex.gizmoguard.db.entity.location.LocationEntity;

import java.util.Calendar;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

import unnamed.BuddyRequest;

@Getter
@Setter
public class HistoryNotification {
    private final long id;
    private final NotificationEntity.Type type;

    private long timeStamp;
    private final String deviceId;
    /**
     * Notifications and locations match on their own id column, while invites, activities and
     * buddy requests match on their dbKey.
     */
    @Relation(parentColumn = "id", entityColumn = "id")
    private List<NotificationEntity> notifications;
    @Relation(parentColumn = "id", entityColumn = "id")
    private List<LocationEntity> locations;
    @Relation(parentColumn = "id", entityColumn = "dbKey")
    private List<InvitationEntity> invites;
    @Relation(parentColumn = "id", entityColumn = "dbKey")
    private List<DeviceStepsEntity> activities;
    @Relation(parentColumn = "id", entityColumn = "dbKey")
    private List<BuddyRequest> buddies;
    /**
     * Joins deviceId to DeviceEntity.id and reads each match as a DeviceData.
     */
    @Relation(parentColumn = "deviceId", entity = DeviceEntity.class, entityColumn = "id")
    private List<DeviceData> devices;


    public HistoryNotification(long id, NotificationEntity.Type type, long timestamp, String deviceId) {
        this.id = id;
        this.type = type;
        // A timestamp of 0 means none was given, so the current time is used instead.
        this.timeStamp = timestamp == 0 ? Calendar.getInstance().getTimeInMillis() : timestamp;
        this.deviceId = deviceId;
    }

    /**
     * Each getter below relies on Room having filled its list, and returns null when no row
     * matched.
     */
    @Nullable
    public LocationEntity getLocation() {
        return locations.isEmpty() ? null : locations.get(0);
    }

    @Nullable
    public NotificationEntity getNotification() {
        return notifications.isEmpty() ? null : notifications.get(0);
    }

    @Nullable
    public InvitationEntity getInvite() {
        return invites.isEmpty() ? null : invites.get(0);
    }

    @Nullable
    public DeviceStepsEntity getActivity() {
        return activities.isEmpty() ? null : activities.get(0);
    }

    @Nullable
    public DeviceData getDevice() {
        return devices.isEmpty() ? null : devices.get(0);
    }

    @Nullable
    public BuddyRequest getBuddyRequest() {
        return buddies.isEmpty() ? null : buddies.get(0);
    }
}
