/*
 * Room DAO whose implementation Room generates, reading and writing the notifications,
 * buddyRequest, invitations and locations tables. Several queries project rows from these tables
 * into the same four-column HistoryNotification shape (type, deviceId, timeStamp, id), so that one
 * history list can merge them through UNION. Invitations and buddy requests store no time, so the
 * caller's currentTime becomes their timeStamp. LiveData queries re-emit whenever the tables they
 * read change, while the methods without LiveData run on the calling thread.
 */
package com.cybemex.gizmoguard.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;

import com.cybemex.gizmoguard.db.entity.HistoryNotification;
import com.cybemex.gizmoguard.db.entity.NotificationEntity;

import java.util.List;

import unnamed.BuddyRequest;

@Dao
public interface NotificationDao {
  /**
   * A row with the same primary key is replaced, and the returned long is the row id.
   */
  @Insert(onConflict = OnConflictStrategy.REPLACE)
  long insert(NotificationEntity notif);
  /**
   * Rows whose key already exists are skipped rather than overwritten, and their slot in the
   * returned array holds -1.
   */
  @Insert(onConflict = OnConflictStrategy.IGNORE)
  long[] insertAllNew(List<NotificationEntity> notif);

  /**
   * Empties only the notifications table; buddy requests, invitations and locations stay.
   */
  @Query("DELETE FROM notifications")
  void clear();

  /**
   * The type column comes from the stored invitationFromGuardian value and the timestamp from the
   * caller. Because a single object is returned, Room maps the first matching row, or null if the
   * device has none.
   */
  @Transaction
  @Query("SELECT invitationFromGuardian as type, deviceId, :currentTime as timeStamp, dbKey as id FROM buddyRequest WHERE deviceId = :deviceId LIMIT 990")
  HistoryNotification getBuddyRequestAsNotifSync(String deviceId, long currentTime);

  @Query("SELECT * FROM buddyRequest")
  LiveData<List<BuddyRequest>> getBuddyRequestsLive();
  /**
   * Buddy requests with an existing primary key are overwritten.
   */
  @Insert(onConflict = OnConflictStrategy.REPLACE)
  void insertBuddyRequests(List<BuddyRequest> buddyRequests);

  @Query("DELETE FROM buddyRequest WHERE deviceId = :deviceId")
  void deleteDeviceRequests(String deviceId);

  /**
   * Every invitation row gets the constant type INVITATION and the caller's currentTime, across
   * all devices.
   */
  @Transaction
  @Query("SELECT 'INVITATION' as type, deviceId, :currentTime as timeStamp, dbKey as id FROM invitations LIMIT 990")
  LiveData<List<HistoryNotification>> getInvitesAsNotifs(long currentTime);
  @Transaction
  @Query("SELECT 'INVITATION' as type, deviceId, :currentTime as timeStamp, dbKey as id FROM invitations WHERE deviceId = :deviceId LIMIT 990")
  HistoryNotification getInviteAsNotifSync(String deviceId, long currentTime);

  /**
   * The UNION merges LOCATION notifications with every location row of the device and drops
   * identical rows. With no ORDER BY, the row order is not fixed.
   */
  @Transaction
  @Query("SELECT type, deviceId, timeStamp, id FROM notifications WHERE type = 'LOCATION' AND deviceId = :deviceId " +
      "UNION SELECT 'LOCATION' as type, deviceId, timeStamp, id FROM locations WHERE deviceId = :deviceId ")
  LiveData<List<HistoryNotification>> getLocationHistories(String deviceId);

  /**
   * Only the locations branch is filtered. It keeps REAL_TIME rows whose millisecond timeStamp,
   * divided by 1000, is at or after startTime in seconds: with timeStamp 5000900 the result is
   * 5000, so the row passes when startTime is at most 5000. ORDER BY and LIMIT apply to the whole
   * union.
   */
  @Transaction
  @Query("SELECT type, deviceId, timeStamp, id FROM notifications WHERE type = 'LOCATION' AND deviceId = :deviceId " +
      "UNION SELECT 'LOCATION' as type, deviceId, timeStamp, id FROM locations WHERE reason = 'REAL_TIME' AND timeStamp/1000 >= :startTime AND deviceId = :deviceId ORDER BY timeStamp DESC LIMIT 990")
  LiveData<List<HistoryNotification>> getTrackingLocations(String deviceId, long startTime);

  @Query("SELECT * FROM notifications WHERE type = :type AND deviceId = :deviceId")
  LiveData<List<NotificationEntity>> getNotificationByType(String deviceId, NotificationEntity.Type type);
  /**
   * Removes only this device's notifications; its locations, invitations and buddy requests stay.
   */
  @Query("DELETE FROM notifications WHERE deviceId = :deviceId")
  void deleteData(String deviceId);
  /**
   * Covers both voice and video outgoing calls.
   */
  @Query("SELECT * FROM notifications WHERE (type = 'CALL_OUTGOING' OR type = 'VIDEO_CALL_OUTGOING') AND deviceId = :deviceId")
  LiveData<List<NotificationEntity>> getOutgoingCalls(String deviceId);
  @Query("SELECT * FROM notifications WHERE (type = 'CALL_ANSWERED' OR type = 'CALL_AUTO_ANSWERED' OR type = 'CALL_AUTO_ANSWERED_SILENCED'" +
      "OR type = 'CALL_ANSWERED_SILENCED' OR type = 'VIDEO_CALL_ANSWERED') AND deviceId = :deviceId")
  LiveData<List<NotificationEntity>> getAnsweredCalls(String deviceId);

  /**
   * Mixes notifications of every type and device with location rows except REAL_TIME and
   * MANUAL_LOCATE_APPROXIMATED, plus invitations and buddy requests stamped with currentTime.
   * Everything is sorted newest first, so when currentTime is the present, invitations and
   * requests rise to the top.
   */
  @Transaction
  @Query("SELECT type, deviceId, timeStamp, id FROM notifications " +
      "UNION SELECT 'LOCATION' as type, deviceId, timeStamp, id FROM locations WHERE reason != 'REAL_TIME' AND reason != 'MANUAL_LOCATE_APPROXIMATED'" +
      "UNION SELECT 'INVITATION' as type, deviceId, :currentTime, dbKey as id FROM invitations " +
      "UNION SELECT invitationFromGuardian as type, deviceId, :currentTime, dbKey as id FROM buddyRequest ORDER BY timeStamp DESC LIMIT 990")
  LiveData<List<HistoryNotification>> getAllNotifs(long currentTime);
}
