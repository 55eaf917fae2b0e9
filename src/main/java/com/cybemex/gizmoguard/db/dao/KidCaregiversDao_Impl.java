/*
 * Maps CaregiverProfileEntity objects to and from rows of the caregivers table. The constructor
 * prepares four reusable statements on the given database: an insert-or-replace adapter, an
 * update-by-id adapter and two delete statements. The write methods borrow these and wrap each
 * call in begin, setTransactionSuccessful and end. Both reads run the same SELECT * and turn each
 * row back into an entity with the same per-column null checks; one returns a LiveData that
 * re-queries when the caregivers table changes, and the other blocks the caller. Phone number,
 * device type and picture key pass through MdnConverter, DeviceType and DatabaseConverters in both
 * directions, so any change to one direction must be matched in the other.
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

import com.cybemex.gizmoguard.db.entity.caregiver.CaregiverProfileEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import unnamed.DatabaseConverters;
import unnamed.DeviceType;
import unnamed.MdnConverter;

/**
 * Room DAO for the caregivers table. Every write runs in its own transaction.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class KidCaregiversDao_Impl implements KidCaregiversDao {
  // The database that every statement here is compiled against and every transaction is opened on;
  // all methods share it.
  private final RoomDatabase __db;

  // Writes a whole entity. With REPLACE, inserting an id that is already stored replaces that row
  // instead of failing.
  private final EntityInsertionAdapter<CaregiverProfileEntity> __insertionAdapterOfCaregiverProfileEntity;

  // Rewrites every column of the row whose id equals the entity's id, so the entity must carry the
  // id it is already stored under.
  private final EntityDeletionOrUpdateAdapter<CaregiverProfileEntity> __updateAdapterOfCaregiverProfileEntity;

  // Compiled once and reused. Each acquire must be paired with a release so that the next caller
  // gets the shared statement back.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  // Follows the same acquire and release rule as the delete statement, but binds no arguments.
  private final SharedSQLiteStatement __preparedStmtOfClear;

  public KidCaregiversDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCaregiverProfileEntity = new EntityInsertionAdapter<CaregiverProfileEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Placeholders 1 to 6 follow this column order, and bind below must match it index for
        // index.
        return "INSERT OR REPLACE INTO `caregivers` (`id`,`updatedAt`,`name`,`phoneNumber`,`phoneNumberAssignment`,`picture_key`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, final CaregiverProfileEntity value) {
        // bindString only ever receives non-null values here; any null text goes through bindNull
        // instead.
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getId());
        }
        // updatedAt is a primitive long, so it always has a value and needs no null branch.
        statement.bindLong(2, value.getUpdatedAt());
        if (value.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getName());
        }
        // The phone number is stored in the text form MdnConverter.fromMdn produces; whatever it
        // returns, including null, goes into column 4.
        final String _tmp = MdnConverter.fromMdn(value.getPhoneNumber());
        if (_tmp == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp);
        }
        // The device type is stored by its value string and read back with
        // DeviceType.fromValueString; a null assignment is stored as NULL.
        final String _tmp_1 = value.getPhoneNumberAssignment() == null ? null : value.getPhoneNumberAssignment().toValueString();
        if (_tmp_1 == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp_1);
        }
        // Only the picture key's path is stored, and the reads rebuild the key from that text with
        // DatabaseConverters.stringToPictureKey.
        final String _tmp_2 = value.getPictureKey() == null ? null : value.getPictureKey().path;
        if (_tmp_2 == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, _tmp_2);
        }
      }
    };
    this.__updateAdapterOfCaregiverProfileEntity = new EntityDeletionOrUpdateAdapter<CaregiverProfileEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // With OR ABORT, a constraint failure throws, setTransactionSuccessful in update is
        // skipped, and nothing is committed. When no row has the id, zero rows change and no error
        // is raised.
        return "UPDATE OR ABORT `caregivers` SET `id` = ?,`updatedAt` = ?,`name` = ?,`phoneNumber` = ?,`phoneNumberAssignment` = ?,`picture_key` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, final CaregiverProfileEntity value) {
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getId());
        }
        statement.bindLong(2, value.getUpdatedAt());
        if (value.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getName());
        }
        final String _tmp = MdnConverter.fromMdn(value.getPhoneNumber());
        if (_tmp == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp);
        }
        final String _tmp_1 = value.getPhoneNumberAssignment() == null ? null : value.getPhoneNumberAssignment().toValueString();
        if (_tmp_1 == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp_1);
        }
        final String _tmp_2 = value.getPictureKey() == null ? null : value.getPictureKey().path;
        if (_tmp_2 == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, _tmp_2);
        }
        // Placeholder 7 is the WHERE id. Because column 1 is bound to the same id, the key never
        // changes: an entity with id "a" can only rewrite row "a".
        if (value.getId() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getId());
        }
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM caregivers WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM caregivers";
        return _query;
      }
    };
  }

  @Override
  public LiveData<List<CaregiverProfileEntity>> loadKidCaregivers() {
    final String _sql = "SELECT * FROM caregivers";
    // The query object is created once and reused on every rerun of call(), so it is released only
    // in finalize and not after each query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The LiveData watches the caregivers table, and each change to it reruns call() and delivers
    // a fresh list. The false flag means the read is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {"caregivers"}, false, new Callable<List<CaregiverProfileEntity>>() {
      @Override
      @Nullable
      public List<CaregiverProfileEntity> call() throws Exception {
        // A cursor is opened on each run and closed in finally, even when a column lookup throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per query; a missing column throws instead
          // of reading the wrong field.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
          final int _cursorIndexOfPhoneNumberAssignment = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumberAssignment");
          final int _cursorIndexOfPictureKey = CursorUtil.getColumnIndexOrThrow(_cursor, "picture_key");
          // The list is sized from the row count, and an empty table yields an empty list rather
          // than null.
          final List<CaregiverProfileEntity> _result = new ArrayList<CaregiverProfileEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CaregiverProfileEntity _item;
            _item = new CaregiverProfileEntity();
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            _item.setUpdatedAt(_tmpUpdatedAt);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item.setName(_tmpName);
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfPhoneNumber);
            }
            // Each row goes through the reverse of the insert bind: text is turned back into the
            // phone number, the device type and the picture key.
            _item.setPhoneNumber(MdnConverter.toMdn(_tmp));
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfPhoneNumberAssignment)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfPhoneNumberAssignment);
            }
            _item.setPhoneNumberAssignment(DeviceType.fromValueString(_tmp_1));
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfPictureKey)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfPictureKey);
            }
            _item.setPictureKey(DatabaseConverters.stringToPictureKey(_tmp_2));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Runs when the callable is garbage-collected and gives the shared query back to the pool.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<CaregiverProfileEntity> getKidCaregiversSync() {
    final String _sql = "SELECT * FROM caregivers";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Throws when called from inside a suspending transaction; each write below makes the same
    // check.
    __db.assertNotSuspendingTransaction();
    // Blocks the calling thread until every row has been read.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
      final int _cursorIndexOfPhoneNumberAssignment = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumberAssignment");
      final int _cursorIndexOfPictureKey = CursorUtil.getColumnIndexOrThrow(_cursor, "picture_key");
      // Uses the same row mapping as loadKidCaregivers, so a change to one must be repeated in the
      // other.
      final List<CaregiverProfileEntity> _result = new ArrayList<CaregiverProfileEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CaregiverProfileEntity _item;
        _item = new CaregiverProfileEntity();
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final long _tmpUpdatedAt;
        _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
        _item.setUpdatedAt(_tmpUpdatedAt);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfPhoneNumber);
        }
        _item.setPhoneNumber(MdnConverter.toMdn(_tmp));
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfPhoneNumberAssignment)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfPhoneNumberAssignment);
        }
        _item.setPhoneNumberAssignment(DeviceType.fromValueString(_tmp_1));
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfPictureKey)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfPictureKey);
        }
        _item.setPictureKey(DatabaseConverters.stringToPictureKey(_tmp_2));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Unlike the LiveData query, this query runs only once, so it goes back to the pool straight
      // away.
      _statement.release();
    }
  }

  @Override
  public void insert(final CaregiverProfileEntity caregiver) {
    __db.assertNotSuspendingTransaction();
    // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls the write
    // back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfCaregiverProfileEntity.insert(caregiver);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<CaregiverProfileEntity> caregivers) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All entities are written in one transaction, so one failing row rolls back the whole list.
      // Because of REPLACE, a duplicate id in the list leaves the later entity: [id1 named "x",
      // id1 named "y"] ends as one row named "y".
      __insertionAdapterOfCaregiverProfileEntity.insert(caregivers);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final CaregiverProfileEntity caregiver) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of changed rows, which is ignored here; an entity whose id is
      // not stored changes nothing and raises no error.
      __updateAdapterOfCaregiverProfileEntity.handle(caregiver);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final String caregiverId) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is bound before the transaction starts, and the outer finally gives it
    // back even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    // A null id is bound as NULL, and id = NULL is never true in SQL, so delete(null) removes
    // nothing.
    if (caregiverId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, caregiverId);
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
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public void clear() {
    __db.assertNotSuspendingTransaction();
    // Removes every caregiver row in one transaction; any observer of loadKidCaregivers then
    // receives an empty list.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();

    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClear.release(_stmt);
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Returns an empty list because the converters used here are called as static methods, so no
    // converter instances are needed.
    return Collections.emptyList();
  }

}
