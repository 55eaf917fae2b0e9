/*
 * Stores and reads notification history on top of a Room database. It writes notification and
 * buddy-request rows, and deletes them in bulk or per device. It reads them back either as plain
 * entities or as HistoryNotification rows built from UNION queries over several tables. Each
 * history query runs in one transaction and walks its cursor twice. The first walk collects keys;
 * then private relation loaders batch-load locations, notifications, invitations, buddy requests,
 * step records and devices; the second walk attaches those lists. The device loader calls a
 * further set of loaders for status, alerts, settings, messages, tasks, media, kid profiles and
 * medical ID. All methods share one RoomDatabase, whose invalidation tracker re-runs the LiveData
 * queries, and the reusable insert and delete statements built in the constructor.
 */
package com.cybemex.gizmoguard.db.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.collection.LongSparseArray;
import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.norveno.shared.helpers.Date_Time.CalendarDate;
import com.cybemex.gizmoguard.db.entity.DeviceMediaEntity;
import com.cybemex.gizmoguard.db.entity.HistoryNotification;
import com.cybemex.gizmoguard.db.entity.InvitationEntity;
import com.cybemex.gizmoguard.db.entity.NotificationEntity;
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
import com.cybemex.gizmoguard.db.typeconverter.NotifTypeConverter;
import com.cybemex.gizmoguard.flow.message.ModelComponentItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import kotlin.Unit;

import unnamed.BuddyRequest;
import unnamed.ContactRelationship;
import unnamed.DatabaseConverters;
import unnamed.DateTimeConverter;
import unnamed.DateTimeListConverter;
import unnamed.DeviceSpecConverter;
import unnamed.DeviceTaskEntity;
import unnamed.MdnConverter;
import unnamed.PictureKey;
import unnamed.Resolution;
import unnamed.StringHolder;
import unnamed.UserDeviceAccessConverter;

/**
 * The class holds no mutable state of its own beyond the database handle and the statements made
 * once in the constructor. Every read builds a fresh RoomSQLiteQuery per call, so separate calls
 * never share bound arguments. The LiveData readers keep their query object alive for as long as
 * the LiveData's callable exists, while the synchronous readers release theirs before returning.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class NotificationDao_Impl implements NotificationDao {
  // Every read, write and transaction in this class goes through this one database. The LiveData
  // readers register their table lists with its invalidation tracker, so a write made through any
  // DAO on the same database re-runs those readers.
  private final RoomDatabase __db;

  // Upserting writer for notifications. INSERT OR REPLACE means that when a row conflicts on a
  // unique key such as the id, SQLite removes it and writes the new values. insert() can therefore
  // both add a notification and overwrite one with the same id.
  private final EntityInsertionAdapter<NotificationEntity> __insertionAdapterOfNotificationEntity;

  // Second writer for the same seven notification columns with the same binding, differing only in
  // its conflict clause. INSERT OR IGNORE leaves an existing conflicting row untouched and skips
  // the new one. insertAllNew relies on this to add only notifications that are not stored yet.
  private final EntityInsertionAdapter<NotificationEntity> __insertionAdapterOfNotificationEntity_1;

  // Writer for the buddyRequest table. Its SQL maps a dbKey of 0 to NULL and replaces rows that
  // conflict, as described at createQuery below. Fields are read straight from the entity's public
  // members rather than through getters.
  private final EntityInsertionAdapter<BuddyRequest> __insertionAdapterOfBuddyRequestEntity;

  // Reused DELETE statements. Each is compiled once, handed out by acquire() and given back by
  // release(). That is why every delete method releases in an outer finally block, even when the
  // delete or the transaction throws. A statement that is never released cannot be reused.
  private final SharedSQLiteStatement __preparedStmtOfClear;

  // Deletes the notifications of one deviceId. The id is bound at parameter 1 on each call, right
  // after acquire.
  private final SharedSQLiteStatement __preparedStmtOfDeleteData;

  // Deletes the buddy requests of one deviceId. It works on the buddyRequest table, not on
  // notifications, so deleting a device's notifications and its requests takes two separate calls.
  private final SharedSQLiteStatement __preparedStmtOfDeleteDeviceRequests;

  // Only wires the adapters and statements to the given database; no SQL runs here. Each
  // createQuery string is compiled when its adapter or statement is first used. The same database
  // instance must be the one every query and transaction below runs on.
  public NotificationDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // The anonymous adapter supplies two things, the SQL text and a bind method. The base class
    // compiles the statement and calls bind once per entity before executing it.
    this.__insertionAdapterOfNotificationEntity = new EntityInsertionAdapter<NotificationEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The column list fixes the bind positions used below: 1 id, 2 deviceId, 3 type, 4
        // timeStamp, 5 stringExtra, 6 buddyName, 7 intExtra. Changing the order here without
        // changing the bind calls in step would write values into the wrong columns, with no error
        // for columns of compatible types.
        return "INSERT OR REPLACE INTO `notifications` (`id`,`deviceId`,`type`,`timeStamp`,`stringExtra`,`buddyName`,`intExtra`) VALUES (?,?,?,?,?,?,?)";
      }

      // Nullable text fields are bound as SQL NULL rather than skipped. This matters because the
      // statement is reused, so a skipped slot could keep the previous entity's value. The numeric
      // fields id, timeStamp and intExtra are primitives and are always bound as longs.
      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          final NotificationEntity entity) {
        statement.bindLong(1, entity.id);
        // The null check comes before bindString because the Android statement's bindString
        // rejects a null value. The same guard protects every nullable text column in this class.
        if (entity.getDeviceId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getDeviceId());
        }
        // The type enum is stored as the text that NotifTypeConverter produces. A null result from
        // the converter becomes SQL NULL in the type column. All readers turn the text back into
        // the enum through NotifTypeConverter.toNotifType, so both directions must agree.
        final String _tmp = NotifTypeConverter.toString(entity.getType());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp);
        }
        // timeStamp is a primitive long, so a value is always stored; a zero timestamp is written
        // as 0, never as NULL. The history queries sort on this column, so its unit decides where
        // the row appears.
        statement.bindLong(4, entity.getTimeStamp());
        if (entity.getStringExtra() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getStringExtra());
        }
        if (entity.getBuddyName() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getBuddyName());
        }
        // intExtra is also primitive and bound as a long, so the column always receives a number.
        statement.bindLong(7, entity.getIntExtra());
      }
    };
    // Same columns and binding as the REPLACE adapter above; only the conflict clause differs.
    // Both bind methods must stay identical, or the two insert paths would store different values
    // for the same entity.
    this.__insertionAdapterOfNotificationEntity_1 = new EntityInsertionAdapter<NotificationEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR IGNORE: when a row conflicts, for example on an id that already exists, SQLite skips
        // it without error. Android then reports -1 as that row's id.
        return "INSERT OR IGNORE INTO `notifications` (`id`,`deviceId`,`type`,`timeStamp`,`stringExtra`,`buddyName`,`intExtra`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          final NotificationEntity entity) {
        statement.bindLong(1, entity.id);
        if (entity.getDeviceId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getDeviceId());
        }
        // The type goes through the same converter as in the REPLACE adapter, so rows written by
        // either path read back alike.
        final String _tmp = NotifTypeConverter.toString(entity.getType());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp);
        }
        statement.bindLong(4, entity.getTimeStamp());
        if (entity.getStringExtra() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getStringExtra());
        }
        if (entity.getBuddyName() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getBuddyName());
        }
        statement.bindLong(7, entity.getIntExtra());
      }
    };
    // Buddy requests expose public fields rather than getters. createdAt is bound as a number, and
    // the six other text and key fields are bound as strings or NULL.
    this.__insertionAdapterOfBuddyRequestEntity = new EntityInsertionAdapter<BuddyRequest>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // nullif(?, 0) turns a bound dbKey of 0 into NULL before it reaches the table. A request
        // built with dbKey 0 is written with a NULL key. One with dbKey 12 keeps 12 and, through
        // OR REPLACE, overwrites any row that conflicts with it.
        return "INSERT OR REPLACE INTO `buddyRequest` (`dbKey`,`deviceId`,`contactId`,`childName`,`createdAt`,`peerChildName`,`invitationFromGuardian`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          final BuddyRequest entity) {
        // dbKey is always passed through bindLong, even when it is 0. The nullif in the SQL, not
        // this code, decides what happens in the 0 case.
        statement.bindLong(1, entity.dbKey);
        if (entity.deviceId == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.deviceId);
        }
        if (entity.contactId == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.contactId);
        }
        if (entity.childName == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.childName);
        }
        // createdAt is a primitive and always bound as a number. The history feeds never read it:
        // they show buddy requests with the caller's today value as their time.
        statement.bindLong(5, entity.createdAt);
        if (entity.peerChildName == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.peerChildName);
        }
        // invitationFromGuardian is later read back as the history type of a buddy request, both
        // in getAllNotifs and in getBuddyRequestAsNotifSync. The text stored here therefore
        // becomes the type string those readers pass to NotifTypeConverter.
        if (entity.invitationFromGuardian == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.invitationFromGuardian);
        }
      }
    };
    // Unconditional delete of every notification. Buddy requests, invitations and locations stay,
    // so the history feeds still show those rows after clear().
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM notifications";
        return _query;
      }
    };
    // In SQL, deviceId = ? never matches when either side is NULL. deleteData(null) binds NULL and
    // deletes nothing, and rows whose deviceId is NULL cannot be removed through this statement.
    this.__preparedStmtOfDeleteData = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM notifications WHERE deviceId = ?";
        return _query;
      }
    };
    // The same NULL rule holds here: deleteDeviceRequests(null) removes no rows.
    this.__preparedStmtOfDeleteDeviceRequests = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM buddyRequest WHERE deviceId = ?";
        return _query;
      }
    };
  }

  // Writes or overwrites one notification and returns the row id SQLite reports for it. Because of
  // OR REPLACE, the earlier values of a conflicting row are gone after the call. The write commits
  // only if the adapter does not throw.
  @Override
  public long insert(final NotificationEntity item) {
    // Fails fast when called inside a suspending transaction, then wraps the single insert in its
    // own transaction so the write either commits fully or not at all.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfNotificationEntity.insertAndReturnId(item);
      // Marking success before endTransaction is what makes the write commit. If insertAndReturnId
      // throws, this line is skipped and endTransaction in the finally block rolls the write back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts the whole list in one transaction and returns one id per input, in input order. Rows
  // that conflict with stored ones are skipped and report -1. For items with ids 1 and 2 where 2
  // is already stored, the result is the row id for 1 followed by -1. An exception part-way rolls
  // back every row of the batch.
  @Override
  public long[] insertAllNew(final List<NotificationEntity> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter executes its statement once per item in the list. A failure other than the
      // ignored conflict throws, so the finally block rolls back earlier rows of the same call.
      final long[] _result = __insertionAdapterOfNotificationEntity_1.insertAndReturnIdsArray(items);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Writes every request in one transaction with OR REPLACE. A failure on any row undoes the whole
  // batch. An empty list commits an empty transaction.
  @Override
  public void insertBuddyRequests(final List<BuddyRequest> buddyRequests) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insert(List) returns nothing, so callers cannot tell which requests replaced existing rows
      // and which were new.
      __insertionAdapterOfBuddyRequestEntity.insert(buddyRequests);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // The statement is acquired before the transaction and released in the outer finally. It
  // therefore goes back for reuse whether the delete commits or fails.
  @Override
  public void clear() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    try {
      __db.beginTransaction();
      try {
        // executeUpdateDelete returns the number of deleted rows, which this method discards. The
        // caller cannot learn how many notifications were removed.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClear.release(_stmt);
    }
  }

  // Binding happens right after acquire and before the transaction. Until release, the acquired
  // statement is held only by this call, so the bound deviceId stays in place while the delete
  // runs.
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
        // Runs the bound delete inside the transaction; the count it returns is discarded as in
        // clear().
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteData.release(_stmt);
    }
  }

  // Removes every buddy request of the device inside one transaction and discards the count of
  // deleted rows. A null deviceId binds NULL and matches nothing.
  @Override
  public void deleteDeviceRequests(final String deviceId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDeviceRequests.acquire();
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
      __preparedStmtOfDeleteDeviceRequests.release(_stmt);
    }
  }

  // Builds the combined history feed. The four-part UNION yields rows of type, deviceId, timeStamp
  // and id. They come from stored notifications, from locations whose reason is neither real-time
  // nor approximated manual locate (tagged 'LOCATION'), from invitations (tagged 'INVITATION') and
  // from buddy requests, whose type is their invitationFromGuardian text. Rows without a time of
  // their own take todayMillis, so with todayMillis 1000 an invitation sorts ahead of a
  // notification stamped 900.
  @Override
  public LiveData<List<HistoryNotification>> getAllNotifs(final long todayMillis) {
    // Column names come from the first SELECT, so positions 0 to 3 are type, deviceId, timeStamp
    // and id in every branch, and the code below reads by position. UNION, unlike UNION ALL, drops
    // rows equal in all four columns. ORDER BY timeStamp DESC and LIMIT 990 apply to the whole
    // combined result, so at most 990 rows come back, newest first.
    final String _sql = "SELECT type, deviceId, timeStamp, id FROM notifications UNION SELECT 'LOCATION' as type, deviceId, timeStamp, id FROM locations WHERE reason != 'REAL_TIME' AND reason != 'MANUAL_LOCATE_APPROXIMATED'UNION SELECT 'INVITATION' as type, deviceId, ?, dbKey as id FROM invitations UNION SELECT invitationFromGuardian as type, deviceId, ?, dbKey as id FROM buddyRequest ORDER BY timeStamp DESC LIMIT 990";
    // Two placeholders, both bound to todayMillis: the first fills the invitation branch's
    // timeStamp, the second the buddyRequest branch's. Locations whose reason is NULL make both !=
    // tests NULL rather than true, so such locations are left out of the feed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, todayMillis);
    _argIndex = 2;
    _statement.bindLong(_argIndex, todayMillis);
    // The LiveData re-runs the callable whenever any listed table changes. The list covers every
    // table the relation loaders read, including the device tables reached through DeviceData. The
    // true flag makes each run happen inside a transaction, and the callable also opens its own.
    return __db.getInvalidationTracker().createLiveData(new String[] {"locations","notifications","invitations","buddyRequest","devices_steps","devices_status","time_alerts","time_range_locate","location_alerts","devices_data","quiet_times","canned_messages","devices_setting","messages","kid_profiles","devices_tasks","devices_media","medical_id","devices"}, true, new Callable<List<HistoryNotification>>() {
      @Override
      @Nullable
      public List<HistoryNotification> call() throws Exception {
        // One transaction covers the main query and all follow-up relation queries, so no write
        // can land between reading the ids and loading their related rows. The data each item
        // receives comes from one consistent state.
        __db.beginTransaction();
        try {
          // Passing true lets Room copy this cursor into memory. That matters because the cursor
          // is read twice with several other queries run in between.
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            // One map per relation. The five history relations are keyed by the row's id in a
            // LongSparseArray, and devices by deviceId text in an ArrayMap. The first pass only
            // creates empty lists; the loaders fill them in place.
            final LongSparseArray<ArrayList<LocationEntity>> _collectionLocations = new LongSparseArray<ArrayList<LocationEntity>>();
            final LongSparseArray<ArrayList<NotificationEntity>> _collectionNotifications = new LongSparseArray<ArrayList<NotificationEntity>>();
            final LongSparseArray<ArrayList<InvitationEntity>> _collectionInvitations = new LongSparseArray<ArrayList<InvitationEntity>>();
            final LongSparseArray<ArrayList<BuddyRequest>> _collectionBuddies = new LongSparseArray<ArrayList<BuddyRequest>>();
            final LongSparseArray<ArrayList<DeviceStepsEntity>> _collectionActivities = new LongSparseArray<ArrayList<DeviceStepsEntity>>();
            final ArrayMap<String, ArrayList<DeviceData>> _collectionDevices = new ArrayMap<String, ArrayList<DeviceData>>();
            // First pass: register each row's id in every long-keyed map. For rows with ids 4, 4
            // and 9, each map ends up with keys 4 and 9 and one list per key. Rows from different
            // UNION branches that share an id therefore share one list in each map.
            while (_cursor.moveToNext()) {
              // Column 3 is the id in every UNION branch. All five long-keyed relations use this
              // same number, so a row with id 7 is matched to location id 7, notification id 7,
              // invitation dbKey 7, buddy request dbKey 7 and step record dbKey 7.
              final long _tmpKey = _cursor.getLong(3);
              if (!_collectionLocations.containsKey(_tmpKey)) {
                _collectionLocations.put(_tmpKey, new ArrayList<LocationEntity>());
              }
              final long _tmpKey_1 = _cursor.getLong(3);
              if (!_collectionNotifications.containsKey(_tmpKey_1)) {
                _collectionNotifications.put(_tmpKey_1, new ArrayList<NotificationEntity>());
              }
              final long _tmpKey_2 = _cursor.getLong(3);
              if (!_collectionInvitations.containsKey(_tmpKey_2)) {
                _collectionInvitations.put(_tmpKey_2, new ArrayList<InvitationEntity>());
              }
              final long _tmpKey_3 = _cursor.getLong(3);
              if (!_collectionBuddies.containsKey(_tmpKey_3)) {
                _collectionBuddies.put(_tmpKey_3, new ArrayList<BuddyRequest>());
              }
              final long _tmpKey_4 = _cursor.getLong(3);
              if (!_collectionActivities.containsKey(_tmpKey_4)) {
                _collectionActivities.put(_tmpKey_4, new ArrayList<DeviceStepsEntity>());
              }
              // deviceId is text and may be NULL. NULL keys are not registered in the device map,
              // and the build pass gives such rows an empty device list instead.
              final String _tmpKey_5;
              if (_cursor.isNull(1)) {
                _tmpKey_5 = null;
              } else {
                _tmpKey_5 = _cursor.getString(1);
              }
              if (_tmpKey_5 != null && !_collectionDevices.containsKey(_tmpKey_5)) {
                _collectionDevices.put(_tmpKey_5, new ArrayList<DeviceData>());
              }
            }
            // Rewind to before the first row. The build loop below relies on moveToNext starting
            // again from row 0; without this the cursor would already be past the end and the
            // result would be empty.
            _cursor.moveToPosition(-1);
            // Each loader runs one IN query per map, or several when the map holds more than 999
            // keys, and appends matching entities to the lists already in that map. They must run
            // after the key pass has filled the maps and before the build pass reads them.
            __fetchRelationshiplocationsAscomVzwGizmoguardDbEntityLocationLocationEntity(_collectionLocations);
            __fetchRelationshipnotificationsAscomVzwGizmoguardDbEntityNotificationEntity(_collectionNotifications);
            __fetchRelationshipinvitationsAscomVzwGizmoguardDbEntityInvitationEntity(_collectionInvitations);
            __fetchRelationshipbuddyRequestAscomVzwGizmoguardFlowBuddyRequestBuddyRequestEntity(_collectionBuddies);
            __fetchRelationshipdevicesStepsAscomVzwGizmoguardDbEntityDeviceDeviceStepsEntity(_collectionActivities);
            // The device loader is the costly one. For every device found it triggers its own
            // round of relation queries over status, alerts, settings, messages and more.
            __fetchRelationshipdevicesAscomVzwGizmoguardDbEntityDeviceDeviceData(_collectionDevices);
            // getCount only sizes the list up front. Its capacity equals the number of UNION rows,
            // at most 990.
            final List<HistoryNotification> _result = new ArrayList<HistoryNotification>(_cursor.getCount());
            // Second pass: build one HistoryNotification per row and attach the lists the loaders
            // filled, found again by the same keys.
            while(_cursor.moveToNext()) {
              final HistoryNotification _item;
              final NotificationEntity.Type _tmpType;
              final String _tmpType_1;
              // A NULL type column is handed to the converter as null; the result then depends on
              // NotifTypeConverter. Non-null values include stored notification types, 'LOCATION',
              // 'INVITATION' and invitationFromGuardian text.
              if (_cursor.isNull(0)) {
                _tmpType_1 = null;
              } else {
                _tmpType_1 = _cursor.getString(0);
              }
              _tmpType = NotifTypeConverter.toNotifType(_tmpType_1);
              final String _tmpDeviceId;
              if (_cursor.isNull(1)) {
                _tmpDeviceId = null;
              } else {
                _tmpDeviceId = _cursor.getString(1);
              }
              final long _tmpTimeStamp;
              // For invitation and buddy-request rows this is the bound todayMillis, not a stored
              // time. For notifications and locations it is their own timeStamp column.
              _tmpTimeStamp = _cursor.getLong(2);
              final long _tmpId;
              _tmpId = _cursor.getLong(3);
              // The constructor takes id, type, timeStamp and deviceId, an order different from
              // the columns. The values are read into locals first so the mapping stays explicit.
              _item = new HistoryNotification(_tmpId,_tmpType,_tmpTimeStamp,_tmpDeviceId);
              // Each lookup finds a list, because the first pass registered every id. The list is
              // empty when no row in that table carries the key.
              final ArrayList<LocationEntity> _tmpLocationsCollection = _collectionLocations.get(_cursor.getLong(3));
              _item.setLocations(_tmpLocationsCollection);
              final ArrayList<NotificationEntity> _tmpNotificationsCollection = _collectionNotifications.get(_cursor.getLong(3));
              _item.setNotifications(_tmpNotificationsCollection);
              final ArrayList<InvitationEntity> _tmpInvitesCollection = _collectionInvitations.get(_cursor.getLong(3));
              _item.setInvites(_tmpInvitesCollection);
              final ArrayList<BuddyRequest> _tmpBuddiesCollection = _collectionBuddies.get(_cursor.getLong(3));
              _item.setBuddies(_tmpBuddiesCollection);
              final ArrayList<DeviceStepsEntity> _tmpActivitiesCollection = _collectionActivities.get(_cursor.getLong(3));
              _item.setActivities(_tmpActivitiesCollection);
              // For a NULL deviceId the item gets a fresh empty list instead of a lookup. This
              // matches the first pass, which registered no NULL keys, so setDevices never
              // receives null.
              final ArrayList<DeviceData> _tmpDevicesCollection;
              final String _tmpKey_5;
              if (_cursor.isNull(1)) {
                _tmpKey_5 = null;
              } else {
                _tmpKey_5 = _cursor.getString(1);
              }
              if (_tmpKey_5 != null) {
                _tmpDevicesCollection = _collectionDevices.get(_tmpKey_5);
              } else {
                _tmpDevicesCollection = new ArrayList<DeviceData>();
              }
              _item.setDevices(_tmpDevicesCollection);
              // Items keep the cursor's order, which is the ORDER BY result: newest timeStamp
              // first.
              _result.add(_item);
            }
            // Nothing was written. Marking success lets the read transaction end normally before
            // the list is handed to the LiveData.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // The cursor closes first because the inner finally completes before the outer one;
            // endTransaction then runs whether or not the build succeeded.
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      // Releases the pooled query only when the callable is finalized. The LiveData may run it
      // many times while observed, so the SQL and its bound todayMillis must stay intact until
      // then.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Shows only invitations, each as type 'INVITATION' with the given todayMillis as its time and
  // its dbKey as its id. There is no ORDER BY, so the row order is whatever SQLite returns; LIMIT
  // 990 caps the count. The same relation loading follows as in getAllNotifs, so an invitation
  // with dbKey 3 also gets locations and notifications whose id is 3.
  @Override
  public LiveData<List<HistoryNotification>> getInvitesAsNotifs(final long todayMillis) {
    // A single placeholder: todayMillis becomes column 2 of every row, so all results carry the
    // same timestamp and the list has no time order.
    final String _sql = "SELECT 'INVITATION' as type, deviceId, ? as timeStamp, dbKey as id FROM invitations LIMIT 990";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, todayMillis);
    // Although its main query reads only invitations, it observes the full table list, because the
    // relation loaders reach locations, notifications, buddy requests, steps and every device
    // table.
    return __db.getInvalidationTracker().createLiveData(new String[] {"locations","notifications","invitations","buddyRequest","devices_steps","devices_status","time_alerts","time_range_locate","location_alerts","devices_data","quiet_times","canned_messages","devices_setting","messages","kid_profiles","devices_tasks","devices_media","medical_id","devices"}, true, new Callable<List<HistoryNotification>>() {
      @Override
      @Nullable
      public List<HistoryNotification> call() throws Exception {
        // Like the full feed, the key pass, the loaders and the build pass run under one
        // transaction, so the related lists match the invitations read.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final LongSparseArray<ArrayList<LocationEntity>> _collectionLocations = new LongSparseArray<ArrayList<LocationEntity>>();
            final LongSparseArray<ArrayList<NotificationEntity>> _collectionNotifications = new LongSparseArray<ArrayList<NotificationEntity>>();
            final LongSparseArray<ArrayList<InvitationEntity>> _collectionInvitations = new LongSparseArray<ArrayList<InvitationEntity>>();
            final LongSparseArray<ArrayList<BuddyRequest>> _collectionBuddies = new LongSparseArray<ArrayList<BuddyRequest>>();
            final LongSparseArray<ArrayList<DeviceStepsEntity>> _collectionActivities = new LongSparseArray<ArrayList<DeviceStepsEntity>>();
            final ArrayMap<String, ArrayList<DeviceData>> _collectionDevices = new ArrayMap<String, ArrayList<DeviceData>>();
            // Each invitation's dbKey is registered in all five long-keyed maps, exactly as ids
            // are in the full feed. Invitations sharing one dbKey would share lists, but the key
            // comes from the invitations table alone here.
            while (_cursor.moveToNext()) {
              final long _tmpKey = _cursor.getLong(3);
              if (!_collectionLocations.containsKey(_tmpKey)) {
                _collectionLocations.put(_tmpKey, new ArrayList<LocationEntity>());
              }
              final long _tmpKey_1 = _cursor.getLong(3);
              if (!_collectionNotifications.containsKey(_tmpKey_1)) {
                _collectionNotifications.put(_tmpKey_1, new ArrayList<NotificationEntity>());
              }
              final long _tmpKey_2 = _cursor.getLong(3);
              if (!_collectionInvitations.containsKey(_tmpKey_2)) {
                _collectionInvitations.put(_tmpKey_2, new ArrayList<InvitationEntity>());
              }
              final long _tmpKey_3 = _cursor.getLong(3);
              if (!_collectionBuddies.containsKey(_tmpKey_3)) {
                _collectionBuddies.put(_tmpKey_3, new ArrayList<BuddyRequest>());
              }
              final long _tmpKey_4 = _cursor.getLong(3);
              if (!_collectionActivities.containsKey(_tmpKey_4)) {
                _collectionActivities.put(_tmpKey_4, new ArrayList<DeviceStepsEntity>());
              }
              // The invitation's deviceId becomes the device key; invitations without one get an
              // empty device list in the build pass.
              final String _tmpKey_5;
              if (_cursor.isNull(1)) {
                _tmpKey_5 = null;
              } else {
                _tmpKey_5 = _cursor.getString(1);
              }
              if (_tmpKey_5 != null && !_collectionDevices.containsKey(_tmpKey_5)) {
                _collectionDevices.put(_tmpKey_5, new ArrayList<DeviceData>());
              }
            }
            // Rewind before the loaders run, so the build loop sees every invitation again from
            // the start.
            _cursor.moveToPosition(-1);
            __fetchRelationshiplocationsAscomVzwGizmoguardDbEntityLocationLocationEntity(_collectionLocations);
            __fetchRelationshipnotificationsAscomVzwGizmoguardDbEntityNotificationEntity(_collectionNotifications);
            __fetchRelationshipinvitationsAscomVzwGizmoguardDbEntityInvitationEntity(_collectionInvitations);
            __fetchRelationshipbuddyRequestAscomVzwGizmoguardFlowBuddyRequestBuddyRequestEntity(_collectionBuddies);
            __fetchRelationshipdevicesStepsAscomVzwGizmoguardDbEntityDeviceDeviceStepsEntity(_collectionActivities);
            // The device loader fills full DeviceData for each distinct deviceId, with all of its
            // own nested relations.
            __fetchRelationshipdevicesAscomVzwGizmoguardDbEntityDeviceDeviceData(_collectionDevices);
            final List<HistoryNotification> _result = new ArrayList<HistoryNotification>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final HistoryNotification _item;
              final NotificationEntity.Type _tmpType;
              final String _tmpType_1;
              if (_cursor.isNull(0)) {
                _tmpType_1 = null;
              } else {
                _tmpType_1 = _cursor.getString(0);
              }
              // Every row's type text is the literal 'INVITATION', so the converter sees that
              // single value for each item.
              _tmpType = NotifTypeConverter.toNotifType(_tmpType_1);
              final String _tmpDeviceId;
              if (_cursor.isNull(1)) {
                _tmpDeviceId = null;
              } else {
                _tmpDeviceId = _cursor.getString(1);
              }
              final long _tmpTimeStamp;
              // Column 2 is the bound todayMillis for every row, never a stored invitation time.
              _tmpTimeStamp = _cursor.getLong(2);
              final long _tmpId;
              _tmpId = _cursor.getLong(3);
              _item = new HistoryNotification(_tmpId,_tmpType,_tmpTimeStamp,_tmpDeviceId);
              final ArrayList<LocationEntity> _tmpLocationsCollection = _collectionLocations.get(_cursor.getLong(3));
              _item.setLocations(_tmpLocationsCollection);
              final ArrayList<NotificationEntity> _tmpNotificationsCollection = _collectionNotifications.get(_cursor.getLong(3));
              _item.setNotifications(_tmpNotificationsCollection);
              final ArrayList<InvitationEntity> _tmpInvitesCollection = _collectionInvitations.get(_cursor.getLong(3));
              _item.setInvites(_tmpInvitesCollection);
              final ArrayList<BuddyRequest> _tmpBuddiesCollection = _collectionBuddies.get(_cursor.getLong(3));
              _item.setBuddies(_tmpBuddiesCollection);
              final ArrayList<DeviceStepsEntity> _tmpActivitiesCollection = _collectionActivities.get(_cursor.getLong(3));
              _item.setActivities(_tmpActivitiesCollection);
              final ArrayList<DeviceData> _tmpDevicesCollection;
              final String _tmpKey_5;
              if (_cursor.isNull(1)) {
                _tmpKey_5 = null;
              } else {
                _tmpKey_5 = _cursor.getString(1);
              }
              if (_tmpKey_5 != null) {
                _tmpDevicesCollection = _collectionDevices.get(_tmpKey_5);
              } else {
                _tmpDevicesCollection = new ArrayList<DeviceData>();
              }
              _item.setDevices(_tmpDevicesCollection);
              _result.add(_item);
            }
            // A read-only transaction, ended normally so the LiveData receives the built list.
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
      public void finalize() {
        // Released only when the callable is finalized, as in getAllNotifs, because the LiveData
        // may re-run the query.
        _statement.release();
      }
    });
  }

  // Location feed for one device. It combines stored notifications of type 'LOCATION', of any age,
  // with real-time location fixes whose timeStamp divided by 1000 is at least the timestamp
  // argument. With integer values SQLite divides as integers, so a fix with timeStamp 5000999
  // gives 5000 and passes for timestamp 5000 but not for 5001.
  @Override
  public LiveData<List<HistoryNotification>> getTrackingLocations(final String deviceId,
      final long timestamp) {
    // Only the locations branch is limited by time and by reason = 'REAL_TIME'. The notification
    // branch keeps every 'LOCATION' notification of the device. The combined rows are sorted
    // newest first and capped at 990.
    final String _sql = "SELECT type, deviceId, timeStamp, id FROM notifications WHERE type = 'LOCATION' AND deviceId = ? UNION SELECT 'LOCATION' as type, deviceId, timeStamp, id FROM locations WHERE reason = 'REAL_TIME' AND timeStamp/1000 >= ? AND deviceId = ? ORDER BY timeStamp DESC LIMIT 990";
    // Three placeholders: deviceId at 1 and 3, one per UNION branch, and the time bound at 2. Both
    // deviceId slots get the same value, so the two branches cover the same device.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (deviceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, deviceId);
    }
    _argIndex = 2;
    // The argument is compared with timeStamp/1000, so it must be on that divided scale; passing
    // the same scale as the stored timeStamp would filter far more than intended.
    _statement.bindLong(_argIndex, timestamp);
    _argIndex = 3;
    if (deviceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, deviceId);
    }
    // Same table list and transaction flag as the other history feeds, so any write to a related
    // table refreshes this LiveData as well.
    return __db.getInvalidationTracker().createLiveData(new String[] {"locations","notifications","invitations","buddyRequest","devices_steps","devices_status","time_alerts","time_range_locate","location_alerts","devices_data","quiet_times","canned_messages","devices_setting","messages","kid_profiles","devices_tasks","devices_media","medical_id","devices"}, true, new Callable<List<HistoryNotification>>() {
      @Override
      @Nullable
      public List<HistoryNotification> call() throws Exception {
        __db.beginTransaction();
        try {
          // The cursor may be copied into memory, as in the other feeds, because it is read again
          // after the loaders have queried.
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final LongSparseArray<ArrayList<LocationEntity>> _collectionLocations = new LongSparseArray<ArrayList<LocationEntity>>();
            final LongSparseArray<ArrayList<NotificationEntity>> _collectionNotifications = new LongSparseArray<ArrayList<NotificationEntity>>();
            final LongSparseArray<ArrayList<InvitationEntity>> _collectionInvitations = new LongSparseArray<ArrayList<InvitationEntity>>();
            final LongSparseArray<ArrayList<BuddyRequest>> _collectionBuddies = new LongSparseArray<ArrayList<BuddyRequest>>();
            final LongSparseArray<ArrayList<DeviceStepsEntity>> _collectionActivities = new LongSparseArray<ArrayList<DeviceStepsEntity>>();
            final ArrayMap<String, ArrayList<DeviceData>> _collectionDevices = new ArrayMap<String, ArrayList<DeviceData>>();
            // For location rows the id is the location table's own id, so the location loader
            // finds the very fix that produced the entry. The other long-keyed maps use that same
            // number.
            while (_cursor.moveToNext()) {
              final long _tmpKey = _cursor.getLong(3);
              if (!_collectionLocations.containsKey(_tmpKey)) {
                _collectionLocations.put(_tmpKey, new ArrayList<LocationEntity>());
              }
              final long _tmpKey_1 = _cursor.getLong(3);
              if (!_collectionNotifications.containsKey(_tmpKey_1)) {
                _collectionNotifications.put(_tmpKey_1, new ArrayList<NotificationEntity>());
              }
              final long _tmpKey_2 = _cursor.getLong(3);
              if (!_collectionInvitations.containsKey(_tmpKey_2)) {
                _collectionInvitations.put(_tmpKey_2, new ArrayList<InvitationEntity>());
              }
              final long _tmpKey_3 = _cursor.getLong(3);
              if (!_collectionBuddies.containsKey(_tmpKey_3)) {
                _collectionBuddies.put(_tmpKey_3, new ArrayList<BuddyRequest>());
              }
              final long _tmpKey_4 = _cursor.getLong(3);
              if (!_collectionActivities.containsKey(_tmpKey_4)) {
                _collectionActivities.put(_tmpKey_4, new ArrayList<DeviceStepsEntity>());
              }
              final String _tmpKey_5;
              if (_cursor.isNull(1)) {
                _tmpKey_5 = null;
              } else {
                _tmpKey_5 = _cursor.getString(1);
              }
              if (_tmpKey_5 != null && !_collectionDevices.containsKey(_tmpKey_5)) {
                _collectionDevices.put(_tmpKey_5, new ArrayList<DeviceData>());
              }
            }
            // Rewinds to row 0 so the build loop covers every fix and notification.
            _cursor.moveToPosition(-1);
            __fetchRelationshiplocationsAscomVzwGizmoguardDbEntityLocationLocationEntity(_collectionLocations);
            __fetchRelationshipnotificationsAscomVzwGizmoguardDbEntityNotificationEntity(_collectionNotifications);
            __fetchRelationshipinvitationsAscomVzwGizmoguardDbEntityInvitationEntity(_collectionInvitations);
            __fetchRelationshipbuddyRequestAscomVzwGizmoguardFlowBuddyRequestBuddyRequestEntity(_collectionBuddies);
            __fetchRelationshipdevicesStepsAscomVzwGizmoguardDbEntityDeviceDeviceStepsEntity(_collectionActivities);
            __fetchRelationshipdevicesAscomVzwGizmoguardDbEntityDeviceDeviceData(_collectionDevices);
            final List<HistoryNotification> _result = new ArrayList<HistoryNotification>(_cursor.getCount());
            // The build loop matches the other feeds: every row becomes a HistoryNotification with
            // five id-keyed lists and one device list.
            while(_cursor.moveToNext()) {
              final HistoryNotification _item;
              final NotificationEntity.Type _tmpType;
              final String _tmpType_1;
              if (_cursor.isNull(0)) {
                _tmpType_1 = null;
              } else {
                _tmpType_1 = _cursor.getString(0);
              }
              // Every row here has type 'LOCATION', either from the stored column or from the
              // literal in the locations branch.
              _tmpType = NotifTypeConverter.toNotifType(_tmpType_1);
              final String _tmpDeviceId;
              if (_cursor.isNull(1)) {
                _tmpDeviceId = null;
              } else {
                _tmpDeviceId = _cursor.getString(1);
              }
              final long _tmpTimeStamp;
              // The stored timestamp is passed on unchanged; only the WHERE clause divides it by
              // 1000.
              _tmpTimeStamp = _cursor.getLong(2);
              final long _tmpId;
              _tmpId = _cursor.getLong(3);
              _item = new HistoryNotification(_tmpId,_tmpType,_tmpTimeStamp,_tmpDeviceId);
              final ArrayList<LocationEntity> _tmpLocationsCollection = _collectionLocations.get(_cursor.getLong(3));
              _item.setLocations(_tmpLocationsCollection);
              final ArrayList<NotificationEntity> _tmpNotificationsCollection = _collectionNotifications.get(_cursor.getLong(3));
              _item.setNotifications(_tmpNotificationsCollection);
              final ArrayList<InvitationEntity> _tmpInvitesCollection = _collectionInvitations.get(_cursor.getLong(3));
              _item.setInvites(_tmpInvitesCollection);
              final ArrayList<BuddyRequest> _tmpBuddiesCollection = _collectionBuddies.get(_cursor.getLong(3));
              _item.setBuddies(_tmpBuddiesCollection);
              final ArrayList<DeviceStepsEntity> _tmpActivitiesCollection = _collectionActivities.get(_cursor.getLong(3));
              _item.setActivities(_tmpActivitiesCollection);
              final ArrayList<DeviceData> _tmpDevicesCollection;
              final String _tmpKey_5;
              if (_cursor.isNull(1)) {
                _tmpKey_5 = null;
              } else {
                _tmpKey_5 = _cursor.getString(1);
              }
              if (_tmpKey_5 != null) {
                _tmpDevicesCollection = _collectionDevices.get(_tmpKey_5);
              } else {
                _tmpDevicesCollection = new ArrayList<DeviceData>();
              }
              _item.setDevices(_tmpDevicesCollection);
              _result.add(_item);
            }
            // Success ends the read transaction normally; nothing was changed.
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
      public void finalize() {
        // The pooled query, with its three bound values, stays alive until the callable is
        // finalized.
        _statement.release();
      }
    });
  }

  // Plain entity query without relations: notifications of the five answered-call types for one
  // device. It observes only the notifications table and runs without a transaction, since there
  // is a single SELECT. With no ORDER BY the order is unspecified.
  @Override
  public LiveData<List<NotificationEntity>> getAnsweredCalls(final String deviceId) {
    // The type tests are grouped in parentheses so that AND deviceId = ? applies to all five
    // types, not only to the last one.
    final String _sql = "SELECT * FROM notifications WHERE (type = 'CALL_ANSWERED' OR type = 'CALL_AUTO_ANSWERED' OR type = 'CALL_AUTO_ANSWERED_SILENCED'OR type = 'CALL_ANSWERED_SILENCED' OR type = 'VIDEO_CALL_ANSWERED') AND deviceId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (deviceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, deviceId);
    }
    // The false flag means no transaction around each run, which is enough because only one table
    // is read.
    return __db.getInvalidationTracker().createLiveData(new String[] {"notifications"}, false, new Callable<List<NotificationEntity>>() {
      @Override
      @Nullable
      public List<NotificationEntity> call() throws Exception {
        // Passing false means no copy of the cursor; it is read once and closed, with no other
        // query in between.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name because the query is SELECT *. getColumnIndexOrThrow fails
          // the run if the result lacks any of the seven, for example after a schema change.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
          final int _cursorIndexOfStringExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "stringExtra");
          final int _cursorIndexOfBuddyName = CursorUtil.getColumnIndexOrThrow(_cursor, "buddyName");
          final int _cursorIndexOfIntExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "intExtra");
          final List<NotificationEntity> _result = new ArrayList<NotificationEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final NotificationEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpDeviceId;
            if (_cursor.isNull(_cursorIndexOfDeviceId)) {
              _tmpDeviceId = null;
            } else {
              _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
            }
            final NotificationEntity.Type _tmpType;
            final String _tmpType_1;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType_1 = null;
            } else {
              _tmpType_1 = _cursor.getString(_cursorIndexOfType);
            }
            _tmpType = NotifTypeConverter.toNotifType(_tmpType_1);
            final long _tmpTimeStamp;
            _tmpTimeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
            // The constructor takes id, deviceId, type and timeStamp. The three extras
            // stringExtra, buddyName and intExtra are set afterwards through setters.
            _item = new NotificationEntity(_tmpId,_tmpDeviceId,_tmpType,_tmpTimeStamp);
            final String _tmpStringExtra;
            if (_cursor.isNull(_cursorIndexOfStringExtra)) {
              _tmpStringExtra = null;
            } else {
              _tmpStringExtra = _cursor.getString(_cursorIndexOfStringExtra);
            }
            _item.setStringExtra(_tmpStringExtra);
            final String _tmpBuddyName;
            if (_cursor.isNull(_cursorIndexOfBuddyName)) {
              _tmpBuddyName = null;
            } else {
              _tmpBuddyName = _cursor.getString(_cursorIndexOfBuddyName);
            }
            _item.setBuddyName(_tmpBuddyName);
            final long _tmpIntExtra;
            _tmpIntExtra = _cursor.getLong(_cursorIndexOfIntExtra);
            _item.setIntExtra(_tmpIntExtra);
            _result.add(_item);
          }
          // Returns an empty list, not null, when the device has no answered calls.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // Releases the pooled query once the callable is finalized; until then each refresh reuses
        // its bound deviceId.
        _statement.release();
      }
    });
  }

  // Same mapping as getAnsweredCalls, for the two outgoing call types of one device. It also
  // observes only notifications and has no order.
  @Override
  public LiveData<List<NotificationEntity>> getOutgoingCalls(final String deviceId) {
    // The parentheses again make the deviceId test apply to both call types.
    final String _sql = "SELECT * FROM notifications WHERE (type = 'CALL_OUTGOING' OR type = 'VIDEO_CALL_OUTGOING') AND deviceId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (deviceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, deviceId);
    }
    // Refreshes only on writes to notifications, since no relation is loaded.
    return __db.getInvalidationTracker().createLiveData(new String[] {"notifications"}, false, new Callable<List<NotificationEntity>>() {
      @Override
      @Nullable
      public List<NotificationEntity> call() throws Exception {
        // The cursor is read once and closed in the finally, even if a column lookup throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Lookups by name keep the mapping right even if the table's column order differs from
          // the SELECT * expansion order assumed elsewhere.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
          final int _cursorIndexOfStringExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "stringExtra");
          final int _cursorIndexOfBuddyName = CursorUtil.getColumnIndexOrThrow(_cursor, "buddyName");
          final int _cursorIndexOfIntExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "intExtra");
          final List<NotificationEntity> _result = new ArrayList<NotificationEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final NotificationEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpDeviceId;
            if (_cursor.isNull(_cursorIndexOfDeviceId)) {
              _tmpDeviceId = null;
            } else {
              _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
            }
            final NotificationEntity.Type _tmpType;
            final String _tmpType_1;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType_1 = null;
            } else {
              _tmpType_1 = _cursor.getString(_cursorIndexOfType);
            }
            _tmpType = NotifTypeConverter.toNotifType(_tmpType_1);
            final long _tmpTimeStamp;
            _tmpTimeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
            // Built like every other NotificationEntity here: constructor fields first, extras by
            // setter.
            _item = new NotificationEntity(_tmpId,_tmpDeviceId,_tmpType,_tmpTimeStamp);
            final String _tmpStringExtra;
            if (_cursor.isNull(_cursorIndexOfStringExtra)) {
              _tmpStringExtra = null;
            } else {
              _tmpStringExtra = _cursor.getString(_cursorIndexOfStringExtra);
            }
            _item.setStringExtra(_tmpStringExtra);
            final String _tmpBuddyName;
            if (_cursor.isNull(_cursorIndexOfBuddyName)) {
              _tmpBuddyName = null;
            } else {
              _tmpBuddyName = _cursor.getString(_cursorIndexOfBuddyName);
            }
            _item.setBuddyName(_tmpBuddyName);
            final long _tmpIntExtra;
            _tmpIntExtra = _cursor.getLong(_cursorIndexOfIntExtra);
            _item.setIntExtra(_tmpIntExtra);
            _result.add(_item);
          }
          // An empty list means the device has no outgoing calls stored.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Every location of one device plus its 'LOCATION' notifications, with no reason or time filter,
  // no ORDER BY and no LIMIT. Unlike the other feeds, the list can exceed 990 rows and comes back
  // unsorted. Large histories still load, because each relation loader splits more than 999 keys
  // into several queries.
  @Override
  public LiveData<List<HistoryNotification>> getLocationHistories(final String deviceId) {
    // deviceId is bound twice, once per branch. Passing null binds NULL to both and returns
    // nothing, since = never matches NULL.
    final String _sql = "SELECT type, deviceId, timeStamp, id FROM notifications WHERE type = 'LOCATION' AND deviceId = ? UNION SELECT 'LOCATION' as type, deviceId, timeStamp, id FROM locations WHERE deviceId = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (deviceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, deviceId);
    }
    _argIndex = 2;
    if (deviceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, deviceId);
    }
    // Observes the same full table list as the other history feeds.
    return __db.getInvalidationTracker().createLiveData(new String[] {"locations","notifications","invitations","buddyRequest","devices_steps","devices_status","time_alerts","time_range_locate","location_alerts","devices_data","quiet_times","canned_messages","devices_setting","messages","kid_profiles","devices_tasks","devices_media","medical_id","devices"}, true, new Callable<List<HistoryNotification>>() {
      @Override
      @Nullable
      public List<HistoryNotification> call() throws Exception {
        // One transaction keeps the main query and the relation loads consistent, as in the other
        // feeds.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final LongSparseArray<ArrayList<LocationEntity>> _collectionLocations = new LongSparseArray<ArrayList<LocationEntity>>();
            final LongSparseArray<ArrayList<NotificationEntity>> _collectionNotifications = new LongSparseArray<ArrayList<NotificationEntity>>();
            final LongSparseArray<ArrayList<InvitationEntity>> _collectionInvitations = new LongSparseArray<ArrayList<InvitationEntity>>();
            final LongSparseArray<ArrayList<BuddyRequest>> _collectionBuddies = new LongSparseArray<ArrayList<BuddyRequest>>();
            final LongSparseArray<ArrayList<DeviceStepsEntity>> _collectionActivities = new LongSparseArray<ArrayList<DeviceStepsEntity>>();
            final ArrayMap<String, ArrayList<DeviceData>> _collectionDevices = new ArrayMap<String, ArrayList<DeviceData>>();
            // With no LIMIT, this key pass may register thousands of ids, which is where the
            // loaders' 999-key splitting comes into play.
            while (_cursor.moveToNext()) {
              final long _tmpKey = _cursor.getLong(3);
              if (!_collectionLocations.containsKey(_tmpKey)) {
                _collectionLocations.put(_tmpKey, new ArrayList<LocationEntity>());
              }
              final long _tmpKey_1 = _cursor.getLong(3);
              if (!_collectionNotifications.containsKey(_tmpKey_1)) {
                _collectionNotifications.put(_tmpKey_1, new ArrayList<NotificationEntity>());
              }
              final long _tmpKey_2 = _cursor.getLong(3);
              if (!_collectionInvitations.containsKey(_tmpKey_2)) {
                _collectionInvitations.put(_tmpKey_2, new ArrayList<InvitationEntity>());
              }
              final long _tmpKey_3 = _cursor.getLong(3);
              if (!_collectionBuddies.containsKey(_tmpKey_3)) {
                _collectionBuddies.put(_tmpKey_3, new ArrayList<BuddyRequest>());
              }
              final long _tmpKey_4 = _cursor.getLong(3);
              if (!_collectionActivities.containsKey(_tmpKey_4)) {
                _collectionActivities.put(_tmpKey_4, new ArrayList<DeviceStepsEntity>());
              }
              final String _tmpKey_5;
              if (_cursor.isNull(1)) {
                _tmpKey_5 = null;
              } else {
                _tmpKey_5 = _cursor.getString(1);
              }
              if (_tmpKey_5 != null && !_collectionDevices.containsKey(_tmpKey_5)) {
                _collectionDevices.put(_tmpKey_5, new ArrayList<DeviceData>());
              }
            }
            // Rewind so the build loop starts at the first location again.
            _cursor.moveToPosition(-1);
            __fetchRelationshiplocationsAscomVzwGizmoguardDbEntityLocationLocationEntity(_collectionLocations);
            __fetchRelationshipnotificationsAscomVzwGizmoguardDbEntityNotificationEntity(_collectionNotifications);
            __fetchRelationshipinvitationsAscomVzwGizmoguardDbEntityInvitationEntity(_collectionInvitations);
            __fetchRelationshipbuddyRequestAscomVzwGizmoguardFlowBuddyRequestBuddyRequestEntity(_collectionBuddies);
            __fetchRelationshipdevicesStepsAscomVzwGizmoguardDbEntityDeviceDeviceStepsEntity(_collectionActivities);
            __fetchRelationshipdevicesAscomVzwGizmoguardDbEntityDeviceDeviceData(_collectionDevices);
            final List<HistoryNotification> _result = new ArrayList<HistoryNotification>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final HistoryNotification _item;
              final NotificationEntity.Type _tmpType;
              final String _tmpType_1;
              if (_cursor.isNull(0)) {
                _tmpType_1 = null;
              } else {
                _tmpType_1 = _cursor.getString(0);
              }
              // All rows here carry the type text 'LOCATION'.
              _tmpType = NotifTypeConverter.toNotifType(_tmpType_1);
              final String _tmpDeviceId;
              if (_cursor.isNull(1)) {
                _tmpDeviceId = null;
              } else {
                _tmpDeviceId = _cursor.getString(1);
              }
              final long _tmpTimeStamp;
              _tmpTimeStamp = _cursor.getLong(2);
              final long _tmpId;
              _tmpId = _cursor.getLong(3);
              // Same construction as in the other feeds; only the set of rows differs.
              _item = new HistoryNotification(_tmpId,_tmpType,_tmpTimeStamp,_tmpDeviceId);
              final ArrayList<LocationEntity> _tmpLocationsCollection = _collectionLocations.get(_cursor.getLong(3));
              _item.setLocations(_tmpLocationsCollection);
              final ArrayList<NotificationEntity> _tmpNotificationsCollection = _collectionNotifications.get(_cursor.getLong(3));
              _item.setNotifications(_tmpNotificationsCollection);
              final ArrayList<InvitationEntity> _tmpInvitesCollection = _collectionInvitations.get(_cursor.getLong(3));
              _item.setInvites(_tmpInvitesCollection);
              final ArrayList<BuddyRequest> _tmpBuddiesCollection = _collectionBuddies.get(_cursor.getLong(3));
              _item.setBuddies(_tmpBuddiesCollection);
              final ArrayList<DeviceStepsEntity> _tmpActivitiesCollection = _collectionActivities.get(_cursor.getLong(3));
              _item.setActivities(_tmpActivitiesCollection);
              final ArrayList<DeviceData> _tmpDevicesCollection;
              final String _tmpKey_5;
              if (_cursor.isNull(1)) {
                _tmpKey_5 = null;
              } else {
                _tmpKey_5 = _cursor.getString(1);
              }
              if (_tmpKey_5 != null) {
                _tmpDevicesCollection = _collectionDevices.get(_tmpKey_5);
              } else {
                _tmpDevicesCollection = new ArrayList<DeviceData>();
              }
              _item.setDevices(_tmpDevicesCollection);
              _result.add(_item);
            }
            // Success just ends the read transaction normally.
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
      public void finalize() {
        // Releases the pooled query when the callable is finalized.
        _statement.release();
      }
    });
  }

  // Notifications of one converted type for one device. If the converter yields null for the type,
  // NULL is bound and no row matches. A null deviceId likewise binds NULL and matches nothing, so
  // the LiveData delivers an empty list.
  @Override
  public LiveData<List<NotificationEntity>> getNotificationByType(final String deviceId,
      final NotificationEntity.Type type) {
    final String _sql = "SELECT * FROM notifications WHERE type = ? AND deviceId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // The type is converted first and bound at position 1, matching the order of type = ? and
    // deviceId = ? in the SQL.
    final String _tmp = NotifTypeConverter.toString(type);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    _argIndex = 2;
    if (deviceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, deviceId);
    }
    // Refreshes only on writes to notifications.
    return __db.getInvalidationTracker().createLiveData(new String[] {"notifications"}, false, new Callable<List<NotificationEntity>>() {
      @Override
      @Nullable
      public List<NotificationEntity> call() throws Exception {
        // Single read, no copy, closed in the finally.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
          final int _cursorIndexOfStringExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "stringExtra");
          final int _cursorIndexOfBuddyName = CursorUtil.getColumnIndexOrThrow(_cursor, "buddyName");
          final int _cursorIndexOfIntExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "intExtra");
          final List<NotificationEntity> _result = new ArrayList<NotificationEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final NotificationEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpDeviceId;
            if (_cursor.isNull(_cursorIndexOfDeviceId)) {
              _tmpDeviceId = null;
            } else {
              _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
            }
            final NotificationEntity.Type _tmpType;
            final String _tmpType_1;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType_1 = null;
            } else {
              _tmpType_1 = _cursor.getString(_cursorIndexOfType);
            }
            // Every returned row has the requested type text, so this conversion yields that type
            // back, given a converter that maps both ways consistently.
            _tmpType = NotifTypeConverter.toNotifType(_tmpType_1);
            final long _tmpTimeStamp;
            _tmpTimeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
            // Extras are set after construction, as in the other entity readers.
            _item = new NotificationEntity(_tmpId,_tmpDeviceId,_tmpType,_tmpTimeStamp);
            final String _tmpStringExtra;
            if (_cursor.isNull(_cursorIndexOfStringExtra)) {
              _tmpStringExtra = null;
            } else {
              _tmpStringExtra = _cursor.getString(_cursorIndexOfStringExtra);
            }
            _item.setStringExtra(_tmpStringExtra);
            final String _tmpBuddyName;
            if (_cursor.isNull(_cursorIndexOfBuddyName)) {
              _tmpBuddyName = null;
            } else {
              _tmpBuddyName = _cursor.getString(_cursorIndexOfBuddyName);
            }
            _item.setBuddyName(_tmpBuddyName);
            final long _tmpIntExtra;
            _tmpIntExtra = _cursor.getLong(_cursorIndexOfIntExtra);
            _item.setIntExtra(_tmpIntExtra);
            _result.add(_item);
          }
          // The list may be empty; it is never null.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // The query with its two bound values lives as long as the callable.
        _statement.release();
      }
    });
  }

  // Synchronous single-item read on the calling thread. It returns the device's first buddy
  // request as a HistoryNotification, or null when the device has none. All matching rows, up to
  // 990, still go through the key pass and the relation loaders, but only row 0 is turned into the
  // result. With no ORDER BY, which request comes first is up to SQLite.
  @Override
  public HistoryNotification getBuddyRequestAsNotifSync(final String deviceId, final long today) {
    // The type comes from invitationFromGuardian, so a request whose field is NULL hands a null
    // type string to the converter. The time is the bound today value, and the id is the request's
    // dbKey.
    final String _sql = "SELECT invitationFromGuardian as type, deviceId, ? as timeStamp, dbKey as id FROM buddyRequest WHERE deviceId = ? LIMIT 990";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, today);
    _argIndex = 2;
    if (deviceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, deviceId);
    }
    // Unlike the LiveData variants, this method opens its transaction itself, on the caller's
    // thread.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // May copy the cursor into memory, because it is read again after the loaders have run their
      // own queries.
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final LongSparseArray<ArrayList<LocationEntity>> _collectionLocations = new LongSparseArray<ArrayList<LocationEntity>>();
        final LongSparseArray<ArrayList<NotificationEntity>> _collectionNotifications = new LongSparseArray<ArrayList<NotificationEntity>>();
        final LongSparseArray<ArrayList<InvitationEntity>> _collectionInvitations = new LongSparseArray<ArrayList<InvitationEntity>>();
        final LongSparseArray<ArrayList<BuddyRequest>> _collectionBuddies = new LongSparseArray<ArrayList<BuddyRequest>>();
        final LongSparseArray<ArrayList<DeviceStepsEntity>> _collectionActivities = new LongSparseArray<ArrayList<DeviceStepsEntity>>();
        final ArrayMap<String, ArrayList<DeviceData>> _collectionDevices = new ArrayMap<String, ArrayList<DeviceData>>();
        // The key pass covers every matching row even though only the first is built; each extra
        // row adds keys to the loader queries.
        while (_cursor.moveToNext()) {
          final long _tmpKey = _cursor.getLong(3);
          if (!_collectionLocations.containsKey(_tmpKey)) {
            _collectionLocations.put(_tmpKey, new ArrayList<LocationEntity>());
          }
          final long _tmpKey_1 = _cursor.getLong(3);
          if (!_collectionNotifications.containsKey(_tmpKey_1)) {
            _collectionNotifications.put(_tmpKey_1, new ArrayList<NotificationEntity>());
          }
          final long _tmpKey_2 = _cursor.getLong(3);
          if (!_collectionInvitations.containsKey(_tmpKey_2)) {
            _collectionInvitations.put(_tmpKey_2, new ArrayList<InvitationEntity>());
          }
          final long _tmpKey_3 = _cursor.getLong(3);
          if (!_collectionBuddies.containsKey(_tmpKey_3)) {
            _collectionBuddies.put(_tmpKey_3, new ArrayList<BuddyRequest>());
          }
          final long _tmpKey_4 = _cursor.getLong(3);
          if (!_collectionActivities.containsKey(_tmpKey_4)) {
            _collectionActivities.put(_tmpKey_4, new ArrayList<DeviceStepsEntity>());
          }
          final String _tmpKey_5;
          if (_cursor.isNull(1)) {
            _tmpKey_5 = null;
          } else {
            _tmpKey_5 = _cursor.getString(1);
          }
          if (_tmpKey_5 != null && !_collectionDevices.containsKey(_tmpKey_5)) {
            _collectionDevices.put(_tmpKey_5, new ArrayList<DeviceData>());
          }
        }
        // Rewinds after the key pass; the result row is then reached with moveToFirst below.
        _cursor.moveToPosition(-1);
        __fetchRelationshiplocationsAscomVzwGizmoguardDbEntityLocationLocationEntity(_collectionLocations);
        __fetchRelationshipnotificationsAscomVzwGizmoguardDbEntityNotificationEntity(_collectionNotifications);
        __fetchRelationshipinvitationsAscomVzwGizmoguardDbEntityInvitationEntity(_collectionInvitations);
        __fetchRelationshipbuddyRequestAscomVzwGizmoguardFlowBuddyRequestBuddyRequestEntity(_collectionBuddies);
        __fetchRelationshipdevicesStepsAscomVzwGizmoguardDbEntityDeviceDeviceStepsEntity(_collectionActivities);
        __fetchRelationshipdevicesAscomVzwGizmoguardDbEntityDeviceDeviceData(_collectionDevices);
        final HistoryNotification _result;
        // moveToFirst goes to row 0 regardless of the rewind above. On an empty result it returns
        // false and the method returns null.
        if (_cursor.moveToFirst()) {
          final NotificationEntity.Type _tmpType;
          final String _tmpType_1;
          if (_cursor.isNull(0)) {
            _tmpType_1 = null;
          } else {
            _tmpType_1 = _cursor.getString(0);
          }
          _tmpType = NotifTypeConverter.toNotifType(_tmpType_1);
          final String _tmpDeviceId;
          if (_cursor.isNull(1)) {
            _tmpDeviceId = null;
          } else {
            _tmpDeviceId = _cursor.getString(1);
          }
          final long _tmpTimeStamp;
          _tmpTimeStamp = _cursor.getLong(2);
          final long _tmpId;
          _tmpId = _cursor.getLong(3);
          // Built like a feed item, from row 0 only; the lists loaded for other rows are not
          // returned.
          _result = new HistoryNotification(_tmpId,_tmpType,_tmpTimeStamp,_tmpDeviceId);
          final ArrayList<LocationEntity> _tmpLocationsCollection = _collectionLocations.get(_cursor.getLong(3));
          _result.setLocations(_tmpLocationsCollection);
          final ArrayList<NotificationEntity> _tmpNotificationsCollection = _collectionNotifications.get(_cursor.getLong(3));
          _result.setNotifications(_tmpNotificationsCollection);
          final ArrayList<InvitationEntity> _tmpInvitesCollection = _collectionInvitations.get(_cursor.getLong(3));
          _result.setInvites(_tmpInvitesCollection);
          final ArrayList<BuddyRequest> _tmpBuddiesCollection = _collectionBuddies.get(_cursor.getLong(3));
          _result.setBuddies(_tmpBuddiesCollection);
          final ArrayList<DeviceStepsEntity> _tmpActivitiesCollection = _collectionActivities.get(_cursor.getLong(3));
          _result.setActivities(_tmpActivitiesCollection);
          final ArrayList<DeviceData> _tmpDevicesCollection;
          final String _tmpKey_5;
          if (_cursor.isNull(1)) {
            _tmpKey_5 = null;
          } else {
            _tmpKey_5 = _cursor.getString(1);
          }
          if (_tmpKey_5 != null) {
            _tmpDevicesCollection = _collectionDevices.get(_tmpKey_5);
          } else {
            _tmpDevicesCollection = new ArrayList<DeviceData>();
          }
          // A null deviceId yields an empty device list rather than null, as in the feeds.
          _result.setDevices(_tmpDevicesCollection);
        } else {
          _result = null;
        }
        // Success is marked for the null result too, so an empty lookup ends the read transaction
        // normally.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        // The query is released right here, not in a finalize, because it runs exactly once. The
        // cursor is closed first.
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  // Same shape as getBuddyRequestAsNotifSync, but reading invitations. The device's first
  // invitation becomes a HistoryNotification of type 'INVITATION' stamped with today, or null if
  // there is none. All matching rows are still key-collected and relation-loaded.
  @Override
  public HistoryNotification getInviteAsNotifSync(final String deviceId, final long today) {
    // One placeholder for the time and one for deviceId. A null deviceId binds NULL and yields no
    // row, so the method returns null.
    final String _sql = "SELECT 'INVITATION' as type, deviceId, ? as timeStamp, dbKey as id FROM invitations WHERE deviceId = ? LIMIT 990";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, today);
    _argIndex = 2;
    if (deviceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, deviceId);
    }
    __db.assertNotSuspendingTransaction();
    // Its own transaction on the caller's thread, as in the buddy-request variant.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final LongSparseArray<ArrayList<LocationEntity>> _collectionLocations = new LongSparseArray<ArrayList<LocationEntity>>();
        final LongSparseArray<ArrayList<NotificationEntity>> _collectionNotifications = new LongSparseArray<ArrayList<NotificationEntity>>();
        final LongSparseArray<ArrayList<InvitationEntity>> _collectionInvitations = new LongSparseArray<ArrayList<InvitationEntity>>();
        final LongSparseArray<ArrayList<BuddyRequest>> _collectionBuddies = new LongSparseArray<ArrayList<BuddyRequest>>();
        final LongSparseArray<ArrayList<DeviceStepsEntity>> _collectionActivities = new LongSparseArray<ArrayList<DeviceStepsEntity>>();
        final ArrayMap<String, ArrayList<DeviceData>> _collectionDevices = new ArrayMap<String, ArrayList<DeviceData>>();
        while (_cursor.moveToNext()) {
          final long _tmpKey = _cursor.getLong(3);
          if (!_collectionLocations.containsKey(_tmpKey)) {
            _collectionLocations.put(_tmpKey, new ArrayList<LocationEntity>());
          }
          final long _tmpKey_1 = _cursor.getLong(3);
          if (!_collectionNotifications.containsKey(_tmpKey_1)) {
            _collectionNotifications.put(_tmpKey_1, new ArrayList<NotificationEntity>());
          }
          final long _tmpKey_2 = _cursor.getLong(3);
          if (!_collectionInvitations.containsKey(_tmpKey_2)) {
            _collectionInvitations.put(_tmpKey_2, new ArrayList<InvitationEntity>());
          }
          final long _tmpKey_3 = _cursor.getLong(3);
          if (!_collectionBuddies.containsKey(_tmpKey_3)) {
            _collectionBuddies.put(_tmpKey_3, new ArrayList<BuddyRequest>());
          }
          final long _tmpKey_4 = _cursor.getLong(3);
          if (!_collectionActivities.containsKey(_tmpKey_4)) {
            _collectionActivities.put(_tmpKey_4, new ArrayList<DeviceStepsEntity>());
          }
          final String _tmpKey_5;
          if (_cursor.isNull(1)) {
            _tmpKey_5 = null;
          } else {
            _tmpKey_5 = _cursor.getString(1);
          }
          if (_tmpKey_5 != null && !_collectionDevices.containsKey(_tmpKey_5)) {
            _collectionDevices.put(_tmpKey_5, new ArrayList<DeviceData>());
          }
        }
        _cursor.moveToPosition(-1);
        __fetchRelationshiplocationsAscomVzwGizmoguardDbEntityLocationLocationEntity(_collectionLocations);
        __fetchRelationshipnotificationsAscomVzwGizmoguardDbEntityNotificationEntity(_collectionNotifications);
        __fetchRelationshipinvitationsAscomVzwGizmoguardDbEntityInvitationEntity(_collectionInvitations);
        __fetchRelationshipbuddyRequestAscomVzwGizmoguardFlowBuddyRequestBuddyRequestEntity(_collectionBuddies);
        __fetchRelationshipdevicesStepsAscomVzwGizmoguardDbEntityDeviceDeviceStepsEntity(_collectionActivities);
        __fetchRelationshipdevicesAscomVzwGizmoguardDbEntityDeviceDeviceData(_collectionDevices);
        final HistoryNotification _result;
        // Only row 0 becomes the result; an empty cursor gives null.
        if (_cursor.moveToFirst()) {
          final NotificationEntity.Type _tmpType;
          final String _tmpType_1;
          if (_cursor.isNull(0)) {
            _tmpType_1 = null;
          } else {
            _tmpType_1 = _cursor.getString(0);
          }
          _tmpType = NotifTypeConverter.toNotifType(_tmpType_1);
          final String _tmpDeviceId;
          if (_cursor.isNull(1)) {
            _tmpDeviceId = null;
          } else {
            _tmpDeviceId = _cursor.getString(1);
          }
          final long _tmpTimeStamp;
          _tmpTimeStamp = _cursor.getLong(2);
          final long _tmpId;
          _tmpId = _cursor.getLong(3);
          _result = new HistoryNotification(_tmpId,_tmpType,_tmpTimeStamp,_tmpDeviceId);
          final ArrayList<LocationEntity> _tmpLocationsCollection = _collectionLocations.get(_cursor.getLong(3));
          _result.setLocations(_tmpLocationsCollection);
          final ArrayList<NotificationEntity> _tmpNotificationsCollection = _collectionNotifications.get(_cursor.getLong(3));
          _result.setNotifications(_tmpNotificationsCollection);
          final ArrayList<InvitationEntity> _tmpInvitesCollection = _collectionInvitations.get(_cursor.getLong(3));
          _result.setInvites(_tmpInvitesCollection);
          final ArrayList<BuddyRequest> _tmpBuddiesCollection = _collectionBuddies.get(_cursor.getLong(3));
          _result.setBuddies(_tmpBuddiesCollection);
          final ArrayList<DeviceStepsEntity> _tmpActivitiesCollection = _collectionActivities.get(_cursor.getLong(3));
          _result.setActivities(_tmpActivitiesCollection);
          final ArrayList<DeviceData> _tmpDevicesCollection;
          final String _tmpKey_5;
          if (_cursor.isNull(1)) {
            _tmpKey_5 = null;
          } else {
            _tmpKey_5 = _cursor.getString(1);
          }
          if (_tmpKey_5 != null) {
            _tmpDevicesCollection = _collectionDevices.get(_tmpKey_5);
          } else {
            _tmpDevicesCollection = new ArrayList<DeviceData>();
          }
          _result.setDevices(_tmpDevicesCollection);
        } else {
          _result = null;
        }
        // Marked successful even for a null result, so the transaction ends without rollback.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        // Releases the one-shot query after closing the cursor.
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  // All buddy requests, unfiltered and unordered, as entities. It observes only buddyRequest.
  // There is no transaction and no relation loading: one SELECT is read straight into BuddyRequest
  // objects.
  @Override
  public LiveData<List<BuddyRequest>> getBuddyRequestsLive() {
    final String _sql = "SELECT * FROM buddyRequest";
    // Zero arguments. The same pooled query object serves every re-run until finalize releases it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[] {"buddyRequest"}, false, new Callable<List<BuddyRequest>>() {
      @Override
      @Nullable
      public List<BuddyRequest> call() throws Exception {
        // Read once without a copy and closed in the finally.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // SELECT * columns are found by name, so the table's physical column order does not
          // matter here.
          final int _cursorIndexOfDbKey = CursorUtil.getColumnIndexOrThrow(_cursor, "dbKey");
          final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
          final int _cursorIndexOfContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "contactId");
          final int _cursorIndexOfChildName = CursorUtil.getColumnIndexOrThrow(_cursor, "childName");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfPeerChildName = CursorUtil.getColumnIndexOrThrow(_cursor, "peerChildName");
          final int _cursorIndexOfInvitationFromGuardian = CursorUtil.getColumnIndexOrThrow(_cursor, "invitationFromGuardian");
          final List<BuddyRequest> _result = new ArrayList<BuddyRequest>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final BuddyRequest _item;
            _item = new BuddyRequest();
            // dbKey is read with getInt, so keys are carried as int values on the entity even
            // though the adapter binds them with bindLong.
            _item.dbKey = _cursor.getInt(_cursorIndexOfDbKey);
            final String _tmpDeviceId;
            if (_cursor.isNull(_cursorIndexOfDeviceId)) {
              _tmpDeviceId = null;
            } else {
              _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
            }
            _item.deviceId = _tmpDeviceId;
            final String _tmpContactId;
            if (_cursor.isNull(_cursorIndexOfContactId)) {
              _tmpContactId = null;
            } else {
              _tmpContactId = _cursor.getString(_cursorIndexOfContactId);
            }
            _item.contactId = _tmpContactId;
            final String _tmpChildName;
            if (_cursor.isNull(_cursorIndexOfChildName)) {
              _tmpChildName = null;
            } else {
              _tmpChildName = _cursor.getString(_cursorIndexOfChildName);
            }
            _item.childName = _tmpChildName;
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            _item.createdAt = _tmpCreatedAt;
            final String _tmpPeerChildName;
            if (_cursor.isNull(_cursorIndexOfPeerChildName)) {
              _tmpPeerChildName = null;
            } else {
              _tmpPeerChildName = _cursor.getString(_cursorIndexOfPeerChildName);
            }
            _item.peerChildName = _tmpPeerChildName;
            final String _tmpInvitationFromGuardian;
            if (_cursor.isNull(_cursorIndexOfInvitationFromGuardian)) {
              _tmpInvitationFromGuardian = null;
            } else {
              _tmpInvitationFromGuardian = _cursor.getString(_cursorIndexOfInvitationFromGuardian);
            }
            // invitationFromGuardian is the same text the history feeds use as a buddy request's
            // type.
            _item.invitationFromGuardian = _tmpInvitationFromGuardian;
            _result.add(_item);
          }
          // An empty table gives an empty list, not null.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Loads buddyRequest rows whose dbKey is a key of the map and appends each to the list under
  // that key. Keys that match no row keep their empty list. The map is filled in place and nothing
  // is returned, so callers must have registered every key first.
  private void __fetchRelationshipbuddyRequestAscomVzwGizmoguardFlowBuddyRequestBuddyRequestEntity(
      @NonNull final LongSparseArray<ArrayList<BuddyRequest>> _map) {
    // An empty map would produce IN () with no placeholders, so the method returns before building
    // any SQL.
    if (_map.isEmpty()) {
      return;
    }
    // More than 999 keys would need more than 999 bound parameters in one statement, the
    // traditional SQLite limit. RelationUtil instead hands this same method smaller sub-maps, so
    // 2,500 keys lead to at least three queries.
    if (_map.size() > 999) {
      RelationUtil.recursiveFetchLongSparseArray(_map, true, (map) -> {
        __fetchRelationshipbuddyRequestAscomVzwGizmoguardFlowBuddyRequestBuddyRequestEntity(map);
        return Unit.INSTANCE;
      });
      return;
    }
    // Builds SELECT ... WHERE dbKey IN (?,?,...) with one placeholder per key; for three keys the
    // tail is IN (?,?,?).
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `dbKey`,`deviceId`,`contactId`,`childName`,`createdAt`,`peerChildName`,`invitationFromGuardian` FROM `buddyRequest` WHERE `dbKey` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count equals the placeholder count, since the query has no other parameters.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound in the map's index order, which for LongSparseArray is ascending key order.
    // The order only decides which placeholder gets which key, not the result.
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // Runs inside the caller's transaction; the loader opens none of its own.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // Finds the key column by name; -1 would mean the result has no dbKey column, and then every
      // list stays empty.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "dbKey");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Fixed positions follow the SELECT list above. Changing that list requires changing these
      // indexes in step.
      final int _cursorIndexOfDbKey = 0;
      final int _cursorIndexOfDeviceId = 1;
      final int _cursorIndexOfContactId = 2;
      final int _cursorIndexOfChildName = 3;
      final int _cursorIndexOfCreatedAt = 4;
      final int _cursorIndexOfPeerChildName = 5;
      final int _cursorIndexOfInvitationFromGuardian = 6;
      while(_cursor.moveToNext()) {
        // The row's own dbKey picks the target list; a null lookup result skips the row.
        final ArrayList<BuddyRequest> _tmpRelation = _map.get(_cursor.getLong(_itemKeyIndex));
        if (_tmpRelation != null) {
          final BuddyRequest _item_1;
          _item_1 = new BuddyRequest();
          // dbKey is read as an int, as in getBuddyRequestsLive.
          _item_1.dbKey = _cursor.getInt(_cursorIndexOfDbKey);
          final String _tmpDeviceId;
          if (_cursor.isNull(_cursorIndexOfDeviceId)) {
            _tmpDeviceId = null;
          } else {
            _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
          }
          _item_1.deviceId = _tmpDeviceId;
          final String _tmpContactId;
          if (_cursor.isNull(_cursorIndexOfContactId)) {
            _tmpContactId = null;
          } else {
            _tmpContactId = _cursor.getString(_cursorIndexOfContactId);
          }
          _item_1.contactId = _tmpContactId;
          final String _tmpChildName;
          if (_cursor.isNull(_cursorIndexOfChildName)) {
            _tmpChildName = null;
          } else {
            _tmpChildName = _cursor.getString(_cursorIndexOfChildName);
          }
          _item_1.childName = _tmpChildName;
          final long _tmpCreatedAt;
          _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
          _item_1.createdAt = _tmpCreatedAt;
          final String _tmpPeerChildName;
          if (_cursor.isNull(_cursorIndexOfPeerChildName)) {
            _tmpPeerChildName = null;
          } else {
            _tmpPeerChildName = _cursor.getString(_cursorIndexOfPeerChildName);
          }
          _item_1.peerChildName = _tmpPeerChildName;
          final String _tmpInvitationFromGuardian;
          if (_cursor.isNull(_cursorIndexOfInvitationFromGuardian)) {
            _tmpInvitationFromGuardian = null;
          } else {
            _tmpInvitationFromGuardian = _cursor.getString(_cursorIndexOfInvitationFromGuardian);
          }
          _item_1.invitationFromGuardian = _tmpInvitationFromGuardian;
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Loads locations by their id column for the long-keyed history maps. The same table is read by
  // the string-keyed variant below, which matches on deviceId and serves the device loader.
  private void __fetchRelationshiplocationsAscomVzwGizmoguardDbEntityLocationLocationEntity(
      @NonNull final LongSparseArray<ArrayList<LocationEntity>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Over 999 ids are split into several calls of this method through RelationUtil.
    if (_map.size() > 999) {
      RelationUtil.recursiveFetchLongSparseArray(_map, true, (map) -> {
        __fetchRelationshiplocationsAscomVzwGizmoguardDbEntityLocationLocationEntity(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The key column id sits at position 2 in this SELECT list, not at position 0 as in most
    // loaders.
    _stringBuilder.append("SELECT `deviceId`,`accuracy`,`id`,`errorType`,`reason`,`latitude`,`longitude`,`address`,`timeStamp`,`geoFenceName`,`geoFenceLatitude`,`geoFenceLongitude`,`geoFenceRadius`,`geoFenceTransition`,`locationType` FROM `locations` WHERE `id` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // The key column is found by name, which yields position 2 here.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "id");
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
        // Looks up the list by the location's id; every matching location is appended once per
        // query row.
        final ArrayList<LocationEntity> _tmpRelation = _map.get(_cursor.getLong(_itemKeyIndex));
        if (_tmpRelation != null) {
          final LocationEntity _item_1;
          final String _tmpDeviceId;
          if (_cursor.isNull(_cursorIndexOfDeviceId)) {
            _tmpDeviceId = null;
          } else {
            _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
          }
          final int _tmpAccuracy;
          // accuracy is a plain int; the column is read with getInt.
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
          // errorType, reason and locationType are stored as text and turned back into their enums
          // by three converters. NULL text is passed to the converters as null.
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
          // latitude and longitude are doubles, unlike the geofence coordinates below, which are
          // kept as text.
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
          // geoFenceLatitude and geoFenceLongitude are text columns and reach the entity as
          // strings; a NULL stays null.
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
          // Geofence radius and transition are plain ints read with getInt.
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
          // The constructor order (id, errorType, reason, latitude, longitude, address, timeStamp,
          // accuracy, deviceId, then the geofence fields and locationType) differs from the column
          // order. Every value is collected into a local first.
          _item_1 = new LocationEntity(_tmpId,_tmpErrorType,_tmpReason,_tmpLatitude,_tmpLongitude,_tmpAddress,_tmpTimeStamp,_tmpAccuracy,_tmpDeviceId,_tmpGeoFenceName,_tmpGeoFenceLatitude,_tmpGeoFenceLongitude,_tmpGeoFenceRadius,_tmpGeoFenceTransition,_tmpLocationType);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Loads notifications by id and builds each the same way as the SELECT * readers: four
  // constructor fields, then the three extras by setter.
  private void __fetchRelationshipnotificationsAscomVzwGizmoguardDbEntityNotificationEntity(
      @NonNull final LongSparseArray<ArrayList<NotificationEntity>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    if (_map.size() > 999) {
      RelationUtil.recursiveFetchLongSparseArray(_map, true, (map) -> {
        __fetchRelationshipnotificationsAscomVzwGizmoguardDbEntityNotificationEntity(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The column order here fixes positions 0 to 6 below: id, deviceId, type, timeStamp,
    // stringExtra, buddyName, intExtra.
    _stringBuilder.append("SELECT `id`,`deviceId`,`type`,`timeStamp`,`stringExtra`,`buddyName`,`intExtra` FROM `notifications` WHERE `id` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // The key column is id; -1 would leave every list empty.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "id");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfDeviceId = 1;
      final int _cursorIndexOfType = 2;
      final int _cursorIndexOfTimeStamp = 3;
      final int _cursorIndexOfStringExtra = 4;
      final int _cursorIndexOfBuddyName = 5;
      final int _cursorIndexOfIntExtra = 6;
      while(_cursor.moveToNext()) {
        // The notification's id chooses the list it joins.
        final ArrayList<NotificationEntity> _tmpRelation = _map.get(_cursor.getLong(_itemKeyIndex));
        if (_tmpRelation != null) {
          final NotificationEntity _item_1;
          final long _tmpId;
          _tmpId = _cursor.getLong(_cursorIndexOfId);
          final String _tmpDeviceId;
          if (_cursor.isNull(_cursorIndexOfDeviceId)) {
            _tmpDeviceId = null;
          } else {
            _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
          }
          final NotificationEntity.Type _tmpType;
          final String _tmpType_1;
          if (_cursor.isNull(_cursorIndexOfType)) {
            _tmpType_1 = null;
          } else {
            _tmpType_1 = _cursor.getString(_cursorIndexOfType);
          }
          _tmpType = NotifTypeConverter.toNotifType(_tmpType_1);
          final long _tmpTimeStamp;
          _tmpTimeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
          // Constructed as in getAnsweredCalls; the extras follow by setter.
          _item_1 = new NotificationEntity(_tmpId,_tmpDeviceId,_tmpType,_tmpTimeStamp);
          final String _tmpStringExtra;
          if (_cursor.isNull(_cursorIndexOfStringExtra)) {
            _tmpStringExtra = null;
          } else {
            _tmpStringExtra = _cursor.getString(_cursorIndexOfStringExtra);
          }
          _item_1.setStringExtra(_tmpStringExtra);
          final String _tmpBuddyName;
          if (_cursor.isNull(_cursorIndexOfBuddyName)) {
            _tmpBuddyName = null;
          } else {
            _tmpBuddyName = _cursor.getString(_cursorIndexOfBuddyName);
          }
          _item_1.setBuddyName(_tmpBuddyName);
          final long _tmpIntExtra;
          _tmpIntExtra = _cursor.getLong(_cursorIndexOfIntExtra);
          _item_1.setIntExtra(_tmpIntExtra);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Keys are matched against invitations.dbKey. The fields are set one by one on a no-argument
  // instance; userKey and dbKey are public fields, the rest go through setters.
  private void __fetchRelationshipinvitationsAscomVzwGizmoguardDbEntityInvitationEntity(
      @NonNull final LongSparseArray<ArrayList<InvitationEntity>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    if (_map.size() > 999) {
      RelationUtil.recursiveFetchLongSparseArray(_map, true, (map) -> {
        __fetchRelationshipinvitationsAscomVzwGizmoguardDbEntityInvitationEntity(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Thirteen columns, positions 0 to 12, with dbKey at position 1.
    _stringBuilder.append("SELECT `userKey`,`dbKey`,`childId`,`childName`,`userName`,`userId`,`caregiverId`,`type`,`relationship`,`invitation_status`,`invitation_can_decline`,`deviceId`,`deviceMdn` FROM `invitations` WHERE `dbKey` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // dbKey is the key column here, found by name.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "dbKey");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfUserKey = 0;
      final int _cursorIndexOfDbKey = 1;
      final int _cursorIndexOfChildId = 2;
      final int _cursorIndexOfChildName = 3;
      final int _cursorIndexOfUserName = 4;
      final int _cursorIndexOfUserId = 5;
      final int _cursorIndexOfCaregiverId = 6;
      final int _cursorIndexOfType = 7;
      final int _cursorIndexOfRelationship = 8;
      final int _cursorIndexOfInvitationStatus = 9;
      final int _cursorIndexOfInvitationCanDecline = 10;
      final int _cursorIndexOfDeviceId = 11;
      final int _cursorIndexOfDeviceMdn = 12;
      while(_cursor.moveToNext()) {
        // Each invitation joins the list of its dbKey.
        final ArrayList<InvitationEntity> _tmpRelation = _map.get(_cursor.getLong(_itemKeyIndex));
        if (_tmpRelation != null) {
          final InvitationEntity _item_1;
          _item_1 = new InvitationEntity();
          if (_cursor.isNull(_cursorIndexOfUserKey)) {
            _item_1.userKey = null;
          } else {
            _item_1.userKey = _cursor.getString(_cursorIndexOfUserKey);
          }
          // dbKey is read as an int, as for buddy requests.
          _item_1.dbKey = _cursor.getInt(_cursorIndexOfDbKey);
          final String _tmpChildId;
          if (_cursor.isNull(_cursorIndexOfChildId)) {
            _tmpChildId = null;
          } else {
            _tmpChildId = _cursor.getString(_cursorIndexOfChildId);
          }
          _item_1.setChildId(_tmpChildId);
          final String _tmpChildName;
          if (_cursor.isNull(_cursorIndexOfChildName)) {
            _tmpChildName = null;
          } else {
            _tmpChildName = _cursor.getString(_cursorIndexOfChildName);
          }
          _item_1.setChildName(_tmpChildName);
          final String _tmpUserName;
          if (_cursor.isNull(_cursorIndexOfUserName)) {
            _tmpUserName = null;
          } else {
            _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
          }
          _item_1.setUserName(_tmpUserName);
          final String _tmpUserId;
          if (_cursor.isNull(_cursorIndexOfUserId)) {
            _tmpUserId = null;
          } else {
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
          }
          _item_1.setUserId(_tmpUserId);
          final String _tmpCaregiverId;
          if (_cursor.isNull(_cursorIndexOfCaregiverId)) {
            _tmpCaregiverId = null;
          } else {
            _tmpCaregiverId = _cursor.getString(_cursorIndexOfCaregiverId);
          }
          _item_1.setCaregiverId(_tmpCaregiverId);
          final String _tmpType;
          if (_cursor.isNull(_cursorIndexOfType)) {
            _tmpType = null;
          } else {
            _tmpType = _cursor.getString(_cursorIndexOfType);
          }
          _item_1.setType(_tmpType);
          final String _tmpRelationship;
          if (_cursor.isNull(_cursorIndexOfRelationship)) {
            _tmpRelationship = null;
          } else {
            _tmpRelationship = _cursor.getString(_cursorIndexOfRelationship);
          }
          _item_1.setRelationship(_tmpRelationship);
          final String _tmpInvitation_status;
          if (_cursor.isNull(_cursorIndexOfInvitationStatus)) {
            _tmpInvitation_status = null;
          } else {
            _tmpInvitation_status = _cursor.getString(_cursorIndexOfInvitationStatus);
          }
          _item_1.setInvitation_status(_tmpInvitation_status);
          final boolean _tmpInvitation_can_decline;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfInvitationCanDecline);
          // invitation_can_decline is stored as an integer; any non-zero value, not only 1, reads
          // as true.
          _tmpInvitation_can_decline = _tmp != 0;
          _item_1.setInvitation_can_decline(_tmpInvitation_can_decline);
          final String _tmpDeviceId;
          if (_cursor.isNull(_cursorIndexOfDeviceId)) {
            _tmpDeviceId = null;
          } else {
            _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
          }
          _item_1.setDeviceId(_tmpDeviceId);
          final String _tmpDeviceMdn;
          if (_cursor.isNull(_cursorIndexOfDeviceMdn)) {
            _tmpDeviceMdn = null;
          } else {
            _tmpDeviceMdn = _cursor.getString(_cursorIndexOfDeviceMdn);
          }
          _item_1.setDeviceMdn(_tmpDeviceMdn);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Location loader keyed by deviceId text, used by the device loader to attach a device's full
  // location history. One key collects many rows: a device with three stored fixes gets a list of
  // three.
  private void __fetchRelationshiplocationsAscomVzwGizmoguardDbEntityLocationLocationEntity_1(
      @NonNull final ArrayMap<String, ArrayList<LocationEntity>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Sub-maps of at most 999 device ids are fetched through RelationUtil when the map is larger.
    if (_map.size() > 999) {
      RelationUtil.recursiveFetchArrayMap(_map, true, (map) -> {
        __fetchRelationshiplocationsAscomVzwGizmoguardDbEntityLocationLocationEntity_1(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `deviceId`,`accuracy`,`id`,`errorType`,`reason`,`latitude`,`longitude`,`address`,`timeStamp`,`geoFenceName`,`geoFenceLatitude`,`geoFenceLongitude`,`geoFenceRadius`,`geoFenceTransition`,`locationType` FROM `locations` WHERE `deviceId` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound in ArrayMap key-set order. A null key would be bound as NULL but could never
    // match; the callers register only non-null keys.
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
      // The key column deviceId is at position 0 here.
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
        // getString on the key column gives the lookup key, and matching rows are appended in
        // cursor order, which has no ORDER BY behind it.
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
          // Built exactly as in the id-keyed location loader; only the matching column differs.
          _item_1 = new LocationEntity(_tmpId,_tmpErrorType,_tmpReason,_tmpLatitude,_tmpLongitude,_tmpAddress,_tmpTimeStamp,_tmpAccuracy,_tmpDeviceId,_tmpGeoFenceName,_tmpGeoFenceLatitude,_tmpGeoFenceLongitude,_tmpGeoFenceRadius,_tmpGeoFenceTransition,_tmpLocationType);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Loads time_alerts rows per device. serverId and deviceIndex are boxed and stay null for NULL
  // columns; isEnabled is true for any non-zero integer.
  private void __fetchRelationshiptimeAlertsAscomVzwGizmoguardDbEntityDeviceTimeAlertEntity(
      @NonNull final ArrayMap<String, ArrayList<TimeAlertEntity>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > 999) {
      RelationUtil.recursiveFetchArrayMap(_map, true, (map) -> {
        __fetchRelationshiptimeAlertsAscomVzwGizmoguardDbEntityDeviceTimeAlertEntity(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // dbKey is at position 0 and deviceId, the key, at position 1.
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
        // Each alert joins its device's list.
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
          // The constructor takes deviceId, serverId, deviceIndex, startTime, isEnabled and
          // repeatingDays. dbKey is not among them and is set just after from column 0.
          _item_1 = new TimeAlertEntity(_tmpDeviceId,_tmpServerId,_tmpDeviceIndex,_tmpStartTime,_tmpIsEnabled,_tmpRepeatingDays);
          _item_1.dbKey = _cursor.getInt(_cursorIndexOfDbKey);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Loads the scheduled locate ranges per device. trackingId is boxed and may be null; step and
  // repeatingDays are plain ints.
  private void __fetchRelationshiptimeRangeLocateAscomVzwGizmoguardDbEntityDeviceTimeRangeLocateEntity(
      @NonNull final ArrayMap<String, ArrayList<TimeRangeLocateEntity>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > 999) {
      RelationUtil.recursiveFetchArrayMap(_map, true, (map) -> {
        __fetchRelationshiptimeRangeLocateAscomVzwGizmoguardDbEntityDeviceTimeRangeLocateEntity(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // trackingId is at position 0, deviceId at 1.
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
        // The range joins its device's list.
        final ArrayList<TimeRangeLocateEntity> _tmpRelation = _map.get(_cursor.getString(_itemKeyIndex));
        if (_tmpRelation != null) {
          final TimeRangeLocateEntity _item_1;
          final Long _tmpTrackingId;
          if (_cursor.isNull(_cursorIndexOfTrackingId)) {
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
          // Constructor order matches the column order except for isEnabled and repeatingDays,
          // which come last in both.
          _item_1 = new TimeRangeLocateEntity(_tmpTrackingId,_tmpDeviceId,_tmpStartTime,_tmpEndTime,_tmpStep,_tmpIsEnabled,_tmpRepeatingDays);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Loads location alerts per device. The constructor takes deviceIndex before serverId, the
  // reverse of the column order, and endTime among the time fields although it is the last column
  // selected.
  private void __fetchRelationshiplocationAlertsAscomVzwGizmoguardDbEntityDeviceLocationAlertEntity(
      @NonNull final ArrayMap<String, ArrayList<LocationAlertEntity>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > 999) {
      RelationUtil.recursiveFetchArrayMap(_map, true, (map) -> {
        __fetchRelationshiplocationAlertsAscomVzwGizmoguardDbEntityDeviceLocationAlertEntity(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Thirteen columns, 0 to 12, with endTime last.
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
        // The alert joins its device's list.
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
          // Latitude and longitude are doubles; radius is an int.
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
          // dbKey is set after construction from column 0, as for time alerts.
          _item_1 = new LocationAlertEntity(_tmpDeviceId,_tmpDeviceIndex,_tmpServerId,_tmpStartTime,_tmpEndTime,_tmpIsEnabled,_tmpRepeatingDays,_tmpLatitude,_tmpLongitude,_tmpRadius,_tmpName,_tmpAddress);
          _item_1.dbKey = _cursor.getInt(_cursorIndexOfDbKey);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Loads the per-device data rows. Three values go to the constructor; the remaining thirteen
  // columns are set by setters, four of them booleans decoded from integers.
  private void __fetchRelationshipdevicesDataAscomVzwGizmoguardDbEntityDeviceDeviceDataEntity(
      @NonNull final ArrayMap<String, ArrayList<DeviceDataEntity>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > 999) {
      RelationUtil.recursiveFetchArrayMap(_map, true, (map) -> {
        __fetchRelationshipdevicesDataAscomVzwGizmoguardDbEntityDeviceDeviceDataEntity(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Sixteen columns with deviceId at position 0 as the key.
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
        // Each data row joins its device's list; normally one row per device, but the list holds
        // every match.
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
          // The constructor takes deviceId, isCheckingBattery and nbrMessageUnread; everything
          // else follows by setter.
          _item_1 = new DeviceDataEntity(_tmpDeviceId,_tmpIsCheckingBattery,_tmpNbrMessageUnread);
          final int _tmpNbrNotifUnread;
          _tmpNbrNotifUnread = _cursor.getInt(_cursorIndexOfNbrNotifUnread);
          _item_1.setNbrNotifUnread(_tmpNbrNotifUnread);
          final long _tmpLastSyncedNotificationId;
          // The lastSynced values are longs read directly; getLong gives a number even for integer
          // columns of smaller range.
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
          // quietModeToastClosed and the three media-backup flags are true for any non-zero
          // integer.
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

  // Loads quiet times per device. daysOfWeeks is text parsed by DateTimeListConverter.fromJson2;
  // the hour and minute columns are plain ints.
  private void __fetchRelationshipquietTimesAscomVzwGizmoguardDbEntityDeviceQuietTimeEntity(
      @NonNull final ArrayMap<String, ArrayList<QuietTimeEntity>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > 999) {
      RelationUtil.recursiveFetchArrayMap(_map, true, (map) -> {
        __fetchRelationshipquietTimesAscomVzwGizmoguardDbEntityDeviceQuietTimeEntity(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Thirteen columns with dbKey at 0 and deviceId at 1.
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
        // The quiet time joins its device's list.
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
          // The constructor takes deviceId, serverId and deviceIndex. dbKey and the schedule
          // fields are set afterwards.
          _item_1 = new QuietTimeEntity(_tmpDeviceId,_tmpServerId,_tmpDeviceIndex);
          _item_1.dbKey = _cursor.getInt(_cursorIndexOfDbKey);
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfDaysOfWeeks)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfDaysOfWeeks);
          }
          // The converter receives null when the column is NULL; its result goes straight to the
          // setter.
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
          // enabled is true for any non-zero integer.
          _tmpEnabled = _tmp_1 != 0;
          _item_1.setEnabled(_tmpEnabled);
          final String _tmpDaysOfWeekInBase10;
          if (_cursor.isNull(_cursorIndexOfDaysOfWeekInBase10)) {
            _tmpDaysOfWeekInBase10 = null;
          } else {
            _tmpDaysOfWeekInBase10 = _cursor.getString(_cursorIndexOfDaysOfWeekInBase10);
          }
          // daysOfWeekInBase10 is kept as text, separate from the parsed daysOfWeeks list.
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

  // Loads canned messages per device through setters; isEmergency is true for any non-zero
  // integer.
  private void __fetchRelationshipcannedMessagesAscomVzwGizmoguardDbEntityDeviceCannedMessageEntity(
      @NonNull final ArrayMap<String, ArrayList<CannedMessageEntity>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > 999) {
      RelationUtil.recursiveFetchArrayMap(_map, true, (map) -> {
        __fetchRelationshipcannedMessagesAscomVzwGizmoguardDbEntityDeviceCannedMessageEntity(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Six columns: dbKey, deviceId, deviceIndex, serverId, message, isEmergency.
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
        // The message joins its device's list.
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
          // deviceIndex and serverId are primitives here, unlike the boxed ones of the alert
          // loaders.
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

  // Loads device settings per device. deviceId and lastUpdated go to the constructor, and every
  // other of the 40 selected columns is set through a setter. Boolean settings are stored as
  // integers, where non-zero means on.
  private void __fetchRelationshipdevicesSettingAscomVzwGizmoguardDbEntityDeviceDeviceSettingsEntity(
      @NonNull final ArrayMap<String, ArrayList<DeviceSettingsEntity>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > 999) {
      RelationUtil.recursiveFetchArrayMap(_map, true, (map) -> {
        __fetchRelationshipdevicesSettingAscomVzwGizmoguardDbEntityDeviceDeviceSettingsEntity(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Forty columns at positions 0 to 39; the index constants below must follow this exact order.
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
        // The settings row joins its device's list.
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
          // lastUpdated is read from position 21 before the others, because the constructor needs
          // it.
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
          // A NULL column leaves the video resolution null rather than picking a default.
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
          // reaTimeTracking is read under that column name and passed to the setter of the same
          // name.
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
          // The six notification toggles come from the underscore-prefixed columns at positions 25
          // to 30.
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
          // The last-read markers are longs read with getLong.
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
          // mediaBackup is the last column, position 39.
          _item_1.setMediaBackup(_tmpMediaBackup);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Loads messages per device. listComponentItem is text turned into a List of ModelComponentItem
  // by MessageComponentTypeConverter; messageDuration is the only field set after construction.
  private void __fetchRelationshipmessagesAscomVzwGizmoguardDbEntityDeviceMessageEntity(
      @NonNull final ArrayMap<String, ArrayList<MessageEntity>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > 999) {
      RelationUtil.recursiveFetchArrayMap(_map, true, (map) -> {
        __fetchRelationshipmessagesAscomVzwGizmoguardDbEntityDeviceMessageEntity(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Eleven columns, with deviceId, the key, at position 7 rather than near the front.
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
      // The key column is found by name, giving position 7.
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
        // The message joins its device's list.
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
          // A NULL column hands null to the converter.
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
          // The constructor order is messageId, date, sender, text, attachmentType, attachmentUrl,
          // deviceId, component list, preview, timestamp; it does not follow the columns.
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

  // Keyed by kid_profiles.id. The device loader fills this map from the device's childId column,
  // so a device with childId 'k1' receives the profile whose id is 'k1'.
  private void __fetchRelationshipkidProfilesAscomVzwGizmoguardDbEntityKidKidProfileEntity(
      @NonNull final ArrayMap<String, ArrayList<KidProfileEntity>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > 999) {
      RelationUtil.recursiveFetchArrayMap(_map, true, (map) -> {
        __fetchRelationshipkidProfilesAscomVzwGizmoguardDbEntityKidKidProfileEntity(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Six columns with the id key at 0.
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
        // The profile joins the list of its id.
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
          // birthDate is stored as a nullable number and becomes a CalendarDate through
          // DateTimeConverter. picture_key and relationshipToYou are text handed to their own
          // converters.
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
          // The constructor order is id, name, birthDate, pictureKey, relationship,
          // caregiverOwnerId.
          _item_1 = new KidProfileEntity(_tmpId,_tmpName,_tmpBirthDate,_tmpPictureKey,_tmpRelationShipToYou,_tmpCaregiverOwnerId);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Step records matched on their dbKey column for the long-keyed history maps. The ArrayMap
  // variant below matches the same table on deviceId.
  private void __fetchRelationshipdevicesStepsAscomVzwGizmoguardDbEntityDeviceDeviceStepsEntity(
      @NonNull final LongSparseArray<ArrayList<DeviceStepsEntity>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    if (_map.size() > 999) {
      RelationUtil.recursiveFetchLongSparseArray(_map, true, (map) -> {
        __fetchRelationshipdevicesStepsAscomVzwGizmoguardDbEntityDeviceDeviceStepsEntity(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // dbKey sits at position 4 in this SELECT list.
    _stringBuilder.append("SELECT `dbIndex`,`deviceId`,`isoDate`,`timeStamp`,`dbKey`,`stepCount` FROM `devices_steps` WHERE `dbKey` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // The key column is found by name, giving position 4.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "dbKey");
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
        // The step record joins the list of its dbKey.
        final ArrayList<DeviceStepsEntity> _tmpRelation = _map.get(_cursor.getLong(_itemKeyIndex));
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
          // dbKey is not a constructor argument and is set afterwards from column 4.
          _item_1 = new DeviceStepsEntity(_tmpDeviceId,_tmpIsoDate,_tmpTimeStamp,_tmpStepCount,_tmpDbIndex);
          _item_1.dbKey = _cursor.getInt(_cursorIndexOfDbKey);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Per-device walking history: every devices_steps row whose deviceId is a key lands in that
  // device's list.
  private void __fetchRelationshipdevicesStepsAscomVzwGizmoguardDbEntityDeviceDeviceStepsEntity_1(
      @NonNull final ArrayMap<String, ArrayList<DeviceStepsEntity>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > 999) {
      RelationUtil.recursiveFetchArrayMap(_map, true, (map) -> {
        __fetchRelationshipdevicesStepsAscomVzwGizmoguardDbEntityDeviceDeviceStepsEntity_1(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Same six columns as the dbKey variant; only the WHERE column differs.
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
        // The step record joins its device's list, in cursor order.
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
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Loads device tasks per device, assigning public fields directly. The occurrence text is
  // wrapped in a StringHolder, and a NULL occurrence stays null rather than becoming an empty
  // holder.
  private void __fetchRelationshipdevicesTasksAscomVrzSharedDbEntityDeviceTaskEntity(
      @NonNull final ArrayMap<String, ArrayList<DeviceTaskEntity>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > 999) {
      RelationUtil.recursiveFetchArrayMap(_map, true, (map) -> {
        __fetchRelationshipdevicesTasksAscomVrzSharedDbEntityDeviceTaskEntity(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Seventeen columns with deviceId, the key, at position 2.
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
        // The task joins its device's list.
        final ArrayList<DeviceTaskEntity> _tmpRelation = _map.get(_cursor.getString(_itemKeyIndex));
        if (_tmpRelation != null) {
          final DeviceTaskEntity _item_1;
          final String _tmpDeviceId;
          if (_cursor.isNull(_cursorIndexOfDeviceId)) {
            _tmpDeviceId = null;
          } else {
            _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
          }
          // Only deviceId goes to the constructor; id and serverId follow as fields.
          _item_1 = new DeviceTaskEntity(_tmpDeviceId);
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
          // isActivated, playAlarm and completed are true for any non-zero integer.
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

  // Loads media entries per device through setters; isSelected and isMute are integer flags,
  // non-zero meaning true.
  private void __fetchRelationshipdevicesMediaAscomVzwGizmoguardDbEntityDeviceMediaEntity(
      @NonNull final ArrayMap<String, ArrayList<DeviceMediaEntity>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > 999) {
      RelationUtil.recursiveFetchArrayMap(_map, true, (map) -> {
        __fetchRelationshipdevicesMediaAscomVzwGizmoguardDbEntityDeviceMediaEntity(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Eleven columns with dbKey at 0 and deviceId at 1.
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
        // The media entry joins its device's list.
        final ArrayList<DeviceMediaEntity> _tmpRelation = _map.get(_cursor.getString(_itemKeyIndex));
        if (_tmpRelation != null) {
          final DeviceMediaEntity _item_1;
          final String _tmpDeviceId;
          if (_cursor.isNull(_cursorIndexOfDeviceId)) {
            _tmpDeviceId = null;
          } else {
            _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
          }
          // Constructed from deviceId only; dbKey and the rest follow by setter.
          _item_1 = new DeviceMediaEntity(_tmpDeviceId);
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

  // Loads device status rows per device. Firmware timestamps and storage figures are boxed so NULL
  // stays null; batteryLevel is a float.
  private void __fetchRelationshipdevicesStatusAscomVzwGizmoguardDbEntityDeviceDeviceStatusEntity(
      @NonNull final ArrayMap<String, ArrayList<DeviceStatusEntity>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > 999) {
      RelationUtil.recursiveFetchArrayMap(_map, true, (map) -> {
        __fetchRelationshipdevicesStatusAscomVzwGizmoguardDbEntityDeviceDeviceStatusEntity(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Eighteen columns with deviceId at 0 as the key.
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
        // The status row joins its device's list.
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
          final float _tmpBatteryLevel;
          _tmpBatteryLevel = _cursor.getFloat(_cursorIndexOfBatteryLevel);
          final boolean _tmpIsCharging;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfIsCharging);
          _tmpIsCharging = _tmp != 0;
          // The constructor takes deviceId, firmware version, the two firmware times, battery
          // level and charging flag; the rest follow by setter.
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
          // usedStorage and maxStorage are boxed Longs, so a NULL column stays null.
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

  // Loads devices by id and wraps each as a DeviceData with its related data. It first registers
  // each device's keys in fifteen maps, runs the matching loaders, then rewinds and builds the
  // DeviceData objects. Lists keyed by the device id use column 0; the kid profile list and the
  // medical ID use column 5, childId.
  private void __fetchRelationshipdevicesAscomVzwGizmoguardDbEntityDeviceDeviceData(
      @NonNull final ArrayMap<String, ArrayList<DeviceData>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > 999) {
      RelationUtil.recursiveFetchArrayMap(_map, true, (map) -> {
        __fetchRelationshipdevicesAscomVzwGizmoguardDbEntityDeviceDeviceData(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Eighteen columns; the positions below follow this order exactly.
    _stringBuilder.append("SELECT `id`,`mdn`,`deviceSpec`,`manufacturer`,`maxNumberOfContacts`,`childId`,`isUserOwner`,`securityNumber`,`isPaired`,`userDeviceAccess`,`iccid`,`imei`,`supportedWebRTCCall`,`supportedMessageReadout`,`supportedChatGroup`,`supportedMediaBackup`,`supportedFotaAutoUpdate`,`supportedDeviceStore` FROM `devices` WHERE `id` IN (");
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
    // true here too: the cursor stays open while the nested loaders run their own queries, then is
    // read a second time.
    final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
    try {
      // The key column is id, at position 0.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "id");
      if (_itemKeyIndex == -1) {
        return;
      }
      // These hold positions 0 to 17 of the SELECT list: 0 id, 1 mdn, 2 deviceSpec, 3
      // manufacturer, 4 maxNumberOfContacts, 5 childId, 6 isUserOwner, 7 securityNumber, 8
      // isPaired, 9 userDeviceAccess, 10 iccid, 11 imei, 12 to 17 the supported flags.
      final int _cursorIndexOfDbKey = 0;
      final int _cursorIndexOfDbKey_1 = 1;
      final int _cursorIndexOfDbKey_2 = 2;
      final int _cursorIndexOfDbKey_3 = 3;
      final int _cursorIndexOfDbKey_4 = 4;
      final int _cursorIndexOfDbKey_5 = 5;
      final int _cursorIndexOfDbKey_6 = 6;
      final int _cursorIndexOfDbKey_7 = 7;
      final int _cursorIndexOfDbKey_8 = 8;
      final int _cursorIndexOfDbKey_9 = 9;
      final int _cursorIndexOfDbKey_10 = 10;
      final int _cursorIndexOfDbKey_11 = 11;
      final int _cursorIndexOfDbKey_12 = 12;
      final int _cursorIndexOfDbKey_13 = 13;
      final int _cursorIndexOfDbKey_14 = 14;
      final int _cursorIndexOfDbKey_15 = 15;
      final int _cursorIndexOfDbKey_16 = 16;
      final int _cursorIndexOfDbKey_17 = 17;
      // One map per relation, most keyed by device id. _collectionMedicalId maps each key to a
      // single entity rather than a list.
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
      // Key pass: register each device's id in the thirteen id-keyed maps and its childId in the
      // kid and medical maps. A NULL key is never registered.
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        if (_cursor.isNull(_cursorIndexOfDbKey)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_cursorIndexOfDbKey);
        }
        if (_tmpKey != null && !_collectionStatusList.containsKey(_tmpKey)) {
          _collectionStatusList.put(_tmpKey, new ArrayList<DeviceStatusEntity>());
        }
        final String _tmpKey_1;
        if (_cursor.isNull(_cursorIndexOfDbKey)) {
          _tmpKey_1 = null;
        } else {
          _tmpKey_1 = _cursor.getString(_cursorIndexOfDbKey);
        }
        if (_tmpKey_1 != null && !_collectionTimeAlertList.containsKey(_tmpKey_1)) {
          _collectionTimeAlertList.put(_tmpKey_1, new ArrayList<TimeAlertEntity>());
        }
        final String _tmpKey_2;
        if (_cursor.isNull(_cursorIndexOfDbKey)) {
          _tmpKey_2 = null;
        } else {
          _tmpKey_2 = _cursor.getString(_cursorIndexOfDbKey);
        }
        if (_tmpKey_2 != null && !_collectionTimeRangeLocateList.containsKey(_tmpKey_2)) {
          _collectionTimeRangeLocateList.put(_tmpKey_2, new ArrayList<TimeRangeLocateEntity>());
        }
        final String _tmpKey_3;
        if (_cursor.isNull(_cursorIndexOfDbKey)) {
          _tmpKey_3 = null;
        } else {
          _tmpKey_3 = _cursor.getString(_cursorIndexOfDbKey);
        }
        if (_tmpKey_3 != null && !_collectionLocationAlertList.containsKey(_tmpKey_3)) {
          _collectionLocationAlertList.put(_tmpKey_3, new ArrayList<LocationAlertEntity>());
        }
        final String _tmpKey_4;
        if (_cursor.isNull(_cursorIndexOfDbKey)) {
          _tmpKey_4 = null;
        } else {
          _tmpKey_4 = _cursor.getString(_cursorIndexOfDbKey);
        }
        if (_tmpKey_4 != null && !_collectionLocationHistory.containsKey(_tmpKey_4)) {
          _collectionLocationHistory.put(_tmpKey_4, new ArrayList<LocationEntity>());
        }
        final String _tmpKey_5;
        if (_cursor.isNull(_cursorIndexOfDbKey)) {
          _tmpKey_5 = null;
        } else {
          _tmpKey_5 = _cursor.getString(_cursorIndexOfDbKey);
        }
        if (_tmpKey_5 != null && !_collectionDataList.containsKey(_tmpKey_5)) {
          _collectionDataList.put(_tmpKey_5, new ArrayList<DeviceDataEntity>());
        }
        final String _tmpKey_6;
        if (_cursor.isNull(_cursorIndexOfDbKey)) {
          _tmpKey_6 = null;
        } else {
          _tmpKey_6 = _cursor.getString(_cursorIndexOfDbKey);
        }
        if (_tmpKey_6 != null && !_collectionQuietTimeList.containsKey(_tmpKey_6)) {
          _collectionQuietTimeList.put(_tmpKey_6, new ArrayList<QuietTimeEntity>());
        }
        final String _tmpKey_7;
        if (_cursor.isNull(_cursorIndexOfDbKey)) {
          _tmpKey_7 = null;
        } else {
          _tmpKey_7 = _cursor.getString(_cursorIndexOfDbKey);
        }
        if (_tmpKey_7 != null && !_collectionCannedMessageList.containsKey(_tmpKey_7)) {
          _collectionCannedMessageList.put(_tmpKey_7, new ArrayList<CannedMessageEntity>());
        }
        final String _tmpKey_8;
        if (_cursor.isNull(_cursorIndexOfDbKey)) {
          _tmpKey_8 = null;
        } else {
          _tmpKey_8 = _cursor.getString(_cursorIndexOfDbKey);
        }
        if (_tmpKey_8 != null && !_collectionDeviceSettingsList.containsKey(_tmpKey_8)) {
          _collectionDeviceSettingsList.put(_tmpKey_8, new ArrayList<DeviceSettingsEntity>());
        }
        final String _tmpKey_9;
        if (_cursor.isNull(_cursorIndexOfDbKey)) {
          _tmpKey_9 = null;
        } else {
          _tmpKey_9 = _cursor.getString(_cursorIndexOfDbKey);
        }
        if (_tmpKey_9 != null && !_collectionMessagesList.containsKey(_tmpKey_9)) {
          _collectionMessagesList.put(_tmpKey_9, new ArrayList<MessageEntity>());
        }
        final String _tmpKey_10;
        // Kid profiles are keyed by the device's childId at column 5, not by its id. A device
        // without a childId registers no kid key.
        if (_cursor.isNull(_cursorIndexOfDbKey_5)) {
          _tmpKey_10 = null;
        } else {
          _tmpKey_10 = _cursor.getString(_cursorIndexOfDbKey_5);
        }
        if (_tmpKey_10 != null && !_collectionKidList.containsKey(_tmpKey_10)) {
          _collectionKidList.put(_tmpKey_10, new ArrayList<KidProfileEntity>());
        }
        final String _tmpKey_11;
        if (_cursor.isNull(_cursorIndexOfDbKey)) {
          _tmpKey_11 = null;
        } else {
          _tmpKey_11 = _cursor.getString(_cursorIndexOfDbKey);
        }
        if (_tmpKey_11 != null && !_collectionWalkingHistory.containsKey(_tmpKey_11)) {
          _collectionWalkingHistory.put(_tmpKey_11, new ArrayList<DeviceStepsEntity>());
        }
        final String _tmpKey_12;
        if (_cursor.isNull(_cursorIndexOfDbKey)) {
          _tmpKey_12 = null;
        } else {
          _tmpKey_12 = _cursor.getString(_cursorIndexOfDbKey);
        }
        if (_tmpKey_12 != null && !_collectionTasksList.containsKey(_tmpKey_12)) {
          _collectionTasksList.put(_tmpKey_12, new ArrayList<DeviceTaskEntity>());
        }
        final String _tmpKey_13;
        if (_cursor.isNull(_cursorIndexOfDbKey)) {
          _tmpKey_13 = null;
        } else {
          _tmpKey_13 = _cursor.getString(_cursorIndexOfDbKey);
        }
        if (_tmpKey_13 != null && !_collectionMediaList.containsKey(_tmpKey_13)) {
          _collectionMediaList.put(_tmpKey_13, new ArrayList<DeviceMediaEntity>());
        }
        final String _tmpKey_14;
        if (_cursor.isNull(_cursorIndexOfDbKey_5)) {
          _tmpKey_14 = null;
        } else {
          _tmpKey_14 = _cursor.getString(_cursorIndexOfDbKey_5);
        }
        // Medical ID entries start as null placeholders. The medical loader replaces each with the
        // matching entity, and keys with no medical_id row keep null.
        if (_tmpKey_14 != null) {
          _collectionMedicalId.put(_tmpKey_14, null);
        }
      }
      // Rewind so the build loop below revisits every device row.
      _cursor.moveToPosition(-1);
      // The loaders run in a fixed sequence, but none depends on another's result; each fills only
      // its own map.
      __fetchRelationshipdevicesStatusAscomVzwGizmoguardDbEntityDeviceDeviceStatusEntity(_collectionStatusList);
      __fetchRelationshiptimeAlertsAscomVzwGizmoguardDbEntityDeviceTimeAlertEntity(_collectionTimeAlertList);
      __fetchRelationshiptimeRangeLocateAscomVzwGizmoguardDbEntityDeviceTimeRangeLocateEntity(_collectionTimeRangeLocateList);
      __fetchRelationshiplocationAlertsAscomVzwGizmoguardDbEntityDeviceLocationAlertEntity(_collectionLocationAlertList);
      __fetchRelationshiplocationsAscomVzwGizmoguardDbEntityLocationLocationEntity_1(_collectionLocationHistory);
      __fetchRelationshipdevicesDataAscomVzwGizmoguardDbEntityDeviceDeviceDataEntity(_collectionDataList);
      __fetchRelationshipquietTimesAscomVzwGizmoguardDbEntityDeviceQuietTimeEntity(_collectionQuietTimeList);
      __fetchRelationshipcannedMessagesAscomVzwGizmoguardDbEntityDeviceCannedMessageEntity(_collectionCannedMessageList);
      __fetchRelationshipdevicesSettingAscomVzwGizmoguardDbEntityDeviceDeviceSettingsEntity(_collectionDeviceSettingsList);
      __fetchRelationshipmessagesAscomVzwGizmoguardDbEntityDeviceMessageEntity(_collectionMessagesList);
      __fetchRelationshipkidProfilesAscomVzwGizmoguardDbEntityKidKidProfileEntity(_collectionKidList);
      __fetchRelationshipdevicesStepsAscomVzwGizmoguardDbEntityDeviceDeviceStepsEntity_1(_collectionWalkingHistory);
      __fetchRelationshipdevicesTasksAscomVrzSharedDbEntityDeviceTaskEntity(_collectionTasksList);
      __fetchRelationshipdevicesMediaAscomVzwGizmoguardDbEntityDeviceMediaEntity(_collectionMediaList);
      // The medical loader alone works on single values, replacing placeholders instead of
      // appending to lists.
      __fetchRelationshipmedicalIdAscomVzwGizmoguardDbEntityDeviceMedicalIdEntity(_collectionMedicalId);
      while (_cursor.moveToNext()) {
        // Only devices whose id is a key of the caller's map are built, and each lands in the
        // caller's list for that id.
        final ArrayList<DeviceData> _tmpRelation = _map.get(_cursor.getString(_itemKeyIndex));
        if (_tmpRelation != null) {
          final DeviceData _item_1;
          final DeviceEntity _tmpDevice;
          // The device fields form one group: only when all eighteen columns are NULL is the
          // DeviceEntity left null. Otherwise one is built even if some of its fields are NULL.
          if (_cursor.isNull(_cursorIndexOfDbKey) && _cursor.isNull(_cursorIndexOfDbKey_1) && _cursor.isNull(_cursorIndexOfDbKey_2) && _cursor.isNull(_cursorIndexOfDbKey_3) && _cursor.isNull(_cursorIndexOfDbKey_4) && _cursor.isNull(_cursorIndexOfDbKey_5) && _cursor.isNull(_cursorIndexOfDbKey_6) && _cursor.isNull(_cursorIndexOfDbKey_7) && _cursor.isNull(_cursorIndexOfDbKey_8) && _cursor.isNull(_cursorIndexOfDbKey_9) && _cursor.isNull(_cursorIndexOfDbKey_10) && _cursor.isNull(_cursorIndexOfDbKey_11) && _cursor.isNull(_cursorIndexOfDbKey_12) && _cursor.isNull(_cursorIndexOfDbKey_13) && _cursor.isNull(_cursorIndexOfDbKey_14) && _cursor.isNull(_cursorIndexOfDbKey_15) && _cursor.isNull(_cursorIndexOfDbKey_16) && _cursor.isNull(_cursorIndexOfDbKey_17)) {
            _tmpDevice = null;
          } else {
            _tmpDevice = new DeviceEntity();
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfDbKey)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfDbKey);
            }
            _tmpDevice.setId(_tmpId);
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfDbKey_1)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfDbKey_1);
            }
            // mdn, deviceSpec and userDeviceAccess are stored as text and rebuilt by their
            // converters.
            _tmpDevice.setMdn(MdnConverter.toMdn(_tmp));
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfDbKey_2)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfDbKey_2);
            }
            _tmpDevice.setDeviceSpec(DeviceSpecConverter.toDeviceModel(_tmp_1));
            final String _tmpManufacturer;
            if (_cursor.isNull(_cursorIndexOfDbKey_3)) {
              _tmpManufacturer = null;
            } else {
              _tmpManufacturer = _cursor.getString(_cursorIndexOfDbKey_3);
            }
            _tmpDevice.setManufacturer(_tmpManufacturer);
            final int _tmpMaxNumberOfContacts;
            // maxNumberOfContacts is a plain int.
            _tmpMaxNumberOfContacts = _cursor.getInt(_cursorIndexOfDbKey_4);
            _tmpDevice.setMaxNumberOfContacts(_tmpMaxNumberOfContacts);
            final String _tmpChildId;
            if (_cursor.isNull(_cursorIndexOfDbKey_5)) {
              _tmpChildId = null;
            } else {
              _tmpChildId = _cursor.getString(_cursorIndexOfDbKey_5);
            }
            _tmpDevice.setChildId(_tmpChildId);
            final boolean _tmpIsUserOwner;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfDbKey_6);
            _tmpIsUserOwner = _tmp_2 != 0;
            // isUserOwner, isPaired and the six supported flags are true for any non-zero integer.
            _tmpDevice.setUserOwner(_tmpIsUserOwner);
            final String _tmpSecurityNumber;
            if (_cursor.isNull(_cursorIndexOfDbKey_7)) {
              _tmpSecurityNumber = null;
            } else {
              _tmpSecurityNumber = _cursor.getString(_cursorIndexOfDbKey_7);
            }
            _tmpDevice.setSecurityNumber(_tmpSecurityNumber);
            final boolean _tmpIsPaired;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfDbKey_8);
            _tmpIsPaired = _tmp_3 != 0;
            _tmpDevice.setPaired(_tmpIsPaired);
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfDbKey_9)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfDbKey_9);
            }
            _tmpDevice.setUserDeviceAccess(UserDeviceAccessConverter.toDeviceAccess(_tmp_4));
            final String _tmpIccid;
            if (_cursor.isNull(_cursorIndexOfDbKey_10)) {
              _tmpIccid = null;
            } else {
              _tmpIccid = _cursor.getString(_cursorIndexOfDbKey_10);
            }
            _tmpDevice.setIccid(_tmpIccid);
            final String _tmpImei;
            if (_cursor.isNull(_cursorIndexOfDbKey_11)) {
              _tmpImei = null;
            } else {
              _tmpImei = _cursor.getString(_cursorIndexOfDbKey_11);
            }
            _tmpDevice.setImei(_tmpImei);
            final boolean _tmpSupportedWebRTCCall;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfDbKey_12);
            _tmpSupportedWebRTCCall = _tmp_5 != 0;
            _tmpDevice.setSupportedWebRTCCall(_tmpSupportedWebRTCCall);
            final boolean _tmpSupportedMessageReadout;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfDbKey_13);
            _tmpSupportedMessageReadout = _tmp_6 != 0;
            _tmpDevice.setSupportedMessageReadout(_tmpSupportedMessageReadout);
            final boolean _tmpSupportedChatGroup;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfDbKey_14);
            _tmpSupportedChatGroup = _tmp_7 != 0;
            _tmpDevice.setSupportedChatGroup(_tmpSupportedChatGroup);
            final boolean _tmpSupportedMediaBackup;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfDbKey_15);
            _tmpSupportedMediaBackup = _tmp_8 != 0;
            _tmpDevice.setSupportedMediaBackup(_tmpSupportedMediaBackup);
            final boolean _tmpSupportedFotaAutoUpdate;
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfDbKey_16);
            _tmpSupportedFotaAutoUpdate = _tmp_9 != 0;
            _tmpDevice.setSupportedFotaAutoUpdate(_tmpSupportedFotaAutoUpdate);
            final boolean _tmpSupportedDeviceStore;
            final int _tmp_10;
            _tmp_10 = _cursor.getInt(_cursorIndexOfDbKey_17);
            _tmpSupportedDeviceStore = _tmp_10 != 0;
            _tmpDevice.setSupportedDeviceStore(_tmpSupportedDeviceStore);
          }
          // For each relation, a non-null key looks up the list its loader filled, which exists
          // because the key pass registered it. A null key gets a fresh empty list, so DeviceData
          // never receives null for these lists.
          final ArrayList<DeviceStatusEntity> _tmpStatusListCollection;
          final String _tmpKey_15;
          if (_cursor.isNull(_cursorIndexOfDbKey)) {
            _tmpKey_15 = null;
          } else {
            _tmpKey_15 = _cursor.getString(_cursorIndexOfDbKey);
          }
          if (_tmpKey_15 != null) {
            _tmpStatusListCollection = _collectionStatusList.get(_tmpKey_15);
          } else {
            _tmpStatusListCollection = new ArrayList<DeviceStatusEntity>();
          }
          final ArrayList<TimeAlertEntity> _tmpTimeAlertListCollection;
          final String _tmpKey_16;
          if (_cursor.isNull(_cursorIndexOfDbKey)) {
            _tmpKey_16 = null;
          } else {
            _tmpKey_16 = _cursor.getString(_cursorIndexOfDbKey);
          }
          if (_tmpKey_16 != null) {
            _tmpTimeAlertListCollection = _collectionTimeAlertList.get(_tmpKey_16);
          } else {
            _tmpTimeAlertListCollection = new ArrayList<TimeAlertEntity>();
          }
          final ArrayList<TimeRangeLocateEntity> _tmpTimeRangeLocateListCollection;
          final String _tmpKey_17;
          if (_cursor.isNull(_cursorIndexOfDbKey)) {
            _tmpKey_17 = null;
          } else {
            _tmpKey_17 = _cursor.getString(_cursorIndexOfDbKey);
          }
          if (_tmpKey_17 != null) {
            _tmpTimeRangeLocateListCollection = _collectionTimeRangeLocateList.get(_tmpKey_17);
          } else {
            _tmpTimeRangeLocateListCollection = new ArrayList<TimeRangeLocateEntity>();
          }
          final ArrayList<LocationAlertEntity> _tmpLocationAlertListCollection;
          final String _tmpKey_18;
          if (_cursor.isNull(_cursorIndexOfDbKey)) {
            _tmpKey_18 = null;
          } else {
            _tmpKey_18 = _cursor.getString(_cursorIndexOfDbKey);
          }
          if (_tmpKey_18 != null) {
            _tmpLocationAlertListCollection = _collectionLocationAlertList.get(_tmpKey_18);
          } else {
            _tmpLocationAlertListCollection = new ArrayList<LocationAlertEntity>();
          }
          final ArrayList<LocationEntity> _tmpLocationHistoryCollection;
          final String _tmpKey_19;
          if (_cursor.isNull(_cursorIndexOfDbKey)) {
            _tmpKey_19 = null;
          } else {
            _tmpKey_19 = _cursor.getString(_cursorIndexOfDbKey);
          }
          if (_tmpKey_19 != null) {
            _tmpLocationHistoryCollection = _collectionLocationHistory.get(_tmpKey_19);
          } else {
            _tmpLocationHistoryCollection = new ArrayList<LocationEntity>();
          }
          final ArrayList<DeviceDataEntity> _tmpDataListCollection;
          final String _tmpKey_20;
          if (_cursor.isNull(_cursorIndexOfDbKey)) {
            _tmpKey_20 = null;
          } else {
            _tmpKey_20 = _cursor.getString(_cursorIndexOfDbKey);
          }
          if (_tmpKey_20 != null) {
            _tmpDataListCollection = _collectionDataList.get(_tmpKey_20);
          } else {
            _tmpDataListCollection = new ArrayList<DeviceDataEntity>();
          }
          final ArrayList<QuietTimeEntity> _tmpQuietTimeListCollection;
          final String _tmpKey_21;
          if (_cursor.isNull(_cursorIndexOfDbKey)) {
            _tmpKey_21 = null;
          } else {
            _tmpKey_21 = _cursor.getString(_cursorIndexOfDbKey);
          }
          if (_tmpKey_21 != null) {
            _tmpQuietTimeListCollection = _collectionQuietTimeList.get(_tmpKey_21);
          } else {
            _tmpQuietTimeListCollection = new ArrayList<QuietTimeEntity>();
          }
          final ArrayList<CannedMessageEntity> _tmpCannedMessageListCollection;
          final String _tmpKey_22;
          if (_cursor.isNull(_cursorIndexOfDbKey)) {
            _tmpKey_22 = null;
          } else {
            _tmpKey_22 = _cursor.getString(_cursorIndexOfDbKey);
          }
          if (_tmpKey_22 != null) {
            _tmpCannedMessageListCollection = _collectionCannedMessageList.get(_tmpKey_22);
          } else {
            _tmpCannedMessageListCollection = new ArrayList<CannedMessageEntity>();
          }
          final ArrayList<DeviceSettingsEntity> _tmpDeviceSettingsListCollection;
          final String _tmpKey_23;
          if (_cursor.isNull(_cursorIndexOfDbKey)) {
            _tmpKey_23 = null;
          } else {
            _tmpKey_23 = _cursor.getString(_cursorIndexOfDbKey);
          }
          if (_tmpKey_23 != null) {
            _tmpDeviceSettingsListCollection = _collectionDeviceSettingsList.get(_tmpKey_23);
          } else {
            _tmpDeviceSettingsListCollection = new ArrayList<DeviceSettingsEntity>();
          }
          final ArrayList<MessageEntity> _tmpMessagesListCollection;
          final String _tmpKey_24;
          if (_cursor.isNull(_cursorIndexOfDbKey)) {
            _tmpKey_24 = null;
          } else {
            _tmpKey_24 = _cursor.getString(_cursorIndexOfDbKey);
          }
          if (_tmpKey_24 != null) {
            _tmpMessagesListCollection = _collectionMessagesList.get(_tmpKey_24);
          } else {
            _tmpMessagesListCollection = new ArrayList<MessageEntity>();
          }
          // The kid list is looked up by childId again, matching the key pass.
          final ArrayList<KidProfileEntity> _tmpKidListCollection;
          final String _tmpKey_25;
          if (_cursor.isNull(_cursorIndexOfDbKey_5)) {
            _tmpKey_25 = null;
          } else {
            _tmpKey_25 = _cursor.getString(_cursorIndexOfDbKey_5);
          }
          if (_tmpKey_25 != null) {
            _tmpKidListCollection = _collectionKidList.get(_tmpKey_25);
          } else {
            _tmpKidListCollection = new ArrayList<KidProfileEntity>();
          }
          final ArrayList<DeviceStepsEntity> _tmpWalkingHistoryCollection;
          final String _tmpKey_26;
          if (_cursor.isNull(_cursorIndexOfDbKey)) {
            _tmpKey_26 = null;
          } else {
            _tmpKey_26 = _cursor.getString(_cursorIndexOfDbKey);
          }
          if (_tmpKey_26 != null) {
            _tmpWalkingHistoryCollection = _collectionWalkingHistory.get(_tmpKey_26);
          } else {
            _tmpWalkingHistoryCollection = new ArrayList<DeviceStepsEntity>();
          }
          final ArrayList<DeviceTaskEntity> _tmpTasksListCollection;
          final String _tmpKey_27;
          if (_cursor.isNull(_cursorIndexOfDbKey)) {
            _tmpKey_27 = null;
          } else {
            _tmpKey_27 = _cursor.getString(_cursorIndexOfDbKey);
          }
          if (_tmpKey_27 != null) {
            _tmpTasksListCollection = _collectionTasksList.get(_tmpKey_27);
          } else {
            _tmpTasksListCollection = new ArrayList<DeviceTaskEntity>();
          }
          final ArrayList<DeviceMediaEntity> _tmpMediaListCollection;
          final String _tmpKey_28;
          if (_cursor.isNull(_cursorIndexOfDbKey)) {
            _tmpKey_28 = null;
          } else {
            _tmpKey_28 = _cursor.getString(_cursorIndexOfDbKey);
          }
          if (_tmpKey_28 != null) {
            _tmpMediaListCollection = _collectionMediaList.get(_tmpKey_28);
          } else {
            _tmpMediaListCollection = new ArrayList<DeviceMediaEntity>();
          }
          // The medical ID stays null when the childId is NULL or when no medical_id row matched.
          MedicalIdEntity _tmpMedicalIdCollection = null;
          final String _tmpKey_29;
          if (_cursor.isNull(_cursorIndexOfDbKey_5)) {
            _tmpKey_29 = null;
          } else {
            _tmpKey_29 = _cursor.getString(_cursorIndexOfDbKey_5);
          }
          if (_tmpKey_29 != null) {
            _tmpMedicalIdCollection = _collectionMedicalId.get(_tmpKey_29);
          }
          // DeviceData is created from the possibly null DeviceEntity, then given its fourteen
          // lists and the medical ID.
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
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Fills a String-to-MedicalIdEntity map in place. For each medical_id row whose childId is a
  // key, the null placeholder is replaced by the built entity. If several rows share a childId,
  // the last one read wins.
  private void __fetchRelationshipmedicalIdAscomVzwGizmoguardDbEntityDeviceMedicalIdEntity(
      @NonNull final ArrayMap<String, MedicalIdEntity> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > 999) {
      // The flag passed to RelationUtil is false here, where each value is a single entity, while
      // every list-valued loader passes true.
      RelationUtil.recursiveFetchArrayMap(_map, false, (map) -> {
        __fetchRelationshipmedicalIdAscomVzwGizmoguardDbEntityDeviceMedicalIdEntity(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Twelve columns with childId at 0 as the key.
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
        // The key is read with getString and tested with containsKey, because a plain get cannot
        // tell a missing key from a null placeholder.
        _tmpKey = _cursor.getString(_itemKeyIndex);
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
          // displayBirthDate is true for any non-zero integer.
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
          // height and weight are plain ints.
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
          // put overwrites the placeholder and leaves the key set unchanged, so the device
          // loader's later get finds the entity.
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Returns an empty list, so no converter instances need to be supplied to the database; every
  // converter this class uses is called through static methods.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
