/*
 * Stores one daily step count per device in the devices_steps table, built either from a
 * StepRecord or from the current time. dbIndex carries a unique index, and the two convenience
 * constructors build it as deviceId followed by isoDate, so those rows are unique per device and
 * date. equals and hashCode compare every field, dbKey included.
 */
package com.cybemex.gizmoguard.db.entity.device;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.Index;
import androidx.room.PrimaryKey;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import lombok.Getter;
import lombok.Setter;

import unnamed.AlertFormatter;
import unnamed.StepRecord;

@Getter
@Entity(tableName = "devices_steps",
        indices = @Index(value = { "dbIndex" }, unique = true)
)
public class DeviceStepsEntity {

    // Holds 0 until Room assigns a key on insert.
    @PrimaryKey(autoGenerate = true)
    @Setter public int dbKey;
    @NonNull private final String deviceId;
    @NonNull private final String isoDate;
    private final long timeStamp;
    @Setter private int stepCount;
    @NonNull public final String dbIndex;

    public DeviceStepsEntity(@NonNull String deviceId, @NonNull String isoDate, long timeStamp, int stepCount, @NonNull String dbIndex) {
        this.deviceId = deviceId;
        this.isoDate = isoDate;
        this.timeStamp = timeStamp;
        this.stepCount = stepCount;
        this.dbIndex = dbIndex;
    }

    // Stamps the entry with the current time in seconds and zero steps; isoDate uses the default
    // time zone, so a device in another zone can land on a different date.
    @Ignore
    public DeviceStepsEntity(@NonNull String deviceId) {
        this.deviceId = deviceId;
        this.timeStamp = Calendar.getInstance().getTimeInMillis() / 1000L;
        // timeStamp is in seconds, the date format expects milliseconds
        this.isoDate = toIsoDate(timeStamp * 1000L);
        this.dbIndex = deviceId + isoDate;
    }

    public DeviceStepsEntity(@NonNull String deviceId, StepRecord stepRecord) {
        this.deviceId = deviceId;
        this.timeStamp = stepRecord.getTimeStamp();
        this.isoDate = stepRecord.getIsoDate();
        this.stepCount = stepRecord.getStepCount();
        this.dbIndex = deviceId + isoDate;
    }

    public static DeviceStepsEntity EMPTY = new DeviceStepsEntity("", AlertFormatter.today(), 0L, 0, "");

    // SimpleDateFormat.format accepts a Number as epoch milliseconds; a new formatter per call
    // means no instance is shared between threads.
    private static String toIsoDate(long ts) {
        return new SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(ts);
    }

    // equals asks the other object's canEqual, so both sides must accept each other for a match.
    public boolean canEqual(Object o) {
        return o instanceof DeviceStepsEntity;
    }

    // Because dbKey is compared, an entity built before insert (dbKey 0) does not equal the stored
    // row holding the same data.
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof DeviceStepsEntity)) return false;
        DeviceStepsEntity other = (DeviceStepsEntity) o;
        if (!other.canEqual(this)) return false;
        if (getTimeStamp() != other.getTimeStamp()) return false;
        if (getDbKey() != other.getDbKey()) return false;
        if (getStepCount() != other.getStepCount()) return false;
        String dbIndex = getDbIndex();
        String otherDbIndex = other.getDbIndex();
        if (dbIndex == null ? otherDbIndex != null : !dbIndex.equals(otherDbIndex)) return false;
        String deviceId = getDeviceId();
        String otherDeviceId = other.getDeviceId();
        if (deviceId == null ? otherDeviceId != null : !deviceId.equals(otherDeviceId)) return false;
        String isoDate = getIsoDate();
        String otherIsoDate = other.getIsoDate();
        return isoDate == null ? otherIsoDate == null : isoDate.equals(otherIsoDate);
    }

    // Uses the same fields as equals, with multiplier 59 and 43 for null, folding the long
    // timestamp by XOR of its high and low halves.
    @Override
    public int hashCode() {
        final int prime = 59;
        int result = 1;
        long timeStamp = getTimeStamp();
        result = result * prime + (int) (timeStamp ^ timeStamp >>> 32);
        result = result * prime + getDbKey();
        result = result * prime + getStepCount();
        String dbIndex = getDbIndex();
        result = result * prime + (dbIndex == null ? 43 : dbIndex.hashCode());
        String deviceId = getDeviceId();
        result = result * prime + (deviceId == null ? 43 : deviceId.hashCode());
        String isoDate = getIsoDate();
        result = result * prime + (isoDate == null ? 43 : isoDate.hashCode());
        return result;
    }

    // Leaves out dbKey and dbIndex.
    @Override
    @NonNull
    public String toString() {
        return new StringBuilder("DeviceStepsEntity{deviceId='").append(deviceId).append("', isoDate='")
                .append(isoDate).append("', timeStamp=").append(timeStamp).append(", stepCount=").append(stepCount).append('}').toString();
    }

}
