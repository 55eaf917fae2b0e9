/*
 * Holds one device row and the rows linked to it, which Room loads through Relation annotations in
 * a single query. Most relations match the device's id column against a deviceId column; the kid
 * profiles and the medical ID are matched through childId instead. On top of these lists it offers
 * helpers for other code: single-row accessors that fall back to unsaved defaults, capacity checks
 * against the device's DeviceModel, searches for free slot indexes on legacy models, lookups by
 * server or tracking id, and a check of whether the current time lies in an enabled quiet time.
 * Room sets the lists after construction, and most helpers read them without a null check.
 */
package com.cybemex.gizmoguard.db.entity.device;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.Embedded;
import androidx.room.Relation;

import com.norveno.shared.helpers.Date_Time.DateTime;
import com.cybemex.gizmoguard.db.entity.DeviceMediaEntity;
import com.cybemex.gizmoguard.db.entity.kid.KidProfileEntity;
import com.cybemex.gizmoguard.db.entity.location.LocationEntity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

import unnamed.DeviceModel;
import unnamed.DeviceTaskEntity;

/**
 * Joins a device with all of its related entities so they can be fetched in one query.
 */
@Getter
@Setter
public class DeviceData {

    /**
     * The device's columns are read from the same result row, and its id is the parent key for
     * most relations below. The field is final, so it can be set only through the constructor.
     */
    @Embedded
    private final DeviceEntity device;

    @Relation(
            entity = DeviceTaskEntity.class,
            parentColumn = "id",
            entityColumn = "deviceId"
    )
    private List<DeviceTaskEntity> tasksList;

    @Relation(
            entity = DeviceStatusEntity.class,
            parentColumn = "id",
            entityColumn = "deviceId"
    )
    private List<DeviceStatusEntity> statusList;

    @Relation(
            entity = DeviceStepsEntity.class,
            parentColumn = "id",
            entityColumn = "deviceId"
    )
    private List<DeviceStepsEntity> walkingHistory;

    @Relation(
            entity = LocationEntity.class,
            parentColumn = "id",
            entityColumn = "deviceId"
    )
    private List<LocationEntity> locationHistory;

    @Relation(
            entity = DeviceMediaEntity.class,
            parentColumn = "id",
            entityColumn = "deviceId"
    )
    private List<DeviceMediaEntity> mediaList;

    @Relation(
            entity = DeviceSettingsEntity.class,
            parentColumn = "id",
            entityColumn = "deviceId"
    )
    private List<DeviceSettingsEntity> deviceSettingsList;

    /**
     * Unlike the other lists, this one is keyed by the device's childId column and matched to the
     * kid profile's own id.
     */
    @Relation(
            entity = KidProfileEntity.class,
            parentColumn = "childId",
            entityColumn = "id"
    )
    private List<KidProfileEntity> kidList;

    @Relation(
            entity = DeviceDataEntity.class,
            parentColumn = "id",
            entityColumn = "deviceId"
    )
    private List<DeviceDataEntity> dataList;

    @Relation(
            entity = MessageEntity.class,
            parentColumn = "id",
            entityColumn = "deviceId"
    )
    private List<MessageEntity> messagesList;

    @Relation(
            entity = QuietTimeEntity.class,
            parentColumn = "id",
            entityColumn = "deviceId"
    )
    private List<QuietTimeEntity> quietTimeList;

    /**
     * This relation is a single object, not a list, and it matches childId on both sides rather
     * than the device id.
     */
    @Relation(
            entity = MedicalIdEntity.class,
            parentColumn = "childId",
            entityColumn = "childId"
    )
    private MedicalIdEntity medicalId;

    @Relation(
            entity = LocationAlertEntity.class,
            parentColumn = "id",
            entityColumn = "deviceId"
    )
    private List<LocationAlertEntity> locationAlertList;

    @Relation(
            entity = TimeAlertEntity.class,
            parentColumn = "id",
            entityColumn = "deviceId"
    )
    private List<TimeAlertEntity> timeAlertList;

    @Relation(
            entity = TimeRangeLocateEntity.class,
            parentColumn = "id",
            entityColumn = "deviceId"
    )
    private List<TimeRangeLocateEntity> timeRangeLocateList;

    @Relation(
            entity = CannedMessageEntity.class,
            parentColumn = "id",
            entityColumn = "deviceId"
    )
    private List<CannedMessageEntity> cannedMessageList;

    /**
     * Room passes the embedded device here and fills the relation fields afterwards through the
     * setters.
     */
    public DeviceData(DeviceEntity device) {
        this.device = device;
    }

    public List<LocationAlertEntity> getLocationAlertList() {
        return locationAlertList;
    }

    /**
     * Returns the same list as getLocationAlertList.
     */
    public List<LocationAlertEntity> getLocationAlerts() {
        return locationAlertList;
    }

    /**
     * Returns the first stored status row. When there is none, it returns a new entity keyed by
     * the device id that has not been saved. statusList must already be populated.
     */
    public DeviceStatusEntity getDeviceStatus() {
        return statusList.isEmpty() ? new DeviceStatusEntity(device.getId()) : statusList.get(0);
    }

    public DeviceSettingsEntity getDeviceSettings() {
        // Same pattern as getDeviceStatus: the first settings row, or a new default built with the
        // device id and 0L.
        return deviceSettingsList.isEmpty() ? new DeviceSettingsEntity(device.getId(), 0L) : deviceSettingsList.get(0);
    }

    public DeviceDataEntity getDeviceData() {
        return dataList.isEmpty() ? new DeviceDataEntity(device.getId()) : dataList.get(0);
    }

    public boolean isSupportedMediaBackup() {
        return device != null && device.supportedMediaBackup;
    }

    /**
     * Get the device Id of this instance
     *
     * @return {@link String} representing the Id
     */
    @NonNull
    public String getDeviceId() {
        return getDevice().getId();
    }

    /**
     * Convert a weekday number (0 = Monday ... 6 = Sunday) into
     * {@link Calendar#DAY_OF_WEEK}
     *
     * @param day is the weekday number
     * @return {@link Calendar#DAY_OF_WEEK}, or -1 for an unknown day
     */
    private int getCalendarDayOfWeek(int day) {
        // Maps the 0-based Monday-first numbering to Calendar constants. For example, 0 gives
        // Calendar.MONDAY and 6 gives Calendar.SUNDAY; any other value gives -1.
        switch (day) {
            case 0: //MON
                return Calendar.MONDAY;
            case 1: //TUE
                return Calendar.TUESDAY;
            case 2: //WED
                return Calendar.WEDNESDAY;
            case 3: //THU
                return Calendar.THURSDAY;
            case 4: //FRI
                return Calendar.FRIDAY;
            case 5: //SAT
                return Calendar.SATURDAY;
            case 6: //SUN
                return Calendar.SUNDAY;
            default:
                return -1;
        }
    }

    /**
     * check if current time in quiet times
     * return true if in it
     *
     * @return true when in quiet time
     */
    public boolean isInQuietTime() {
        // For every enabled quiet time and every weekday it lists, this builds a start and end
        // Calendar in the current week. It then reports whether the current moment lies between
        // any start and its matching end, with both ends included.
        List<QuietTimeEntity> quietTimeEntities = getQuietTimeList();
        List<Calendar> startTimeList = new ArrayList<>();
        List<Calendar> endTimeList = new ArrayList<>();
        if (quietTimeEntities != null && !quietTimeEntities.isEmpty()) {
            for (QuietTimeEntity quietTimeEntity : quietTimeEntities) {
                if (!quietTimeEntity.isEnabled()) {
                    continue;
                }
                List<DateTime.Weekday> daysList = quietTimeEntity.getDaysOfWeeks();
                for (int index = 0; index < daysList.size(); index++) {
                    DateTime.Weekday weekday = daysList.get(index);
                    Calendar calendarStart = null;
                    Calendar calendarEnd = null;
                    // Times are expected as "hour:minute". For example, "21:30" sets hour 21 and
                    // minute 30. A string without a colon leaves this side null, and non-numeric
                    // parts throw NumberFormatException.
                    String[] startHourMinute = quietTimeEntity.getStartingTime().split(":");
                    if (startHourMinute.length > 1) {
                        calendarStart = Calendar.getInstance();
                        calendarStart.set(Calendar.HOUR_OF_DAY, Integer.parseInt(startHourMinute[0]));
                        calendarStart.set(Calendar.MINUTE, Integer.parseInt(startHourMinute[1]));
                        // Setting DAY_OF_WEEK on a Calendar taken from the current time moves it
                        // to that weekday within the current week. Seconds and milliseconds keep
                        // their current values.
                        calendarStart.set(Calendar.DAY_OF_WEEK, getCalendarDayOfWeek(weekday.get_dayOfWeek()));
                    }
                    String[] endHourMinute = quietTimeEntity.getEndingTime().split(":");
                    if (endHourMinute.length > 1) {
                        calendarEnd = Calendar.getInstance();
                        calendarEnd.set(Calendar.HOUR_OF_DAY, Integer.parseInt(endHourMinute[0]));
                        calendarEnd.set(Calendar.MINUTE, Integer.parseInt(endHourMinute[1]));
                        calendarEnd.set(Calendar.DAY_OF_WEEK, getCalendarDayOfWeek(weekday.get_dayOfWeek()));
                    }
                    // A pair is added only when both sides parsed, so the start and end lists stay
                    // aligned by index.
                    if (calendarStart != null && calendarEnd != null) {
                        startTimeList.add(calendarStart);
                        endTimeList.add(calendarEnd);
                    }
                }
            }
            if (!startTimeList.isEmpty()) {
                Calendar currentTime = Calendar.getInstance();
                for (int index = 0; index < startTimeList.size(); index++) {
                    // Example: a quiet time from 13:00 to 15:00 on Monday, checked on Monday at
                    // 14:10, returns true.
                    if (currentTime.getTimeInMillis() >= startTimeList.get(index).getTimeInMillis() &&
                            currentTime.getTimeInMillis() <= endTimeList.get(index).getTimeInMillis()) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Example: with a quiet-time capacity of 3 and 2 stored rows, this returns true.
     */
    public boolean canAddQuietTime() {
        return getQuietTimeList().size() < getDeviceSpec().getQuietTimeCapacity();
    }

    private QuietTimeEntity getQuietTimeByDeviceIndex(int deviceIndex) {
        for (QuietTimeEntity entity : getQuietTimeList()) {
            if (entity.getDeviceIndex() == deviceIndex) {
                return entity;
            }
        }

        return null;
    }

    /**
     * Returns null when the list is already at capacity or when the model is not a legacy one.
     * Otherwise it returns the lowest index from 0 up to and including the capacity that no stored
     * quiet time uses. Example: capacity 3 with indexes 0 and 1 taken gives 2.
     */
    public Integer getFirstFreeQuietTimeIndex() {
        if (getQuietTimeList().size() == getDeviceSpec().getQuietTimeCapacity()) {
            return null;
        }

        if (!getDeviceSpec().belongsToLegacies()) {
            return null;
        }

        for (int i = 0; i <= getDeviceSpec().getQuietTimeCapacity(); i++) {
            if (getQuietTimeByDeviceIndex(i) == null) {
                return i;
            }
        }

        return null;
    }

    /**
     * Linear search by server id; returns null when nothing matches.
     */
    public QuietTimeEntity getQuietTimeByServerId(long serverId) {
        for (QuietTimeEntity entity : getQuietTimeList()) {
            if (entity.getServerId() == serverId) {
                return entity;
            }
        }

        return null;
    }

    /**
     * A null-tolerant variant that returns DeviceModel.UNKNOWN when either the data or its device
     * is null.
     */
    @NonNull
    public static DeviceModel getDeviceSpec(@Nullable DeviceData deviceData) {
        if (deviceData == null || deviceData.device == null) {
            return DeviceModel.UNKNOWN;
        }

        return deviceData.device.getDeviceSpec();
    }

    public DeviceModel getDeviceSpec() {
        // Unlike the static variant, this assumes device is non-null.
        return device.getDeviceSpec();
    }

    public static boolean deviceBelongsTo(@Nullable DeviceData deviceData, @NonNull DeviceModel... deviceModels) {
        // Null data gives false; otherwise the membership test is left to DeviceModel.belongsTo.
        return deviceData != null && deviceData.getDeviceSpec().belongsTo(deviceModels);
    }

    public static boolean deviceBelongsToLegacies(@Nullable DeviceData deviceData) {
        return deviceData != null && deviceData.getDeviceSpec().belongsToLegacies();
    }

    public static boolean deviceBelongsToRegular(@Nullable DeviceData deviceData) {
        // Regular here means not legacy. For null data both this method and
        // deviceBelongsToLegacies return false.
        return deviceData != null && !deviceData.getDeviceSpec().belongsToLegacies();
    }

    public static boolean deviceBelongsToVCFamily(@Nullable DeviceData deviceData) {
        return deviceData != null && deviceData.getDeviceSpec().belongsToVCFamily();
    }

    // START of Location Alert interface
    public boolean canAddLocationAlert() {
        return getLocationAlertList().size() < getDeviceSpec().getLocationAlertCapacity();
    }

    /**
     * Location-alert slots are numbered from 1 through the capacity, unlike quiet times, which
     * start at 0. It returns null when the list is full, the model is not legacy, or no slot is
     * free. Example: capacity 3 with indexes 1 and 3 used gives 2.
     */
    public Integer getFirstFreeLocationAlertIndexOnDevice() {
        if (getLocationAlertList().size() == getDeviceSpec().getLocationAlertCapacity()) {
            return null;
        }

        if (!getDeviceSpec().belongsToLegacies()) {
            return null;
        }

        for (int i = 1; i <= getDeviceSpec().getLocationAlertCapacity(); i++) {
            LocationAlertEntity locationAlertEntity = null;
            for (LocationAlertEntity la : getLocationAlertList()) {
                if (la.getDeviceIndex() == i) {
                    locationAlertEntity = la;
                    break;
                }
            }
            if (locationAlertEntity == null) {
                return i;
            }
        }

        return null;
    }

    public LocationAlertEntity getLocationAlertByServerId(long serverId) {
        List<LocationAlertEntity> locationAlerts = getLocationAlertList();
        for (LocationAlertEntity la : locationAlerts) {
            if (la.getServerId() == serverId) {
                return la;
            }
        }
        return null;
    }
    // END of Location Alert interface

    // START of timerangelocate interface
    public boolean canAddTimeRangeAlert() {
        // Counts only time-range entries against the time-alert capacity; canAddTimeBased adds
        // time alerts to the count.
        return getTimeRangeLocateList().size() < getDeviceSpec().getTimeAlertCapacity();
    }

    /**
     * Matches on the tracking id, not on a server id.
     */
    public TimeRangeLocateEntity getTimeRangeAlertById(long id) {
        List<TimeRangeLocateEntity> timeRangeLocateList = getTimeRangeLocateList();
        for (TimeRangeLocateEntity timeRangeLocateEntity : timeRangeLocateList) {
            if (timeRangeLocateEntity.getTrackingId() == id) {
                return timeRangeLocateEntity;
            }
        }
        return null;
    }
    // END of timerangelocate interface

    // START of Time Alert interface
    public boolean canAddTimeAlert() {
        return getTimeAlertList().size() < getDeviceSpec().getTimeAlertCapacity();
    }

    private TimeAlertEntity getTimeAlertByDeviceIndex(int index) {
        List<TimeAlertEntity> timeAlerts = getTimeAlertList();
        for (TimeAlertEntity ta : timeAlerts) {
            if (ta.getDeviceIndex() == index) {
                return ta;
            }
        }

        return null;
    }

    public boolean canAddTimeBased() {
        // Time alerts and time-range locates share one limit here. Example: capacity 4 with 2
        // alerts and 1 range gives 3 < 4, so true.
        return getTimeAlertList().size() + getTimeRangeLocateList().size() < getDeviceSpec().getTimeAlertCapacity();
    }

    /**
     * Time-alert slots run from 0 to capacity minus 1. Example: capacity 2 with index 0 used gives
     * 1.
     */
    public Integer getFirstFreeTimeAlertIndex() {
        if (getTimeAlertList().size() == getDeviceSpec().getTimeAlertCapacity())
            return null;

        if (!getDeviceSpec().belongsToLegacies())
            return null;

        for (int i = 0; i < getDeviceSpec().getTimeAlertCapacity(); i++) {
            if (getTimeAlertByDeviceIndex(i) == null)
                return i;
        }

        return null;
    }

    public TimeAlertEntity getTimeAlertByServerId(long serverId) {
        List<TimeAlertEntity> timeAlerts = getTimeAlertList();
        for (TimeAlertEntity ta : timeAlerts) {
            if (ta.getServerId() == serverId) {
                return ta;
            }
        }
        return null;
    }
    // End of Time Alert interface

    public List<DeviceMediaEntity> getListMediaByType(String type) {
        // Keeps entries whose type equals the given string exactly, and returns an empty list when
        // none match. mediaList must already be populated.
        List<DeviceMediaEntity> allImages = new ArrayList<>();
        for (DeviceMediaEntity deviceMediaEntity : mediaList) {
            if (deviceMediaEntity.getType().contentEquals(type)) {
                allImages.add(deviceMediaEntity);
            }
        }
        return allImages;
    }

    @Nullable
    public LocationEntity getLastSuccessfulLocation() {
        LocationEntity.LOC_ERROR_TYPE errorType;
        // Scans from the last entry backwards and returns the first one whose error type is not
        // one of the four no-location kinds. It returns null when every entry has one of those
        // types or the history is empty.
        for (int i = locationHistory.size() - 1; i >= 0; i--) {
            errorType = locationHistory.get(i).getErrorType();
            if (errorType == LocationEntity.LOC_ERROR_TYPE.NO_LOC
                    || errorType == LocationEntity.LOC_ERROR_TYPE.NO_LOC_MAC_ERROR
                    || errorType == LocationEntity.LOC_ERROR_TYPE.NO_CONNECTIVITY
                    || errorType == LocationEntity.LOC_ERROR_TYPE.POOR_CONNECTIVITY) {
                continue;
            }
            return locationHistory.get(i);
        }
        return null;
    }

    @Nullable
    public KidProfileEntity getFirstKidProfile() {
        // Unlike most relation reads here, this tolerates an unpopulated or empty kid list.
        if (kidList == null || kidList.isEmpty()) return null;
        return kidList.get(0);
    }

    @Nullable
    public String getFirstKidProfileName() {
        KidProfileEntity kid = getFirstKidProfile();
        if (kid == null) return null;
        return kid.getName();
    }

    @Nullable
    public String getFirstKidProfileId() {
        KidProfileEntity kid = getFirstKidProfile();
        if (kid == null) return null;
        return kid.getId();
    }

    public static boolean matchId(String id1, String id2) {
        // Both ids must be non-empty to match. For example, ("a", "a") gives true, while (null,
        // null) and ("", "") give false.
        return !TextUtils.isEmpty(id1) && !TextUtils.isEmpty(id2) && id1.contentEquals(id2);
    }

    public boolean matchId(String id) {
        // A null or empty id gives false; otherwise the id is compared with the embedded device's
        // id.
        return !TextUtils.isEmpty(id) && device.getId().contentEquals(id);
    }
}
