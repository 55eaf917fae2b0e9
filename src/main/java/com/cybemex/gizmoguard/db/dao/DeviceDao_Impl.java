package com.cybemex.gizmoguard.db.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.cybemex.gizmoguard.db.entity.DeviceMediaEntity;
import com.cybemex.gizmoguard.db.entity.device.CannedMessageEntity;
import com.cybemex.gizmoguard.db.entity.device.DeviceData;
import com.cybemex.gizmoguard.db.entity.device.DeviceDataEntity;
import com.cybemex.gizmoguard.db.entity.device.DeviceEntity;
import com.cybemex.gizmoguard.db.entity.device.DeviceSettingsEntity;
import com.cybemex.gizmoguard.db.entity.device.DeviceStatusEntity;
import com.cybemex.gizmoguard.db.entity.device.DeviceStepsEntity;
import com.cybemex.gizmoguard.db.entity.device.LocationAlertEntity;
import com.cybemex.gizmoguard.db.entity.device.MedicalIdEntity;
import com.cybemex.gizmoguard.db.entity.device.MessageEntity;
import com.cybemex.gizmoguard.db.entity.device.QuietTimeEntity;
import com.cybemex.gizmoguard.db.entity.device.TimeAlertEntity;
import com.cybemex.gizmoguard.db.entity.device.TimeRangeLocateEntity;
import com.cybemex.gizmoguard.db.entity.kid.KidProfileEntity;
import com.cybemex.gizmoguard.db.entity.location.LocationEntity;
import com.cybemex.gizmoguard.db.typeconverter.LocCheckTypeConverter;
import com.cybemex.gizmoguard.db.typeconverter.LocErrorTypeConverter;
import com.cybemex.gizmoguard.db.typeconverter.LocationTypeConverter;
import com.cybemex.gizmoguard.db.typeconverter.MessageComponentTypeConverter;
import com.cybemex.gizmoguard.flow.message.ModelComponentItem;
import com.google.gson.Gson;
import com.norveno.shared.helpers.Date_Time.CalendarDate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import kotlin.Unit;

import unnamed.ContactRelationship;
import unnamed.ConversationPeerSummary;
import unnamed.DatabaseConverters;
import unnamed.DateTimeConverter;
import unnamed.DateTimeListConverter;
import unnamed.DeviceBatteryStatus;
import unnamed.DeviceSpecConverter;
import unnamed.DeviceTaskEntity;
import unnamed.MdnConverter;
import unnamed.PhoneNumber;
import unnamed.PictureKey;
import unnamed.Resolution;
import unnamed.StringHolder;
import unnamed.UserDeviceAccessConverter;

/**
 * Room DAO for the devices table and the tables that hang off a device: data, status, settings,
 * steps, locations, messages, alerts, quiet times, canned messages, tasks, media and medical id.
 * Every write runs in its own transaction. DeviceData reads load the device rows first, then
 * fetch each relation for those ids in separate IN queries, all inside one transaction.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DeviceDao_Impl implements DeviceDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<DeviceEntity> __insertionAdapterOfDeviceEntity;

  private final EntityInsertionAdapter<DeviceSettingsEntity> __insertionAdapterOfDeviceSettingsEntity;

  private final EntityInsertionAdapter<DeviceTaskEntity> __insertionAdapterOfDeviceTaskEntity;

  private final EntityInsertionAdapter<CannedMessageEntity> __insertionAdapterOfCannedMessageEntity;

  private final EntityDeletionOrUpdateAdapter<DeviceEntity> __updateAdapterOfDeviceEntity;

  private final EntityInsertionAdapter<DeviceMediaEntity> __insertionAdapterOfDeviceMediaEntity;

  private final EntityInsertionAdapter<DeviceStepsEntity> __insertionAdapterOfDeviceStepsEntity;

  private final EntityInsertionAdapter<MessageEntity> __insertionAdapterOfMessageEntity;

  private final EntityInsertionAdapter<LocationEntity> __insertionAdapterOfLocationEntity;

  private final EntityInsertionAdapter<LocationEntity> __insertionAdapterOfLocationEntity_1;

  private final EntityInsertionAdapter<DeviceStepsEntity> __insertionAdapterOfDeviceStepsEntity_1;

  private final EntityDeletionOrUpdateAdapter<LocationEntity> __deletionAdapterOfLocationEntity;

  private final EntityInsertionAdapter<DeviceDataEntity> __insertionAdapterOfDeviceDataEntity;

  private final EntityDeletionOrUpdateAdapter<MessageEntity> __updateAdapterOfMessageEntity;

  private final EntityInsertionAdapter<QuietTimeEntity> __insertionAdapterOfQuietTimeEntity;

  private final EntityInsertionAdapter<LocationAlertEntity> __insertionAdapterOfLocationAlertEntity;

  private final EntityInsertionAdapter<TimeAlertEntity> __insertionAdapterOfTimeAlertEntity;

  private final EntityInsertionAdapter<TimeRangeLocateEntity> __insertionAdapterOfTimeRangeLocateEntity;

  private final EntityInsertionAdapter<MedicalIdEntity> __insertionAdapterOfMedicalIdEntity;

  private final EntityInsertionAdapter<DeviceStatusEntity> __insertionAdapterOfDeviceStatusEntity;

  private final EntityInsertionAdapter<DeviceDataEntity> __insertionAdapterOfDeviceDataEntity_1;

  private final SharedSQLiteStatement __preparedStmtOfClearDevices;

  private final SharedSQLiteStatement __preparedStmtOfClearSettings;

  private final SharedSQLiteStatement __preparedStmtOfClearTasks;

  private final SharedSQLiteStatement __preparedStmtOfClearCannedMessages;

  private final SharedSQLiteStatement __preparedStmtOfDeleteCannedMessages;

  private final SharedSQLiteStatement __preparedStmtOfDeleteCannedMessage;

  private final SharedSQLiteStatement __preparedStmtOfClearDevicesData;

  private final SharedSQLiteStatement __preparedStmtOfClearDevicesStatus;

  private final SharedSQLiteStatement __preparedStmtOfDeleteDeviceMedia;

  private final SharedSQLiteStatement __preparedStmtOfDeleteTasks;

  private final SharedSQLiteStatement __preparedStmtOfDeleteTask;

  private final SharedSQLiteStatement __preparedStmtOfDeleteData;

  private final SharedSQLiteStatement __preparedStmtOfDeleteActivities;

  private final SharedSQLiteStatement __preparedStmtOfDeleteDevice;

  private final SharedSQLiteStatement __preparedStmtOfDeleteStatus;

  private final SharedSQLiteStatement __preparedStmtOfDeleteSettings;

  private final SharedSQLiteStatement __preparedStmtOfClearLocations;

  private final SharedSQLiteStatement __preparedStmtOfDeleteLocations;

  private final SharedSQLiteStatement __preparedStmtOfDeleteLocationsFromNotifs;

  private final SharedSQLiteStatement __preparedStmtOfClearMessages;

  private final SharedSQLiteStatement __preparedStmtOfDeleteMessages;

  private final SharedSQLiteStatement __preparedStmtOfUpdateNbrMessageUnread;

  private final SharedSQLiteStatement __preparedStmtOfClearActivities;

  private final SharedSQLiteStatement __preparedStmtOfDeleteQuietTimes;

  private final SharedSQLiteStatement __preparedStmtOfDeleteQuietTime;

  private final SharedSQLiteStatement __preparedStmtOfClearQuietTimes;

  private final SharedSQLiteStatement __preparedStmtOfDeleteLocationAlerts;

  private final SharedSQLiteStatement __preparedStmtOfClearLocationAlerts;

  private final SharedSQLiteStatement __preparedStmtOfDeleteLocationAlert;

  private final SharedSQLiteStatement __preparedStmtOfDeleteTimeAlerts;

  private final SharedSQLiteStatement __preparedStmtOfDeleteTimeAlert;

  private final SharedSQLiteStatement __preparedStmtOfClearTimeAlerts;

  private final SharedSQLiteStatement __preparedStmtOfDeleteTimeRangeAlerts;

  private final SharedSQLiteStatement __preparedStmtOfDeleteTimeRangeLocate;

  private final SharedSQLiteStatement __preparedStmtOfDeleteMedicalId;

  private final SharedSQLiteStatement __preparedStmtOfUpdateLastSyncedDataTimestamp;

  private final SharedSQLiteStatement __preparedStmtOfUpdateLastSyncedMediaTimestamp;

  private final SharedSQLiteStatement __preparedStmtOfUpdateLastSyncedLocationId;

  private final SharedSQLiteStatement __preparedStmtOfUpdateLastSyncedNotificationId;

  private final SharedSQLiteStatement __preparedStmtOfUpdateLastSyncedMessageId;

  private final SharedSQLiteStatement __preparedStmtOfUpdateLastSyncedActivityTrackingTimestamp;

  private final SharedSQLiteStatement __preparedStmtOfUpdateTrackingLastEnd;

  private final SharedSQLiteStatement __preparedStmtOfUpdateTrackingLastStart;

  private final SharedSQLiteStatement __preparedStmtOfSetNotifRead;

  private final SharedSQLiteStatement __preparedStmtOfAddNotifUnread;

  public DeviceDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDeviceEntity = new EntityInsertionAdapter<DeviceEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `devices` (`id`,`mdn`,`deviceSpec`,`manufacturer`,`maxNumberOfContacts`,`childId`,`isUserOwner`,`securityNumber`,`isPaired`,`userDeviceAccess`,`iccid`,`imei`,`supportedWebRTCCall`,`supportedMessageReadout`,`supportedChatGroup`,`supportedMediaBackup`,`supportedFotaAutoUpdate`,`supportedDeviceStore`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, final DeviceEntity value) {
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getId());
        }
        final String _tmp = MdnConverter.fromMdn(value.getMdn());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, _tmp);
        }
        final String _tmp_1 = DeviceSpecConverter.fromDeviceModel(value.getDeviceSpec());
        if (_tmp_1 == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp_1);
        }
        if (value.getManufacturer() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getManufacturer());
        }
        statement.bindLong(5, value.getMaxNumberOfContacts());
        if (value.getChildId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getChildId());
        }
        final int _tmp_2 = value.isUserOwner() ? 1 : 0;
        statement.bindLong(7, _tmp_2);
        if (value.getSecurityNumber() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getSecurityNumber());
        }
        final int _tmp_3 = value.isPaired() ? 1 : 0;
        statement.bindLong(9, _tmp_3);
        final String _tmp_4 = UserDeviceAccessConverter.fromDeviceAccess(value.getUserDeviceAccess());
        if (_tmp_4 == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, _tmp_4);
        }
        if (value.getIccid() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, value.getIccid());
        }
        if (value.getImei() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, value.getImei());
        }
        final int _tmp_5 = value.isSupportedWebRTCCall() ? 1 : 0;
        statement.bindLong(13, _tmp_5);
        final int _tmp_6 = value.isSupportedMessageReadout() ? 1 : 0;
        statement.bindLong(14, _tmp_6);
        final int _tmp_7 = value.isSupportedChatGroup() ? 1 : 0;
        statement.bindLong(15, _tmp_7);
        final int _tmp_8 = value.isSupportedMediaBackup() ? 1 : 0;
        statement.bindLong(16, _tmp_8);
        final int _tmp_9 = value.isSupportedFotaAutoUpdate() ? 1 : 0;
        statement.bindLong(17, _tmp_9);
        final int _tmp_10 = value.isSupportedDeviceStore() ? 1 : 0;
        statement.bindLong(18, _tmp_10);
      }
    };
    this.__insertionAdapterOfDeviceSettingsEntity = new EntityInsertionAdapter<DeviceSettingsEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `devices_setting` (`deviceId`,`autoAnswerOn`,`preventTurnOff`,`quietModeOn`,`deviceMuted`,`ringtoneVolumeLevel`,`ringtone`,`ringtoneOn`,`theme`,`funSound`,`textToSpeechActivated`,`gizmoVoice`,`funSoundOn`,`watchFace`,`videoPictureResolution`,`touchSoundOn`,`activityTrackingEnabled`,`activityTrackingReportTime`,`activityTrackingReport`,`activityTrackingGoal`,`activityTrackingRewards`,`lastUpdated`,`reaTimeTracking`,`realTimeTrackingFrequency`,`realTimeTrackingDuration`,`_notification_locate`,`_notification_activity`,`_notification_status`,`_notification_call`,`_notification_message`,`_notification_quiet_time`,`lastReadMessageUser`,`lastReadMessageDevice`,`lastNotificationRead`,`lastLocationRead`,`deviceLoggingLevel`,`videoCalling`,`messageReadout`,`readoutSpeed`,`mediaBackup`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, final DeviceSettingsEntity value) {
        if (value.getDeviceId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getDeviceId());
        }
        final int _tmp = value.isAutoAnswerOn() ? 1 : 0;
        statement.bindLong(2, _tmp);
        final int _tmp_1 = value.isPreventTurnOff() ? 1 : 0;
        statement.bindLong(3, _tmp_1);
        final int _tmp_2 = value.isQuietModeOn() ? 1 : 0;
        statement.bindLong(4, _tmp_2);
        final int _tmp_3 = value.isDeviceMuted() ? 1 : 0;
        statement.bindLong(5, _tmp_3);
        statement.bindLong(6, value.getRingtoneVolumeLevel());
        if (value.getRingtone() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getRingtone());
        }
        final int _tmp_4 = value.isRingtoneOn() ? 1 : 0;
        statement.bindLong(8, _tmp_4);
        if (value.getTheme() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getTheme());
        }
        if (value.getFunSound() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, value.getFunSound());
        }
        final int _tmp_5 = value.isTextToSpeechActivated() ? 1 : 0;
        statement.bindLong(11, _tmp_5);
        if (value.getGizmoVoice() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, value.getGizmoVoice());
        }
        final int _tmp_6 = value.isFunSoundOn() ? 1 : 0;
        statement.bindLong(13, _tmp_6);
        if (value.getWatchFace() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, value.getWatchFace());
        }
        final String _tmp_7 = value.getVideoPictureResolution() == null ? null : value.getVideoPictureResolution().name();
        if (_tmp_7 == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, _tmp_7);
        }
        final int _tmp_8 = value.isTouchSoundOn() ? 1 : 0;
        statement.bindLong(16, _tmp_8);
        final int _tmp_9 = value.isActivityTrackingEnabled() ? 1 : 0;
        statement.bindLong(17, _tmp_9);
        if (value.getActivityTrackingReportTime() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, value.getActivityTrackingReportTime());
        }
        final int _tmp_10 = value.isActivityTrackingReport() ? 1 : 0;
        statement.bindLong(19, _tmp_10);
        statement.bindLong(20, value.getActivityTrackingGoal());
        if (value.getActivityTrackingRewards() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, value.getActivityTrackingRewards());
        }
        statement.bindLong(22, value.getLastUpdated());
        final int _tmp_11 = value.isReaTimeTracking() ? 1 : 0;
        statement.bindLong(23, _tmp_11);
        statement.bindLong(24, value.getRealTimeTrackingFrequency());
        statement.bindLong(25, value.getRealTimeTrackingDuration());
        final int _tmp_12 = value.is_notification_locate() ? 1 : 0;
        statement.bindLong(26, _tmp_12);
        final int _tmp_13 = value.is_notification_activity() ? 1 : 0;
        statement.bindLong(27, _tmp_13);
        final int _tmp_14 = value.is_notification_status() ? 1 : 0;
        statement.bindLong(28, _tmp_14);
        final int _tmp_15 = value.is_notification_call() ? 1 : 0;
        statement.bindLong(29, _tmp_15);
        final int _tmp_16 = value.is_notification_message() ? 1 : 0;
        statement.bindLong(30, _tmp_16);
        final int _tmp_17 = value.is_notification_quiet_time() ? 1 : 0;
        statement.bindLong(31, _tmp_17);
        statement.bindLong(32, value.getLastReadMessageUser());
        statement.bindLong(33, value.getLastReadMessageDevice());
        statement.bindLong(34, value.getLastNotificationRead());
        statement.bindLong(35, value.getLastLocationRead());
        statement.bindLong(36, value.getDeviceLoggingLevel());
        final int _tmp_18 = value.isVideoCalling() ? 1 : 0;
        statement.bindLong(37, _tmp_18);
        final int _tmp_19 = value.isMessageReadout() ? 1 : 0;
        statement.bindLong(38, _tmp_19);
        statement.bindLong(39, value.getReadoutSpeed());
        final int _tmp_20 = value.isMediaBackup() ? 1 : 0;
        statement.bindLong(40, _tmp_20);
      }
    };
    this.__insertionAdapterOfDeviceTaskEntity = new EntityInsertionAdapter<DeviceTaskEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `devices_tasks` (`id`,`serverId`,`deviceId`,`occurrence`,`reward`,`isActivated`,`taskName`,`frequency`,`goal`,`oneTimeDate`,`startTime`,`weeklyDays`,`montlyDay`,`playAlarm`,`deviceIndex`,`completed`,`lastCompletedAt`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, final DeviceTaskEntity value) {
        statement.bindLong(1, value.id);
        if (value.serverId == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, value.serverId);
        }
        if (value.deviceId == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.deviceId);
        }
        final String _tmp = value.occurrence == null ? null : value.occurrence.value;
        if (_tmp == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp);
        }
        if (value.reward == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.reward);
        }
        final int _tmp_1 = value.isActivated ? 1 : 0;
        statement.bindLong(6, _tmp_1);
        if (value.taskName == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.taskName);
        }
        if (value.frequency == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.frequency);
        }
        if (value.goal == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.goal);
        }
        if (value.oneTimeDate == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, value.oneTimeDate);
        }
        if (value.startTime == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, value.startTime);
        }
        if (value.weeklyDays == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, value.weeklyDays);
        }
        if (value.montlyDay == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, value.montlyDay);
        }
        final int _tmp_2 = value.playAlarm ? 1 : 0;
        statement.bindLong(14, _tmp_2);
        if (value.deviceIndex == null) {
          statement.bindNull(15);
        } else {
          statement.bindLong(15, value.deviceIndex);
        }
        final int _tmp_3 = value.completed ? 1 : 0;
        statement.bindLong(16, _tmp_3);
        if (value.lastCompletedAt == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, value.lastCompletedAt);
        }
      }
    };
    this.__insertionAdapterOfCannedMessageEntity = new EntityInsertionAdapter<CannedMessageEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `canned_messages` (`dbKey`,`deviceId`,`deviceIndex`,`serverId`,`message`,`isEmergency`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, final CannedMessageEntity value) {
        statement.bindLong(1, value.dbKey);
        if (value.getDeviceId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getDeviceId());
        }
        statement.bindLong(3, value.getDeviceIndex());
        statement.bindLong(4, value.getServerId());
        if (value.getMessage() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getMessage());
        }
        final int _tmp = value.isEmergency() ? 1 : 0;
        statement.bindLong(6, _tmp);
      }
    };
    this.__updateAdapterOfDeviceEntity = new EntityDeletionOrUpdateAdapter<DeviceEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE OR ABORT `devices` SET `id` = ?,`mdn` = ?,`deviceSpec` = ?,`manufacturer` = ?,`maxNumberOfContacts` = ?,`childId` = ?,`isUserOwner` = ?,`securityNumber` = ?,`isPaired` = ?,`userDeviceAccess` = ?,`iccid` = ?,`imei` = ?,`supportedWebRTCCall` = ?,`supportedMessageReadout` = ?,`supportedChatGroup` = ?,`supportedMediaBackup` = ?,`supportedFotaAutoUpdate` = ?,`supportedDeviceStore` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, final DeviceEntity value) {
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getId());
        }
        final String _tmp = MdnConverter.fromMdn(value.getMdn());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, _tmp);
        }
        final String _tmp_1 = DeviceSpecConverter.fromDeviceModel(value.getDeviceSpec());
        if (_tmp_1 == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp_1);
        }
        if (value.getManufacturer() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getManufacturer());
        }
        statement.bindLong(5, value.getMaxNumberOfContacts());
        if (value.getChildId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getChildId());
        }
        final int _tmp_2 = value.isUserOwner() ? 1 : 0;
        statement.bindLong(7, _tmp_2);
        if (value.getSecurityNumber() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getSecurityNumber());
        }
        final int _tmp_3 = value.isPaired() ? 1 : 0;
        statement.bindLong(9, _tmp_3);
        final String _tmp_4 = UserDeviceAccessConverter.fromDeviceAccess(value.getUserDeviceAccess());
        if (_tmp_4 == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, _tmp_4);
        }
        if (value.getIccid() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, value.getIccid());
        }
        if (value.getImei() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, value.getImei());
        }
        final int _tmp_5 = value.isSupportedWebRTCCall() ? 1 : 0;
        statement.bindLong(13, _tmp_5);
        final int _tmp_6 = value.isSupportedMessageReadout() ? 1 : 0;
        statement.bindLong(14, _tmp_6);
        final int _tmp_7 = value.isSupportedChatGroup() ? 1 : 0;
        statement.bindLong(15, _tmp_7);
        final int _tmp_8 = value.isSupportedMediaBackup() ? 1 : 0;
        statement.bindLong(16, _tmp_8);
        final int _tmp_9 = value.isSupportedFotaAutoUpdate() ? 1 : 0;
        statement.bindLong(17, _tmp_9);
        final int _tmp_10 = value.isSupportedDeviceStore() ? 1 : 0;
        statement.bindLong(18, _tmp_10);
        if (value.getId() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, value.getId());
        }
      }
    };
    this.__insertionAdapterOfDeviceMediaEntity = new EntityInsertionAdapter<DeviceMediaEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `devices_media` (`dbKey`,`deviceId`,`type`,`displayName`,`Gp2Index`,`id`,`isSelected`,`key`,`mediaUrl`,`isMute`,`theme`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, final DeviceMediaEntity value) {
        statement.bindLong(1, value.getDbKey());
        if (value.getDeviceId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getDeviceId());
        }
        if (value.getType() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getType());
        }
        if (value.getDisplayName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getDisplayName());
        }
        if (value.getGp2Index() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getGp2Index());
        }
        statement.bindLong(6, value.getId());
        final int _tmp = value.isSelected() ? 1 : 0;
        statement.bindLong(7, _tmp);
        if (value.getKey() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getKey());
        }
        if (value.getMediaUrl() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getMediaUrl());
        }
        final int _tmp_1 = value.isMute() ? 1 : 0;
        statement.bindLong(10, _tmp_1);
        if (value.getTheme() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, value.getTheme());
        }
      }
    };
    this.__insertionAdapterOfDeviceStepsEntity = new EntityInsertionAdapter<DeviceStepsEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `devices_steps` (`dbIndex`,`deviceId`,`isoDate`,`timeStamp`,`dbKey`,`stepCount`) VALUES (?,?,?,?,nullif(?, 0),?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, final DeviceStepsEntity value) {
        if (value.getDbIndex() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getDbIndex());
        }
        if (value.getDeviceId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getDeviceId());
        }
        if (value.getIsoDate() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getIsoDate());
        }
        statement.bindLong(4, value.getTimeStamp());
        statement.bindLong(5, value.getDbKey());
        statement.bindLong(6, value.getStepCount());
      }
    };
    this.__insertionAdapterOfMessageEntity = new EntityInsertionAdapter<MessageEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `messages` (`messageId`,`listComponentItem`,`date`,`sender`,`text`,`attachmentType`,`attachmentUrl`,`deviceId`,`messageDuration`,`preview`,`timestamp`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, final MessageEntity value) {
        statement.bindLong(1, value.getMessageId());
        final String _tmp = MessageComponentTypeConverter.toString(value.getListComponentItem());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, _tmp);
        }
        if (value.getDate() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getDate());
        }
        if (value.getSender() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getSender());
        }
        if (value.getText() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getText());
        }
        if (value.getAttachmentType() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getAttachmentType());
        }
        if (value.getAttachmentUrl() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getAttachmentUrl());
        }
        if (value.getDeviceId() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getDeviceId());
        }
        if (value.getMessageDuration() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getMessageDuration());
        }
        if (value.getPreview() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, value.getPreview());
        }
        statement.bindLong(11, value.getTimestamp());
      }
    };
    this.__insertionAdapterOfLocationEntity = new EntityInsertionAdapter<LocationEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR IGNORE INTO `locations` (`deviceId`,`accuracy`,`id`,`errorType`,`reason`,`latitude`,`longitude`,`address`,`timeStamp`,`geoFenceName`,`geoFenceLatitude`,`geoFenceLongitude`,`geoFenceRadius`,`geoFenceTransition`,`locationType`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, final LocationEntity value) {
        if (value.getDeviceId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getDeviceId());
        }
        statement.bindLong(2, value.getAccuracy());
        statement.bindLong(3, value.getId());
        final String _tmp = LocErrorTypeConverter.toString(value.getErrorType());
        if (_tmp == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp);
        }
        final String _tmp_1 = LocCheckTypeConverter.toString(value.getReason());
        if (_tmp_1 == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp_1);
        }
        statement.bindDouble(6, value.getLatitude());
        statement.bindDouble(7, value.getLongitude());
        if (value.getAddress() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getAddress());
        }
        statement.bindLong(9, value.getTimeStamp());
        if (value.getGeoFenceName() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, value.getGeoFenceName());
        }
        if (value.getGeoFenceLatitude() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, value.getGeoFenceLatitude());
        }
        if (value.getGeoFenceLongitude() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, value.getGeoFenceLongitude());
        }
        statement.bindLong(13, value.getGeoFenceRadius());
        statement.bindLong(14, value.getGeoFenceTransition());
        final String _tmp_2 = LocationTypeConverter.toString(value.getLocationType());
        if (_tmp_2 == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, _tmp_2);
        }
      }
    };
    this.__insertionAdapterOfLocationEntity_1 = new EntityInsertionAdapter<LocationEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `locations` (`deviceId`,`accuracy`,`id`,`errorType`,`reason`,`latitude`,`longitude`,`address`,`timeStamp`,`geoFenceName`,`geoFenceLatitude`,`geoFenceLongitude`,`geoFenceRadius`,`geoFenceTransition`,`locationType`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, final LocationEntity value) {
        if (value.getDeviceId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getDeviceId());
        }
        statement.bindLong(2, value.getAccuracy());
        statement.bindLong(3, value.getId());
        final String _tmp = LocErrorTypeConverter.toString(value.getErrorType());
        if (_tmp == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp);
        }
        final String _tmp_1 = LocCheckTypeConverter.toString(value.getReason());
        if (_tmp_1 == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp_1);
        }
        statement.bindDouble(6, value.getLatitude());
        statement.bindDouble(7, value.getLongitude());
        if (value.getAddress() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getAddress());
        }
        statement.bindLong(9, value.getTimeStamp());
        if (value.getGeoFenceName() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, value.getGeoFenceName());
        }
        if (value.getGeoFenceLatitude() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, value.getGeoFenceLatitude());
        }
        if (value.getGeoFenceLongitude() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, value.getGeoFenceLongitude());
        }
        statement.bindLong(13, value.getGeoFenceRadius());
        statement.bindLong(14, value.getGeoFenceTransition());
        final String _tmp_2 = LocationTypeConverter.toString(value.getLocationType());
        if (_tmp_2 == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, _tmp_2);
        }
      }
    };
    this.__insertionAdapterOfDeviceStepsEntity_1 = new EntityInsertionAdapter<DeviceStepsEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR IGNORE INTO `devices_steps` (`dbIndex`,`deviceId`,`isoDate`,`timeStamp`,`dbKey`,`stepCount`) VALUES (?,?,?,?,nullif(?, 0),?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, final DeviceStepsEntity value) {
        if (value.getDbIndex() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getDbIndex());
        }
        if (value.getDeviceId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getDeviceId());
        }
        if (value.getIsoDate() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getIsoDate());
        }
        statement.bindLong(4, value.getTimeStamp());
        statement.bindLong(5, value.getDbKey());
        statement.bindLong(6, value.getStepCount());
      }
    };
    this.__deletionAdapterOfLocationEntity = new EntityDeletionOrUpdateAdapter<LocationEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `locations` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, final LocationEntity value) {
        statement.bindLong(1, value.getId());
      }
    };
    this.__insertionAdapterOfDeviceDataEntity = new EntityInsertionAdapter<DeviceDataEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR IGNORE INTO `devices_data` (`deviceId`,`isCheckingBattery`,`nbrMessageUnread`,`nbrNotifUnread`,`lastSyncedNotificationId`,`lastSyncedLocationId`,`lastSyncedMessageId`,`lastSyncedActivityTrackingTimestamp`,`lastSyncedMediaTimestamp`,`lastSyncedDataTimestamp`,`lastSyncedStateTimestamp`,`quietModeToastClosed`,`mediaBackupWarningMustShown`,`mediaBackupLimitExceededMustShown`,`mediaBackupToggleEnabled`,`lastFotaCheckTimeStamp`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, final DeviceDataEntity value) {
        if (value.getDeviceId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getDeviceId());
        }
        final int _tmp = value.isCheckingBattery() ? 1 : 0;
        statement.bindLong(2, _tmp);
        statement.bindLong(3, value.getNbrMessageUnread());
        statement.bindLong(4, value.getNbrNotifUnread());
        statement.bindLong(5, value.getLastSyncedNotificationId());
        statement.bindLong(6, value.getLastSyncedLocationId());
        statement.bindLong(7, value.getLastSyncedMessageId());
        statement.bindLong(8, value.getLastSyncedActivityTrackingTimestamp());
        statement.bindLong(9, value.getLastSyncedMediaTimestamp());
        statement.bindLong(10, value.getLastSyncedDataTimestamp());
        statement.bindLong(11, value.getLastSyncedStateTimestamp());
        final int _tmp_1 = value.isQuietModeToastClosed() ? 1 : 0;
        statement.bindLong(12, _tmp_1);
        final int _tmp_2 = value.isMediaBackupWarningMustShown() ? 1 : 0;
        statement.bindLong(13, _tmp_2);
        final int _tmp_3 = value.isMediaBackupLimitExceededMustShown() ? 1 : 0;
        statement.bindLong(14, _tmp_3);
        final int _tmp_4 = value.isMediaBackupToggleEnabled() ? 1 : 0;
        statement.bindLong(15, _tmp_4);
        statement.bindLong(16, value.getLastFotaCheckTimeStamp());
      }
    };
    this.__updateAdapterOfMessageEntity = new EntityDeletionOrUpdateAdapter<MessageEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE OR ABORT `messages` SET `messageId` = ?,`listComponentItem` = ?,`date` = ?,`sender` = ?,`text` = ?,`attachmentType` = ?,`attachmentUrl` = ?,`deviceId` = ?,`messageDuration` = ?,`preview` = ?,`timestamp` = ? WHERE `messageId` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, final MessageEntity value) {
        statement.bindLong(1, value.getMessageId());
        final String _tmp = MessageComponentTypeConverter.toString(value.getListComponentItem());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, _tmp);
        }
        if (value.getDate() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getDate());
        }
        if (value.getSender() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getSender());
        }
        if (value.getText() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getText());
        }
        if (value.getAttachmentType() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getAttachmentType());
        }
        if (value.getAttachmentUrl() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getAttachmentUrl());
        }
        if (value.getDeviceId() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getDeviceId());
        }
        if (value.getMessageDuration() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getMessageDuration());
        }
        if (value.getPreview() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, value.getPreview());
        }
        statement.bindLong(11, value.getTimestamp());
        statement.bindLong(12, value.getMessageId());
      }
    };
    this.__insertionAdapterOfQuietTimeEntity = new EntityInsertionAdapter<QuietTimeEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `quiet_times` (`dbKey`,`deviceId`,`serverId`,`deviceIndex`,`daysOfWeeks`,`startingTime`,`endingTime`,`enabled`,`daysOfWeekInBase10`,`fromHour`,`fromMinute`,`toHour`,`toMinute`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, final QuietTimeEntity value) {
        statement.bindLong(1, value.dbKey);
        if (value.getDeviceId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getDeviceId());
        }
        if (value.getServerId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, value.getServerId());
        }
        if (value.getDeviceIndex() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, value.getDeviceIndex());
        }
        final String _tmp = value.getDaysOfWeeks() == null ? null : new Gson().toJson(value.getDaysOfWeeks());
        if (_tmp == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp);
        }
        if (value.getStartingTime() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getStartingTime());
        }
        if (value.getEndingTime() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getEndingTime());
        }
        final int _tmp_1 = value.isEnabled() ? 1 : 0;
        statement.bindLong(8, _tmp_1);
        if (value.getDaysOfWeekInBase10() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getDaysOfWeekInBase10());
        }
        statement.bindLong(10, value.getFromHour());
        statement.bindLong(11, value.getFromMinute());
        statement.bindLong(12, value.getToHour());
        statement.bindLong(13, value.getToMinute());
      }
    };
    this.__insertionAdapterOfLocationAlertEntity = new EntityInsertionAdapter<LocationAlertEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `location_alerts` (`dbKey`,`deviceId`,`startTime`,`serverId`,`deviceIndex`,`isEnabled`,`repeatingDays`,`latitude`,`longitude`,`name`,`address`,`radius`,`endTime`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, final LocationAlertEntity value) {
        statement.bindLong(1, value.getDbKey());
        if (value.getDeviceId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getDeviceId());
        }
        if (value.getStartTime() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getStartTime());
        }
        if (value.getServerId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, value.getServerId());
        }
        if (value.getDeviceIndex() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, value.getDeviceIndex());
        }
        final int _tmp = value.isEnabled() ? 1 : 0;
        statement.bindLong(6, _tmp);
        statement.bindLong(7, value.getRepeatingDays());
        statement.bindDouble(8, value.getLatitude());
        statement.bindDouble(9, value.getLongitude());
        if (value.getName() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, value.getName());
        }
        if (value.getAddress() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, value.getAddress());
        }
        statement.bindLong(12, value.getRadius());
        if (value.getEndTime() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, value.getEndTime());
        }
      }
    };
    this.__insertionAdapterOfTimeAlertEntity = new EntityInsertionAdapter<TimeAlertEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `time_alerts` (`dbKey`,`deviceId`,`startTime`,`serverId`,`deviceIndex`,`isEnabled`,`repeatingDays`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, final TimeAlertEntity value) {
        statement.bindLong(1, value.dbKey);
        if (value.getDeviceId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getDeviceId());
        }
        if (value.getStartTime() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getStartTime());
        }
        if (value.getServerId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, value.getServerId());
        }
        if (value.getDeviceIndex() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, value.getDeviceIndex());
        }
        final int _tmp = value.isEnabled() ? 1 : 0;
        statement.bindLong(6, _tmp);
        statement.bindLong(7, value.getRepeatingDays());
      }
    };
    this.__insertionAdapterOfTimeRangeLocateEntity = new EntityInsertionAdapter<TimeRangeLocateEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `time_range_locate` (`trackingId`,`deviceId`,`startTime`,`endTime`,`step`,`isEnabled`,`repeatingDays`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, final TimeRangeLocateEntity value) {
        if (value.getTrackingId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, value.getTrackingId());
        }
        if (value.getDeviceId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getDeviceId());
        }
        if (value.getStartTime() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getStartTime());
        }
        if (value.getEndTime() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getEndTime());
        }
        statement.bindLong(5, value.getStep());
        final int _tmp = value.isEnabled() ? 1 : 0;
        statement.bindLong(6, _tmp);
        statement.bindLong(7, value.getRepeatingDays());
      }
    };
    this.__insertionAdapterOfMedicalIdEntity = new EntityInsertionAdapter<MedicalIdEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `medical_id` (`childId`,`firstName`,`lastName`,`displayBirthDate`,`birthDate`,`height`,`weight`,`bloodType`,`notes`,`medicineDetail`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, final MedicalIdEntity value) {
        if (value.getChildId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getChildId());
        }
        if (value.getFirstName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getFirstName());
        }
        if (value.getLastName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getLastName());
        }
        final int _tmp = value.isDisplayBirthDate() ? 1 : 0;
        statement.bindLong(4, _tmp);
        if (value.getBirthDate() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getBirthDate());
        }
        statement.bindLong(6, value.getHeight());
        statement.bindLong(7, value.getWeight());
        if (value.getBloodType() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getBloodType());
        }
        if (value.getNotes() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getNotes());
        }
        if (value.getMedicineDetail() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, value.getMedicineDetail());
        }
        if (value.getCreatedAt() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, value.getCreatedAt());
        }
        if (value.getUpdatedAt() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, value.getUpdatedAt());
        }
      }
    };
    this.__insertionAdapterOfDeviceStatusEntity = new EntityInsertionAdapter<DeviceStatusEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `devices_status` (`deviceId`,`deviceFirmwareVersion`,`firmwareLastUpdate`,`firmwareLastFail`,`batteryLevel`,`isCharging`,`lastUpdateTimeStamp`,`lastSettingsUpdateTimeStamp`,`isPowered`,`lastLocateId`,`lastNotificationId`,`lastMessageId`,`trackingLastStart`,`trackingLastEnd`,`pairingIsoDate`,`usedStorage`,`maxStorage`,`fileCount`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, final DeviceStatusEntity value) {
        if (value.getDeviceId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getDeviceId());
        }
        if (value.getDeviceFirmwareVersion() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getDeviceFirmwareVersion());
        }
        if (value.getFirmwareLastUpdate() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, value.getFirmwareLastUpdate());
        }
        if (value.getFirmwareLastFail() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, value.getFirmwareLastFail());
        }
        statement.bindDouble(5, value.getBatteryLevel());
        final int _tmp = value.isCharging() ? 1 : 0;
        statement.bindLong(6, _tmp);
        statement.bindLong(7, value.getLastUpdateTimeStamp());
        statement.bindLong(8, value.getLastSettingsUpdateTimeStamp());
        final int _tmp_1 = value.isPowered() ? 1 : 0;
        statement.bindLong(9, _tmp_1);
        statement.bindLong(10, value.getLastLocateId());
        statement.bindLong(11, value.getLastNotificationId());
        statement.bindLong(12, value.getLastMessageId());
        statement.bindLong(13, value.getTrackingLastStart());
        statement.bindLong(14, value.getTrackingLastEnd());
        if (value.getPairingIsoDate() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, value.getPairingIsoDate());
        }
        if (value.getUsedStorage() == null) {
          statement.bindNull(16);
        } else {
          statement.bindLong(16, value.getUsedStorage());
        }
        if (value.getMaxStorage() == null) {
          statement.bindNull(17);
        } else {
          statement.bindLong(17, value.getMaxStorage());
        }
        statement.bindLong(18, value.getFileCount());
      }
    };
    this.__insertionAdapterOfDeviceDataEntity_1 = new EntityInsertionAdapter<DeviceDataEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `devices_data` (`deviceId`,`isCheckingBattery`,`nbrMessageUnread`,`nbrNotifUnread`,`lastSyncedNotificationId`,`lastSyncedLocationId`,`lastSyncedMessageId`,`lastSyncedActivityTrackingTimestamp`,`lastSyncedMediaTimestamp`,`lastSyncedDataTimestamp`,`lastSyncedStateTimestamp`,`quietModeToastClosed`,`mediaBackupWarningMustShown`,`mediaBackupLimitExceededMustShown`,`mediaBackupToggleEnabled`,`lastFotaCheckTimeStamp`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, final DeviceDataEntity value) {
        if (value.getDeviceId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getDeviceId());
        }
        final int _tmp = value.isCheckingBattery() ? 1 : 0;
        statement.bindLong(2, _tmp);
        statement.bindLong(3, value.getNbrMessageUnread());
        statement.bindLong(4, value.getNbrNotifUnread());
        statement.bindLong(5, value.getLastSyncedNotificationId());
        statement.bindLong(6, value.getLastSyncedLocationId());
        statement.bindLong(7, value.getLastSyncedMessageId());
        statement.bindLong(8, value.getLastSyncedActivityTrackingTimestamp());
        statement.bindLong(9, value.getLastSyncedMediaTimestamp());
        statement.bindLong(10, value.getLastSyncedDataTimestamp());
        statement.bindLong(11, value.getLastSyncedStateTimestamp());
        final int _tmp_1 = value.isQuietModeToastClosed() ? 1 : 0;
        statement.bindLong(12, _tmp_1);
        final int _tmp_2 = value.isMediaBackupWarningMustShown() ? 1 : 0;
        statement.bindLong(13, _tmp_2);
        final int _tmp_3 = value.isMediaBackupLimitExceededMustShown() ? 1 : 0;
        statement.bindLong(14, _tmp_3);
        final int _tmp_4 = value.isMediaBackupToggleEnabled() ? 1 : 0;
        statement.bindLong(15, _tmp_4);
        statement.bindLong(16, value.getLastFotaCheckTimeStamp());
      }
    };
    this.__preparedStmtOfClearDevices = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM devices";
        return _query;
      }
    };
    this.__preparedStmtOfClearSettings = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM devices_setting";
        return _query;
      }
    };
    this.__preparedStmtOfClearTasks = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM devices_tasks";
        return _query;
      }
    };
    this.__preparedStmtOfClearCannedMessages = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM canned_messages";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteCannedMessages = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM canned_messages WHERE deviceId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteCannedMessage = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM canned_messages WHERE deviceId = ? AND serverId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfClearDevicesData = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM devices_data";
        return _query;
      }
    };
    this.__preparedStmtOfClearDevicesStatus = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM devices_status";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteDeviceMedia = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM devices_media WHERE deviceId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteTasks = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM devices_tasks WHERE deviceId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteTask = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM devices_tasks WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteData = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM devices_data WHERE deviceId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteActivities = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM devices_steps WHERE deviceId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteDevice = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM devices WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteStatus = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM devices_status WHERE deviceId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteSettings = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM devices_setting WHERE deviceId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfClearLocations = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM locations";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteLocations = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM locations WHERE deviceId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteLocationsFromNotifs = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM locations WHERE reason != 'REAL_TIME' AND deviceId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfClearMessages = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM messages";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteMessages = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM messages WHERE deviceId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateNbrMessageUnread = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE devices_data SET nbrMessageUnread = ? WHERE deviceId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfClearActivities = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM devices_steps";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteQuietTimes = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM quiet_times WHERE deviceId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteQuietTime = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM quiet_times WHERE deviceId = ? AND serverId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfClearQuietTimes = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM quiet_times";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteLocationAlerts = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM location_alerts WHERE deviceId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfClearLocationAlerts = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM location_alerts";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteLocationAlert = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM location_alerts WHERE deviceId = ? AND serverId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteTimeAlerts = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM time_alerts WHERE deviceId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteTimeAlert = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM time_alerts WHERE deviceId = ? AND serverId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfClearTimeAlerts = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM time_alerts";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteTimeRangeAlerts = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM time_range_locate WHERE deviceId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteTimeRangeLocate = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM time_range_locate WHERE deviceId = ? AND trackingId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteMedicalId = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM medical_id WHERE childId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateLastSyncedDataTimestamp = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE devices_data SET lastSyncedDataTimestamp = ? WHERE deviceId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateLastSyncedMediaTimestamp = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE devices_data SET lastSyncedMediaTimestamp = ? WHERE deviceId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateLastSyncedLocationId = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE devices_data SET lastSyncedLocationId = ? WHERE deviceId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateLastSyncedNotificationId = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE devices_data SET lastSyncedNotificationId = ? WHERE deviceId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateLastSyncedMessageId = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE devices_data SET lastSyncedMessageId = ? WHERE deviceId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateLastSyncedActivityTrackingTimestamp = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE devices_data SET lastSyncedActivityTrackingTimestamp = ? WHERE deviceId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateTrackingLastEnd = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE devices_status SET trackingLastEnd = ? WHERE deviceId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateTrackingLastStart = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE devices_status SET trackingLastStart = ? WHERE deviceId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfSetNotifRead = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE devices_data SET nbrNotifUnread = 0 WHERE deviceId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfAddNotifUnread = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE devices_data SET nbrNotifUnread = nbrNotifUnread + ? WHERE deviceId = ?";
        return _query;
      }
    };
  }

  @Override
  public List<DeviceEntity> getDevicesSync() {
    final String _sql = "SELECT * FROM devices";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMdn = CursorUtil.getColumnIndexOrThrow(_cursor, "mdn");
      final int _cursorIndexOfDeviceSpec = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceSpec");
      final int _cursorIndexOfManufacturer = CursorUtil.getColumnIndexOrThrow(_cursor, "manufacturer");
      final int _cursorIndexOfMaxNumberOfContacts = CursorUtil.getColumnIndexOrThrow(_cursor, "maxNumberOfContacts");
      final int _cursorIndexOfChildId = CursorUtil.getColumnIndexOrThrow(_cursor, "childId");
      final int _cursorIndexOfIsUserOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "isUserOwner");
      final int _cursorIndexOfSecurityNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "securityNumber");
      final int _cursorIndexOfIsPaired = CursorUtil.getColumnIndexOrThrow(_cursor, "isPaired");
      final int _cursorIndexOfUserDeviceAccess = CursorUtil.getColumnIndexOrThrow(_cursor, "userDeviceAccess");
      final int _cursorIndexOfIccid = CursorUtil.getColumnIndexOrThrow(_cursor, "iccid");
      final int _cursorIndexOfImei = CursorUtil.getColumnIndexOrThrow(_cursor, "imei");
      final int _cursorIndexOfSupportedWebRTCCall = CursorUtil.getColumnIndexOrThrow(_cursor, "supportedWebRTCCall");
      final int _cursorIndexOfSupportedMessageReadout = CursorUtil.getColumnIndexOrThrow(_cursor, "supportedMessageReadout");
      final int _cursorIndexOfSupportedChatGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "supportedChatGroup");
      final int _cursorIndexOfSupportedMediaBackup = CursorUtil.getColumnIndexOrThrow(_cursor, "supportedMediaBackup");
      final int _cursorIndexOfSupportedFotaAutoUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "supportedFotaAutoUpdate");
      final int _cursorIndexOfSupportedDeviceStore = CursorUtil.getColumnIndexOrThrow(_cursor, "supportedDeviceStore");
      final List<DeviceEntity> _result = new ArrayList<DeviceEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        boolean _tmpIsUserOwner;
        boolean _tmpIsPaired;
        String _tmpMdn;
        DeviceEntity _item;
        boolean _tmpSupportedWebRTCCall;
        boolean _tmpSupportedMessageReadout;
        boolean _tmpSupportedChatGroup;
        boolean _tmpSupportedMediaBackup;
        boolean _tmpSupportedFotaAutoUpdate;
        String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }

        _item = new DeviceEntity();
        _item.setId(_tmpId);
        if (_cursor.isNull(_cursorIndexOfMdn)) {
          _tmpMdn = null;
        } else {
          _tmpMdn = _cursor.getString(_cursorIndexOfMdn);
        }

        _item.setMdn(MdnConverter.toMdn(_tmpMdn));
        String _tmpDeviceSpec;
        if (_cursor.isNull(_cursorIndexOfDeviceSpec)) {
          _tmpDeviceSpec = null;
        } else {
          _tmpDeviceSpec = _cursor.getString(_cursorIndexOfDeviceSpec);
        }

        _item.setDeviceSpec(DeviceSpecConverter.toDeviceModel(_tmpDeviceSpec));
        String _tmpManufacturer;
        if (_cursor.isNull(_cursorIndexOfManufacturer)) {
          _tmpManufacturer = null;
        } else {
          _tmpManufacturer = _cursor.getString(_cursorIndexOfManufacturer);
        }

        _item.setManufacturer(_tmpManufacturer);
        int _tmpMaxNumberOfContacts = _cursor.getInt(_cursorIndexOfMaxNumberOfContacts);
        _item.setMaxNumberOfContacts(_tmpMaxNumberOfContacts);
        String _tmpChildId;
        if (_cursor.isNull(_cursorIndexOfChildId)) {
          _tmpChildId = null;
        } else {
          _tmpChildId = _cursor.getString(_cursorIndexOfChildId);
        }

        _item.setChildId(_tmpChildId);
        _tmpIsUserOwner = _cursor.getInt(_cursorIndexOfIsUserOwner) != 0;
        _item.setUserOwner(_tmpIsUserOwner);
        String _tmpSecurityNumber;
        if (_cursor.isNull(_cursorIndexOfSecurityNumber)) {
          _tmpSecurityNumber = null;
        } else {
          _tmpSecurityNumber = _cursor.getString(_cursorIndexOfSecurityNumber);
        }

        _item.setSecurityNumber(_tmpSecurityNumber);
        _tmpIsPaired = _cursor.getInt(_cursorIndexOfIsPaired) != 0;
        _item.setPaired(_tmpIsPaired);
        String _tmpUserDeviceAccess;
        if (_cursor.isNull(_cursorIndexOfUserDeviceAccess)) {
          _tmpUserDeviceAccess = null;
        } else {
          _tmpUserDeviceAccess = _cursor.getString(_cursorIndexOfUserDeviceAccess);
        }

        _item.setUserDeviceAccess(UserDeviceAccessConverter.toDeviceAccess(_tmpUserDeviceAccess));
        String _tmpIccid;
        if (_cursor.isNull(_cursorIndexOfIccid)) {
          _tmpIccid = null;
        } else {
          _tmpIccid = _cursor.getString(_cursorIndexOfIccid);
        }

        _item.setIccid(_tmpIccid);
        String _tmpImei;
        if (_cursor.isNull(_cursorIndexOfImei)) {
          _tmpImei = null;
        } else {
          _tmpImei = _cursor.getString(_cursorIndexOfImei);
        }

        _item.setImei(_tmpImei);
        _tmpSupportedWebRTCCall = _cursor.getInt(_cursorIndexOfSupportedWebRTCCall) != 0;
        _item.setSupportedWebRTCCall(_tmpSupportedWebRTCCall);
        _tmpSupportedMessageReadout = _cursor.getInt(_cursorIndexOfSupportedMessageReadout) != 0;
        _item.setSupportedMessageReadout(_tmpSupportedMessageReadout);
        _tmpSupportedChatGroup = _cursor.getInt(_cursorIndexOfSupportedChatGroup) != 0;
        _item.setSupportedChatGroup(_tmpSupportedChatGroup);
        _tmpSupportedMediaBackup = _cursor.getInt(_cursorIndexOfSupportedMediaBackup) != 0;
        _item.setSupportedMediaBackup(_tmpSupportedMediaBackup);
        _tmpSupportedFotaAutoUpdate = _cursor.getInt(_cursorIndexOfSupportedFotaAutoUpdate) != 0;
        _item.setSupportedFotaAutoUpdate(_tmpSupportedFotaAutoUpdate);
        boolean _tmpSupportedDeviceStore = _cursor.getInt(_cursorIndexOfSupportedDeviceStore) != 0;
        _item.setSupportedDeviceStore(_tmpSupportedDeviceStore);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insert(final DeviceEntity deviceEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDeviceEntity.insert(deviceEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<DeviceEntity> deviceEntities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDeviceEntity.insert(deviceEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertOrReplaceDevice(final DeviceEntity deviceEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDeviceEntity.insert(deviceEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearDevices() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearDevices.acquire();

    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClearDevices.release(_stmt);
    }
  }

  @Override
  public void insertOrUpdateDeviceSettings(final DeviceSettingsEntity deviceSettingsEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDeviceSettingsEntity.insert(deviceSettingsEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearSettings() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearSettings.acquire();

    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClearSettings.release(_stmt);
    }
  }

  @Override
  public void updateDeviceTaskSync(final DeviceTaskEntity entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDeviceTaskEntity.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void addOrUpdateDeviceTasks(final List<DeviceTaskEntity> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDeviceTaskEntity.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearTasks() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearTasks.acquire();

    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClearTasks.release(_stmt);
    }
  }

  @Override
  public DeviceTaskEntity getTaskByDeviceIndex(final String deviceId, final int deviceIndex) {
    final String _sql = "SELECT * FROM devices_tasks WHERE deviceId = ? AND deviceIndex = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    if (deviceId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, deviceId);
    }
    _statement.bindLong(2, deviceIndex);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "serverId");
      final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
      final int _cursorIndexOfOccurrence = CursorUtil.getColumnIndexOrThrow(_cursor, "occurrence");
      final int _cursorIndexOfReward = CursorUtil.getColumnIndexOrThrow(_cursor, "reward");
      final int _cursorIndexOfIsActivated = CursorUtil.getColumnIndexOrThrow(_cursor, "isActivated");
      final int _cursorIndexOfTaskName = CursorUtil.getColumnIndexOrThrow(_cursor, "taskName");
      final int _cursorIndexOfFrequency = CursorUtil.getColumnIndexOrThrow(_cursor, "frequency");
      final int _cursorIndexOfGoal = CursorUtil.getColumnIndexOrThrow(_cursor, "goal");
      final int _cursorIndexOfOneTimeDate = CursorUtil.getColumnIndexOrThrow(_cursor, "oneTimeDate");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfWeeklyDays = CursorUtil.getColumnIndexOrThrow(_cursor, "weeklyDays");
      final int _cursorIndexOfMontlyDay = CursorUtil.getColumnIndexOrThrow(_cursor, "montlyDay");
      final int _cursorIndexOfPlayAlarm = CursorUtil.getColumnIndexOrThrow(_cursor, "playAlarm");
      final int _cursorIndexOfDeviceIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceIndex");
      final int _cursorIndexOfCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "completed");
      final int _cursorIndexOfLastCompletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "lastCompletedAt");
      final DeviceTaskEntity _result;
      if (_cursor.moveToFirst()) {
        final DeviceTaskEntity _item;
        final String _tmpDeviceId;
        if (_cursor.isNull(_cursorIndexOfDeviceId)) {
          _tmpDeviceId = null;
        } else {
          _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
        }
        _item = new DeviceTaskEntity(_tmpDeviceId);
        _item.id = _cursor.getLong(_cursorIndexOfId);
        if (_cursor.isNull(_cursorIndexOfServerId)) {
          _item.serverId = null;
        } else {
          _item.serverId = _cursor.getLong(_cursorIndexOfServerId);
        }
        final String _tmpOccurrence;
        if (_cursor.isNull(_cursorIndexOfOccurrence)) {
          _tmpOccurrence = null;
        } else {
          _tmpOccurrence = _cursor.getString(_cursorIndexOfOccurrence);
        }
        final StringHolder _tmp;
        if (_tmpOccurrence == null) {
          _tmp = null;
        } else {
          _tmp = new StringHolder(_tmpOccurrence);
        }
        _item.occurrence = _tmp;
        if (_cursor.isNull(_cursorIndexOfReward)) {
          _item.reward = null;
        } else {
          _item.reward = _cursor.getString(_cursorIndexOfReward);
        }
        _item.isActivated = _cursor.getInt(_cursorIndexOfIsActivated) != 0;
        if (_cursor.isNull(_cursorIndexOfTaskName)) {
          _item.taskName = null;
        } else {
          _item.taskName = _cursor.getString(_cursorIndexOfTaskName);
        }
        if (_cursor.isNull(_cursorIndexOfFrequency)) {
          _item.frequency = null;
        } else {
          _item.frequency = _cursor.getString(_cursorIndexOfFrequency);
        }
        if (_cursor.isNull(_cursorIndexOfGoal)) {
          _item.goal = null;
        } else {
          _item.goal = _cursor.getString(_cursorIndexOfGoal);
        }
        if (_cursor.isNull(_cursorIndexOfOneTimeDate)) {
          _item.oneTimeDate = null;
        } else {
          _item.oneTimeDate = _cursor.getString(_cursorIndexOfOneTimeDate);
        }
        if (_cursor.isNull(_cursorIndexOfStartTime)) {
          _item.startTime = null;
        } else {
          _item.startTime = _cursor.getString(_cursorIndexOfStartTime);
        }
        if (_cursor.isNull(_cursorIndexOfWeeklyDays)) {
          _item.weeklyDays = null;
        } else {
          _item.weeklyDays = _cursor.getString(_cursorIndexOfWeeklyDays);
        }
        if (_cursor.isNull(_cursorIndexOfMontlyDay)) {
          _item.montlyDay = null;
        } else {
          _item.montlyDay = _cursor.getString(_cursorIndexOfMontlyDay);
        }
        _item.playAlarm = _cursor.getInt(_cursorIndexOfPlayAlarm) != 0;
        if (_cursor.isNull(_cursorIndexOfDeviceIndex)) {
          _item.deviceIndex = null;
        } else {
          _item.deviceIndex = _cursor.getInt(_cursorIndexOfDeviceIndex);
        }
        _item.completed = _cursor.getInt(_cursorIndexOfCompleted) != 0;
        if (_cursor.isNull(_cursorIndexOfLastCompletedAt)) {
          _item.lastCompletedAt = null;
        } else {
          _item.lastCompletedAt = _cursor.getString(_cursorIndexOfLastCompletedAt);
        }
        _result = _item;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<DeviceTaskEntity>> getTaskListByDeviceId(final String deviceId) {
    final String _sql = "SELECT * FROM devices_tasks WHERE deviceId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (deviceId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, deviceId);
    }
    return __db.getInvalidationTracker().createLiveData(new String[] {"devices_tasks"}, false, new Callable<List<DeviceTaskEntity>>() {
      @Override
      @Nullable
      public List<DeviceTaskEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "serverId");
          final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
          final int _cursorIndexOfOccurrence = CursorUtil.getColumnIndexOrThrow(_cursor, "occurrence");
          final int _cursorIndexOfReward = CursorUtil.getColumnIndexOrThrow(_cursor, "reward");
          final int _cursorIndexOfIsActivated = CursorUtil.getColumnIndexOrThrow(_cursor, "isActivated");
          final int _cursorIndexOfTaskName = CursorUtil.getColumnIndexOrThrow(_cursor, "taskName");
          final int _cursorIndexOfFrequency = CursorUtil.getColumnIndexOrThrow(_cursor, "frequency");
          final int _cursorIndexOfGoal = CursorUtil.getColumnIndexOrThrow(_cursor, "goal");
          final int _cursorIndexOfOneTimeDate = CursorUtil.getColumnIndexOrThrow(_cursor, "oneTimeDate");
          final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
          final int _cursorIndexOfWeeklyDays = CursorUtil.getColumnIndexOrThrow(_cursor, "weeklyDays");
          final int _cursorIndexOfMontlyDay = CursorUtil.getColumnIndexOrThrow(_cursor, "montlyDay");
          final int _cursorIndexOfPlayAlarm = CursorUtil.getColumnIndexOrThrow(_cursor, "playAlarm");
          final int _cursorIndexOfDeviceIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceIndex");
          final int _cursorIndexOfCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "completed");
          final int _cursorIndexOfLastCompletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "lastCompletedAt");
          final List<DeviceTaskEntity> _result = new ArrayList<DeviceTaskEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DeviceTaskEntity _item;
            final String _tmpDeviceId;
            if (_cursor.isNull(_cursorIndexOfDeviceId)) {
              _tmpDeviceId = null;
            } else {
              _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
            }
            _item = new DeviceTaskEntity(_tmpDeviceId);
            _item.id = _cursor.getLong(_cursorIndexOfId);
            if (_cursor.isNull(_cursorIndexOfServerId)) {
              _item.serverId = null;
            } else {
              _item.serverId = _cursor.getLong(_cursorIndexOfServerId);
            }
            final String _tmpOccurrence;
            if (_cursor.isNull(_cursorIndexOfOccurrence)) {
              _tmpOccurrence = null;
            } else {
              _tmpOccurrence = _cursor.getString(_cursorIndexOfOccurrence);
            }
            final StringHolder _tmp;
            if (_tmpOccurrence == null) {
              _tmp = null;
            } else {
              _tmp = new StringHolder(_tmpOccurrence);
            }
            _item.occurrence = _tmp;
            if (_cursor.isNull(_cursorIndexOfReward)) {
              _item.reward = null;
            } else {
              _item.reward = _cursor.getString(_cursorIndexOfReward);
            }
            _item.isActivated = _cursor.getInt(_cursorIndexOfIsActivated) != 0;
            if (_cursor.isNull(_cursorIndexOfTaskName)) {
              _item.taskName = null;
            } else {
              _item.taskName = _cursor.getString(_cursorIndexOfTaskName);
            }
            if (_cursor.isNull(_cursorIndexOfFrequency)) {
              _item.frequency = null;
            } else {
              _item.frequency = _cursor.getString(_cursorIndexOfFrequency);
            }
            if (_cursor.isNull(_cursorIndexOfGoal)) {
              _item.goal = null;
            } else {
              _item.goal = _cursor.getString(_cursorIndexOfGoal);
            }
            if (_cursor.isNull(_cursorIndexOfOneTimeDate)) {
              _item.oneTimeDate = null;
            } else {
              _item.oneTimeDate = _cursor.getString(_cursorIndexOfOneTimeDate);
            }
            if (_cursor.isNull(_cursorIndexOfStartTime)) {
              _item.startTime = null;
            } else {
              _item.startTime = _cursor.getString(_cursorIndexOfStartTime);
            }
            if (_cursor.isNull(_cursorIndexOfWeeklyDays)) {
              _item.weeklyDays = null;
            } else {
              _item.weeklyDays = _cursor.getString(_cursorIndexOfWeeklyDays);
            }
            if (_cursor.isNull(_cursorIndexOfMontlyDay)) {
              _item.montlyDay = null;
            } else {
              _item.montlyDay = _cursor.getString(_cursorIndexOfMontlyDay);
            }
            _item.playAlarm = _cursor.getInt(_cursorIndexOfPlayAlarm) != 0;
            if (_cursor.isNull(_cursorIndexOfDeviceIndex)) {
              _item.deviceIndex = null;
            } else {
              _item.deviceIndex = _cursor.getInt(_cursorIndexOfDeviceIndex);
            }
            _item.completed = _cursor.getInt(_cursorIndexOfCompleted) != 0;
            if (_cursor.isNull(_cursorIndexOfLastCompletedAt)) {
              _item.lastCompletedAt = null;
            } else {
              _item.lastCompletedAt = _cursor.getString(_cursorIndexOfLastCompletedAt);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public CannedMessageEntity getCannedMessageByDeviceIndex(final String deviceId, final int deviceIndex) {
    final String _sql = "SELECT * FROM canned_messages WHERE deviceId = ? AND deviceIndex = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    if (deviceId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, deviceId);
    }
    _statement.bindLong(2, deviceIndex);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDbKey = CursorUtil.getColumnIndexOrThrow(_cursor, "dbKey");
      final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
      final int _cursorIndexOfDeviceIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceIndex");
      final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "serverId");
      final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
      final int _cursorIndexOfIsEmergency = CursorUtil.getColumnIndexOrThrow(_cursor, "isEmergency");
      final CannedMessageEntity _result;
      if (_cursor.moveToFirst()) {
        final CannedMessageEntity _item;
        _item = new CannedMessageEntity();
        _item.dbKey = _cursor.getInt(_cursorIndexOfDbKey);
        final String _tmpDeviceId;
        if (_cursor.isNull(_cursorIndexOfDeviceId)) {
          _tmpDeviceId = null;
        } else {
          _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
        }
        _item.setDeviceId(_tmpDeviceId);
        final int _tmpDeviceIndex;
        _tmpDeviceIndex = _cursor.getInt(_cursorIndexOfDeviceIndex);
        _item.setDeviceIndex(_tmpDeviceIndex);
        final long _tmpServerId;
        _tmpServerId = _cursor.getLong(_cursorIndexOfServerId);
        _item.setServerId(_tmpServerId);
        final String _tmpMessage;
        if (_cursor.isNull(_cursorIndexOfMessage)) {
          _tmpMessage = null;
        } else {
          _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
        }
        _item.setMessage(_tmpMessage);
        final boolean _tmpIsEmergency;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsEmergency);
        _tmpIsEmergency = _tmp != 0;
        _item.setEmergency(_tmpIsEmergency);
        _result = _item;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public QuietTimeEntity getQuietTimeByDeviceIndex(final String deviceId, final int deviceIndex) {
    final String _sql = "SELECT * FROM quiet_times WHERE deviceId = ? AND deviceIndex = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    if (deviceId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, deviceId);
    }
    _statement.bindLong(2, deviceIndex);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDbKey = CursorUtil.getColumnIndexOrThrow(_cursor, "dbKey");
      final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
      final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "serverId");
      final int _cursorIndexOfDeviceIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceIndex");
      final int _cursorIndexOfDaysOfWeeks = CursorUtil.getColumnIndexOrThrow(_cursor, "daysOfWeeks");
      final int _cursorIndexOfStartingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startingTime");
      final int _cursorIndexOfEndingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endingTime");
      final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "enabled");
      final int _cursorIndexOfDaysOfWeekInBase10 = CursorUtil.getColumnIndexOrThrow(_cursor, "daysOfWeekInBase10");
      final int _cursorIndexOfFromHour = CursorUtil.getColumnIndexOrThrow(_cursor, "fromHour");
      final int _cursorIndexOfFromMinute = CursorUtil.getColumnIndexOrThrow(_cursor, "fromMinute");
      final int _cursorIndexOfToHour = CursorUtil.getColumnIndexOrThrow(_cursor, "toHour");
      final int _cursorIndexOfToMinute = CursorUtil.getColumnIndexOrThrow(_cursor, "toMinute");
      final QuietTimeEntity _result;
      if (_cursor.moveToFirst()) {
        final QuietTimeEntity _item;
        final String _tmpDeviceId;
        if (_cursor.isNull(_cursorIndexOfDeviceId)) {
          _tmpDeviceId = null;
        } else {
          _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
        }
        final Long _tmpServerId;
        if (_cursor.isNull(_cursorIndexOfServerId)) {
          _tmpServerId = null;
        } else {
          _tmpServerId = _cursor.getLong(_cursorIndexOfServerId);
        }
        final Integer _tmpDeviceIndex;
        if (_cursor.isNull(_cursorIndexOfDeviceIndex)) {
          _tmpDeviceIndex = null;
        } else {
          _tmpDeviceIndex = _cursor.getInt(_cursorIndexOfDeviceIndex);
        }
        _item = new QuietTimeEntity(_tmpDeviceId,_tmpServerId,_tmpDeviceIndex);
        _item.dbKey = _cursor.getInt(_cursorIndexOfDbKey);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfDaysOfWeeks)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfDaysOfWeeks);
        }
        _item.setDaysOfWeeks(DateTimeListConverter.fromJson2(_tmp));
        final String _tmpStartingTime;
        if (_cursor.isNull(_cursorIndexOfStartingTime)) {
          _tmpStartingTime = null;
        } else {
          _tmpStartingTime = _cursor.getString(_cursorIndexOfStartingTime);
        }
        _item.setStartingTime(_tmpStartingTime);
        final String _tmpEndingTime;
        if (_cursor.isNull(_cursorIndexOfEndingTime)) {
          _tmpEndingTime = null;
        } else {
          _tmpEndingTime = _cursor.getString(_cursorIndexOfEndingTime);
        }
        _item.setEndingTime(_tmpEndingTime);
        final boolean _tmpEnabled;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfEnabled);
        _tmpEnabled = _tmp_1 != 0;
        _item.setEnabled(_tmpEnabled);
        final String _tmpDaysOfWeekInBase10;
        if (_cursor.isNull(_cursorIndexOfDaysOfWeekInBase10)) {
          _tmpDaysOfWeekInBase10 = null;
        } else {
          _tmpDaysOfWeekInBase10 = _cursor.getString(_cursorIndexOfDaysOfWeekInBase10);
        }
        _item.setDaysOfWeekInBase10(_tmpDaysOfWeekInBase10);
        final int _tmpFromHour;
        _tmpFromHour = _cursor.getInt(_cursorIndexOfFromHour);
        _item.setFromHour(_tmpFromHour);
        final int _tmpFromMinute;
        _tmpFromMinute = _cursor.getInt(_cursorIndexOfFromMinute);
        _item.setFromMinute(_tmpFromMinute);
        final int _tmpToHour;
        _tmpToHour = _cursor.getInt(_cursorIndexOfToHour);
        _item.setToHour(_tmpToHour);
        final int _tmpToMinute;
        _tmpToMinute = _cursor.getInt(_cursorIndexOfToMinute);
        _item.setToMinute(_tmpToMinute);
        _result = _item;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insertOrUpdateCannedMessage(final CannedMessageEntity message) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCannedMessageEntity.insert(message);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void addOrUpdateCannedMessages(final List<CannedMessageEntity> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCannedMessageEntity.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearCannedMessages() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearCannedMessages.acquire();

    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClearCannedMessages.release(_stmt);
    }
  }

  @Override
  public void deleteCannedMessages(final String deviceId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCannedMessages.acquire();
    if (deviceId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, deviceId);
    }
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteCannedMessages.release(_stmt);
    }
  }

  @Override
  public void deleteCannedMessage(final String deviceId, final long serverId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCannedMessage.acquire();
    if (deviceId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, deviceId);
    }
    _stmt.bindLong(2, serverId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteCannedMessage.release(_stmt);
    }
  }

  @Override
  public void clearDevicesData() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearDevicesData.acquire();

    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClearDevicesData.release(_stmt);
    }
  }

  @Override
  public void clearDevicesStatus() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearDevicesStatus.acquire();

    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClearDevicesStatus.release(_stmt);
    }
  }

  @Override
  public int update(final DeviceEntity device) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      _total += __updateAdapterOfDeviceEntity.handle(device);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public DeviceData getDeviceSync(final String deviceId) {
    final String _sql = "SELECT * FROM devices WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (deviceId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, deviceId);
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfMdn = CursorUtil.getColumnIndexOrThrow(_cursor, "mdn");
        final int _cursorIndexOfDeviceSpec = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceSpec");
        final int _cursorIndexOfManufacturer = CursorUtil.getColumnIndexOrThrow(_cursor, "manufacturer");
        final int _cursorIndexOfMaxNumberOfContacts = CursorUtil.getColumnIndexOrThrow(_cursor, "maxNumberOfContacts");
        final int _cursorIndexOfChildId = CursorUtil.getColumnIndexOrThrow(_cursor, "childId");
        final int _cursorIndexOfIsUserOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "isUserOwner");
        final int _cursorIndexOfSecurityNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "securityNumber");
        final int _cursorIndexOfIsPaired = CursorUtil.getColumnIndexOrThrow(_cursor, "isPaired");
        final int _cursorIndexOfUserDeviceAccess = CursorUtil.getColumnIndexOrThrow(_cursor, "userDeviceAccess");
        final int _cursorIndexOfIccid = CursorUtil.getColumnIndexOrThrow(_cursor, "iccid");
        final int _cursorIndexOfImei = CursorUtil.getColumnIndexOrThrow(_cursor, "imei");
        final int _cursorIndexOfSupportedWebRTCCall = CursorUtil.getColumnIndexOrThrow(_cursor, "supportedWebRTCCall");
        final int _cursorIndexOfSupportedMessageReadout = CursorUtil.getColumnIndexOrThrow(_cursor, "supportedMessageReadout");
        final int _cursorIndexOfSupportedChatGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "supportedChatGroup");
        final int _cursorIndexOfSupportedMediaBackup = CursorUtil.getColumnIndexOrThrow(_cursor, "supportedMediaBackup");
        final int _cursorIndexOfSupportedFotaAutoUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "supportedFotaAutoUpdate");
        final int _cursorIndexOfSupportedDeviceStore = CursorUtil.getColumnIndexOrThrow(_cursor, "supportedDeviceStore");
        final ArrayMap<String, ArrayList<DeviceStatusEntity>> _collectionStatusList = new ArrayMap<String, ArrayList<DeviceStatusEntity>>();
        final ArrayMap<String, ArrayList<TimeAlertEntity>> _collectionTimeAlertList = new ArrayMap<String, ArrayList<TimeAlertEntity>>();
        final ArrayMap<String, ArrayList<TimeRangeLocateEntity>> _collectionTimeRangeLocateList = new ArrayMap<String, ArrayList<TimeRangeLocateEntity>>();
        final ArrayMap<String, ArrayList<LocationAlertEntity>> _collectionLocationAlertList = new ArrayMap<String, ArrayList<LocationAlertEntity>>();
        final ArrayMap<String, ArrayList<LocationEntity>> _collectionLocationHistory = new ArrayMap<String, ArrayList<LocationEntity>>();
        final ArrayMap<String, ArrayList<DeviceDataEntity>> _collectionDataList = new ArrayMap<String, ArrayList<DeviceDataEntity>>();
        final ArrayMap<String, ArrayList<QuietTimeEntity>> _collectionQuietTimeList = new ArrayMap<String, ArrayList<QuietTimeEntity>>();
        final ArrayMap<String, ArrayList<CannedMessageEntity>> _collectionCannedMessageList = new ArrayMap<String, ArrayList<CannedMessageEntity>>();
        final ArrayMap<String, ArrayList<DeviceSettingsEntity>> _collectionDeviceSettingsList = new ArrayMap<String, ArrayList<DeviceSettingsEntity>>();
        final ArrayMap<String, ArrayList<MessageEntity>> _collectionMessagesList = new ArrayMap<String, ArrayList<MessageEntity>>();
        final ArrayMap<String, ArrayList<KidProfileEntity>> _collectionKidList = new ArrayMap<String, ArrayList<KidProfileEntity>>();
        final ArrayMap<String, ArrayList<DeviceStepsEntity>> _collectionWalkingHistory = new ArrayMap<String, ArrayList<DeviceStepsEntity>>();
        final ArrayMap<String, ArrayList<DeviceTaskEntity>> _collectionTasksList = new ArrayMap<String, ArrayList<DeviceTaskEntity>>();
        final ArrayMap<String, ArrayList<DeviceMediaEntity>> _collectionMediaList = new ArrayMap<String, ArrayList<DeviceMediaEntity>>();
        final ArrayMap<String, MedicalIdEntity> _collectionMedicalId = new ArrayMap<String, MedicalIdEntity>();
        while (_cursor.moveToNext()) {
          final String _tmpKey;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpKey = null;
          } else {
            _tmpKey = _cursor.getString(_cursorIndexOfId);
          }
          if (_tmpKey != null && !_collectionStatusList.containsKey(_tmpKey)) {
            _collectionStatusList.put(_tmpKey, new ArrayList<DeviceStatusEntity>());
          }
          final String _tmpKey_1;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpKey_1 = null;
          } else {
            _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
          }
          if (_tmpKey_1 != null && !_collectionTimeAlertList.containsKey(_tmpKey_1)) {
            _collectionTimeAlertList.put(_tmpKey_1, new ArrayList<TimeAlertEntity>());
          }
          final String _tmpKey_2;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpKey_2 = null;
          } else {
            _tmpKey_2 = _cursor.getString(_cursorIndexOfId);
          }
          if (_tmpKey_2 != null && !_collectionTimeRangeLocateList.containsKey(_tmpKey_2)) {
            _collectionTimeRangeLocateList.put(_tmpKey_2, new ArrayList<TimeRangeLocateEntity>());
          }
          final String _tmpKey_3;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpKey_3 = null;
          } else {
            _tmpKey_3 = _cursor.getString(_cursorIndexOfId);
          }
          if (_tmpKey_3 != null && !_collectionLocationAlertList.containsKey(_tmpKey_3)) {
            _collectionLocationAlertList.put(_tmpKey_3, new ArrayList<LocationAlertEntity>());
          }
          final String _tmpKey_4;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpKey_4 = null;
          } else {
            _tmpKey_4 = _cursor.getString(_cursorIndexOfId);
          }
          if (_tmpKey_4 != null && !_collectionLocationHistory.containsKey(_tmpKey_4)) {
            _collectionLocationHistory.put(_tmpKey_4, new ArrayList<LocationEntity>());
          }
          final String _tmpKey_5;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpKey_5 = null;
          } else {
            _tmpKey_5 = _cursor.getString(_cursorIndexOfId);
          }
          if (_tmpKey_5 != null && !_collectionDataList.containsKey(_tmpKey_5)) {
            _collectionDataList.put(_tmpKey_5, new ArrayList<DeviceDataEntity>());
          }
          final String _tmpKey_6;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpKey_6 = null;
          } else {
            _tmpKey_6 = _cursor.getString(_cursorIndexOfId);
          }
          if (_tmpKey_6 != null && !_collectionQuietTimeList.containsKey(_tmpKey_6)) {
            _collectionQuietTimeList.put(_tmpKey_6, new ArrayList<QuietTimeEntity>());
          }
          final String _tmpKey_7;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpKey_7 = null;
          } else {
            _tmpKey_7 = _cursor.getString(_cursorIndexOfId);
          }
          if (_tmpKey_7 != null && !_collectionCannedMessageList.containsKey(_tmpKey_7)) {
            _collectionCannedMessageList.put(_tmpKey_7, new ArrayList<CannedMessageEntity>());
          }
          final String _tmpKey_8;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpKey_8 = null;
          } else {
            _tmpKey_8 = _cursor.getString(_cursorIndexOfId);
          }
          if (_tmpKey_8 != null && !_collectionDeviceSettingsList.containsKey(_tmpKey_8)) {
            _collectionDeviceSettingsList.put(_tmpKey_8, new ArrayList<DeviceSettingsEntity>());
          }
          final String _tmpKey_9;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpKey_9 = null;
          } else {
            _tmpKey_9 = _cursor.getString(_cursorIndexOfId);
          }
          if (_tmpKey_9 != null && !_collectionMessagesList.containsKey(_tmpKey_9)) {
            _collectionMessagesList.put(_tmpKey_9, new ArrayList<MessageEntity>());
          }
          final String _tmpKey_10;
          if (_cursor.isNull(_cursorIndexOfChildId)) {
            _tmpKey_10 = null;
          } else {
            _tmpKey_10 = _cursor.getString(_cursorIndexOfChildId);
          }
          if (_tmpKey_10 != null && !_collectionKidList.containsKey(_tmpKey_10)) {
            _collectionKidList.put(_tmpKey_10, new ArrayList<KidProfileEntity>());
          }
          final String _tmpKey_11;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpKey_11 = null;
          } else {
            _tmpKey_11 = _cursor.getString(_cursorIndexOfId);
          }
          if (_tmpKey_11 != null && !_collectionWalkingHistory.containsKey(_tmpKey_11)) {
            _collectionWalkingHistory.put(_tmpKey_11, new ArrayList<DeviceStepsEntity>());
          }
          final String _tmpKey_12;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpKey_12 = null;
          } else {
            _tmpKey_12 = _cursor.getString(_cursorIndexOfId);
          }
          if (_tmpKey_12 != null && !_collectionTasksList.containsKey(_tmpKey_12)) {
            _collectionTasksList.put(_tmpKey_12, new ArrayList<DeviceTaskEntity>());
          }
          final String _tmpKey_13;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpKey_13 = null;
          } else {
            _tmpKey_13 = _cursor.getString(_cursorIndexOfId);
          }
          if (_tmpKey_13 != null && !_collectionMediaList.containsKey(_tmpKey_13)) {
            _collectionMediaList.put(_tmpKey_13, new ArrayList<DeviceMediaEntity>());
          }
          final String _tmpKey_14;
          if (_cursor.isNull(_cursorIndexOfChildId)) {
            _tmpKey_14 = null;
          } else {
            _tmpKey_14 = _cursor.getString(_cursorIndexOfChildId);
          }
          if (_tmpKey_14 != null) {
            _collectionMedicalId.put(_tmpKey_14, null);
          }
        }
        _cursor.moveToPosition(-1);
        __fetchRelationshipdevicesStatusAscomCybemexGizmoguardDbEntityDeviceDeviceStatusEntity(_collectionStatusList);
        __fetchRelationshiptimeAlertsAscomCybemexGizmoguardDbEntityDeviceTimeAlertEntity(_collectionTimeAlertList);
        __fetchRelationshiptimeRangeLocateAscomCybemexGizmoguardDbEntityDeviceTimeRangeLocateEntity(_collectionTimeRangeLocateList);
        __fetchRelationshiplocationAlertsAscomCybemexGizmoguardDbEntityDeviceLocationAlertEntity(_collectionLocationAlertList);
        __fetchRelationshiplocationsAscomCybemexGizmoguardDbEntityLocationLocationEntity_1(_collectionLocationHistory);
        __fetchRelationshipdevicesDataAscomCybemexGizmoguardDbEntityDeviceDeviceDataEntity(_collectionDataList);
        __fetchRelationshipquietTimesAscomCybemexGizmoguardDbEntityDeviceQuietTimeEntity(_collectionQuietTimeList);
        __fetchRelationshipcannedMessagesAscomCybemexGizmoguardDbEntityDeviceCannedMessageEntity(_collectionCannedMessageList);
        __fetchRelationshipdevicesSettingAscomCybemexGizmoguardDbEntityDeviceDeviceSettingsEntity(_collectionDeviceSettingsList);
        __fetchRelationshipmessagesAscomCybemexGizmoguardDbEntityDeviceMessageEntity(_collectionMessagesList);
        __fetchRelationshipkidProfilesAscomCybemexGizmoguardDbEntityKidKidProfileEntity(_collectionKidList);
        __fetchRelationshipdevicesStepsAscomCybemexGizmoguardDbEntityDeviceDeviceStepsEntity_1(_collectionWalkingHistory);
        __fetchRelationshipdevicesTasksAscomCybemexGizmoguardDbEntityDeviceTaskEntity(_collectionTasksList);
        __fetchRelationshipdevicesMediaAscomCybemexGizmoguardDbEntityDeviceMediaEntity(_collectionMediaList);
        __fetchRelationshipmedicalIdAscomCybemexGizmoguardDbEntityDeviceMedicalIdEntity(_collectionMedicalId);
        final DeviceData _result;
        if (_cursor.moveToFirst()) {
          final DeviceData _item_1;
          final DeviceEntity _tmpDevice;
          if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfMdn) && _cursor.isNull(_cursorIndexOfDeviceSpec) && _cursor.isNull(_cursorIndexOfManufacturer) && _cursor.isNull(_cursorIndexOfMaxNumberOfContacts) && _cursor.isNull(_cursorIndexOfChildId) && _cursor.isNull(_cursorIndexOfIsUserOwner) && _cursor.isNull(_cursorIndexOfSecurityNumber) && _cursor.isNull(_cursorIndexOfIsPaired) && _cursor.isNull(_cursorIndexOfUserDeviceAccess) && _cursor.isNull(_cursorIndexOfIccid) && _cursor.isNull(_cursorIndexOfImei) && _cursor.isNull(_cursorIndexOfSupportedWebRTCCall) && _cursor.isNull(_cursorIndexOfSupportedMessageReadout) && _cursor.isNull(_cursorIndexOfSupportedChatGroup) && _cursor.isNull(_cursorIndexOfSupportedMediaBackup) && _cursor.isNull(_cursorIndexOfSupportedFotaAutoUpdate) && _cursor.isNull(_cursorIndexOfSupportedDeviceStore)) {
            _tmpDevice = null;
          } else {
            _tmpDevice = new DeviceEntity();
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            _tmpDevice.setId(_tmpId);
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfMdn)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfMdn);
            }
            _tmpDevice.setMdn(MdnConverter.toMdn(_tmp));
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfDeviceSpec)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfDeviceSpec);
            }
            _tmpDevice.setDeviceSpec(DeviceSpecConverter.toDeviceModel(_tmp_1));
            final String _tmpManufacturer;
            if (_cursor.isNull(_cursorIndexOfManufacturer)) {
              _tmpManufacturer = null;
            } else {
              _tmpManufacturer = _cursor.getString(_cursorIndexOfManufacturer);
            }
            _tmpDevice.setManufacturer(_tmpManufacturer);
            final int _tmpMaxNumberOfContacts;
            _tmpMaxNumberOfContacts = _cursor.getInt(_cursorIndexOfMaxNumberOfContacts);
            _tmpDevice.setMaxNumberOfContacts(_tmpMaxNumberOfContacts);
            final String _tmpChildId;
            if (_cursor.isNull(_cursorIndexOfChildId)) {
              _tmpChildId = null;
            } else {
              _tmpChildId = _cursor.getString(_cursorIndexOfChildId);
            }
            _tmpDevice.setChildId(_tmpChildId);
            final boolean _tmpIsUserOwner;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsUserOwner);
            _tmpIsUserOwner = _tmp_2 != 0;
            _tmpDevice.setUserOwner(_tmpIsUserOwner);
            final String _tmpSecurityNumber;
            if (_cursor.isNull(_cursorIndexOfSecurityNumber)) {
              _tmpSecurityNumber = null;
            } else {
              _tmpSecurityNumber = _cursor.getString(_cursorIndexOfSecurityNumber);
            }
            _tmpDevice.setSecurityNumber(_tmpSecurityNumber);
            final boolean _tmpIsPaired;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsPaired);
            _tmpIsPaired = _tmp_3 != 0;
            _tmpDevice.setPaired(_tmpIsPaired);
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfUserDeviceAccess)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfUserDeviceAccess);
            }
            _tmpDevice.setUserDeviceAccess(UserDeviceAccessConverter.toDeviceAccess(_tmp_4));
            final String _tmpIccid;
            if (_cursor.isNull(_cursorIndexOfIccid)) {
              _tmpIccid = null;
            } else {
              _tmpIccid = _cursor.getString(_cursorIndexOfIccid);
            }
            _tmpDevice.setIccid(_tmpIccid);
            final String _tmpImei;
            if (_cursor.isNull(_cursorIndexOfImei)) {
              _tmpImei = null;
            } else {
              _tmpImei = _cursor.getString(_cursorIndexOfImei);
            }
            _tmpDevice.setImei(_tmpImei);
            final boolean _tmpSupportedWebRTCCall;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfSupportedWebRTCCall);
            _tmpSupportedWebRTCCall = _tmp_5 != 0;
            _tmpDevice.setSupportedWebRTCCall(_tmpSupportedWebRTCCall);
            final boolean _tmpSupportedMessageReadout;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfSupportedMessageReadout);
            _tmpSupportedMessageReadout = _tmp_6 != 0;
            _tmpDevice.setSupportedMessageReadout(_tmpSupportedMessageReadout);
            final boolean _tmpSupportedChatGroup;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfSupportedChatGroup);
            _tmpSupportedChatGroup = _tmp_7 != 0;
            _tmpDevice.setSupportedChatGroup(_tmpSupportedChatGroup);
            final boolean _tmpSupportedMediaBackup;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfSupportedMediaBackup);
            _tmpSupportedMediaBackup = _tmp_8 != 0;
            _tmpDevice.setSupportedMediaBackup(_tmpSupportedMediaBackup);
            final boolean _tmpSupportedFotaAutoUpdate;
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfSupportedFotaAutoUpdate);
            _tmpSupportedFotaAutoUpdate = _tmp_9 != 0;
            _tmpDevice.setSupportedFotaAutoUpdate(_tmpSupportedFotaAutoUpdate);
            final boolean _tmpSupportedDeviceStore;
            final int _tmp_10;
            _tmp_10 = _cursor.getInt(_cursorIndexOfSupportedDeviceStore);
            _tmpSupportedDeviceStore = _tmp_10 != 0;
            _tmpDevice.setSupportedDeviceStore(_tmpSupportedDeviceStore);
          }
          final ArrayList<DeviceStatusEntity> _tmpStatusListCollection;
          final String _tmpKey_15;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpKey_15 = null;
          } else {
            _tmpKey_15 = _cursor.getString(_cursorIndexOfId);
          }
          if (_tmpKey_15 != null) {
            _tmpStatusListCollection = _collectionStatusList.get(_tmpKey_15);
          } else {
            _tmpStatusListCollection = new ArrayList<DeviceStatusEntity>();
          }
          final ArrayList<TimeAlertEntity> _tmpTimeAlertListCollection;
          final String _tmpKey_16;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpKey_16 = null;
          } else {
            _tmpKey_16 = _cursor.getString(_cursorIndexOfId);
          }
          if (_tmpKey_16 != null) {
            _tmpTimeAlertListCollection = _collectionTimeAlertList.get(_tmpKey_16);
          } else {
            _tmpTimeAlertListCollection = new ArrayList<TimeAlertEntity>();
          }
          final ArrayList<TimeRangeLocateEntity> _tmpTimeRangeLocateListCollection;
          final String _tmpKey_17;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpKey_17 = null;
          } else {
            _tmpKey_17 = _cursor.getString(_cursorIndexOfId);
          }
          if (_tmpKey_17 != null) {
            _tmpTimeRangeLocateListCollection = _collectionTimeRangeLocateList.get(_tmpKey_17);
          } else {
            _tmpTimeRangeLocateListCollection = new ArrayList<TimeRangeLocateEntity>();
          }
          final ArrayList<LocationAlertEntity> _tmpLocationAlertListCollection;
          final String _tmpKey_18;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpKey_18 = null;
          } else {
            _tmpKey_18 = _cursor.getString(_cursorIndexOfId);
          }
          if (_tmpKey_18 != null) {
            _tmpLocationAlertListCollection = _collectionLocationAlertList.get(_tmpKey_18);
          } else {
            _tmpLocationAlertListCollection = new ArrayList<LocationAlertEntity>();
          }
          final ArrayList<LocationEntity> _tmpLocationHistoryCollection;
          final String _tmpKey_19;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpKey_19 = null;
          } else {
            _tmpKey_19 = _cursor.getString(_cursorIndexOfId);
          }
          if (_tmpKey_19 != null) {
            _tmpLocationHistoryCollection = _collectionLocationHistory.get(_tmpKey_19);
          } else {
            _tmpLocationHistoryCollection = new ArrayList<LocationEntity>();
          }
          final ArrayList<DeviceDataEntity> _tmpDataListCollection;
          final String _tmpKey_20;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpKey_20 = null;
          } else {
            _tmpKey_20 = _cursor.getString(_cursorIndexOfId);
          }
          if (_tmpKey_20 != null) {
            _tmpDataListCollection = _collectionDataList.get(_tmpKey_20);
          } else {
            _tmpDataListCollection = new ArrayList<DeviceDataEntity>();
          }
          final ArrayList<QuietTimeEntity> _tmpQuietTimeListCollection;
          final String _tmpKey_21;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpKey_21 = null;
          } else {
            _tmpKey_21 = _cursor.getString(_cursorIndexOfId);
          }
          if (_tmpKey_21 != null) {
            _tmpQuietTimeListCollection = _collectionQuietTimeList.get(_tmpKey_21);
          } else {
            _tmpQuietTimeListCollection = new ArrayList<QuietTimeEntity>();
          }
          final ArrayList<CannedMessageEntity> _tmpCannedMessageListCollection;
          final String _tmpKey_22;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpKey_22 = null;
          } else {
            _tmpKey_22 = _cursor.getString(_cursorIndexOfId);
          }
          if (_tmpKey_22 != null) {
            _tmpCannedMessageListCollection = _collectionCannedMessageList.get(_tmpKey_22);
          } else {
            _tmpCannedMessageListCollection = new ArrayList<CannedMessageEntity>();
          }
          final ArrayList<DeviceSettingsEntity> _tmpDeviceSettingsListCollection;
          final String _tmpKey_23;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpKey_23 = null;
          } else {
            _tmpKey_23 = _cursor.getString(_cursorIndexOfId);
          }
          if (_tmpKey_23 != null) {
            _tmpDeviceSettingsListCollection = _collectionDeviceSettingsList.get(_tmpKey_23);
          } else {
            _tmpDeviceSettingsListCollection = new ArrayList<DeviceSettingsEntity>();
          }
          final ArrayList<MessageEntity> _tmpMessagesListCollection;
          final String _tmpKey_24;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpKey_24 = null;
          } else {
            _tmpKey_24 = _cursor.getString(_cursorIndexOfId);
          }
          if (_tmpKey_24 != null) {
            _tmpMessagesListCollection = _collectionMessagesList.get(_tmpKey_24);
          } else {
            _tmpMessagesListCollection = new ArrayList<MessageEntity>();
          }
          final ArrayList<KidProfileEntity> _tmpKidListCollection;
          final String _tmpKey_25;
          if (_cursor.isNull(_cursorIndexOfChildId)) {
            _tmpKey_25 = null;
          } else {
            _tmpKey_25 = _cursor.getString(_cursorIndexOfChildId);
          }
          if (_tmpKey_25 != null) {
            _tmpKidListCollection = _collectionKidList.get(_tmpKey_25);
          } else {
            _tmpKidListCollection = new ArrayList<KidProfileEntity>();
          }
          final ArrayList<DeviceStepsEntity> _tmpWalkingHistoryCollection;
          final String _tmpKey_26;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpKey_26 = null;
          } else {
            _tmpKey_26 = _cursor.getString(_cursorIndexOfId);
          }
          if (_tmpKey_26 != null) {
            _tmpWalkingHistoryCollection = _collectionWalkingHistory.get(_tmpKey_26);
          } else {
            _tmpWalkingHistoryCollection = new ArrayList<DeviceStepsEntity>();
          }
          final ArrayList<DeviceTaskEntity> _tmpTasksListCollection;
          final String _tmpKey_27;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpKey_27 = null;
          } else {
            _tmpKey_27 = _cursor.getString(_cursorIndexOfId);
          }
          if (_tmpKey_27 != null) {
            _tmpTasksListCollection = _collectionTasksList.get(_tmpKey_27);
          } else {
            _tmpTasksListCollection = new ArrayList<DeviceTaskEntity>();
          }
          final ArrayList<DeviceMediaEntity> _tmpMediaListCollection;
          final String _tmpKey_28;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpKey_28 = null;
          } else {
            _tmpKey_28 = _cursor.getString(_cursorIndexOfId);
          }
          if (_tmpKey_28 != null) {
            _tmpMediaListCollection = _collectionMediaList.get(_tmpKey_28);
          } else {
            _tmpMediaListCollection = new ArrayList<DeviceMediaEntity>();
          }
          MedicalIdEntity _tmpMedicalIdCollection = null;
          final String _tmpKey_29;
          if (_cursor.isNull(_cursorIndexOfChildId)) {
            _tmpKey_29 = null;
          } else {
            _tmpKey_29 = _cursor.getString(_cursorIndexOfChildId);
          }
          if (_tmpKey_29 != null) {
            _tmpMedicalIdCollection = _collectionMedicalId.get(_tmpKey_29);
          }
          _item_1 = new DeviceData(_tmpDevice);
          _item_1.setStatusList(_tmpStatusListCollection);
          _item_1.setTimeAlertList(_tmpTimeAlertListCollection);
          _item_1.setTimeRangeLocateList(_tmpTimeRangeLocateListCollection);
          _item_1.setLocationAlertList(_tmpLocationAlertListCollection);
          _item_1.setLocationHistory(_tmpLocationHistoryCollection);
          _item_1.setDataList(_tmpDataListCollection);
          _item_1.setQuietTimeList(_tmpQuietTimeListCollection);
          _item_1.setCannedMessageList(_tmpCannedMessageListCollection);
          _item_1.setDeviceSettingsList(_tmpDeviceSettingsListCollection);
          _item_1.setMessagesList(_tmpMessagesListCollection);
          _item_1.setKidList(_tmpKidListCollection);
          _item_1.setWalkingHistory(_tmpWalkingHistoryCollection);
          _item_1.setTasksList(_tmpTasksListCollection);
          _item_1.setMediaList(_tmpMediaListCollection);
          _item_1.setMedicalId(_tmpMedicalIdCollection);
          _result = _item_1;
        } else {
          _result = null;
        }
        __db.setTransactionSuccessful();
      return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<DeviceData> getDevice(final String deviceId) {
    final String _sql = "SELECT * FROM devices WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (deviceId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, deviceId);
    }
    return __db.getInvalidationTracker().createLiveData(new String[] {"devices", "devices_status", "time_alerts", "time_range_locate", "location_alerts", "locations", "devices_data", "quiet_times", "canned_messages", "devices_setting", "messages", "kid_profiles", "devices_steps", "devices_tasks", "devices_media", "medical_id"}, true, new Callable<DeviceData>() {
      @Override
      @Nullable
      public DeviceData call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfMdn = CursorUtil.getColumnIndexOrThrow(_cursor, "mdn");
            final int _cursorIndexOfDeviceSpec = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceSpec");
            final int _cursorIndexOfManufacturer = CursorUtil.getColumnIndexOrThrow(_cursor, "manufacturer");
            final int _cursorIndexOfMaxNumberOfContacts = CursorUtil.getColumnIndexOrThrow(_cursor, "maxNumberOfContacts");
            final int _cursorIndexOfChildId = CursorUtil.getColumnIndexOrThrow(_cursor, "childId");
            final int _cursorIndexOfIsUserOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "isUserOwner");
            final int _cursorIndexOfSecurityNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "securityNumber");
            final int _cursorIndexOfIsPaired = CursorUtil.getColumnIndexOrThrow(_cursor, "isPaired");
            final int _cursorIndexOfUserDeviceAccess = CursorUtil.getColumnIndexOrThrow(_cursor, "userDeviceAccess");
            final int _cursorIndexOfIccid = CursorUtil.getColumnIndexOrThrow(_cursor, "iccid");
            final int _cursorIndexOfImei = CursorUtil.getColumnIndexOrThrow(_cursor, "imei");
            final int _cursorIndexOfSupportedWebRTCCall = CursorUtil.getColumnIndexOrThrow(_cursor, "supportedWebRTCCall");
            final int _cursorIndexOfSupportedMessageReadout = CursorUtil.getColumnIndexOrThrow(_cursor, "supportedMessageReadout");
            final int _cursorIndexOfSupportedChatGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "supportedChatGroup");
            final int _cursorIndexOfSupportedMediaBackup = CursorUtil.getColumnIndexOrThrow(_cursor, "supportedMediaBackup");
            final int _cursorIndexOfSupportedFotaAutoUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "supportedFotaAutoUpdate");
            final int _cursorIndexOfSupportedDeviceStore = CursorUtil.getColumnIndexOrThrow(_cursor, "supportedDeviceStore");
            final ArrayMap<String, ArrayList<DeviceStatusEntity>> _collectionStatusList = new ArrayMap<String, ArrayList<DeviceStatusEntity>>();
            final ArrayMap<String, ArrayList<TimeAlertEntity>> _collectionTimeAlertList = new ArrayMap<String, ArrayList<TimeAlertEntity>>();
            final ArrayMap<String, ArrayList<TimeRangeLocateEntity>> _collectionTimeRangeLocateList = new ArrayMap<String, ArrayList<TimeRangeLocateEntity>>();
            final ArrayMap<String, ArrayList<LocationAlertEntity>> _collectionLocationAlertList = new ArrayMap<String, ArrayList<LocationAlertEntity>>();
            final ArrayMap<String, ArrayList<LocationEntity>> _collectionLocationHistory = new ArrayMap<String, ArrayList<LocationEntity>>();
            final ArrayMap<String, ArrayList<DeviceDataEntity>> _collectionDataList = new ArrayMap<String, ArrayList<DeviceDataEntity>>();
            final ArrayMap<String, ArrayList<QuietTimeEntity>> _collectionQuietTimeList = new ArrayMap<String, ArrayList<QuietTimeEntity>>();
            final ArrayMap<String, ArrayList<CannedMessageEntity>> _collectionCannedMessageList = new ArrayMap<String, ArrayList<CannedMessageEntity>>();
            final ArrayMap<String, ArrayList<DeviceSettingsEntity>> _collectionDeviceSettingsList = new ArrayMap<String, ArrayList<DeviceSettingsEntity>>();
            final ArrayMap<String, ArrayList<MessageEntity>> _collectionMessagesList = new ArrayMap<String, ArrayList<MessageEntity>>();
            final ArrayMap<String, ArrayList<KidProfileEntity>> _collectionKidList = new ArrayMap<String, ArrayList<KidProfileEntity>>();
            final ArrayMap<String, ArrayList<DeviceStepsEntity>> _collectionWalkingHistory = new ArrayMap<String, ArrayList<DeviceStepsEntity>>();
            final ArrayMap<String, ArrayList<DeviceTaskEntity>> _collectionTasksList = new ArrayMap<String, ArrayList<DeviceTaskEntity>>();
            final ArrayMap<String, ArrayList<DeviceMediaEntity>> _collectionMediaList = new ArrayMap<String, ArrayList<DeviceMediaEntity>>();
            final ArrayMap<String, MedicalIdEntity> _collectionMedicalId = new ArrayMap<String, MedicalIdEntity>();
            while (_cursor.moveToNext()) {
              final String _tmpKey;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey = null;
              } else {
                _tmpKey = _cursor.getString(_cursorIndexOfId);
              }
              if (_tmpKey != null && !_collectionStatusList.containsKey(_tmpKey)) {
                _collectionStatusList.put(_tmpKey, new ArrayList<DeviceStatusEntity>());
              }
              final String _tmpKey_1;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey_1 = null;
              } else {
                _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
              }
              if (_tmpKey_1 != null && !_collectionTimeAlertList.containsKey(_tmpKey_1)) {
                _collectionTimeAlertList.put(_tmpKey_1, new ArrayList<TimeAlertEntity>());
              }
              final String _tmpKey_2;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey_2 = null;
              } else {
                _tmpKey_2 = _cursor.getString(_cursorIndexOfId);
              }
              if (_tmpKey_2 != null && !_collectionTimeRangeLocateList.containsKey(_tmpKey_2)) {
                _collectionTimeRangeLocateList.put(_tmpKey_2, new ArrayList<TimeRangeLocateEntity>());
              }
              final String _tmpKey_3;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey_3 = null;
              } else {
                _tmpKey_3 = _cursor.getString(_cursorIndexOfId);
              }
              if (_tmpKey_3 != null && !_collectionLocationAlertList.containsKey(_tmpKey_3)) {
                _collectionLocationAlertList.put(_tmpKey_3, new ArrayList<LocationAlertEntity>());
              }
              final String _tmpKey_4;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey_4 = null;
              } else {
                _tmpKey_4 = _cursor.getString(_cursorIndexOfId);
              }
              if (_tmpKey_4 != null && !_collectionLocationHistory.containsKey(_tmpKey_4)) {
                _collectionLocationHistory.put(_tmpKey_4, new ArrayList<LocationEntity>());
              }
              final String _tmpKey_5;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey_5 = null;
              } else {
                _tmpKey_5 = _cursor.getString(_cursorIndexOfId);
              }
              if (_tmpKey_5 != null && !_collectionDataList.containsKey(_tmpKey_5)) {
                _collectionDataList.put(_tmpKey_5, new ArrayList<DeviceDataEntity>());
              }
              final String _tmpKey_6;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey_6 = null;
              } else {
                _tmpKey_6 = _cursor.getString(_cursorIndexOfId);
              }
              if (_tmpKey_6 != null && !_collectionQuietTimeList.containsKey(_tmpKey_6)) {
                _collectionQuietTimeList.put(_tmpKey_6, new ArrayList<QuietTimeEntity>());
              }
              final String _tmpKey_7;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey_7 = null;
              } else {
                _tmpKey_7 = _cursor.getString(_cursorIndexOfId);
              }
              if (_tmpKey_7 != null && !_collectionCannedMessageList.containsKey(_tmpKey_7)) {
                _collectionCannedMessageList.put(_tmpKey_7, new ArrayList<CannedMessageEntity>());
              }
              final String _tmpKey_8;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey_8 = null;
              } else {
                _tmpKey_8 = _cursor.getString(_cursorIndexOfId);
              }
              if (_tmpKey_8 != null && !_collectionDeviceSettingsList.containsKey(_tmpKey_8)) {
                _collectionDeviceSettingsList.put(_tmpKey_8, new ArrayList<DeviceSettingsEntity>());
              }
              final String _tmpKey_9;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey_9 = null;
              } else {
                _tmpKey_9 = _cursor.getString(_cursorIndexOfId);
              }
              if (_tmpKey_9 != null && !_collectionMessagesList.containsKey(_tmpKey_9)) {
                _collectionMessagesList.put(_tmpKey_9, new ArrayList<MessageEntity>());
              }
              final String _tmpKey_10;
              if (_cursor.isNull(_cursorIndexOfChildId)) {
                _tmpKey_10 = null;
              } else {
                _tmpKey_10 = _cursor.getString(_cursorIndexOfChildId);
              }
              if (_tmpKey_10 != null && !_collectionKidList.containsKey(_tmpKey_10)) {
                _collectionKidList.put(_tmpKey_10, new ArrayList<KidProfileEntity>());
              }
              final String _tmpKey_11;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey_11 = null;
              } else {
                _tmpKey_11 = _cursor.getString(_cursorIndexOfId);
              }
              if (_tmpKey_11 != null && !_collectionWalkingHistory.containsKey(_tmpKey_11)) {
                _collectionWalkingHistory.put(_tmpKey_11, new ArrayList<DeviceStepsEntity>());
              }
              final String _tmpKey_12;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey_12 = null;
              } else {
                _tmpKey_12 = _cursor.getString(_cursorIndexOfId);
              }
              if (_tmpKey_12 != null && !_collectionTasksList.containsKey(_tmpKey_12)) {
                _collectionTasksList.put(_tmpKey_12, new ArrayList<DeviceTaskEntity>());
              }
              final String _tmpKey_13;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey_13 = null;
              } else {
                _tmpKey_13 = _cursor.getString(_cursorIndexOfId);
              }
              if (_tmpKey_13 != null && !_collectionMediaList.containsKey(_tmpKey_13)) {
                _collectionMediaList.put(_tmpKey_13, new ArrayList<DeviceMediaEntity>());
              }
              final String _tmpKey_14;
              if (_cursor.isNull(_cursorIndexOfChildId)) {
                _tmpKey_14 = null;
              } else {
                _tmpKey_14 = _cursor.getString(_cursorIndexOfChildId);
              }
              if (_tmpKey_14 != null) {
                _collectionMedicalId.put(_tmpKey_14, null);
              }
            }
            _cursor.moveToPosition(-1);
            __fetchRelationshipdevicesStatusAscomCybemexGizmoguardDbEntityDeviceDeviceStatusEntity(_collectionStatusList);
            __fetchRelationshiptimeAlertsAscomCybemexGizmoguardDbEntityDeviceTimeAlertEntity(_collectionTimeAlertList);
            __fetchRelationshiptimeRangeLocateAscomCybemexGizmoguardDbEntityDeviceTimeRangeLocateEntity(_collectionTimeRangeLocateList);
            __fetchRelationshiplocationAlertsAscomCybemexGizmoguardDbEntityDeviceLocationAlertEntity(_collectionLocationAlertList);
            __fetchRelationshiplocationsAscomCybemexGizmoguardDbEntityLocationLocationEntity_1(_collectionLocationHistory);
            __fetchRelationshipdevicesDataAscomCybemexGizmoguardDbEntityDeviceDeviceDataEntity(_collectionDataList);
            __fetchRelationshipquietTimesAscomCybemexGizmoguardDbEntityDeviceQuietTimeEntity(_collectionQuietTimeList);
            __fetchRelationshipcannedMessagesAscomCybemexGizmoguardDbEntityDeviceCannedMessageEntity(_collectionCannedMessageList);
            __fetchRelationshipdevicesSettingAscomCybemexGizmoguardDbEntityDeviceDeviceSettingsEntity(_collectionDeviceSettingsList);
            __fetchRelationshipmessagesAscomCybemexGizmoguardDbEntityDeviceMessageEntity(_collectionMessagesList);
            __fetchRelationshipkidProfilesAscomCybemexGizmoguardDbEntityKidKidProfileEntity(_collectionKidList);
            __fetchRelationshipdevicesStepsAscomCybemexGizmoguardDbEntityDeviceDeviceStepsEntity_1(_collectionWalkingHistory);
            __fetchRelationshipdevicesTasksAscomCybemexGizmoguardDbEntityDeviceTaskEntity(_collectionTasksList);
            __fetchRelationshipdevicesMediaAscomCybemexGizmoguardDbEntityDeviceMediaEntity(_collectionMediaList);
            __fetchRelationshipmedicalIdAscomCybemexGizmoguardDbEntityDeviceMedicalIdEntity(_collectionMedicalId);
            final DeviceData _result;
            if (_cursor.moveToFirst()) {
              final DeviceData _item_1;
              final DeviceEntity _tmpDevice;
              if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfMdn) && _cursor.isNull(_cursorIndexOfDeviceSpec) && _cursor.isNull(_cursorIndexOfManufacturer) && _cursor.isNull(_cursorIndexOfMaxNumberOfContacts) && _cursor.isNull(_cursorIndexOfChildId) && _cursor.isNull(_cursorIndexOfIsUserOwner) && _cursor.isNull(_cursorIndexOfSecurityNumber) && _cursor.isNull(_cursorIndexOfIsPaired) && _cursor.isNull(_cursorIndexOfUserDeviceAccess) && _cursor.isNull(_cursorIndexOfIccid) && _cursor.isNull(_cursorIndexOfImei) && _cursor.isNull(_cursorIndexOfSupportedWebRTCCall) && _cursor.isNull(_cursorIndexOfSupportedMessageReadout) && _cursor.isNull(_cursorIndexOfSupportedChatGroup) && _cursor.isNull(_cursorIndexOfSupportedMediaBackup) && _cursor.isNull(_cursorIndexOfSupportedFotaAutoUpdate) && _cursor.isNull(_cursorIndexOfSupportedDeviceStore)) {
                _tmpDevice = null;
              } else {
                _tmpDevice = new DeviceEntity();
                final String _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                  _tmpId = null;
                } else {
                  _tmpId = _cursor.getString(_cursorIndexOfId);
                }
                _tmpDevice.setId(_tmpId);
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfMdn)) {
                  _tmp = null;
                } else {
                  _tmp = _cursor.getString(_cursorIndexOfMdn);
                }
                _tmpDevice.setMdn(MdnConverter.toMdn(_tmp));
                final String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfDeviceSpec)) {
                  _tmp_1 = null;
                } else {
                  _tmp_1 = _cursor.getString(_cursorIndexOfDeviceSpec);
                }
                _tmpDevice.setDeviceSpec(DeviceSpecConverter.toDeviceModel(_tmp_1));
                final String _tmpManufacturer;
                if (_cursor.isNull(_cursorIndexOfManufacturer)) {
                  _tmpManufacturer = null;
                } else {
                  _tmpManufacturer = _cursor.getString(_cursorIndexOfManufacturer);
                }
                _tmpDevice.setManufacturer(_tmpManufacturer);
                final int _tmpMaxNumberOfContacts;
                _tmpMaxNumberOfContacts = _cursor.getInt(_cursorIndexOfMaxNumberOfContacts);
                _tmpDevice.setMaxNumberOfContacts(_tmpMaxNumberOfContacts);
                final String _tmpChildId;
                if (_cursor.isNull(_cursorIndexOfChildId)) {
                  _tmpChildId = null;
                } else {
                  _tmpChildId = _cursor.getString(_cursorIndexOfChildId);
                }
                _tmpDevice.setChildId(_tmpChildId);
                final boolean _tmpIsUserOwner;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsUserOwner);
                _tmpIsUserOwner = _tmp_2 != 0;
                _tmpDevice.setUserOwner(_tmpIsUserOwner);
                final String _tmpSecurityNumber;
                if (_cursor.isNull(_cursorIndexOfSecurityNumber)) {
                  _tmpSecurityNumber = null;
                } else {
                  _tmpSecurityNumber = _cursor.getString(_cursorIndexOfSecurityNumber);
                }
                _tmpDevice.setSecurityNumber(_tmpSecurityNumber);
                final boolean _tmpIsPaired;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfIsPaired);
                _tmpIsPaired = _tmp_3 != 0;
                _tmpDevice.setPaired(_tmpIsPaired);
                final String _tmp_4;
                if (_cursor.isNull(_cursorIndexOfUserDeviceAccess)) {
                  _tmp_4 = null;
                } else {
                  _tmp_4 = _cursor.getString(_cursorIndexOfUserDeviceAccess);
                }
                _tmpDevice.setUserDeviceAccess(UserDeviceAccessConverter.toDeviceAccess(_tmp_4));
                final String _tmpIccid;
                if (_cursor.isNull(_cursorIndexOfIccid)) {
                  _tmpIccid = null;
                } else {
                  _tmpIccid = _cursor.getString(_cursorIndexOfIccid);
                }
                _tmpDevice.setIccid(_tmpIccid);
                final String _tmpImei;
                if (_cursor.isNull(_cursorIndexOfImei)) {
                  _tmpImei = null;
                } else {
                  _tmpImei = _cursor.getString(_cursorIndexOfImei);
                }
                _tmpDevice.setImei(_tmpImei);
                final boolean _tmpSupportedWebRTCCall;
                final int _tmp_5;
                _tmp_5 = _cursor.getInt(_cursorIndexOfSupportedWebRTCCall);
                _tmpSupportedWebRTCCall = _tmp_5 != 0;
                _tmpDevice.setSupportedWebRTCCall(_tmpSupportedWebRTCCall);
                final boolean _tmpSupportedMessageReadout;
                final int _tmp_6;
                _tmp_6 = _cursor.getInt(_cursorIndexOfSupportedMessageReadout);
                _tmpSupportedMessageReadout = _tmp_6 != 0;
                _tmpDevice.setSupportedMessageReadout(_tmpSupportedMessageReadout);
                final boolean _tmpSupportedChatGroup;
                final int _tmp_7;
                _tmp_7 = _cursor.getInt(_cursorIndexOfSupportedChatGroup);
                _tmpSupportedChatGroup = _tmp_7 != 0;
                _tmpDevice.setSupportedChatGroup(_tmpSupportedChatGroup);
                final boolean _tmpSupportedMediaBackup;
                final int _tmp_8;
                _tmp_8 = _cursor.getInt(_cursorIndexOfSupportedMediaBackup);
                _tmpSupportedMediaBackup = _tmp_8 != 0;
                _tmpDevice.setSupportedMediaBackup(_tmpSupportedMediaBackup);
                final boolean _tmpSupportedFotaAutoUpdate;
                final int _tmp_9;
                _tmp_9 = _cursor.getInt(_cursorIndexOfSupportedFotaAutoUpdate);
                _tmpSupportedFotaAutoUpdate = _tmp_9 != 0;
                _tmpDevice.setSupportedFotaAutoUpdate(_tmpSupportedFotaAutoUpdate);
                final boolean _tmpSupportedDeviceStore;
                final int _tmp_10;
                _tmp_10 = _cursor.getInt(_cursorIndexOfSupportedDeviceStore);
                _tmpSupportedDeviceStore = _tmp_10 != 0;
                _tmpDevice.setSupportedDeviceStore(_tmpSupportedDeviceStore);
              }
              final ArrayList<DeviceStatusEntity> _tmpStatusListCollection;
              final String _tmpKey_15;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey_15 = null;
              } else {
                _tmpKey_15 = _cursor.getString(_cursorIndexOfId);
              }
              if (_tmpKey_15 != null) {
                _tmpStatusListCollection = _collectionStatusList.get(_tmpKey_15);
              } else {
                _tmpStatusListCollection = new ArrayList<DeviceStatusEntity>();
              }
              final ArrayList<TimeAlertEntity> _tmpTimeAlertListCollection;
              final String _tmpKey_16;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey_16 = null;
              } else {
                _tmpKey_16 = _cursor.getString(_cursorIndexOfId);
              }
              if (_tmpKey_16 != null) {
                _tmpTimeAlertListCollection = _collectionTimeAlertList.get(_tmpKey_16);
              } else {
                _tmpTimeAlertListCollection = new ArrayList<TimeAlertEntity>();
              }
              final ArrayList<TimeRangeLocateEntity> _tmpTimeRangeLocateListCollection;
              final String _tmpKey_17;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey_17 = null;
              } else {
                _tmpKey_17 = _cursor.getString(_cursorIndexOfId);
              }
              if (_tmpKey_17 != null) {
                _tmpTimeRangeLocateListCollection = _collectionTimeRangeLocateList.get(_tmpKey_17);
              } else {
                _tmpTimeRangeLocateListCollection = new ArrayList<TimeRangeLocateEntity>();
              }
              final ArrayList<LocationAlertEntity> _tmpLocationAlertListCollection;
              final String _tmpKey_18;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey_18 = null;
              } else {
                _tmpKey_18 = _cursor.getString(_cursorIndexOfId);
              }
              if (_tmpKey_18 != null) {
                _tmpLocationAlertListCollection = _collectionLocationAlertList.get(_tmpKey_18);
              } else {
                _tmpLocationAlertListCollection = new ArrayList<LocationAlertEntity>();
              }
              final ArrayList<LocationEntity> _tmpLocationHistoryCollection;
              final String _tmpKey_19;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey_19 = null;
              } else {
                _tmpKey_19 = _cursor.getString(_cursorIndexOfId);
              }
              if (_tmpKey_19 != null) {
                _tmpLocationHistoryCollection = _collectionLocationHistory.get(_tmpKey_19);
              } else {
                _tmpLocationHistoryCollection = new ArrayList<LocationEntity>();
              }
              final ArrayList<DeviceDataEntity> _tmpDataListCollection;
              final String _tmpKey_20;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey_20 = null;
              } else {
                _tmpKey_20 = _cursor.getString(_cursorIndexOfId);
              }
              if (_tmpKey_20 != null) {
                _tmpDataListCollection = _collectionDataList.get(_tmpKey_20);
              } else {
                _tmpDataListCollection = new ArrayList<DeviceDataEntity>();
              }
              final ArrayList<QuietTimeEntity> _tmpQuietTimeListCollection;
              final String _tmpKey_21;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey_21 = null;
              } else {
                _tmpKey_21 = _cursor.getString(_cursorIndexOfId);
              }
              if (_tmpKey_21 != null) {
                _tmpQuietTimeListCollection = _collectionQuietTimeList.get(_tmpKey_21);
              } else {
                _tmpQuietTimeListCollection = new ArrayList<QuietTimeEntity>();
              }
              final ArrayList<CannedMessageEntity> _tmpCannedMessageListCollection;
              final String _tmpKey_22;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey_22 = null;
              } else {
                _tmpKey_22 = _cursor.getString(_cursorIndexOfId);
              }
              if (_tmpKey_22 != null) {
                _tmpCannedMessageListCollection = _collectionCannedMessageList.get(_tmpKey_22);
              } else {
                _tmpCannedMessageListCollection = new ArrayList<CannedMessageEntity>();
              }
              final ArrayList<DeviceSettingsEntity> _tmpDeviceSettingsListCollection;
              final String _tmpKey_23;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey_23 = null;
              } else {
                _tmpKey_23 = _cursor.getString(_cursorIndexOfId);
              }
              if (_tmpKey_23 != null) {
                _tmpDeviceSettingsListCollection = _collectionDeviceSettingsList.get(_tmpKey_23);
              } else {
                _tmpDeviceSettingsListCollection = new ArrayList<DeviceSettingsEntity>();
              }
              final ArrayList<MessageEntity> _tmpMessagesListCollection;
              final String _tmpKey_24;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey_24 = null;
              } else {
                _tmpKey_24 = _cursor.getString(_cursorIndexOfId);
              }
              if (_tmpKey_24 != null) {
                _tmpMessagesListCollection = _collectionMessagesList.get(_tmpKey_24);
              } else {
                _tmpMessagesListCollection = new ArrayList<MessageEntity>();
              }
              final ArrayList<KidProfileEntity> _tmpKidListCollection;
              final String _tmpKey_25;
              if (_cursor.isNull(_cursorIndexOfChildId)) {
                _tmpKey_25 = null;
              } else {
                _tmpKey_25 = _cursor.getString(_cursorIndexOfChildId);
              }
              if (_tmpKey_25 != null) {
                _tmpKidListCollection = _collectionKidList.get(_tmpKey_25);
              } else {
                _tmpKidListCollection = new ArrayList<KidProfileEntity>();
              }
              final ArrayList<DeviceStepsEntity> _tmpWalkingHistoryCollection;
              final String _tmpKey_26;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey_26 = null;
              } else {
                _tmpKey_26 = _cursor.getString(_cursorIndexOfId);
              }
              if (_tmpKey_26 != null) {
                _tmpWalkingHistoryCollection = _collectionWalkingHistory.get(_tmpKey_26);
              } else {
                _tmpWalkingHistoryCollection = new ArrayList<DeviceStepsEntity>();
              }
              final ArrayList<DeviceTaskEntity> _tmpTasksListCollection;
              final String _tmpKey_27;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey_27 = null;
              } else {
                _tmpKey_27 = _cursor.getString(_cursorIndexOfId);
              }
              if (_tmpKey_27 != null) {
                _tmpTasksListCollection = _collectionTasksList.get(_tmpKey_27);
              } else {
                _tmpTasksListCollection = new ArrayList<DeviceTaskEntity>();
              }
              final ArrayList<DeviceMediaEntity> _tmpMediaListCollection;
              final String _tmpKey_28;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey_28 = null;
              } else {
                _tmpKey_28 = _cursor.getString(_cursorIndexOfId);
              }
              if (_tmpKey_28 != null) {
                _tmpMediaListCollection = _collectionMediaList.get(_tmpKey_28);
              } else {
                _tmpMediaListCollection = new ArrayList<DeviceMediaEntity>();
              }
              MedicalIdEntity _tmpMedicalIdCollection = null;
              final String _tmpKey_29;
              if (_cursor.isNull(_cursorIndexOfChildId)) {
                _tmpKey_29 = null;
              } else {
                _tmpKey_29 = _cursor.getString(_cursorIndexOfChildId);
              }
              if (_tmpKey_29 != null) {
                _tmpMedicalIdCollection = _collectionMedicalId.get(_tmpKey_29);
              }
              _item_1 = new DeviceData(_tmpDevice);
              _item_1.setStatusList(_tmpStatusListCollection);
              _item_1.setTimeAlertList(_tmpTimeAlertListCollection);
              _item_1.setTimeRangeLocateList(_tmpTimeRangeLocateListCollection);
              _item_1.setLocationAlertList(_tmpLocationAlertListCollection);
              _item_1.setLocationHistory(_tmpLocationHistoryCollection);
              _item_1.setDataList(_tmpDataListCollection);
              _item_1.setQuietTimeList(_tmpQuietTimeListCollection);
              _item_1.setCannedMessageList(_tmpCannedMessageListCollection);
              _item_1.setDeviceSettingsList(_tmpDeviceSettingsListCollection);
              _item_1.setMessagesList(_tmpMessagesListCollection);
              _item_1.setKidList(_tmpKidListCollection);
              _item_1.setWalkingHistory(_tmpWalkingHistoryCollection);
              _item_1.setTasksList(_tmpTasksListCollection);
              _item_1.setMediaList(_tmpMediaListCollection);
              _item_1.setMedicalId(_tmpMedicalIdCollection);
              _result = _item_1;
            } else {
              _result = null;
            }
            __db.setTransactionSuccessful();
          return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public DeviceEntity getDeviceFromMdnSync(final PhoneNumber phoneNumber) {
    final String _sql = "SELECT * FROM devices WHERE mdn = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    final String _tmpPhoneNumber = MdnConverter.fromMdn(phoneNumber);
    if (_tmpPhoneNumber == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, _tmpPhoneNumber);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMdn = CursorUtil.getColumnIndexOrThrow(_cursor, "mdn");
      final int _cursorIndexOfDeviceSpec = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceSpec");
      final int _cursorIndexOfManufacturer = CursorUtil.getColumnIndexOrThrow(_cursor, "manufacturer");
      final int _cursorIndexOfMaxNumberOfContacts = CursorUtil.getColumnIndexOrThrow(_cursor, "maxNumberOfContacts");
      final int _cursorIndexOfChildId = CursorUtil.getColumnIndexOrThrow(_cursor, "childId");
      final int _cursorIndexOfIsUserOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "isUserOwner");
      final int _cursorIndexOfSecurityNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "securityNumber");
      final int _cursorIndexOfIsPaired = CursorUtil.getColumnIndexOrThrow(_cursor, "isPaired");
      final int _cursorIndexOfUserDeviceAccess = CursorUtil.getColumnIndexOrThrow(_cursor, "userDeviceAccess");
      final int _cursorIndexOfIccid = CursorUtil.getColumnIndexOrThrow(_cursor, "iccid");
      final int _cursorIndexOfImei = CursorUtil.getColumnIndexOrThrow(_cursor, "imei");
      final int _cursorIndexOfSupportedWebRTCCall = CursorUtil.getColumnIndexOrThrow(_cursor, "supportedWebRTCCall");
      final int _cursorIndexOfSupportedMessageReadout = CursorUtil.getColumnIndexOrThrow(_cursor, "supportedMessageReadout");
      final int _cursorIndexOfSupportedChatGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "supportedChatGroup");
      final int _cursorIndexOfSupportedMediaBackup = CursorUtil.getColumnIndexOrThrow(_cursor, "supportedMediaBackup");
      final int _cursorIndexOfSupportedFotaAutoUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "supportedFotaAutoUpdate");
      final int _cursorIndexOfSupportedDeviceStore = CursorUtil.getColumnIndexOrThrow(_cursor, "supportedDeviceStore");
      final DeviceEntity _result;
      if (_cursor.moveToFirst()) {
        boolean _tmpIsUserOwner;
        boolean _tmpIsPaired;
        String _tmpMdn;
        DeviceEntity _item;
        boolean _tmpSupportedWebRTCCall;
        boolean _tmpSupportedMessageReadout;
        boolean _tmpSupportedChatGroup;
        boolean _tmpSupportedMediaBackup;
        boolean _tmpSupportedFotaAutoUpdate;
        String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }

        _item = new DeviceEntity();
        _item.setId(_tmpId);
        if (_cursor.isNull(_cursorIndexOfMdn)) {
          _tmpMdn = null;
        } else {
          _tmpMdn = _cursor.getString(_cursorIndexOfMdn);
        }

        _item.setMdn(MdnConverter.toMdn(_tmpMdn));
        String _tmpDeviceSpec;
        if (_cursor.isNull(_cursorIndexOfDeviceSpec)) {
          _tmpDeviceSpec = null;
        } else {
          _tmpDeviceSpec = _cursor.getString(_cursorIndexOfDeviceSpec);
        }

        _item.setDeviceSpec(DeviceSpecConverter.toDeviceModel(_tmpDeviceSpec));
        String _tmpManufacturer;
        if (_cursor.isNull(_cursorIndexOfManufacturer)) {
          _tmpManufacturer = null;
        } else {
          _tmpManufacturer = _cursor.getString(_cursorIndexOfManufacturer);
        }

        _item.setManufacturer(_tmpManufacturer);
        int _tmpMaxNumberOfContacts = _cursor.getInt(_cursorIndexOfMaxNumberOfContacts);
        _item.setMaxNumberOfContacts(_tmpMaxNumberOfContacts);
        String _tmpChildId;
        if (_cursor.isNull(_cursorIndexOfChildId)) {
          _tmpChildId = null;
        } else {
          _tmpChildId = _cursor.getString(_cursorIndexOfChildId);
        }

        _item.setChildId(_tmpChildId);
        _tmpIsUserOwner = _cursor.getInt(_cursorIndexOfIsUserOwner) != 0;
        _item.setUserOwner(_tmpIsUserOwner);
        String _tmpSecurityNumber;
        if (_cursor.isNull(_cursorIndexOfSecurityNumber)) {
          _tmpSecurityNumber = null;
        } else {
          _tmpSecurityNumber = _cursor.getString(_cursorIndexOfSecurityNumber);
        }

        _item.setSecurityNumber(_tmpSecurityNumber);
        _tmpIsPaired = _cursor.getInt(_cursorIndexOfIsPaired) != 0;
        _item.setPaired(_tmpIsPaired);
        String _tmpUserDeviceAccess;
        if (_cursor.isNull(_cursorIndexOfUserDeviceAccess)) {
          _tmpUserDeviceAccess = null;
        } else {
          _tmpUserDeviceAccess = _cursor.getString(_cursorIndexOfUserDeviceAccess);
        }

        _item.setUserDeviceAccess(UserDeviceAccessConverter.toDeviceAccess(_tmpUserDeviceAccess));
        String _tmpIccid;
        if (_cursor.isNull(_cursorIndexOfIccid)) {
          _tmpIccid = null;
        } else {
          _tmpIccid = _cursor.getString(_cursorIndexOfIccid);
        }

        _item.setIccid(_tmpIccid);
        String _tmpImei;
        if (_cursor.isNull(_cursorIndexOfImei)) {
          _tmpImei = null;
        } else {
          _tmpImei = _cursor.getString(_cursorIndexOfImei);
        }

        _item.setImei(_tmpImei);
        _tmpSupportedWebRTCCall = _cursor.getInt(_cursorIndexOfSupportedWebRTCCall) != 0;
        _item.setSupportedWebRTCCall(_tmpSupportedWebRTCCall);
        _tmpSupportedMessageReadout = _cursor.getInt(_cursorIndexOfSupportedMessageReadout) != 0;
        _item.setSupportedMessageReadout(_tmpSupportedMessageReadout);
        _tmpSupportedChatGroup = _cursor.getInt(_cursorIndexOfSupportedChatGroup) != 0;
        _item.setSupportedChatGroup(_tmpSupportedChatGroup);
        _tmpSupportedMediaBackup = _cursor.getInt(_cursorIndexOfSupportedMediaBackup) != 0;
        _item.setSupportedMediaBackup(_tmpSupportedMediaBackup);
        _tmpSupportedFotaAutoUpdate = _cursor.getInt(_cursorIndexOfSupportedFotaAutoUpdate) != 0;
        _item.setSupportedFotaAutoUpdate(_tmpSupportedFotaAutoUpdate);
        boolean _tmpSupportedDeviceStore = _cursor.getInt(_cursorIndexOfSupportedDeviceStore) != 0;
        _item.setSupportedDeviceStore(_tmpSupportedDeviceStore);
        _result = _item;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<DeviceData> getDeviceDataSync() {
    final String _sql = "SELECT * FROM devices";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfMdn = CursorUtil.getColumnIndexOrThrow(_cursor, "mdn");
        final int _cursorIndexOfDeviceSpec = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceSpec");
        final int _cursorIndexOfManufacturer = CursorUtil.getColumnIndexOrThrow(_cursor, "manufacturer");
        final int _cursorIndexOfMaxNumberOfContacts = CursorUtil.getColumnIndexOrThrow(_cursor, "maxNumberOfContacts");
        final int _cursorIndexOfChildId = CursorUtil.getColumnIndexOrThrow(_cursor, "childId");
        final int _cursorIndexOfIsUserOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "isUserOwner");
        final int _cursorIndexOfSecurityNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "securityNumber");
        final int _cursorIndexOfIsPaired = CursorUtil.getColumnIndexOrThrow(_cursor, "isPaired");
        final int _cursorIndexOfUserDeviceAccess = CursorUtil.getColumnIndexOrThrow(_cursor, "userDeviceAccess");
        final int _cursorIndexOfIccid = CursorUtil.getColumnIndexOrThrow(_cursor, "iccid");
        final int _cursorIndexOfImei = CursorUtil.getColumnIndexOrThrow(_cursor, "imei");
        final int _cursorIndexOfSupportedWebRTCCall = CursorUtil.getColumnIndexOrThrow(_cursor, "supportedWebRTCCall");
        final int _cursorIndexOfSupportedMessageReadout = CursorUtil.getColumnIndexOrThrow(_cursor, "supportedMessageReadout");
        final int _cursorIndexOfSupportedChatGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "supportedChatGroup");
        final int _cursorIndexOfSupportedMediaBackup = CursorUtil.getColumnIndexOrThrow(_cursor, "supportedMediaBackup");
        final int _cursorIndexOfSupportedFotaAutoUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "supportedFotaAutoUpdate");
        final int _cursorIndexOfSupportedDeviceStore = CursorUtil.getColumnIndexOrThrow(_cursor, "supportedDeviceStore");
        final ArrayMap<String, ArrayList<DeviceStatusEntity>> _collectionStatusList = new ArrayMap<String, ArrayList<DeviceStatusEntity>>();
        final ArrayMap<String, ArrayList<TimeAlertEntity>> _collectionTimeAlertList = new ArrayMap<String, ArrayList<TimeAlertEntity>>();
        final ArrayMap<String, ArrayList<TimeRangeLocateEntity>> _collectionTimeRangeLocateList = new ArrayMap<String, ArrayList<TimeRangeLocateEntity>>();
        final ArrayMap<String, ArrayList<LocationAlertEntity>> _collectionLocationAlertList = new ArrayMap<String, ArrayList<LocationAlertEntity>>();
        final ArrayMap<String, ArrayList<LocationEntity>> _collectionLocationHistory = new ArrayMap<String, ArrayList<LocationEntity>>();
        final ArrayMap<String, ArrayList<DeviceDataEntity>> _collectionDataList = new ArrayMap<String, ArrayList<DeviceDataEntity>>();
        final ArrayMap<String, ArrayList<QuietTimeEntity>> _collectionQuietTimeList = new ArrayMap<String, ArrayList<QuietTimeEntity>>();
        final ArrayMap<String, ArrayList<CannedMessageEntity>> _collectionCannedMessageList = new ArrayMap<String, ArrayList<CannedMessageEntity>>();
        final ArrayMap<String, ArrayList<DeviceSettingsEntity>> _collectionDeviceSettingsList = new ArrayMap<String, ArrayList<DeviceSettingsEntity>>();
        final ArrayMap<String, ArrayList<MessageEntity>> _collectionMessagesList = new ArrayMap<String, ArrayList<MessageEntity>>();
        final ArrayMap<String, ArrayList<KidProfileEntity>> _collectionKidList = new ArrayMap<String, ArrayList<KidProfileEntity>>();
        final ArrayMap<String, ArrayList<DeviceStepsEntity>> _collectionWalkingHistory = new ArrayMap<String, ArrayList<DeviceStepsEntity>>();
        final ArrayMap<String, ArrayList<DeviceTaskEntity>> _collectionTasksList = new ArrayMap<String, ArrayList<DeviceTaskEntity>>();
        final ArrayMap<String, ArrayList<DeviceMediaEntity>> _collectionMediaList = new ArrayMap<String, ArrayList<DeviceMediaEntity>>();
        final ArrayMap<String, MedicalIdEntity> _collectionMedicalId = new ArrayMap<String, MedicalIdEntity>();
        while (_cursor.moveToNext()) {
          final String _tmpKey;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpKey = null;
          } else {
            _tmpKey = _cursor.getString(_cursorIndexOfId);
          }
          if (_tmpKey != null && !_collectionStatusList.containsKey(_tmpKey)) {
            _collectionStatusList.put(_tmpKey, new ArrayList<DeviceStatusEntity>());
          }
          final String _tmpKey_1;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpKey_1 = null;
          } else {
            _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
          }
          if (_tmpKey_1 != null && !_collectionTimeAlertList.containsKey(_tmpKey_1)) {
            _collectionTimeAlertList.put(_tmpKey_1, new ArrayList<TimeAlertEntity>());
          }
          final String _tmpKey_2;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpKey_2 = null;
          } else {
            _tmpKey_2 = _cursor.getString(_cursorIndexOfId);
          }
          if (_tmpKey_2 != null && !_collectionTimeRangeLocateList.containsKey(_tmpKey_2)) {
            _collectionTimeRangeLocateList.put(_tmpKey_2, new ArrayList<TimeRangeLocateEntity>());
          }
          final String _tmpKey_3;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpKey_3 = null;
          } else {
            _tmpKey_3 = _cursor.getString(_cursorIndexOfId);
          }
          if (_tmpKey_3 != null && !_collectionLocationAlertList.containsKey(_tmpKey_3)) {
            _collectionLocationAlertList.put(_tmpKey_3, new ArrayList<LocationAlertEntity>());
          }
          final String _tmpKey_4;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpKey_4 = null;
          } else {
            _tmpKey_4 = _cursor.getString(_cursorIndexOfId);
          }
          if (_tmpKey_4 != null && !_collectionLocationHistory.containsKey(_tmpKey_4)) {
            _collectionLocationHistory.put(_tmpKey_4, new ArrayList<LocationEntity>());
          }
          final String _tmpKey_5;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpKey_5 = null;
          } else {
            _tmpKey_5 = _cursor.getString(_cursorIndexOfId);
          }
          if (_tmpKey_5 != null && !_collectionDataList.containsKey(_tmpKey_5)) {
            _collectionDataList.put(_tmpKey_5, new ArrayList<DeviceDataEntity>());
          }
          final String _tmpKey_6;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpKey_6 = null;
          } else {
            _tmpKey_6 = _cursor.getString(_cursorIndexOfId);
          }
          if (_tmpKey_6 != null && !_collectionQuietTimeList.containsKey(_tmpKey_6)) {
            _collectionQuietTimeList.put(_tmpKey_6, new ArrayList<QuietTimeEntity>());
          }
          final String _tmpKey_7;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpKey_7 = null;
          } else {
            _tmpKey_7 = _cursor.getString(_cursorIndexOfId);
          }
          if (_tmpKey_7 != null && !_collectionCannedMessageList.containsKey(_tmpKey_7)) {
            _collectionCannedMessageList.put(_tmpKey_7, new ArrayList<CannedMessageEntity>());
          }
          final String _tmpKey_8;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpKey_8 = null;
          } else {
            _tmpKey_8 = _cursor.getString(_cursorIndexOfId);
          }
          if (_tmpKey_8 != null && !_collectionDeviceSettingsList.containsKey(_tmpKey_8)) {
            _collectionDeviceSettingsList.put(_tmpKey_8, new ArrayList<DeviceSettingsEntity>());
          }
          final String _tmpKey_9;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpKey_9 = null;
          } else {
            _tmpKey_9 = _cursor.getString(_cursorIndexOfId);
          }
          if (_tmpKey_9 != null && !_collectionMessagesList.containsKey(_tmpKey_9)) {
            _collectionMessagesList.put(_tmpKey_9, new ArrayList<MessageEntity>());
          }
          final String _tmpKey_10;
          if (_cursor.isNull(_cursorIndexOfChildId)) {
            _tmpKey_10 = null;
          } else {
            _tmpKey_10 = _cursor.getString(_cursorIndexOfChildId);
          }
          if (_tmpKey_10 != null && !_collectionKidList.containsKey(_tmpKey_10)) {
            _collectionKidList.put(_tmpKey_10, new ArrayList<KidProfileEntity>());
          }
          final String _tmpKey_11;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpKey_11 = null;
          } else {
            _tmpKey_11 = _cursor.getString(_cursorIndexOfId);
          }
          if (_tmpKey_11 != null && !_collectionWalkingHistory.containsKey(_tmpKey_11)) {
            _collectionWalkingHistory.put(_tmpKey_11, new ArrayList<DeviceStepsEntity>());
          }
          final String _tmpKey_12;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpKey_12 = null;
          } else {
            _tmpKey_12 = _cursor.getString(_cursorIndexOfId);
          }
          if (_tmpKey_12 != null && !_collectionTasksList.containsKey(_tmpKey_12)) {
            _collectionTasksList.put(_tmpKey_12, new ArrayList<DeviceTaskEntity>());
          }
          final String _tmpKey_13;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpKey_13 = null;
          } else {
            _tmpKey_13 = _cursor.getString(_cursorIndexOfId);
          }
          if (_tmpKey_13 != null && !_collectionMediaList.containsKey(_tmpKey_13)) {
            _collectionMediaList.put(_tmpKey_13, new ArrayList<DeviceMediaEntity>());
          }
          final String _tmpKey_14;
          if (_cursor.isNull(_cursorIndexOfChildId)) {
            _tmpKey_14 = null;
          } else {
            _tmpKey_14 = _cursor.getString(_cursorIndexOfChildId);
          }
          if (_tmpKey_14 != null) {
            _collectionMedicalId.put(_tmpKey_14, null);
          }
        }
        _cursor.moveToPosition(-1);
        __fetchRelationshipdevicesStatusAscomCybemexGizmoguardDbEntityDeviceDeviceStatusEntity(_collectionStatusList);
        __fetchRelationshiptimeAlertsAscomCybemexGizmoguardDbEntityDeviceTimeAlertEntity(_collectionTimeAlertList);
        __fetchRelationshiptimeRangeLocateAscomCybemexGizmoguardDbEntityDeviceTimeRangeLocateEntity(_collectionTimeRangeLocateList);
        __fetchRelationshiplocationAlertsAscomCybemexGizmoguardDbEntityDeviceLocationAlertEntity(_collectionLocationAlertList);
        __fetchRelationshiplocationsAscomCybemexGizmoguardDbEntityLocationLocationEntity_1(_collectionLocationHistory);
        __fetchRelationshipdevicesDataAscomCybemexGizmoguardDbEntityDeviceDeviceDataEntity(_collectionDataList);
        __fetchRelationshipquietTimesAscomCybemexGizmoguardDbEntityDeviceQuietTimeEntity(_collectionQuietTimeList);
        __fetchRelationshipcannedMessagesAscomCybemexGizmoguardDbEntityDeviceCannedMessageEntity(_collectionCannedMessageList);
        __fetchRelationshipdevicesSettingAscomCybemexGizmoguardDbEntityDeviceDeviceSettingsEntity(_collectionDeviceSettingsList);
        __fetchRelationshipmessagesAscomCybemexGizmoguardDbEntityDeviceMessageEntity(_collectionMessagesList);
        __fetchRelationshipkidProfilesAscomCybemexGizmoguardDbEntityKidKidProfileEntity(_collectionKidList);
        __fetchRelationshipdevicesStepsAscomCybemexGizmoguardDbEntityDeviceDeviceStepsEntity_1(_collectionWalkingHistory);
        __fetchRelationshipdevicesTasksAscomCybemexGizmoguardDbEntityDeviceTaskEntity(_collectionTasksList);
        __fetchRelationshipdevicesMediaAscomCybemexGizmoguardDbEntityDeviceMediaEntity(_collectionMediaList);
        __fetchRelationshipmedicalIdAscomCybemexGizmoguardDbEntityDeviceMedicalIdEntity(_collectionMedicalId);
        final List<DeviceData> _result = new ArrayList<DeviceData>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final DeviceData _item_1;
          final DeviceEntity _tmpDevice;
          if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfMdn) && _cursor.isNull(_cursorIndexOfDeviceSpec) && _cursor.isNull(_cursorIndexOfManufacturer) && _cursor.isNull(_cursorIndexOfMaxNumberOfContacts) && _cursor.isNull(_cursorIndexOfChildId) && _cursor.isNull(_cursorIndexOfIsUserOwner) && _cursor.isNull(_cursorIndexOfSecurityNumber) && _cursor.isNull(_cursorIndexOfIsPaired) && _cursor.isNull(_cursorIndexOfUserDeviceAccess) && _cursor.isNull(_cursorIndexOfIccid) && _cursor.isNull(_cursorIndexOfImei) && _cursor.isNull(_cursorIndexOfSupportedWebRTCCall) && _cursor.isNull(_cursorIndexOfSupportedMessageReadout) && _cursor.isNull(_cursorIndexOfSupportedChatGroup) && _cursor.isNull(_cursorIndexOfSupportedMediaBackup) && _cursor.isNull(_cursorIndexOfSupportedFotaAutoUpdate) && _cursor.isNull(_cursorIndexOfSupportedDeviceStore)) {
            _tmpDevice = null;
          } else {
            _tmpDevice = new DeviceEntity();
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            _tmpDevice.setId(_tmpId);
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfMdn)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfMdn);
            }
            _tmpDevice.setMdn(MdnConverter.toMdn(_tmp));
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfDeviceSpec)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfDeviceSpec);
            }
            _tmpDevice.setDeviceSpec(DeviceSpecConverter.toDeviceModel(_tmp_1));
            final String _tmpManufacturer;
            if (_cursor.isNull(_cursorIndexOfManufacturer)) {
              _tmpManufacturer = null;
            } else {
              _tmpManufacturer = _cursor.getString(_cursorIndexOfManufacturer);
            }
            _tmpDevice.setManufacturer(_tmpManufacturer);
            final int _tmpMaxNumberOfContacts;
            _tmpMaxNumberOfContacts = _cursor.getInt(_cursorIndexOfMaxNumberOfContacts);
            _tmpDevice.setMaxNumberOfContacts(_tmpMaxNumberOfContacts);
            final String _tmpChildId;
            if (_cursor.isNull(_cursorIndexOfChildId)) {
              _tmpChildId = null;
            } else {
              _tmpChildId = _cursor.getString(_cursorIndexOfChildId);
            }
            _tmpDevice.setChildId(_tmpChildId);
            final boolean _tmpIsUserOwner;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsUserOwner);
            _tmpIsUserOwner = _tmp_2 != 0;
            _tmpDevice.setUserOwner(_tmpIsUserOwner);
            final String _tmpSecurityNumber;
            if (_cursor.isNull(_cursorIndexOfSecurityNumber)) {
              _tmpSecurityNumber = null;
            } else {
              _tmpSecurityNumber = _cursor.getString(_cursorIndexOfSecurityNumber);
            }
            _tmpDevice.setSecurityNumber(_tmpSecurityNumber);
            final boolean _tmpIsPaired;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsPaired);
            _tmpIsPaired = _tmp_3 != 0;
            _tmpDevice.setPaired(_tmpIsPaired);
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfUserDeviceAccess)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfUserDeviceAccess);
            }
            _tmpDevice.setUserDeviceAccess(UserDeviceAccessConverter.toDeviceAccess(_tmp_4));
            final String _tmpIccid;
            if (_cursor.isNull(_cursorIndexOfIccid)) {
              _tmpIccid = null;
            } else {
              _tmpIccid = _cursor.getString(_cursorIndexOfIccid);
            }
            _tmpDevice.setIccid(_tmpIccid);
            final String _tmpImei;
            if (_cursor.isNull(_cursorIndexOfImei)) {
              _tmpImei = null;
            } else {
              _tmpImei = _cursor.getString(_cursorIndexOfImei);
            }
            _tmpDevice.setImei(_tmpImei);
            final boolean _tmpSupportedWebRTCCall;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfSupportedWebRTCCall);
            _tmpSupportedWebRTCCall = _tmp_5 != 0;
            _tmpDevice.setSupportedWebRTCCall(_tmpSupportedWebRTCCall);
            final boolean _tmpSupportedMessageReadout;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfSupportedMessageReadout);
            _tmpSupportedMessageReadout = _tmp_6 != 0;
            _tmpDevice.setSupportedMessageReadout(_tmpSupportedMessageReadout);
            final boolean _tmpSupportedChatGroup;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfSupportedChatGroup);
            _tmpSupportedChatGroup = _tmp_7 != 0;
            _tmpDevice.setSupportedChatGroup(_tmpSupportedChatGroup);
            final boolean _tmpSupportedMediaBackup;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfSupportedMediaBackup);
            _tmpSupportedMediaBackup = _tmp_8 != 0;
            _tmpDevice.setSupportedMediaBackup(_tmpSupportedMediaBackup);
            final boolean _tmpSupportedFotaAutoUpdate;
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfSupportedFotaAutoUpdate);
            _tmpSupportedFotaAutoUpdate = _tmp_9 != 0;
            _tmpDevice.setSupportedFotaAutoUpdate(_tmpSupportedFotaAutoUpdate);
            final boolean _tmpSupportedDeviceStore;
            final int _tmp_10;
            _tmp_10 = _cursor.getInt(_cursorIndexOfSupportedDeviceStore);
            _tmpSupportedDeviceStore = _tmp_10 != 0;
            _tmpDevice.setSupportedDeviceStore(_tmpSupportedDeviceStore);
          }
          final ArrayList<DeviceStatusEntity> _tmpStatusListCollection;
          final String _tmpKey_15;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpKey_15 = null;
          } else {
            _tmpKey_15 = _cursor.getString(_cursorIndexOfId);
          }
          if (_tmpKey_15 != null) {
            _tmpStatusListCollection = _collectionStatusList.get(_tmpKey_15);
          } else {
            _tmpStatusListCollection = new ArrayList<DeviceStatusEntity>();
          }
          final ArrayList<TimeAlertEntity> _tmpTimeAlertListCollection;
          final String _tmpKey_16;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpKey_16 = null;
          } else {
            _tmpKey_16 = _cursor.getString(_cursorIndexOfId);
          }
          if (_tmpKey_16 != null) {
            _tmpTimeAlertListCollection = _collectionTimeAlertList.get(_tmpKey_16);
          } else {
            _tmpTimeAlertListCollection = new ArrayList<TimeAlertEntity>();
          }
          final ArrayList<TimeRangeLocateEntity> _tmpTimeRangeLocateListCollection;
          final String _tmpKey_17;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpKey_17 = null;
          } else {
            _tmpKey_17 = _cursor.getString(_cursorIndexOfId);
          }
          if (_tmpKey_17 != null) {
            _tmpTimeRangeLocateListCollection = _collectionTimeRangeLocateList.get(_tmpKey_17);
          } else {
            _tmpTimeRangeLocateListCollection = new ArrayList<TimeRangeLocateEntity>();
          }
          final ArrayList<LocationAlertEntity> _tmpLocationAlertListCollection;
          final String _tmpKey_18;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpKey_18 = null;
          } else {
            _tmpKey_18 = _cursor.getString(_cursorIndexOfId);
          }
          if (_tmpKey_18 != null) {
            _tmpLocationAlertListCollection = _collectionLocationAlertList.get(_tmpKey_18);
          } else {
            _tmpLocationAlertListCollection = new ArrayList<LocationAlertEntity>();
          }
          final ArrayList<LocationEntity> _tmpLocationHistoryCollection;
          final String _tmpKey_19;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpKey_19 = null;
          } else {
            _tmpKey_19 = _cursor.getString(_cursorIndexOfId);
          }
          if (_tmpKey_19 != null) {
            _tmpLocationHistoryCollection = _collectionLocationHistory.get(_tmpKey_19);
          } else {
            _tmpLocationHistoryCollection = new ArrayList<LocationEntity>();
          }
          final ArrayList<DeviceDataEntity> _tmpDataListCollection;
          final String _tmpKey_20;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpKey_20 = null;
          } else {
            _tmpKey_20 = _cursor.getString(_cursorIndexOfId);
          }
          if (_tmpKey_20 != null) {
            _tmpDataListCollection = _collectionDataList.get(_tmpKey_20);
          } else {
            _tmpDataListCollection = new ArrayList<DeviceDataEntity>();
          }
          final ArrayList<QuietTimeEntity> _tmpQuietTimeListCollection;
          final String _tmpKey_21;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpKey_21 = null;
          } else {
            _tmpKey_21 = _cursor.getString(_cursorIndexOfId);
          }
          if (_tmpKey_21 != null) {
            _tmpQuietTimeListCollection = _collectionQuietTimeList.get(_tmpKey_21);
          } else {
            _tmpQuietTimeListCollection = new ArrayList<QuietTimeEntity>();
          }
          final ArrayList<CannedMessageEntity> _tmpCannedMessageListCollection;
          final String _tmpKey_22;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpKey_22 = null;
          } else {
            _tmpKey_22 = _cursor.getString(_cursorIndexOfId);
          }
          if (_tmpKey_22 != null) {
            _tmpCannedMessageListCollection = _collectionCannedMessageList.get(_tmpKey_22);
          } else {
            _tmpCannedMessageListCollection = new ArrayList<CannedMessageEntity>();
          }
          final ArrayList<DeviceSettingsEntity> _tmpDeviceSettingsListCollection;
          final String _tmpKey_23;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpKey_23 = null;
          } else {
            _tmpKey_23 = _cursor.getString(_cursorIndexOfId);
          }
          if (_tmpKey_23 != null) {
            _tmpDeviceSettingsListCollection = _collectionDeviceSettingsList.get(_tmpKey_23);
          } else {
            _tmpDeviceSettingsListCollection = new ArrayList<DeviceSettingsEntity>();
          }
          final ArrayList<MessageEntity> _tmpMessagesListCollection;
          final String _tmpKey_24;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpKey_24 = null;
          } else {
            _tmpKey_24 = _cursor.getString(_cursorIndexOfId);
          }
          if (_tmpKey_24 != null) {
            _tmpMessagesListCollection = _collectionMessagesList.get(_tmpKey_24);
          } else {
            _tmpMessagesListCollection = new ArrayList<MessageEntity>();
          }
          final ArrayList<KidProfileEntity> _tmpKidListCollection;
          final String _tmpKey_25;
          if (_cursor.isNull(_cursorIndexOfChildId)) {
            _tmpKey_25 = null;
          } else {
            _tmpKey_25 = _cursor.getString(_cursorIndexOfChildId);
          }
          if (_tmpKey_25 != null) {
            _tmpKidListCollection = _collectionKidList.get(_tmpKey_25);
          } else {
            _tmpKidListCollection = new ArrayList<KidProfileEntity>();
          }
          final ArrayList<DeviceStepsEntity> _tmpWalkingHistoryCollection;
          final String _tmpKey_26;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpKey_26 = null;
          } else {
            _tmpKey_26 = _cursor.getString(_cursorIndexOfId);
          }
          if (_tmpKey_26 != null) {
            _tmpWalkingHistoryCollection = _collectionWalkingHistory.get(_tmpKey_26);
          } else {
            _tmpWalkingHistoryCollection = new ArrayList<DeviceStepsEntity>();
          }
          final ArrayList<DeviceTaskEntity> _tmpTasksListCollection;
          final String _tmpKey_27;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpKey_27 = null;
          } else {
            _tmpKey_27 = _cursor.getString(_cursorIndexOfId);
          }
          if (_tmpKey_27 != null) {
            _tmpTasksListCollection = _collectionTasksList.get(_tmpKey_27);
          } else {
            _tmpTasksListCollection = new ArrayList<DeviceTaskEntity>();
          }
          final ArrayList<DeviceMediaEntity> _tmpMediaListCollection;
          final String _tmpKey_28;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpKey_28 = null;
          } else {
            _tmpKey_28 = _cursor.getString(_cursorIndexOfId);
          }
          if (_tmpKey_28 != null) {
            _tmpMediaListCollection = _collectionMediaList.get(_tmpKey_28);
          } else {
            _tmpMediaListCollection = new ArrayList<DeviceMediaEntity>();
          }
          MedicalIdEntity _tmpMedicalIdCollection = null;
          final String _tmpKey_29;
          if (_cursor.isNull(_cursorIndexOfChildId)) {
            _tmpKey_29 = null;
          } else {
            _tmpKey_29 = _cursor.getString(_cursorIndexOfChildId);
          }
          if (_tmpKey_29 != null) {
            _tmpMedicalIdCollection = _collectionMedicalId.get(_tmpKey_29);
          }
          _item_1 = new DeviceData(_tmpDevice);
          _item_1.setStatusList(_tmpStatusListCollection);
          _item_1.setTimeAlertList(_tmpTimeAlertListCollection);
          _item_1.setTimeRangeLocateList(_tmpTimeRangeLocateListCollection);
          _item_1.setLocationAlertList(_tmpLocationAlertListCollection);
          _item_1.setLocationHistory(_tmpLocationHistoryCollection);
          _item_1.setDataList(_tmpDataListCollection);
          _item_1.setQuietTimeList(_tmpQuietTimeListCollection);
          _item_1.setCannedMessageList(_tmpCannedMessageListCollection);
          _item_1.setDeviceSettingsList(_tmpDeviceSettingsListCollection);
          _item_1.setMessagesList(_tmpMessagesListCollection);
          _item_1.setKidList(_tmpKidListCollection);
          _item_1.setWalkingHistory(_tmpWalkingHistoryCollection);
          _item_1.setTasksList(_tmpTasksListCollection);
          _item_1.setMediaList(_tmpMediaListCollection);
          _item_1.setMedicalId(_tmpMedicalIdCollection);
          _result.add(_item_1);
        }
        __db.setTransactionSuccessful();
      return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<DeviceData>> loadDevices() {
    final String _sql = "SELECT * FROM devices";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[] {"devices", "devices_status", "time_alerts", "time_range_locate", "location_alerts", "locations", "devices_data", "quiet_times", "canned_messages", "devices_setting", "messages", "kid_profiles", "devices_steps", "devices_tasks", "devices_media", "medical_id"}, true, new Callable<List<DeviceData>>() {
      @Override
      @Nullable
      public List<DeviceData> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfMdn = CursorUtil.getColumnIndexOrThrow(_cursor, "mdn");
            final int _cursorIndexOfDeviceSpec = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceSpec");
            final int _cursorIndexOfManufacturer = CursorUtil.getColumnIndexOrThrow(_cursor, "manufacturer");
            final int _cursorIndexOfMaxNumberOfContacts = CursorUtil.getColumnIndexOrThrow(_cursor, "maxNumberOfContacts");
            final int _cursorIndexOfChildId = CursorUtil.getColumnIndexOrThrow(_cursor, "childId");
            final int _cursorIndexOfIsUserOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "isUserOwner");
            final int _cursorIndexOfSecurityNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "securityNumber");
            final int _cursorIndexOfIsPaired = CursorUtil.getColumnIndexOrThrow(_cursor, "isPaired");
            final int _cursorIndexOfUserDeviceAccess = CursorUtil.getColumnIndexOrThrow(_cursor, "userDeviceAccess");
            final int _cursorIndexOfIccid = CursorUtil.getColumnIndexOrThrow(_cursor, "iccid");
            final int _cursorIndexOfImei = CursorUtil.getColumnIndexOrThrow(_cursor, "imei");
            final int _cursorIndexOfSupportedWebRTCCall = CursorUtil.getColumnIndexOrThrow(_cursor, "supportedWebRTCCall");
            final int _cursorIndexOfSupportedMessageReadout = CursorUtil.getColumnIndexOrThrow(_cursor, "supportedMessageReadout");
            final int _cursorIndexOfSupportedChatGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "supportedChatGroup");
            final int _cursorIndexOfSupportedMediaBackup = CursorUtil.getColumnIndexOrThrow(_cursor, "supportedMediaBackup");
            final int _cursorIndexOfSupportedFotaAutoUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "supportedFotaAutoUpdate");
            final int _cursorIndexOfSupportedDeviceStore = CursorUtil.getColumnIndexOrThrow(_cursor, "supportedDeviceStore");
            final ArrayMap<String, ArrayList<DeviceStatusEntity>> _collectionStatusList = new ArrayMap<String, ArrayList<DeviceStatusEntity>>();
            final ArrayMap<String, ArrayList<TimeAlertEntity>> _collectionTimeAlertList = new ArrayMap<String, ArrayList<TimeAlertEntity>>();
            final ArrayMap<String, ArrayList<TimeRangeLocateEntity>> _collectionTimeRangeLocateList = new ArrayMap<String, ArrayList<TimeRangeLocateEntity>>();
            final ArrayMap<String, ArrayList<LocationAlertEntity>> _collectionLocationAlertList = new ArrayMap<String, ArrayList<LocationAlertEntity>>();
            final ArrayMap<String, ArrayList<LocationEntity>> _collectionLocationHistory = new ArrayMap<String, ArrayList<LocationEntity>>();
            final ArrayMap<String, ArrayList<DeviceDataEntity>> _collectionDataList = new ArrayMap<String, ArrayList<DeviceDataEntity>>();
            final ArrayMap<String, ArrayList<QuietTimeEntity>> _collectionQuietTimeList = new ArrayMap<String, ArrayList<QuietTimeEntity>>();
            final ArrayMap<String, ArrayList<CannedMessageEntity>> _collectionCannedMessageList = new ArrayMap<String, ArrayList<CannedMessageEntity>>();
            final ArrayMap<String, ArrayList<DeviceSettingsEntity>> _collectionDeviceSettingsList = new ArrayMap<String, ArrayList<DeviceSettingsEntity>>();
            final ArrayMap<String, ArrayList<MessageEntity>> _collectionMessagesList = new ArrayMap<String, ArrayList<MessageEntity>>();
            final ArrayMap<String, ArrayList<KidProfileEntity>> _collectionKidList = new ArrayMap<String, ArrayList<KidProfileEntity>>();
            final ArrayMap<String, ArrayList<DeviceStepsEntity>> _collectionWalkingHistory = new ArrayMap<String, ArrayList<DeviceStepsEntity>>();
            final ArrayMap<String, ArrayList<DeviceTaskEntity>> _collectionTasksList = new ArrayMap<String, ArrayList<DeviceTaskEntity>>();
            final ArrayMap<String, ArrayList<DeviceMediaEntity>> _collectionMediaList = new ArrayMap<String, ArrayList<DeviceMediaEntity>>();
            final ArrayMap<String, MedicalIdEntity> _collectionMedicalId = new ArrayMap<String, MedicalIdEntity>();
            while (_cursor.moveToNext()) {
              final String _tmpKey;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey = null;
              } else {
                _tmpKey = _cursor.getString(_cursorIndexOfId);
              }
              if (_tmpKey != null && !_collectionStatusList.containsKey(_tmpKey)) {
                _collectionStatusList.put(_tmpKey, new ArrayList<DeviceStatusEntity>());
              }
              final String _tmpKey_1;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey_1 = null;
              } else {
                _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
              }
              if (_tmpKey_1 != null && !_collectionTimeAlertList.containsKey(_tmpKey_1)) {
                _collectionTimeAlertList.put(_tmpKey_1, new ArrayList<TimeAlertEntity>());
              }
              final String _tmpKey_2;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey_2 = null;
              } else {
                _tmpKey_2 = _cursor.getString(_cursorIndexOfId);
              }
              if (_tmpKey_2 != null && !_collectionTimeRangeLocateList.containsKey(_tmpKey_2)) {
                _collectionTimeRangeLocateList.put(_tmpKey_2, new ArrayList<TimeRangeLocateEntity>());
              }
              final String _tmpKey_3;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey_3 = null;
              } else {
                _tmpKey_3 = _cursor.getString(_cursorIndexOfId);
              }
              if (_tmpKey_3 != null && !_collectionLocationAlertList.containsKey(_tmpKey_3)) {
                _collectionLocationAlertList.put(_tmpKey_3, new ArrayList<LocationAlertEntity>());
              }
              final String _tmpKey_4;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey_4 = null;
              } else {
                _tmpKey_4 = _cursor.getString(_cursorIndexOfId);
              }
              if (_tmpKey_4 != null && !_collectionLocationHistory.containsKey(_tmpKey_4)) {
                _collectionLocationHistory.put(_tmpKey_4, new ArrayList<LocationEntity>());
              }
              final String _tmpKey_5;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey_5 = null;
              } else {
                _tmpKey_5 = _cursor.getString(_cursorIndexOfId);
              }
              if (_tmpKey_5 != null && !_collectionDataList.containsKey(_tmpKey_5)) {
                _collectionDataList.put(_tmpKey_5, new ArrayList<DeviceDataEntity>());
              }
              final String _tmpKey_6;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey_6 = null;
              } else {
                _tmpKey_6 = _cursor.getString(_cursorIndexOfId);
              }
              if (_tmpKey_6 != null && !_collectionQuietTimeList.containsKey(_tmpKey_6)) {
                _collectionQuietTimeList.put(_tmpKey_6, new ArrayList<QuietTimeEntity>());
              }
              final String _tmpKey_7;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey_7 = null;
              } else {
                _tmpKey_7 = _cursor.getString(_cursorIndexOfId);
              }
              if (_tmpKey_7 != null && !_collectionCannedMessageList.containsKey(_tmpKey_7)) {
                _collectionCannedMessageList.put(_tmpKey_7, new ArrayList<CannedMessageEntity>());
              }
              final String _tmpKey_8;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey_8 = null;
              } else {
                _tmpKey_8 = _cursor.getString(_cursorIndexOfId);
              }
              if (_tmpKey_8 != null && !_collectionDeviceSettingsList.containsKey(_tmpKey_8)) {
                _collectionDeviceSettingsList.put(_tmpKey_8, new ArrayList<DeviceSettingsEntity>());
              }
              final String _tmpKey_9;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey_9 = null;
              } else {
                _tmpKey_9 = _cursor.getString(_cursorIndexOfId);
              }
              if (_tmpKey_9 != null && !_collectionMessagesList.containsKey(_tmpKey_9)) {
                _collectionMessagesList.put(_tmpKey_9, new ArrayList<MessageEntity>());
              }
              final String _tmpKey_10;
              if (_cursor.isNull(_cursorIndexOfChildId)) {
                _tmpKey_10 = null;
              } else {
                _tmpKey_10 = _cursor.getString(_cursorIndexOfChildId);
              }
              if (_tmpKey_10 != null && !_collectionKidList.containsKey(_tmpKey_10)) {
                _collectionKidList.put(_tmpKey_10, new ArrayList<KidProfileEntity>());
              }
              final String _tmpKey_11;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey_11 = null;
              } else {
                _tmpKey_11 = _cursor.getString(_cursorIndexOfId);
              }
              if (_tmpKey_11 != null && !_collectionWalkingHistory.containsKey(_tmpKey_11)) {
                _collectionWalkingHistory.put(_tmpKey_11, new ArrayList<DeviceStepsEntity>());
              }
              final String _tmpKey_12;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey_12 = null;
              } else {
                _tmpKey_12 = _cursor.getString(_cursorIndexOfId);
              }
              if (_tmpKey_12 != null && !_collectionTasksList.containsKey(_tmpKey_12)) {
                _collectionTasksList.put(_tmpKey_12, new ArrayList<DeviceTaskEntity>());
              }
              final String _tmpKey_13;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey_13 = null;
              } else {
                _tmpKey_13 = _cursor.getString(_cursorIndexOfId);
              }
              if (_tmpKey_13 != null && !_collectionMediaList.containsKey(_tmpKey_13)) {
                _collectionMediaList.put(_tmpKey_13, new ArrayList<DeviceMediaEntity>());
              }
              final String _tmpKey_14;
              if (_cursor.isNull(_cursorIndexOfChildId)) {
                _tmpKey_14 = null;
              } else {
                _tmpKey_14 = _cursor.getString(_cursorIndexOfChildId);
              }
              if (_tmpKey_14 != null) {
                _collectionMedicalId.put(_tmpKey_14, null);
              }
            }
            _cursor.moveToPosition(-1);
            __fetchRelationshipdevicesStatusAscomCybemexGizmoguardDbEntityDeviceDeviceStatusEntity(_collectionStatusList);
            __fetchRelationshiptimeAlertsAscomCybemexGizmoguardDbEntityDeviceTimeAlertEntity(_collectionTimeAlertList);
            __fetchRelationshiptimeRangeLocateAscomCybemexGizmoguardDbEntityDeviceTimeRangeLocateEntity(_collectionTimeRangeLocateList);
            __fetchRelationshiplocationAlertsAscomCybemexGizmoguardDbEntityDeviceLocationAlertEntity(_collectionLocationAlertList);
            __fetchRelationshiplocationsAscomCybemexGizmoguardDbEntityLocationLocationEntity_1(_collectionLocationHistory);
            __fetchRelationshipdevicesDataAscomCybemexGizmoguardDbEntityDeviceDeviceDataEntity(_collectionDataList);
            __fetchRelationshipquietTimesAscomCybemexGizmoguardDbEntityDeviceQuietTimeEntity(_collectionQuietTimeList);
            __fetchRelationshipcannedMessagesAscomCybemexGizmoguardDbEntityDeviceCannedMessageEntity(_collectionCannedMessageList);
            __fetchRelationshipdevicesSettingAscomCybemexGizmoguardDbEntityDeviceDeviceSettingsEntity(_collectionDeviceSettingsList);
            __fetchRelationshipmessagesAscomCybemexGizmoguardDbEntityDeviceMessageEntity(_collectionMessagesList);
            __fetchRelationshipkidProfilesAscomCybemexGizmoguardDbEntityKidKidProfileEntity(_collectionKidList);
            __fetchRelationshipdevicesStepsAscomCybemexGizmoguardDbEntityDeviceDeviceStepsEntity_1(_collectionWalkingHistory);
            __fetchRelationshipdevicesTasksAscomCybemexGizmoguardDbEntityDeviceTaskEntity(_collectionTasksList);
            __fetchRelationshipdevicesMediaAscomCybemexGizmoguardDbEntityDeviceMediaEntity(_collectionMediaList);
            __fetchRelationshipmedicalIdAscomCybemexGizmoguardDbEntityDeviceMedicalIdEntity(_collectionMedicalId);
            final List<DeviceData> _result = new ArrayList<DeviceData>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final DeviceData _item_1;
              final DeviceEntity _tmpDevice;
              if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfMdn) && _cursor.isNull(_cursorIndexOfDeviceSpec) && _cursor.isNull(_cursorIndexOfManufacturer) && _cursor.isNull(_cursorIndexOfMaxNumberOfContacts) && _cursor.isNull(_cursorIndexOfChildId) && _cursor.isNull(_cursorIndexOfIsUserOwner) && _cursor.isNull(_cursorIndexOfSecurityNumber) && _cursor.isNull(_cursorIndexOfIsPaired) && _cursor.isNull(_cursorIndexOfUserDeviceAccess) && _cursor.isNull(_cursorIndexOfIccid) && _cursor.isNull(_cursorIndexOfImei) && _cursor.isNull(_cursorIndexOfSupportedWebRTCCall) && _cursor.isNull(_cursorIndexOfSupportedMessageReadout) && _cursor.isNull(_cursorIndexOfSupportedChatGroup) && _cursor.isNull(_cursorIndexOfSupportedMediaBackup) && _cursor.isNull(_cursorIndexOfSupportedFotaAutoUpdate) && _cursor.isNull(_cursorIndexOfSupportedDeviceStore)) {
                _tmpDevice = null;
              } else {
                _tmpDevice = new DeviceEntity();
                final String _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                  _tmpId = null;
                } else {
                  _tmpId = _cursor.getString(_cursorIndexOfId);
                }
                _tmpDevice.setId(_tmpId);
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfMdn)) {
                  _tmp = null;
                } else {
                  _tmp = _cursor.getString(_cursorIndexOfMdn);
                }
                _tmpDevice.setMdn(MdnConverter.toMdn(_tmp));
                final String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfDeviceSpec)) {
                  _tmp_1 = null;
                } else {
                  _tmp_1 = _cursor.getString(_cursorIndexOfDeviceSpec);
                }
                _tmpDevice.setDeviceSpec(DeviceSpecConverter.toDeviceModel(_tmp_1));
                final String _tmpManufacturer;
                if (_cursor.isNull(_cursorIndexOfManufacturer)) {
                  _tmpManufacturer = null;
                } else {
                  _tmpManufacturer = _cursor.getString(_cursorIndexOfManufacturer);
                }
                _tmpDevice.setManufacturer(_tmpManufacturer);
                final int _tmpMaxNumberOfContacts;
                _tmpMaxNumberOfContacts = _cursor.getInt(_cursorIndexOfMaxNumberOfContacts);
                _tmpDevice.setMaxNumberOfContacts(_tmpMaxNumberOfContacts);
                final String _tmpChildId;
                if (_cursor.isNull(_cursorIndexOfChildId)) {
                  _tmpChildId = null;
                } else {
                  _tmpChildId = _cursor.getString(_cursorIndexOfChildId);
                }
                _tmpDevice.setChildId(_tmpChildId);
                final boolean _tmpIsUserOwner;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsUserOwner);
                _tmpIsUserOwner = _tmp_2 != 0;
                _tmpDevice.setUserOwner(_tmpIsUserOwner);
                final String _tmpSecurityNumber;
                if (_cursor.isNull(_cursorIndexOfSecurityNumber)) {
                  _tmpSecurityNumber = null;
                } else {
                  _tmpSecurityNumber = _cursor.getString(_cursorIndexOfSecurityNumber);
                }
                _tmpDevice.setSecurityNumber(_tmpSecurityNumber);
                final boolean _tmpIsPaired;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfIsPaired);
                _tmpIsPaired = _tmp_3 != 0;
                _tmpDevice.setPaired(_tmpIsPaired);
                final String _tmp_4;
                if (_cursor.isNull(_cursorIndexOfUserDeviceAccess)) {
                  _tmp_4 = null;
                } else {
                  _tmp_4 = _cursor.getString(_cursorIndexOfUserDeviceAccess);
                }
                _tmpDevice.setUserDeviceAccess(UserDeviceAccessConverter.toDeviceAccess(_tmp_4));
                final String _tmpIccid;
                if (_cursor.isNull(_cursorIndexOfIccid)) {
                  _tmpIccid = null;
                } else {
                  _tmpIccid = _cursor.getString(_cursorIndexOfIccid);
                }
                _tmpDevice.setIccid(_tmpIccid);
                final String _tmpImei;
                if (_cursor.isNull(_cursorIndexOfImei)) {
                  _tmpImei = null;
                } else {
                  _tmpImei = _cursor.getString(_cursorIndexOfImei);
                }
                _tmpDevice.setImei(_tmpImei);
                final boolean _tmpSupportedWebRTCCall;
                final int _tmp_5;
                _tmp_5 = _cursor.getInt(_cursorIndexOfSupportedWebRTCCall);
                _tmpSupportedWebRTCCall = _tmp_5 != 0;
                _tmpDevice.setSupportedWebRTCCall(_tmpSupportedWebRTCCall);
                final boolean _tmpSupportedMessageReadout;
                final int _tmp_6;
                _tmp_6 = _cursor.getInt(_cursorIndexOfSupportedMessageReadout);
                _tmpSupportedMessageReadout = _tmp_6 != 0;
                _tmpDevice.setSupportedMessageReadout(_tmpSupportedMessageReadout);
                final boolean _tmpSupportedChatGroup;
                final int _tmp_7;
                _tmp_7 = _cursor.getInt(_cursorIndexOfSupportedChatGroup);
                _tmpSupportedChatGroup = _tmp_7 != 0;
                _tmpDevice.setSupportedChatGroup(_tmpSupportedChatGroup);
                final boolean _tmpSupportedMediaBackup;
                final int _tmp_8;
                _tmp_8 = _cursor.getInt(_cursorIndexOfSupportedMediaBackup);
                _tmpSupportedMediaBackup = _tmp_8 != 0;
                _tmpDevice.setSupportedMediaBackup(_tmpSupportedMediaBackup);
                final boolean _tmpSupportedFotaAutoUpdate;
                final int _tmp_9;
                _tmp_9 = _cursor.getInt(_cursorIndexOfSupportedFotaAutoUpdate);
                _tmpSupportedFotaAutoUpdate = _tmp_9 != 0;
                _tmpDevice.setSupportedFotaAutoUpdate(_tmpSupportedFotaAutoUpdate);
                final boolean _tmpSupportedDeviceStore;
                final int _tmp_10;
                _tmp_10 = _cursor.getInt(_cursorIndexOfSupportedDeviceStore);
                _tmpSupportedDeviceStore = _tmp_10 != 0;
                _tmpDevice.setSupportedDeviceStore(_tmpSupportedDeviceStore);
              }
              final ArrayList<DeviceStatusEntity> _tmpStatusListCollection;
              final String _tmpKey_15;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey_15 = null;
              } else {
                _tmpKey_15 = _cursor.getString(_cursorIndexOfId);
              }
              if (_tmpKey_15 != null) {
                _tmpStatusListCollection = _collectionStatusList.get(_tmpKey_15);
              } else {
                _tmpStatusListCollection = new ArrayList<DeviceStatusEntity>();
              }
              final ArrayList<TimeAlertEntity> _tmpTimeAlertListCollection;
              final String _tmpKey_16;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey_16 = null;
              } else {
                _tmpKey_16 = _cursor.getString(_cursorIndexOfId);
              }
              if (_tmpKey_16 != null) {
                _tmpTimeAlertListCollection = _collectionTimeAlertList.get(_tmpKey_16);
              } else {
                _tmpTimeAlertListCollection = new ArrayList<TimeAlertEntity>();
              }
              final ArrayList<TimeRangeLocateEntity> _tmpTimeRangeLocateListCollection;
              final String _tmpKey_17;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey_17 = null;
              } else {
                _tmpKey_17 = _cursor.getString(_cursorIndexOfId);
              }
              if (_tmpKey_17 != null) {
                _tmpTimeRangeLocateListCollection = _collectionTimeRangeLocateList.get(_tmpKey_17);
              } else {
                _tmpTimeRangeLocateListCollection = new ArrayList<TimeRangeLocateEntity>();
              }
              final ArrayList<LocationAlertEntity> _tmpLocationAlertListCollection;
              final String _tmpKey_18;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey_18 = null;
              } else {
                _tmpKey_18 = _cursor.getString(_cursorIndexOfId);
              }
              if (_tmpKey_18 != null) {
                _tmpLocationAlertListCollection = _collectionLocationAlertList.get(_tmpKey_18);
              } else {
                _tmpLocationAlertListCollection = new ArrayList<LocationAlertEntity>();
              }
              final ArrayList<LocationEntity> _tmpLocationHistoryCollection;
              final String _tmpKey_19;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey_19 = null;
              } else {
                _tmpKey_19 = _cursor.getString(_cursorIndexOfId);
              }
              if (_tmpKey_19 != null) {
                _tmpLocationHistoryCollection = _collectionLocationHistory.get(_tmpKey_19);
              } else {
                _tmpLocationHistoryCollection = new ArrayList<LocationEntity>();
              }
              final ArrayList<DeviceDataEntity> _tmpDataListCollection;
              final String _tmpKey_20;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey_20 = null;
              } else {
                _tmpKey_20 = _cursor.getString(_cursorIndexOfId);
              }
              if (_tmpKey_20 != null) {
                _tmpDataListCollection = _collectionDataList.get(_tmpKey_20);
              } else {
                _tmpDataListCollection = new ArrayList<DeviceDataEntity>();
              }
              final ArrayList<QuietTimeEntity> _tmpQuietTimeListCollection;
              final String _tmpKey_21;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey_21 = null;
              } else {
                _tmpKey_21 = _cursor.getString(_cursorIndexOfId);
              }
              if (_tmpKey_21 != null) {
                _tmpQuietTimeListCollection = _collectionQuietTimeList.get(_tmpKey_21);
              } else {
                _tmpQuietTimeListCollection = new ArrayList<QuietTimeEntity>();
              }
              final ArrayList<CannedMessageEntity> _tmpCannedMessageListCollection;
              final String _tmpKey_22;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey_22 = null;
              } else {
                _tmpKey_22 = _cursor.getString(_cursorIndexOfId);
              }
              if (_tmpKey_22 != null) {
                _tmpCannedMessageListCollection = _collectionCannedMessageList.get(_tmpKey_22);
              } else {
                _tmpCannedMessageListCollection = new ArrayList<CannedMessageEntity>();
              }
              final ArrayList<DeviceSettingsEntity> _tmpDeviceSettingsListCollection;
              final String _tmpKey_23;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey_23 = null;
              } else {
                _tmpKey_23 = _cursor.getString(_cursorIndexOfId);
              }
              if (_tmpKey_23 != null) {
                _tmpDeviceSettingsListCollection = _collectionDeviceSettingsList.get(_tmpKey_23);
              } else {
                _tmpDeviceSettingsListCollection = new ArrayList<DeviceSettingsEntity>();
              }
              final ArrayList<MessageEntity> _tmpMessagesListCollection;
              final String _tmpKey_24;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey_24 = null;
              } else {
                _tmpKey_24 = _cursor.getString(_cursorIndexOfId);
              }
              if (_tmpKey_24 != null) {
                _tmpMessagesListCollection = _collectionMessagesList.get(_tmpKey_24);
              } else {
                _tmpMessagesListCollection = new ArrayList<MessageEntity>();
              }
              final ArrayList<KidProfileEntity> _tmpKidListCollection;
              final String _tmpKey_25;
              if (_cursor.isNull(_cursorIndexOfChildId)) {
                _tmpKey_25 = null;
              } else {
                _tmpKey_25 = _cursor.getString(_cursorIndexOfChildId);
              }
              if (_tmpKey_25 != null) {
                _tmpKidListCollection = _collectionKidList.get(_tmpKey_25);
              } else {
                _tmpKidListCollection = new ArrayList<KidProfileEntity>();
              }
              final ArrayList<DeviceStepsEntity> _tmpWalkingHistoryCollection;
              final String _tmpKey_26;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey_26 = null;
              } else {
                _tmpKey_26 = _cursor.getString(_cursorIndexOfId);
              }
              if (_tmpKey_26 != null) {
                _tmpWalkingHistoryCollection = _collectionWalkingHistory.get(_tmpKey_26);
              } else {
                _tmpWalkingHistoryCollection = new ArrayList<DeviceStepsEntity>();
              }
              final ArrayList<DeviceTaskEntity> _tmpTasksListCollection;
              final String _tmpKey_27;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey_27 = null;
              } else {
                _tmpKey_27 = _cursor.getString(_cursorIndexOfId);
              }
              if (_tmpKey_27 != null) {
                _tmpTasksListCollection = _collectionTasksList.get(_tmpKey_27);
              } else {
                _tmpTasksListCollection = new ArrayList<DeviceTaskEntity>();
              }
              final ArrayList<DeviceMediaEntity> _tmpMediaListCollection;
              final String _tmpKey_28;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey_28 = null;
              } else {
                _tmpKey_28 = _cursor.getString(_cursorIndexOfId);
              }
              if (_tmpKey_28 != null) {
                _tmpMediaListCollection = _collectionMediaList.get(_tmpKey_28);
              } else {
                _tmpMediaListCollection = new ArrayList<DeviceMediaEntity>();
              }
              MedicalIdEntity _tmpMedicalIdCollection = null;
              final String _tmpKey_29;
              if (_cursor.isNull(_cursorIndexOfChildId)) {
                _tmpKey_29 = null;
              } else {
                _tmpKey_29 = _cursor.getString(_cursorIndexOfChildId);
              }
              if (_tmpKey_29 != null) {
                _tmpMedicalIdCollection = _collectionMedicalId.get(_tmpKey_29);
              }
              _item_1 = new DeviceData(_tmpDevice);
              _item_1.setStatusList(_tmpStatusListCollection);
              _item_1.setTimeAlertList(_tmpTimeAlertListCollection);
              _item_1.setTimeRangeLocateList(_tmpTimeRangeLocateListCollection);
              _item_1.setLocationAlertList(_tmpLocationAlertListCollection);
              _item_1.setLocationHistory(_tmpLocationHistoryCollection);
              _item_1.setDataList(_tmpDataListCollection);
              _item_1.setQuietTimeList(_tmpQuietTimeListCollection);
              _item_1.setCannedMessageList(_tmpCannedMessageListCollection);
              _item_1.setDeviceSettingsList(_tmpDeviceSettingsListCollection);
              _item_1.setMessagesList(_tmpMessagesListCollection);
              _item_1.setKidList(_tmpKidListCollection);
              _item_1.setWalkingHistory(_tmpWalkingHistoryCollection);
              _item_1.setTasksList(_tmpTasksListCollection);
              _item_1.setMediaList(_tmpMediaListCollection);
              _item_1.setMedicalId(_tmpMedicalIdCollection);
              _result.add(_item_1);
            }
            __db.setTransactionSuccessful();
          return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<DeviceData>> loadKidDevices(final String kidId) {
    final String _sql = "SELECT * FROM devices WHERE childId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (kidId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, kidId);
    }
    return __db.getInvalidationTracker().createLiveData(new String[] {"devices", "devices_status", "time_alerts", "time_range_locate", "location_alerts", "locations", "devices_data", "quiet_times", "canned_messages", "devices_setting", "messages", "kid_profiles", "devices_steps", "devices_tasks", "devices_media", "medical_id"}, true, new Callable<List<DeviceData>>() {
      @Override
      @Nullable
      public List<DeviceData> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfMdn = CursorUtil.getColumnIndexOrThrow(_cursor, "mdn");
            final int _cursorIndexOfDeviceSpec = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceSpec");
            final int _cursorIndexOfManufacturer = CursorUtil.getColumnIndexOrThrow(_cursor, "manufacturer");
            final int _cursorIndexOfMaxNumberOfContacts = CursorUtil.getColumnIndexOrThrow(_cursor, "maxNumberOfContacts");
            final int _cursorIndexOfChildId = CursorUtil.getColumnIndexOrThrow(_cursor, "childId");
            final int _cursorIndexOfIsUserOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "isUserOwner");
            final int _cursorIndexOfSecurityNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "securityNumber");
            final int _cursorIndexOfIsPaired = CursorUtil.getColumnIndexOrThrow(_cursor, "isPaired");
            final int _cursorIndexOfUserDeviceAccess = CursorUtil.getColumnIndexOrThrow(_cursor, "userDeviceAccess");
            final int _cursorIndexOfIccid = CursorUtil.getColumnIndexOrThrow(_cursor, "iccid");
            final int _cursorIndexOfImei = CursorUtil.getColumnIndexOrThrow(_cursor, "imei");
            final int _cursorIndexOfSupportedWebRTCCall = CursorUtil.getColumnIndexOrThrow(_cursor, "supportedWebRTCCall");
            final int _cursorIndexOfSupportedMessageReadout = CursorUtil.getColumnIndexOrThrow(_cursor, "supportedMessageReadout");
            final int _cursorIndexOfSupportedChatGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "supportedChatGroup");
            final int _cursorIndexOfSupportedMediaBackup = CursorUtil.getColumnIndexOrThrow(_cursor, "supportedMediaBackup");
            final int _cursorIndexOfSupportedFotaAutoUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "supportedFotaAutoUpdate");
            final int _cursorIndexOfSupportedDeviceStore = CursorUtil.getColumnIndexOrThrow(_cursor, "supportedDeviceStore");
            final ArrayMap<String, ArrayList<DeviceStatusEntity>> _collectionStatusList = new ArrayMap<String, ArrayList<DeviceStatusEntity>>();
            final ArrayMap<String, ArrayList<TimeAlertEntity>> _collectionTimeAlertList = new ArrayMap<String, ArrayList<TimeAlertEntity>>();
            final ArrayMap<String, ArrayList<TimeRangeLocateEntity>> _collectionTimeRangeLocateList = new ArrayMap<String, ArrayList<TimeRangeLocateEntity>>();
            final ArrayMap<String, ArrayList<LocationAlertEntity>> _collectionLocationAlertList = new ArrayMap<String, ArrayList<LocationAlertEntity>>();
            final ArrayMap<String, ArrayList<LocationEntity>> _collectionLocationHistory = new ArrayMap<String, ArrayList<LocationEntity>>();
            final ArrayMap<String, ArrayList<DeviceDataEntity>> _collectionDataList = new ArrayMap<String, ArrayList<DeviceDataEntity>>();
            final ArrayMap<String, ArrayList<QuietTimeEntity>> _collectionQuietTimeList = new ArrayMap<String, ArrayList<QuietTimeEntity>>();
            final ArrayMap<String, ArrayList<CannedMessageEntity>> _collectionCannedMessageList = new ArrayMap<String, ArrayList<CannedMessageEntity>>();
            final ArrayMap<String, ArrayList<DeviceSettingsEntity>> _collectionDeviceSettingsList = new ArrayMap<String, ArrayList<DeviceSettingsEntity>>();
            final ArrayMap<String, ArrayList<MessageEntity>> _collectionMessagesList = new ArrayMap<String, ArrayList<MessageEntity>>();
            final ArrayMap<String, ArrayList<KidProfileEntity>> _collectionKidList = new ArrayMap<String, ArrayList<KidProfileEntity>>();
            final ArrayMap<String, ArrayList<DeviceStepsEntity>> _collectionWalkingHistory = new ArrayMap<String, ArrayList<DeviceStepsEntity>>();
            final ArrayMap<String, ArrayList<DeviceTaskEntity>> _collectionTasksList = new ArrayMap<String, ArrayList<DeviceTaskEntity>>();
            final ArrayMap<String, ArrayList<DeviceMediaEntity>> _collectionMediaList = new ArrayMap<String, ArrayList<DeviceMediaEntity>>();
            final ArrayMap<String, MedicalIdEntity> _collectionMedicalId = new ArrayMap<String, MedicalIdEntity>();
            while (_cursor.moveToNext()) {
              final String _tmpKey;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey = null;
              } else {
                _tmpKey = _cursor.getString(_cursorIndexOfId);
              }
              if (_tmpKey != null && !_collectionStatusList.containsKey(_tmpKey)) {
                _collectionStatusList.put(_tmpKey, new ArrayList<DeviceStatusEntity>());
              }
              final String _tmpKey_1;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey_1 = null;
              } else {
                _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
              }
              if (_tmpKey_1 != null && !_collectionTimeAlertList.containsKey(_tmpKey_1)) {
                _collectionTimeAlertList.put(_tmpKey_1, new ArrayList<TimeAlertEntity>());
              }
              final String _tmpKey_2;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey_2 = null;
              } else {
                _tmpKey_2 = _cursor.getString(_cursorIndexOfId);
              }
              if (_tmpKey_2 != null && !_collectionTimeRangeLocateList.containsKey(_tmpKey_2)) {
                _collectionTimeRangeLocateList.put(_tmpKey_2, new ArrayList<TimeRangeLocateEntity>());
              }
              final String _tmpKey_3;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey_3 = null;
              } else {
                _tmpKey_3 = _cursor.getString(_cursorIndexOfId);
              }
              if (_tmpKey_3 != null && !_collectionLocationAlertList.containsKey(_tmpKey_3)) {
                _collectionLocationAlertList.put(_tmpKey_3, new ArrayList<LocationAlertEntity>());
              }
              final String _tmpKey_4;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey_4 = null;
              } else {
                _tmpKey_4 = _cursor.getString(_cursorIndexOfId);
              }
              if (_tmpKey_4 != null && !_collectionLocationHistory.containsKey(_tmpKey_4)) {
                _collectionLocationHistory.put(_tmpKey_4, new ArrayList<LocationEntity>());
              }
              final String _tmpKey_5;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey_5 = null;
              } else {
                _tmpKey_5 = _cursor.getString(_cursorIndexOfId);
              }
              if (_tmpKey_5 != null && !_collectionDataList.containsKey(_tmpKey_5)) {
                _collectionDataList.put(_tmpKey_5, new ArrayList<DeviceDataEntity>());
              }
              final String _tmpKey_6;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey_6 = null;
              } else {
                _tmpKey_6 = _cursor.getString(_cursorIndexOfId);
              }
              if (_tmpKey_6 != null && !_collectionQuietTimeList.containsKey(_tmpKey_6)) {
                _collectionQuietTimeList.put(_tmpKey_6, new ArrayList<QuietTimeEntity>());
              }
              final String _tmpKey_7;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey_7 = null;
              } else {
                _tmpKey_7 = _cursor.getString(_cursorIndexOfId);
              }
              if (_tmpKey_7 != null && !_collectionCannedMessageList.containsKey(_tmpKey_7)) {
                _collectionCannedMessageList.put(_tmpKey_7, new ArrayList<CannedMessageEntity>());
              }
              final String _tmpKey_8;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey_8 = null;
              } else {
                _tmpKey_8 = _cursor.getString(_cursorIndexOfId);
              }
              if (_tmpKey_8 != null && !_collectionDeviceSettingsList.containsKey(_tmpKey_8)) {
                _collectionDeviceSettingsList.put(_tmpKey_8, new ArrayList<DeviceSettingsEntity>());
              }
              final String _tmpKey_9;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey_9 = null;
              } else {
                _tmpKey_9 = _cursor.getString(_cursorIndexOfId);
              }
              if (_tmpKey_9 != null && !_collectionMessagesList.containsKey(_tmpKey_9)) {
                _collectionMessagesList.put(_tmpKey_9, new ArrayList<MessageEntity>());
              }
              final String _tmpKey_10;
              if (_cursor.isNull(_cursorIndexOfChildId)) {
                _tmpKey_10 = null;
              } else {
                _tmpKey_10 = _cursor.getString(_cursorIndexOfChildId);
              }
              if (_tmpKey_10 != null && !_collectionKidList.containsKey(_tmpKey_10)) {
                _collectionKidList.put(_tmpKey_10, new ArrayList<KidProfileEntity>());
              }
              final String _tmpKey_11;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey_11 = null;
              } else {
                _tmpKey_11 = _cursor.getString(_cursorIndexOfId);
              }
              if (_tmpKey_11 != null && !_collectionWalkingHistory.containsKey(_tmpKey_11)) {
                _collectionWalkingHistory.put(_tmpKey_11, new ArrayList<DeviceStepsEntity>());
              }
              final String _tmpKey_12;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey_12 = null;
              } else {
                _tmpKey_12 = _cursor.getString(_cursorIndexOfId);
              }
              if (_tmpKey_12 != null && !_collectionTasksList.containsKey(_tmpKey_12)) {
                _collectionTasksList.put(_tmpKey_12, new ArrayList<DeviceTaskEntity>());
              }
              final String _tmpKey_13;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey_13 = null;
              } else {
                _tmpKey_13 = _cursor.getString(_cursorIndexOfId);
              }
              if (_tmpKey_13 != null && !_collectionMediaList.containsKey(_tmpKey_13)) {
                _collectionMediaList.put(_tmpKey_13, new ArrayList<DeviceMediaEntity>());
              }
              final String _tmpKey_14;
              if (_cursor.isNull(_cursorIndexOfChildId)) {
                _tmpKey_14 = null;
              } else {
                _tmpKey_14 = _cursor.getString(_cursorIndexOfChildId);
              }
              if (_tmpKey_14 != null) {
                _collectionMedicalId.put(_tmpKey_14, null);
              }
            }
            _cursor.moveToPosition(-1);
            __fetchRelationshipdevicesStatusAscomCybemexGizmoguardDbEntityDeviceDeviceStatusEntity(_collectionStatusList);
            __fetchRelationshiptimeAlertsAscomCybemexGizmoguardDbEntityDeviceTimeAlertEntity(_collectionTimeAlertList);
            __fetchRelationshiptimeRangeLocateAscomCybemexGizmoguardDbEntityDeviceTimeRangeLocateEntity(_collectionTimeRangeLocateList);
            __fetchRelationshiplocationAlertsAscomCybemexGizmoguardDbEntityDeviceLocationAlertEntity(_collectionLocationAlertList);
            __fetchRelationshiplocationsAscomCybemexGizmoguardDbEntityLocationLocationEntity_1(_collectionLocationHistory);
            __fetchRelationshipdevicesDataAscomCybemexGizmoguardDbEntityDeviceDeviceDataEntity(_collectionDataList);
            __fetchRelationshipquietTimesAscomCybemexGizmoguardDbEntityDeviceQuietTimeEntity(_collectionQuietTimeList);
            __fetchRelationshipcannedMessagesAscomCybemexGizmoguardDbEntityDeviceCannedMessageEntity(_collectionCannedMessageList);
            __fetchRelationshipdevicesSettingAscomCybemexGizmoguardDbEntityDeviceDeviceSettingsEntity(_collectionDeviceSettingsList);
            __fetchRelationshipmessagesAscomCybemexGizmoguardDbEntityDeviceMessageEntity(_collectionMessagesList);
            __fetchRelationshipkidProfilesAscomCybemexGizmoguardDbEntityKidKidProfileEntity(_collectionKidList);
            __fetchRelationshipdevicesStepsAscomCybemexGizmoguardDbEntityDeviceDeviceStepsEntity_1(_collectionWalkingHistory);
            __fetchRelationshipdevicesTasksAscomCybemexGizmoguardDbEntityDeviceTaskEntity(_collectionTasksList);
            __fetchRelationshipdevicesMediaAscomCybemexGizmoguardDbEntityDeviceMediaEntity(_collectionMediaList);
            __fetchRelationshipmedicalIdAscomCybemexGizmoguardDbEntityDeviceMedicalIdEntity(_collectionMedicalId);
            final List<DeviceData> _result = new ArrayList<DeviceData>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final DeviceData _item_1;
              final DeviceEntity _tmpDevice;
              if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfMdn) && _cursor.isNull(_cursorIndexOfDeviceSpec) && _cursor.isNull(_cursorIndexOfManufacturer) && _cursor.isNull(_cursorIndexOfMaxNumberOfContacts) && _cursor.isNull(_cursorIndexOfChildId) && _cursor.isNull(_cursorIndexOfIsUserOwner) && _cursor.isNull(_cursorIndexOfSecurityNumber) && _cursor.isNull(_cursorIndexOfIsPaired) && _cursor.isNull(_cursorIndexOfUserDeviceAccess) && _cursor.isNull(_cursorIndexOfIccid) && _cursor.isNull(_cursorIndexOfImei) && _cursor.isNull(_cursorIndexOfSupportedWebRTCCall) && _cursor.isNull(_cursorIndexOfSupportedMessageReadout) && _cursor.isNull(_cursorIndexOfSupportedChatGroup) && _cursor.isNull(_cursorIndexOfSupportedMediaBackup) && _cursor.isNull(_cursorIndexOfSupportedFotaAutoUpdate) && _cursor.isNull(_cursorIndexOfSupportedDeviceStore)) {
                _tmpDevice = null;
              } else {
                _tmpDevice = new DeviceEntity();
                final String _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                  _tmpId = null;
                } else {
                  _tmpId = _cursor.getString(_cursorIndexOfId);
                }
                _tmpDevice.setId(_tmpId);
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfMdn)) {
                  _tmp = null;
                } else {
                  _tmp = _cursor.getString(_cursorIndexOfMdn);
                }
                _tmpDevice.setMdn(MdnConverter.toMdn(_tmp));
                final String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfDeviceSpec)) {
                  _tmp_1 = null;
                } else {
                  _tmp_1 = _cursor.getString(_cursorIndexOfDeviceSpec);
                }
                _tmpDevice.setDeviceSpec(DeviceSpecConverter.toDeviceModel(_tmp_1));
                final String _tmpManufacturer;
                if (_cursor.isNull(_cursorIndexOfManufacturer)) {
                  _tmpManufacturer = null;
                } else {
                  _tmpManufacturer = _cursor.getString(_cursorIndexOfManufacturer);
                }
                _tmpDevice.setManufacturer(_tmpManufacturer);
                final int _tmpMaxNumberOfContacts;
                _tmpMaxNumberOfContacts = _cursor.getInt(_cursorIndexOfMaxNumberOfContacts);
                _tmpDevice.setMaxNumberOfContacts(_tmpMaxNumberOfContacts);
                final String _tmpChildId;
                if (_cursor.isNull(_cursorIndexOfChildId)) {
                  _tmpChildId = null;
                } else {
                  _tmpChildId = _cursor.getString(_cursorIndexOfChildId);
                }
                _tmpDevice.setChildId(_tmpChildId);
                final boolean _tmpIsUserOwner;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsUserOwner);
                _tmpIsUserOwner = _tmp_2 != 0;
                _tmpDevice.setUserOwner(_tmpIsUserOwner);
                final String _tmpSecurityNumber;
                if (_cursor.isNull(_cursorIndexOfSecurityNumber)) {
                  _tmpSecurityNumber = null;
                } else {
                  _tmpSecurityNumber = _cursor.getString(_cursorIndexOfSecurityNumber);
                }
                _tmpDevice.setSecurityNumber(_tmpSecurityNumber);
                final boolean _tmpIsPaired;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfIsPaired);
                _tmpIsPaired = _tmp_3 != 0;
                _tmpDevice.setPaired(_tmpIsPaired);
                final String _tmp_4;
                if (_cursor.isNull(_cursorIndexOfUserDeviceAccess)) {
                  _tmp_4 = null;
                } else {
                  _tmp_4 = _cursor.getString(_cursorIndexOfUserDeviceAccess);
                }
                _tmpDevice.setUserDeviceAccess(UserDeviceAccessConverter.toDeviceAccess(_tmp_4));
                final String _tmpIccid;
                if (_cursor.isNull(_cursorIndexOfIccid)) {
                  _tmpIccid = null;
                } else {
                  _tmpIccid = _cursor.getString(_cursorIndexOfIccid);
                }
                _tmpDevice.setIccid(_tmpIccid);
                final String _tmpImei;
                if (_cursor.isNull(_cursorIndexOfImei)) {
                  _tmpImei = null;
                } else {
                  _tmpImei = _cursor.getString(_cursorIndexOfImei);
                }
                _tmpDevice.setImei(_tmpImei);
                final boolean _tmpSupportedWebRTCCall;
                final int _tmp_5;
                _tmp_5 = _cursor.getInt(_cursorIndexOfSupportedWebRTCCall);
                _tmpSupportedWebRTCCall = _tmp_5 != 0;
                _tmpDevice.setSupportedWebRTCCall(_tmpSupportedWebRTCCall);
                final boolean _tmpSupportedMessageReadout;
                final int _tmp_6;
                _tmp_6 = _cursor.getInt(_cursorIndexOfSupportedMessageReadout);
                _tmpSupportedMessageReadout = _tmp_6 != 0;
                _tmpDevice.setSupportedMessageReadout(_tmpSupportedMessageReadout);
                final boolean _tmpSupportedChatGroup;
                final int _tmp_7;
                _tmp_7 = _cursor.getInt(_cursorIndexOfSupportedChatGroup);
                _tmpSupportedChatGroup = _tmp_7 != 0;
                _tmpDevice.setSupportedChatGroup(_tmpSupportedChatGroup);
                final boolean _tmpSupportedMediaBackup;
                final int _tmp_8;
                _tmp_8 = _cursor.getInt(_cursorIndexOfSupportedMediaBackup);
                _tmpSupportedMediaBackup = _tmp_8 != 0;
                _tmpDevice.setSupportedMediaBackup(_tmpSupportedMediaBackup);
                final boolean _tmpSupportedFotaAutoUpdate;
                final int _tmp_9;
                _tmp_9 = _cursor.getInt(_cursorIndexOfSupportedFotaAutoUpdate);
                _tmpSupportedFotaAutoUpdate = _tmp_9 != 0;
                _tmpDevice.setSupportedFotaAutoUpdate(_tmpSupportedFotaAutoUpdate);
                final boolean _tmpSupportedDeviceStore;
                final int _tmp_10;
                _tmp_10 = _cursor.getInt(_cursorIndexOfSupportedDeviceStore);
                _tmpSupportedDeviceStore = _tmp_10 != 0;
                _tmpDevice.setSupportedDeviceStore(_tmpSupportedDeviceStore);
              }
              final ArrayList<DeviceStatusEntity> _tmpStatusListCollection;
              final String _tmpKey_15;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey_15 = null;
              } else {
                _tmpKey_15 = _cursor.getString(_cursorIndexOfId);
              }
              if (_tmpKey_15 != null) {
                _tmpStatusListCollection = _collectionStatusList.get(_tmpKey_15);
              } else {
                _tmpStatusListCollection = new ArrayList<DeviceStatusEntity>();
              }
              final ArrayList<TimeAlertEntity> _tmpTimeAlertListCollection;
              final String _tmpKey_16;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey_16 = null;
              } else {
                _tmpKey_16 = _cursor.getString(_cursorIndexOfId);
              }
              if (_tmpKey_16 != null) {
                _tmpTimeAlertListCollection = _collectionTimeAlertList.get(_tmpKey_16);
              } else {
                _tmpTimeAlertListCollection = new ArrayList<TimeAlertEntity>();
              }
              final ArrayList<TimeRangeLocateEntity> _tmpTimeRangeLocateListCollection;
              final String _tmpKey_17;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey_17 = null;
              } else {
                _tmpKey_17 = _cursor.getString(_cursorIndexOfId);
              }
              if (_tmpKey_17 != null) {
                _tmpTimeRangeLocateListCollection = _collectionTimeRangeLocateList.get(_tmpKey_17);
              } else {
                _tmpTimeRangeLocateListCollection = new ArrayList<TimeRangeLocateEntity>();
              }
              final ArrayList<LocationAlertEntity> _tmpLocationAlertListCollection;
              final String _tmpKey_18;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey_18 = null;
              } else {
                _tmpKey_18 = _cursor.getString(_cursorIndexOfId);
              }
              if (_tmpKey_18 != null) {
                _tmpLocationAlertListCollection = _collectionLocationAlertList.get(_tmpKey_18);
              } else {
                _tmpLocationAlertListCollection = new ArrayList<LocationAlertEntity>();
              }
              final ArrayList<LocationEntity> _tmpLocationHistoryCollection;
              final String _tmpKey_19;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey_19 = null;
              } else {
                _tmpKey_19 = _cursor.getString(_cursorIndexOfId);
              }
              if (_tmpKey_19 != null) {
                _tmpLocationHistoryCollection = _collectionLocationHistory.get(_tmpKey_19);
              } else {
                _tmpLocationHistoryCollection = new ArrayList<LocationEntity>();
              }
              final ArrayList<DeviceDataEntity> _tmpDataListCollection;
              final String _tmpKey_20;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey_20 = null;
              } else {
                _tmpKey_20 = _cursor.getString(_cursorIndexOfId);
              }
              if (_tmpKey_20 != null) {
                _tmpDataListCollection = _collectionDataList.get(_tmpKey_20);
              } else {
                _tmpDataListCollection = new ArrayList<DeviceDataEntity>();
              }
              final ArrayList<QuietTimeEntity> _tmpQuietTimeListCollection;
              final String _tmpKey_21;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey_21 = null;
              } else {
                _tmpKey_21 = _cursor.getString(_cursorIndexOfId);
              }
              if (_tmpKey_21 != null) {
                _tmpQuietTimeListCollection = _collectionQuietTimeList.get(_tmpKey_21);
              } else {
                _tmpQuietTimeListCollection = new ArrayList<QuietTimeEntity>();
              }
              final ArrayList<CannedMessageEntity> _tmpCannedMessageListCollection;
              final String _tmpKey_22;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey_22 = null;
              } else {
                _tmpKey_22 = _cursor.getString(_cursorIndexOfId);
              }
              if (_tmpKey_22 != null) {
                _tmpCannedMessageListCollection = _collectionCannedMessageList.get(_tmpKey_22);
              } else {
                _tmpCannedMessageListCollection = new ArrayList<CannedMessageEntity>();
              }
              final ArrayList<DeviceSettingsEntity> _tmpDeviceSettingsListCollection;
              final String _tmpKey_23;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey_23 = null;
              } else {
                _tmpKey_23 = _cursor.getString(_cursorIndexOfId);
              }
              if (_tmpKey_23 != null) {
                _tmpDeviceSettingsListCollection = _collectionDeviceSettingsList.get(_tmpKey_23);
              } else {
                _tmpDeviceSettingsListCollection = new ArrayList<DeviceSettingsEntity>();
              }
              final ArrayList<MessageEntity> _tmpMessagesListCollection;
              final String _tmpKey_24;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey_24 = null;
              } else {
                _tmpKey_24 = _cursor.getString(_cursorIndexOfId);
              }
              if (_tmpKey_24 != null) {
                _tmpMessagesListCollection = _collectionMessagesList.get(_tmpKey_24);
              } else {
                _tmpMessagesListCollection = new ArrayList<MessageEntity>();
              }
              final ArrayList<KidProfileEntity> _tmpKidListCollection;
              final String _tmpKey_25;
              if (_cursor.isNull(_cursorIndexOfChildId)) {
                _tmpKey_25 = null;
              } else {
                _tmpKey_25 = _cursor.getString(_cursorIndexOfChildId);
              }
              if (_tmpKey_25 != null) {
                _tmpKidListCollection = _collectionKidList.get(_tmpKey_25);
              } else {
                _tmpKidListCollection = new ArrayList<KidProfileEntity>();
              }
              final ArrayList<DeviceStepsEntity> _tmpWalkingHistoryCollection;
              final String _tmpKey_26;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey_26 = null;
              } else {
                _tmpKey_26 = _cursor.getString(_cursorIndexOfId);
              }
              if (_tmpKey_26 != null) {
                _tmpWalkingHistoryCollection = _collectionWalkingHistory.get(_tmpKey_26);
              } else {
                _tmpWalkingHistoryCollection = new ArrayList<DeviceStepsEntity>();
              }
              final ArrayList<DeviceTaskEntity> _tmpTasksListCollection;
              final String _tmpKey_27;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey_27 = null;
              } else {
                _tmpKey_27 = _cursor.getString(_cursorIndexOfId);
              }
              if (_tmpKey_27 != null) {
                _tmpTasksListCollection = _collectionTasksList.get(_tmpKey_27);
              } else {
                _tmpTasksListCollection = new ArrayList<DeviceTaskEntity>();
              }
              final ArrayList<DeviceMediaEntity> _tmpMediaListCollection;
              final String _tmpKey_28;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey_28 = null;
              } else {
                _tmpKey_28 = _cursor.getString(_cursorIndexOfId);
              }
              if (_tmpKey_28 != null) {
                _tmpMediaListCollection = _collectionMediaList.get(_tmpKey_28);
              } else {
                _tmpMediaListCollection = new ArrayList<DeviceMediaEntity>();
              }
              MedicalIdEntity _tmpMedicalIdCollection = null;
              final String _tmpKey_29;
              if (_cursor.isNull(_cursorIndexOfChildId)) {
                _tmpKey_29 = null;
              } else {
                _tmpKey_29 = _cursor.getString(_cursorIndexOfChildId);
              }
              if (_tmpKey_29 != null) {
                _tmpMedicalIdCollection = _collectionMedicalId.get(_tmpKey_29);
              }
              _item_1 = new DeviceData(_tmpDevice);
              _item_1.setStatusList(_tmpStatusListCollection);
              _item_1.setTimeAlertList(_tmpTimeAlertListCollection);
              _item_1.setTimeRangeLocateList(_tmpTimeRangeLocateListCollection);
              _item_1.setLocationAlertList(_tmpLocationAlertListCollection);
              _item_1.setLocationHistory(_tmpLocationHistoryCollection);
              _item_1.setDataList(_tmpDataListCollection);
              _item_1.setQuietTimeList(_tmpQuietTimeListCollection);
              _item_1.setCannedMessageList(_tmpCannedMessageListCollection);
              _item_1.setDeviceSettingsList(_tmpDeviceSettingsListCollection);
              _item_1.setMessagesList(_tmpMessagesListCollection);
              _item_1.setKidList(_tmpKidListCollection);
              _item_1.setWalkingHistory(_tmpWalkingHistoryCollection);
              _item_1.setTasksList(_tmpTasksListCollection);
              _item_1.setMediaList(_tmpMediaListCollection);
              _item_1.setMedicalId(_tmpMedicalIdCollection);
              _result.add(_item_1);
            }
            __db.setTransactionSuccessful();
          return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<DeviceData>> loadPairedDevices() {
    final String _sql = "SELECT * FROM devices WHERE isPaired = '1'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[] {"devices", "devices_status", "time_alerts", "time_range_locate", "location_alerts", "locations", "devices_data", "quiet_times", "canned_messages", "devices_setting", "messages", "kid_profiles", "devices_steps", "devices_tasks", "devices_media", "medical_id"}, true, new Callable<List<DeviceData>>() {
      @Override
      @Nullable
      public List<DeviceData> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfMdn = CursorUtil.getColumnIndexOrThrow(_cursor, "mdn");
            final int _cursorIndexOfDeviceSpec = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceSpec");
            final int _cursorIndexOfManufacturer = CursorUtil.getColumnIndexOrThrow(_cursor, "manufacturer");
            final int _cursorIndexOfMaxNumberOfContacts = CursorUtil.getColumnIndexOrThrow(_cursor, "maxNumberOfContacts");
            final int _cursorIndexOfChildId = CursorUtil.getColumnIndexOrThrow(_cursor, "childId");
            final int _cursorIndexOfIsUserOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "isUserOwner");
            final int _cursorIndexOfSecurityNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "securityNumber");
            final int _cursorIndexOfIsPaired = CursorUtil.getColumnIndexOrThrow(_cursor, "isPaired");
            final int _cursorIndexOfUserDeviceAccess = CursorUtil.getColumnIndexOrThrow(_cursor, "userDeviceAccess");
            final int _cursorIndexOfIccid = CursorUtil.getColumnIndexOrThrow(_cursor, "iccid");
            final int _cursorIndexOfImei = CursorUtil.getColumnIndexOrThrow(_cursor, "imei");
            final int _cursorIndexOfSupportedWebRTCCall = CursorUtil.getColumnIndexOrThrow(_cursor, "supportedWebRTCCall");
            final int _cursorIndexOfSupportedMessageReadout = CursorUtil.getColumnIndexOrThrow(_cursor, "supportedMessageReadout");
            final int _cursorIndexOfSupportedChatGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "supportedChatGroup");
            final int _cursorIndexOfSupportedMediaBackup = CursorUtil.getColumnIndexOrThrow(_cursor, "supportedMediaBackup");
            final int _cursorIndexOfSupportedFotaAutoUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "supportedFotaAutoUpdate");
            final int _cursorIndexOfSupportedDeviceStore = CursorUtil.getColumnIndexOrThrow(_cursor, "supportedDeviceStore");
            final ArrayMap<String, ArrayList<DeviceStatusEntity>> _collectionStatusList = new ArrayMap<String, ArrayList<DeviceStatusEntity>>();
            final ArrayMap<String, ArrayList<TimeAlertEntity>> _collectionTimeAlertList = new ArrayMap<String, ArrayList<TimeAlertEntity>>();
            final ArrayMap<String, ArrayList<TimeRangeLocateEntity>> _collectionTimeRangeLocateList = new ArrayMap<String, ArrayList<TimeRangeLocateEntity>>();
            final ArrayMap<String, ArrayList<LocationAlertEntity>> _collectionLocationAlertList = new ArrayMap<String, ArrayList<LocationAlertEntity>>();
            final ArrayMap<String, ArrayList<LocationEntity>> _collectionLocationHistory = new ArrayMap<String, ArrayList<LocationEntity>>();
            final ArrayMap<String, ArrayList<DeviceDataEntity>> _collectionDataList = new ArrayMap<String, ArrayList<DeviceDataEntity>>();
            final ArrayMap<String, ArrayList<QuietTimeEntity>> _collectionQuietTimeList = new ArrayMap<String, ArrayList<QuietTimeEntity>>();
            final ArrayMap<String, ArrayList<CannedMessageEntity>> _collectionCannedMessageList = new ArrayMap<String, ArrayList<CannedMessageEntity>>();
            final ArrayMap<String, ArrayList<DeviceSettingsEntity>> _collectionDeviceSettingsList = new ArrayMap<String, ArrayList<DeviceSettingsEntity>>();
            final ArrayMap<String, ArrayList<MessageEntity>> _collectionMessagesList = new ArrayMap<String, ArrayList<MessageEntity>>();
            final ArrayMap<String, ArrayList<KidProfileEntity>> _collectionKidList = new ArrayMap<String, ArrayList<KidProfileEntity>>();
            final ArrayMap<String, ArrayList<DeviceStepsEntity>> _collectionWalkingHistory = new ArrayMap<String, ArrayList<DeviceStepsEntity>>();
            final ArrayMap<String, ArrayList<DeviceTaskEntity>> _collectionTasksList = new ArrayMap<String, ArrayList<DeviceTaskEntity>>();
            final ArrayMap<String, ArrayList<DeviceMediaEntity>> _collectionMediaList = new ArrayMap<String, ArrayList<DeviceMediaEntity>>();
            final ArrayMap<String, MedicalIdEntity> _collectionMedicalId = new ArrayMap<String, MedicalIdEntity>();
            while (_cursor.moveToNext()) {
              final String _tmpKey;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey = null;
              } else {
                _tmpKey = _cursor.getString(_cursorIndexOfId);
              }
              if (_tmpKey != null && !_collectionStatusList.containsKey(_tmpKey)) {
                _collectionStatusList.put(_tmpKey, new ArrayList<DeviceStatusEntity>());
              }
              final String _tmpKey_1;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey_1 = null;
              } else {
                _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
              }
              if (_tmpKey_1 != null && !_collectionTimeAlertList.containsKey(_tmpKey_1)) {
                _collectionTimeAlertList.put(_tmpKey_1, new ArrayList<TimeAlertEntity>());
              }
              final String _tmpKey_2;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey_2 = null;
              } else {
                _tmpKey_2 = _cursor.getString(_cursorIndexOfId);
              }
              if (_tmpKey_2 != null && !_collectionTimeRangeLocateList.containsKey(_tmpKey_2)) {
                _collectionTimeRangeLocateList.put(_tmpKey_2, new ArrayList<TimeRangeLocateEntity>());
              }
              final String _tmpKey_3;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey_3 = null;
              } else {
                _tmpKey_3 = _cursor.getString(_cursorIndexOfId);
              }
              if (_tmpKey_3 != null && !_collectionLocationAlertList.containsKey(_tmpKey_3)) {
                _collectionLocationAlertList.put(_tmpKey_3, new ArrayList<LocationAlertEntity>());
              }
              final String _tmpKey_4;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey_4 = null;
              } else {
                _tmpKey_4 = _cursor.getString(_cursorIndexOfId);
              }
              if (_tmpKey_4 != null && !_collectionLocationHistory.containsKey(_tmpKey_4)) {
                _collectionLocationHistory.put(_tmpKey_4, new ArrayList<LocationEntity>());
              }
              final String _tmpKey_5;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey_5 = null;
              } else {
                _tmpKey_5 = _cursor.getString(_cursorIndexOfId);
              }
              if (_tmpKey_5 != null && !_collectionDataList.containsKey(_tmpKey_5)) {
                _collectionDataList.put(_tmpKey_5, new ArrayList<DeviceDataEntity>());
              }
              final String _tmpKey_6;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey_6 = null;
              } else {
                _tmpKey_6 = _cursor.getString(_cursorIndexOfId);
              }
              if (_tmpKey_6 != null && !_collectionQuietTimeList.containsKey(_tmpKey_6)) {
                _collectionQuietTimeList.put(_tmpKey_6, new ArrayList<QuietTimeEntity>());
              }
              final String _tmpKey_7;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey_7 = null;
              } else {
                _tmpKey_7 = _cursor.getString(_cursorIndexOfId);
              }
              if (_tmpKey_7 != null && !_collectionCannedMessageList.containsKey(_tmpKey_7)) {
                _collectionCannedMessageList.put(_tmpKey_7, new ArrayList<CannedMessageEntity>());
              }
              final String _tmpKey_8;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey_8 = null;
              } else {
                _tmpKey_8 = _cursor.getString(_cursorIndexOfId);
              }
              if (_tmpKey_8 != null && !_collectionDeviceSettingsList.containsKey(_tmpKey_8)) {
                _collectionDeviceSettingsList.put(_tmpKey_8, new ArrayList<DeviceSettingsEntity>());
              }
              final String _tmpKey_9;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey_9 = null;
              } else {
                _tmpKey_9 = _cursor.getString(_cursorIndexOfId);
              }
              if (_tmpKey_9 != null && !_collectionMessagesList.containsKey(_tmpKey_9)) {
                _collectionMessagesList.put(_tmpKey_9, new ArrayList<MessageEntity>());
              }
              final String _tmpKey_10;
              if (_cursor.isNull(_cursorIndexOfChildId)) {
                _tmpKey_10 = null;
              } else {
                _tmpKey_10 = _cursor.getString(_cursorIndexOfChildId);
              }
              if (_tmpKey_10 != null && !_collectionKidList.containsKey(_tmpKey_10)) {
                _collectionKidList.put(_tmpKey_10, new ArrayList<KidProfileEntity>());
              }
              final String _tmpKey_11;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey_11 = null;
              } else {
                _tmpKey_11 = _cursor.getString(_cursorIndexOfId);
              }
              if (_tmpKey_11 != null && !_collectionWalkingHistory.containsKey(_tmpKey_11)) {
                _collectionWalkingHistory.put(_tmpKey_11, new ArrayList<DeviceStepsEntity>());
              }
              final String _tmpKey_12;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey_12 = null;
              } else {
                _tmpKey_12 = _cursor.getString(_cursorIndexOfId);
              }
              if (_tmpKey_12 != null && !_collectionTasksList.containsKey(_tmpKey_12)) {
                _collectionTasksList.put(_tmpKey_12, new ArrayList<DeviceTaskEntity>());
              }
              final String _tmpKey_13;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey_13 = null;
              } else {
                _tmpKey_13 = _cursor.getString(_cursorIndexOfId);
              }
              if (_tmpKey_13 != null && !_collectionMediaList.containsKey(_tmpKey_13)) {
                _collectionMediaList.put(_tmpKey_13, new ArrayList<DeviceMediaEntity>());
              }
              final String _tmpKey_14;
              if (_cursor.isNull(_cursorIndexOfChildId)) {
                _tmpKey_14 = null;
              } else {
                _tmpKey_14 = _cursor.getString(_cursorIndexOfChildId);
              }
              if (_tmpKey_14 != null) {
                _collectionMedicalId.put(_tmpKey_14, null);
              }
            }
            _cursor.moveToPosition(-1);
            __fetchRelationshipdevicesStatusAscomCybemexGizmoguardDbEntityDeviceDeviceStatusEntity(_collectionStatusList);
            __fetchRelationshiptimeAlertsAscomCybemexGizmoguardDbEntityDeviceTimeAlertEntity(_collectionTimeAlertList);
            __fetchRelationshiptimeRangeLocateAscomCybemexGizmoguardDbEntityDeviceTimeRangeLocateEntity(_collectionTimeRangeLocateList);
            __fetchRelationshiplocationAlertsAscomCybemexGizmoguardDbEntityDeviceLocationAlertEntity(_collectionLocationAlertList);
            __fetchRelationshiplocationsAscomCybemexGizmoguardDbEntityLocationLocationEntity_1(_collectionLocationHistory);
            __fetchRelationshipdevicesDataAscomCybemexGizmoguardDbEntityDeviceDeviceDataEntity(_collectionDataList);
            __fetchRelationshipquietTimesAscomCybemexGizmoguardDbEntityDeviceQuietTimeEntity(_collectionQuietTimeList);
            __fetchRelationshipcannedMessagesAscomCybemexGizmoguardDbEntityDeviceCannedMessageEntity(_collectionCannedMessageList);
            __fetchRelationshipdevicesSettingAscomCybemexGizmoguardDbEntityDeviceDeviceSettingsEntity(_collectionDeviceSettingsList);
            __fetchRelationshipmessagesAscomCybemexGizmoguardDbEntityDeviceMessageEntity(_collectionMessagesList);
            __fetchRelationshipkidProfilesAscomCybemexGizmoguardDbEntityKidKidProfileEntity(_collectionKidList);
            __fetchRelationshipdevicesStepsAscomCybemexGizmoguardDbEntityDeviceDeviceStepsEntity_1(_collectionWalkingHistory);
            __fetchRelationshipdevicesTasksAscomCybemexGizmoguardDbEntityDeviceTaskEntity(_collectionTasksList);
            __fetchRelationshipdevicesMediaAscomCybemexGizmoguardDbEntityDeviceMediaEntity(_collectionMediaList);
            __fetchRelationshipmedicalIdAscomCybemexGizmoguardDbEntityDeviceMedicalIdEntity(_collectionMedicalId);
            final List<DeviceData> _result = new ArrayList<DeviceData>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final DeviceData _item_1;
              final DeviceEntity _tmpDevice;
              if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfMdn) && _cursor.isNull(_cursorIndexOfDeviceSpec) && _cursor.isNull(_cursorIndexOfManufacturer) && _cursor.isNull(_cursorIndexOfMaxNumberOfContacts) && _cursor.isNull(_cursorIndexOfChildId) && _cursor.isNull(_cursorIndexOfIsUserOwner) && _cursor.isNull(_cursorIndexOfSecurityNumber) && _cursor.isNull(_cursorIndexOfIsPaired) && _cursor.isNull(_cursorIndexOfUserDeviceAccess) && _cursor.isNull(_cursorIndexOfIccid) && _cursor.isNull(_cursorIndexOfImei) && _cursor.isNull(_cursorIndexOfSupportedWebRTCCall) && _cursor.isNull(_cursorIndexOfSupportedMessageReadout) && _cursor.isNull(_cursorIndexOfSupportedChatGroup) && _cursor.isNull(_cursorIndexOfSupportedMediaBackup) && _cursor.isNull(_cursorIndexOfSupportedFotaAutoUpdate) && _cursor.isNull(_cursorIndexOfSupportedDeviceStore)) {
                _tmpDevice = null;
              } else {
                _tmpDevice = new DeviceEntity();
                final String _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                  _tmpId = null;
                } else {
                  _tmpId = _cursor.getString(_cursorIndexOfId);
                }
                _tmpDevice.setId(_tmpId);
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfMdn)) {
                  _tmp = null;
                } else {
                  _tmp = _cursor.getString(_cursorIndexOfMdn);
                }
                _tmpDevice.setMdn(MdnConverter.toMdn(_tmp));
                final String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfDeviceSpec)) {
                  _tmp_1 = null;
                } else {
                  _tmp_1 = _cursor.getString(_cursorIndexOfDeviceSpec);
                }
                _tmpDevice.setDeviceSpec(DeviceSpecConverter.toDeviceModel(_tmp_1));
                final String _tmpManufacturer;
                if (_cursor.isNull(_cursorIndexOfManufacturer)) {
                  _tmpManufacturer = null;
                } else {
                  _tmpManufacturer = _cursor.getString(_cursorIndexOfManufacturer);
                }
                _tmpDevice.setManufacturer(_tmpManufacturer);
                final int _tmpMaxNumberOfContacts;
                _tmpMaxNumberOfContacts = _cursor.getInt(_cursorIndexOfMaxNumberOfContacts);
                _tmpDevice.setMaxNumberOfContacts(_tmpMaxNumberOfContacts);
                final String _tmpChildId;
                if (_cursor.isNull(_cursorIndexOfChildId)) {
                  _tmpChildId = null;
                } else {
                  _tmpChildId = _cursor.getString(_cursorIndexOfChildId);
                }
                _tmpDevice.setChildId(_tmpChildId);
                final boolean _tmpIsUserOwner;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsUserOwner);
                _tmpIsUserOwner = _tmp_2 != 0;
                _tmpDevice.setUserOwner(_tmpIsUserOwner);
                final String _tmpSecurityNumber;
                if (_cursor.isNull(_cursorIndexOfSecurityNumber)) {
                  _tmpSecurityNumber = null;
                } else {
                  _tmpSecurityNumber = _cursor.getString(_cursorIndexOfSecurityNumber);
                }
                _tmpDevice.setSecurityNumber(_tmpSecurityNumber);
                final boolean _tmpIsPaired;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfIsPaired);
                _tmpIsPaired = _tmp_3 != 0;
                _tmpDevice.setPaired(_tmpIsPaired);
                final String _tmp_4;
                if (_cursor.isNull(_cursorIndexOfUserDeviceAccess)) {
                  _tmp_4 = null;
                } else {
                  _tmp_4 = _cursor.getString(_cursorIndexOfUserDeviceAccess);
                }
                _tmpDevice.setUserDeviceAccess(UserDeviceAccessConverter.toDeviceAccess(_tmp_4));
                final String _tmpIccid;
                if (_cursor.isNull(_cursorIndexOfIccid)) {
                  _tmpIccid = null;
                } else {
                  _tmpIccid = _cursor.getString(_cursorIndexOfIccid);
                }
                _tmpDevice.setIccid(_tmpIccid);
                final String _tmpImei;
                if (_cursor.isNull(_cursorIndexOfImei)) {
                  _tmpImei = null;
                } else {
                  _tmpImei = _cursor.getString(_cursorIndexOfImei);
                }
                _tmpDevice.setImei(_tmpImei);
                final boolean _tmpSupportedWebRTCCall;
                final int _tmp_5;
                _tmp_5 = _cursor.getInt(_cursorIndexOfSupportedWebRTCCall);
                _tmpSupportedWebRTCCall = _tmp_5 != 0;
                _tmpDevice.setSupportedWebRTCCall(_tmpSupportedWebRTCCall);
                final boolean _tmpSupportedMessageReadout;
                final int _tmp_6;
                _tmp_6 = _cursor.getInt(_cursorIndexOfSupportedMessageReadout);
                _tmpSupportedMessageReadout = _tmp_6 != 0;
                _tmpDevice.setSupportedMessageReadout(_tmpSupportedMessageReadout);
                final boolean _tmpSupportedChatGroup;
                final int _tmp_7;
                _tmp_7 = _cursor.getInt(_cursorIndexOfSupportedChatGroup);
                _tmpSupportedChatGroup = _tmp_7 != 0;
                _tmpDevice.setSupportedChatGroup(_tmpSupportedChatGroup);
                final boolean _tmpSupportedMediaBackup;
                final int _tmp_8;
                _tmp_8 = _cursor.getInt(_cursorIndexOfSupportedMediaBackup);
                _tmpSupportedMediaBackup = _tmp_8 != 0;
                _tmpDevice.setSupportedMediaBackup(_tmpSupportedMediaBackup);
                final boolean _tmpSupportedFotaAutoUpdate;
                final int _tmp_9;
                _tmp_9 = _cursor.getInt(_cursorIndexOfSupportedFotaAutoUpdate);
                _tmpSupportedFotaAutoUpdate = _tmp_9 != 0;
                _tmpDevice.setSupportedFotaAutoUpdate(_tmpSupportedFotaAutoUpdate);
                final boolean _tmpSupportedDeviceStore;
                final int _tmp_10;
                _tmp_10 = _cursor.getInt(_cursorIndexOfSupportedDeviceStore);
                _tmpSupportedDeviceStore = _tmp_10 != 0;
                _tmpDevice.setSupportedDeviceStore(_tmpSupportedDeviceStore);
              }
              final ArrayList<DeviceStatusEntity> _tmpStatusListCollection;
              final String _tmpKey_15;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey_15 = null;
              } else {
                _tmpKey_15 = _cursor.getString(_cursorIndexOfId);
              }
              if (_tmpKey_15 != null) {
                _tmpStatusListCollection = _collectionStatusList.get(_tmpKey_15);
              } else {
                _tmpStatusListCollection = new ArrayList<DeviceStatusEntity>();
              }
              final ArrayList<TimeAlertEntity> _tmpTimeAlertListCollection;
              final String _tmpKey_16;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey_16 = null;
              } else {
                _tmpKey_16 = _cursor.getString(_cursorIndexOfId);
              }
              if (_tmpKey_16 != null) {
                _tmpTimeAlertListCollection = _collectionTimeAlertList.get(_tmpKey_16);
              } else {
                _tmpTimeAlertListCollection = new ArrayList<TimeAlertEntity>();
              }
              final ArrayList<TimeRangeLocateEntity> _tmpTimeRangeLocateListCollection;
              final String _tmpKey_17;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey_17 = null;
              } else {
                _tmpKey_17 = _cursor.getString(_cursorIndexOfId);
              }
              if (_tmpKey_17 != null) {
                _tmpTimeRangeLocateListCollection = _collectionTimeRangeLocateList.get(_tmpKey_17);
              } else {
                _tmpTimeRangeLocateListCollection = new ArrayList<TimeRangeLocateEntity>();
              }
              final ArrayList<LocationAlertEntity> _tmpLocationAlertListCollection;
              final String _tmpKey_18;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey_18 = null;
              } else {
                _tmpKey_18 = _cursor.getString(_cursorIndexOfId);
              }
              if (_tmpKey_18 != null) {
                _tmpLocationAlertListCollection = _collectionLocationAlertList.get(_tmpKey_18);
              } else {
                _tmpLocationAlertListCollection = new ArrayList<LocationAlertEntity>();
              }
              final ArrayList<LocationEntity> _tmpLocationHistoryCollection;
              final String _tmpKey_19;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey_19 = null;
              } else {
                _tmpKey_19 = _cursor.getString(_cursorIndexOfId);
              }
              if (_tmpKey_19 != null) {
                _tmpLocationHistoryCollection = _collectionLocationHistory.get(_tmpKey_19);
              } else {
                _tmpLocationHistoryCollection = new ArrayList<LocationEntity>();
              }
              final ArrayList<DeviceDataEntity> _tmpDataListCollection;
              final String _tmpKey_20;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey_20 = null;
              } else {
                _tmpKey_20 = _cursor.getString(_cursorIndexOfId);
              }
              if (_tmpKey_20 != null) {
                _tmpDataListCollection = _collectionDataList.get(_tmpKey_20);
              } else {
                _tmpDataListCollection = new ArrayList<DeviceDataEntity>();
              }
              final ArrayList<QuietTimeEntity> _tmpQuietTimeListCollection;
              final String _tmpKey_21;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey_21 = null;
              } else {
                _tmpKey_21 = _cursor.getString(_cursorIndexOfId);
              }
              if (_tmpKey_21 != null) {
                _tmpQuietTimeListCollection = _collectionQuietTimeList.get(_tmpKey_21);
              } else {
                _tmpQuietTimeListCollection = new ArrayList<QuietTimeEntity>();
              }
              final ArrayList<CannedMessageEntity> _tmpCannedMessageListCollection;
              final String _tmpKey_22;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey_22 = null;
              } else {
                _tmpKey_22 = _cursor.getString(_cursorIndexOfId);
              }
              if (_tmpKey_22 != null) {
                _tmpCannedMessageListCollection = _collectionCannedMessageList.get(_tmpKey_22);
              } else {
                _tmpCannedMessageListCollection = new ArrayList<CannedMessageEntity>();
              }
              final ArrayList<DeviceSettingsEntity> _tmpDeviceSettingsListCollection;
              final String _tmpKey_23;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey_23 = null;
              } else {
                _tmpKey_23 = _cursor.getString(_cursorIndexOfId);
              }
              if (_tmpKey_23 != null) {
                _tmpDeviceSettingsListCollection = _collectionDeviceSettingsList.get(_tmpKey_23);
              } else {
                _tmpDeviceSettingsListCollection = new ArrayList<DeviceSettingsEntity>();
              }
              final ArrayList<MessageEntity> _tmpMessagesListCollection;
              final String _tmpKey_24;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey_24 = null;
              } else {
                _tmpKey_24 = _cursor.getString(_cursorIndexOfId);
              }
              if (_tmpKey_24 != null) {
                _tmpMessagesListCollection = _collectionMessagesList.get(_tmpKey_24);
              } else {
                _tmpMessagesListCollection = new ArrayList<MessageEntity>();
              }
              final ArrayList<KidProfileEntity> _tmpKidListCollection;
              final String _tmpKey_25;
              if (_cursor.isNull(_cursorIndexOfChildId)) {
                _tmpKey_25 = null;
              } else {
                _tmpKey_25 = _cursor.getString(_cursorIndexOfChildId);
              }
              if (_tmpKey_25 != null) {
                _tmpKidListCollection = _collectionKidList.get(_tmpKey_25);
              } else {
                _tmpKidListCollection = new ArrayList<KidProfileEntity>();
              }
              final ArrayList<DeviceStepsEntity> _tmpWalkingHistoryCollection;
              final String _tmpKey_26;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey_26 = null;
              } else {
                _tmpKey_26 = _cursor.getString(_cursorIndexOfId);
              }
              if (_tmpKey_26 != null) {
                _tmpWalkingHistoryCollection = _collectionWalkingHistory.get(_tmpKey_26);
              } else {
                _tmpWalkingHistoryCollection = new ArrayList<DeviceStepsEntity>();
              }
              final ArrayList<DeviceTaskEntity> _tmpTasksListCollection;
              final String _tmpKey_27;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey_27 = null;
              } else {
                _tmpKey_27 = _cursor.getString(_cursorIndexOfId);
              }
              if (_tmpKey_27 != null) {
                _tmpTasksListCollection = _collectionTasksList.get(_tmpKey_27);
              } else {
                _tmpTasksListCollection = new ArrayList<DeviceTaskEntity>();
              }
              final ArrayList<DeviceMediaEntity> _tmpMediaListCollection;
              final String _tmpKey_28;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey_28 = null;
              } else {
                _tmpKey_28 = _cursor.getString(_cursorIndexOfId);
              }
              if (_tmpKey_28 != null) {
                _tmpMediaListCollection = _collectionMediaList.get(_tmpKey_28);
              } else {
                _tmpMediaListCollection = new ArrayList<DeviceMediaEntity>();
              }
              MedicalIdEntity _tmpMedicalIdCollection = null;
              final String _tmpKey_29;
              if (_cursor.isNull(_cursorIndexOfChildId)) {
                _tmpKey_29 = null;
              } else {
                _tmpKey_29 = _cursor.getString(_cursorIndexOfChildId);
              }
              if (_tmpKey_29 != null) {
                _tmpMedicalIdCollection = _collectionMedicalId.get(_tmpKey_29);
              }
              _item_1 = new DeviceData(_tmpDevice);
              _item_1.setStatusList(_tmpStatusListCollection);
              _item_1.setTimeAlertList(_tmpTimeAlertListCollection);
              _item_1.setTimeRangeLocateList(_tmpTimeRangeLocateListCollection);
              _item_1.setLocationAlertList(_tmpLocationAlertListCollection);
              _item_1.setLocationHistory(_tmpLocationHistoryCollection);
              _item_1.setDataList(_tmpDataListCollection);
              _item_1.setQuietTimeList(_tmpQuietTimeListCollection);
              _item_1.setCannedMessageList(_tmpCannedMessageListCollection);
              _item_1.setDeviceSettingsList(_tmpDeviceSettingsListCollection);
              _item_1.setMessagesList(_tmpMessagesListCollection);
              _item_1.setKidList(_tmpKidListCollection);
              _item_1.setWalkingHistory(_tmpWalkingHistoryCollection);
              _item_1.setTasksList(_tmpTasksListCollection);
              _item_1.setMediaList(_tmpMediaListCollection);
              _item_1.setMedicalId(_tmpMedicalIdCollection);
              _result.add(_item_1);
            }
            __db.setTransactionSuccessful();
          return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<DeviceData> getDevicesAttributedToWearer(final String wearerId) {
    final String _sql = "SELECT * FROM devices WHERE childId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (wearerId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, wearerId);
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfMdn = CursorUtil.getColumnIndexOrThrow(_cursor, "mdn");
        final int _cursorIndexOfDeviceSpec = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceSpec");
        final int _cursorIndexOfManufacturer = CursorUtil.getColumnIndexOrThrow(_cursor, "manufacturer");
        final int _cursorIndexOfMaxNumberOfContacts = CursorUtil.getColumnIndexOrThrow(_cursor, "maxNumberOfContacts");
        final int _cursorIndexOfChildId = CursorUtil.getColumnIndexOrThrow(_cursor, "childId");
        final int _cursorIndexOfIsUserOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "isUserOwner");
        final int _cursorIndexOfSecurityNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "securityNumber");
        final int _cursorIndexOfIsPaired = CursorUtil.getColumnIndexOrThrow(_cursor, "isPaired");
        final int _cursorIndexOfUserDeviceAccess = CursorUtil.getColumnIndexOrThrow(_cursor, "userDeviceAccess");
        final int _cursorIndexOfIccid = CursorUtil.getColumnIndexOrThrow(_cursor, "iccid");
        final int _cursorIndexOfImei = CursorUtil.getColumnIndexOrThrow(_cursor, "imei");
        final int _cursorIndexOfSupportedWebRTCCall = CursorUtil.getColumnIndexOrThrow(_cursor, "supportedWebRTCCall");
        final int _cursorIndexOfSupportedMessageReadout = CursorUtil.getColumnIndexOrThrow(_cursor, "supportedMessageReadout");
        final int _cursorIndexOfSupportedChatGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "supportedChatGroup");
        final int _cursorIndexOfSupportedMediaBackup = CursorUtil.getColumnIndexOrThrow(_cursor, "supportedMediaBackup");
        final int _cursorIndexOfSupportedFotaAutoUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "supportedFotaAutoUpdate");
        final int _cursorIndexOfSupportedDeviceStore = CursorUtil.getColumnIndexOrThrow(_cursor, "supportedDeviceStore");
        final ArrayMap<String, ArrayList<DeviceStatusEntity>> _collectionStatusList = new ArrayMap<String, ArrayList<DeviceStatusEntity>>();
        final ArrayMap<String, ArrayList<TimeAlertEntity>> _collectionTimeAlertList = new ArrayMap<String, ArrayList<TimeAlertEntity>>();
        final ArrayMap<String, ArrayList<TimeRangeLocateEntity>> _collectionTimeRangeLocateList = new ArrayMap<String, ArrayList<TimeRangeLocateEntity>>();
        final ArrayMap<String, ArrayList<LocationAlertEntity>> _collectionLocationAlertList = new ArrayMap<String, ArrayList<LocationAlertEntity>>();
        final ArrayMap<String, ArrayList<LocationEntity>> _collectionLocationHistory = new ArrayMap<String, ArrayList<LocationEntity>>();
        final ArrayMap<String, ArrayList<DeviceDataEntity>> _collectionDataList = new ArrayMap<String, ArrayList<DeviceDataEntity>>();
        final ArrayMap<String, ArrayList<QuietTimeEntity>> _collectionQuietTimeList = new ArrayMap<String, ArrayList<QuietTimeEntity>>();
        final ArrayMap<String, ArrayList<CannedMessageEntity>> _collectionCannedMessageList = new ArrayMap<String, ArrayList<CannedMessageEntity>>();
        final ArrayMap<String, ArrayList<DeviceSettingsEntity>> _collectionDeviceSettingsList = new ArrayMap<String, ArrayList<DeviceSettingsEntity>>();
        final ArrayMap<String, ArrayList<MessageEntity>> _collectionMessagesList = new ArrayMap<String, ArrayList<MessageEntity>>();
        final ArrayMap<String, ArrayList<KidProfileEntity>> _collectionKidList = new ArrayMap<String, ArrayList<KidProfileEntity>>();
        final ArrayMap<String, ArrayList<DeviceStepsEntity>> _collectionWalkingHistory = new ArrayMap<String, ArrayList<DeviceStepsEntity>>();
        final ArrayMap<String, ArrayList<DeviceTaskEntity>> _collectionTasksList = new ArrayMap<String, ArrayList<DeviceTaskEntity>>();
        final ArrayMap<String, ArrayList<DeviceMediaEntity>> _collectionMediaList = new ArrayMap<String, ArrayList<DeviceMediaEntity>>();
        final ArrayMap<String, MedicalIdEntity> _collectionMedicalId = new ArrayMap<String, MedicalIdEntity>();
        while (_cursor.moveToNext()) {
          final String _tmpKey;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpKey = null;
          } else {
            _tmpKey = _cursor.getString(_cursorIndexOfId);
          }
          if (_tmpKey != null && !_collectionStatusList.containsKey(_tmpKey)) {
            _collectionStatusList.put(_tmpKey, new ArrayList<DeviceStatusEntity>());
          }
          final String _tmpKey_1;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpKey_1 = null;
          } else {
            _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
          }
          if (_tmpKey_1 != null && !_collectionTimeAlertList.containsKey(_tmpKey_1)) {
            _collectionTimeAlertList.put(_tmpKey_1, new ArrayList<TimeAlertEntity>());
          }
          final String _tmpKey_2;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpKey_2 = null;
          } else {
            _tmpKey_2 = _cursor.getString(_cursorIndexOfId);
          }
          if (_tmpKey_2 != null && !_collectionTimeRangeLocateList.containsKey(_tmpKey_2)) {
            _collectionTimeRangeLocateList.put(_tmpKey_2, new ArrayList<TimeRangeLocateEntity>());
          }
          final String _tmpKey_3;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpKey_3 = null;
          } else {
            _tmpKey_3 = _cursor.getString(_cursorIndexOfId);
          }
          if (_tmpKey_3 != null && !_collectionLocationAlertList.containsKey(_tmpKey_3)) {
            _collectionLocationAlertList.put(_tmpKey_3, new ArrayList<LocationAlertEntity>());
          }
          final String _tmpKey_4;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpKey_4 = null;
          } else {
            _tmpKey_4 = _cursor.getString(_cursorIndexOfId);
          }
          if (_tmpKey_4 != null && !_collectionLocationHistory.containsKey(_tmpKey_4)) {
            _collectionLocationHistory.put(_tmpKey_4, new ArrayList<LocationEntity>());
          }
          final String _tmpKey_5;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpKey_5 = null;
          } else {
            _tmpKey_5 = _cursor.getString(_cursorIndexOfId);
          }
          if (_tmpKey_5 != null && !_collectionDataList.containsKey(_tmpKey_5)) {
            _collectionDataList.put(_tmpKey_5, new ArrayList<DeviceDataEntity>());
          }
          final String _tmpKey_6;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpKey_6 = null;
          } else {
            _tmpKey_6 = _cursor.getString(_cursorIndexOfId);
          }
          if (_tmpKey_6 != null && !_collectionQuietTimeList.containsKey(_tmpKey_6)) {
            _collectionQuietTimeList.put(_tmpKey_6, new ArrayList<QuietTimeEntity>());
          }
          final String _tmpKey_7;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpKey_7 = null;
          } else {
            _tmpKey_7 = _cursor.getString(_cursorIndexOfId);
          }
          if (_tmpKey_7 != null && !_collectionCannedMessageList.containsKey(_tmpKey_7)) {
            _collectionCannedMessageList.put(_tmpKey_7, new ArrayList<CannedMessageEntity>());
          }
          final String _tmpKey_8;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpKey_8 = null;
          } else {
            _tmpKey_8 = _cursor.getString(_cursorIndexOfId);
          }
          if (_tmpKey_8 != null && !_collectionDeviceSettingsList.containsKey(_tmpKey_8)) {
            _collectionDeviceSettingsList.put(_tmpKey_8, new ArrayList<DeviceSettingsEntity>());
          }
          final String _tmpKey_9;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpKey_9 = null;
          } else {
            _tmpKey_9 = _cursor.getString(_cursorIndexOfId);
          }
          if (_tmpKey_9 != null && !_collectionMessagesList.containsKey(_tmpKey_9)) {
            _collectionMessagesList.put(_tmpKey_9, new ArrayList<MessageEntity>());
          }
          final String _tmpKey_10;
          if (_cursor.isNull(_cursorIndexOfChildId)) {
            _tmpKey_10 = null;
          } else {
            _tmpKey_10 = _cursor.getString(_cursorIndexOfChildId);
          }
          if (_tmpKey_10 != null && !_collectionKidList.containsKey(_tmpKey_10)) {
            _collectionKidList.put(_tmpKey_10, new ArrayList<KidProfileEntity>());
          }
          final String _tmpKey_11;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpKey_11 = null;
          } else {
            _tmpKey_11 = _cursor.getString(_cursorIndexOfId);
          }
          if (_tmpKey_11 != null && !_collectionWalkingHistory.containsKey(_tmpKey_11)) {
            _collectionWalkingHistory.put(_tmpKey_11, new ArrayList<DeviceStepsEntity>());
          }
          final String _tmpKey_12;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpKey_12 = null;
          } else {
            _tmpKey_12 = _cursor.getString(_cursorIndexOfId);
          }
          if (_tmpKey_12 != null && !_collectionTasksList.containsKey(_tmpKey_12)) {
            _collectionTasksList.put(_tmpKey_12, new ArrayList<DeviceTaskEntity>());
          }
          final String _tmpKey_13;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpKey_13 = null;
          } else {
            _tmpKey_13 = _cursor.getString(_cursorIndexOfId);
          }
          if (_tmpKey_13 != null && !_collectionMediaList.containsKey(_tmpKey_13)) {
            _collectionMediaList.put(_tmpKey_13, new ArrayList<DeviceMediaEntity>());
          }
          final String _tmpKey_14;
          if (_cursor.isNull(_cursorIndexOfChildId)) {
            _tmpKey_14 = null;
          } else {
            _tmpKey_14 = _cursor.getString(_cursorIndexOfChildId);
          }
          if (_tmpKey_14 != null) {
            _collectionMedicalId.put(_tmpKey_14, null);
          }
        }
        _cursor.moveToPosition(-1);
        __fetchRelationshipdevicesStatusAscomCybemexGizmoguardDbEntityDeviceDeviceStatusEntity(_collectionStatusList);
        __fetchRelationshiptimeAlertsAscomCybemexGizmoguardDbEntityDeviceTimeAlertEntity(_collectionTimeAlertList);
        __fetchRelationshiptimeRangeLocateAscomCybemexGizmoguardDbEntityDeviceTimeRangeLocateEntity(_collectionTimeRangeLocateList);
        __fetchRelationshiplocationAlertsAscomCybemexGizmoguardDbEntityDeviceLocationAlertEntity(_collectionLocationAlertList);
        __fetchRelationshiplocationsAscomCybemexGizmoguardDbEntityLocationLocationEntity_1(_collectionLocationHistory);
        __fetchRelationshipdevicesDataAscomCybemexGizmoguardDbEntityDeviceDeviceDataEntity(_collectionDataList);
        __fetchRelationshipquietTimesAscomCybemexGizmoguardDbEntityDeviceQuietTimeEntity(_collectionQuietTimeList);
        __fetchRelationshipcannedMessagesAscomCybemexGizmoguardDbEntityDeviceCannedMessageEntity(_collectionCannedMessageList);
        __fetchRelationshipdevicesSettingAscomCybemexGizmoguardDbEntityDeviceDeviceSettingsEntity(_collectionDeviceSettingsList);
        __fetchRelationshipmessagesAscomCybemexGizmoguardDbEntityDeviceMessageEntity(_collectionMessagesList);
        __fetchRelationshipkidProfilesAscomCybemexGizmoguardDbEntityKidKidProfileEntity(_collectionKidList);
        __fetchRelationshipdevicesStepsAscomCybemexGizmoguardDbEntityDeviceDeviceStepsEntity_1(_collectionWalkingHistory);
        __fetchRelationshipdevicesTasksAscomCybemexGizmoguardDbEntityDeviceTaskEntity(_collectionTasksList);
        __fetchRelationshipdevicesMediaAscomCybemexGizmoguardDbEntityDeviceMediaEntity(_collectionMediaList);
        __fetchRelationshipmedicalIdAscomCybemexGizmoguardDbEntityDeviceMedicalIdEntity(_collectionMedicalId);
        final List<DeviceData> _result = new ArrayList<DeviceData>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final DeviceData _item_1;
          final DeviceEntity _tmpDevice;
          if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfMdn) && _cursor.isNull(_cursorIndexOfDeviceSpec) && _cursor.isNull(_cursorIndexOfManufacturer) && _cursor.isNull(_cursorIndexOfMaxNumberOfContacts) && _cursor.isNull(_cursorIndexOfChildId) && _cursor.isNull(_cursorIndexOfIsUserOwner) && _cursor.isNull(_cursorIndexOfSecurityNumber) && _cursor.isNull(_cursorIndexOfIsPaired) && _cursor.isNull(_cursorIndexOfUserDeviceAccess) && _cursor.isNull(_cursorIndexOfIccid) && _cursor.isNull(_cursorIndexOfImei) && _cursor.isNull(_cursorIndexOfSupportedWebRTCCall) && _cursor.isNull(_cursorIndexOfSupportedMessageReadout) && _cursor.isNull(_cursorIndexOfSupportedChatGroup) && _cursor.isNull(_cursorIndexOfSupportedMediaBackup) && _cursor.isNull(_cursorIndexOfSupportedFotaAutoUpdate) && _cursor.isNull(_cursorIndexOfSupportedDeviceStore)) {
            _tmpDevice = null;
          } else {
            _tmpDevice = new DeviceEntity();
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            _tmpDevice.setId(_tmpId);
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfMdn)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfMdn);
            }
            _tmpDevice.setMdn(MdnConverter.toMdn(_tmp));
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfDeviceSpec)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfDeviceSpec);
            }
            _tmpDevice.setDeviceSpec(DeviceSpecConverter.toDeviceModel(_tmp_1));
            final String _tmpManufacturer;
            if (_cursor.isNull(_cursorIndexOfManufacturer)) {
              _tmpManufacturer = null;
            } else {
              _tmpManufacturer = _cursor.getString(_cursorIndexOfManufacturer);
            }
            _tmpDevice.setManufacturer(_tmpManufacturer);
            final int _tmpMaxNumberOfContacts;
            _tmpMaxNumberOfContacts = _cursor.getInt(_cursorIndexOfMaxNumberOfContacts);
            _tmpDevice.setMaxNumberOfContacts(_tmpMaxNumberOfContacts);
            final String _tmpChildId;
            if (_cursor.isNull(_cursorIndexOfChildId)) {
              _tmpChildId = null;
            } else {
              _tmpChildId = _cursor.getString(_cursorIndexOfChildId);
            }
            _tmpDevice.setChildId(_tmpChildId);
            final boolean _tmpIsUserOwner;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsUserOwner);
            _tmpIsUserOwner = _tmp_2 != 0;
            _tmpDevice.setUserOwner(_tmpIsUserOwner);
            final String _tmpSecurityNumber;
            if (_cursor.isNull(_cursorIndexOfSecurityNumber)) {
              _tmpSecurityNumber = null;
            } else {
              _tmpSecurityNumber = _cursor.getString(_cursorIndexOfSecurityNumber);
            }
            _tmpDevice.setSecurityNumber(_tmpSecurityNumber);
            final boolean _tmpIsPaired;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsPaired);
            _tmpIsPaired = _tmp_3 != 0;
            _tmpDevice.setPaired(_tmpIsPaired);
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfUserDeviceAccess)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfUserDeviceAccess);
            }
            _tmpDevice.setUserDeviceAccess(UserDeviceAccessConverter.toDeviceAccess(_tmp_4));
            final String _tmpIccid;
            if (_cursor.isNull(_cursorIndexOfIccid)) {
              _tmpIccid = null;
            } else {
              _tmpIccid = _cursor.getString(_cursorIndexOfIccid);
            }
            _tmpDevice.setIccid(_tmpIccid);
            final String _tmpImei;
            if (_cursor.isNull(_cursorIndexOfImei)) {
              _tmpImei = null;
            } else {
              _tmpImei = _cursor.getString(_cursorIndexOfImei);
            }
            _tmpDevice.setImei(_tmpImei);
            final boolean _tmpSupportedWebRTCCall;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfSupportedWebRTCCall);
            _tmpSupportedWebRTCCall = _tmp_5 != 0;
            _tmpDevice.setSupportedWebRTCCall(_tmpSupportedWebRTCCall);
            final boolean _tmpSupportedMessageReadout;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfSupportedMessageReadout);
            _tmpSupportedMessageReadout = _tmp_6 != 0;
            _tmpDevice.setSupportedMessageReadout(_tmpSupportedMessageReadout);
            final boolean _tmpSupportedChatGroup;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfSupportedChatGroup);
            _tmpSupportedChatGroup = _tmp_7 != 0;
            _tmpDevice.setSupportedChatGroup(_tmpSupportedChatGroup);
            final boolean _tmpSupportedMediaBackup;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfSupportedMediaBackup);
            _tmpSupportedMediaBackup = _tmp_8 != 0;
            _tmpDevice.setSupportedMediaBackup(_tmpSupportedMediaBackup);
            final boolean _tmpSupportedFotaAutoUpdate;
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfSupportedFotaAutoUpdate);
            _tmpSupportedFotaAutoUpdate = _tmp_9 != 0;
            _tmpDevice.setSupportedFotaAutoUpdate(_tmpSupportedFotaAutoUpdate);
            final boolean _tmpSupportedDeviceStore;
            final int _tmp_10;
            _tmp_10 = _cursor.getInt(_cursorIndexOfSupportedDeviceStore);
            _tmpSupportedDeviceStore = _tmp_10 != 0;
            _tmpDevice.setSupportedDeviceStore(_tmpSupportedDeviceStore);
          }
          final ArrayList<DeviceStatusEntity> _tmpStatusListCollection;
          final String _tmpKey_15;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpKey_15 = null;
          } else {
            _tmpKey_15 = _cursor.getString(_cursorIndexOfId);
          }
          if (_tmpKey_15 != null) {
            _tmpStatusListCollection = _collectionStatusList.get(_tmpKey_15);
          } else {
            _tmpStatusListCollection = new ArrayList<DeviceStatusEntity>();
          }
          final ArrayList<TimeAlertEntity> _tmpTimeAlertListCollection;
          final String _tmpKey_16;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpKey_16 = null;
          } else {
            _tmpKey_16 = _cursor.getString(_cursorIndexOfId);
          }
          if (_tmpKey_16 != null) {
            _tmpTimeAlertListCollection = _collectionTimeAlertList.get(_tmpKey_16);
          } else {
            _tmpTimeAlertListCollection = new ArrayList<TimeAlertEntity>();
          }
          final ArrayList<TimeRangeLocateEntity> _tmpTimeRangeLocateListCollection;
          final String _tmpKey_17;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpKey_17 = null;
          } else {
            _tmpKey_17 = _cursor.getString(_cursorIndexOfId);
          }
          if (_tmpKey_17 != null) {
            _tmpTimeRangeLocateListCollection = _collectionTimeRangeLocateList.get(_tmpKey_17);
          } else {
            _tmpTimeRangeLocateListCollection = new ArrayList<TimeRangeLocateEntity>();
          }
          final ArrayList<LocationAlertEntity> _tmpLocationAlertListCollection;
          final String _tmpKey_18;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpKey_18 = null;
          } else {
            _tmpKey_18 = _cursor.getString(_cursorIndexOfId);
          }
          if (_tmpKey_18 != null) {
            _tmpLocationAlertListCollection = _collectionLocationAlertList.get(_tmpKey_18);
          } else {
            _tmpLocationAlertListCollection = new ArrayList<LocationAlertEntity>();
          }
          final ArrayList<LocationEntity> _tmpLocationHistoryCollection;
          final String _tmpKey_19;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpKey_19 = null;
          } else {
            _tmpKey_19 = _cursor.getString(_cursorIndexOfId);
          }
          if (_tmpKey_19 != null) {
            _tmpLocationHistoryCollection = _collectionLocationHistory.get(_tmpKey_19);
          } else {
            _tmpLocationHistoryCollection = new ArrayList<LocationEntity>();
          }
          final ArrayList<DeviceDataEntity> _tmpDataListCollection;
          final String _tmpKey_20;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpKey_20 = null;
          } else {
            _tmpKey_20 = _cursor.getString(_cursorIndexOfId);
          }
          if (_tmpKey_20 != null) {
            _tmpDataListCollection = _collectionDataList.get(_tmpKey_20);
          } else {
            _tmpDataListCollection = new ArrayList<DeviceDataEntity>();
          }
          final ArrayList<QuietTimeEntity> _tmpQuietTimeListCollection;
          final String _tmpKey_21;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpKey_21 = null;
          } else {
            _tmpKey_21 = _cursor.getString(_cursorIndexOfId);
          }
          if (_tmpKey_21 != null) {
            _tmpQuietTimeListCollection = _collectionQuietTimeList.get(_tmpKey_21);
          } else {
            _tmpQuietTimeListCollection = new ArrayList<QuietTimeEntity>();
          }
          final ArrayList<CannedMessageEntity> _tmpCannedMessageListCollection;
          final String _tmpKey_22;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpKey_22 = null;
          } else {
            _tmpKey_22 = _cursor.getString(_cursorIndexOfId);
          }
          if (_tmpKey_22 != null) {
            _tmpCannedMessageListCollection = _collectionCannedMessageList.get(_tmpKey_22);
          } else {
            _tmpCannedMessageListCollection = new ArrayList<CannedMessageEntity>();
          }
          final ArrayList<DeviceSettingsEntity> _tmpDeviceSettingsListCollection;
          final String _tmpKey_23;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpKey_23 = null;
          } else {
            _tmpKey_23 = _cursor.getString(_cursorIndexOfId);
          }
          if (_tmpKey_23 != null) {
            _tmpDeviceSettingsListCollection = _collectionDeviceSettingsList.get(_tmpKey_23);
          } else {
            _tmpDeviceSettingsListCollection = new ArrayList<DeviceSettingsEntity>();
          }
          final ArrayList<MessageEntity> _tmpMessagesListCollection;
          final String _tmpKey_24;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpKey_24 = null;
          } else {
            _tmpKey_24 = _cursor.getString(_cursorIndexOfId);
          }
          if (_tmpKey_24 != null) {
            _tmpMessagesListCollection = _collectionMessagesList.get(_tmpKey_24);
          } else {
            _tmpMessagesListCollection = new ArrayList<MessageEntity>();
          }
          final ArrayList<KidProfileEntity> _tmpKidListCollection;
          final String _tmpKey_25;
          if (_cursor.isNull(_cursorIndexOfChildId)) {
            _tmpKey_25 = null;
          } else {
            _tmpKey_25 = _cursor.getString(_cursorIndexOfChildId);
          }
          if (_tmpKey_25 != null) {
            _tmpKidListCollection = _collectionKidList.get(_tmpKey_25);
          } else {
            _tmpKidListCollection = new ArrayList<KidProfileEntity>();
          }
          final ArrayList<DeviceStepsEntity> _tmpWalkingHistoryCollection;
          final String _tmpKey_26;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpKey_26 = null;
          } else {
            _tmpKey_26 = _cursor.getString(_cursorIndexOfId);
          }
          if (_tmpKey_26 != null) {
            _tmpWalkingHistoryCollection = _collectionWalkingHistory.get(_tmpKey_26);
          } else {
            _tmpWalkingHistoryCollection = new ArrayList<DeviceStepsEntity>();
          }
          final ArrayList<DeviceTaskEntity> _tmpTasksListCollection;
          final String _tmpKey_27;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpKey_27 = null;
          } else {
            _tmpKey_27 = _cursor.getString(_cursorIndexOfId);
          }
          if (_tmpKey_27 != null) {
            _tmpTasksListCollection = _collectionTasksList.get(_tmpKey_27);
          } else {
            _tmpTasksListCollection = new ArrayList<DeviceTaskEntity>();
          }
          final ArrayList<DeviceMediaEntity> _tmpMediaListCollection;
          final String _tmpKey_28;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpKey_28 = null;
          } else {
            _tmpKey_28 = _cursor.getString(_cursorIndexOfId);
          }
          if (_tmpKey_28 != null) {
            _tmpMediaListCollection = _collectionMediaList.get(_tmpKey_28);
          } else {
            _tmpMediaListCollection = new ArrayList<DeviceMediaEntity>();
          }
          MedicalIdEntity _tmpMedicalIdCollection = null;
          final String _tmpKey_29;
          if (_cursor.isNull(_cursorIndexOfChildId)) {
            _tmpKey_29 = null;
          } else {
            _tmpKey_29 = _cursor.getString(_cursorIndexOfChildId);
          }
          if (_tmpKey_29 != null) {
            _tmpMedicalIdCollection = _collectionMedicalId.get(_tmpKey_29);
          }
          _item_1 = new DeviceData(_tmpDevice);
          _item_1.setStatusList(_tmpStatusListCollection);
          _item_1.setTimeAlertList(_tmpTimeAlertListCollection);
          _item_1.setTimeRangeLocateList(_tmpTimeRangeLocateListCollection);
          _item_1.setLocationAlertList(_tmpLocationAlertListCollection);
          _item_1.setLocationHistory(_tmpLocationHistoryCollection);
          _item_1.setDataList(_tmpDataListCollection);
          _item_1.setQuietTimeList(_tmpQuietTimeListCollection);
          _item_1.setCannedMessageList(_tmpCannedMessageListCollection);
          _item_1.setDeviceSettingsList(_tmpDeviceSettingsListCollection);
          _item_1.setMessagesList(_tmpMessagesListCollection);
          _item_1.setKidList(_tmpKidListCollection);
          _item_1.setWalkingHistory(_tmpWalkingHistoryCollection);
          _item_1.setTasksList(_tmpTasksListCollection);
          _item_1.setMediaList(_tmpMediaListCollection);
          _item_1.setMedicalId(_tmpMedicalIdCollection);
          _result.add(_item_1);
        }
        __db.setTransactionSuccessful();
      return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<DeviceEntity> getDeviceEntity(final String deviceId) {
    final String _sql = "SELECT * FROM devices WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (deviceId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, deviceId);
    }
    return __db.getInvalidationTracker().createLiveData(new String[] {"devices"}, false, new Callable<DeviceEntity>() {
      @Override
      @Nullable
      public DeviceEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfMdn = CursorUtil.getColumnIndexOrThrow(_cursor, "mdn");
          final int _cursorIndexOfDeviceSpec = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceSpec");
          final int _cursorIndexOfManufacturer = CursorUtil.getColumnIndexOrThrow(_cursor, "manufacturer");
          final int _cursorIndexOfMaxNumberOfContacts = CursorUtil.getColumnIndexOrThrow(_cursor, "maxNumberOfContacts");
          final int _cursorIndexOfChildId = CursorUtil.getColumnIndexOrThrow(_cursor, "childId");
          final int _cursorIndexOfIsUserOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "isUserOwner");
          final int _cursorIndexOfSecurityNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "securityNumber");
          final int _cursorIndexOfIsPaired = CursorUtil.getColumnIndexOrThrow(_cursor, "isPaired");
          final int _cursorIndexOfUserDeviceAccess = CursorUtil.getColumnIndexOrThrow(_cursor, "userDeviceAccess");
          final int _cursorIndexOfIccid = CursorUtil.getColumnIndexOrThrow(_cursor, "iccid");
          final int _cursorIndexOfImei = CursorUtil.getColumnIndexOrThrow(_cursor, "imei");
          final int _cursorIndexOfSupportedWebRTCCall = CursorUtil.getColumnIndexOrThrow(_cursor, "supportedWebRTCCall");
          final int _cursorIndexOfSupportedMessageReadout = CursorUtil.getColumnIndexOrThrow(_cursor, "supportedMessageReadout");
          final int _cursorIndexOfSupportedChatGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "supportedChatGroup");
          final int _cursorIndexOfSupportedMediaBackup = CursorUtil.getColumnIndexOrThrow(_cursor, "supportedMediaBackup");
          final int _cursorIndexOfSupportedFotaAutoUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "supportedFotaAutoUpdate");
          final int _cursorIndexOfSupportedDeviceStore = CursorUtil.getColumnIndexOrThrow(_cursor, "supportedDeviceStore");
          final DeviceEntity _result;
          if (_cursor.moveToFirst()) {
            boolean _tmpIsUserOwner;
            boolean _tmpIsPaired;
            String _tmpMdn;
            DeviceEntity _item;
            boolean _tmpSupportedWebRTCCall;
            boolean _tmpSupportedMessageReadout;
            boolean _tmpSupportedChatGroup;
            boolean _tmpSupportedMediaBackup;
            boolean _tmpSupportedFotaAutoUpdate;
            String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }

            _item = new DeviceEntity();
            _item.setId(_tmpId);
            if (_cursor.isNull(_cursorIndexOfMdn)) {
              _tmpMdn = null;
            } else {
              _tmpMdn = _cursor.getString(_cursorIndexOfMdn);
            }

            _item.setMdn(MdnConverter.toMdn(_tmpMdn));
            String _tmpDeviceSpec;
            if (_cursor.isNull(_cursorIndexOfDeviceSpec)) {
              _tmpDeviceSpec = null;
            } else {
              _tmpDeviceSpec = _cursor.getString(_cursorIndexOfDeviceSpec);
            }

            _item.setDeviceSpec(DeviceSpecConverter.toDeviceModel(_tmpDeviceSpec));
            String _tmpManufacturer;
            if (_cursor.isNull(_cursorIndexOfManufacturer)) {
              _tmpManufacturer = null;
            } else {
              _tmpManufacturer = _cursor.getString(_cursorIndexOfManufacturer);
            }

            _item.setManufacturer(_tmpManufacturer);
            int _tmpMaxNumberOfContacts = _cursor.getInt(_cursorIndexOfMaxNumberOfContacts);
            _item.setMaxNumberOfContacts(_tmpMaxNumberOfContacts);
            String _tmpChildId;
            if (_cursor.isNull(_cursorIndexOfChildId)) {
              _tmpChildId = null;
            } else {
              _tmpChildId = _cursor.getString(_cursorIndexOfChildId);
            }

            _item.setChildId(_tmpChildId);
            _tmpIsUserOwner = _cursor.getInt(_cursorIndexOfIsUserOwner) != 0;
            _item.setUserOwner(_tmpIsUserOwner);
            String _tmpSecurityNumber;
            if (_cursor.isNull(_cursorIndexOfSecurityNumber)) {
              _tmpSecurityNumber = null;
            } else {
              _tmpSecurityNumber = _cursor.getString(_cursorIndexOfSecurityNumber);
            }

            _item.setSecurityNumber(_tmpSecurityNumber);
            _tmpIsPaired = _cursor.getInt(_cursorIndexOfIsPaired) != 0;
            _item.setPaired(_tmpIsPaired);
            String _tmpUserDeviceAccess;
            if (_cursor.isNull(_cursorIndexOfUserDeviceAccess)) {
              _tmpUserDeviceAccess = null;
            } else {
              _tmpUserDeviceAccess = _cursor.getString(_cursorIndexOfUserDeviceAccess);
            }

            _item.setUserDeviceAccess(UserDeviceAccessConverter.toDeviceAccess(_tmpUserDeviceAccess));
            String _tmpIccid;
            if (_cursor.isNull(_cursorIndexOfIccid)) {
              _tmpIccid = null;
            } else {
              _tmpIccid = _cursor.getString(_cursorIndexOfIccid);
            }

            _item.setIccid(_tmpIccid);
            String _tmpImei;
            if (_cursor.isNull(_cursorIndexOfImei)) {
              _tmpImei = null;
            } else {
              _tmpImei = _cursor.getString(_cursorIndexOfImei);
            }

            _item.setImei(_tmpImei);
            _tmpSupportedWebRTCCall = _cursor.getInt(_cursorIndexOfSupportedWebRTCCall) != 0;
            _item.setSupportedWebRTCCall(_tmpSupportedWebRTCCall);
            _tmpSupportedMessageReadout = _cursor.getInt(_cursorIndexOfSupportedMessageReadout) != 0;
            _item.setSupportedMessageReadout(_tmpSupportedMessageReadout);
            _tmpSupportedChatGroup = _cursor.getInt(_cursorIndexOfSupportedChatGroup) != 0;
            _item.setSupportedChatGroup(_tmpSupportedChatGroup);
            _tmpSupportedMediaBackup = _cursor.getInt(_cursorIndexOfSupportedMediaBackup) != 0;
            _item.setSupportedMediaBackup(_tmpSupportedMediaBackup);
            _tmpSupportedFotaAutoUpdate = _cursor.getInt(_cursorIndexOfSupportedFotaAutoUpdate) != 0;
            _item.setSupportedFotaAutoUpdate(_tmpSupportedFotaAutoUpdate);
            boolean _tmpSupportedDeviceStore = _cursor.getInt(_cursorIndexOfSupportedDeviceStore) != 0;
            _item.setSupportedDeviceStore(_tmpSupportedDeviceStore);
            _result = _item;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<DeviceMediaEntity> getListGizmoVoices(final String deviceId) {
    final String _sql = "SELECT * FROM devices_media WHERE deviceId = ? AND type = 'audio_voices'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (deviceId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, deviceId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDbKey = CursorUtil.getColumnIndexOrThrow(_cursor, "dbKey");
      final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
      final int _cursorIndexOfGp2Index = CursorUtil.getColumnIndexOrThrow(_cursor, "Gp2Index");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
      final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
      final int _cursorIndexOfMediaUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaUrl");
      final int _cursorIndexOfIsMute = CursorUtil.getColumnIndexOrThrow(_cursor, "isMute");
      final int _cursorIndexOfTheme = CursorUtil.getColumnIndexOrThrow(_cursor, "theme");
      final List<DeviceMediaEntity> _result = new ArrayList<DeviceMediaEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DeviceMediaEntity _item;
        final String _tmpDeviceId;
        if (_cursor.isNull(_cursorIndexOfDeviceId)) {
          _tmpDeviceId = null;
        } else {
          _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
        }
        _item = new DeviceMediaEntity(_tmpDeviceId);
        _item.setDbKey(_cursor.getInt(_cursorIndexOfDbKey));
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        _item.setType(_tmpType);
        final String _tmpDisplayName;
        if (_cursor.isNull(_cursorIndexOfDisplayName)) {
          _tmpDisplayName = null;
        } else {
          _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
        }
        _item.setDisplayName(_tmpDisplayName);
        final String _tmpGp2Index;
        if (_cursor.isNull(_cursorIndexOfGp2Index)) {
          _tmpGp2Index = null;
        } else {
          _tmpGp2Index = _cursor.getString(_cursorIndexOfGp2Index);
        }
        _item.setGp2Index(_tmpGp2Index);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final boolean _tmpIsSelected;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSelected);
        _tmpIsSelected = _tmp != 0;
        _item.setSelected(_tmpIsSelected);
        final String _tmpKey;
        if (_cursor.isNull(_cursorIndexOfKey)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_cursorIndexOfKey);
        }
        _item.setKey(_tmpKey);
        final String _tmpMediaUrl;
        if (_cursor.isNull(_cursorIndexOfMediaUrl)) {
          _tmpMediaUrl = null;
        } else {
          _tmpMediaUrl = _cursor.getString(_cursorIndexOfMediaUrl);
        }
        _item.setMediaUrl(_tmpMediaUrl);
        final boolean _tmpIsMute;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsMute);
        _tmpIsMute = _tmp_1 != 0;
        _item.setMute(_tmpIsMute);
        final String _tmpTheme;
        if (_cursor.isNull(_cursorIndexOfTheme)) {
          _tmpTheme = null;
        } else {
          _tmpTheme = _cursor.getString(_cursorIndexOfTheme);
        }
        _item.setTheme(_tmpTheme);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<DeviceMediaEntity> getListRingtones(final String deviceId) {
    final String _sql = "SELECT * FROM devices_media WHERE deviceId = ? AND type = 'ringtone'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (deviceId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, deviceId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDbKey = CursorUtil.getColumnIndexOrThrow(_cursor, "dbKey");
      final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
      final int _cursorIndexOfGp2Index = CursorUtil.getColumnIndexOrThrow(_cursor, "Gp2Index");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
      final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
      final int _cursorIndexOfMediaUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaUrl");
      final int _cursorIndexOfIsMute = CursorUtil.getColumnIndexOrThrow(_cursor, "isMute");
      final int _cursorIndexOfTheme = CursorUtil.getColumnIndexOrThrow(_cursor, "theme");
      final List<DeviceMediaEntity> _result = new ArrayList<DeviceMediaEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DeviceMediaEntity _item;
        final String _tmpDeviceId;
        if (_cursor.isNull(_cursorIndexOfDeviceId)) {
          _tmpDeviceId = null;
        } else {
          _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
        }
        _item = new DeviceMediaEntity(_tmpDeviceId);
        _item.setDbKey(_cursor.getInt(_cursorIndexOfDbKey));
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        _item.setType(_tmpType);
        final String _tmpDisplayName;
        if (_cursor.isNull(_cursorIndexOfDisplayName)) {
          _tmpDisplayName = null;
        } else {
          _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
        }
        _item.setDisplayName(_tmpDisplayName);
        final String _tmpGp2Index;
        if (_cursor.isNull(_cursorIndexOfGp2Index)) {
          _tmpGp2Index = null;
        } else {
          _tmpGp2Index = _cursor.getString(_cursorIndexOfGp2Index);
        }
        _item.setGp2Index(_tmpGp2Index);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final boolean _tmpIsSelected;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSelected);
        _tmpIsSelected = _tmp != 0;
        _item.setSelected(_tmpIsSelected);
        final String _tmpKey;
        if (_cursor.isNull(_cursorIndexOfKey)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_cursorIndexOfKey);
        }
        _item.setKey(_tmpKey);
        final String _tmpMediaUrl;
        if (_cursor.isNull(_cursorIndexOfMediaUrl)) {
          _tmpMediaUrl = null;
        } else {
          _tmpMediaUrl = _cursor.getString(_cursorIndexOfMediaUrl);
        }
        _item.setMediaUrl(_tmpMediaUrl);
        final boolean _tmpIsMute;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsMute);
        _tmpIsMute = _tmp_1 != 0;
        _item.setMute(_tmpIsMute);
        final String _tmpTheme;
        if (_cursor.isNull(_cursorIndexOfTheme)) {
          _tmpTheme = null;
        } else {
          _tmpTheme = _cursor.getString(_cursorIndexOfTheme);
        }
        _item.setTheme(_tmpTheme);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<DeviceMediaEntity> getListFunSounds(final String deviceId) {
    final String _sql = "SELECT * FROM devices_media WHERE deviceId = ? AND type = 'fun_sound'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (deviceId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, deviceId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDbKey = CursorUtil.getColumnIndexOrThrow(_cursor, "dbKey");
      final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
      final int _cursorIndexOfGp2Index = CursorUtil.getColumnIndexOrThrow(_cursor, "Gp2Index");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
      final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
      final int _cursorIndexOfMediaUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaUrl");
      final int _cursorIndexOfIsMute = CursorUtil.getColumnIndexOrThrow(_cursor, "isMute");
      final int _cursorIndexOfTheme = CursorUtil.getColumnIndexOrThrow(_cursor, "theme");
      final List<DeviceMediaEntity> _result = new ArrayList<DeviceMediaEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DeviceMediaEntity _item;
        final String _tmpDeviceId;
        if (_cursor.isNull(_cursorIndexOfDeviceId)) {
          _tmpDeviceId = null;
        } else {
          _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
        }
        _item = new DeviceMediaEntity(_tmpDeviceId);
        _item.setDbKey(_cursor.getInt(_cursorIndexOfDbKey));
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        _item.setType(_tmpType);
        final String _tmpDisplayName;
        if (_cursor.isNull(_cursorIndexOfDisplayName)) {
          _tmpDisplayName = null;
        } else {
          _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
        }
        _item.setDisplayName(_tmpDisplayName);
        final String _tmpGp2Index;
        if (_cursor.isNull(_cursorIndexOfGp2Index)) {
          _tmpGp2Index = null;
        } else {
          _tmpGp2Index = _cursor.getString(_cursorIndexOfGp2Index);
        }
        _item.setGp2Index(_tmpGp2Index);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final boolean _tmpIsSelected;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSelected);
        _tmpIsSelected = _tmp != 0;
        _item.setSelected(_tmpIsSelected);
        final String _tmpKey;
        if (_cursor.isNull(_cursorIndexOfKey)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_cursorIndexOfKey);
        }
        _item.setKey(_tmpKey);
        final String _tmpMediaUrl;
        if (_cursor.isNull(_cursorIndexOfMediaUrl)) {
          _tmpMediaUrl = null;
        } else {
          _tmpMediaUrl = _cursor.getString(_cursorIndexOfMediaUrl);
        }
        _item.setMediaUrl(_tmpMediaUrl);
        final boolean _tmpIsMute;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsMute);
        _tmpIsMute = _tmp_1 != 0;
        _item.setMute(_tmpIsMute);
        final String _tmpTheme;
        if (_cursor.isNull(_cursorIndexOfTheme)) {
          _tmpTheme = null;
        } else {
          _tmpTheme = _cursor.getString(_cursorIndexOfTheme);
        }
        _item.setTheme(_tmpTheme);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<DeviceMediaEntity> getListThemes(final String deviceId) {
    final String _sql = "SELECT * FROM devices_media WHERE deviceId = ? AND type = 'theme'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (deviceId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, deviceId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDbKey = CursorUtil.getColumnIndexOrThrow(_cursor, "dbKey");
      final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
      final int _cursorIndexOfGp2Index = CursorUtil.getColumnIndexOrThrow(_cursor, "Gp2Index");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
      final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
      final int _cursorIndexOfMediaUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaUrl");
      final int _cursorIndexOfIsMute = CursorUtil.getColumnIndexOrThrow(_cursor, "isMute");
      final int _cursorIndexOfTheme = CursorUtil.getColumnIndexOrThrow(_cursor, "theme");
      final List<DeviceMediaEntity> _result = new ArrayList<DeviceMediaEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DeviceMediaEntity _item;
        final String _tmpDeviceId;
        if (_cursor.isNull(_cursorIndexOfDeviceId)) {
          _tmpDeviceId = null;
        } else {
          _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
        }
        _item = new DeviceMediaEntity(_tmpDeviceId);
        _item.setDbKey(_cursor.getInt(_cursorIndexOfDbKey));
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        _item.setType(_tmpType);
        final String _tmpDisplayName;
        if (_cursor.isNull(_cursorIndexOfDisplayName)) {
          _tmpDisplayName = null;
        } else {
          _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
        }
        _item.setDisplayName(_tmpDisplayName);
        final String _tmpGp2Index;
        if (_cursor.isNull(_cursorIndexOfGp2Index)) {
          _tmpGp2Index = null;
        } else {
          _tmpGp2Index = _cursor.getString(_cursorIndexOfGp2Index);
        }
        _item.setGp2Index(_tmpGp2Index);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final boolean _tmpIsSelected;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSelected);
        _tmpIsSelected = _tmp != 0;
        _item.setSelected(_tmpIsSelected);
        final String _tmpKey;
        if (_cursor.isNull(_cursorIndexOfKey)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_cursorIndexOfKey);
        }
        _item.setKey(_tmpKey);
        final String _tmpMediaUrl;
        if (_cursor.isNull(_cursorIndexOfMediaUrl)) {
          _tmpMediaUrl = null;
        } else {
          _tmpMediaUrl = _cursor.getString(_cursorIndexOfMediaUrl);
        }
        _item.setMediaUrl(_tmpMediaUrl);
        final boolean _tmpIsMute;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsMute);
        _tmpIsMute = _tmp_1 != 0;
        _item.setMute(_tmpIsMute);
        final String _tmpTheme;
        if (_cursor.isNull(_cursorIndexOfTheme)) {
          _tmpTheme = null;
        } else {
          _tmpTheme = _cursor.getString(_cursorIndexOfTheme);
        }
        _item.setTheme(_tmpTheme);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<DeviceMediaEntity> getListWatchFaces(final String deviceId) {
    final String _sql = "SELECT * FROM devices_media WHERE deviceId = ? AND type = 'watch_face'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (deviceId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, deviceId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDbKey = CursorUtil.getColumnIndexOrThrow(_cursor, "dbKey");
      final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
      final int _cursorIndexOfGp2Index = CursorUtil.getColumnIndexOrThrow(_cursor, "Gp2Index");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
      final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
      final int _cursorIndexOfMediaUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaUrl");
      final int _cursorIndexOfIsMute = CursorUtil.getColumnIndexOrThrow(_cursor, "isMute");
      final int _cursorIndexOfTheme = CursorUtil.getColumnIndexOrThrow(_cursor, "theme");
      final List<DeviceMediaEntity> _result = new ArrayList<DeviceMediaEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DeviceMediaEntity _item;
        final String _tmpDeviceId;
        if (_cursor.isNull(_cursorIndexOfDeviceId)) {
          _tmpDeviceId = null;
        } else {
          _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
        }
        _item = new DeviceMediaEntity(_tmpDeviceId);
        _item.setDbKey(_cursor.getInt(_cursorIndexOfDbKey));
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        _item.setType(_tmpType);
        final String _tmpDisplayName;
        if (_cursor.isNull(_cursorIndexOfDisplayName)) {
          _tmpDisplayName = null;
        } else {
          _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
        }
        _item.setDisplayName(_tmpDisplayName);
        final String _tmpGp2Index;
        if (_cursor.isNull(_cursorIndexOfGp2Index)) {
          _tmpGp2Index = null;
        } else {
          _tmpGp2Index = _cursor.getString(_cursorIndexOfGp2Index);
        }
        _item.setGp2Index(_tmpGp2Index);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final boolean _tmpIsSelected;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSelected);
        _tmpIsSelected = _tmp != 0;
        _item.setSelected(_tmpIsSelected);
        final String _tmpKey;
        if (_cursor.isNull(_cursorIndexOfKey)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_cursorIndexOfKey);
        }
        _item.setKey(_tmpKey);
        final String _tmpMediaUrl;
        if (_cursor.isNull(_cursorIndexOfMediaUrl)) {
          _tmpMediaUrl = null;
        } else {
          _tmpMediaUrl = _cursor.getString(_cursorIndexOfMediaUrl);
        }
        _item.setMediaUrl(_tmpMediaUrl);
        final boolean _tmpIsMute;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsMute);
        _tmpIsMute = _tmp_1 != 0;
        _item.setMute(_tmpIsMute);
        final String _tmpTheme;
        if (_cursor.isNull(_cursorIndexOfTheme)) {
          _tmpTheme = null;
        } else {
          _tmpTheme = _cursor.getString(_cursorIndexOfTheme);
        }
        _item.setTheme(_tmpTheme);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insertOrUpdateTask(final DeviceTaskEntity task) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDeviceTaskEntity.insert(task);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertOrUpdateMedias(final List<DeviceMediaEntity> medias) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDeviceMediaEntity.insert(medias);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteDeviceMedia(final String deviceId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDeviceMedia.acquire();
    if (deviceId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, deviceId);
    }
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteDeviceMedia.release(_stmt);
    }
  }

  @Override
  public void insertOrUpdateMedia(final DeviceMediaEntity media) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDeviceMediaEntity.insert(media);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteTasks(final String deviceId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTasks.acquire();
    if (deviceId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, deviceId);
    }
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteTasks.release(_stmt);
    }
  }

  @Override
  public void deleteTask(final long taskId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTask.acquire();
    _stmt.bindLong(1, taskId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteTask.release(_stmt);
    }
  }

  @Override
  public void deleteData(final String deviceId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteData.acquire();
    if (deviceId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, deviceId);
    }
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteData.release(_stmt);
    }
  }

  @Override
  public void deleteActivities(final String deviceId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteActivities.acquire();
    if (deviceId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, deviceId);
    }
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteActivities.release(_stmt);
    }
  }

  @Override
  public void deleteDevice(final String deviceId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDevice.acquire();
    if (deviceId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, deviceId);
    }
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteDevice.release(_stmt);
    }
  }

  @Override
  public void deleteStatus(final String deviceId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteStatus.acquire();
    if (deviceId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, deviceId);
    }
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteStatus.release(_stmt);
    }
  }

  @Override
  public void deleteSettings(final String deviceId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSettings.acquire();
    if (deviceId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, deviceId);
    }
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteSettings.release(_stmt);
    }
  }

  @Override
  public LiveData<List<DeviceStepsEntity>> getDeviceSteps(final String deviceId) {
    final String _sql = "SELECT * FROM devices_steps WHERE deviceId = ? ORDER BY timeStamp desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (deviceId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, deviceId);
    }
    return __db.getInvalidationTracker().createLiveData(new String[] {"devices_steps"}, false, new Callable<List<DeviceStepsEntity>>() {
      @Override
      @Nullable
      public List<DeviceStepsEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfDbIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "dbIndex");
          final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
          final int _cursorIndexOfIsoDate = CursorUtil.getColumnIndexOrThrow(_cursor, "isoDate");
          final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
          final int _cursorIndexOfDbKey = CursorUtil.getColumnIndexOrThrow(_cursor, "dbKey");
          final int _cursorIndexOfStepCount = CursorUtil.getColumnIndexOrThrow(_cursor, "stepCount");
          final List<DeviceStepsEntity> _result = new ArrayList<DeviceStepsEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DeviceStepsEntity _item;
            final String _tmpDbIndex;
            if (_cursor.isNull(_cursorIndexOfDbIndex)) {
              _tmpDbIndex = null;
            } else {
              _tmpDbIndex = _cursor.getString(_cursorIndexOfDbIndex);
            }
            final String _tmpDeviceId;
            if (_cursor.isNull(_cursorIndexOfDeviceId)) {
              _tmpDeviceId = null;
            } else {
              _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
            }
            final String _tmpIsoDate;
            if (_cursor.isNull(_cursorIndexOfIsoDate)) {
              _tmpIsoDate = null;
            } else {
              _tmpIsoDate = _cursor.getString(_cursorIndexOfIsoDate);
            }
            final long _tmpTimeStamp;
            _tmpTimeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
            final int _tmpStepCount;
            _tmpStepCount = _cursor.getInt(_cursorIndexOfStepCount);
            _item = new DeviceStepsEntity(_tmpDeviceId,_tmpIsoDate,_tmpTimeStamp,_tmpStepCount,_tmpDbIndex);
            _item.dbKey = _cursor.getInt(_cursorIndexOfDbKey);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<DeviceStepsEntity> getDeviceStepsSync(final String deviceId) {
    final String _sql = "SELECT * FROM devices_steps WHERE deviceId = ? ORDER BY timeStamp desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (deviceId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, deviceId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDbIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "dbIndex");
      final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
      final int _cursorIndexOfIsoDate = CursorUtil.getColumnIndexOrThrow(_cursor, "isoDate");
      final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
      final int _cursorIndexOfDbKey = CursorUtil.getColumnIndexOrThrow(_cursor, "dbKey");
      final int _cursorIndexOfStepCount = CursorUtil.getColumnIndexOrThrow(_cursor, "stepCount");
      final List<DeviceStepsEntity> _result = new ArrayList<DeviceStepsEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DeviceStepsEntity _item;
        final String _tmpDbIndex;
        if (_cursor.isNull(_cursorIndexOfDbIndex)) {
          _tmpDbIndex = null;
        } else {
          _tmpDbIndex = _cursor.getString(_cursorIndexOfDbIndex);
        }
        final String _tmpDeviceId;
        if (_cursor.isNull(_cursorIndexOfDeviceId)) {
          _tmpDeviceId = null;
        } else {
          _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
        }
        final String _tmpIsoDate;
        if (_cursor.isNull(_cursorIndexOfIsoDate)) {
          _tmpIsoDate = null;
        } else {
          _tmpIsoDate = _cursor.getString(_cursorIndexOfIsoDate);
        }
        final long _tmpTimeStamp;
        _tmpTimeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
        final int _tmpStepCount;
        _tmpStepCount = _cursor.getInt(_cursorIndexOfStepCount);
        _item = new DeviceStepsEntity(_tmpDeviceId,_tmpIsoDate,_tmpTimeStamp,_tmpStepCount,_tmpDbIndex);
        _item.dbKey = _cursor.getInt(_cursorIndexOfDbKey);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<LocationEntity>> getDeviceLocations(final String deviceId) {
    final String _sql = "SELECT * FROM locations WHERE deviceId = ? ORDER BY timeStamp desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (deviceId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, deviceId);
    }
    return __db.getInvalidationTracker().createLiveData(new String[] {"locations"}, false, new Callable<List<LocationEntity>>() {
      @Override
      @Nullable
      public List<LocationEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
          final int _cursorIndexOfAccuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "accuracy");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfErrorType = CursorUtil.getColumnIndexOrThrow(_cursor, "errorType");
          final int _cursorIndexOfReason = CursorUtil.getColumnIndexOrThrow(_cursor, "reason");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
          final int _cursorIndexOfGeoFenceName = CursorUtil.getColumnIndexOrThrow(_cursor, "geoFenceName");
          final int _cursorIndexOfGeoFenceLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "geoFenceLatitude");
          final int _cursorIndexOfGeoFenceLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "geoFenceLongitude");
          final int _cursorIndexOfGeoFenceRadius = CursorUtil.getColumnIndexOrThrow(_cursor, "geoFenceRadius");
          final int _cursorIndexOfGeoFenceTransition = CursorUtil.getColumnIndexOrThrow(_cursor, "geoFenceTransition");
          final int _cursorIndexOfLocationType = CursorUtil.getColumnIndexOrThrow(_cursor, "locationType");
          final List<LocationEntity> _result = new ArrayList<LocationEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final LocationEntity _item;
            final String _tmpDeviceId;
            if (_cursor.isNull(_cursorIndexOfDeviceId)) {
              _tmpDeviceId = null;
            } else {
              _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
            }
            final int _tmpAccuracy;
            _tmpAccuracy = _cursor.getInt(_cursorIndexOfAccuracy);
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final LocationEntity.LOC_ERROR_TYPE _tmpErrorType;
            final String _tmpErrorType_1;
            if (_cursor.isNull(_cursorIndexOfErrorType)) {
              _tmpErrorType_1 = null;
            } else {
              _tmpErrorType_1 = _cursor.getString(_cursorIndexOfErrorType);
            }
            _tmpErrorType = LocErrorTypeConverter.toErrorType(_tmpErrorType_1);
            final LocationEntity.LocationReason _tmpReason;
            final String _tmpReason_1;
            if (_cursor.isNull(_cursorIndexOfReason)) {
              _tmpReason_1 = null;
            } else {
              _tmpReason_1 = _cursor.getString(_cursorIndexOfReason);
            }
            _tmpReason = LocCheckTypeConverter.toCheckType(_tmpReason_1);
            final double _tmpLatitude;
            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            final double _tmpLongitude;
            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            final String _tmpAddress;
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmpAddress = null;
            } else {
              _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            }
            final long _tmpTimeStamp;
            _tmpTimeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
            final String _tmpGeoFenceName;
            if (_cursor.isNull(_cursorIndexOfGeoFenceName)) {
              _tmpGeoFenceName = null;
            } else {
              _tmpGeoFenceName = _cursor.getString(_cursorIndexOfGeoFenceName);
            }
            final String _tmpGeoFenceLatitude;
            if (_cursor.isNull(_cursorIndexOfGeoFenceLatitude)) {
              _tmpGeoFenceLatitude = null;
            } else {
              _tmpGeoFenceLatitude = _cursor.getString(_cursorIndexOfGeoFenceLatitude);
            }
            final String _tmpGeoFenceLongitude;
            if (_cursor.isNull(_cursorIndexOfGeoFenceLongitude)) {
              _tmpGeoFenceLongitude = null;
            } else {
              _tmpGeoFenceLongitude = _cursor.getString(_cursorIndexOfGeoFenceLongitude);
            }
            final int _tmpGeoFenceRadius;
            _tmpGeoFenceRadius = _cursor.getInt(_cursorIndexOfGeoFenceRadius);
            final int _tmpGeoFenceTransition;
            _tmpGeoFenceTransition = _cursor.getInt(_cursorIndexOfGeoFenceTransition);
            final LocationEntity.LocationType _tmpLocationType;
            final String _tmpLocationType_1;
            if (_cursor.isNull(_cursorIndexOfLocationType)) {
              _tmpLocationType_1 = null;
            } else {
              _tmpLocationType_1 = _cursor.getString(_cursorIndexOfLocationType);
            }
            _tmpLocationType = LocationTypeConverter.toCheckType(_tmpLocationType_1);
            _item = new LocationEntity(_tmpId,_tmpErrorType,_tmpReason,_tmpLatitude,_tmpLongitude,_tmpAddress,_tmpTimeStamp,_tmpAccuracy,_tmpDeviceId,_tmpGeoFenceName,_tmpGeoFenceLatitude,_tmpGeoFenceLongitude,_tmpGeoFenceRadius,_tmpGeoFenceTransition,_tmpLocationType);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<LocationEntity> getDeviceLocationsWithoutAddress(final String deviceId) {
    final String _sql = "SELECT * FROM locations WHERE deviceId = ? AND errorType = 'NO_ADDRESS_LOOK_UP' ORDER BY timeStamp desc LIMIT 50";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (deviceId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, deviceId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
      final int _cursorIndexOfAccuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "accuracy");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfErrorType = CursorUtil.getColumnIndexOrThrow(_cursor, "errorType");
      final int _cursorIndexOfReason = CursorUtil.getColumnIndexOrThrow(_cursor, "reason");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
      final int _cursorIndexOfGeoFenceName = CursorUtil.getColumnIndexOrThrow(_cursor, "geoFenceName");
      final int _cursorIndexOfGeoFenceLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "geoFenceLatitude");
      final int _cursorIndexOfGeoFenceLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "geoFenceLongitude");
      final int _cursorIndexOfGeoFenceRadius = CursorUtil.getColumnIndexOrThrow(_cursor, "geoFenceRadius");
      final int _cursorIndexOfGeoFenceTransition = CursorUtil.getColumnIndexOrThrow(_cursor, "geoFenceTransition");
      final int _cursorIndexOfLocationType = CursorUtil.getColumnIndexOrThrow(_cursor, "locationType");
      final List<LocationEntity> _result = new ArrayList<LocationEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final LocationEntity _item;
        final String _tmpDeviceId;
        if (_cursor.isNull(_cursorIndexOfDeviceId)) {
          _tmpDeviceId = null;
        } else {
          _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
        }
        final int _tmpAccuracy;
        _tmpAccuracy = _cursor.getInt(_cursorIndexOfAccuracy);
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final LocationEntity.LOC_ERROR_TYPE _tmpErrorType;
        final String _tmpErrorType_1;
        if (_cursor.isNull(_cursorIndexOfErrorType)) {
          _tmpErrorType_1 = null;
        } else {
          _tmpErrorType_1 = _cursor.getString(_cursorIndexOfErrorType);
        }
        _tmpErrorType = LocErrorTypeConverter.toErrorType(_tmpErrorType_1);
        final LocationEntity.LocationReason _tmpReason;
        final String _tmpReason_1;
        if (_cursor.isNull(_cursorIndexOfReason)) {
          _tmpReason_1 = null;
        } else {
          _tmpReason_1 = _cursor.getString(_cursorIndexOfReason);
        }
        _tmpReason = LocCheckTypeConverter.toCheckType(_tmpReason_1);
        final double _tmpLatitude;
        _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
        final double _tmpLongitude;
        _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
        final String _tmpAddress;
        if (_cursor.isNull(_cursorIndexOfAddress)) {
          _tmpAddress = null;
        } else {
          _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        }
        final long _tmpTimeStamp;
        _tmpTimeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
        final String _tmpGeoFenceName;
        if (_cursor.isNull(_cursorIndexOfGeoFenceName)) {
          _tmpGeoFenceName = null;
        } else {
          _tmpGeoFenceName = _cursor.getString(_cursorIndexOfGeoFenceName);
        }
        final String _tmpGeoFenceLatitude;
        if (_cursor.isNull(_cursorIndexOfGeoFenceLatitude)) {
          _tmpGeoFenceLatitude = null;
        } else {
          _tmpGeoFenceLatitude = _cursor.getString(_cursorIndexOfGeoFenceLatitude);
        }
        final String _tmpGeoFenceLongitude;
        if (_cursor.isNull(_cursorIndexOfGeoFenceLongitude)) {
          _tmpGeoFenceLongitude = null;
        } else {
          _tmpGeoFenceLongitude = _cursor.getString(_cursorIndexOfGeoFenceLongitude);
        }
        final int _tmpGeoFenceRadius;
        _tmpGeoFenceRadius = _cursor.getInt(_cursorIndexOfGeoFenceRadius);
        final int _tmpGeoFenceTransition;
        _tmpGeoFenceTransition = _cursor.getInt(_cursorIndexOfGeoFenceTransition);
        final LocationEntity.LocationType _tmpLocationType;
        final String _tmpLocationType_1;
        if (_cursor.isNull(_cursorIndexOfLocationType)) {
          _tmpLocationType_1 = null;
        } else {
          _tmpLocationType_1 = _cursor.getString(_cursorIndexOfLocationType);
        }
        _tmpLocationType = LocationTypeConverter.toCheckType(_tmpLocationType_1);
        _item = new LocationEntity(_tmpId,_tmpErrorType,_tmpReason,_tmpLatitude,_tmpLongitude,_tmpAddress,_tmpTimeStamp,_tmpAccuracy,_tmpDeviceId,_tmpGeoFenceName,_tmpGeoFenceLatitude,_tmpGeoFenceLongitude,_tmpGeoFenceRadius,_tmpGeoFenceTransition,_tmpLocationType);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insertOrUpdateDeviceActivity(final DeviceStepsEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDeviceStepsEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertOrUpdateMessage(final MessageEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMessageEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertOrUpdateMessageList(final List<MessageEntity> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMessageEntity.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long[] addOrIgnoreLocations(final List<LocationEntity> bandLocationEntities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long[] _result = __insertionAdapterOfLocationEntity.insertAndReturnIdsArray(bandLocationEntities);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void addOrUpdateLocations(final List<LocationEntity> bandLocationEntities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLocationEntity_1.insert(bandLocationEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long[] addOrReplaceActivities(final List<DeviceStepsEntity> activities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long[] _result = __insertionAdapterOfDeviceStepsEntity.insertAndReturnIdsArray(activities);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long[] addOrIgnoreActivities(final List<DeviceStepsEntity> activities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long[] _result = __insertionAdapterOfDeviceStepsEntity_1.insertAndReturnIdsArray(activities);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertOrUpdateBandLocation(final LocationEntity bandLocationEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLocationEntity_1.insert(bandLocationEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteLocation(final LocationEntity bandLocationEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfLocationEntity.handle(bandLocationEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int clearLocations() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearLocations.acquire();

    try {
      __db.beginTransaction();
      try {
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClearLocations.release(_stmt);
    }
  }

  @Override
  public void deleteLocations(final String deviceId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteLocations.acquire();
    if (deviceId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, deviceId);
    }
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteLocations.release(_stmt);
    }
  }

  @Override
  public void deleteLocationsFromNotifs(final String deviceId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteLocationsFromNotifs.acquire();
    if (deviceId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, deviceId);
    }
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteLocationsFromNotifs.release(_stmt);
    }
  }

  @Override
  public LiveData<List<MessageEntity>> getMessages(final String deviceId) {
    final String _sql = "SELECT * FROM messages WHERE deviceId = ? ORDER BY messageId asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (deviceId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, deviceId);
    }
    return __db.getInvalidationTracker().createLiveData(new String[] {"messages"}, false, new Callable<List<MessageEntity>>() {
      @Override
      @Nullable
      public List<MessageEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "messageId");
          final int _cursorIndexOfListComponentItem = CursorUtil.getColumnIndexOrThrow(_cursor, "listComponentItem");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfSender = CursorUtil.getColumnIndexOrThrow(_cursor, "sender");
          final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
          final int _cursorIndexOfAttachmentType = CursorUtil.getColumnIndexOrThrow(_cursor, "attachmentType");
          final int _cursorIndexOfAttachmentUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "attachmentUrl");
          final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
          final int _cursorIndexOfMessageDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "messageDuration");
          final int _cursorIndexOfPreview = CursorUtil.getColumnIndexOrThrow(_cursor, "preview");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final List<MessageEntity> _result = new ArrayList<MessageEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final MessageEntity _item;
            final long _tmpMessageId;
            _tmpMessageId = _cursor.getLong(_cursorIndexOfMessageId);
            final List<ModelComponentItem> _tmpListComponentItem;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfListComponentItem)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfListComponentItem);
            }
            _tmpListComponentItem = MessageComponentTypeConverter.toComponentList(_tmp);
            final String _tmpDate;
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmpDate = null;
            } else {
              _tmpDate = _cursor.getString(_cursorIndexOfDate);
            }
            final String _tmpSender;
            if (_cursor.isNull(_cursorIndexOfSender)) {
              _tmpSender = null;
            } else {
              _tmpSender = _cursor.getString(_cursorIndexOfSender);
            }
            final String _tmpText;
            if (_cursor.isNull(_cursorIndexOfText)) {
              _tmpText = null;
            } else {
              _tmpText = _cursor.getString(_cursorIndexOfText);
            }
            final String _tmpAttachmentType;
            if (_cursor.isNull(_cursorIndexOfAttachmentType)) {
              _tmpAttachmentType = null;
            } else {
              _tmpAttachmentType = _cursor.getString(_cursorIndexOfAttachmentType);
            }
            final String _tmpAttachmentUrl;
            if (_cursor.isNull(_cursorIndexOfAttachmentUrl)) {
              _tmpAttachmentUrl = null;
            } else {
              _tmpAttachmentUrl = _cursor.getString(_cursorIndexOfAttachmentUrl);
            }
            final String _tmpDeviceId;
            if (_cursor.isNull(_cursorIndexOfDeviceId)) {
              _tmpDeviceId = null;
            } else {
              _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
            }
            final String _tmpPreview;
            if (_cursor.isNull(_cursorIndexOfPreview)) {
              _tmpPreview = null;
            } else {
              _tmpPreview = _cursor.getString(_cursorIndexOfPreview);
            }
            final long _tmpTimestamp;
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            _item = new MessageEntity(_tmpMessageId,_tmpDate,_tmpSender,_tmpText,_tmpAttachmentType,_tmpAttachmentUrl,_tmpDeviceId,_tmpListComponentItem,_tmpPreview,_tmpTimestamp);
            final String _tmpMessageDuration;
            if (_cursor.isNull(_cursorIndexOfMessageDuration)) {
              _tmpMessageDuration = null;
            } else {
              _tmpMessageDuration = _cursor.getString(_cursorIndexOfMessageDuration);
            }
            _item.setMessageDuration(_tmpMessageDuration);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<MessageEntity> getMessagesSync(final String deviceId) {
    final String _sql = "SELECT * FROM messages WHERE deviceId = ? ORDER BY messageId asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (deviceId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, deviceId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "messageId");
      final int _cursorIndexOfListComponentItem = CursorUtil.getColumnIndexOrThrow(_cursor, "listComponentItem");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfSender = CursorUtil.getColumnIndexOrThrow(_cursor, "sender");
      final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
      final int _cursorIndexOfAttachmentType = CursorUtil.getColumnIndexOrThrow(_cursor, "attachmentType");
      final int _cursorIndexOfAttachmentUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "attachmentUrl");
      final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
      final int _cursorIndexOfMessageDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "messageDuration");
      final int _cursorIndexOfPreview = CursorUtil.getColumnIndexOrThrow(_cursor, "preview");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final List<MessageEntity> _result = new ArrayList<MessageEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final MessageEntity _item;
        final long _tmpMessageId;
        _tmpMessageId = _cursor.getLong(_cursorIndexOfMessageId);
        final List<ModelComponentItem> _tmpListComponentItem;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfListComponentItem)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfListComponentItem);
        }
        _tmpListComponentItem = MessageComponentTypeConverter.toComponentList(_tmp);
        final String _tmpDate;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmpDate = null;
        } else {
          _tmpDate = _cursor.getString(_cursorIndexOfDate);
        }
        final String _tmpSender;
        if (_cursor.isNull(_cursorIndexOfSender)) {
          _tmpSender = null;
        } else {
          _tmpSender = _cursor.getString(_cursorIndexOfSender);
        }
        final String _tmpText;
        if (_cursor.isNull(_cursorIndexOfText)) {
          _tmpText = null;
        } else {
          _tmpText = _cursor.getString(_cursorIndexOfText);
        }
        final String _tmpAttachmentType;
        if (_cursor.isNull(_cursorIndexOfAttachmentType)) {
          _tmpAttachmentType = null;
        } else {
          _tmpAttachmentType = _cursor.getString(_cursorIndexOfAttachmentType);
        }
        final String _tmpAttachmentUrl;
        if (_cursor.isNull(_cursorIndexOfAttachmentUrl)) {
          _tmpAttachmentUrl = null;
        } else {
          _tmpAttachmentUrl = _cursor.getString(_cursorIndexOfAttachmentUrl);
        }
        final String _tmpDeviceId;
        if (_cursor.isNull(_cursorIndexOfDeviceId)) {
          _tmpDeviceId = null;
        } else {
          _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
        }
        final String _tmpPreview;
        if (_cursor.isNull(_cursorIndexOfPreview)) {
          _tmpPreview = null;
        } else {
          _tmpPreview = _cursor.getString(_cursorIndexOfPreview);
        }
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        _item = new MessageEntity(_tmpMessageId,_tmpDate,_tmpSender,_tmpText,_tmpAttachmentType,_tmpAttachmentUrl,_tmpDeviceId,_tmpListComponentItem,_tmpPreview,_tmpTimestamp);
        final String _tmpMessageDuration;
        if (_cursor.isNull(_cursorIndexOfMessageDuration)) {
          _tmpMessageDuration = null;
        } else {
          _tmpMessageDuration = _cursor.getString(_cursorIndexOfMessageDuration);
        }
        _item.setMessageDuration(_tmpMessageDuration);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<MessageEntity> getMessagesSyncDesc(final String deviceId) {
    final String _sql = "SELECT * FROM messages WHERE deviceId = ? ORDER BY messageId desc LIMIT 750";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (deviceId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, deviceId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "messageId");
      final int _cursorIndexOfListComponentItem = CursorUtil.getColumnIndexOrThrow(_cursor, "listComponentItem");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfSender = CursorUtil.getColumnIndexOrThrow(_cursor, "sender");
      final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
      final int _cursorIndexOfAttachmentType = CursorUtil.getColumnIndexOrThrow(_cursor, "attachmentType");
      final int _cursorIndexOfAttachmentUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "attachmentUrl");
      final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
      final int _cursorIndexOfMessageDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "messageDuration");
      final int _cursorIndexOfPreview = CursorUtil.getColumnIndexOrThrow(_cursor, "preview");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final List<MessageEntity> _result = new ArrayList<MessageEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final MessageEntity _item;
        final long _tmpMessageId;
        _tmpMessageId = _cursor.getLong(_cursorIndexOfMessageId);
        final List<ModelComponentItem> _tmpListComponentItem;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfListComponentItem)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfListComponentItem);
        }
        _tmpListComponentItem = MessageComponentTypeConverter.toComponentList(_tmp);
        final String _tmpDate;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmpDate = null;
        } else {
          _tmpDate = _cursor.getString(_cursorIndexOfDate);
        }
        final String _tmpSender;
        if (_cursor.isNull(_cursorIndexOfSender)) {
          _tmpSender = null;
        } else {
          _tmpSender = _cursor.getString(_cursorIndexOfSender);
        }
        final String _tmpText;
        if (_cursor.isNull(_cursorIndexOfText)) {
          _tmpText = null;
        } else {
          _tmpText = _cursor.getString(_cursorIndexOfText);
        }
        final String _tmpAttachmentType;
        if (_cursor.isNull(_cursorIndexOfAttachmentType)) {
          _tmpAttachmentType = null;
        } else {
          _tmpAttachmentType = _cursor.getString(_cursorIndexOfAttachmentType);
        }
        final String _tmpAttachmentUrl;
        if (_cursor.isNull(_cursorIndexOfAttachmentUrl)) {
          _tmpAttachmentUrl = null;
        } else {
          _tmpAttachmentUrl = _cursor.getString(_cursorIndexOfAttachmentUrl);
        }
        final String _tmpDeviceId;
        if (_cursor.isNull(_cursorIndexOfDeviceId)) {
          _tmpDeviceId = null;
        } else {
          _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
        }
        final String _tmpPreview;
        if (_cursor.isNull(_cursorIndexOfPreview)) {
          _tmpPreview = null;
        } else {
          _tmpPreview = _cursor.getString(_cursorIndexOfPreview);
        }
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        _item = new MessageEntity(_tmpMessageId,_tmpDate,_tmpSender,_tmpText,_tmpAttachmentType,_tmpAttachmentUrl,_tmpDeviceId,_tmpListComponentItem,_tmpPreview,_tmpTimestamp);
        final String _tmpMessageDuration;
        if (_cursor.isNull(_cursorIndexOfMessageDuration)) {
          _tmpMessageDuration = null;
        } else {
          _tmpMessageDuration = _cursor.getString(_cursorIndexOfMessageDuration);
        }
        _item.setMessageDuration(_tmpMessageDuration);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void clearMessages() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearMessages.acquire();

    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClearMessages.release(_stmt);
    }
  }

  @Override
  public void deleteMessages(final String deviceId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteMessages.acquire();
    if (deviceId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, deviceId);
    }
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteMessages.release(_stmt);
    }
  }

  @Override
  public List<MessageEntity> getUnreadMessages(final String deviceId, final long lastReadId) {
    final String _sql = "SELECT * FROM messages WHERE deviceId = ? AND messageId > ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    if (deviceId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, deviceId);
    }
    _statement.bindLong(2, lastReadId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "messageId");
      final int _cursorIndexOfListComponentItem = CursorUtil.getColumnIndexOrThrow(_cursor, "listComponentItem");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfSender = CursorUtil.getColumnIndexOrThrow(_cursor, "sender");
      final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
      final int _cursorIndexOfAttachmentType = CursorUtil.getColumnIndexOrThrow(_cursor, "attachmentType");
      final int _cursorIndexOfAttachmentUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "attachmentUrl");
      final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
      final int _cursorIndexOfMessageDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "messageDuration");
      final int _cursorIndexOfPreview = CursorUtil.getColumnIndexOrThrow(_cursor, "preview");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final List<MessageEntity> _result = new ArrayList<MessageEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final MessageEntity _item;
        final long _tmpMessageId;
        _tmpMessageId = _cursor.getLong(_cursorIndexOfMessageId);
        final List<ModelComponentItem> _tmpListComponentItem;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfListComponentItem)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfListComponentItem);
        }
        _tmpListComponentItem = MessageComponentTypeConverter.toComponentList(_tmp);
        final String _tmpDate;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmpDate = null;
        } else {
          _tmpDate = _cursor.getString(_cursorIndexOfDate);
        }
        final String _tmpSender;
        if (_cursor.isNull(_cursorIndexOfSender)) {
          _tmpSender = null;
        } else {
          _tmpSender = _cursor.getString(_cursorIndexOfSender);
        }
        final String _tmpText;
        if (_cursor.isNull(_cursorIndexOfText)) {
          _tmpText = null;
        } else {
          _tmpText = _cursor.getString(_cursorIndexOfText);
        }
        final String _tmpAttachmentType;
        if (_cursor.isNull(_cursorIndexOfAttachmentType)) {
          _tmpAttachmentType = null;
        } else {
          _tmpAttachmentType = _cursor.getString(_cursorIndexOfAttachmentType);
        }
        final String _tmpAttachmentUrl;
        if (_cursor.isNull(_cursorIndexOfAttachmentUrl)) {
          _tmpAttachmentUrl = null;
        } else {
          _tmpAttachmentUrl = _cursor.getString(_cursorIndexOfAttachmentUrl);
        }
        final String _tmpDeviceId;
        if (_cursor.isNull(_cursorIndexOfDeviceId)) {
          _tmpDeviceId = null;
        } else {
          _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
        }
        final String _tmpPreview;
        if (_cursor.isNull(_cursorIndexOfPreview)) {
          _tmpPreview = null;
        } else {
          _tmpPreview = _cursor.getString(_cursorIndexOfPreview);
        }
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        _item = new MessageEntity(_tmpMessageId,_tmpDate,_tmpSender,_tmpText,_tmpAttachmentType,_tmpAttachmentUrl,_tmpDeviceId,_tmpListComponentItem,_tmpPreview,_tmpTimestamp);
        final String _tmpMessageDuration;
        if (_cursor.isNull(_cursorIndexOfMessageDuration)) {
          _tmpMessageDuration = null;
        } else {
          _tmpMessageDuration = _cursor.getString(_cursorIndexOfMessageDuration);
        }
        _item.setMessageDuration(_tmpMessageDuration);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void updateNbrMessageUnread(final String deviceId, final int nbrMessageUnread) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateNbrMessageUnread.acquire();
    _stmt.bindLong(1, nbrMessageUnread);
    if (deviceId == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, deviceId);
    }
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateNbrMessageUnread.release(_stmt);
    }
  }

  @Override
  public LiveData<MessageEntity> liveLastMessage(final String deviceId) {
    final String _sql = "SELECT * FROM messages WHERE deviceId = ? ORDER BY messageId desc LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (deviceId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, deviceId);
    }
    return __db.getInvalidationTracker().createLiveData(new String[] {"messages"}, false, new Callable<MessageEntity>() {
      @Override
      @Nullable
      public MessageEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "messageId");
          final int _cursorIndexOfListComponentItem = CursorUtil.getColumnIndexOrThrow(_cursor, "listComponentItem");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfSender = CursorUtil.getColumnIndexOrThrow(_cursor, "sender");
          final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
          final int _cursorIndexOfAttachmentType = CursorUtil.getColumnIndexOrThrow(_cursor, "attachmentType");
          final int _cursorIndexOfAttachmentUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "attachmentUrl");
          final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
          final int _cursorIndexOfMessageDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "messageDuration");
          final int _cursorIndexOfPreview = CursorUtil.getColumnIndexOrThrow(_cursor, "preview");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final MessageEntity _result;
          if (_cursor.moveToFirst()) {
            final MessageEntity _item;
            final long _tmpMessageId;
            _tmpMessageId = _cursor.getLong(_cursorIndexOfMessageId);
            final List<ModelComponentItem> _tmpListComponentItem;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfListComponentItem)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfListComponentItem);
            }
            _tmpListComponentItem = MessageComponentTypeConverter.toComponentList(_tmp);
            final String _tmpDate;
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmpDate = null;
            } else {
              _tmpDate = _cursor.getString(_cursorIndexOfDate);
            }
            final String _tmpSender;
            if (_cursor.isNull(_cursorIndexOfSender)) {
              _tmpSender = null;
            } else {
              _tmpSender = _cursor.getString(_cursorIndexOfSender);
            }
            final String _tmpText;
            if (_cursor.isNull(_cursorIndexOfText)) {
              _tmpText = null;
            } else {
              _tmpText = _cursor.getString(_cursorIndexOfText);
            }
            final String _tmpAttachmentType;
            if (_cursor.isNull(_cursorIndexOfAttachmentType)) {
              _tmpAttachmentType = null;
            } else {
              _tmpAttachmentType = _cursor.getString(_cursorIndexOfAttachmentType);
            }
            final String _tmpAttachmentUrl;
            if (_cursor.isNull(_cursorIndexOfAttachmentUrl)) {
              _tmpAttachmentUrl = null;
            } else {
              _tmpAttachmentUrl = _cursor.getString(_cursorIndexOfAttachmentUrl);
            }
            final String _tmpDeviceId;
            if (_cursor.isNull(_cursorIndexOfDeviceId)) {
              _tmpDeviceId = null;
            } else {
              _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
            }
            final String _tmpPreview;
            if (_cursor.isNull(_cursorIndexOfPreview)) {
              _tmpPreview = null;
            } else {
              _tmpPreview = _cursor.getString(_cursorIndexOfPreview);
            }
            final long _tmpTimestamp;
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            _item = new MessageEntity(_tmpMessageId,_tmpDate,_tmpSender,_tmpText,_tmpAttachmentType,_tmpAttachmentUrl,_tmpDeviceId,_tmpListComponentItem,_tmpPreview,_tmpTimestamp);
            final String _tmpMessageDuration;
            if (_cursor.isNull(_cursorIndexOfMessageDuration)) {
              _tmpMessageDuration = null;
            } else {
              _tmpMessageDuration = _cursor.getString(_cursorIndexOfMessageDuration);
            }
            _item.setMessageDuration(_tmpMessageDuration);
            _result = _item;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public void insertOrIgnoreDeviceData(final List<DeviceDataEntity> realm) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDeviceDataEntity.insert(realm);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final MessageEntity message) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      _total += __updateAdapterOfMessageEntity.handle(message);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearActivities() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearActivities.acquire();

    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClearActivities.release(_stmt);
    }
  }

  @Override
  public LiveData<List<ConversationPeerSummary>> conversationsPeerLive() {
    final String _sql = "SELECT wearers.name as label, wearers.picture_key as avatarKey, devices.deviceId as deviceGUId, devices.nbrMessageUnread as unreadCount, 0 as epochSecond, null as digest FROM kid_profiles AS wearers, devices_data AS devices, devices as pair WHERE wearers.id==pair.childId and devices.deviceId==pair.id ORDER BY wearers.id ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[] {"devices", "kid_profiles", "devices_data"}, true, new Callable<List<ConversationPeerSummary>>() {
      @Override
      @Nullable
      public List<ConversationPeerSummary> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
            final int _cursorIndexOfAvatarKey = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarKey");
            final int _cursorIndexOfDeviceGUId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceGUId");
            final int _cursorIndexOfUnreadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unreadCount");
            final int _cursorIndexOfEpochSecond = CursorUtil.getColumnIndexOrThrow(_cursor, "epochSecond");
            final int _cursorIndexOfDigest = CursorUtil.getColumnIndexOrThrow(_cursor, "digest");
            final List<ConversationPeerSummary> _result = new ArrayList<ConversationPeerSummary>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final ConversationPeerSummary _item;
              _item = new ConversationPeerSummary();
              final String _tmpLabel;
              if (_cursor.isNull(_cursorIndexOfLabel)) {
                _tmpLabel = null;
              } else {
                _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
              }
              _item.label = _tmpLabel;
              final String _tmp;
              if (_cursor.isNull(_cursorIndexOfAvatarKey)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getString(_cursorIndexOfAvatarKey);
              }
              _item.avatarKey = DatabaseConverters.stringToPictureKey(_tmp);
              final String _tmpDeviceGUId;
              if (_cursor.isNull(_cursorIndexOfDeviceGUId)) {
                _tmpDeviceGUId = null;
              } else {
                _tmpDeviceGUId = _cursor.getString(_cursorIndexOfDeviceGUId);
              }
              _item.deviceGUId = _tmpDeviceGUId;
              _item.unreadCount = _cursor.getInt(_cursorIndexOfUnreadCount);
              _item.epochSecond = _cursor.getLong(_cursorIndexOfEpochSecond);
              final String _tmpDigest;
              if (_cursor.isNull(_cursorIndexOfDigest)) {
                _tmpDigest = null;
              } else {
                _tmpDigest = _cursor.getString(_cursorIndexOfDigest);
              }
              _item.digest = _tmpDigest;
              _result.add(_item);
            }
            __db.setTransactionSuccessful();
          return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<Integer> allUnreadMessagesCountLive() {
    final String _sql = "SELECT SUM(unreadCount) FROM\n(\n  SELECT SUM(nbrMessageUnread) AS unreadCount FROM devices_data\n  UNION ALL\n  SELECT count() AS unreadCount FROM chat_group, chat_group_messages WHERE chat_group_messages.groupId = chat_group.groupId AND chat_group_messages.messageId > chat_group.userLastReadMessageId\n)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[] {"devices_data", "chat_group", "chat_group_messages"}, true, new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final Integer _result;
            if (_cursor.moveToFirst()) {
              if (_cursor.isNull(0)) {
                _result = null;
              } else {
                _result = _cursor.getInt(0);
              }
            } else {
              _result = null;
            }
            __db.setTransactionSuccessful();
          return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<QuietTimeEntity>> getLiveData_QuietTime(final String deviceId) {
    final String _sql = "SELECT * FROM quiet_times WHERE deviceId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (deviceId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, deviceId);
    }
    return __db.getInvalidationTracker().createLiveData(new String[] {"quiet_times"}, false, new Callable<List<QuietTimeEntity>>() {
      @Override
      @Nullable
      public List<QuietTimeEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfDbKey = CursorUtil.getColumnIndexOrThrow(_cursor, "dbKey");
          final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
          final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "serverId");
          final int _cursorIndexOfDeviceIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceIndex");
          final int _cursorIndexOfDaysOfWeeks = CursorUtil.getColumnIndexOrThrow(_cursor, "daysOfWeeks");
          final int _cursorIndexOfStartingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startingTime");
          final int _cursorIndexOfEndingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endingTime");
          final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "enabled");
          final int _cursorIndexOfDaysOfWeekInBase10 = CursorUtil.getColumnIndexOrThrow(_cursor, "daysOfWeekInBase10");
          final int _cursorIndexOfFromHour = CursorUtil.getColumnIndexOrThrow(_cursor, "fromHour");
          final int _cursorIndexOfFromMinute = CursorUtil.getColumnIndexOrThrow(_cursor, "fromMinute");
          final int _cursorIndexOfToHour = CursorUtil.getColumnIndexOrThrow(_cursor, "toHour");
          final int _cursorIndexOfToMinute = CursorUtil.getColumnIndexOrThrow(_cursor, "toMinute");
          final List<QuietTimeEntity> _result = new ArrayList<QuietTimeEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final QuietTimeEntity _item;
            final String _tmpDeviceId;
            if (_cursor.isNull(_cursorIndexOfDeviceId)) {
              _tmpDeviceId = null;
            } else {
              _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
            }
            final Long _tmpServerId;
            if (_cursor.isNull(_cursorIndexOfServerId)) {
              _tmpServerId = null;
            } else {
              _tmpServerId = _cursor.getLong(_cursorIndexOfServerId);
            }
            final Integer _tmpDeviceIndex;
            if (_cursor.isNull(_cursorIndexOfDeviceIndex)) {
              _tmpDeviceIndex = null;
            } else {
              _tmpDeviceIndex = _cursor.getInt(_cursorIndexOfDeviceIndex);
            }
            _item = new QuietTimeEntity(_tmpDeviceId,_tmpServerId,_tmpDeviceIndex);
            _item.dbKey = _cursor.getInt(_cursorIndexOfDbKey);
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfDaysOfWeeks)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfDaysOfWeeks);
            }
            _item.setDaysOfWeeks(DateTimeListConverter.fromJson2(_tmp));
            final String _tmpStartingTime;
            if (_cursor.isNull(_cursorIndexOfStartingTime)) {
              _tmpStartingTime = null;
            } else {
              _tmpStartingTime = _cursor.getString(_cursorIndexOfStartingTime);
            }
            _item.setStartingTime(_tmpStartingTime);
            final String _tmpEndingTime;
            if (_cursor.isNull(_cursorIndexOfEndingTime)) {
              _tmpEndingTime = null;
            } else {
              _tmpEndingTime = _cursor.getString(_cursorIndexOfEndingTime);
            }
            _item.setEndingTime(_tmpEndingTime);
            final boolean _tmpEnabled;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfEnabled);
            _tmpEnabled = _tmp_1 != 0;
            _item.setEnabled(_tmpEnabled);
            final String _tmpDaysOfWeekInBase10;
            if (_cursor.isNull(_cursorIndexOfDaysOfWeekInBase10)) {
              _tmpDaysOfWeekInBase10 = null;
            } else {
              _tmpDaysOfWeekInBase10 = _cursor.getString(_cursorIndexOfDaysOfWeekInBase10);
            }
            _item.setDaysOfWeekInBase10(_tmpDaysOfWeekInBase10);
            final int _tmpFromHour;
            _tmpFromHour = _cursor.getInt(_cursorIndexOfFromHour);
            _item.setFromHour(_tmpFromHour);
            final int _tmpFromMinute;
            _tmpFromMinute = _cursor.getInt(_cursorIndexOfFromMinute);
            _item.setFromMinute(_tmpFromMinute);
            final int _tmpToHour;
            _tmpToHour = _cursor.getInt(_cursorIndexOfToHour);
            _item.setToHour(_tmpToHour);
            final int _tmpToMinute;
            _tmpToMinute = _cursor.getInt(_cursorIndexOfToMinute);
            _item.setToMinute(_tmpToMinute);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<QuietTimeEntity> getQuietTimesByDeviceId(final String deviceId) {
    final String _sql = "SELECT * FROM quiet_times WHERE deviceId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (deviceId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, deviceId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDbKey = CursorUtil.getColumnIndexOrThrow(_cursor, "dbKey");
      final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
      final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "serverId");
      final int _cursorIndexOfDeviceIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceIndex");
      final int _cursorIndexOfDaysOfWeeks = CursorUtil.getColumnIndexOrThrow(_cursor, "daysOfWeeks");
      final int _cursorIndexOfStartingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startingTime");
      final int _cursorIndexOfEndingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endingTime");
      final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "enabled");
      final int _cursorIndexOfDaysOfWeekInBase10 = CursorUtil.getColumnIndexOrThrow(_cursor, "daysOfWeekInBase10");
      final int _cursorIndexOfFromHour = CursorUtil.getColumnIndexOrThrow(_cursor, "fromHour");
      final int _cursorIndexOfFromMinute = CursorUtil.getColumnIndexOrThrow(_cursor, "fromMinute");
      final int _cursorIndexOfToHour = CursorUtil.getColumnIndexOrThrow(_cursor, "toHour");
      final int _cursorIndexOfToMinute = CursorUtil.getColumnIndexOrThrow(_cursor, "toMinute");
      final List<QuietTimeEntity> _result = new ArrayList<QuietTimeEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final QuietTimeEntity _item;
        final String _tmpDeviceId;
        if (_cursor.isNull(_cursorIndexOfDeviceId)) {
          _tmpDeviceId = null;
        } else {
          _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
        }
        final Long _tmpServerId;
        if (_cursor.isNull(_cursorIndexOfServerId)) {
          _tmpServerId = null;
        } else {
          _tmpServerId = _cursor.getLong(_cursorIndexOfServerId);
        }
        final Integer _tmpDeviceIndex;
        if (_cursor.isNull(_cursorIndexOfDeviceIndex)) {
          _tmpDeviceIndex = null;
        } else {
          _tmpDeviceIndex = _cursor.getInt(_cursorIndexOfDeviceIndex);
        }
        _item = new QuietTimeEntity(_tmpDeviceId,_tmpServerId,_tmpDeviceIndex);
        _item.dbKey = _cursor.getInt(_cursorIndexOfDbKey);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfDaysOfWeeks)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfDaysOfWeeks);
        }
        _item.setDaysOfWeeks(DateTimeListConverter.fromJson2(_tmp));
        final String _tmpStartingTime;
        if (_cursor.isNull(_cursorIndexOfStartingTime)) {
          _tmpStartingTime = null;
        } else {
          _tmpStartingTime = _cursor.getString(_cursorIndexOfStartingTime);
        }
        _item.setStartingTime(_tmpStartingTime);
        final String _tmpEndingTime;
        if (_cursor.isNull(_cursorIndexOfEndingTime)) {
          _tmpEndingTime = null;
        } else {
          _tmpEndingTime = _cursor.getString(_cursorIndexOfEndingTime);
        }
        _item.setEndingTime(_tmpEndingTime);
        final boolean _tmpEnabled;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfEnabled);
        _tmpEnabled = _tmp_1 != 0;
        _item.setEnabled(_tmpEnabled);
        final String _tmpDaysOfWeekInBase10;
        if (_cursor.isNull(_cursorIndexOfDaysOfWeekInBase10)) {
          _tmpDaysOfWeekInBase10 = null;
        } else {
          _tmpDaysOfWeekInBase10 = _cursor.getString(_cursorIndexOfDaysOfWeekInBase10);
        }
        _item.setDaysOfWeekInBase10(_tmpDaysOfWeekInBase10);
        final int _tmpFromHour;
        _tmpFromHour = _cursor.getInt(_cursorIndexOfFromHour);
        _item.setFromHour(_tmpFromHour);
        final int _tmpFromMinute;
        _tmpFromMinute = _cursor.getInt(_cursorIndexOfFromMinute);
        _item.setFromMinute(_tmpFromMinute);
        final int _tmpToHour;
        _tmpToHour = _cursor.getInt(_cursorIndexOfToHour);
        _item.setToHour(_tmpToHour);
        final int _tmpToMinute;
        _tmpToMinute = _cursor.getInt(_cursorIndexOfToMinute);
        _item.setToMinute(_tmpToMinute);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insertOrUpdateQuietTime(final QuietTimeEntity quietTime) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfQuietTimeEntity.insert(quietTime);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertOrUpdateQuietTimes(final List<QuietTimeEntity> quietTimeEntities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfQuietTimeEntity.insert(quietTimeEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteQuietTimes(final String deviceId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteQuietTimes.acquire();
    if (deviceId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, deviceId);
    }
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteQuietTimes.release(_stmt);
    }
  }

  @Override
  public void deleteQuietTime(final String deviceId, final long serverId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteQuietTime.acquire();
    if (deviceId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, deviceId);
    }
    _stmt.bindLong(2, serverId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteQuietTime.release(_stmt);
    }
  }

  @Override
  public void clearQuietTimes() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearQuietTimes.acquire();

    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClearQuietTimes.release(_stmt);
    }
  }

  @Override
  public LocationAlertEntity getLocationAlertByDeviceIndex(final String deviceId, final long deviceIndex) {
    final String _sql = "SELECT * FROM location_alerts WHERE deviceId = ? AND deviceIndex = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    if (deviceId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, deviceId);
    }
    _statement.bindLong(2, deviceIndex);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDbKey = CursorUtil.getColumnIndexOrThrow(_cursor, "dbKey");
      final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "serverId");
      final int _cursorIndexOfDeviceIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceIndex");
      final int _cursorIndexOfIsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isEnabled");
      final int _cursorIndexOfRepeatingDays = CursorUtil.getColumnIndexOrThrow(_cursor, "repeatingDays");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfRadius = CursorUtil.getColumnIndexOrThrow(_cursor, "radius");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final LocationAlertEntity _result;
      if (_cursor.moveToFirst()) {
        final LocationAlertEntity _item;
        final String _tmpDeviceId;
        if (_cursor.isNull(_cursorIndexOfDeviceId)) {
          _tmpDeviceId = null;
        } else {
          _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
        }
        final String _tmpStartTime;
        if (_cursor.isNull(_cursorIndexOfStartTime)) {
          _tmpStartTime = null;
        } else {
          _tmpStartTime = _cursor.getString(_cursorIndexOfStartTime);
        }
        final Long _tmpServerId;
        if (_cursor.isNull(_cursorIndexOfServerId)) {
          _tmpServerId = null;
        } else {
          _tmpServerId = _cursor.getLong(_cursorIndexOfServerId);
        }
        final Integer _tmpDeviceIndex;
        if (_cursor.isNull(_cursorIndexOfDeviceIndex)) {
          _tmpDeviceIndex = null;
        } else {
          _tmpDeviceIndex = _cursor.getInt(_cursorIndexOfDeviceIndex);
        }
        final boolean _tmpIsEnabled;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsEnabled);
        _tmpIsEnabled = _tmp != 0;
        final int _tmpRepeatingDays;
        _tmpRepeatingDays = _cursor.getInt(_cursorIndexOfRepeatingDays);
        final double _tmpLatitude;
        _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
        final double _tmpLongitude;
        _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpAddress;
        if (_cursor.isNull(_cursorIndexOfAddress)) {
          _tmpAddress = null;
        } else {
          _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        }
        final int _tmpRadius;
        _tmpRadius = _cursor.getInt(_cursorIndexOfRadius);
        final String _tmpEndTime;
        if (_cursor.isNull(_cursorIndexOfEndTime)) {
          _tmpEndTime = null;
        } else {
          _tmpEndTime = _cursor.getString(_cursorIndexOfEndTime);
        }
        _item = new LocationAlertEntity(_tmpDeviceId,_tmpDeviceIndex,_tmpServerId,_tmpStartTime,_tmpEndTime,_tmpIsEnabled,_tmpRepeatingDays,_tmpLatitude,_tmpLongitude,_tmpRadius,_tmpName,_tmpAddress);
        _item.dbKey = _cursor.getInt(_cursorIndexOfDbKey);
        _result = _item;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LocationAlertEntity getLocationAlert(final String deviceId, final long serverId) {
    final String _sql = "SELECT * FROM location_alerts WHERE deviceId = ? AND serverId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    if (deviceId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, deviceId);
    }
    _statement.bindLong(2, serverId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDbKey = CursorUtil.getColumnIndexOrThrow(_cursor, "dbKey");
      final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "serverId");
      final int _cursorIndexOfDeviceIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceIndex");
      final int _cursorIndexOfIsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isEnabled");
      final int _cursorIndexOfRepeatingDays = CursorUtil.getColumnIndexOrThrow(_cursor, "repeatingDays");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfRadius = CursorUtil.getColumnIndexOrThrow(_cursor, "radius");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final LocationAlertEntity _result;
      if (_cursor.moveToFirst()) {
        final LocationAlertEntity _item;
        final String _tmpDeviceId;
        if (_cursor.isNull(_cursorIndexOfDeviceId)) {
          _tmpDeviceId = null;
        } else {
          _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
        }
        final String _tmpStartTime;
        if (_cursor.isNull(_cursorIndexOfStartTime)) {
          _tmpStartTime = null;
        } else {
          _tmpStartTime = _cursor.getString(_cursorIndexOfStartTime);
        }
        final Long _tmpServerId;
        if (_cursor.isNull(_cursorIndexOfServerId)) {
          _tmpServerId = null;
        } else {
          _tmpServerId = _cursor.getLong(_cursorIndexOfServerId);
        }
        final Integer _tmpDeviceIndex;
        if (_cursor.isNull(_cursorIndexOfDeviceIndex)) {
          _tmpDeviceIndex = null;
        } else {
          _tmpDeviceIndex = _cursor.getInt(_cursorIndexOfDeviceIndex);
        }
        final boolean _tmpIsEnabled;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsEnabled);
        _tmpIsEnabled = _tmp != 0;
        final int _tmpRepeatingDays;
        _tmpRepeatingDays = _cursor.getInt(_cursorIndexOfRepeatingDays);
        final double _tmpLatitude;
        _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
        final double _tmpLongitude;
        _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpAddress;
        if (_cursor.isNull(_cursorIndexOfAddress)) {
          _tmpAddress = null;
        } else {
          _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        }
        final int _tmpRadius;
        _tmpRadius = _cursor.getInt(_cursorIndexOfRadius);
        final String _tmpEndTime;
        if (_cursor.isNull(_cursorIndexOfEndTime)) {
          _tmpEndTime = null;
        } else {
          _tmpEndTime = _cursor.getString(_cursorIndexOfEndTime);
        }
        _item = new LocationAlertEntity(_tmpDeviceId,_tmpDeviceIndex,_tmpServerId,_tmpStartTime,_tmpEndTime,_tmpIsEnabled,_tmpRepeatingDays,_tmpLatitude,_tmpLongitude,_tmpRadius,_tmpName,_tmpAddress);
        _item.dbKey = _cursor.getInt(_cursorIndexOfDbKey);
        _result = _item;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insertOrUpdateLocationAlert(final LocationAlertEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLocationAlertEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertOrUpdateLocationAlerts(final List<LocationAlertEntity> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLocationAlertEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteLocationAlerts(final String deviceId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteLocationAlerts.acquire();
    if (deviceId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, deviceId);
    }
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteLocationAlerts.release(_stmt);
    }
  }

  @Override
  public void clearLocationAlerts() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearLocationAlerts.acquire();

    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClearLocationAlerts.release(_stmt);
    }
  }

  @Override
  public void deleteLocationAlert(final String deviceId, final long serverId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteLocationAlert.acquire();
    if (deviceId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, deviceId);
    }
    _stmt.bindLong(2, serverId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteLocationAlert.release(_stmt);
    }
  }

  @Override
  public TimeAlertEntity getTimeAlertByDeviceIndex(final String deviceId, final int deviceIndex) {
    final String _sql = "SELECT * FROM time_alerts WHERE deviceId = ? AND deviceIndex = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    if (deviceId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, deviceId);
    }
    _statement.bindLong(2, deviceIndex);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDbKey = CursorUtil.getColumnIndexOrThrow(_cursor, "dbKey");
      final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "serverId");
      final int _cursorIndexOfDeviceIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceIndex");
      final int _cursorIndexOfIsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isEnabled");
      final int _cursorIndexOfRepeatingDays = CursorUtil.getColumnIndexOrThrow(_cursor, "repeatingDays");
      final TimeAlertEntity _result;
      if (_cursor.moveToFirst()) {
        final TimeAlertEntity _item;
        final String _tmpDeviceId;
        if (_cursor.isNull(_cursorIndexOfDeviceId)) {
          _tmpDeviceId = null;
        } else {
          _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
        }
        final String _tmpStartTime;
        if (_cursor.isNull(_cursorIndexOfStartTime)) {
          _tmpStartTime = null;
        } else {
          _tmpStartTime = _cursor.getString(_cursorIndexOfStartTime);
        }
        final Long _tmpServerId;
        if (_cursor.isNull(_cursorIndexOfServerId)) {
          _tmpServerId = null;
        } else {
          _tmpServerId = _cursor.getLong(_cursorIndexOfServerId);
        }
        final Integer _tmpDeviceIndex;
        if (_cursor.isNull(_cursorIndexOfDeviceIndex)) {
          _tmpDeviceIndex = null;
        } else {
          _tmpDeviceIndex = _cursor.getInt(_cursorIndexOfDeviceIndex);
        }
        final boolean _tmpIsEnabled;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsEnabled);
        _tmpIsEnabled = _tmp != 0;
        final int _tmpRepeatingDays;
        _tmpRepeatingDays = _cursor.getInt(_cursorIndexOfRepeatingDays);
        _item = new TimeAlertEntity(_tmpDeviceId,_tmpServerId,_tmpDeviceIndex,_tmpStartTime,_tmpIsEnabled,_tmpRepeatingDays);
        _item.dbKey = _cursor.getInt(_cursorIndexOfDbKey);
        _result = _item;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insertOrUpdateTimeAlert(final TimeAlertEntity timeAlert) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTimeAlertEntity.insert(timeAlert);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteTimeAlerts(final String deviceId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTimeAlerts.acquire();
    if (deviceId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, deviceId);
    }
    try {
      __db.beginTransaction();
      try {
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteTimeAlerts.release(_stmt);
    }
  }

  @Override
  public void insertOrUpdateTimeAlerts(final List<TimeAlertEntity> timeAlert) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTimeAlertEntity.insert(timeAlert);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteTimeAlert(final String deviceId, final long serverId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTimeAlert.acquire();
    if (deviceId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, deviceId);
    }
    _stmt.bindLong(2, serverId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteTimeAlert.release(_stmt);
    }
  }

  @Override
  public void clearTimeAlerts() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearTimeAlerts.acquire();

    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClearTimeAlerts.release(_stmt);
    }
  }

  @Override
  public void insertOrUpdateTimeRange(final TimeRangeLocateEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTimeRangeLocateEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteTimeRangeAlerts(final String deviceId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTimeRangeAlerts.acquire();
    if (deviceId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, deviceId);
    }
    try {
      __db.beginTransaction();
      try {
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteTimeRangeAlerts.release(_stmt);
    }
  }

  @Override
  public void insertOrUpdateTimeRangeAlerts(final List<TimeRangeLocateEntity> canceledAlerts) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTimeRangeLocateEntity.insert(canceledAlerts);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteTimeRangeLocate(final String deviceId, final long index) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTimeRangeLocate.acquire();
    if (deviceId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, deviceId);
    }
    _stmt.bindLong(2, index);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteTimeRangeLocate.release(_stmt);
    }
  }

  @Override
  public int deleteMedicalId(final String childId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteMedicalId.acquire();
    if (childId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, childId);
    }
    try {
      __db.beginTransaction();
      try {
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteMedicalId.release(_stmt);
    }
  }

  @Override
  public void insertOrUpdateMedicalId(final MedicalIdEntity medicalId) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMedicalIdEntity.insert(medicalId);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Long getLastSyncedActivityTracking(final String deviceId) {
    final String _sql = "SELECT lastSyncedActivityTrackingTimestamp FROM devices_data WHERE deviceId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (deviceId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, deviceId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Long _result;
      if (_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getLong(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void updateLastSyncedDataTimestamp(final String deviceId, final long lastSyncedDataTimestamp) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLastSyncedDataTimestamp.acquire();
    _stmt.bindLong(1, lastSyncedDataTimestamp);
    if (deviceId == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, deviceId);
    }
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateLastSyncedDataTimestamp.release(_stmt);
    }
  }

  @Override
  public void updateLastSyncedMediaTimestamp(final String deviceId, final long lastSyncedMediaTimestamp) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLastSyncedMediaTimestamp.acquire();
    _stmt.bindLong(1, lastSyncedMediaTimestamp);
    if (deviceId == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, deviceId);
    }
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateLastSyncedMediaTimestamp.release(_stmt);
    }
  }

  @Override
  public void updateLastSyncedLocationId(final String deviceId, final long lastSyncedLocationId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLastSyncedLocationId.acquire();
    _stmt.bindLong(1, lastSyncedLocationId);
    if (deviceId == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, deviceId);
    }
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateLastSyncedLocationId.release(_stmt);
    }
  }

  @Override
  public int updateLastSyncedNotificationId(final String deviceId, final long lastSyncedNotificationId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLastSyncedNotificationId.acquire();
    _stmt.bindLong(1, lastSyncedNotificationId);
    if (deviceId == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, deviceId);
    }
    try {
      __db.beginTransaction();
      try {
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateLastSyncedNotificationId.release(_stmt);
    }
  }

  @Override
  public void updateLastSyncedMessageId(final String deviceId, final long lastSyncedMessageId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLastSyncedMessageId.acquire();
    _stmt.bindLong(1, lastSyncedMessageId);
    if (deviceId == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, deviceId);
    }
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateLastSyncedMessageId.release(_stmt);
    }
  }

  @Override
  public void updateLastSyncedActivityTrackingTimestamp(final String deviceId, final long lastSyncedActivityTrackingTimestamp) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLastSyncedActivityTrackingTimestamp.acquire();
    _stmt.bindLong(1, lastSyncedActivityTrackingTimestamp);
    if (deviceId == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, deviceId);
    }
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateLastSyncedActivityTrackingTimestamp.release(_stmt);
    }
  }

  @Override
  public void insertOrUpdateDeviceStatus(final DeviceStatusEntity status) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDeviceStatusEntity.insert(status);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateTrackingLastEnd(final String deviceId, final Long endTracking) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTrackingLastEnd.acquire();
    if (endTracking == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindLong(1, endTracking);
    }
    if (deviceId == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, deviceId);
    }
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateTrackingLastEnd.release(_stmt);
    }
  }

  @Override
  public void updateTrackingLastStart(final String deviceId, final Long startTracking) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTrackingLastStart.acquire();
    if (startTracking == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindLong(1, startTracking);
    }
    if (deviceId == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, deviceId);
    }
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateTrackingLastStart.release(_stmt);
    }
  }

  @Override
  public void insertOrUpdateDeviceData(final DeviceDataEntity dataEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDeviceDataEntity_1.insert(dataEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int setNotifRead(final String deviceId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetNotifRead.acquire();
    if (deviceId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, deviceId);
    }
    try {
      __db.beginTransaction();
      try {
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfSetNotifRead.release(_stmt);
    }
  }

  @Override
  public int addNotifUnread(final int newNotifs, final String deviceId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfAddNotifUnread.acquire();
    _stmt.bindLong(1, newNotifs);
    if (deviceId == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, deviceId);
    }
    try {
      __db.beginTransaction();
      try {
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfAddNotifUnread.release(_stmt);
    }
  }

  @Override
  public LiveData<DeviceBatteryStatus> getLiveDeviceBatteryStatus(final String deviceId) {
    final String _sql = "SELECT deviceId, batteryLevel, isCharging as batteryCharging, isPowered as batteryPowered, lastUpdateTimeStamp FROM devices_status WHERE deviceId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (deviceId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, deviceId);
    }
    return __db.getInvalidationTracker().createLiveData(new String[] {"devices_status"}, false, new Callable<DeviceBatteryStatus>() {
      @Override
      @Nullable
      public DeviceBatteryStatus call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
          final int _cursorIndexOfBatteryLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "batteryLevel");
          final int _cursorIndexOfBatteryCharging = CursorUtil.getColumnIndexOrThrow(_cursor, "batteryCharging");
          final int _cursorIndexOfBatteryPowered = CursorUtil.getColumnIndexOrThrow(_cursor, "batteryPowered");
          final int _cursorIndexOfLastUpdateTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateTimeStamp");
          final DeviceBatteryStatus _result;
          if (_cursor.moveToFirst()) {
            final DeviceBatteryStatus _item;
            _item = new DeviceBatteryStatus();
            final String _tmpDeviceId;
            if (_cursor.isNull(_cursorIndexOfDeviceId)) {
              _tmpDeviceId = null;
            } else {
              _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
            }
            _item.deviceId = _tmpDeviceId;
            _item.batteryLevel = _cursor.getFloat(_cursorIndexOfBatteryLevel);
            _item.batteryCharging = _cursor.getInt(_cursorIndexOfBatteryCharging) != 0;
            _item.batteryPowered = _cursor.getInt(_cursorIndexOfBatteryPowered) != 0;
            _item.lastUpdateTimeStamp = _cursor.getLong(_cursorIndexOfLastUpdateTimeStamp);
            _result = _item;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<DeviceSettingsEntity> getDeviceSettings(final String deviceId) {
    final String _sql = "SELECT * FROM devices_setting WHERE deviceId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (deviceId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, deviceId);
    }
    return __db.getInvalidationTracker().createLiveData(new String[] {"devices_setting"}, false, new Callable<DeviceSettingsEntity>() {
      @Override
      @Nullable
      public DeviceSettingsEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
          final int _cursorIndexOfAutoAnswerOn = CursorUtil.getColumnIndexOrThrow(_cursor, "autoAnswerOn");
          final int _cursorIndexOfPreventTurnOff = CursorUtil.getColumnIndexOrThrow(_cursor, "preventTurnOff");
          final int _cursorIndexOfQuietModeOn = CursorUtil.getColumnIndexOrThrow(_cursor, "quietModeOn");
          final int _cursorIndexOfDeviceMuted = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceMuted");
          final int _cursorIndexOfRingtoneVolumeLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "ringtoneVolumeLevel");
          final int _cursorIndexOfRingtone = CursorUtil.getColumnIndexOrThrow(_cursor, "ringtone");
          final int _cursorIndexOfRingtoneOn = CursorUtil.getColumnIndexOrThrow(_cursor, "ringtoneOn");
          final int _cursorIndexOfTheme = CursorUtil.getColumnIndexOrThrow(_cursor, "theme");
          final int _cursorIndexOfFunSound = CursorUtil.getColumnIndexOrThrow(_cursor, "funSound");
          final int _cursorIndexOfTextToSpeechActivated = CursorUtil.getColumnIndexOrThrow(_cursor, "textToSpeechActivated");
          final int _cursorIndexOfGizmoVoice = CursorUtil.getColumnIndexOrThrow(_cursor, "gizmoVoice");
          final int _cursorIndexOfFunSoundOn = CursorUtil.getColumnIndexOrThrow(_cursor, "funSoundOn");
          final int _cursorIndexOfWatchFace = CursorUtil.getColumnIndexOrThrow(_cursor, "watchFace");
          final int _cursorIndexOfVideoPictureResolution = CursorUtil.getColumnIndexOrThrow(_cursor, "videoPictureResolution");
          final int _cursorIndexOfTouchSoundOn = CursorUtil.getColumnIndexOrThrow(_cursor, "touchSoundOn");
          final int _cursorIndexOfActivityTrackingEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "activityTrackingEnabled");
          final int _cursorIndexOfActivityTrackingReportTime = CursorUtil.getColumnIndexOrThrow(_cursor, "activityTrackingReportTime");
          final int _cursorIndexOfActivityTrackingReport = CursorUtil.getColumnIndexOrThrow(_cursor, "activityTrackingReport");
          final int _cursorIndexOfActivityTrackingGoal = CursorUtil.getColumnIndexOrThrow(_cursor, "activityTrackingGoal");
          final int _cursorIndexOfActivityTrackingRewards = CursorUtil.getColumnIndexOrThrow(_cursor, "activityTrackingRewards");
          final int _cursorIndexOfLastUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdated");
          final int _cursorIndexOfReaTimeTracking = CursorUtil.getColumnIndexOrThrow(_cursor, "reaTimeTracking");
          final int _cursorIndexOfRealTimeTrackingFrequency = CursorUtil.getColumnIndexOrThrow(_cursor, "realTimeTrackingFrequency");
          final int _cursorIndexOfRealTimeTrackingDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "realTimeTrackingDuration");
          final int _cursorIndexOfNotificationLocate = CursorUtil.getColumnIndexOrThrow(_cursor, "_notification_locate");
          final int _cursorIndexOfNotificationActivity = CursorUtil.getColumnIndexOrThrow(_cursor, "_notification_activity");
          final int _cursorIndexOfNotificationStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "_notification_status");
          final int _cursorIndexOfNotificationCall = CursorUtil.getColumnIndexOrThrow(_cursor, "_notification_call");
          final int _cursorIndexOfNotificationMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "_notification_message");
          final int _cursorIndexOfNotificationQuietTime = CursorUtil.getColumnIndexOrThrow(_cursor, "_notification_quiet_time");
          final int _cursorIndexOfLastReadMessageUser = CursorUtil.getColumnIndexOrThrow(_cursor, "lastReadMessageUser");
          final int _cursorIndexOfLastReadMessageDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "lastReadMessageDevice");
          final int _cursorIndexOfLastNotificationRead = CursorUtil.getColumnIndexOrThrow(_cursor, "lastNotificationRead");
          final int _cursorIndexOfLastLocationRead = CursorUtil.getColumnIndexOrThrow(_cursor, "lastLocationRead");
          final int _cursorIndexOfDeviceLoggingLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceLoggingLevel");
          final int _cursorIndexOfVideoCalling = CursorUtil.getColumnIndexOrThrow(_cursor, "videoCalling");
          final int _cursorIndexOfMessageReadout = CursorUtil.getColumnIndexOrThrow(_cursor, "messageReadout");
          final int _cursorIndexOfReadoutSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "readoutSpeed");
          final int _cursorIndexOfMediaBackup = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaBackup");
          final DeviceSettingsEntity _result;
          if (_cursor.moveToFirst()) {
            final DeviceSettingsEntity _item;
            final String _tmpDeviceId;
            if (_cursor.isNull(_cursorIndexOfDeviceId)) {
              _tmpDeviceId = null;
            } else {
              _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
            }
            final long _tmpLastUpdated;
            _tmpLastUpdated = _cursor.getLong(_cursorIndexOfLastUpdated);
            _item = new DeviceSettingsEntity(_tmpDeviceId,_tmpLastUpdated);
            final boolean _tmpAutoAnswerOn;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfAutoAnswerOn);
            _tmpAutoAnswerOn = _tmp != 0;
            _item.setAutoAnswerOn(_tmpAutoAnswerOn);
            final boolean _tmpPreventTurnOff;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfPreventTurnOff);
            _tmpPreventTurnOff = _tmp_1 != 0;
            _item.setPreventTurnOff(_tmpPreventTurnOff);
            final boolean _tmpQuietModeOn;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfQuietModeOn);
            _tmpQuietModeOn = _tmp_2 != 0;
            _item.setQuietModeOn(_tmpQuietModeOn);
            final boolean _tmpDeviceMuted;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfDeviceMuted);
            _tmpDeviceMuted = _tmp_3 != 0;
            _item.setDeviceMuted(_tmpDeviceMuted);
            final int _tmpRingtoneVolumeLevel;
            _tmpRingtoneVolumeLevel = _cursor.getInt(_cursorIndexOfRingtoneVolumeLevel);
            _item.setRingtoneVolumeLevel(_tmpRingtoneVolumeLevel);
            final String _tmpRingtone;
            if (_cursor.isNull(_cursorIndexOfRingtone)) {
              _tmpRingtone = null;
            } else {
              _tmpRingtone = _cursor.getString(_cursorIndexOfRingtone);
            }
            _item.setRingtone(_tmpRingtone);
            final boolean _tmpRingtoneOn;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfRingtoneOn);
            _tmpRingtoneOn = _tmp_4 != 0;
            _item.setRingtoneOn(_tmpRingtoneOn);
            final String _tmpTheme;
            if (_cursor.isNull(_cursorIndexOfTheme)) {
              _tmpTheme = null;
            } else {
              _tmpTheme = _cursor.getString(_cursorIndexOfTheme);
            }
            _item.setTheme(_tmpTheme);
            final String _tmpFunSound;
            if (_cursor.isNull(_cursorIndexOfFunSound)) {
              _tmpFunSound = null;
            } else {
              _tmpFunSound = _cursor.getString(_cursorIndexOfFunSound);
            }
            _item.setFunSound(_tmpFunSound);
            final boolean _tmpTextToSpeechActivated;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfTextToSpeechActivated);
            _tmpTextToSpeechActivated = _tmp_5 != 0;
            _item.setTextToSpeechActivated(_tmpTextToSpeechActivated);
            final String _tmpGizmoVoice;
            if (_cursor.isNull(_cursorIndexOfGizmoVoice)) {
              _tmpGizmoVoice = null;
            } else {
              _tmpGizmoVoice = _cursor.getString(_cursorIndexOfGizmoVoice);
            }
            _item.setGizmoVoice(_tmpGizmoVoice);
            final boolean _tmpFunSoundOn;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfFunSoundOn);
            _tmpFunSoundOn = _tmp_6 != 0;
            _item.setFunSoundOn(_tmpFunSoundOn);
            final String _tmpWatchFace;
            if (_cursor.isNull(_cursorIndexOfWatchFace)) {
              _tmpWatchFace = null;
            } else {
              _tmpWatchFace = _cursor.getString(_cursorIndexOfWatchFace);
            }
            _item.setWatchFace(_tmpWatchFace);
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfVideoPictureResolution)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfVideoPictureResolution);
            }
            _item.setVideoPictureResolution(_tmp_7 == null ? null : Resolution.valueOf(_tmp_7));
            final boolean _tmpTouchSoundOn;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfTouchSoundOn);
            _tmpTouchSoundOn = _tmp_8 != 0;
            _item.setTouchSoundOn(_tmpTouchSoundOn);
            final boolean _tmpActivityTrackingEnabled;
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfActivityTrackingEnabled);
            _tmpActivityTrackingEnabled = _tmp_9 != 0;
            _item.setActivityTrackingEnabled(_tmpActivityTrackingEnabled);
            final String _tmpActivityTrackingReportTime;
            if (_cursor.isNull(_cursorIndexOfActivityTrackingReportTime)) {
              _tmpActivityTrackingReportTime = null;
            } else {
              _tmpActivityTrackingReportTime = _cursor.getString(_cursorIndexOfActivityTrackingReportTime);
            }
            _item.setActivityTrackingReportTime(_tmpActivityTrackingReportTime);
            final boolean _tmpActivityTrackingReport;
            final int _tmp_10;
            _tmp_10 = _cursor.getInt(_cursorIndexOfActivityTrackingReport);
            _tmpActivityTrackingReport = _tmp_10 != 0;
            _item.setActivityTrackingReport(_tmpActivityTrackingReport);
            final int _tmpActivityTrackingGoal;
            _tmpActivityTrackingGoal = _cursor.getInt(_cursorIndexOfActivityTrackingGoal);
            _item.setActivityTrackingGoal(_tmpActivityTrackingGoal);
            final String _tmpActivityTrackingRewards;
            if (_cursor.isNull(_cursorIndexOfActivityTrackingRewards)) {
              _tmpActivityTrackingRewards = null;
            } else {
              _tmpActivityTrackingRewards = _cursor.getString(_cursorIndexOfActivityTrackingRewards);
            }
            _item.setActivityTrackingRewards(_tmpActivityTrackingRewards);
            final boolean _tmpReaTimeTracking;
            final int _tmp_11;
            _tmp_11 = _cursor.getInt(_cursorIndexOfReaTimeTracking);
            _tmpReaTimeTracking = _tmp_11 != 0;
            _item.setReaTimeTracking(_tmpReaTimeTracking);
            final int _tmpRealTimeTrackingFrequency;
            _tmpRealTimeTrackingFrequency = _cursor.getInt(_cursorIndexOfRealTimeTrackingFrequency);
            _item.setRealTimeTrackingFrequency(_tmpRealTimeTrackingFrequency);
            final int _tmpRealTimeTrackingDuration;
            _tmpRealTimeTrackingDuration = _cursor.getInt(_cursorIndexOfRealTimeTrackingDuration);
            _item.setRealTimeTrackingDuration(_tmpRealTimeTrackingDuration);
            final boolean _tmp_locate;
            final int _tmp_12;
            _tmp_12 = _cursor.getInt(_cursorIndexOfNotificationLocate);
            _tmp_locate = _tmp_12 != 0;
            _item.set_notification_locate(_tmp_locate);
            final boolean _tmp_activity;
            final int _tmp_13;
            _tmp_13 = _cursor.getInt(_cursorIndexOfNotificationActivity);
            _tmp_activity = _tmp_13 != 0;
            _item.set_notification_activity(_tmp_activity);
            final boolean _tmp_status;
            final int _tmp_14;
            _tmp_14 = _cursor.getInt(_cursorIndexOfNotificationStatus);
            _tmp_status = _tmp_14 != 0;
            _item.set_notification_status(_tmp_status);
            final boolean _tmp_call;
            final int _tmp_15;
            _tmp_15 = _cursor.getInt(_cursorIndexOfNotificationCall);
            _tmp_call = _tmp_15 != 0;
            _item.set_notification_call(_tmp_call);
            final boolean _tmp_message;
            final int _tmp_16;
            _tmp_16 = _cursor.getInt(_cursorIndexOfNotificationMessage);
            _tmp_message = _tmp_16 != 0;
            _item.set_notification_message(_tmp_message);
            final boolean _tmp_quiet_time;
            final int _tmp_17;
            _tmp_17 = _cursor.getInt(_cursorIndexOfNotificationQuietTime);
            _tmp_quiet_time = _tmp_17 != 0;
            _item.set_notification_quiet_time(_tmp_quiet_time);
            final long _tmpLastReadMessageUser;
            _tmpLastReadMessageUser = _cursor.getLong(_cursorIndexOfLastReadMessageUser);
            _item.setLastReadMessageUser(_tmpLastReadMessageUser);
            final long _tmpLastReadMessageDevice;
            _tmpLastReadMessageDevice = _cursor.getLong(_cursorIndexOfLastReadMessageDevice);
            _item.setLastReadMessageDevice(_tmpLastReadMessageDevice);
            final long _tmpLastNotificationRead;
            _tmpLastNotificationRead = _cursor.getLong(_cursorIndexOfLastNotificationRead);
            _item.setLastNotificationRead(_tmpLastNotificationRead);
            final long _tmpLastLocationRead;
            _tmpLastLocationRead = _cursor.getLong(_cursorIndexOfLastLocationRead);
            _item.setLastLocationRead(_tmpLastLocationRead);
            final int _tmpDeviceLoggingLevel;
            _tmpDeviceLoggingLevel = _cursor.getInt(_cursorIndexOfDeviceLoggingLevel);
            _item.setDeviceLoggingLevel(_tmpDeviceLoggingLevel);
            final boolean _tmpVideoCalling;
            final int _tmp_18;
            _tmp_18 = _cursor.getInt(_cursorIndexOfVideoCalling);
            _tmpVideoCalling = _tmp_18 != 0;
            _item.setVideoCalling(_tmpVideoCalling);
            final boolean _tmpMessageReadout;
            final int _tmp_19;
            _tmp_19 = _cursor.getInt(_cursorIndexOfMessageReadout);
            _tmpMessageReadout = _tmp_19 != 0;
            _item.setMessageReadout(_tmpMessageReadout);
            final int _tmpReadoutSpeed;
            _tmpReadoutSpeed = _cursor.getInt(_cursorIndexOfReadoutSpeed);
            _item.setReadoutSpeed(_tmpReadoutSpeed);
            final boolean _tmpMediaBackup;
            final int _tmp_20;
            _tmp_20 = _cursor.getInt(_cursorIndexOfMediaBackup);
            _tmpMediaBackup = _tmp_20 != 0;
            _item.setMediaBackup(_tmpMediaBackup);
            _result = _item;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public DeviceSettingsEntity getDeviceSettingsSync(final String deviceId) {
    final String _sql = "SELECT * FROM devices_setting WHERE deviceId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (deviceId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, deviceId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
      final int _cursorIndexOfAutoAnswerOn = CursorUtil.getColumnIndexOrThrow(_cursor, "autoAnswerOn");
      final int _cursorIndexOfPreventTurnOff = CursorUtil.getColumnIndexOrThrow(_cursor, "preventTurnOff");
      final int _cursorIndexOfQuietModeOn = CursorUtil.getColumnIndexOrThrow(_cursor, "quietModeOn");
      final int _cursorIndexOfDeviceMuted = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceMuted");
      final int _cursorIndexOfRingtoneVolumeLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "ringtoneVolumeLevel");
      final int _cursorIndexOfRingtone = CursorUtil.getColumnIndexOrThrow(_cursor, "ringtone");
      final int _cursorIndexOfRingtoneOn = CursorUtil.getColumnIndexOrThrow(_cursor, "ringtoneOn");
      final int _cursorIndexOfTheme = CursorUtil.getColumnIndexOrThrow(_cursor, "theme");
      final int _cursorIndexOfFunSound = CursorUtil.getColumnIndexOrThrow(_cursor, "funSound");
      final int _cursorIndexOfTextToSpeechActivated = CursorUtil.getColumnIndexOrThrow(_cursor, "textToSpeechActivated");
      final int _cursorIndexOfGizmoVoice = CursorUtil.getColumnIndexOrThrow(_cursor, "gizmoVoice");
      final int _cursorIndexOfFunSoundOn = CursorUtil.getColumnIndexOrThrow(_cursor, "funSoundOn");
      final int _cursorIndexOfWatchFace = CursorUtil.getColumnIndexOrThrow(_cursor, "watchFace");
      final int _cursorIndexOfVideoPictureResolution = CursorUtil.getColumnIndexOrThrow(_cursor, "videoPictureResolution");
      final int _cursorIndexOfTouchSoundOn = CursorUtil.getColumnIndexOrThrow(_cursor, "touchSoundOn");
      final int _cursorIndexOfActivityTrackingEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "activityTrackingEnabled");
      final int _cursorIndexOfActivityTrackingReportTime = CursorUtil.getColumnIndexOrThrow(_cursor, "activityTrackingReportTime");
      final int _cursorIndexOfActivityTrackingReport = CursorUtil.getColumnIndexOrThrow(_cursor, "activityTrackingReport");
      final int _cursorIndexOfActivityTrackingGoal = CursorUtil.getColumnIndexOrThrow(_cursor, "activityTrackingGoal");
      final int _cursorIndexOfActivityTrackingRewards = CursorUtil.getColumnIndexOrThrow(_cursor, "activityTrackingRewards");
      final int _cursorIndexOfLastUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdated");
      final int _cursorIndexOfReaTimeTracking = CursorUtil.getColumnIndexOrThrow(_cursor, "reaTimeTracking");
      final int _cursorIndexOfRealTimeTrackingFrequency = CursorUtil.getColumnIndexOrThrow(_cursor, "realTimeTrackingFrequency");
      final int _cursorIndexOfRealTimeTrackingDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "realTimeTrackingDuration");
      final int _cursorIndexOfNotificationLocate = CursorUtil.getColumnIndexOrThrow(_cursor, "_notification_locate");
      final int _cursorIndexOfNotificationActivity = CursorUtil.getColumnIndexOrThrow(_cursor, "_notification_activity");
      final int _cursorIndexOfNotificationStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "_notification_status");
      final int _cursorIndexOfNotificationCall = CursorUtil.getColumnIndexOrThrow(_cursor, "_notification_call");
      final int _cursorIndexOfNotificationMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "_notification_message");
      final int _cursorIndexOfNotificationQuietTime = CursorUtil.getColumnIndexOrThrow(_cursor, "_notification_quiet_time");
      final int _cursorIndexOfLastReadMessageUser = CursorUtil.getColumnIndexOrThrow(_cursor, "lastReadMessageUser");
      final int _cursorIndexOfLastReadMessageDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "lastReadMessageDevice");
      final int _cursorIndexOfLastNotificationRead = CursorUtil.getColumnIndexOrThrow(_cursor, "lastNotificationRead");
      final int _cursorIndexOfLastLocationRead = CursorUtil.getColumnIndexOrThrow(_cursor, "lastLocationRead");
      final int _cursorIndexOfDeviceLoggingLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceLoggingLevel");
      final int _cursorIndexOfVideoCalling = CursorUtil.getColumnIndexOrThrow(_cursor, "videoCalling");
      final int _cursorIndexOfMessageReadout = CursorUtil.getColumnIndexOrThrow(_cursor, "messageReadout");
      final int _cursorIndexOfReadoutSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "readoutSpeed");
      final int _cursorIndexOfMediaBackup = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaBackup");
      final DeviceSettingsEntity _result;
      if (_cursor.moveToFirst()) {
        final DeviceSettingsEntity _item;
        final String _tmpDeviceId;
        if (_cursor.isNull(_cursorIndexOfDeviceId)) {
          _tmpDeviceId = null;
        } else {
          _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
        }
        final long _tmpLastUpdated;
        _tmpLastUpdated = _cursor.getLong(_cursorIndexOfLastUpdated);
        _item = new DeviceSettingsEntity(_tmpDeviceId,_tmpLastUpdated);
        final boolean _tmpAutoAnswerOn;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfAutoAnswerOn);
        _tmpAutoAnswerOn = _tmp != 0;
        _item.setAutoAnswerOn(_tmpAutoAnswerOn);
        final boolean _tmpPreventTurnOff;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfPreventTurnOff);
        _tmpPreventTurnOff = _tmp_1 != 0;
        _item.setPreventTurnOff(_tmpPreventTurnOff);
        final boolean _tmpQuietModeOn;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfQuietModeOn);
        _tmpQuietModeOn = _tmp_2 != 0;
        _item.setQuietModeOn(_tmpQuietModeOn);
        final boolean _tmpDeviceMuted;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfDeviceMuted);
        _tmpDeviceMuted = _tmp_3 != 0;
        _item.setDeviceMuted(_tmpDeviceMuted);
        final int _tmpRingtoneVolumeLevel;
        _tmpRingtoneVolumeLevel = _cursor.getInt(_cursorIndexOfRingtoneVolumeLevel);
        _item.setRingtoneVolumeLevel(_tmpRingtoneVolumeLevel);
        final String _tmpRingtone;
        if (_cursor.isNull(_cursorIndexOfRingtone)) {
          _tmpRingtone = null;
        } else {
          _tmpRingtone = _cursor.getString(_cursorIndexOfRingtone);
        }
        _item.setRingtone(_tmpRingtone);
        final boolean _tmpRingtoneOn;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfRingtoneOn);
        _tmpRingtoneOn = _tmp_4 != 0;
        _item.setRingtoneOn(_tmpRingtoneOn);
        final String _tmpTheme;
        if (_cursor.isNull(_cursorIndexOfTheme)) {
          _tmpTheme = null;
        } else {
          _tmpTheme = _cursor.getString(_cursorIndexOfTheme);
        }
        _item.setTheme(_tmpTheme);
        final String _tmpFunSound;
        if (_cursor.isNull(_cursorIndexOfFunSound)) {
          _tmpFunSound = null;
        } else {
          _tmpFunSound = _cursor.getString(_cursorIndexOfFunSound);
        }
        _item.setFunSound(_tmpFunSound);
        final boolean _tmpTextToSpeechActivated;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfTextToSpeechActivated);
        _tmpTextToSpeechActivated = _tmp_5 != 0;
        _item.setTextToSpeechActivated(_tmpTextToSpeechActivated);
        final String _tmpGizmoVoice;
        if (_cursor.isNull(_cursorIndexOfGizmoVoice)) {
          _tmpGizmoVoice = null;
        } else {
          _tmpGizmoVoice = _cursor.getString(_cursorIndexOfGizmoVoice);
        }
        _item.setGizmoVoice(_tmpGizmoVoice);
        final boolean _tmpFunSoundOn;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfFunSoundOn);
        _tmpFunSoundOn = _tmp_6 != 0;
        _item.setFunSoundOn(_tmpFunSoundOn);
        final String _tmpWatchFace;
        if (_cursor.isNull(_cursorIndexOfWatchFace)) {
          _tmpWatchFace = null;
        } else {
          _tmpWatchFace = _cursor.getString(_cursorIndexOfWatchFace);
        }
        _item.setWatchFace(_tmpWatchFace);
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfVideoPictureResolution)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfVideoPictureResolution);
        }
        _item.setVideoPictureResolution(_tmp_7 == null ? null : Resolution.valueOf(_tmp_7));
        final boolean _tmpTouchSoundOn;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfTouchSoundOn);
        _tmpTouchSoundOn = _tmp_8 != 0;
        _item.setTouchSoundOn(_tmpTouchSoundOn);
        final boolean _tmpActivityTrackingEnabled;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfActivityTrackingEnabled);
        _tmpActivityTrackingEnabled = _tmp_9 != 0;
        _item.setActivityTrackingEnabled(_tmpActivityTrackingEnabled);
        final String _tmpActivityTrackingReportTime;
        if (_cursor.isNull(_cursorIndexOfActivityTrackingReportTime)) {
          _tmpActivityTrackingReportTime = null;
        } else {
          _tmpActivityTrackingReportTime = _cursor.getString(_cursorIndexOfActivityTrackingReportTime);
        }
        _item.setActivityTrackingReportTime(_tmpActivityTrackingReportTime);
        final boolean _tmpActivityTrackingReport;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfActivityTrackingReport);
        _tmpActivityTrackingReport = _tmp_10 != 0;
        _item.setActivityTrackingReport(_tmpActivityTrackingReport);
        final int _tmpActivityTrackingGoal;
        _tmpActivityTrackingGoal = _cursor.getInt(_cursorIndexOfActivityTrackingGoal);
        _item.setActivityTrackingGoal(_tmpActivityTrackingGoal);
        final String _tmpActivityTrackingRewards;
        if (_cursor.isNull(_cursorIndexOfActivityTrackingRewards)) {
          _tmpActivityTrackingRewards = null;
        } else {
          _tmpActivityTrackingRewards = _cursor.getString(_cursorIndexOfActivityTrackingRewards);
        }
        _item.setActivityTrackingRewards(_tmpActivityTrackingRewards);
        final boolean _tmpReaTimeTracking;
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfReaTimeTracking);
        _tmpReaTimeTracking = _tmp_11 != 0;
        _item.setReaTimeTracking(_tmpReaTimeTracking);
        final int _tmpRealTimeTrackingFrequency;
        _tmpRealTimeTrackingFrequency = _cursor.getInt(_cursorIndexOfRealTimeTrackingFrequency);
        _item.setRealTimeTrackingFrequency(_tmpRealTimeTrackingFrequency);
        final int _tmpRealTimeTrackingDuration;
        _tmpRealTimeTrackingDuration = _cursor.getInt(_cursorIndexOfRealTimeTrackingDuration);
        _item.setRealTimeTrackingDuration(_tmpRealTimeTrackingDuration);
        final boolean _tmp_locate;
        final int _tmp_12;
        _tmp_12 = _cursor.getInt(_cursorIndexOfNotificationLocate);
        _tmp_locate = _tmp_12 != 0;
        _item.set_notification_locate(_tmp_locate);
        final boolean _tmp_activity;
        final int _tmp_13;
        _tmp_13 = _cursor.getInt(_cursorIndexOfNotificationActivity);
        _tmp_activity = _tmp_13 != 0;
        _item.set_notification_activity(_tmp_activity);
        final boolean _tmp_status;
        final int _tmp_14;
        _tmp_14 = _cursor.getInt(_cursorIndexOfNotificationStatus);
        _tmp_status = _tmp_14 != 0;
        _item.set_notification_status(_tmp_status);
        final boolean _tmp_call;
        final int _tmp_15;
        _tmp_15 = _cursor.getInt(_cursorIndexOfNotificationCall);
        _tmp_call = _tmp_15 != 0;
        _item.set_notification_call(_tmp_call);
        final boolean _tmp_message;
        final int _tmp_16;
        _tmp_16 = _cursor.getInt(_cursorIndexOfNotificationMessage);
        _tmp_message = _tmp_16 != 0;
        _item.set_notification_message(_tmp_message);
        final boolean _tmp_quiet_time;
        final int _tmp_17;
        _tmp_17 = _cursor.getInt(_cursorIndexOfNotificationQuietTime);
        _tmp_quiet_time = _tmp_17 != 0;
        _item.set_notification_quiet_time(_tmp_quiet_time);
        final long _tmpLastReadMessageUser;
        _tmpLastReadMessageUser = _cursor.getLong(_cursorIndexOfLastReadMessageUser);
        _item.setLastReadMessageUser(_tmpLastReadMessageUser);
        final long _tmpLastReadMessageDevice;
        _tmpLastReadMessageDevice = _cursor.getLong(_cursorIndexOfLastReadMessageDevice);
        _item.setLastReadMessageDevice(_tmpLastReadMessageDevice);
        final long _tmpLastNotificationRead;
        _tmpLastNotificationRead = _cursor.getLong(_cursorIndexOfLastNotificationRead);
        _item.setLastNotificationRead(_tmpLastNotificationRead);
        final long _tmpLastLocationRead;
        _tmpLastLocationRead = _cursor.getLong(_cursorIndexOfLastLocationRead);
        _item.setLastLocationRead(_tmpLastLocationRead);
        final int _tmpDeviceLoggingLevel;
        _tmpDeviceLoggingLevel = _cursor.getInt(_cursorIndexOfDeviceLoggingLevel);
        _item.setDeviceLoggingLevel(_tmpDeviceLoggingLevel);
        final boolean _tmpVideoCalling;
        final int _tmp_18;
        _tmp_18 = _cursor.getInt(_cursorIndexOfVideoCalling);
        _tmpVideoCalling = _tmp_18 != 0;
        _item.setVideoCalling(_tmpVideoCalling);
        final boolean _tmpMessageReadout;
        final int _tmp_19;
        _tmp_19 = _cursor.getInt(_cursorIndexOfMessageReadout);
        _tmpMessageReadout = _tmp_19 != 0;
        _item.setMessageReadout(_tmpMessageReadout);
        final int _tmpReadoutSpeed;
        _tmpReadoutSpeed = _cursor.getInt(_cursorIndexOfReadoutSpeed);
        _item.setReadoutSpeed(_tmpReadoutSpeed);
        final boolean _tmpMediaBackup;
        final int _tmp_20;
        _tmp_20 = _cursor.getInt(_cursorIndexOfMediaBackup);
        _tmpMediaBackup = _tmp_20 != 0;
        _item.setMediaBackup(_tmpMediaBackup);
        _result = _item;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public DeviceStepsEntity getStepSyncForIsoDate(final String deviceId, final String isoDate) {
    final String _sql = "SELECT * FROM devices_steps WHERE deviceId = ? AND isoDate = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    if (deviceId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, deviceId);
    }
    if (isoDate == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, isoDate);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDbIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "dbIndex");
      final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
      final int _cursorIndexOfIsoDate = CursorUtil.getColumnIndexOrThrow(_cursor, "isoDate");
      final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
      final int _cursorIndexOfDbKey = CursorUtil.getColumnIndexOrThrow(_cursor, "dbKey");
      final int _cursorIndexOfStepCount = CursorUtil.getColumnIndexOrThrow(_cursor, "stepCount");
      final DeviceStepsEntity _result;
      if (_cursor.moveToFirst()) {
        final DeviceStepsEntity _item;
        final String _tmpDbIndex;
        if (_cursor.isNull(_cursorIndexOfDbIndex)) {
          _tmpDbIndex = null;
        } else {
          _tmpDbIndex = _cursor.getString(_cursorIndexOfDbIndex);
        }
        final String _tmpDeviceId;
        if (_cursor.isNull(_cursorIndexOfDeviceId)) {
          _tmpDeviceId = null;
        } else {
          _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
        }
        final String _tmpIsoDate;
        if (_cursor.isNull(_cursorIndexOfIsoDate)) {
          _tmpIsoDate = null;
        } else {
          _tmpIsoDate = _cursor.getString(_cursorIndexOfIsoDate);
        }
        final long _tmpTimeStamp;
        _tmpTimeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
        final int _tmpStepCount;
        _tmpStepCount = _cursor.getInt(_cursorIndexOfStepCount);
        _item = new DeviceStepsEntity(_tmpDeviceId,_tmpIsoDate,_tmpTimeStamp,_tmpStepCount,_tmpDbIndex);
        _item.dbKey = _cursor.getInt(_cursorIndexOfDbKey);
        _result = _item;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  private void __fetchRelationshipdevicesStatusAscomCybemexGizmoguardDbEntityDeviceDeviceStatusEntity(
        @NonNull final ArrayMap<String, ArrayList<DeviceStatusEntity>> _map) {
      final Set<String> __mapKeySet = _map.keySet();
      if (__mapKeySet.isEmpty()) {
        return;
      }
      if (_map.size() > 999) {
        RelationUtil.recursiveFetchArrayMap(_map, true, (map) -> {
          __fetchRelationshipdevicesStatusAscomCybemexGizmoguardDbEntityDeviceDeviceStatusEntity(map);
          return Unit.INSTANCE;
        });
        return;
      }
      final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
      // The column order here fixes the indices 0 to 17 below.
      _stringBuilder.append("SELECT `deviceId`,`deviceFirmwareVersion`,`firmwareLastUpdate`,`firmwareLastFail`,`batteryLevel`,`isCharging`,`lastUpdateTimeStamp`,`lastSettingsUpdateTimeStamp`,`isPowered`,`lastLocateId`,`lastNotificationId`,`lastMessageId`,`trackingLastStart`,`trackingLastEnd`,`pairingIsoDate`,`usedStorage`,`maxStorage`,`fileCount` FROM `devices_status` WHERE `deviceId` IN (");
      final int _inputSize = __mapKeySet.size();
      StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
      _stringBuilder.append(")");
      final String _sql = _stringBuilder.toString();
      final int _argCount = 0 + _inputSize;
      final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
      int _argIndex = 1;
      for (String _item : __mapKeySet) {
        if (_item == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, _item);
        }
        _argIndex++;
      }
      final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
      try {
        final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "deviceId");
        if (_itemKeyIndex == -1) {
          return;
        }
        final int _cursorIndexOfDeviceId = 0;
        final int _cursorIndexOfDeviceFirmwareVersion = 1;
        final int _cursorIndexOfFirmwareLastUpdate = 2;
        final int _cursorIndexOfFirmwareLastFail = 3;
        final int _cursorIndexOfBatteryLevel = 4;
        final int _cursorIndexOfIsCharging = 5;
        final int _cursorIndexOfLastUpdateTimeStamp = 6;
        final int _cursorIndexOfLastSettingsUpdateTimeStamp = 7;
        final int _cursorIndexOfIsPowered = 8;
        final int _cursorIndexOfLastLocateId = 9;
        final int _cursorIndexOfLastNotificationId = 10;
        final int _cursorIndexOfLastMessageId = 11;
        final int _cursorIndexOfTrackingLastStart = 12;
        final int _cursorIndexOfTrackingLastEnd = 13;
        final int _cursorIndexOfPairingIsoDate = 14;
        final int _cursorIndexOfUsedStorage = 15;
        final int _cursorIndexOfMaxStorage = 16;
        final int _cursorIndexOfFileCount = 17;
        while(_cursor.moveToNext()) {
          final ArrayList<DeviceStatusEntity> _tmpRelation = _map.get(_cursor.getString(_itemKeyIndex));
          if (_tmpRelation != null) {
            final DeviceStatusEntity _item_1;
            final String _tmpDeviceId;
            if (_cursor.isNull(_cursorIndexOfDeviceId)) {
              _tmpDeviceId = null;
            } else {
              _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
            }
            final String _tmpDeviceFirmwareVersion;
            if (_cursor.isNull(_cursorIndexOfDeviceFirmwareVersion)) {
              _tmpDeviceFirmwareVersion = null;
            } else {
              _tmpDeviceFirmwareVersion = _cursor.getString(_cursorIndexOfDeviceFirmwareVersion);
            }
            final Long _tmpFirmwareLastUpdate;
            if (_cursor.isNull(_cursorIndexOfFirmwareLastUpdate)) {
              _tmpFirmwareLastUpdate = null;
            } else {
              _tmpFirmwareLastUpdate = _cursor.getLong(_cursorIndexOfFirmwareLastUpdate);
            }
            final Long _tmpFirmwareLastFail;
            if (_cursor.isNull(_cursorIndexOfFirmwareLastFail)) {
              _tmpFirmwareLastFail = null;
            } else {
              _tmpFirmwareLastFail = _cursor.getLong(_cursorIndexOfFirmwareLastFail);
            }
            // batteryLevel is read as a float and is never null. A NULL column reads as 0.
            final float _tmpBatteryLevel;
            _tmpBatteryLevel = _cursor.getFloat(_cursorIndexOfBatteryLevel);
            final boolean _tmpIsCharging;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsCharging);
            _tmpIsCharging = _tmp != 0;
            _item_1 = new DeviceStatusEntity(_tmpDeviceId,_tmpDeviceFirmwareVersion,_tmpFirmwareLastUpdate,_tmpFirmwareLastFail,_tmpBatteryLevel,_tmpIsCharging);
            final long _tmpLastUpdateTimeStamp;
            _tmpLastUpdateTimeStamp = _cursor.getLong(_cursorIndexOfLastUpdateTimeStamp);
            _item_1.setLastUpdateTimeStamp(_tmpLastUpdateTimeStamp);
            final long _tmpLastSettingsUpdateTimeStamp;
            _tmpLastSettingsUpdateTimeStamp = _cursor.getLong(_cursorIndexOfLastSettingsUpdateTimeStamp);
            _item_1.setLastSettingsUpdateTimeStamp(_tmpLastSettingsUpdateTimeStamp);
            final boolean _tmpIsPowered;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsPowered);
            _tmpIsPowered = _tmp_1 != 0;
            _item_1.setPowered(_tmpIsPowered);
            final long _tmpLastLocateId;
            _tmpLastLocateId = _cursor.getLong(_cursorIndexOfLastLocateId);
            _item_1.setLastLocateId(_tmpLastLocateId);
            final long _tmpLastNotificationId;
            _tmpLastNotificationId = _cursor.getLong(_cursorIndexOfLastNotificationId);
            _item_1.setLastNotificationId(_tmpLastNotificationId);
            final long _tmpLastMessageId;
            _tmpLastMessageId = _cursor.getLong(_cursorIndexOfLastMessageId);
            _item_1.setLastMessageId(_tmpLastMessageId);
            final long _tmpTrackingLastStart;
            _tmpTrackingLastStart = _cursor.getLong(_cursorIndexOfTrackingLastStart);
            _item_1.setTrackingLastStart(_tmpTrackingLastStart);
            final long _tmpTrackingLastEnd;
            _tmpTrackingLastEnd = _cursor.getLong(_cursorIndexOfTrackingLastEnd);
            _item_1.setTrackingLastEnd(_tmpTrackingLastEnd);
            final String _tmpPairingIsoDate;
            if (_cursor.isNull(_cursorIndexOfPairingIsoDate)) {
              _tmpPairingIsoDate = null;
            } else {
              _tmpPairingIsoDate = _cursor.getString(_cursorIndexOfPairingIsoDate);
            }
            _item_1.setPairingIsoDate(_tmpPairingIsoDate);
            final Long _tmpUsedStorage;
            if (_cursor.isNull(_cursorIndexOfUsedStorage)) {
              _tmpUsedStorage = null;
            } else {
              _tmpUsedStorage = _cursor.getLong(_cursorIndexOfUsedStorage);
            }
            _item_1.setUsedStorage(_tmpUsedStorage);
            final Long _tmpMaxStorage;
            if (_cursor.isNull(_cursorIndexOfMaxStorage)) {
              _tmpMaxStorage = null;
            } else {
              _tmpMaxStorage = _cursor.getLong(_cursorIndexOfMaxStorage);
            }
            _item_1.setMaxStorage(_tmpMaxStorage);
            final int _tmpFileCount;
            _tmpFileCount = _cursor.getInt(_cursorIndexOfFileCount);
            _item_1.setFileCount(_tmpFileCount);
            _tmpRelation.add(_item_1);
          }
        }
      } finally {
        _cursor.close();
      }
    }

  private void __fetchRelationshiptimeAlertsAscomCybemexGizmoguardDbEntityDeviceTimeAlertEntity(
        @NonNull final ArrayMap<String, ArrayList<TimeAlertEntity>> _map) {
      final Set<String> __mapKeySet = _map.keySet();
      if (__mapKeySet.isEmpty()) {
        return;
      }
      if (_map.size() > 999) {
        RelationUtil.recursiveFetchArrayMap(_map, true, (map) -> {
          __fetchRelationshiptimeAlertsAscomCybemexGizmoguardDbEntityDeviceTimeAlertEntity(map);
          return Unit.INSTANCE;
        });
        return;
      }
      final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
      // The column order here fixes the indices 0 to 6 below.
      _stringBuilder.append("SELECT `dbKey`,`deviceId`,`startTime`,`serverId`,`deviceIndex`,`isEnabled`,`repeatingDays` FROM `time_alerts` WHERE `deviceId` IN (");
      final int _inputSize = __mapKeySet.size();
      StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
      _stringBuilder.append(")");
      final String _sql = _stringBuilder.toString();
      final int _argCount = 0 + _inputSize;
      final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
      int _argIndex = 1;
      for (String _item : __mapKeySet) {
        if (_item == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, _item);
        }
        _argIndex++;
      }
      final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
      try {
        final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "deviceId");
        if (_itemKeyIndex == -1) {
          return;
        }
        final int _cursorIndexOfDbKey = 0;
        final int _cursorIndexOfDeviceId = 1;
        final int _cursorIndexOfStartTime = 2;
        final int _cursorIndexOfServerId = 3;
        final int _cursorIndexOfDeviceIndex = 4;
        final int _cursorIndexOfIsEnabled = 5;
        final int _cursorIndexOfRepeatingDays = 6;
        while(_cursor.moveToNext()) {
          // Only non-null device ids were registered, so a row with a NULL deviceId finds no bucket
          // and is skipped.
          final ArrayList<TimeAlertEntity> _tmpRelation = _map.get(_cursor.getString(_itemKeyIndex));
          if (_tmpRelation != null) {
            final TimeAlertEntity _item_1;
            final String _tmpDeviceId;
            if (_cursor.isNull(_cursorIndexOfDeviceId)) {
              _tmpDeviceId = null;
            } else {
              _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
            }
            final String _tmpStartTime;
            if (_cursor.isNull(_cursorIndexOfStartTime)) {
              _tmpStartTime = null;
            } else {
              _tmpStartTime = _cursor.getString(_cursorIndexOfStartTime);
            }
            final Long _tmpServerId;
            if (_cursor.isNull(_cursorIndexOfServerId)) {
              _tmpServerId = null;
            } else {
              _tmpServerId = _cursor.getLong(_cursorIndexOfServerId);
            }
            final Integer _tmpDeviceIndex;
            if (_cursor.isNull(_cursorIndexOfDeviceIndex)) {
              _tmpDeviceIndex = null;
            } else {
              _tmpDeviceIndex = _cursor.getInt(_cursorIndexOfDeviceIndex);
            }
            final boolean _tmpIsEnabled;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsEnabled);
            _tmpIsEnabled = _tmp != 0;
            final int _tmpRepeatingDays;
            _tmpRepeatingDays = _cursor.getInt(_cursorIndexOfRepeatingDays);
            // dbKey is not a constructor argument and is set just after construction.
            _item_1 = new TimeAlertEntity(_tmpDeviceId,_tmpServerId,_tmpDeviceIndex,_tmpStartTime,_tmpIsEnabled,_tmpRepeatingDays);
            _item_1.dbKey = _cursor.getInt(_cursorIndexOfDbKey);
            _tmpRelation.add(_item_1);
          }
        }
      } finally {
        _cursor.close();
      }
    }

  private void __fetchRelationshiptimeRangeLocateAscomCybemexGizmoguardDbEntityDeviceTimeRangeLocateEntity(
        @NonNull final ArrayMap<String, ArrayList<TimeRangeLocateEntity>> _map) {
      final Set<String> __mapKeySet = _map.keySet();
      if (__mapKeySet.isEmpty()) {
        return;
      }
      if (_map.size() > 999) {
        RelationUtil.recursiveFetchArrayMap(_map, true, (map) -> {
          __fetchRelationshiptimeRangeLocateAscomCybemexGizmoguardDbEntityDeviceTimeRangeLocateEntity(map);
          return Unit.INSTANCE;
        });
        return;
      }
      final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
      // The column order here fixes the indices 0 to 6 below.
      _stringBuilder.append("SELECT `trackingId`,`deviceId`,`startTime`,`endTime`,`step`,`isEnabled`,`repeatingDays` FROM `time_range_locate` WHERE `deviceId` IN (");
      final int _inputSize = __mapKeySet.size();
      StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
      _stringBuilder.append(")");
      final String _sql = _stringBuilder.toString();
      final int _argCount = 0 + _inputSize;
      final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
      int _argIndex = 1;
      for (String _item : __mapKeySet) {
        if (_item == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, _item);
        }
        _argIndex++;
      }
      final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
      try {
        final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "deviceId");
        if (_itemKeyIndex == -1) {
          return;
        }
        final int _cursorIndexOfTrackingId = 0;
        final int _cursorIndexOfDeviceId = 1;
        final int _cursorIndexOfStartTime = 2;
        final int _cursorIndexOfEndTime = 3;
        final int _cursorIndexOfStep = 4;
        final int _cursorIndexOfIsEnabled = 5;
        final int _cursorIndexOfRepeatingDays = 6;
        while(_cursor.moveToNext()) {
          final ArrayList<TimeRangeLocateEntity> _tmpRelation = _map.get(_cursor.getString(_itemKeyIndex));
          if (_tmpRelation != null) {
            final TimeRangeLocateEntity _item_1;
            final Long _tmpTrackingId;
            if (_cursor.isNull(_cursorIndexOfTrackingId)) {
              // trackingId is nullable and kept as null rather than 0 when the column is NULL.
              _tmpTrackingId = null;
            } else {
              _tmpTrackingId = _cursor.getLong(_cursorIndexOfTrackingId);
            }
            final String _tmpDeviceId;
            if (_cursor.isNull(_cursorIndexOfDeviceId)) {
              _tmpDeviceId = null;
            } else {
              _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
            }
            final String _tmpStartTime;
            if (_cursor.isNull(_cursorIndexOfStartTime)) {
              _tmpStartTime = null;
            } else {
              _tmpStartTime = _cursor.getString(_cursorIndexOfStartTime);
            }
            final String _tmpEndTime;
            if (_cursor.isNull(_cursorIndexOfEndTime)) {
              _tmpEndTime = null;
            } else {
              _tmpEndTime = _cursor.getString(_cursorIndexOfEndTime);
            }
            final int _tmpStep;
            _tmpStep = _cursor.getInt(_cursorIndexOfStep);
            final boolean _tmpIsEnabled;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsEnabled);
            _tmpIsEnabled = _tmp != 0;
            final int _tmpRepeatingDays;
            _tmpRepeatingDays = _cursor.getInt(_cursorIndexOfRepeatingDays);
            _item_1 = new TimeRangeLocateEntity(_tmpTrackingId,_tmpDeviceId,_tmpStartTime,_tmpEndTime,_tmpStep,_tmpIsEnabled,_tmpRepeatingDays);
            _tmpRelation.add(_item_1);
          }
        }
      } finally {
        _cursor.close();
      }
    }

  private void __fetchRelationshiplocationAlertsAscomCybemexGizmoguardDbEntityDeviceLocationAlertEntity(
        @NonNull final ArrayMap<String, ArrayList<LocationAlertEntity>> _map) {
      final Set<String> __mapKeySet = _map.keySet();
      if (__mapKeySet.isEmpty()) {
        return;
      }
      if (_map.size() > 999) {
        RelationUtil.recursiveFetchArrayMap(_map, true, (map) -> {
          __fetchRelationshiplocationAlertsAscomCybemexGizmoguardDbEntityDeviceLocationAlertEntity(map);
          return Unit.INSTANCE;
        });
        return;
      }
      final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
      // The column order here fixes the indices 0 to 12 below.
      _stringBuilder.append("SELECT `dbKey`,`deviceId`,`startTime`,`serverId`,`deviceIndex`,`isEnabled`,`repeatingDays`,`latitude`,`longitude`,`name`,`address`,`radius`,`endTime` FROM `location_alerts` WHERE `deviceId` IN (");
      final int _inputSize = __mapKeySet.size();
      StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
      _stringBuilder.append(")");
      final String _sql = _stringBuilder.toString();
      final int _argCount = 0 + _inputSize;
      final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
      int _argIndex = 1;
      for (String _item : __mapKeySet) {
        if (_item == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, _item);
        }
        _argIndex++;
      }
      final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
      try {
        final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "deviceId");
        if (_itemKeyIndex == -1) {
          return;
        }
        final int _cursorIndexOfDbKey = 0;
        final int _cursorIndexOfDeviceId = 1;
        final int _cursorIndexOfStartTime = 2;
        final int _cursorIndexOfServerId = 3;
        final int _cursorIndexOfDeviceIndex = 4;
        final int _cursorIndexOfIsEnabled = 5;
        final int _cursorIndexOfRepeatingDays = 6;
        final int _cursorIndexOfLatitude = 7;
        final int _cursorIndexOfLongitude = 8;
        final int _cursorIndexOfName = 9;
        final int _cursorIndexOfAddress = 10;
        final int _cursorIndexOfRadius = 11;
        final int _cursorIndexOfEndTime = 12;
        while(_cursor.moveToNext()) {
          final ArrayList<LocationAlertEntity> _tmpRelation = _map.get(_cursor.getString(_itemKeyIndex));
          if (_tmpRelation != null) {
            final LocationAlertEntity _item_1;
            final String _tmpDeviceId;
            if (_cursor.isNull(_cursorIndexOfDeviceId)) {
              _tmpDeviceId = null;
            } else {
              _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
            }
            final String _tmpStartTime;
            if (_cursor.isNull(_cursorIndexOfStartTime)) {
              _tmpStartTime = null;
            } else {
              _tmpStartTime = _cursor.getString(_cursorIndexOfStartTime);
            }
            final Long _tmpServerId;
            if (_cursor.isNull(_cursorIndexOfServerId)) {
              _tmpServerId = null;
            } else {
              _tmpServerId = _cursor.getLong(_cursorIndexOfServerId);
            }
            final Integer _tmpDeviceIndex;
            if (_cursor.isNull(_cursorIndexOfDeviceIndex)) {
              _tmpDeviceIndex = null;
            } else {
              _tmpDeviceIndex = _cursor.getInt(_cursorIndexOfDeviceIndex);
            }
            final boolean _tmpIsEnabled;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsEnabled);
            _tmpIsEnabled = _tmp != 0;
            final int _tmpRepeatingDays;
            _tmpRepeatingDays = _cursor.getInt(_cursorIndexOfRepeatingDays);
            final double _tmpLatitude;
            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            final double _tmpLongitude;
            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpAddress;
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmpAddress = null;
            } else {
              _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            }
            final int _tmpRadius;
            _tmpRadius = _cursor.getInt(_cursorIndexOfRadius);
            final String _tmpEndTime;
            if (_cursor.isNull(_cursorIndexOfEndTime)) {
              _tmpEndTime = null;
            } else {
              _tmpEndTime = _cursor.getString(_cursorIndexOfEndTime);
            }
            // The constructor's argument order differs from the SELECT list, for example radius
            // comes before name and address.
            _item_1 = new LocationAlertEntity(_tmpDeviceId,_tmpDeviceIndex,_tmpServerId,_tmpStartTime,_tmpEndTime,_tmpIsEnabled,_tmpRepeatingDays,_tmpLatitude,_tmpLongitude,_tmpRadius,_tmpName,_tmpAddress);
            _item_1.dbKey = _cursor.getInt(_cursorIndexOfDbKey);
            _tmpRelation.add(_item_1);
          }
        }
      } finally {
        _cursor.close();
      }
    }

  private void __fetchRelationshiplocationsAscomCybemexGizmoguardDbEntityLocationLocationEntity_1(
        @NonNull final ArrayMap<String, ArrayList<LocationEntity>> _map) {
      final Set<String> __mapKeySet = _map.keySet();
      if (__mapKeySet.isEmpty()) {
        return;
      }
      if (_map.size() > 999) {
        RelationUtil.recursiveFetchArrayMap(_map, true, (map) -> {
          __fetchRelationshiplocationsAscomCybemexGizmoguardDbEntityLocationLocationEntity_1(map);
          return Unit.INSTANCE;
        });
        return;
      }
      final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
      // The same columns as the id variant, but matched on deviceId.
      _stringBuilder.append("SELECT `deviceId`,`accuracy`,`id`,`errorType`,`reason`,`latitude`,`longitude`,`address`,`timeStamp`,`geoFenceName`,`geoFenceLatitude`,`geoFenceLongitude`,`geoFenceRadius`,`geoFenceTransition`,`locationType` FROM `locations` WHERE `deviceId` IN (");
      final int _inputSize = __mapKeySet.size();
      StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
      _stringBuilder.append(")");
      final String _sql = _stringBuilder.toString();
      final int _argCount = 0 + _inputSize;
      final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
      int _argIndex = 1;
      // Keys are bound in key-set iteration order. A null key would be bound as NULL and match
      // nothing, but callers only add non-null keys.
      for (String _item : __mapKeySet) {
        if (_item == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, _item);
        }
        _argIndex++;
      }
      final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
      try {
        final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "deviceId");
        if (_itemKeyIndex == -1) {
          return;
        }
        final int _cursorIndexOfDeviceId = 0;
        final int _cursorIndexOfAccuracy = 1;
        final int _cursorIndexOfId = 2;
        final int _cursorIndexOfErrorType = 3;
        final int _cursorIndexOfReason = 4;
        final int _cursorIndexOfLatitude = 5;
        final int _cursorIndexOfLongitude = 6;
        final int _cursorIndexOfAddress = 7;
        final int _cursorIndexOfTimeStamp = 8;
        final int _cursorIndexOfGeoFenceName = 9;
        final int _cursorIndexOfGeoFenceLatitude = 10;
        final int _cursorIndexOfGeoFenceLongitude = 11;
        final int _cursorIndexOfGeoFenceRadius = 12;
        final int _cursorIndexOfGeoFenceTransition = 13;
        final int _cursorIndexOfLocationType = 14;
        while(_cursor.moveToNext()) {
          // The key is read as a string, so the lookup depends on deviceId text matching the map key
          // exactly.
          final ArrayList<LocationEntity> _tmpRelation = _map.get(_cursor.getString(_itemKeyIndex));
          if (_tmpRelation != null) {
            final LocationEntity _item_1;
            final String _tmpDeviceId;
            if (_cursor.isNull(_cursorIndexOfDeviceId)) {
              _tmpDeviceId = null;
            } else {
              _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
            }
            final int _tmpAccuracy;
            _tmpAccuracy = _cursor.getInt(_cursorIndexOfAccuracy);
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final LocationEntity.LOC_ERROR_TYPE _tmpErrorType;
            final String _tmpErrorType_1;
            if (_cursor.isNull(_cursorIndexOfErrorType)) {
              _tmpErrorType_1 = null;
            } else {
              _tmpErrorType_1 = _cursor.getString(_cursorIndexOfErrorType);
            }
            _tmpErrorType = LocErrorTypeConverter.toErrorType(_tmpErrorType_1);
            final LocationEntity.LocationReason _tmpReason;
            final String _tmpReason_1;
            if (_cursor.isNull(_cursorIndexOfReason)) {
              _tmpReason_1 = null;
            } else {
              _tmpReason_1 = _cursor.getString(_cursorIndexOfReason);
            }
            _tmpReason = LocCheckTypeConverter.toCheckType(_tmpReason_1);
            final double _tmpLatitude;
            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            final double _tmpLongitude;
            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            final String _tmpAddress;
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmpAddress = null;
            } else {
              _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            }
            final long _tmpTimeStamp;
            _tmpTimeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
            final String _tmpGeoFenceName;
            if (_cursor.isNull(_cursorIndexOfGeoFenceName)) {
              _tmpGeoFenceName = null;
            } else {
              _tmpGeoFenceName = _cursor.getString(_cursorIndexOfGeoFenceName);
            }
            final String _tmpGeoFenceLatitude;
            if (_cursor.isNull(_cursorIndexOfGeoFenceLatitude)) {
              _tmpGeoFenceLatitude = null;
            } else {
              _tmpGeoFenceLatitude = _cursor.getString(_cursorIndexOfGeoFenceLatitude);
            }
            final String _tmpGeoFenceLongitude;
            if (_cursor.isNull(_cursorIndexOfGeoFenceLongitude)) {
              _tmpGeoFenceLongitude = null;
            } else {
              _tmpGeoFenceLongitude = _cursor.getString(_cursorIndexOfGeoFenceLongitude);
            }
            final int _tmpGeoFenceRadius;
            _tmpGeoFenceRadius = _cursor.getInt(_cursorIndexOfGeoFenceRadius);
            final int _tmpGeoFenceTransition;
            _tmpGeoFenceTransition = _cursor.getInt(_cursorIndexOfGeoFenceTransition);
            final LocationEntity.LocationType _tmpLocationType;
            final String _tmpLocationType_1;
            if (_cursor.isNull(_cursorIndexOfLocationType)) {
              _tmpLocationType_1 = null;
            } else {
              _tmpLocationType_1 = _cursor.getString(_cursorIndexOfLocationType);
            }
            _tmpLocationType = LocationTypeConverter.toCheckType(_tmpLocationType_1);
            _item_1 = new LocationEntity(_tmpId,_tmpErrorType,_tmpReason,_tmpLatitude,_tmpLongitude,_tmpAddress,_tmpTimeStamp,_tmpAccuracy,_tmpDeviceId,_tmpGeoFenceName,_tmpGeoFenceLatitude,_tmpGeoFenceLongitude,_tmpGeoFenceRadius,_tmpGeoFenceTransition,_tmpLocationType);
            _tmpRelation.add(_item_1);
          }
        }
      } finally {
        _cursor.close();
      }
    }

  private void __fetchRelationshipdevicesDataAscomCybemexGizmoguardDbEntityDeviceDeviceDataEntity(
        @NonNull final ArrayMap<String, ArrayList<DeviceDataEntity>> _map) {
      final Set<String> __mapKeySet = _map.keySet();
      if (__mapKeySet.isEmpty()) {
        return;
      }
      if (_map.size() > 999) {
        RelationUtil.recursiveFetchArrayMap(_map, true, (map) -> {
          __fetchRelationshipdevicesDataAscomCybemexGizmoguardDbEntityDeviceDeviceDataEntity(map);
          return Unit.INSTANCE;
        });
        return;
      }
      final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
      // The column order here fixes the indices 0 to 15 below.
      _stringBuilder.append("SELECT `deviceId`,`isCheckingBattery`,`nbrMessageUnread`,`nbrNotifUnread`,`lastSyncedNotificationId`,`lastSyncedLocationId`,`lastSyncedMessageId`,`lastSyncedActivityTrackingTimestamp`,`lastSyncedMediaTimestamp`,`lastSyncedDataTimestamp`,`lastSyncedStateTimestamp`,`quietModeToastClosed`,`mediaBackupWarningMustShown`,`mediaBackupLimitExceededMustShown`,`mediaBackupToggleEnabled`,`lastFotaCheckTimeStamp` FROM `devices_data` WHERE `deviceId` IN (");
      final int _inputSize = __mapKeySet.size();
      StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
      _stringBuilder.append(")");
      final String _sql = _stringBuilder.toString();
      final int _argCount = 0 + _inputSize;
      final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
      int _argIndex = 1;
      for (String _item : __mapKeySet) {
        if (_item == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, _item);
        }
        _argIndex++;
      }
      final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
      try {
        final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "deviceId");
        if (_itemKeyIndex == -1) {
          return;
        }
        final int _cursorIndexOfDeviceId = 0;
        final int _cursorIndexOfIsCheckingBattery = 1;
        final int _cursorIndexOfNbrMessageUnread = 2;
        final int _cursorIndexOfNbrNotifUnread = 3;
        final int _cursorIndexOfLastSyncedNotificationId = 4;
        final int _cursorIndexOfLastSyncedLocationId = 5;
        final int _cursorIndexOfLastSyncedMessageId = 6;
        final int _cursorIndexOfLastSyncedActivityTrackingTimestamp = 7;
        final int _cursorIndexOfLastSyncedMediaTimestamp = 8;
        final int _cursorIndexOfLastSyncedDataTimestamp = 9;
        final int _cursorIndexOfLastSyncedStateTimestamp = 10;
        final int _cursorIndexOfQuietModeToastClosed = 11;
        final int _cursorIndexOfMediaBackupWarningMustShown = 12;
        final int _cursorIndexOfMediaBackupLimitExceededMustShown = 13;
        final int _cursorIndexOfMediaBackupToggleEnabled = 14;
        final int _cursorIndexOfLastFotaCheckTimeStamp = 15;
        while(_cursor.moveToNext()) {
          final ArrayList<DeviceDataEntity> _tmpRelation = _map.get(_cursor.getString(_itemKeyIndex));
          if (_tmpRelation != null) {
            final DeviceDataEntity _item_1;
            final String _tmpDeviceId;
            if (_cursor.isNull(_cursorIndexOfDeviceId)) {
              _tmpDeviceId = null;
            } else {
              _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
            }
            final boolean _tmpIsCheckingBattery;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsCheckingBattery);
            _tmpIsCheckingBattery = _tmp != 0;
            final int _tmpNbrMessageUnread;
            _tmpNbrMessageUnread = _cursor.getInt(_cursorIndexOfNbrMessageUnread);
            // Only three fields go through the constructor. The remaining counters, sync markers and
            // flags are filled in with setters.
            _item_1 = new DeviceDataEntity(_tmpDeviceId,_tmpIsCheckingBattery,_tmpNbrMessageUnread);
            final int _tmpNbrNotifUnread;
            _tmpNbrNotifUnread = _cursor.getInt(_cursorIndexOfNbrNotifUnread);
            _item_1.setNbrNotifUnread(_tmpNbrNotifUnread);
            final long _tmpLastSyncedNotificationId;
            _tmpLastSyncedNotificationId = _cursor.getLong(_cursorIndexOfLastSyncedNotificationId);
            _item_1.setLastSyncedNotificationId(_tmpLastSyncedNotificationId);
            final long _tmpLastSyncedLocationId;
            _tmpLastSyncedLocationId = _cursor.getLong(_cursorIndexOfLastSyncedLocationId);
            _item_1.setLastSyncedLocationId(_tmpLastSyncedLocationId);
            final long _tmpLastSyncedMessageId;
            _tmpLastSyncedMessageId = _cursor.getLong(_cursorIndexOfLastSyncedMessageId);
            _item_1.setLastSyncedMessageId(_tmpLastSyncedMessageId);
            final long _tmpLastSyncedActivityTrackingTimestamp;
            _tmpLastSyncedActivityTrackingTimestamp = _cursor.getLong(_cursorIndexOfLastSyncedActivityTrackingTimestamp);
            _item_1.setLastSyncedActivityTrackingTimestamp(_tmpLastSyncedActivityTrackingTimestamp);
            final long _tmpLastSyncedMediaTimestamp;
            _tmpLastSyncedMediaTimestamp = _cursor.getLong(_cursorIndexOfLastSyncedMediaTimestamp);
            _item_1.setLastSyncedMediaTimestamp(_tmpLastSyncedMediaTimestamp);
            final long _tmpLastSyncedDataTimestamp;
            _tmpLastSyncedDataTimestamp = _cursor.getLong(_cursorIndexOfLastSyncedDataTimestamp);
            _item_1.setLastSyncedDataTimestamp(_tmpLastSyncedDataTimestamp);
            final long _tmpLastSyncedStateTimestamp;
            _tmpLastSyncedStateTimestamp = _cursor.getLong(_cursorIndexOfLastSyncedStateTimestamp);
            _item_1.setLastSyncedStateTimestamp(_tmpLastSyncedStateTimestamp);
            final boolean _tmpQuietModeToastClosed;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfQuietModeToastClosed);
            _tmpQuietModeToastClosed = _tmp_1 != 0;
            _item_1.setQuietModeToastClosed(_tmpQuietModeToastClosed);
            final boolean _tmpMediaBackupWarningMustShown;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfMediaBackupWarningMustShown);
            _tmpMediaBackupWarningMustShown = _tmp_2 != 0;
            _item_1.setMediaBackupWarningMustShown(_tmpMediaBackupWarningMustShown);
            final boolean _tmpMediaBackupLimitExceededMustShown;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfMediaBackupLimitExceededMustShown);
            _tmpMediaBackupLimitExceededMustShown = _tmp_3 != 0;
            _item_1.setMediaBackupLimitExceededMustShown(_tmpMediaBackupLimitExceededMustShown);
            final boolean _tmpMediaBackupToggleEnabled;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfMediaBackupToggleEnabled);
            _tmpMediaBackupToggleEnabled = _tmp_4 != 0;
            _item_1.setMediaBackupToggleEnabled(_tmpMediaBackupToggleEnabled);
            final long _tmpLastFotaCheckTimeStamp;
            _tmpLastFotaCheckTimeStamp = _cursor.getLong(_cursorIndexOfLastFotaCheckTimeStamp);
            _item_1.setLastFotaCheckTimeStamp(_tmpLastFotaCheckTimeStamp);
            _tmpRelation.add(_item_1);
          }
        }
      } finally {
        _cursor.close();
      }
    }

  private void __fetchRelationshipquietTimesAscomCybemexGizmoguardDbEntityDeviceQuietTimeEntity(
        @NonNull final ArrayMap<String, ArrayList<QuietTimeEntity>> _map) {
      final Set<String> __mapKeySet = _map.keySet();
      if (__mapKeySet.isEmpty()) {
        return;
      }
      if (_map.size() > 999) {
        RelationUtil.recursiveFetchArrayMap(_map, true, (map) -> {
          __fetchRelationshipquietTimesAscomCybemexGizmoguardDbEntityDeviceQuietTimeEntity(map);
          return Unit.INSTANCE;
        });
        return;
      }
      final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
      // The column order here fixes the indices 0 to 12 below.
      _stringBuilder.append("SELECT `dbKey`,`deviceId`,`serverId`,`deviceIndex`,`daysOfWeeks`,`startingTime`,`endingTime`,`enabled`,`daysOfWeekInBase10`,`fromHour`,`fromMinute`,`toHour`,`toMinute` FROM `quiet_times` WHERE `deviceId` IN (");
      final int _inputSize = __mapKeySet.size();
      StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
      _stringBuilder.append(")");
      final String _sql = _stringBuilder.toString();
      final int _argCount = 0 + _inputSize;
      final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
      int _argIndex = 1;
      for (String _item : __mapKeySet) {
        if (_item == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, _item);
        }
        _argIndex++;
      }
      final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
      try {
        final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "deviceId");
        if (_itemKeyIndex == -1) {
          return;
        }
        final int _cursorIndexOfDbKey = 0;
        final int _cursorIndexOfDeviceId = 1;
        final int _cursorIndexOfServerId = 2;
        final int _cursorIndexOfDeviceIndex = 3;
        final int _cursorIndexOfDaysOfWeeks = 4;
        final int _cursorIndexOfStartingTime = 5;
        final int _cursorIndexOfEndingTime = 6;
        final int _cursorIndexOfEnabled = 7;
        final int _cursorIndexOfDaysOfWeekInBase10 = 8;
        final int _cursorIndexOfFromHour = 9;
        final int _cursorIndexOfFromMinute = 10;
        final int _cursorIndexOfToHour = 11;
        final int _cursorIndexOfToMinute = 12;
        while(_cursor.moveToNext()) {
          final ArrayList<QuietTimeEntity> _tmpRelation = _map.get(_cursor.getString(_itemKeyIndex));
          if (_tmpRelation != null) {
            final QuietTimeEntity _item_1;
            final String _tmpDeviceId;
            if (_cursor.isNull(_cursorIndexOfDeviceId)) {
              _tmpDeviceId = null;
            } else {
              _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
            }
            final Long _tmpServerId;
            if (_cursor.isNull(_cursorIndexOfServerId)) {
              _tmpServerId = null;
            } else {
              _tmpServerId = _cursor.getLong(_cursorIndexOfServerId);
            }
            final Integer _tmpDeviceIndex;
            if (_cursor.isNull(_cursorIndexOfDeviceIndex)) {
              _tmpDeviceIndex = null;
            } else {
              _tmpDeviceIndex = _cursor.getInt(_cursorIndexOfDeviceIndex);
            }
            _item_1 = new QuietTimeEntity(_tmpDeviceId,_tmpServerId,_tmpDeviceIndex);
            _item_1.dbKey = _cursor.getInt(_cursorIndexOfDbKey);
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfDaysOfWeeks)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfDaysOfWeeks);
            }
            // daysOfWeeks is stored as text and converted back by DateTimeListConverter. A NULL
            // column passes null to the converter.
            _item_1.setDaysOfWeeks(DateTimeListConverter.fromJson2(_tmp));
            final String _tmpStartingTime;
            if (_cursor.isNull(_cursorIndexOfStartingTime)) {
              _tmpStartingTime = null;
            } else {
              _tmpStartingTime = _cursor.getString(_cursorIndexOfStartingTime);
            }
            _item_1.setStartingTime(_tmpStartingTime);
            final String _tmpEndingTime;
            if (_cursor.isNull(_cursorIndexOfEndingTime)) {
              _tmpEndingTime = null;
            } else {
              _tmpEndingTime = _cursor.getString(_cursorIndexOfEndingTime);
            }
            _item_1.setEndingTime(_tmpEndingTime);
            final boolean _tmpEnabled;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfEnabled);
            _tmpEnabled = _tmp_1 != 0;
            _item_1.setEnabled(_tmpEnabled);
            final String _tmpDaysOfWeekInBase10;
            if (_cursor.isNull(_cursorIndexOfDaysOfWeekInBase10)) {
              _tmpDaysOfWeekInBase10 = null;
            } else {
              _tmpDaysOfWeekInBase10 = _cursor.getString(_cursorIndexOfDaysOfWeekInBase10);
            }
            _item_1.setDaysOfWeekInBase10(_tmpDaysOfWeekInBase10);
            final int _tmpFromHour;
            _tmpFromHour = _cursor.getInt(_cursorIndexOfFromHour);
            _item_1.setFromHour(_tmpFromHour);
            final int _tmpFromMinute;
            _tmpFromMinute = _cursor.getInt(_cursorIndexOfFromMinute);
            _item_1.setFromMinute(_tmpFromMinute);
            final int _tmpToHour;
            _tmpToHour = _cursor.getInt(_cursorIndexOfToHour);
            _item_1.setToHour(_tmpToHour);
            final int _tmpToMinute;
            _tmpToMinute = _cursor.getInt(_cursorIndexOfToMinute);
            _item_1.setToMinute(_tmpToMinute);
            _tmpRelation.add(_item_1);
          }
        }
      } finally {
        _cursor.close();
      }
    }

  private void __fetchRelationshipcannedMessagesAscomCybemexGizmoguardDbEntityDeviceCannedMessageEntity(
        @NonNull final ArrayMap<String, ArrayList<CannedMessageEntity>> _map) {
      final Set<String> __mapKeySet = _map.keySet();
      if (__mapKeySet.isEmpty()) {
        return;
      }
      if (_map.size() > 999) {
        RelationUtil.recursiveFetchArrayMap(_map, true, (map) -> {
          __fetchRelationshipcannedMessagesAscomCybemexGizmoguardDbEntityDeviceCannedMessageEntity(map);
          return Unit.INSTANCE;
        });
        return;
      }
      final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
      // The column order here fixes the indices 0 to 5 below.
      _stringBuilder.append("SELECT `dbKey`,`deviceId`,`deviceIndex`,`serverId`,`message`,`isEmergency` FROM `canned_messages` WHERE `deviceId` IN (");
      final int _inputSize = __mapKeySet.size();
      StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
      _stringBuilder.append(")");
      final String _sql = _stringBuilder.toString();
      final int _argCount = 0 + _inputSize;
      final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
      int _argIndex = 1;
      for (String _item : __mapKeySet) {
        if (_item == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, _item);
        }
        _argIndex++;
      }
      final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
      try {
        final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "deviceId");
        if (_itemKeyIndex == -1) {
          return;
        }
        final int _cursorIndexOfDbKey = 0;
        final int _cursorIndexOfDeviceId = 1;
        final int _cursorIndexOfDeviceIndex = 2;
        final int _cursorIndexOfServerId = 3;
        final int _cursorIndexOfMessage = 4;
        final int _cursorIndexOfIsEmergency = 5;
        while(_cursor.moveToNext()) {
          final ArrayList<CannedMessageEntity> _tmpRelation = _map.get(_cursor.getString(_itemKeyIndex));
          if (_tmpRelation != null) {
            final CannedMessageEntity _item_1;
            _item_1 = new CannedMessageEntity();
            _item_1.dbKey = _cursor.getInt(_cursorIndexOfDbKey);
            final String _tmpDeviceId;
            if (_cursor.isNull(_cursorIndexOfDeviceId)) {
              _tmpDeviceId = null;
            } else {
              _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
            }
            _item_1.setDeviceId(_tmpDeviceId);
            final int _tmpDeviceIndex;
            // deviceIndex and serverId are read as primitives here, so a NULL column becomes 0.
            _tmpDeviceIndex = _cursor.getInt(_cursorIndexOfDeviceIndex);
            _item_1.setDeviceIndex(_tmpDeviceIndex);
            final long _tmpServerId;
            _tmpServerId = _cursor.getLong(_cursorIndexOfServerId);
            _item_1.setServerId(_tmpServerId);
            final String _tmpMessage;
            if (_cursor.isNull(_cursorIndexOfMessage)) {
              _tmpMessage = null;
            } else {
              _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
            }
            _item_1.setMessage(_tmpMessage);
            final boolean _tmpIsEmergency;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsEmergency);
            _tmpIsEmergency = _tmp != 0;
            _item_1.setEmergency(_tmpIsEmergency);
            _tmpRelation.add(_item_1);
          }
        }
      } finally {
        _cursor.close();
      }
    }

  private void __fetchRelationshipdevicesSettingAscomCybemexGizmoguardDbEntityDeviceDeviceSettingsEntity(
        @NonNull final ArrayMap<String, ArrayList<DeviceSettingsEntity>> _map) {
      final Set<String> __mapKeySet = _map.keySet();
      if (__mapKeySet.isEmpty()) {
        return;
      }
      if (_map.size() > 999) {
        RelationUtil.recursiveFetchArrayMap(_map, true, (map) -> {
          __fetchRelationshipdevicesSettingAscomCybemexGizmoguardDbEntityDeviceDeviceSettingsEntity(map);
          return Unit.INSTANCE;
        });
        return;
      }
      final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
      // Forty columns. The index constants below must follow this exact order.
      _stringBuilder.append("SELECT `deviceId`,`autoAnswerOn`,`preventTurnOff`,`quietModeOn`,`deviceMuted`,`ringtoneVolumeLevel`,`ringtone`,`ringtoneOn`,`theme`,`funSound`,`textToSpeechActivated`,`gizmoVoice`,`funSoundOn`,`watchFace`,`videoPictureResolution`,`touchSoundOn`,`activityTrackingEnabled`,`activityTrackingReportTime`,`activityTrackingReport`,`activityTrackingGoal`,`activityTrackingRewards`,`lastUpdated`,`reaTimeTracking`,`realTimeTrackingFrequency`,`realTimeTrackingDuration`,`_notification_locate`,`_notification_activity`,`_notification_status`,`_notification_call`,`_notification_message`,`_notification_quiet_time`,`lastReadMessageUser`,`lastReadMessageDevice`,`lastNotificationRead`,`lastLocationRead`,`deviceLoggingLevel`,`videoCalling`,`messageReadout`,`readoutSpeed`,`mediaBackup` FROM `devices_setting` WHERE `deviceId` IN (");
      final int _inputSize = __mapKeySet.size();
      StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
      _stringBuilder.append(")");
      final String _sql = _stringBuilder.toString();
      final int _argCount = 0 + _inputSize;
      final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
      int _argIndex = 1;
      for (String _item : __mapKeySet) {
        if (_item == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, _item);
        }
        _argIndex++;
      }
      final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
      try {
        final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "deviceId");
        if (_itemKeyIndex == -1) {
          return;
        }
        final int _cursorIndexOfDeviceId = 0;
        final int _cursorIndexOfAutoAnswerOn = 1;
        final int _cursorIndexOfPreventTurnOff = 2;
        final int _cursorIndexOfQuietModeOn = 3;
        final int _cursorIndexOfDeviceMuted = 4;
        final int _cursorIndexOfRingtoneVolumeLevel = 5;
        final int _cursorIndexOfRingtone = 6;
        final int _cursorIndexOfRingtoneOn = 7;
        final int _cursorIndexOfTheme = 8;
        final int _cursorIndexOfFunSound = 9;
        final int _cursorIndexOfTextToSpeechActivated = 10;
        final int _cursorIndexOfGizmoVoice = 11;
        final int _cursorIndexOfFunSoundOn = 12;
        final int _cursorIndexOfWatchFace = 13;
        final int _cursorIndexOfVideoPictureResolution = 14;
        final int _cursorIndexOfTouchSoundOn = 15;
        final int _cursorIndexOfActivityTrackingEnabled = 16;
        final int _cursorIndexOfActivityTrackingReportTime = 17;
        final int _cursorIndexOfActivityTrackingReport = 18;
        final int _cursorIndexOfActivityTrackingGoal = 19;
        final int _cursorIndexOfActivityTrackingRewards = 20;
        final int _cursorIndexOfLastUpdated = 21;
        final int _cursorIndexOfReaTimeTracking = 22;
        final int _cursorIndexOfRealTimeTrackingFrequency = 23;
        final int _cursorIndexOfRealTimeTrackingDuration = 24;
        final int _cursorIndexOfNotificationLocate = 25;
        final int _cursorIndexOfNotificationActivity = 26;
        final int _cursorIndexOfNotificationStatus = 27;
        final int _cursorIndexOfNotificationCall = 28;
        final int _cursorIndexOfNotificationMessage = 29;
        final int _cursorIndexOfNotificationQuietTime = 30;
        final int _cursorIndexOfLastReadMessageUser = 31;
        final int _cursorIndexOfLastReadMessageDevice = 32;
        final int _cursorIndexOfLastNotificationRead = 33;
        final int _cursorIndexOfLastLocationRead = 34;
        final int _cursorIndexOfDeviceLoggingLevel = 35;
        final int _cursorIndexOfVideoCalling = 36;
        final int _cursorIndexOfMessageReadout = 37;
        final int _cursorIndexOfReadoutSpeed = 38;
        final int _cursorIndexOfMediaBackup = 39;
        while(_cursor.moveToNext()) {
          final ArrayList<DeviceSettingsEntity> _tmpRelation = _map.get(_cursor.getString(_itemKeyIndex));
          if (_tmpRelation != null) {
            final DeviceSettingsEntity _item_1;
            final String _tmpDeviceId;
            if (_cursor.isNull(_cursorIndexOfDeviceId)) {
              _tmpDeviceId = null;
            } else {
              _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
            }
            final long _tmpLastUpdated;
            _tmpLastUpdated = _cursor.getLong(_cursorIndexOfLastUpdated);
            // lastUpdated goes through the constructor even though it sits in the middle of the
            // SELECT list. Everything else is set afterwards.
            _item_1 = new DeviceSettingsEntity(_tmpDeviceId,_tmpLastUpdated);
            final boolean _tmpAutoAnswerOn;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfAutoAnswerOn);
            _tmpAutoAnswerOn = _tmp != 0;
            _item_1.setAutoAnswerOn(_tmpAutoAnswerOn);
            final boolean _tmpPreventTurnOff;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfPreventTurnOff);
            _tmpPreventTurnOff = _tmp_1 != 0;
            _item_1.setPreventTurnOff(_tmpPreventTurnOff);
            final boolean _tmpQuietModeOn;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfQuietModeOn);
            _tmpQuietModeOn = _tmp_2 != 0;
            _item_1.setQuietModeOn(_tmpQuietModeOn);
            final boolean _tmpDeviceMuted;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfDeviceMuted);
            _tmpDeviceMuted = _tmp_3 != 0;
            _item_1.setDeviceMuted(_tmpDeviceMuted);
            final int _tmpRingtoneVolumeLevel;
            _tmpRingtoneVolumeLevel = _cursor.getInt(_cursorIndexOfRingtoneVolumeLevel);
            _item_1.setRingtoneVolumeLevel(_tmpRingtoneVolumeLevel);
            final String _tmpRingtone;
            if (_cursor.isNull(_cursorIndexOfRingtone)) {
              _tmpRingtone = null;
            } else {
              _tmpRingtone = _cursor.getString(_cursorIndexOfRingtone);
            }
            _item_1.setRingtone(_tmpRingtone);
            final boolean _tmpRingtoneOn;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfRingtoneOn);
            _tmpRingtoneOn = _tmp_4 != 0;
            _item_1.setRingtoneOn(_tmpRingtoneOn);
            final String _tmpTheme;
            if (_cursor.isNull(_cursorIndexOfTheme)) {
              _tmpTheme = null;
            } else {
              _tmpTheme = _cursor.getString(_cursorIndexOfTheme);
            }
            _item_1.setTheme(_tmpTheme);
            final String _tmpFunSound;
            if (_cursor.isNull(_cursorIndexOfFunSound)) {
              _tmpFunSound = null;
            } else {
              _tmpFunSound = _cursor.getString(_cursorIndexOfFunSound);
            }
            _item_1.setFunSound(_tmpFunSound);
            final boolean _tmpTextToSpeechActivated;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfTextToSpeechActivated);
            _tmpTextToSpeechActivated = _tmp_5 != 0;
            _item_1.setTextToSpeechActivated(_tmpTextToSpeechActivated);
            final String _tmpGizmoVoice;
            if (_cursor.isNull(_cursorIndexOfGizmoVoice)) {
              _tmpGizmoVoice = null;
            } else {
              _tmpGizmoVoice = _cursor.getString(_cursorIndexOfGizmoVoice);
            }
            _item_1.setGizmoVoice(_tmpGizmoVoice);
            final boolean _tmpFunSoundOn;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfFunSoundOn);
            _tmpFunSoundOn = _tmp_6 != 0;
            _item_1.setFunSoundOn(_tmpFunSoundOn);
            final String _tmpWatchFace;
            if (_cursor.isNull(_cursorIndexOfWatchFace)) {
              _tmpWatchFace = null;
            } else {
              _tmpWatchFace = _cursor.getString(_cursorIndexOfWatchFace);
            }
            _item_1.setWatchFace(_tmpWatchFace);
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfVideoPictureResolution)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfVideoPictureResolution);
            }
            // The stored text is the resolution constant's name.
            _item_1.setVideoPictureResolution(_tmp_7 == null ? null : Resolution.valueOf(_tmp_7));
            final boolean _tmpTouchSoundOn;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfTouchSoundOn);
            _tmpTouchSoundOn = _tmp_8 != 0;
            _item_1.setTouchSoundOn(_tmpTouchSoundOn);
            final boolean _tmpActivityTrackingEnabled;
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfActivityTrackingEnabled);
            _tmpActivityTrackingEnabled = _tmp_9 != 0;
            _item_1.setActivityTrackingEnabled(_tmpActivityTrackingEnabled);
            final String _tmpActivityTrackingReportTime;
            if (_cursor.isNull(_cursorIndexOfActivityTrackingReportTime)) {
              _tmpActivityTrackingReportTime = null;
            } else {
              _tmpActivityTrackingReportTime = _cursor.getString(_cursorIndexOfActivityTrackingReportTime);
            }
            _item_1.setActivityTrackingReportTime(_tmpActivityTrackingReportTime);
            final boolean _tmpActivityTrackingReport;
            final int _tmp_10;
            _tmp_10 = _cursor.getInt(_cursorIndexOfActivityTrackingReport);
            _tmpActivityTrackingReport = _tmp_10 != 0;
            _item_1.setActivityTrackingReport(_tmpActivityTrackingReport);
            final int _tmpActivityTrackingGoal;
            _tmpActivityTrackingGoal = _cursor.getInt(_cursorIndexOfActivityTrackingGoal);
            _item_1.setActivityTrackingGoal(_tmpActivityTrackingGoal);
            final String _tmpActivityTrackingRewards;
            if (_cursor.isNull(_cursorIndexOfActivityTrackingRewards)) {
              _tmpActivityTrackingRewards = null;
            } else {
              _tmpActivityTrackingRewards = _cursor.getString(_cursorIndexOfActivityTrackingRewards);
            }
            _item_1.setActivityTrackingRewards(_tmpActivityTrackingRewards);
            final boolean _tmpReaTimeTracking;
            final int _tmp_11;
            _tmp_11 = _cursor.getInt(_cursorIndexOfReaTimeTracking);
            _tmpReaTimeTracking = _tmp_11 != 0;
            _item_1.setReaTimeTracking(_tmpReaTimeTracking);
            final int _tmpRealTimeTrackingFrequency;
            _tmpRealTimeTrackingFrequency = _cursor.getInt(_cursorIndexOfRealTimeTrackingFrequency);
            _item_1.setRealTimeTrackingFrequency(_tmpRealTimeTrackingFrequency);
            final int _tmpRealTimeTrackingDuration;
            _tmpRealTimeTrackingDuration = _cursor.getInt(_cursorIndexOfRealTimeTrackingDuration);
            _item_1.setRealTimeTrackingDuration(_tmpRealTimeTrackingDuration);
            final boolean _tmp_locate;
            final int _tmp_12;
            _tmp_12 = _cursor.getInt(_cursorIndexOfNotificationLocate);
            _tmp_locate = _tmp_12 != 0;
            _item_1.set_notification_locate(_tmp_locate);
            final boolean _tmp_activity;
            final int _tmp_13;
            _tmp_13 = _cursor.getInt(_cursorIndexOfNotificationActivity);
            _tmp_activity = _tmp_13 != 0;
            _item_1.set_notification_activity(_tmp_activity);
            final boolean _tmp_status;
            final int _tmp_14;
            _tmp_14 = _cursor.getInt(_cursorIndexOfNotificationStatus);
            _tmp_status = _tmp_14 != 0;
            _item_1.set_notification_status(_tmp_status);
            final boolean _tmp_call;
            final int _tmp_15;
            _tmp_15 = _cursor.getInt(_cursorIndexOfNotificationCall);
            _tmp_call = _tmp_15 != 0;
            _item_1.set_notification_call(_tmp_call);
            final boolean _tmp_message;
            final int _tmp_16;
            _tmp_16 = _cursor.getInt(_cursorIndexOfNotificationMessage);
            _tmp_message = _tmp_16 != 0;
            _item_1.set_notification_message(_tmp_message);
            final boolean _tmp_quiet_time;
            final int _tmp_17;
            _tmp_17 = _cursor.getInt(_cursorIndexOfNotificationQuietTime);
            _tmp_quiet_time = _tmp_17 != 0;
            _item_1.set_notification_quiet_time(_tmp_quiet_time);
            final long _tmpLastReadMessageUser;
            _tmpLastReadMessageUser = _cursor.getLong(_cursorIndexOfLastReadMessageUser);
            _item_1.setLastReadMessageUser(_tmpLastReadMessageUser);
            final long _tmpLastReadMessageDevice;
            _tmpLastReadMessageDevice = _cursor.getLong(_cursorIndexOfLastReadMessageDevice);
            _item_1.setLastReadMessageDevice(_tmpLastReadMessageDevice);
            final long _tmpLastNotificationRead;
            _tmpLastNotificationRead = _cursor.getLong(_cursorIndexOfLastNotificationRead);
            _item_1.setLastNotificationRead(_tmpLastNotificationRead);
            final long _tmpLastLocationRead;
            _tmpLastLocationRead = _cursor.getLong(_cursorIndexOfLastLocationRead);
            _item_1.setLastLocationRead(_tmpLastLocationRead);
            final int _tmpDeviceLoggingLevel;
            _tmpDeviceLoggingLevel = _cursor.getInt(_cursorIndexOfDeviceLoggingLevel);
            _item_1.setDeviceLoggingLevel(_tmpDeviceLoggingLevel);
            final boolean _tmpVideoCalling;
            final int _tmp_18;
            _tmp_18 = _cursor.getInt(_cursorIndexOfVideoCalling);
            _tmpVideoCalling = _tmp_18 != 0;
            _item_1.setVideoCalling(_tmpVideoCalling);
            final boolean _tmpMessageReadout;
            final int _tmp_19;
            _tmp_19 = _cursor.getInt(_cursorIndexOfMessageReadout);
            _tmpMessageReadout = _tmp_19 != 0;
            _item_1.setMessageReadout(_tmpMessageReadout);
            final int _tmpReadoutSpeed;
            _tmpReadoutSpeed = _cursor.getInt(_cursorIndexOfReadoutSpeed);
            _item_1.setReadoutSpeed(_tmpReadoutSpeed);
            final boolean _tmpMediaBackup;
            final int _tmp_20;
            _tmp_20 = _cursor.getInt(_cursorIndexOfMediaBackup);
            _tmpMediaBackup = _tmp_20 != 0;
            _item_1.setMediaBackup(_tmpMediaBackup);
            _tmpRelation.add(_item_1);
          }
        }
      } finally {
        _cursor.close();
      }
    }

  private void __fetchRelationshipmessagesAscomCybemexGizmoguardDbEntityDeviceMessageEntity(
        @NonNull final ArrayMap<String, ArrayList<MessageEntity>> _map) {
      final Set<String> __mapKeySet = _map.keySet();
      if (__mapKeySet.isEmpty()) {
        return;
      }
      if (_map.size() > 999) {
        RelationUtil.recursiveFetchArrayMap(_map, true, (map) -> {
          __fetchRelationshipmessagesAscomCybemexGizmoguardDbEntityDeviceMessageEntity(map);
          return Unit.INSTANCE;
        });
        return;
      }
      final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
      // The column order here fixes the indices 0 to 10 below.
      _stringBuilder.append("SELECT `messageId`,`listComponentItem`,`date`,`sender`,`text`,`attachmentType`,`attachmentUrl`,`deviceId`,`messageDuration`,`preview`,`timestamp` FROM `messages` WHERE `deviceId` IN (");
      final int _inputSize = __mapKeySet.size();
      StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
      _stringBuilder.append(")");
      final String _sql = _stringBuilder.toString();
      final int _argCount = 0 + _inputSize;
      final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
      int _argIndex = 1;
      for (String _item : __mapKeySet) {
        if (_item == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, _item);
        }
        _argIndex++;
      }
      final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
      try {
        final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "deviceId");
        if (_itemKeyIndex == -1) {
          return;
        }
        final int _cursorIndexOfMessageId = 0;
        final int _cursorIndexOfListComponentItem = 1;
        final int _cursorIndexOfDate = 2;
        final int _cursorIndexOfSender = 3;
        final int _cursorIndexOfText = 4;
        final int _cursorIndexOfAttachmentType = 5;
        final int _cursorIndexOfAttachmentUrl = 6;
        final int _cursorIndexOfDeviceId = 7;
        final int _cursorIndexOfMessageDuration = 8;
        final int _cursorIndexOfPreview = 9;
        final int _cursorIndexOfTimestamp = 10;
        while(_cursor.moveToNext()) {
          final ArrayList<MessageEntity> _tmpRelation = _map.get(_cursor.getString(_itemKeyIndex));
          if (_tmpRelation != null) {
            final MessageEntity _item_1;
            final long _tmpMessageId;
            _tmpMessageId = _cursor.getLong(_cursorIndexOfMessageId);
            final List<ModelComponentItem> _tmpListComponentItem;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfListComponentItem)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfListComponentItem);
            }
            // listComponentItem is stored as text and parsed back into a component list by
            // MessageComponentTypeConverter.
            _tmpListComponentItem = MessageComponentTypeConverter.toComponentList(_tmp);
            final String _tmpDate;
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmpDate = null;
            } else {
              _tmpDate = _cursor.getString(_cursorIndexOfDate);
            }
            final String _tmpSender;
            if (_cursor.isNull(_cursorIndexOfSender)) {
              _tmpSender = null;
            } else {
              _tmpSender = _cursor.getString(_cursorIndexOfSender);
            }
            final String _tmpText;
            if (_cursor.isNull(_cursorIndexOfText)) {
              _tmpText = null;
            } else {
              _tmpText = _cursor.getString(_cursorIndexOfText);
            }
            final String _tmpAttachmentType;
            if (_cursor.isNull(_cursorIndexOfAttachmentType)) {
              _tmpAttachmentType = null;
            } else {
              _tmpAttachmentType = _cursor.getString(_cursorIndexOfAttachmentType);
            }
            final String _tmpAttachmentUrl;
            if (_cursor.isNull(_cursorIndexOfAttachmentUrl)) {
              _tmpAttachmentUrl = null;
            } else {
              _tmpAttachmentUrl = _cursor.getString(_cursorIndexOfAttachmentUrl);
            }
            final String _tmpDeviceId;
            if (_cursor.isNull(_cursorIndexOfDeviceId)) {
              _tmpDeviceId = null;
            } else {
              _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
            }
            final String _tmpPreview;
            if (_cursor.isNull(_cursorIndexOfPreview)) {
              _tmpPreview = null;
            } else {
              _tmpPreview = _cursor.getString(_cursorIndexOfPreview);
            }
            final long _tmpTimestamp;
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            _item_1 = new MessageEntity(_tmpMessageId,_tmpDate,_tmpSender,_tmpText,_tmpAttachmentType,_tmpAttachmentUrl,_tmpDeviceId,_tmpListComponentItem,_tmpPreview,_tmpTimestamp);
            final String _tmpMessageDuration;
            if (_cursor.isNull(_cursorIndexOfMessageDuration)) {
              _tmpMessageDuration = null;
            } else {
              _tmpMessageDuration = _cursor.getString(_cursorIndexOfMessageDuration);
            }
            _item_1.setMessageDuration(_tmpMessageDuration);
            _tmpRelation.add(_item_1);
          }
        }
      } finally {
        _cursor.close();
      }
    }

  private void __fetchRelationshipkidProfilesAscomCybemexGizmoguardDbEntityKidKidProfileEntity(
        @NonNull final ArrayMap<String, ArrayList<KidProfileEntity>> _map) {
      final Set<String> __mapKeySet = _map.keySet();
      if (__mapKeySet.isEmpty()) {
        return;
      }
      if (_map.size() > 999) {
        RelationUtil.recursiveFetchArrayMap(_map, true, (map) -> {
          __fetchRelationshipkidProfilesAscomCybemexGizmoguardDbEntityKidKidProfileEntity(map);
          return Unit.INSTANCE;
        });
        return;
      }
      final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
      // Matches kid_profiles.id against childId values taken from the devices rows, not against
      // device ids.
      _stringBuilder.append("SELECT `id`,`caregiverOwnerId`,`name`,`birthDate`,`picture_key`,`relationshipToYou` FROM `kid_profiles` WHERE `id` IN (");
      final int _inputSize = __mapKeySet.size();
      StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
      _stringBuilder.append(")");
      final String _sql = _stringBuilder.toString();
      final int _argCount = 0 + _inputSize;
      final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
      int _argIndex = 1;
      for (String _item : __mapKeySet) {
        if (_item == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, _item);
        }
        _argIndex++;
      }
      final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
      try {
        // Rows are attached by the kid_profiles id column, which holds the same value as the
        // device's childId.
        final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "id");
        if (_itemKeyIndex == -1) {
          return;
        }
        final int _cursorIndexOfId = 0;
        final int _cursorIndexOfCaregiverOwnerId = 1;
        final int _cursorIndexOfName = 2;
        final int _cursorIndexOfBirthDate = 3;
        final int _cursorIndexOfPictureKey = 4;
        final int _cursorIndexOfRelationShipToYou = 5;
        while(_cursor.moveToNext()) {
          final ArrayList<KidProfileEntity> _tmpRelation = _map.get(_cursor.getString(_itemKeyIndex));
          if (_tmpRelation != null) {
            final KidProfileEntity _item_1;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpCaregiverOwnerId;
            if (_cursor.isNull(_cursorIndexOfCaregiverOwnerId)) {
              _tmpCaregiverOwnerId = null;
            } else {
              _tmpCaregiverOwnerId = _cursor.getString(_cursorIndexOfCaregiverOwnerId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final CalendarDate _tmpBirthDate;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfBirthDate)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfBirthDate);
            }
            // birthDate is stored as a nullable number and turned into a CalendarDate by
            // DateTimeConverter.
            _tmpBirthDate = DateTimeConverter.fromTimestamp(_tmp);
            final PictureKey _tmpPictureKey;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfPictureKey)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfPictureKey);
            }
            _tmpPictureKey = DatabaseConverters.stringToPictureKey(_tmp_1);
            final ContactRelationship _tmpRelationShipToYou;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfRelationShipToYou)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfRelationShipToYou);
            }
            _tmpRelationShipToYou = ContactRelationship.valueFrom(_tmp_2);
            _item_1 = new KidProfileEntity(_tmpId,_tmpName,_tmpBirthDate,_tmpPictureKey,_tmpRelationShipToYou,_tmpCaregiverOwnerId);
            _tmpRelation.add(_item_1);
          }
        }
      } finally {
        _cursor.close();
      }
    }

  private void __fetchRelationshipdevicesStepsAscomCybemexGizmoguardDbEntityDeviceDeviceStepsEntity_1(
        @NonNull final ArrayMap<String, ArrayList<DeviceStepsEntity>> _map) {
      final Set<String> __mapKeySet = _map.keySet();
      if (__mapKeySet.isEmpty()) {
        return;
      }
      if (_map.size() > 999) {
        RelationUtil.recursiveFetchArrayMap(_map, true, (map) -> {
          __fetchRelationshipdevicesStepsAscomCybemexGizmoguardDbEntityDeviceDeviceStepsEntity_1(map);
          return Unit.INSTANCE;
        });
        return;
      }
      final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
      // The same columns as the dbKey variant, but matched on deviceId.
      _stringBuilder.append("SELECT `dbIndex`,`deviceId`,`isoDate`,`timeStamp`,`dbKey`,`stepCount` FROM `devices_steps` WHERE `deviceId` IN (");
      final int _inputSize = __mapKeySet.size();
      StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
      _stringBuilder.append(")");
      final String _sql = _stringBuilder.toString();
      final int _argCount = 0 + _inputSize;
      final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
      int _argIndex = 1;
      for (String _item : __mapKeySet) {
        if (_item == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, _item);
        }
        _argIndex++;
      }
      final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
      try {
        final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "deviceId");
        if (_itemKeyIndex == -1) {
          return;
        }
        final int _cursorIndexOfDbIndex = 0;
        final int _cursorIndexOfDeviceId = 1;
        final int _cursorIndexOfIsoDate = 2;
        final int _cursorIndexOfTimeStamp = 3;
        final int _cursorIndexOfDbKey = 4;
        final int _cursorIndexOfStepCount = 5;
        while(_cursor.moveToNext()) {
          final ArrayList<DeviceStepsEntity> _tmpRelation = _map.get(_cursor.getString(_itemKeyIndex));
          if (_tmpRelation != null) {
            final DeviceStepsEntity _item_1;
            final String _tmpDbIndex;
            if (_cursor.isNull(_cursorIndexOfDbIndex)) {
              _tmpDbIndex = null;
            } else {
              _tmpDbIndex = _cursor.getString(_cursorIndexOfDbIndex);
            }
            final String _tmpDeviceId;
            if (_cursor.isNull(_cursorIndexOfDeviceId)) {
              _tmpDeviceId = null;
            } else {
              _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
            }
            final String _tmpIsoDate;
            if (_cursor.isNull(_cursorIndexOfIsoDate)) {
              _tmpIsoDate = null;
            } else {
              _tmpIsoDate = _cursor.getString(_cursorIndexOfIsoDate);
            }
            final long _tmpTimeStamp;
            _tmpTimeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
            final int _tmpStepCount;
            _tmpStepCount = _cursor.getInt(_cursorIndexOfStepCount);
            _item_1 = new DeviceStepsEntity(_tmpDeviceId,_tmpIsoDate,_tmpTimeStamp,_tmpStepCount,_tmpDbIndex);
            _item_1.dbKey = _cursor.getInt(_cursorIndexOfDbKey);
            // Step records are grouped by device here, not by history id.
            _tmpRelation.add(_item_1);
          }
        }
      } finally {
        _cursor.close();
      }
    }

  private void __fetchRelationshipdevicesTasksAscomCybemexGizmoguardDbEntityDeviceTaskEntity(
        @NonNull final ArrayMap<String, ArrayList<DeviceTaskEntity>> _map) {
      final Set<String> __mapKeySet = _map.keySet();
      if (__mapKeySet.isEmpty()) {
        return;
      }
      if (_map.size() > 999) {
        RelationUtil.recursiveFetchArrayMap(_map, true, (map) -> {
          __fetchRelationshipdevicesTasksAscomCybemexGizmoguardDbEntityDeviceTaskEntity(map);
          return Unit.INSTANCE;
        });
        return;
      }
      final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
      // The column order here fixes the indices 0 to 16 below.
      _stringBuilder.append("SELECT `id`,`serverId`,`deviceId`,`occurrence`,`reward`,`isActivated`,`taskName`,`frequency`,`goal`,`oneTimeDate`,`startTime`,`weeklyDays`,`montlyDay`,`playAlarm`,`deviceIndex`,`completed`,`lastCompletedAt` FROM `devices_tasks` WHERE `deviceId` IN (");
      final int _inputSize = __mapKeySet.size();
      StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
      _stringBuilder.append(")");
      final String _sql = _stringBuilder.toString();
      final int _argCount = 0 + _inputSize;
      final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
      int _argIndex = 1;
      for (String _item : __mapKeySet) {
        if (_item == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, _item);
        }
        _argIndex++;
      }
      final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
      try {
        final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "deviceId");
        if (_itemKeyIndex == -1) {
          return;
        }
        final int _cursorIndexOfId = 0;
        final int _cursorIndexOfServerId = 1;
        final int _cursorIndexOfDeviceId = 2;
        final int _cursorIndexOfOccurrence = 3;
        final int _cursorIndexOfReward = 4;
        final int _cursorIndexOfActivated = 5;
        final int _cursorIndexOfTaskName = 6;
        final int _cursorIndexOfFrequency = 7;
        final int _cursorIndexOfGoal = 8;
        final int _cursorIndexOfOneTimeDate = 9;
        final int _cursorIndexOfStartTime = 10;
        final int _cursorIndexOfWeeklyDays = 11;
        final int _cursorIndexOfMontlyDay = 12;
        final int _cursorIndexOfPlayAlarm = 13;
        final int _cursorIndexOfDeviceIndex = 14;
        final int _cursorIndexOfCompleted = 15;
        final int _cursorIndexOfLastCompletedAt = 16;
        while(_cursor.moveToNext()) {
          final ArrayList<DeviceTaskEntity> _tmpRelation = _map.get(_cursor.getString(_itemKeyIndex));
          if (_tmpRelation != null) {
            final DeviceTaskEntity _item_1;
            final String _tmpDeviceId;
            if (_cursor.isNull(_cursorIndexOfDeviceId)) {
              _tmpDeviceId = null;
            } else {
              _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
            }
            _item_1 = new DeviceTaskEntity(_tmpDeviceId);
            // id is read as a long and serverId as a nullable long, so a NULL serverId stays null.
            _item_1.id = _cursor.getLong(_cursorIndexOfId);
            if (_cursor.isNull(_cursorIndexOfServerId)) {
              _item_1.serverId = null;
            } else {
              _item_1.serverId = _cursor.getLong(_cursorIndexOfServerId);
            }
            final String _tmpOccurrence;
            if (_cursor.isNull(_cursorIndexOfOccurrence)) {
              _tmpOccurrence = null;
            } else {
              _tmpOccurrence = _cursor.getString(_cursorIndexOfOccurrence);
            }
            // occurrence is wrapped in a StringHolder only when present. A NULL column leaves the
            // field null.
            final StringHolder _tmp;
            if (_tmpOccurrence == null) {
              _tmp = null;
            } else {
              _tmp = new StringHolder(_tmpOccurrence);
            }
            _item_1.occurrence = _tmp;
            if (_cursor.isNull(_cursorIndexOfReward)) {
              _item_1.reward = null;
            } else {
              _item_1.reward = _cursor.getString(_cursorIndexOfReward);
            }
            _item_1.isActivated = _cursor.getInt(_cursorIndexOfActivated) != 0;
            if (_cursor.isNull(_cursorIndexOfTaskName)) {
              _item_1.taskName = null;
            } else {
              _item_1.taskName = _cursor.getString(_cursorIndexOfTaskName);
            }
            if (_cursor.isNull(_cursorIndexOfFrequency)) {
              _item_1.frequency = null;
            } else {
              _item_1.frequency = _cursor.getString(_cursorIndexOfFrequency);
            }
            if (_cursor.isNull(_cursorIndexOfGoal)) {
              _item_1.goal = null;
            } else {
              _item_1.goal = _cursor.getString(_cursorIndexOfGoal);
            }
            if (_cursor.isNull(_cursorIndexOfOneTimeDate)) {
              _item_1.oneTimeDate = null;
            } else {
              _item_1.oneTimeDate = _cursor.getString(_cursorIndexOfOneTimeDate);
            }
            if (_cursor.isNull(_cursorIndexOfStartTime)) {
              _item_1.startTime = null;
            } else {
              _item_1.startTime = _cursor.getString(_cursorIndexOfStartTime);
            }
            if (_cursor.isNull(_cursorIndexOfWeeklyDays)) {
              _item_1.weeklyDays = null;
            } else {
              _item_1.weeklyDays = _cursor.getString(_cursorIndexOfWeeklyDays);
            }
            if (_cursor.isNull(_cursorIndexOfMontlyDay)) {
              _item_1.montlyDay = null;
            } else {
              _item_1.montlyDay = _cursor.getString(_cursorIndexOfMontlyDay);
            }
            _item_1.playAlarm = _cursor.getInt(_cursorIndexOfPlayAlarm) != 0;
            if (_cursor.isNull(_cursorIndexOfDeviceIndex)) {
              _item_1.deviceIndex = null;
            } else {
              _item_1.deviceIndex = _cursor.getInt(_cursorIndexOfDeviceIndex);
            }
            _item_1.completed = _cursor.getInt(_cursorIndexOfCompleted) != 0;
            if (_cursor.isNull(_cursorIndexOfLastCompletedAt)) {
              _item_1.lastCompletedAt = null;
            } else {
              _item_1.lastCompletedAt = _cursor.getString(_cursorIndexOfLastCompletedAt);
            }
            _tmpRelation.add(_item_1);
          }
        }
      } finally {
        _cursor.close();
      }
    }

  private void __fetchRelationshipdevicesMediaAscomCybemexGizmoguardDbEntityDeviceMediaEntity(
        @NonNull final ArrayMap<String, ArrayList<DeviceMediaEntity>> _map) {
      final Set<String> __mapKeySet = _map.keySet();
      if (__mapKeySet.isEmpty()) {
        return;
      }
      if (_map.size() > 999) {
        RelationUtil.recursiveFetchArrayMap(_map, true, (map) -> {
          __fetchRelationshipdevicesMediaAscomCybemexGizmoguardDbEntityDeviceMediaEntity(map);
          return Unit.INSTANCE;
        });
        return;
      }
      final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
      // The column order here fixes the indices 0 to 10 below.
      _stringBuilder.append("SELECT `dbKey`,`deviceId`,`type`,`displayName`,`Gp2Index`,`id`,`isSelected`,`key`,`mediaUrl`,`isMute`,`theme` FROM `devices_media` WHERE `deviceId` IN (");
      final int _inputSize = __mapKeySet.size();
      StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
      _stringBuilder.append(")");
      final String _sql = _stringBuilder.toString();
      final int _argCount = 0 + _inputSize;
      final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
      int _argIndex = 1;
      for (String _item : __mapKeySet) {
        if (_item == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, _item);
        }
        _argIndex++;
      }
      final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
      try {
        final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "deviceId");
        if (_itemKeyIndex == -1) {
          return;
        }
        final int _cursorIndexOfDbKey = 0;
        final int _cursorIndexOfDeviceId = 1;
        final int _cursorIndexOfType = 2;
        final int _cursorIndexOfDisplayName = 3;
        final int _cursorIndexOfGp2Index = 4;
        final int _cursorIndexOfId = 5;
        final int _cursorIndexOfIsSelected = 6;
        final int _cursorIndexOfKey = 7;
        final int _cursorIndexOfMediaUrl = 8;
        final int _cursorIndexOfIsMute = 9;
        final int _cursorIndexOfTheme = 10;
        while(_cursor.moveToNext()) {
          final ArrayList<DeviceMediaEntity> _tmpRelation = _map.get(_cursor.getString(_itemKeyIndex));
          if (_tmpRelation != null) {
            final DeviceMediaEntity _item_1;
            final String _tmpDeviceId;
            if (_cursor.isNull(_cursorIndexOfDeviceId)) {
              _tmpDeviceId = null;
            } else {
              _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
            }
            _item_1 = new DeviceMediaEntity(_tmpDeviceId);
            // dbKey is set through a setter after construction, and the id field is a separate
            // column read below.
            _item_1.setDbKey(_cursor.getInt(_cursorIndexOfDbKey));
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            _item_1.setType(_tmpType);
            final String _tmpDisplayName;
            if (_cursor.isNull(_cursorIndexOfDisplayName)) {
              _tmpDisplayName = null;
            } else {
              _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
            }
            _item_1.setDisplayName(_tmpDisplayName);
            final String _tmpGp2Index;
            if (_cursor.isNull(_cursorIndexOfGp2Index)) {
              _tmpGp2Index = null;
            } else {
              _tmpGp2Index = _cursor.getString(_cursorIndexOfGp2Index);
            }
            _item_1.setGp2Index(_tmpGp2Index);
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item_1.setId(_tmpId);
            final boolean _tmpIsSelected;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsSelected);
            _tmpIsSelected = _tmp != 0;
            _item_1.setSelected(_tmpIsSelected);
            final String _tmpKey;
            if (_cursor.isNull(_cursorIndexOfKey)) {
              _tmpKey = null;
            } else {
              _tmpKey = _cursor.getString(_cursorIndexOfKey);
            }
            _item_1.setKey(_tmpKey);
            final String _tmpMediaUrl;
            if (_cursor.isNull(_cursorIndexOfMediaUrl)) {
              _tmpMediaUrl = null;
            } else {
              _tmpMediaUrl = _cursor.getString(_cursorIndexOfMediaUrl);
            }
            _item_1.setMediaUrl(_tmpMediaUrl);
            final boolean _tmpIsMute;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsMute);
            _tmpIsMute = _tmp_1 != 0;
            _item_1.setMute(_tmpIsMute);
            final String _tmpTheme;
            if (_cursor.isNull(_cursorIndexOfTheme)) {
              _tmpTheme = null;
            } else {
              _tmpTheme = _cursor.getString(_cursorIndexOfTheme);
            }
            _item_1.setTheme(_tmpTheme);
            _tmpRelation.add(_item_1);
          }
        }
      } finally {
        _cursor.close();
      }
    }

  private void __fetchRelationshipmedicalIdAscomCybemexGizmoguardDbEntityDeviceMedicalIdEntity(
        @NonNull final ArrayMap<String, MedicalIdEntity> _map) {
      final Set<String> __mapKeySet = _map.keySet();
      if (__mapKeySet.isEmpty()) {
        return;
      }
      if (_map.size() > 999) {
        // Unlike the list relations, this call passes false. The values in this map are single
        // entities stored with put, not lists that are appended to in place.
        RelationUtil.recursiveFetchArrayMap(_map, false, (map) -> {
          __fetchRelationshipmedicalIdAscomCybemexGizmoguardDbEntityDeviceMedicalIdEntity(map);
          return Unit.INSTANCE;
        });
        return;
      }
      final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
      // Matches medical_id.childId against the childId values taken from devices rows.
      _stringBuilder.append("SELECT `childId`,`firstName`,`lastName`,`displayBirthDate`,`birthDate`,`height`,`weight`,`bloodType`,`notes`,`medicineDetail`,`createdAt`,`updatedAt` FROM `medical_id` WHERE `childId` IN (");
      final int _inputSize = __mapKeySet.size();
      StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
      _stringBuilder.append(")");
      final String _sql = _stringBuilder.toString();
      final int _argCount = 0 + _inputSize;
      final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
      int _argIndex = 1;
      for (String _item : __mapKeySet) {
        if (_item == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, _item);
        }
        _argIndex++;
      }
      final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
      try {
        // If the childId column is missing, all placeholders stay null.
        final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "childId");
        if (_itemKeyIndex == -1) {
          return;
        }
        final int _cursorIndexOfChildId = 0;
        final int _cursorIndexOfFirstName = 1;
        final int _cursorIndexOfLastName = 2;
        final int _cursorIndexOfDisplayBirthDate = 3;
        final int _cursorIndexOfBirthDate = 4;
        final int _cursorIndexOfHeight = 5;
        final int _cursorIndexOfWeight = 6;
        final int _cursorIndexOfBloodType = 7;
        final int _cursorIndexOfNotes = 8;
        final int _cursorIndexOfMedicineDetail = 9;
        final int _cursorIndexOfCreatedAt = 10;
        final int _cursorIndexOfUpdatedAt = 11;
        while(_cursor.moveToNext()) {
          final String _tmpKey;
          _tmpKey = _cursor.getString(_itemKeyIndex);
          // containsKey is used instead of get because every value is still null until filled in.
          if (_map.containsKey(_tmpKey)) {
            final MedicalIdEntity _item_1;
            _item_1 = new MedicalIdEntity();
            final String _tmpChildId;
            if (_cursor.isNull(_cursorIndexOfChildId)) {
              _tmpChildId = null;
            } else {
              _tmpChildId = _cursor.getString(_cursorIndexOfChildId);
            }
            _item_1.setChildId(_tmpChildId);
            final String _tmpFirstName;
            if (_cursor.isNull(_cursorIndexOfFirstName)) {
              _tmpFirstName = null;
            } else {
              _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
            }
            _item_1.setFirstName(_tmpFirstName);
            final String _tmpLastName;
            if (_cursor.isNull(_cursorIndexOfLastName)) {
              _tmpLastName = null;
            } else {
              _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
            }
            _item_1.setLastName(_tmpLastName);
            final boolean _tmpDisplayBirthDate;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfDisplayBirthDate);
            _tmpDisplayBirthDate = _tmp != 0;
            _item_1.setDisplayBirthDate(_tmpDisplayBirthDate);
            final String _tmpBirthDate;
            if (_cursor.isNull(_cursorIndexOfBirthDate)) {
              _tmpBirthDate = null;
            } else {
              _tmpBirthDate = _cursor.getString(_cursorIndexOfBirthDate);
            }
            _item_1.setBirthDate(_tmpBirthDate);
            final int _tmpHeight;
            _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
            _item_1.setHeight(_tmpHeight);
            final int _tmpWeight;
            _tmpWeight = _cursor.getInt(_cursorIndexOfWeight);
            _item_1.setWeight(_tmpWeight);
            final String _tmpBloodType;
            if (_cursor.isNull(_cursorIndexOfBloodType)) {
              _tmpBloodType = null;
            } else {
              _tmpBloodType = _cursor.getString(_cursorIndexOfBloodType);
            }
            _item_1.setBloodType(_tmpBloodType);
            final String _tmpNotes;
            if (_cursor.isNull(_cursorIndexOfNotes)) {
              _tmpNotes = null;
            } else {
              _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
            }
            _item_1.setNotes(_tmpNotes);
            final String _tmpMedicineDetail;
            if (_cursor.isNull(_cursorIndexOfMedicineDetail)) {
              _tmpMedicineDetail = null;
            } else {
              _tmpMedicineDetail = _cursor.getString(_cursorIndexOfMedicineDetail);
            }
            _item_1.setMedicineDetail(_tmpMedicineDetail);
            final String _tmpCreatedAt;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmpCreatedAt = null;
            } else {
              _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            _item_1.setCreatedAt(_tmpCreatedAt);
            final String _tmpUpdatedAt;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmpUpdatedAt = null;
            } else {
              _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
            }
            _item_1.setUpdatedAt(_tmpUpdatedAt);
            // This overwrites the null placeholder. If two medical_id rows share a childId, the one
            // read last wins.
            _map.put(_tmpKey, _item_1);
          }
        }
      } finally {
        _cursor.close();
      }
    }

}
