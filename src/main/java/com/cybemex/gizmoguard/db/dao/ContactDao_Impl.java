/*
 * Maps rows of the contacts table to and from ContactEntity objects for Room, offering single and
 * bulk writes, a full-table read, a per-child read and a joined contact-book read. The statement
 * text and the bind order in the three adapters built by the constructor must match the table's
 * column order. Each read looks up cursor columns by name and then converts enums, access values,
 * phone numbers and picture keys through static converter methods. The two LiveData reads keep
 * their query object for as long as the LiveData lives and rerun it whenever Room reports a change
 * to a watched table, while the synchronous reads release their query right after use. All methods
 * share the one RoomDatabase passed to the constructor.
 */
package com.cybemex.gizmoguard.db.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.cybemex.gizmoguard.db.entity.ContactBookItem;
import com.cybemex.gizmoguard.db.entity.ContactEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import unnamed.ContactRelationship;
import unnamed.DatabaseConverters;
import unnamed.DeviceType;
import unnamed.MdnConverter;
import unnamed.UserDeviceAccessConverter;

/**
 * Room DAO for the contacts table. The contact-book query pairs each contact with the caregiver
 * or account row of its caregiverId. Every write runs in its own transaction.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ContactDao_Impl implements ContactDao {
  // The database that every query, transaction, adapter and shared statement in this class runs
  // against.
  private final RoomDatabase __db;

  // Used by insert and insertAll, inside the transaction those methods open.
  private final EntityInsertionAdapter<ContactEntity> __insertionAdapterOfContactEntity;

  // Shared by both update overloads; it locates the row to change by dbKey alone.
  private final EntityDeletionOrUpdateAdapter<ContactEntity> __updateAdapterOfContactEntity;

  // Shared by deleteContact and deleteContacts; like the update adapter, it matches rows by dbKey
  // only.
  private final EntityDeletionOrUpdateAdapter<ContactEntity> __deletionAdapterOfContactEntity;

  // The reusable delete-all statement; each acquire must be paired with a release, as clear does.
  private final SharedSQLiteStatement __preparedStmtOfClear;

  public ContactDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfContactEntity = new EntityInsertionAdapter<ContactEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif(?, 0) turns a dbKey of 0 into NULL, which lets the database assign the key. Any
        // other value is stored as given, and OR REPLACE then overwrites an existing row that has
        // the same key. For example, an entity with dbKey 7 replaces row 7, while one with dbKey 0
        // gets a new row.
        return "INSERT OR REPLACE INTO `contacts` (`dbKey`,`id`,`deviceId`,`childId`,`caregiverId`,`relationship`,`deviceAccess`,`emergencyContact`,`isAccepted`,`updatedAt`,`assignment`,`pendingAction`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, final ContactEntity value) {
        // Parameter positions must follow the column list above: 1 is dbKey through to 12 for
        // pendingAction. Shifting an index writes a value into the wrong column without any error.
        statement.bindLong(1, value.dbKey);
        if (value.getId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getId());
        }
        if (value.getDeviceId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getDeviceId());
        }
        if (value.getChildId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getChildId());
        }
        if (value.getCaregiverId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getCaregiverId());
        }
        // The relationship is stored as the enum constant's name, so renaming a constant changes
        // the text written for new rows. Reads turn the text back through
        // ContactRelationship.valueFrom.
        final String _tmp = value.getRelationship() == null ? null : value.getRelationship().name();
        if (_tmp == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, _tmp);
        }
        // The access value is written by UserDeviceAccessConverter.fromDeviceAccess and read back
        // by toDeviceAccess. A null result from the converter is stored as NULL.
        final String _tmp_1 = UserDeviceAccessConverter.fromDeviceAccess(value.getDeviceAccess());
        if (_tmp_1 == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, _tmp_1);
        }
        // Booleans are stored as 1 or 0. Reads treat any nonzero value as true, so a stored 2
        // would also read as true.
        final int _tmp_2 = value.isEmergencyContact() ? 1 : 0;
        statement.bindLong(8, _tmp_2);
        final int _tmp_3 = value.isAccepted() ? 1 : 0;
        statement.bindLong(9, _tmp_3);
        statement.bindLong(10, value.getUpdatedAt());
        // A null assignment is stored as NULL. Otherwise its toValueString text is stored, and
        // reads convert that text back with DeviceType.fromValueString.
        final String _tmp_4 = value.getAssignment() == null ? null : value.getAssignment().toValueString();
        if (_tmp_4 == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, _tmp_4);
        }
        if (value.getPendingAction() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, value.getPendingAction());
        }
      }
    };
    this.__updateAdapterOfContactEntity = new EntityDeletionOrUpdateAdapter<ContactEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR ABORT makes a constraint violation throw out of the statement. Because of that,
        // update() skips setTransactionSuccessful and its endTransaction rolls the change back.
        return "UPDATE OR ABORT `contacts` SET `dbKey` = ?,`id` = ?,`deviceId` = ?,`childId` = ?,`caregiverId` = ?,`relationship` = ?,`deviceAccess` = ?,`emergencyContact` = ?,`isAccepted` = ?,`updatedAt` = ?,`assignment` = ?,`pendingAction` = ? WHERE `dbKey` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, final ContactEntity value) {
        // Binds the same twelve values, in the same order, as the insert adapter. dbKey is also
        // written back over itself.
        statement.bindLong(1, value.dbKey);
        if (value.getId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getId());
        }
        if (value.getDeviceId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getDeviceId());
        }
        if (value.getChildId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getChildId());
        }
        if (value.getCaregiverId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getCaregiverId());
        }
        final String _tmp = value.getRelationship() == null ? null : value.getRelationship().name();
        if (_tmp == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, _tmp);
        }
        final String _tmp_1 = UserDeviceAccessConverter.fromDeviceAccess(value.getDeviceAccess());
        if (_tmp_1 == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, _tmp_1);
        }
        final int _tmp_2 = value.isEmergencyContact() ? 1 : 0;
        statement.bindLong(8, _tmp_2);
        final int _tmp_3 = value.isAccepted() ? 1 : 0;
        statement.bindLong(9, _tmp_3);
        statement.bindLong(10, value.getUpdatedAt());
        final String _tmp_4 = value.getAssignment() == null ? null : value.getAssignment().toValueString();
        if (_tmp_4 == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, _tmp_4);
        }
        if (value.getPendingAction() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, value.getPendingAction());
        }
        // Parameter 13 feeds the WHERE clause. An entity whose dbKey matches no row changes
        // nothing and raises no error.
        statement.bindLong(13, value.dbKey);
      }
    };
    this.__deletionAdapterOfContactEntity = new EntityDeletionOrUpdateAdapter<ContactEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Only dbKey is bound, so every other field of the passed entity is ignored when deleting.
        return "DELETE FROM `contacts` WHERE `dbKey` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, final ContactEntity value) {
        statement.bindLong(1, value.dbKey);
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Has no WHERE clause, so every contact row is removed.
        final String _query = "DELETE FROM contacts";
        return _query;
      }
    };
  }

  @Override
  public LiveData<List<ContactEntity>> getObservableAllContacts() {
    // There is no ORDER BY, so the list comes back in whatever order SQLite yields the rows.
    final String _sql = "SELECT * FROM contacts";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room reruns the callable whenever the contacts table is invalidated while the LiveData is
    // active. Changes to other tables do not trigger a rerun.
    return __db.getInvalidationTracker().createLiveData(new String[] {"contacts"}, false, new Callable<List<ContactEntity>>() {
      @Override
      @Nullable
      public List<ContactEntity> call() throws Exception {
        // Each run opens a fresh cursor on the same statement object, and the finally block below
        // closes that cursor.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are resolved by name once per run. Each lookup throws if the named
          // column is absent from the result.
          final int _cursorIndexOfDbKey = CursorUtil.getColumnIndexOrThrow(_cursor, "dbKey");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
          final int _cursorIndexOfChildId = CursorUtil.getColumnIndexOrThrow(_cursor, "childId");
          final int _cursorIndexOfCaregiverId = CursorUtil.getColumnIndexOrThrow(_cursor, "caregiverId");
          final int _cursorIndexOfRelationship = CursorUtil.getColumnIndexOrThrow(_cursor, "relationship");
          final int _cursorIndexOfDeviceAccess = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceAccess");
          final int _cursorIndexOfEmergencyContact = CursorUtil.getColumnIndexOrThrow(_cursor, "emergencyContact");
          final int _cursorIndexOfIsAccepted = CursorUtil.getColumnIndexOrThrow(_cursor, "isAccepted");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfAssignment = CursorUtil.getColumnIndexOrThrow(_cursor, "assignment");
          final int _cursorIndexOfPendingAction = CursorUtil.getColumnIndexOrThrow(_cursor, "pendingAction");
          // The list capacity is preset to the cursor's row count; an empty table yields an empty
          // list, never null.
          final List<ContactEntity> _result = new ArrayList<ContactEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            boolean _tmpEmergencyContact;
            boolean _tmpIsAccepted;
            long _tmpUpdatedAt;
            DeviceType _tmpAssignment;
            String _tmpValue;
            ContactEntity _item;
            String _tmpId;
            int _tmpDbKey;
            String _tmpDeviceId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }

            _item = new ContactEntity();
            // dbKey is read with getInt, so the entity field holds it as an int.
            _tmpDbKey = _cursor.getInt(_cursorIndexOfDbKey);
            _item.dbKey = _tmpDbKey;
            _item.setId(_tmpId);
            if (_cursor.isNull(_cursorIndexOfDeviceId)) {
              _tmpDeviceId = null;
            } else {
              _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
            }

            _item.setDeviceId(_tmpDeviceId);
            if (_cursor.isNull(_cursorIndexOfChildId)) {
              _tmpValue = null;
            } else {
              _tmpValue = _cursor.getString(_cursorIndexOfChildId);
            }

            _item.setChildId(_tmpValue);
            if (_cursor.isNull(_cursorIndexOfCaregiverId)) {
              _tmpValue = null;
            } else {
              _tmpValue = _cursor.getString(_cursorIndexOfCaregiverId);
            }

            _item.setCaregiverId(_tmpValue);
            if (_cursor.isNull(_cursorIndexOfRelationship)) {
              _tmpValue = null;
            } else {
              _tmpValue = _cursor.getString(_cursorIndexOfRelationship);
            }

            // A NULL column reaches valueFrom as null; what that returns is decided by
            // ContactRelationship.
            _item.setRelationship(ContactRelationship.valueFrom(_tmpValue));
            if (_cursor.isNull(_cursorIndexOfDeviceAccess)) {
              _tmpValue = null;
            } else {
              _tmpValue = _cursor.getString(_cursorIndexOfDeviceAccess);
            }

            _item.setDeviceAccess(UserDeviceAccessConverter.toDeviceAccess(_tmpValue));
            // Converts the stored integer back to a boolean: 0 gives false and any other value
            // gives true, matching the 1/0 used when writing.
            _tmpEmergencyContact = _cursor.getInt(_cursorIndexOfEmergencyContact) != 0;
            _item.setEmergencyContact(_tmpEmergencyContact);
            _tmpIsAccepted = _cursor.getInt(_cursorIndexOfIsAccepted) != 0;
            _item.setAccepted(_tmpIsAccepted);
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            _item.setUpdatedAt(_tmpUpdatedAt);
            if (_cursor.isNull(_cursorIndexOfAssignment)) {
              _tmpValue = null;
            } else {
              _tmpValue = _cursor.getString(_cursorIndexOfAssignment);
            }

            // Reverses the toValueString text written on insert; a NULL column is passed on as
            // null.
            _tmpAssignment = DeviceType.fromValueString(_tmpValue);
            _item.setAssignment(_tmpAssignment);
            if (_cursor.isNull(_cursorIndexOfPendingAction)) {
              _tmpValue = null;
            } else {
              _tmpValue = _cursor.getString(_cursorIndexOfPendingAction);
            }

            _item.setPendingAction(_tmpValue);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement cannot be released inside call() because every rerun reuses it. It is
      // released only when this callable object is finalized.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<ContactEntity> getSyncAllContacts() {
    final String _sql = "SELECT * FROM contacts";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room's guard against running this blocking query inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // Runs the query on the calling thread and returns all rows at once, with no observation.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDbKey = CursorUtil.getColumnIndexOrThrow(_cursor, "dbKey");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
      final int _cursorIndexOfChildId = CursorUtil.getColumnIndexOrThrow(_cursor, "childId");
      final int _cursorIndexOfCaregiverId = CursorUtil.getColumnIndexOrThrow(_cursor, "caregiverId");
      final int _cursorIndexOfRelationship = CursorUtil.getColumnIndexOrThrow(_cursor, "relationship");
      final int _cursorIndexOfDeviceAccess = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceAccess");
      final int _cursorIndexOfEmergencyContact = CursorUtil.getColumnIndexOrThrow(_cursor, "emergencyContact");
      final int _cursorIndexOfIsAccepted = CursorUtil.getColumnIndexOrThrow(_cursor, "isAccepted");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfAssignment = CursorUtil.getColumnIndexOrThrow(_cursor, "assignment");
      final int _cursorIndexOfPendingAction = CursorUtil.getColumnIndexOrThrow(_cursor, "pendingAction");
      // The conversion below is the same per-row mapping used by the observable read.
      final List<ContactEntity> _result = new ArrayList<ContactEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        boolean _tmpEmergencyContact;
        boolean _tmpIsAccepted;
        long _tmpUpdatedAt;
        DeviceType _tmpAssignment;
        String _tmpValue;
        ContactEntity _item;
        String _tmpId;
        int _tmpDbKey;
        String _tmpDeviceId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }

        _item = new ContactEntity();
        _tmpDbKey = _cursor.getInt(_cursorIndexOfDbKey);
        _item.dbKey = _tmpDbKey;
        _item.setId(_tmpId);
        if (_cursor.isNull(_cursorIndexOfDeviceId)) {
          _tmpDeviceId = null;
        } else {
          _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
        }

        _item.setDeviceId(_tmpDeviceId);
        if (_cursor.isNull(_cursorIndexOfChildId)) {
          _tmpValue = null;
        } else {
          _tmpValue = _cursor.getString(_cursorIndexOfChildId);
        }

        _item.setChildId(_tmpValue);
        if (_cursor.isNull(_cursorIndexOfCaregiverId)) {
          _tmpValue = null;
        } else {
          _tmpValue = _cursor.getString(_cursorIndexOfCaregiverId);
        }

        _item.setCaregiverId(_tmpValue);
        if (_cursor.isNull(_cursorIndexOfRelationship)) {
          _tmpValue = null;
        } else {
          _tmpValue = _cursor.getString(_cursorIndexOfRelationship);
        }

        _item.setRelationship(ContactRelationship.valueFrom(_tmpValue));
        if (_cursor.isNull(_cursorIndexOfDeviceAccess)) {
          _tmpValue = null;
        } else {
          _tmpValue = _cursor.getString(_cursorIndexOfDeviceAccess);
        }

        _item.setDeviceAccess(UserDeviceAccessConverter.toDeviceAccess(_tmpValue));
        _tmpEmergencyContact = _cursor.getInt(_cursorIndexOfEmergencyContact) != 0;
        _item.setEmergencyContact(_tmpEmergencyContact);
        _tmpIsAccepted = _cursor.getInt(_cursorIndexOfIsAccepted) != 0;
        _item.setAccepted(_tmpIsAccepted);
        _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
        _item.setUpdatedAt(_tmpUpdatedAt);
        if (_cursor.isNull(_cursorIndexOfAssignment)) {
          _tmpValue = null;
        } else {
          _tmpValue = _cursor.getString(_cursorIndexOfAssignment);
        }

        _tmpAssignment = DeviceType.fromValueString(_tmpValue);
        _item.setAssignment(_tmpAssignment);
        if (_cursor.isNull(_cursorIndexOfPendingAction)) {
          _tmpValue = null;
        } else {
          _tmpValue = _cursor.getString(_cursorIndexOfPendingAction);
        }

        _item.setPendingAction(_tmpValue);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The statement is released after the cursor is closed, because nothing reruns this query.
      _statement.release();
    }
  }

  @Override
  public void insert(final ContactEntity contactEntity) {
    // If the adapter throws, setTransactionSuccessful is skipped and endTransaction rolls back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfContactEntity.insert(contactEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<ContactEntity> contactEntities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list goes into one transaction, so a failure on any row also undoes the rows
      // written before it. An empty list commits an empty transaction.
      __insertionAdapterOfContactEntity.insert(contactEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final ContactEntity contactEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows changed; this method discards that count.
      __updateAdapterOfContactEntity.handle(contactEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final List<ContactEntity> contactEntities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each entity is matched by its own dbKey. One aborted row rolls back the whole list.
      __updateAdapterOfContactEntity.handleMultiple(contactEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteContact(final ContactEntity contactEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Only the entity's dbKey decides which row is removed.
      __deletionAdapterOfContactEntity.handle(contactEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteContacts(final List<ContactEntity> contactEntities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All deletions commit together or not at all.
      __deletionAdapterOfContactEntity.handleMultiple(contactEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clear() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in the outer finally. This
    // returns it to the shared holder even if beginTransaction or the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();

    try {
      __db.beginTransaction();
      try {
        // The count of deleted rows is ignored.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClear.release(_stmt);
    }
  }

  @Override
  public List<ContactEntity> getSyncContactBook(final String childId) {
    // Despite its name, this reads only contacts rows, with no join to caregivers or
    // account_profile.
    final String _sql = "SELECT * FROM contacts WHERE childId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null childId binds NULL, and childId = NULL is never true in SQL, so the result is an
    // empty list.
    if (childId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, childId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDbKey = CursorUtil.getColumnIndexOrThrow(_cursor, "dbKey");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
      final int _cursorIndexOfChildId = CursorUtil.getColumnIndexOrThrow(_cursor, "childId");
      final int _cursorIndexOfCaregiverId = CursorUtil.getColumnIndexOrThrow(_cursor, "caregiverId");
      final int _cursorIndexOfRelationship = CursorUtil.getColumnIndexOrThrow(_cursor, "relationship");
      final int _cursorIndexOfDeviceAccess = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceAccess");
      final int _cursorIndexOfEmergencyContact = CursorUtil.getColumnIndexOrThrow(_cursor, "emergencyContact");
      final int _cursorIndexOfIsAccepted = CursorUtil.getColumnIndexOrThrow(_cursor, "isAccepted");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfAssignment = CursorUtil.getColumnIndexOrThrow(_cursor, "assignment");
      final int _cursorIndexOfPendingAction = CursorUtil.getColumnIndexOrThrow(_cursor, "pendingAction");
      final List<ContactEntity> _result = new ArrayList<ContactEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        boolean _tmpEmergencyContact;
        boolean _tmpIsAccepted;
        long _tmpUpdatedAt;
        DeviceType _tmpAssignment;
        String _tmpValue;
        ContactEntity _item;
        String _tmpId;
        int _tmpDbKey;
        String _tmpDeviceId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }

        _item = new ContactEntity();
        _tmpDbKey = _cursor.getInt(_cursorIndexOfDbKey);
        _item.dbKey = _tmpDbKey;
        _item.setId(_tmpId);
        if (_cursor.isNull(_cursorIndexOfDeviceId)) {
          _tmpDeviceId = null;
        } else {
          _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
        }

        _item.setDeviceId(_tmpDeviceId);
        if (_cursor.isNull(_cursorIndexOfChildId)) {
          _tmpValue = null;
        } else {
          _tmpValue = _cursor.getString(_cursorIndexOfChildId);
        }

        _item.setChildId(_tmpValue);
        if (_cursor.isNull(_cursorIndexOfCaregiverId)) {
          _tmpValue = null;
        } else {
          _tmpValue = _cursor.getString(_cursorIndexOfCaregiverId);
        }

        _item.setCaregiverId(_tmpValue);
        if (_cursor.isNull(_cursorIndexOfRelationship)) {
          _tmpValue = null;
        } else {
          _tmpValue = _cursor.getString(_cursorIndexOfRelationship);
        }

        _item.setRelationship(ContactRelationship.valueFrom(_tmpValue));
        if (_cursor.isNull(_cursorIndexOfDeviceAccess)) {
          _tmpValue = null;
        } else {
          _tmpValue = _cursor.getString(_cursorIndexOfDeviceAccess);
        }

        _item.setDeviceAccess(UserDeviceAccessConverter.toDeviceAccess(_tmpValue));
        _tmpEmergencyContact = _cursor.getInt(_cursorIndexOfEmergencyContact) != 0;
        _item.setEmergencyContact(_tmpEmergencyContact);
        _tmpIsAccepted = _cursor.getInt(_cursorIndexOfIsAccepted) != 0;
        _item.setAccepted(_tmpIsAccepted);
        _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
        _item.setUpdatedAt(_tmpUpdatedAt);
        if (_cursor.isNull(_cursorIndexOfAssignment)) {
          _tmpValue = null;
        } else {
          _tmpValue = _cursor.getString(_cursorIndexOfAssignment);
        }

        _tmpAssignment = DeviceType.fromValueString(_tmpValue);
        _item.setAssignment(_tmpAssignment);
        if (_cursor.isNull(_cursorIndexOfPendingAction)) {
          _tmpValue = null;
        } else {
          _tmpValue = _cursor.getString(_cursorIndexOfPendingAction);
        }

        _item.setPendingAction(_tmpValue);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<ContactBookItem>> getObservableContactBookItems(final String childId) {
    // Joins each contact to a caregivers row and to an account_profile row on caregiverId. A
    // contact that matches neither table is left out. UNION drops exactly duplicate rows: a
    // contact whose caregiverId appears in both tables with identical phone, name and picture
    // comes back once, but it comes back twice if any of those differ.
    final String _sql = "SELECT contacts.*, caregivers.phoneNumber, caregivers.name, caregivers.picture_key from contacts, caregivers WHERE contacts.childId=?  and contacts.caregiverId==caregivers.id UNION SELECT contacts.*, account_profile.phoneNumber, account_profile.name, account_profile.picture_key from contacts, account_profile WHERE contacts.childId=?  and contacts.caregiverId==account_profile.id";
    // The query has two placeholders, one for each WHERE clause of the union.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // The same childId is bound to both positions, so both halves of the union filter on the same
    // child. As with the plain query, null matches nothing.
    if (childId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, childId);
    }
    if (childId == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, childId);
    }
    // Watches all three tables, so an edit to a caregiver or to the account profile also reruns
    // the query.
    return __db.getInvalidationTracker().createLiveData(new String[] {"contacts", "caregivers", "account_profile"}, false, new Callable<List<ContactBookItem>>() {
      @Override
      @Nullable
      public List<ContactBookItem> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfDbKey = CursorUtil.getColumnIndexOrThrow(_cursor, "dbKey");
          // The union selects no id column from caregivers or account_profile, so "id" here always
          // resolves to contacts.id.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
          final int _cursorIndexOfChildId = CursorUtil.getColumnIndexOrThrow(_cursor, "childId");
          final int _cursorIndexOfCaregiverId = CursorUtil.getColumnIndexOrThrow(_cursor, "caregiverId");
          final int _cursorIndexOfRelationship = CursorUtil.getColumnIndexOrThrow(_cursor, "relationship");
          final int _cursorIndexOfDeviceAccess = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceAccess");
          final int _cursorIndexOfEmergencyContact = CursorUtil.getColumnIndexOrThrow(_cursor, "emergencyContact");
          final int _cursorIndexOfIsAccepted = CursorUtil.getColumnIndexOrThrow(_cursor, "isAccepted");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfAssignment = CursorUtil.getColumnIndexOrThrow(_cursor, "assignment");
          final int _cursorIndexOfPendingAction = CursorUtil.getColumnIndexOrThrow(_cursor, "pendingAction");
          // The three extra columns take their names from the first SELECT of the union, and both
          // halves supply them in the same positions.
          final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPictureKey = CursorUtil.getColumnIndexOrThrow(_cursor, "picture_key");
          final List<ContactBookItem> _result = new ArrayList<ContactBookItem>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            boolean _tmpEmergencyContact;
            boolean _tmpIsAccepted;
            long _tmpUpdatedAt;
            DeviceType _tmpAssignment;
            String _tmpValue;
            ContactBookItem _item;
            String _tmpId;
            int _tmpDbKey;
            String _tmpDeviceId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }

            // The same per-field mapping as ContactEntity, followed by the three joined columns.
            _item = new ContactBookItem();
            _tmpDbKey = _cursor.getInt(_cursorIndexOfDbKey);
            _item.dbKey = _tmpDbKey;
            _item.setId(_tmpId);
            if (_cursor.isNull(_cursorIndexOfDeviceId)) {
              _tmpDeviceId = null;
            } else {
              _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
            }

            _item.setDeviceId(_tmpDeviceId);
            if (_cursor.isNull(_cursorIndexOfChildId)) {
              _tmpValue = null;
            } else {
              _tmpValue = _cursor.getString(_cursorIndexOfChildId);
            }

            _item.setChildId(_tmpValue);
            if (_cursor.isNull(_cursorIndexOfCaregiverId)) {
              _tmpValue = null;
            } else {
              _tmpValue = _cursor.getString(_cursorIndexOfCaregiverId);
            }

            _item.setCaregiverId(_tmpValue);
            if (_cursor.isNull(_cursorIndexOfRelationship)) {
              _tmpValue = null;
            } else {
              _tmpValue = _cursor.getString(_cursorIndexOfRelationship);
            }

            _item.setRelationship(ContactRelationship.valueFrom(_tmpValue));
            if (_cursor.isNull(_cursorIndexOfDeviceAccess)) {
              _tmpValue = null;
            } else {
              _tmpValue = _cursor.getString(_cursorIndexOfDeviceAccess);
            }

            _item.setDeviceAccess(UserDeviceAccessConverter.toDeviceAccess(_tmpValue));
            _tmpEmergencyContact = _cursor.getInt(_cursorIndexOfEmergencyContact) != 0;
            _item.setEmergencyContact(_tmpEmergencyContact);
            _tmpIsAccepted = _cursor.getInt(_cursorIndexOfIsAccepted) != 0;
            _item.setAccepted(_tmpIsAccepted);
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            _item.setUpdatedAt(_tmpUpdatedAt);
            if (_cursor.isNull(_cursorIndexOfAssignment)) {
              _tmpValue = null;
            } else {
              _tmpValue = _cursor.getString(_cursorIndexOfAssignment);
            }

            _tmpAssignment = DeviceType.fromValueString(_tmpValue);
            _item.setAssignment(_tmpAssignment);
            if (_cursor.isNull(_cursorIndexOfPendingAction)) {
              _tmpValue = null;
            } else {
              _tmpValue = _cursor.getString(_cursorIndexOfPendingAction);
            }

            _item.setPendingAction(_tmpValue);
            final String _tmpPhoneNumber;
            if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
              _tmpPhoneNumber = null;
            } else {
              _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
            }
            // The raw phone text goes through MdnConverter.toMdn; a NULL column is passed in as
            // null.
            _item.setPhoneNumber(MdnConverter.toMdn(_tmpPhoneNumber));
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item.setName(_tmpName);
            final String _tmpPictureKey;
            if (_cursor.isNull(_cursorIndexOfPictureKey)) {
              _tmpPictureKey = null;
            } else {
              _tmpPictureKey = _cursor.getString(_cursorIndexOfPictureKey);
            }
            // The stored picture_key text goes through DatabaseConverters.stringToPictureKey; a
            // NULL column is passed in as null.
            _item.setPictureKey(DatabaseConverters.stringToPictureKey(_tmpPictureKey));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Released here for the same reason as in the all-contacts LiveData: every rerun reuses the
      // statement.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Reports no converter classes for the database to supply. The converters used in this class are
  // called through static methods.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

}
