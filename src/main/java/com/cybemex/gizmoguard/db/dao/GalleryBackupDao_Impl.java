/*
 * Reads gallery backup details for child profiles by joining kid_profiles, devices, devices_status
 * and devices_setting, and lowers a device's stored file count. The two read methods build a query
 * and hand it to Room's invalidation tracker. The LiveData they get back reruns the join inside a
 * transaction whenever any of the four tables changes, and maps each row to a WearerInfo by column
 * position. The write method reuses one compiled UPDATE held by the instance, binding the amount
 * to subtract and the device id before running it in its own transaction.
 */
package com.cybemex.gizmoguard.db.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.norveno.shared.helpers.DeviceAccess;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import unnamed.DeviceModel;
import unnamed.DatabaseConverters;
import unnamed.DeviceSpecConverter;
import unnamed.PictureKey;
import unnamed.UserDeviceAccessConverter;
import unnamed.WearerInfo;

@SuppressWarnings("unchecked")
public final class GalleryBackupDao_Impl implements GalleryBackupDao {
  /**
   * Database that every query and transaction of this DAO runs against; set once by the
   * constructor.
   */
  private final RoomDatabase __db;

  /**
   * One compiled UPDATE shared across calls of galleryDecrementFileCount; each call acquires it,
   * binds fresh arguments and releases it in a finally block.
   */
  private final SharedSQLiteStatement __preparedStmtOfGalleryDecrementFileCount;

  public GalleryBackupDao_Impl(@NonNull final RoomDatabase db) {
    this.__db = db;
    this.__preparedStmtOfGalleryDecrementFileCount = new SharedSQLiteStatement(db) {
      @Override
      @NonNull
      public String createQuery() {
        // The amount to subtract appears twice in the CASE, so callers bind it to the first and
        // second placeholders and the device id to the third. The spellings filecount and
        // fileCount name one column, since SQLite compares column names without regard to case.
        final String _query = "  UPDATE devices_status\n"
                + "  SET fileCount = (SELECT (CASE WHEN filecount -? > 0 THEN filecount -? ELSE 0 END))\n"
                + "  WHERE devices_status.deviceId == ?\n";
        return _query;
      }
    };
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No converter instance is injected; the converters this DAO uses are called through static
    // methods.
    return Collections.emptyList();
  }

  @Override
  public LiveData<WearerInfo> galleryAttendee(final String kidProfileId, final String deviceId) {
    // The WHERE clause does the joining: a device needs both a status row and a setting row, and
    // its childId must match a profile, or it yields nothing. The last two placeholders pin the
    // profile id and the device id.
    final String _sql = "  SELECT\n"
            + "    kid_profiles.id as wearerId, kid_profiles.name as wearerName, kid_profiles.picture_key as wearerPictureKey,\n"
            + "    devices_status.maxStorage as storageSpace, devices_status.usedStorage as storageUsage, devices_status.fileCount as filesCount,\n"
            + "    devices.id as deviceId, devices.deviceSpec, devices.supportedMediaBackup as supportedMediaBackup,\n"
            + "    devices_setting.mediabackup as activatedMediaBackup, devices.userDeviceAccess\n"
            + "  FROM kid_profiles, devices_status, devices, devices_setting\n"
            + "  WHERE devices_status.deviceId==devices.id and devices.childId==kid_profiles.id and devices_setting.deviceId==devices.id\n"
            + "        and ?==kid_profiles.id and ?==devices.id\n";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null id binds NULL, and NULL compared with == is never true, so a null profile or device
    // id makes the LiveData emit null.
    if (kidProfileId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, kidProfileId);
    }
    _argIndex = 2;
    if (deviceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, deviceId);
    }
    // Passing true with the four table names makes Room rerun the callable whenever any of these
    // tables is written, so observers get a fresh WearerInfo after each relevant change.
    return __db.getInvalidationTracker().createLiveData(new String[] {"kid_profiles",
        "devices_status", "devices", "devices_setting"}, true, new Callable<WearerInfo>() {
      @Override
      @Nullable
      public WearerInfo call() throws Exception {
        // The callable opens its own transaction so the four-table read sees one consistent state;
        // endTransaction in the outer finally closes it even when mapping throws.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final WearerInfo _result;
            // Only the first row is mapped; if the join matches several rows, for example several
            // status rows for one device, the rest are ignored, and no row gives null.
            if (_cursor.moveToFirst()) {
              final String _tmpWearerId;
              // Columns are read by index, so the SELECT list order must stay in step with these
              // indexes: 0 to 2 profile, 3 to 5 storage and count, 6 to 10 device, flags and
              // access.
              if (_cursor.isNull(0)) {
                _tmpWearerId = null;
              } else {
                _tmpWearerId = _cursor.getString(0);
              }
              final String _tmpWearerName;
              if (_cursor.isNull(1)) {
                _tmpWearerName = null;
              } else {
                _tmpWearerName = _cursor.getString(1);
              }
              final PictureKey _tmpWearerPictureKey;
              final String _tmp;
              if (_cursor.isNull(2)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getString(2);
              }
              _tmpWearerPictureKey = DatabaseConverters.stringToPictureKey(_tmp);
              final Long _tmpStorageSpace;
              if (_cursor.isNull(3)) {
                _tmpStorageSpace = null;
              } else {
                _tmpStorageSpace = _cursor.getLong(3);
              }
              final Long _tmpStorageUsage;
              if (_cursor.isNull(4)) {
                _tmpStorageUsage = null;
              } else {
                _tmpStorageUsage = _cursor.getLong(4);
              }
              final Integer _tmpFilesCount;
              if (_cursor.isNull(5)) {
                _tmpFilesCount = null;
              } else {
                _tmpFilesCount = _cursor.getInt(5);
              }
              final String _tmpDeviceId;
              if (_cursor.isNull(6)) {
                _tmpDeviceId = null;
              } else {
                _tmpDeviceId = _cursor.getString(6);
              }
              final DeviceModel _tmpDeviceSpec;
              final String _tmp_1;
              if (_cursor.isNull(7)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getString(7);
              }
              _tmpDeviceSpec = DeviceSpecConverter.toDeviceModel(_tmp_1);
              final boolean _tmpSupportedMediaBackup;
              final int _tmp_2;
              // Both media backup flags are read with getInt without a null check and turned into
              // booleans by a nonzero test, so 1 gives true and 0 gives false.
              _tmp_2 = _cursor.getInt(8);
              _tmpSupportedMediaBackup = _tmp_2 != 0;
              final boolean _tmpActivatedMediaBackup;
              final int _tmp_3;
              _tmp_3 = _cursor.getInt(9);
              _tmpActivatedMediaBackup = _tmp_3 != 0;
              final DeviceAccess _tmpDeviceAccess;
              final String _tmp_4;
              if (_cursor.isNull(10)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = _cursor.getString(10);
              }
              _tmpDeviceAccess = UserDeviceAccessConverter.toDeviceAccess(_tmp_4);
              // The constructor takes storage usage before storage space, the reverse of their
              // column order, so swapping these arguments would swap the two figures.
              _result = new WearerInfo(_tmpWearerId,_tmpWearerName,_tmpWearerPictureKey,_tmpStorageUsage,_tmpStorageSpace,_tmpFilesCount,_tmpDeviceId,_tmpDeviceSpec,_tmpSupportedMediaBackup,_tmpActivatedMediaBackup,_tmpDeviceAccess);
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

      // Runs when the callable is garbage collected and returns the query object to Room's pool;
      // the query must stay held until then because every refresh reruns the same bound query.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<WearerInfo>> galleryAttendees() {
    // Same join and column list as galleryAttendee without the id filter, so it yields one row per
    // device that has status and setting rows and a matching profile.
    final String _sql = "  SELECT\n"
            + "    kid_profiles.id as wearerId, kid_profiles.name as wearerName, kid_profiles.picture_key as wearerPictureKey,\n"
            + "    devices_status.maxStorage as storageSpace, devices_status.usedStorage as storageUsage, devices_status.fileCount as filesCount,\n"
            + "    devices.id as deviceId, devices.deviceSpec, devices.supportedMediaBackup as supportedMediaBackup,\n"
            + "    devices_setting.mediabackup as activatedMediaBackup, devices.userDeviceAccess\n"
            + "  FROM kid_profiles, devices_status, devices, devices_setting\n"
            + "  WHERE devices_status.deviceId==devices.id and devices.childId==kid_profiles.id and devices_setting.deviceId==devices.id\n";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[] {"kid_profiles",
        "devices_status", "devices", "devices_setting"}, true, new Callable<List<WearerInfo>>() {
      @Override
      @Nullable
      public List<WearerInfo> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            // The list is sized from the row count up front; no rows give an empty list, never
            // null.
            final List<WearerInfo> _result = new ArrayList<WearerInfo>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final WearerInfo _item;
              final String _tmpWearerId;
              if (_cursor.isNull(0)) {
                _tmpWearerId = null;
              } else {
                _tmpWearerId = _cursor.getString(0);
              }
              final String _tmpWearerName;
              if (_cursor.isNull(1)) {
                _tmpWearerName = null;
              } else {
                _tmpWearerName = _cursor.getString(1);
              }
              final PictureKey _tmpWearerPictureKey;
              final String _tmp;
              if (_cursor.isNull(2)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getString(2);
              }
              _tmpWearerPictureKey = DatabaseConverters.stringToPictureKey(_tmp);
              final Long _tmpStorageSpace;
              if (_cursor.isNull(3)) {
                _tmpStorageSpace = null;
              } else {
                _tmpStorageSpace = _cursor.getLong(3);
              }
              final Long _tmpStorageUsage;
              if (_cursor.isNull(4)) {
                _tmpStorageUsage = null;
              } else {
                _tmpStorageUsage = _cursor.getLong(4);
              }
              final Integer _tmpFilesCount;
              if (_cursor.isNull(5)) {
                _tmpFilesCount = null;
              } else {
                _tmpFilesCount = _cursor.getInt(5);
              }
              final String _tmpDeviceId;
              if (_cursor.isNull(6)) {
                _tmpDeviceId = null;
              } else {
                _tmpDeviceId = _cursor.getString(6);
              }
              final DeviceModel _tmpDeviceSpec;
              final String _tmp_1;
              if (_cursor.isNull(7)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getString(7);
              }
              _tmpDeviceSpec = DeviceSpecConverter.toDeviceModel(_tmp_1);
              final boolean _tmpSupportedMediaBackup;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(8);
              _tmpSupportedMediaBackup = _tmp_2 != 0;
              final boolean _tmpActivatedMediaBackup;
              final int _tmp_3;
              _tmp_3 = _cursor.getInt(9);
              _tmpActivatedMediaBackup = _tmp_3 != 0;
              final DeviceAccess _tmpDeviceAccess;
              final String _tmp_4;
              if (_cursor.isNull(10)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = _cursor.getString(10);
              }
              _tmpDeviceAccess = UserDeviceAccessConverter.toDeviceAccess(_tmp_4);
              _item = new WearerInfo(_tmpWearerId,_tmpWearerName,_tmpWearerPictureKey,_tmpStorageUsage,_tmpStorageSpace,_tmpFilesCount,_tmpDeviceId,_tmpDeviceSpec,_tmpSupportedMediaBackup,_tmpActivatedMediaBackup,_tmpDeviceAccess);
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
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public void galleryDecrementFileCount(final String deviceId, final int newFilesNumber) {
    // Fails fast if called while a suspending transaction is active.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfGalleryDecrementFileCount.acquire();
    int _argIndex = 1;
    // The amount is bound twice, once for the test and once for the subtraction. With a stored
    // count of 5, an amount of 3 leaves 2; an amount of 5 or 7 gives 0 or less, so the CASE stores
    // 0 and the count never goes negative. A NULL count also ends at 0, because the comparison
    // yields NULL and falls to ELSE.
    _stmt.bindLong(_argIndex, newFilesNumber);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, newFilesNumber);
    _argIndex = 3;
    // A null device id binds NULL, which matches no row, so nothing is updated.
    if (deviceId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, deviceId);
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
      // Released in the outer finally so the shared statement goes back even when beginTransaction
      // or the update throws.
      __preparedStmtOfGalleryDecrementFileCount.release(_stmt);
    }
  }
}
