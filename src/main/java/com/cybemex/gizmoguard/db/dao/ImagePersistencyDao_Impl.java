/*
 * Stores images in the image_persistency table as a uid, a uri string and PNG bytes, and reads
 * them back as ImagePersistency objects. Writes go through an insertion adapter that replaces
 * conflicting rows, a deletion adapter keyed on uid, and three shared compiled DELETE statements.
 * Every write runs in its own transaction, and every shared statement is released in a finally
 * block. Reads either return a single object synchronously or a LiveData whose query Room reruns
 * whenever the table changes. Each read turns the uri string back into a Uri and the blob back
 * into a Bitmap.
 */
package com.cybemex.gizmoguard.db.dao;

import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;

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
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.cybemex.gizmoguard.db.entity.ImagePersistency;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import unnamed.ImageUtils;
import unnamed.PictureKey;

@SuppressWarnings("unchecked")
public final class ImagePersistencyDao_Impl implements ImagePersistencyDao {
  private final RoomDatabase __db;

  /**
   * Builds and binds the INSERT OR REPLACE used by insertOrUpdateImage.
   */
  private final EntityInsertionAdapter<ImagePersistency> __insertionAdapterOfImagePersistency;

  /**
   * Deletes by uid; used for both single and multiple entity removal.
   */
  private final EntityDeletionOrUpdateAdapter<ImagePersistency> __deletionAdapterOfImagePersistency;

  private final SharedSQLiteStatement __preparedStmtOfClear;

  /**
   * Compiled delete by uid for removeImage(int); the _1 statement below deletes by uri for
   * removeImage(Uri).
   */
  private final SharedSQLiteStatement __preparedStmtOfRemoveImage;

  private final SharedSQLiteStatement __preparedStmtOfRemoveImage_1;

  public ImagePersistencyDao_Impl(@NonNull final RoomDatabase db) {
    this.__db = db;
    this.__insertionAdapterOfImagePersistency = new EntityInsertionAdapter<ImagePersistency>(db) {
      @Override
      @NonNull
      public String createQuery() {
        // nullif(?, 0) inserts a uid of 0 as NULL rather than 0, so 0 is treated as having no key;
        // any other uid is written as given and, through OR REPLACE, overwrites a row it conflicts
        // with.
        return "INSERT OR REPLACE INTO `image_persistency` (`uid`,`uri`,`image`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          final ImagePersistency value) {
        // Placeholders bind in column order: uid, uri, image.
        stmt.bindLong(1, value.uid);
        final Uri _tmpUriPath = value.uriPath;
        final String _tmp;
        // The Uri is stored as its string form, and a null Uri is stored as NULL.
        _tmp = _tmpUriPath == null ? null : _tmpUriPath.toString();
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        final byte[] _tmp_1;
        // The Bitmap is stored as the bytes ImageUtils.toPngBytes returns; a null result is stored
        // as NULL instead of a blob.
        _tmp_1 = ImageUtils.toPngBytes(value.image);
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindBlob(3, _tmp_1);
        }
      }
    };
    this.__deletionAdapterOfImagePersistency = new EntityDeletionOrUpdateAdapter<ImagePersistency>(db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM `image_persistency` WHERE `uid` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          final ImagePersistency value) {
        // Only uid is bound, so the entity's uri and image play no part in which row is deleted.
        stmt.bindLong(1, value.uid);
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM image_persistency";
        return _query;
      }
    };
    this.__preparedStmtOfRemoveImage = new SharedSQLiteStatement(db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "delete from image_persistency where uid=?";
        return _query;
      }
    };
    this.__preparedStmtOfRemoveImage_1 = new SharedSQLiteStatement(db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "delete from image_persistency where uri=?";
        return _query;
      }
    };
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void clear() {
    // Deletes every row in one statement inside a transaction; the statement goes back to the
    // shared pool even if the delete fails.
    __db.assertNotSuspendingTransaction();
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

  @Override
  public void insertOrUpdateImage(final ImagePersistency image) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter binds the entity and runs the insert; with REPLACE, a conflicting row is
      // removed before the new one is written.
      __insertionAdapterOfImagePersistency.insert(image);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<ImagePersistency>> observableImages(final List<Uri> uids) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM image_persistency WHERE uri IN (");
    // The IN list gets one placeholder per Uri, so 3 Uris produce IN (?,?,?). A null list still
    // gets one placeholder bound to NULL, which matches no row; an empty list produces IN (),
    // which SQLite accepts and which matches nothing.
    final int _inputSize = uids == null ? 1 : uids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _inputSize);
    int _argIndex = 1;
    if (uids == null) {
      _statement.bindNull(_argIndex);
    } else {
      for (Uri _item : uids) {
        final String _tmpUri;
        // Each Uri is compared in its string form, the same form the insert adapter stores; null
        // entries bind NULL and match nothing.
        _tmpUri = _item == null ? null : _item.toString();
        if (_tmpUri == null) {
          _statement.bindNull(_argIndex);
        } else {
          _statement.bindString(_argIndex, _tmpUri);
        }
        _argIndex++;
      }
    }
    // Room reruns the callable whenever image_persistency changes; false means the read runs
    // without a wrapping transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {"image_persistency"}, false, new Callable<List<ImagePersistency>>() {
      @Override
      @Nullable
      public List<ImagePersistency> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // SELECT * gives no fixed column order, so each column is looked up by name, and a
          // missing column throws.
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfUri = CursorUtil.getColumnIndexOrThrow(_cursor, "uri");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final List<ImagePersistency> _result = new ArrayList<ImagePersistency>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ImagePersistency _item_1;
            _item_1 = new ImagePersistency();
            final int _tmpUid;
            // Mapping mirrors the insert: the uri string goes back to a Uri via Uri.parse and the
            // blob back to a Bitmap via ImageUtils.bitmapFromBytes.
            _tmpUid = _cursor.getInt(_cursorIndexOfUid);
            _item_1.uid = _tmpUid;
            final String _tmpUri;
            if (_cursor.isNull(_cursorIndexOfUri)) {
              _tmpUri = null;
            } else {
              _tmpUri = _cursor.getString(_cursorIndexOfUri);
            }
            _item_1.uriPath = _tmpUri == null ? null : Uri.parse(_tmpUri);
            final Bitmap _tmpImage;
            final byte[] _tmp;
            if (_cursor.isNull(_cursorIndexOfImage)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getBlob(_cursorIndexOfImage);
            }
            _tmpImage = ImageUtils.bitmapFromBytes(_tmp);
            _item_1.image = _tmpImage;
            _result.add(_item_1);
          }
          // Rows come in the order SQLite returns them; no ORDER BY is applied, so the result need
          // not follow the order of the input list.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // Returns the query object to Room's pool once the callable is garbage collected; it must
        // live until then since every refresh reruns it.
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<ImagePersistency>> observablePictures(final List<PictureKey> pictureKeys) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM image_persistency WHERE uri IN (");
    final int _inputSize = pictureKeys == null ? 1 : pictureKeys.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _inputSize);
    int _argIndex = 1;
    if (pictureKeys == null) {
      _statement.bindNull(_argIndex);
    } else {
      for (PictureKey _item : pictureKeys) {
        final String _tmpUri;
        // Each key is bound by its path. A null key or null path binds NULL and matches no
        // row.
        _tmpUri = _item == null ? null : _item.path;
        if (_tmpUri == null) {
          _statement.bindNull(_argIndex);
        } else {
          _statement.bindString(_argIndex, _tmpUri);
        }
        _argIndex++;
      }
    }
    // Same observation as observableImages, rerun whenever image_persistency changes.
    return __db.getInvalidationTracker().createLiveData(new String[] {"image_persistency"}, false, new Callable<List<ImagePersistency>>() {
      @Override
      @Nullable
      public List<ImagePersistency> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfUri = CursorUtil.getColumnIndexOrThrow(_cursor, "uri");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final List<ImagePersistency> _result = new ArrayList<ImagePersistency>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ImagePersistency _item_1;
            _item_1 = new ImagePersistency();
            final int _tmpUid;
            _tmpUid = _cursor.getInt(_cursorIndexOfUid);
            _item_1.uid = _tmpUid;
            final String _tmpUri;
            if (_cursor.isNull(_cursorIndexOfUri)) {
              _tmpUri = null;
            } else {
              _tmpUri = _cursor.getString(_cursorIndexOfUri);
            }
            _item_1.uriPath = _tmpUri == null ? null : Uri.parse(_tmpUri);
            final Bitmap _tmpImage;
            final byte[] _tmp;
            if (_cursor.isNull(_cursorIndexOfImage)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getBlob(_cursorIndexOfImage);
            }
            _tmpImage = ImageUtils.bitmapFromBytes(_tmp);
            _item_1.image = _tmpImage;
            _result.add(_item_1);
          }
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

  @Override
  public void removeImage(final ImagePersistency image) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deletes the row whose uid matches the entity; the count of deleted rows is not passed back
      // to the caller.
      __deletionAdapterOfImagePersistency.handle(image);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void removeImages(final ImagePersistency... images) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Every entity is deleted by uid within the one transaction, so a failure partway rolls back
      // and leaves none of them removed.
      __deletionAdapterOfImagePersistency.handleMultiple(images);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public ImagePersistency retrieveImage(final int uid) {
    // Blocking lookup by uid; unlike the LiveData reads, it releases its query object in the
    // finally right after the cursor closes.
    final String _sql = "SELECT * FROM image_persistency WHERE uid=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, uid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfUri = CursorUtil.getColumnIndexOrThrow(_cursor, "uri");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final ImagePersistency _result;
      // Only the first matching row is mapped; no match returns null.
      if (_cursor.moveToFirst()) {
        _result = new ImagePersistency();
        final int _tmpUid;
        _tmpUid = _cursor.getInt(_cursorIndexOfUid);
        _result.uid = _tmpUid;
        final String _tmpUri;
        if (_cursor.isNull(_cursorIndexOfUri)) {
          _tmpUri = null;
        } else {
          _tmpUri = _cursor.getString(_cursorIndexOfUri);
        }
        _result.uriPath = _tmpUri == null ? null : Uri.parse(_tmpUri);
        final Bitmap _tmpImage;
        final byte[] _tmp;
        if (_cursor.isNull(_cursorIndexOfImage)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getBlob(_cursorIndexOfImage);
        }
        _tmpImage = ImageUtils.bitmapFromBytes(_tmp);
        _result.image = _tmpImage;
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
  public int removeImage(final int uid) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveImage.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, uid);
    try {
      __db.beginTransaction();
      try {
        // executeUpdateDelete returns the number of rows removed, 0 when no row had this uid.
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfRemoveImage.release(_stmt);
    }
  }

  @Override
  public int removeImage(final Uri uri) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveImage_1.acquire();
    int _argIndex = 1;
    final String _tmpUri;
    // A null Uri binds NULL; uri=NULL is never true, so the delete removes nothing and returns 0.
    _tmpUri = uri == null ? null : uri.toString();
    if (_tmpUri == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, _tmpUri);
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
      __preparedStmtOfRemoveImage_1.release(_stmt);
    }
  }

  @Override
  public ImagePersistency retrieveImage(final Uri uri) {
    final String _sql = "SELECT * FROM image_persistency WHERE uri=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final String _tmpUri;
    // The Uri is matched by its string form; a null Uri binds NULL, matches no row, and the method
    // returns null.
    _tmpUri = uri == null ? null : uri.toString();
    if (_tmpUri == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmpUri);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfUri = CursorUtil.getColumnIndexOrThrow(_cursor, "uri");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final ImagePersistency _result;
      // If several rows share this uri, only the first one returned is mapped.
      if (_cursor.moveToFirst()) {
        _result = new ImagePersistency();
        final int _tmpUid;
        _tmpUid = _cursor.getInt(_cursorIndexOfUid);
        _result.uid = _tmpUid;
        final String _tmpUri_1;
        if (_cursor.isNull(_cursorIndexOfUri)) {
          _tmpUri_1 = null;
        } else {
          _tmpUri_1 = _cursor.getString(_cursorIndexOfUri);
        }
        _result.uriPath = _tmpUri_1 == null ? null : Uri.parse(_tmpUri_1);
        final Bitmap _tmpImage;
        final byte[] _tmp;
        if (_cursor.isNull(_cursorIndexOfImage)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getBlob(_cursorIndexOfImage);
        }
        _tmpImage = ImageUtils.bitmapFromBytes(_tmp);
        _result.image = _tmpImage;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
