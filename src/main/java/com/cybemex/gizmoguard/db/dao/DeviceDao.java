/*
 * Room data access for each device's local tables: devices, settings, tasks, canned messages,
 * quiet times, media, steps, locations, messages, alerts, medical ID, and the per-device data and
 * status rows. Methods returning LiveData give observable queries, and all other methods run on
 * the calling thread. Most inserts replace a conflicting row. Locations, activities and device
 * data can instead be inserted with IGNORE, which keeps the rows already stored. Each devices_data
 * row holds one device's sync cursors and unread counters, which the UPDATE methods change in
 * place; none of these methods removes rows across tables, so clearing a device takes one delete
 * per table.
 */
package com.cybemex.gizmoguard.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;
import androidx.room.Update;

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
import com.cybemex.gizmoguard.db.entity.location.LocationEntity;

import java.util.List;

import unnamed.ConversationPeerSummary;
import unnamed.DeviceBatteryStatus;
import unnamed.DeviceTaskEntity;
import unnamed.PhoneNumber;

/**
 * Room generates the implementation at build time, and Room rejects the blocking methods on the
 * main thread unless the database was built to allow it.
 */
@Dao
public interface DeviceDao {
  /**
   * Returns an empty list, not null, when no device is stored.
   */
  @Query("SELECT * FROM devices")
  List<DeviceEntity> getDevicesSync();

  /**
   * With REPLACE, SQLite deletes the row that holds the same key and inserts this one, so fields
   * left unset on the passed entity overwrite the stored values instead of keeping them; insert
   * and insertOrReplaceDevice run the same statement.
   */
  @Insert(onConflict = OnConflictStrategy.REPLACE)
  void insert(DeviceEntity deviceEntity);

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  void insertAll(List<DeviceEntity> deviceEntities);

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  void insertOrReplaceDevice(DeviceEntity deviceEntity);

  @Query("DELETE FROM devices")
  void clearDevices();

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  void insertOrUpdateDeviceSettings(DeviceSettingsEntity deviceSettingsEntity);

  @Query("DELETE FROM devices_setting")
  void clearSettings();

  /**
   * Despite the name, this is a REPLACE insert, so it also creates the task when none exists yet.
   */
  @Insert(onConflict = OnConflictStrategy.REPLACE)
  void updateDeviceTaskSync(DeviceTaskEntity entities);

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  void addOrUpdateDeviceTasks(List<DeviceTaskEntity> entities);

  @Query("DELETE FROM devices_tasks")
  void clearTasks();

  /**
   * Returns null when no task has that device and index.
   */
  @Query("SELECT * FROM devices_tasks WHERE deviceId = :deviceId AND deviceIndex = :deviceIndex")
  DeviceTaskEntity getTaskByDeviceIndex(String deviceId, int deviceIndex);

  @Query("SELECT * FROM devices_tasks WHERE deviceId = :deviceId")
  LiveData<List<DeviceTaskEntity>> getTaskListByDeviceId(String deviceId);

  @Query("SELECT * FROM canned_messages WHERE deviceId = :deviceId AND deviceIndex = :deviceIndex")
  CannedMessageEntity getCannedMessageByDeviceIndex(String deviceId, int deviceIndex);

  @Query("SELECT * FROM quiet_times WHERE deviceId = :deviceId AND deviceIndex = :deviceIndex")
  QuietTimeEntity getQuietTimeByDeviceIndex(String deviceId, int deviceIndex);

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  void insertOrUpdateCannedMessage(CannedMessageEntity message);

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  void addOrUpdateCannedMessages(List<CannedMessageEntity> entities);

  @Query("DELETE FROM canned_messages")
  void clearCannedMessages();

  @Query("DELETE FROM canned_messages WHERE deviceId = :deviceId")
  void deleteCannedMessages(String deviceId);

  @Query("DELETE FROM canned_messages WHERE deviceId = :deviceId AND serverId = :serverId")
  void deleteCannedMessage(String deviceId, long serverId);

  @Query("DELETE FROM devices_data")
  void clearDevicesData();

  @Query("DELETE FROM devices_status")
  void clearDevicesStatus();

  /**
   * Matches the row by primary key and returns the number of rows changed, which is 0 when the
   * device is not stored; unlike the inserts, this never creates a row.
   */
  @Update
  int update(DeviceEntity device);

  @Transaction @Query("SELECT * FROM devices WHERE id = :deviceId")
  DeviceData getDeviceSync(String deviceId);

  /**
   * Re-queries whenever the observed tables change, and emits null when no device has this id.
   */
  @Transaction @Query("SELECT * FROM devices WHERE id = :deviceId")
  LiveData<DeviceData> getDevice(String deviceId);

  /**
   * Binding a PhoneNumber argument needs a type converter registered with the database, and the
   * match is exact on the stored mdn value.
   */
  @Query("SELECT * FROM devices WHERE mdn = :phoneNumber")
  DeviceEntity getDeviceFromMdnSync(PhoneNumber phoneNumber);

  @Transaction @Query("SELECT * FROM devices")
  List<DeviceData> getDeviceDataSync();

  @Transaction @Query("SELECT * FROM devices")
  LiveData<List<DeviceData>> loadDevices();

  /**
   * Same filter on childId as getDevicesAttributedToWearer below: this one is observable, that one
   * blocks.
   */
  @Transaction @Query("SELECT * FROM devices WHERE childId = :kidId")
  LiveData<List<DeviceData>> loadKidDevices(String kidId);

  @Transaction @Query("SELECT * FROM devices WHERE isPaired = '1'")
  LiveData<List<DeviceData>> loadPairedDevices();

  @Transaction @Query("SELECT * FROM devices WHERE childId = :wearerId")
  List<DeviceData> getDevicesAttributedToWearer(String wearerId);

  @Query("SELECT * FROM devices WHERE id = :deviceId")
  LiveData<DeviceEntity> getDeviceEntity(String deviceId);

  /**
   * Each media getter filters on one literal type, which must equal the stored type value exactly,
   * or the list comes back empty.
   */
  @Query("SELECT * FROM devices_media WHERE deviceId = :deviceId AND type = 'audio_voices'")
  List<DeviceMediaEntity> getListGizmoVoices(String deviceId);

  @Query("SELECT * FROM devices_media WHERE deviceId = :deviceId AND type = 'ringtone'")
  List<DeviceMediaEntity> getListRingtones(String deviceId);

  @Query("SELECT * FROM devices_media WHERE deviceId = :deviceId AND type = 'fun_sound'")
  List<DeviceMediaEntity> getListFunSounds(String deviceId);

  @Query("SELECT * FROM devices_media WHERE deviceId = :deviceId AND type = 'theme'")
  List<DeviceMediaEntity> getListThemes(String deviceId);

  @Query("SELECT * FROM devices_media WHERE deviceId = :deviceId AND type = 'watch_face'")
  List<DeviceMediaEntity> getListWatchFaces(String deviceId);


  @Insert(onConflict = OnConflictStrategy.REPLACE)
  void insertOrUpdateTask(DeviceTaskEntity task);

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  void insertOrUpdateMedias(List<DeviceMediaEntity> medias);

  /**
   * To replace a device's media set, delete here and then call insertOrUpdateMedias; inserting
   * alone keeps stale entries that are absent from the new list.
   */
  @Query("DELETE FROM devices_media WHERE deviceId = :deviceId")
  void deleteDeviceMedia(String deviceId);

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  void insertOrUpdateMedia(DeviceMediaEntity media);

  @Query("DELETE FROM devices_tasks WHERE deviceId = :deviceId")
  void deleteTasks(String deviceId);

  @Query("DELETE FROM devices_tasks WHERE id = :taskId")
  void deleteTask(long taskId);

  @Query("DELETE FROM devices_data WHERE deviceId = :deviceId")
  void deleteData(String deviceId);

  @Query("DELETE FROM devices_steps WHERE deviceId = :deviceId")
  void deleteActivities(String deviceId);

  @Query("DELETE FROM devices WHERE id = :deviceId")
  void deleteDevice(String deviceId);

  @Query("DELETE FROM devices_status WHERE deviceId = :deviceId")
  void deleteStatus(String deviceId);

  @Query("DELETE FROM devices_setting WHERE deviceId = :deviceId")
  void deleteSettings(String deviceId);

  /**
   * Newest first by timeStamp; the blocking twin below returns the same order.
   */
  @Query("SELECT * FROM devices_steps WHERE deviceId = :deviceId ORDER BY timeStamp desc")
  LiveData<List<DeviceStepsEntity>> getDeviceSteps(String deviceId);

  @Query("SELECT * FROM devices_steps WHERE deviceId = :deviceId ORDER BY timeStamp desc")
  List<DeviceStepsEntity> getDeviceStepsSync(String deviceId);

  @Query("SELECT * FROM locations WHERE deviceId = :deviceId ORDER BY timeStamp desc")
  LiveData<List<LocationEntity>> getDeviceLocations(String deviceId);

  /**
   * Only the 50 newest locations whose address lookup failed are returned, which caps each retry
   * batch.
   */
  @Query("SELECT * FROM locations WHERE deviceId = :deviceId AND errorType = 'NO_ADDRESS_LOOK_UP' ORDER BY timeStamp desc LIMIT 50")
  List<LocationEntity> getDeviceLocationsWithoutAddress(String deviceId);

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  void insertOrUpdateDeviceActivity(DeviceStepsEntity entity);

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  void insertOrUpdateMessage(MessageEntity entity);

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  void insertOrUpdateMessageList(List<MessageEntity> entities);

  /**
   * Returns one row id per input in the same order, with -1 where an existing row was kept. For
   * example, for three locations where the second is already stored, the result is [id, -1, id].
   */
  @Insert(onConflict = OnConflictStrategy.IGNORE)
  long[] addOrIgnoreLocations(List<LocationEntity> bandLocationEntities);

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  void addOrUpdateLocations(List<LocationEntity> bandLocationEntities);

  /**
   * Under REPLACE every input gets a row id, including those that overwrote an existing row.
   */
  @Insert(onConflict = OnConflictStrategy.REPLACE)
  long[] addOrReplaceActivities(List<DeviceStepsEntity> activities);

  @Insert(onConflict = OnConflictStrategy.IGNORE)
  long[] addOrIgnoreActivities(List<DeviceStepsEntity> activities);

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  void insertOrUpdateBandLocation(LocationEntity bandLocationEntity);

  @Delete
  void deleteLocation(LocationEntity bandLocationEntity);

  /**
   * Returns the number of rows deleted.
   */
  @Query("DELETE FROM locations")
  int clearLocations();

  @Query("DELETE FROM locations WHERE deviceId = :deviceId")
  void deleteLocations(String deviceId);

  /**
   * Rows whose reason is NULL survive, because NULL != 'REAL_TIME' is not true in SQL.
   */
  @Query("DELETE FROM locations WHERE reason != 'REAL_TIME' AND deviceId = :deviceId")
  void deleteLocationsFromNotifs(String deviceId);

  @Query("SELECT * FROM messages WHERE deviceId = :deviceId ORDER BY messageId asc")
  LiveData<List<MessageEntity>> getMessages(String deviceId);

  @Query("SELECT * FROM messages WHERE deviceId = :deviceId ORDER BY messageId asc")
  List<MessageEntity> getMessagesSync(String deviceId);

  /**
   * Keeps the 750 highest messageIds, newest first, so a caller wanting chronological order must
   * reverse the list.
   */
  @Query("SELECT * FROM messages WHERE deviceId = :deviceId ORDER BY messageId desc LIMIT 750")
  List<MessageEntity> getMessagesSyncDesc(String deviceId);

  @Query("DELETE FROM messages")
  void clearMessages();

  @Query("DELETE FROM messages WHERE deviceId = :deviceId")
  void deleteMessages(String deviceId);

  /**
   * The comparison is strict and there is no ORDER BY, so the order is unspecified; with
   * lastReadId 10, messages 11 and 12 are returned but 10 is not.
   */
  @Query("SELECT * FROM messages WHERE deviceId = :deviceId AND messageId > :lastReadId")
  List<MessageEntity> getUnreadMessages(String deviceId, long lastReadId);

  /**
   * Overwrites the counter rather than adding to it, and does nothing when the device has no
   * devices_data row.
   */
  @Query("UPDATE devices_data SET nbrMessageUnread = :nbrMessageUnread WHERE deviceId = :deviceId")
  void updateNbrMessageUnread(String deviceId, int nbrMessageUnread);

  /**
   * Emits null while the device has no messages.
   */
  @Query("SELECT * FROM messages WHERE deviceId = :deviceId ORDER BY messageId desc LIMIT 1")
  LiveData<MessageEntity> liveLastMessage(String deviceId);

  /**
   * IGNORE leaves existing rows, including their sync cursors and counters, untouched, so only
   * devices lacking a row get one.
   */
  @Insert(onConflict = OnConflictStrategy.IGNORE)
  void insertOrIgnoreDeviceData(List<DeviceDataEntity> realm);

  /**
   * Returns the rows changed, which is 0 if the message's key is not stored.
   */
  @Update
  int update(MessageEntity message);

  @Query("DELETE FROM devices_steps") void clearActivities();

  /**
   * These are inner joins, so a device lacking a kid profile or a devices_data row produces no
   * conversation. epochSecond and digest are constant placeholders of ConversationPeerSummary.
   * Ordering by wearer id keeps a wearer's devices next to each other.
   */
  @Transaction
  @Query("SELECT wearers.name as label, wearers.picture_key as avatarKey, devices.deviceId as deviceGUId, devices.nbrMessageUnread as unreadCount, 0 as epochSecond, null as digest FROM "
    + "kid_profiles AS wearers, devices_data AS devices, devices as pair WHERE wearers.id==pair.childId and devices.deviceId==pair.id"
    + " ORDER BY wearers.id ")
  LiveData<List<ConversationPeerSummary>> conversationsPeerLive();

  // Unread device messages plus unread chat group messages
  @Transaction
  @Query("SELECT SUM(unreadCount) FROM\n" +
    "(\n" +
    "  SELECT SUM(nbrMessageUnread) AS unreadCount FROM devices_data\n" +
    "  UNION ALL\n" +
    "  SELECT count() AS unreadCount FROM chat_group, chat_group_messages WHERE chat_group_messages.groupId = chat_group.groupId AND chat_group_messages.messageId > chat_group.userLastReadMessageId\n" +
    ")")
  LiveData<Integer> allUnreadMessagesCountLive();

  /**
   * Same query as getQuietTimesByDeviceId; this one is observed, that one blocks.
   */
  @Query("SELECT * FROM quiet_times WHERE deviceId = :deviceId")
  LiveData<List<QuietTimeEntity>> getLiveData_QuietTime(String deviceId);

  @Query("SELECT * FROM quiet_times WHERE deviceId = :deviceId")
  List<QuietTimeEntity> getQuietTimesByDeviceId(String deviceId);

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  void insertOrUpdateQuietTime(QuietTimeEntity quietTime);

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  void insertOrUpdateQuietTimes(List<QuietTimeEntity> quietTimeEntities);

  @Query("DELETE FROM quiet_times WHERE deviceId = :deviceId")
  void deleteQuietTimes(String deviceId);

  @Query("DELETE FROM quiet_times WHERE deviceId = :deviceId AND serverId = :serverId")
  void deleteQuietTime(String deviceId, long serverId);

  @Query("DELETE FROM quiet_times")
  void clearQuietTimes();

  /**
   * Alerts can be found by the device-side index or by serverId, and the deletes below use
   * serverId.
   */
  @Query("SELECT * FROM location_alerts WHERE deviceId = :deviceId AND deviceIndex = :deviceIndex")
  LocationAlertEntity getLocationAlertByDeviceIndex(String deviceId, long deviceIndex);

  @Query("SELECT * FROM location_alerts WHERE deviceId = :deviceId AND serverId = :serverId")
  LocationAlertEntity getLocationAlert(String deviceId, long serverId);

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  void insertOrUpdateLocationAlert(LocationAlertEntity entity);

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  void insertOrUpdateLocationAlerts(List<LocationAlertEntity> entity);

  @Query("DELETE FROM location_alerts WHERE deviceId = :deviceId")
  void deleteLocationAlerts(String deviceId);

  @Query("DELETE FROM location_alerts")
  void clearLocationAlerts();

  @Query("DELETE FROM location_alerts WHERE deviceId = :deviceId AND serverId = :serverId")
  void deleteLocationAlert(String deviceId, long serverId);

  @Query("SELECT * FROM time_alerts WHERE deviceId = :deviceId AND deviceIndex = :deviceIndex")
  TimeAlertEntity getTimeAlertByDeviceIndex(String deviceId, int deviceIndex);

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  void insertOrUpdateTimeAlert(TimeAlertEntity timeAlert);

  /**
   * Returns the number of alerts removed.
   */
  @Query("DELETE FROM time_alerts WHERE deviceId = :deviceId")
  int deleteTimeAlerts(String deviceId);

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  void insertOrUpdateTimeAlerts(List<TimeAlertEntity> timeAlert);

  @Query("DELETE FROM time_alerts WHERE deviceId = :deviceId AND serverId = :serverId")
  void deleteTimeAlert(String deviceId, long serverId);

  @Query("DELETE FROM time_alerts")
  void clearTimeAlerts();

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  void insertOrUpdateTimeRange(TimeRangeLocateEntity entity);

  @Query("DELETE FROM time_range_locate WHERE deviceId = :deviceId")
  int deleteTimeRangeAlerts(String deviceId);

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  void insertOrUpdateTimeRangeAlerts(List<TimeRangeLocateEntity> canceledAlerts);

  /**
   * The index argument is matched against trackingId.
   */
  @Query("DELETE FROM time_range_locate WHERE deviceId = :deviceId AND trackingId = :index")
  void deleteTimeRangeLocate(String deviceId, long index);

  /**
   * Medical ID rows are keyed by childId, not deviceId, and the count of removed rows is returned.
   */
  @Query("DELETE FROM medical_id WHERE childId = :childId")
  int deleteMedicalId(String childId);

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  void insertOrUpdateMedicalId(MedicalIdEntity medicalId);

  /**
   * Boxed so that it can return null, both when no devices_data row exists and when the column is
   * NULL.
   */
  @Query("SELECT lastSyncedActivityTrackingTimestamp FROM devices_data WHERE deviceId = :deviceId")
  Long getLastSyncedActivityTracking (String deviceId);

  /**
   * Like the other cursor updates, this only changes an existing devices_data row; without one
   * nothing is written, so insertOrIgnoreDeviceData must create the row first.
   */
  @Query("UPDATE devices_data SET lastSyncedDataTimestamp = :lastSyncedDataTimestamp WHERE deviceId = :deviceId")
  void updateLastSyncedDataTimestamp(String deviceId, long lastSyncedDataTimestamp);
  @Query("UPDATE devices_data SET lastSyncedMediaTimestamp = :lastSyncedMediaTimestamp WHERE deviceId = :deviceId")
  void updateLastSyncedMediaTimestamp(String deviceId, long lastSyncedMediaTimestamp);

  @Query("UPDATE devices_data SET lastSyncedLocationId = :lastSyncedLocationId WHERE deviceId = :deviceId")
  void updateLastSyncedLocationId(String deviceId, long lastSyncedLocationId);

  /**
   * Returns the rows updated, so 0 tells the caller the device had no devices_data row.
   */
  @Query("UPDATE devices_data SET lastSyncedNotificationId = :lastSyncedNotificationId WHERE deviceId = :deviceId")
  public int updateLastSyncedNotificationId(String deviceId, long lastSyncedNotificationId);

  @Query("UPDATE devices_data SET lastSyncedMessageId = :lastSyncedMessageId WHERE deviceId = :deviceId")
  public void updateLastSyncedMessageId(String deviceId, long lastSyncedMessageId);

  @Query("UPDATE devices_data SET lastSyncedActivityTrackingTimestamp = :lastSyncedActivityTrackingTimestamp WHERE deviceId = :deviceId")
  public void updateLastSyncedActivityTrackingTimestamp(String deviceId, long lastSyncedActivityTrackingTimestamp);

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  public void insertOrUpdateDeviceStatus(DeviceStatusEntity status);

  /**
   * A null argument writes NULL to the column.
   */
  @Query("UPDATE devices_status SET trackingLastEnd = :endTracking WHERE deviceId = :deviceId")
  public void updateTrackingLastEnd(String deviceId, Long endTracking);

  @Query("UPDATE devices_status SET trackingLastStart = :startTracking WHERE deviceId = :deviceId")
  public void updateTrackingLastStart(String deviceId, Long startTracking);

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  public void insertOrUpdateDeviceData(DeviceDataEntity dataEntity);

  /**
   * Returns the rows changed, which is 0 when the device has no data row.
   */
  @Query("UPDATE devices_data SET nbrNotifUnread = 0 WHERE deviceId = :deviceId")
  public int setNotifRead(String deviceId);

  /**
   * Adds inside the statement, avoiding a separate read and write; 2 unread plus newNotifs 3 gives
   * 5. A NULL counter stays NULL, and a negative argument decrements with no floor.
   */
  @Query("UPDATE devices_data SET nbrNotifUnread = nbrNotifUnread + :newNotifs WHERE deviceId = :deviceId")
  public int addNotifUnread(int newNotifs, String deviceId);

  /**
   * The aliases map the status columns onto DeviceBatteryStatus fields by name, and the LiveData
   * emits null when no status row exists.
   */
  @Query("SELECT deviceId, batteryLevel, isCharging as batteryCharging, isPowered as batteryPowered, lastUpdateTimeStamp FROM devices_status WHERE deviceId = :deviceId")
  LiveData<DeviceBatteryStatus> getLiveDeviceBatteryStatus(String deviceId);

  @Query("SELECT * FROM devices_setting WHERE deviceId = :deviceId")
  LiveData<DeviceSettingsEntity> getDeviceSettings(String deviceId);

  @Query("SELECT * FROM devices_setting WHERE deviceId = :deviceId")
  DeviceSettingsEntity getDeviceSettingsSync(String deviceId);

  /**
   * isoDate must match the stored text exactly; returns null when there is no entry for that day.
   */
  @Query("SELECT * FROM devices_steps WHERE deviceId = :deviceId AND isoDate = :isoDate")
  DeviceStepsEntity getStepSyncForIsoDate(String deviceId, String isoDate);

}
