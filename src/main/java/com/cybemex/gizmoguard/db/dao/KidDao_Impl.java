/*
 * Stores and loads kid profiles and per-kid status rows in a Room database, and reads the devices
 * and contacts rows linked to a kid by childId. Every write uses a prepared insert, delete or
 * update statement set up once in the constructor, and runs inside its own transaction. Reads that
 * return KidData work in three steps inside one transaction. First they collect profile ids into
 * one map per related table. Then they run one IN query each against kids_data, devices and
 * contacts, and finally they attach the filled lists to each profile. getKids wraps the same read
 * in LiveData that re-runs whenever any of the four tables it reads changes.
 */
package com.cybemex.gizmoguard.db.dao;

import android.database.Cursor;
import android.net.Uri;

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

import com.norveno.shared.helpers.Date_Time.CalendarDate;
import com.cybemex.gizmoguard.db.entity.ContactEntity;
import com.cybemex.gizmoguard.db.entity.device.DeviceEntity;
import com.cybemex.gizmoguard.db.entity.kid.KidData;
import com.cybemex.gizmoguard.db.entity.kid.KidDataEntity;
import com.cybemex.gizmoguard.db.entity.kid.KidProfileEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import kotlin.Unit;
import unnamed.ContactRelationship;
import unnamed.DatabaseConverters;
import unnamed.DateTimeConverter;
import unnamed.DeviceSpecConverter;
import unnamed.DeviceType;
import unnamed.MdnConverter;
import unnamed.PictureKey;
import unnamed.UserDeviceAccessConverter;

/**
 * Every method except getKids does its database work on the calling thread. getKids returns
 * LiveData whose query runs once the LiveData is observed and again after each change to a watched
 * table.
 */
public final class KidDao_Impl implements KidDao {
   /**
    * Database that every statement and transaction runs on. The blocking methods check it with
    * assertNotSuspendingTransaction before touching it.
    */
   private final RoomDatabase __db;
   /**
    * Writes kids_data with INSERT OR IGNORE, so a row that conflicts with a stored one is skipped
    * and the stored row is kept. addOrIgnoreData and insertNewData use it.
    */
   private final EntityInsertionAdapter<KidDataEntity> __insertionAdapterOfKidDataEntity;
   /**
    * Writes kid_profiles with INSERT OR REPLACE, so saving a profile that conflicts with a stored
    * one overwrites that row. insert and insertAllProfiles use it.
    */
   private final EntityInsertionAdapter<KidProfileEntity> __insertionAdapterOfKidProfileEntity;
   /**
    * Same columns and binding as the kids_data adapter above, but with INSERT OR REPLACE. Only
    * insertOrUpdateData uses it, so that call overwrites a conflicting row instead of keeping it.
    */
   private final EntityInsertionAdapter<KidDataEntity> __insertionAdapterOfKidDataEntity_1;
   /**
    * Deletes a profile by id alone; all other fields of the passed entity are ignored.
    */
   private final EntityDeletionOrUpdateAdapter<KidProfileEntity> __deletionAdapterOfKidProfileEntity;
   /**
    * These statements are reused between calls. Each user acquires one, binds and runs it, then
    * releases it in a finally block so the next call can reuse it.
    */
   private final SharedSQLiteStatement __preparedStmtOfClearData;
   private final SharedSQLiteStatement __preparedStmtOfClearProfiles;
   private final SharedSQLiteStatement __preparedStmtOfClearPlaces;
   private final SharedSQLiteStatement __preparedStmtOfDeleteData;
   private final SharedSQLiteStatement __preparedStmtOfUpdateKidPictureKey;

   public KidDao_Impl(@NonNull final RoomDatabase __db) {
      this.__db = __db;
      // The six placeholders map in order to id, caregiverOwnerId, name, birthDate, picture_key
      // and relationshipToYou. That is why bind uses indexes 1 to 6 in the same order, and
      // changing one list without the other writes values into the wrong columns.
      this.__insertionAdapterOfKidProfileEntity = new EntityInsertionAdapter<KidProfileEntity>(__db) {
         @Override
         @NonNull
         public String createQuery() {
            return "INSERT OR REPLACE INTO `kid_profiles` (`id`,`caregiverOwnerId`,`name`,`birthDate`,`picture_key`,`relationshipToYou`) VALUES (?,?,?,?,?,?)";
         }

         @Override
         public void bind(@NonNull SupportSQLiteStatement statement, KidProfileEntity value) {
            // A null string is bound with bindNull, because bindString takes no null. Every
            // nullable column below follows the same pattern.
            if (value.getId() == null) {
               statement.bindNull(1);
            } else {
               statement.bindString(1, value.getId());
            }

            if (value.getCaregiverOwnerId() == null) {
               statement.bindNull(2);
            } else {
               statement.bindString(2, value.getCaregiverOwnerId());
            }

            if (value.getName() == null) {
               statement.bindNull(3);
            } else {
               statement.bindString(3, value.getName());
            }

            // The birth date is stored as the long from getTimeInMillis. Readers turn it back with
            // DateTimeConverter.fromTimestamp, and a null date stays NULL in the column.
            Long _tmp;
            if (value.getBirthDate() == null) {
               statement.bindNull(4);
            } else {
               _tmp = value.getBirthDate().getTimeInMillis();
               if (_tmp == null) {
                  statement.bindNull(4);
               } else {
                  statement.bindLong(4, _tmp);
               }
            }

            String _tmpPictureKey;
            if (value.getPictureKey() == null) {
               statement.bindNull(5);
            } else {
               // Only the key string is stored. updateKidPictureKey writes a Uri's string form
               // into the same column, and readers pass either form to
               // DatabaseConverters.stringToPictureKey.
               _tmpPictureKey = value.getPictureKey().path;
               // A key whose path is null is also written as NULL, so on reading it looks the same
               // as a profile with no key at all.
               if (_tmpPictureKey == null) {
                  statement.bindNull(5);
               } else {
                  statement.bindString(5, _tmpPictureKey);
               }
            }

            // This adapter never leaves the relationship column NULL. A profile saved with no
            // relationship is stored under the name of ContactRelationship.Other.
            ContactRelationship _tmpRelationshipToYou = value.getRelationshipToYou();
            if (_tmpRelationshipToYou == null) {
               _tmpRelationshipToYou = ContactRelationship.Other;
            }

            // The relationship is stored as the enum constant's name, for example the text Other
            // for the default above. The readers in this class hand that text to
            // ContactRelationship.valueFrom.
            String _tmpRelationshipName = _tmpRelationshipToYou.name();
            if (_tmpRelationshipName == null) {
               statement.bindNull(6);
            } else {
               statement.bindString(6, _tmpRelationshipName);
            }

         }
      };
      // The five placeholders are childId, hasMessage, nbrMessage, isLocating and
      // lastStartLocateTimeStamp, in that order. OR IGNORE means a conflicting row is dropped
      // without an error, and insert gives no sign that anything was skipped.
      this.__insertionAdapterOfKidDataEntity = new EntityInsertionAdapter<KidDataEntity>(__db) {
         @Override
         @NonNull
         public String createQuery() {
            return "INSERT OR IGNORE INTO `kids_data` (`childId`,`hasMessage`,`nbrMessage`,`isLocating`,`lastStartLocateTimeStamp`) VALUES (?,?,?,?,?)";
         }

         @Override
         public void bind(@NonNull SupportSQLiteStatement statement, KidDataEntity value) {
            if (value.getChildId() == null) {
               statement.bindNull(1);
            } else {
               statement.bindString(1, value.getChildId());
            }

            // Booleans are stored as 1 or 0, so hasMessage true binds 1. getKidsDataSync and the
            // kids_data relation fetch read any non-zero value back as true.
            int _tmp = value.isHasMessage() ? 1 : 0;
            statement.bindLong(2, (long)_tmp);
            _tmp = value.isNbrMessage() ? 1 : 0;
            statement.bindLong(3, (long)_tmp);
            _tmp = value.isLocating() ? 1 : 0;
            statement.bindLong(4, (long)_tmp);
            // The timestamp is a primitive long, so it is always bound as a number and never as
            // NULL.
            statement.bindLong(5, value.getLastStartLocateTimeStamp());
         }
      };
      // Its binding matches the OR IGNORE adapter line for line. Both must be changed together
      // when a kids_data column is added or reordered.
      this.__insertionAdapterOfKidDataEntity_1 = new EntityInsertionAdapter<KidDataEntity>(__db) {
         @Override
         @NonNull
         public String createQuery() {
            return "INSERT OR REPLACE INTO `kids_data` (`childId`,`hasMessage`,`nbrMessage`,`isLocating`,`lastStartLocateTimeStamp`) VALUES (?,?,?,?,?)";
         }

         @Override
         public void bind(@NonNull SupportSQLiteStatement statement, KidDataEntity value) {
            if (value.getChildId() == null) {
               statement.bindNull(1);
            } else {
               statement.bindString(1, value.getChildId());
            }

            int _tmp = value.isHasMessage() ? 1 : 0;
            statement.bindLong(2, (long)_tmp);
            _tmp = value.isNbrMessage() ? 1 : 0;
            statement.bindLong(3, (long)_tmp);
            _tmp = value.isLocating() ? 1 : 0;
            statement.bindLong(4, (long)_tmp);
            statement.bindLong(5, value.getLastStartLocateTimeStamp());
         }
      };
      // Only the id is bound. A profile whose id is null binds NULL, and since id = NULL is never
      // true in SQL, that call deletes nothing.
      this.__deletionAdapterOfKidProfileEntity = new EntityDeletionOrUpdateAdapter<KidProfileEntity>(__db) {
         @Override
         @NonNull
         public String createQuery() {
            return "DELETE FROM `kid_profiles` WHERE `id` = ?";
         }

         @Override
         public void bind(@NonNull SupportSQLiteStatement statement, KidProfileEntity value) {
            if (value.getId() == null) {
               statement.bindNull(1);
            } else {
               statement.bindString(1, value.getId());
            }

         }
      };
      this.__preparedStmtOfClearData = new SharedSQLiteStatement(__db) {
         @Override
         @NonNull
         public String createQuery() {
            return "DELETE FROM kids_data";
         }
      };
      this.__preparedStmtOfClearProfiles = new SharedSQLiteStatement(__db) {
         @Override
         @NonNull
         public String createQuery() {
            return "DELETE FROM kid_profiles";
         }
      };
      // This clears every row of places. No other method here reads or writes that table.
      this.__preparedStmtOfClearPlaces = new SharedSQLiteStatement(__db) {
         @Override
         @NonNull
         public String createQuery() {
            return "DELETE FROM places";
         }
      };
      // deleteData uses this to remove the kids_data rows whose childId matches, and leaves the
      // profile row alone.
      this.__preparedStmtOfDeleteData = new SharedSQLiteStatement(__db) {
         @Override
         @NonNull
         public String createQuery() {
            return "DELETE FROM kids_data WHERE childId = ?";
         }
      };
      // The picture_key written here is a Uri's toString, while the profile adapter writes
      // PictureKey.path into the same column.
      this.__preparedStmtOfUpdateKidPictureKey = new SharedSQLiteStatement(__db) {
         @Override
         @NonNull
         public String createQuery() {
            return "UPDATE kid_profiles SET picture_key = ? WHERE id = ?";
         }
      };
   }

   /**
    * Returns an empty list. The converters this class uses are called directly as static methods
    * instead.
    */
   @NonNull
   public static List<Class<?>> getRequiredConverters() {
      return Collections.emptyList();
   }

   @Override
   public void addOrIgnoreData(List<KidDataEntity> kidDataList) {
      // Throws if called from inside a suspending (coroutine) transaction. The blocking insert
      // below must not run inside one.
      this.__db.assertNotSuspendingTransaction();
      // The whole list goes in one transaction. Rows that conflict are skipped by OR IGNORE, while
      // any other failure rolls back the rows already written in this call. An empty list commits
      // nothing.
      this.__db.beginTransaction();

      try {
         this.__insertionAdapterOfKidDataEntity.insert(kidDataList);
         // Only a call that reaches setTransactionSuccessful commits. If insert throws,
         // endTransaction in the finally block rolls the work back instead.
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
      }

   }

   @Override
   public void clearData() {
      this.__db.assertNotSuspendingTransaction();
      // The statement is acquired before the transaction and released in the outer finally. That
      // way it is handed back even when the delete or the commit throws.
      SupportSQLiteStatement _stmt = this.__preparedStmtOfClearData.acquire();

      try {
         this.__db.beginTransaction();

         try {
            // A DELETE with no WHERE removes every row of kids_data. The row count it returns is
            // discarded.
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
         } finally {
            this.__db.endTransaction();
         }
      } finally {
         this.__preparedStmtOfClearData.release(_stmt);
      }

   }

   @Override
   public void clearProfiles() {
      this.__db.assertNotSuspendingTransaction();
      SupportSQLiteStatement _stmt = this.__preparedStmtOfClearProfiles.acquire();

      try {
         this.__db.beginTransaction();

         try {
            // This empties kid_profiles only. The kids_data, devices and contacts rows for those
            // kids are not touched here.
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
         } finally {
            this.__db.endTransaction();
         }
      } finally {
         this.__preparedStmtOfClearProfiles.release(_stmt);
      }

   }

   @Override
   public void clearPlaces() {
      this.__db.assertNotSuspendingTransaction();
      SupportSQLiteStatement _stmt = this.__preparedStmtOfClearPlaces.acquire();

      try {
         this.__db.beginTransaction();

         try {
            // Runs in its own transaction, so clearing places together with the other tables takes
            // separate calls, each of which commits on its own.
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
         } finally {
            this.__db.endTransaction();
         }
      } finally {
         this.__preparedStmtOfClearPlaces.release(_stmt);
      }

   }

   @Override
   public void deleteProfile(KidProfileEntity kid) {
      this.__db.assertNotSuspendingTransaction();
      this.__db.beginTransaction();

      try {
         // handle deletes the row whose id matches kid.getId(). No count is returned, so deleting
         // a profile that is not stored quietly does nothing.
         this.__deletionAdapterOfKidProfileEntity.handle(kid);
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
      }

   }

   @Override
   public void deleteData(String kidId) {
      this.__db.assertNotSuspendingTransaction();
      SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteData.acquire();
      // A null kidId binds NULL, and childId = NULL matches no row, so the call deletes nothing.
      if (kidId == null) {
         _stmt.bindNull(1);
      } else {
         _stmt.bindString(1, kidId);
      }

      try {
         this.__db.beginTransaction();

         try {
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
         } finally {
            this.__db.endTransaction();
         }
      } finally {
         this.__preparedStmtOfDeleteData.release(_stmt);
      }

   }

   @Override
   public void insert(KidProfileEntity kidProfile) {
      this.__db.assertNotSuspendingTransaction();
      this.__db.beginTransaction();

      try {
         // Because of OR REPLACE, this overwrites a stored profile that conflicts with kidProfile,
         // for example one re-saved with a new name.
         this.__insertionAdapterOfKidProfileEntity.insert(kidProfile);
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
      }

   }

   @Override
   public void insertAllProfiles(List<KidProfileEntity> profileList) {
      this.__db.assertNotSuspendingTransaction();
      this.__db.beginTransaction();

      try {
         // The whole batch is written in one transaction. If one profile fails for any reason
         // other than a replaceable conflict, every profile from this call is rolled back.
         this.__insertionAdapterOfKidProfileEntity.insert(profileList);
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
      }

   }

   @Override
   public void updateKidPictureKey(String kidId, Uri pictureKey) {
      this.__db.assertNotSuspendingTransaction();
      SupportSQLiteStatement _stmt = this.__preparedStmtOfUpdateKidPictureKey.acquire();

      // The Uri is stored as its toString. A null Uri writes NULL and so clears the kid's picture
      // key.
      String _tmp;
      if (pictureKey == null) {
         _tmp = null;
      } else {
         _tmp = pictureKey.toString();
      }

      if (_tmp == null) {
         _stmt.bindNull(1);
      } else {
         _stmt.bindString(1, _tmp);
      }

      // A null kidId binds NULL, which matches no row, so nothing is updated.
      if (kidId == null) {
         _stmt.bindNull(2);
      } else {
         _stmt.bindString(2, kidId);
      }

      try {
         this.__db.beginTransaction();

         try {
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
         } finally {
            this.__db.endTransaction();
         }
      } finally {
         this.__preparedStmtOfUpdateKidPictureKey.release(_stmt);
      }

   }

   @Override
   public void insertNewData(KidDataEntity kidData) {
      this.__db.assertNotSuspendingTransaction();
      this.__db.beginTransaction();

      try {
         // This uses the OR IGNORE adapter. If a stored row conflicts with kidData, the stored row
         // wins and kidData is dropped.
         this.__insertionAdapterOfKidDataEntity.insert(kidData);
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
      }

   }

   @Override
   public void insertOrUpdateData(KidDataEntity kidData) {
      this.__db.assertNotSuspendingTransaction();
      this.__db.beginTransaction();

      try {
         // This uses the OR REPLACE adapter. On a conflict SQLite deletes the stored row and
         // inserts kidData, so every column takes kidData's values.
         this.__insertionAdapterOfKidDataEntity_1.insert(kidData);
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
      }

   }

   @Override
   public KidProfileEntity getWearerProfileFromPhoneNumber(String mdn) {
      // The implicit join finds the profile whose id equals the childId of a device with this mdn.
      // A null mdn binds NULL and matches nothing.
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT kid_profiles.* FROM kid_profiles, devices WHERE  devices.mdn == ? AND kid_profiles.id==devices.childId", 1);
      if (mdn == null) {
         _statement.bindNull(1);
      } else {
         _statement.bindString(1, mdn);
      }

      this.__db.assertNotSuspendingTransaction();
      KidProfileEntity _result = null;
      // This is a single read with no transaction, because it runs only one query.
      Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);

      try {
         // Columns are looked up by name and throw if one is missing, so a renamed column fails
         // here and does not read garbage.
         int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
         int _cursorIndexOfCaregiverOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "caregiverOwnerId");
         int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
         int _cursorIndexOfBirthDate = CursorUtil.getColumnIndexOrThrow(_cursor, "birthDate");
         int _cursorIndexOfPictureKey = CursorUtil.getColumnIndexOrThrow(_cursor, "picture_key");
         int _cursorIndexOfRelationshipToYou = CursorUtil.getColumnIndexOrThrow(_cursor, "relationshipToYou");
         // Only the first row is used. If several devices share the mdn, the first match the
         // cursor returns wins, and with no match the method returns null.
         if (_cursor.moveToFirst()) {
            String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
               _tmpId = null;
            } else {
               _tmpId = _cursor.getString(_cursorIndexOfId);
            }

            String _tmpCaregiverOwnerId;
            if (_cursor.isNull(_cursorIndexOfCaregiverOwnerId)) {
               _tmpCaregiverOwnerId = null;
            } else {
               _tmpCaregiverOwnerId = _cursor.getString(_cursorIndexOfCaregiverOwnerId);
            }

            String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
               _tmpName = null;
            } else {
               _tmpName = _cursor.getString(_cursorIndexOfName);
            }

            Long _tmp;
            if (_cursor.isNull(_cursorIndexOfBirthDate)) {
               _tmp = null;
            } else {
               _tmp = _cursor.getLong(_cursorIndexOfBirthDate);
            }

            // A NULL birthDate reaches fromTimestamp as null.
            CalendarDate _tmpBirthDate = DateTimeConverter.fromTimestamp(_tmp);
            String _tmpPictureKeyValue;
            if (_cursor.isNull(_cursorIndexOfPictureKey)) {
               _tmpPictureKeyValue = null;
            } else {
               _tmpPictureKeyValue = _cursor.getString(_cursorIndexOfPictureKey);
            }

            PictureKey _tmpPictureKey = DatabaseConverters.stringToPictureKey(_tmpPictureKeyValue);
            String _tmpRelationshipToYou;
            if (_cursor.isNull(_cursorIndexOfRelationshipToYou)) {
               _tmpRelationshipToYou = null;
            } else {
               _tmpRelationshipToYou = _cursor.getString(_cursorIndexOfRelationshipToYou);
            }

            // A NULL relationship column passes null into valueFrom.
            ContactRelationship _tmpRelationshipToYou_1 = ContactRelationship.valueFrom(_tmpRelationshipToYou);
            // The constructor's argument order differs from the column order: name, birth date,
            // picture key and relationship come before caregiverOwnerId.
            _result = new KidProfileEntity(_tmpId, _tmpName, _tmpBirthDate, _tmpPictureKey, _tmpRelationshipToYou_1, _tmpCaregiverOwnerId);
         }
      } finally {
         // Closing the cursor and releasing the query object in finally means both happen even if
         // a column lookup throws.
         _cursor.close();
         _statement.release();
      }

      return _result;
   }

   @Override
   public KidData getKid(String kidId) {
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM kid_profiles WHERE id = ?", 1);
      if (kidId == null) {
         _statement.bindNull(1);
      } else {
         _statement.bindString(1, kidId);
      }

      this.__db.assertNotSuspendingTransaction();
      // One transaction covers the profile query and all three relation queries, so the profile
      // and its lists come from the same state of the database.
      this.__db.beginTransaction();

      KidData _result = null;
      try {
         // Here the copy flag is true, unlike the single-pass reads. This cursor is walked twice,
         // with the three relation queries run in between.
         Cursor _cursor = DBUtil.query(this.__db, _statement, true, null);

         try {
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfCaregiverOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "caregiverOwnerId");
            int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            int _cursorIndexOfBirthDate = CursorUtil.getColumnIndexOrThrow(_cursor, "birthDate");
            int _cursorIndexOfPictureKey = CursorUtil.getColumnIndexOrThrow(_cursor, "picture_key");
            int _cursorIndexOfRelationshipToYou = CursorUtil.getColumnIndexOrThrow(_cursor, "relationshipToYou");
            // There is one map per related table, keyed by profile id. Each map ends up holding
            // that kid's rows from its table.
            ArrayMap<String, ArrayList<KidDataEntity>> _collectionDataList = new ArrayMap();
            ArrayMap<String, ArrayList<DeviceEntity>> _collectionDeviceList = new ArrayMap();
            ArrayMap<String, ArrayList<ContactEntity>> _collectionContactList = new ArrayMap();

            String _tmpKey;
            // The first pass only registers ids. Each non-null id gets an empty list in every map,
            // containsKey keeps a repeated id from replacing a list, and a null id is left out.
            while(_cursor.moveToNext()) {
               if (_cursor.isNull(_cursorIndexOfId)) {
                  _tmpKey = null;
               } else {
                  _tmpKey = _cursor.getString(_cursorIndexOfId);
               }

               if (_tmpKey != null && !_collectionDataList.containsKey(_tmpKey)) {
                  _collectionDataList.put(_tmpKey, new ArrayList());
               }

               if (_cursor.isNull(_cursorIndexOfId)) {
                  _tmpKey = null;
               } else {
                  _tmpKey = _cursor.getString(_cursorIndexOfId);
               }

               if (_tmpKey != null && !_collectionDeviceList.containsKey(_tmpKey)) {
                  _collectionDeviceList.put(_tmpKey, new ArrayList());
               }

               if (_cursor.isNull(_cursorIndexOfId)) {
                  _tmpKey = null;
               } else {
                  _tmpKey = _cursor.getString(_cursorIndexOfId);
               }

               if (_tmpKey != null && !_collectionContactList.containsKey(_tmpKey)) {
                  _collectionContactList.put(_tmpKey, new ArrayList());
               }
            }

            _cursor.moveToPosition(-1);
            // Each helper fills the lists in its map in place. After these three calls, every
            // registered id maps to its kids_data, devices and contacts rows. An empty map, for a
            // missing kid, makes every helper return without querying.
            this.__fetchRelationshipkidsDataAscomVzwGizmoguardDbEntityKidKidDataEntity(_collectionDataList);
            this.__fetchRelationshipdevicesAscomVzwGizmoguardDbEntityDeviceDeviceEntity(_collectionDeviceList);
            this.__fetchRelationshipcontactsAscomVzwGizmoguardDbEntityContactEntity(_collectionContactList);
            // Only the first row becomes the result. If no profile has this id, the method returns
            // null rather than an empty KidData.
            if (_cursor.moveToFirst()) {
               KidProfileEntity _tmpProfile = null;
               // A profile object is built only if at least one of its six columns is non-null.
               // When all are NULL, KidData is given a null profile.
               if (!_cursor.isNull(_cursorIndexOfId) || !_cursor.isNull(_cursorIndexOfCaregiverOwnerId) || !_cursor.isNull(_cursorIndexOfName) || !_cursor.isNull(_cursorIndexOfBirthDate) || !_cursor.isNull(_cursorIndexOfPictureKey) || !_cursor.isNull(_cursorIndexOfRelationshipToYou)) {
                  String _tmpId;
                  if (_cursor.isNull(_cursorIndexOfId)) {
                     _tmpId = null;
                  } else {
                     _tmpId = _cursor.getString(_cursorIndexOfId);
                  }

                  String _tmpCaregiverOwnerId;
                  if (_cursor.isNull(_cursorIndexOfCaregiverOwnerId)) {
                     _tmpCaregiverOwnerId = null;
                  } else {
                     _tmpCaregiverOwnerId = _cursor.getString(_cursorIndexOfCaregiverOwnerId);
                  }

                  String _tmpName;
                  if (_cursor.isNull(_cursorIndexOfName)) {
                     _tmpName = null;
                  } else {
                     _tmpName = _cursor.getString(_cursorIndexOfName);
                  }

                  Long _tmp;
                  if (_cursor.isNull(_cursorIndexOfBirthDate)) {
                     _tmp = null;
                  } else {
                     _tmp = _cursor.getLong(_cursorIndexOfBirthDate);
                  }

                  CalendarDate _tmpBirthDate = DateTimeConverter.fromTimestamp(_tmp);
                  String _tmpPictureKeyValue;
                  if (_cursor.isNull(_cursorIndexOfPictureKey)) {
                     _tmpPictureKeyValue = null;
                  } else {
                     _tmpPictureKeyValue = _cursor.getString(_cursorIndexOfPictureKey);
                  }

                  PictureKey _tmpPictureKey = DatabaseConverters.stringToPictureKey(_tmpPictureKeyValue);
                  String _tmpRelationshipToYou;
                  if (_cursor.isNull(_cursorIndexOfRelationshipToYou)) {
                     _tmpRelationshipToYou = null;
                  } else {
                     _tmpRelationshipToYou = _cursor.getString(_cursorIndexOfRelationshipToYou);
                  }

                  ContactRelationship _tmpRelationshipToYou_1 = ContactRelationship.valueFrom(_tmpRelationshipToYou);
                  _tmpProfile = new KidProfileEntity(_tmpId, _tmpName, _tmpBirthDate, _tmpPictureKey, _tmpRelationshipToYou_1, _tmpCaregiverOwnerId);
               }

               if (_cursor.isNull(_cursorIndexOfId)) {
                  _tmpKey = null;
               } else {
                  _tmpKey = _cursor.getString(_cursorIndexOfId);
               }

               // With a null id the kid gets fresh empty lists. Otherwise it gets the lists the
               // helpers filled, which exist because the first pass put every non-null id into
               // each map.
               ArrayList _tmpDataListCollection = new ArrayList();
               if (_tmpKey != null) {
                  _tmpDataListCollection = (ArrayList)_collectionDataList.get(_tmpKey);
               }

               if (_cursor.isNull(_cursorIndexOfId)) {
                  _tmpKey = null;
               } else {
                  _tmpKey = _cursor.getString(_cursorIndexOfId);
               }

               ArrayList _tmpDeviceListCollection = new ArrayList();
               if (_tmpKey != null) {
                  _tmpDeviceListCollection = (ArrayList)_collectionDeviceList.get(_tmpKey);
               }

               if (_cursor.isNull(_cursorIndexOfId)) {
                  _tmpKey = null;
               } else {
                  _tmpKey = _cursor.getString(_cursorIndexOfId);
               }

               ArrayList _tmpContactListCollection = new ArrayList();
               if (_tmpKey != null) {
                  _tmpContactListCollection = (ArrayList)_collectionContactList.get(_tmpKey);
               }

               // KidData's constructor takes only the profile, so the three related lists are
               // attached with setters afterwards.
               KidData _tmpKidData = new KidData(_tmpProfile);
               _tmpKidData.setDataList(_tmpDataListCollection);
               _tmpKidData.setDeviceList(_tmpDeviceListCollection);
               _tmpKidData.setContactList(_tmpContactListCollection);
               _result = _tmpKidData;
            }

            // The commit comes only after the cursor has been fully read. The transaction only
            // reads, so a rollback on error discards nothing.
            this.__db.setTransactionSuccessful();
         } finally {
            _cursor.close();
            // Unlike getKids, this releases the query object straight after its single use.
            _statement.release();
         }
      } finally {
         this.__db.endTransaction();
      }

      return _result;
   }

   @Override
   public LiveData<List<KidData>> getKids() {
      // The query object is created once and reused on every re-run of the callable below. It is
      // released only in finalize, not after each call.
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM kid_profiles ORDER BY id", 0);
      // The LiveData watches kids_data, devices, contacts and kid_profiles, so a change to any of
      // them re-runs call(). That means editing a kid's devices or contacts also refreshes the
      // list. The true flag asks for each run to happen inside a transaction.
      return this.__db.getInvalidationTracker().createLiveData(new String[]{"kids_data", "devices", "contacts", "kid_profiles"}, true, new Callable<List<KidData>>() {
         @Override
         public void finalize() {
            _statement.release();
         }

         @Override
         @Nullable
         public List<KidData> call() throws Exception {
            // Like getKid, this opens its own transaction around the profile query and the three
            // relation queries, so each emitted list is consistent.
            KidDao_Impl.this.__db.beginTransaction();

            ArrayList<KidData> _result;
            try {
               Cursor _cursor = DBUtil.query(KidDao_Impl.this.__db, _statement, true, null);

               try {
                  int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                  int _cursorIndexOfCaregiverOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "caregiverOwnerId");
                  int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                  int _cursorIndexOfBirthDate = CursorUtil.getColumnIndexOrThrow(_cursor, "birthDate");
                  int _cursorIndexOfPictureKey = CursorUtil.getColumnIndexOrThrow(_cursor, "picture_key");
                  int _cursorIndexOfRelationshipToYou = CursorUtil.getColumnIndexOrThrow(_cursor, "relationshipToYou");
                  ArrayMap<String, ArrayList<KidDataEntity>> _collectionDataList = new ArrayMap();
                  ArrayMap<String, ArrayList<DeviceEntity>> _collectionDeviceList = new ArrayMap();
                  ArrayMap<String, ArrayList<ContactEntity>> _collectionContactList = new ArrayMap();

                  String _tmpKey;
                  while(_cursor.moveToNext()) {
                     if (_cursor.isNull(_cursorIndexOfId)) {
                        _tmpKey = null;
                     } else {
                        _tmpKey = _cursor.getString(_cursorIndexOfId);
                     }

                     if (_tmpKey != null && !_collectionDataList.containsKey(_tmpKey)) {
                        _collectionDataList.put(_tmpKey, new ArrayList());
                     }

                     if (_cursor.isNull(_cursorIndexOfId)) {
                        _tmpKey = null;
                     } else {
                        _tmpKey = _cursor.getString(_cursorIndexOfId);
                     }

                     if (_tmpKey != null && !_collectionDeviceList.containsKey(_tmpKey)) {
                        _collectionDeviceList.put(_tmpKey, new ArrayList());
                     }

                     if (_cursor.isNull(_cursorIndexOfId)) {
                        _tmpKey = null;
                     } else {
                        _tmpKey = _cursor.getString(_cursorIndexOfId);
                     }

                     if (_tmpKey != null && !_collectionContactList.containsKey(_tmpKey)) {
                        _collectionContactList.put(_tmpKey, new ArrayList());
                     }
                  }

                  // Rewinds to before the first row, so the second loop's moveToNext starts again
                  // at the first profile.
                  _cursor.moveToPosition(-1);
                  KidDao_Impl.this.__fetchRelationshipkidsDataAscomVzwGizmoguardDbEntityKidKidDataEntity(_collectionDataList);
                  KidDao_Impl.this.__fetchRelationshipdevicesAscomVzwGizmoguardDbEntityDeviceDeviceEntity(_collectionDeviceList);
                  KidDao_Impl.this.__fetchRelationshipcontactsAscomVzwGizmoguardDbEntityContactEntity(_collectionContactList);
                  // The list is sized to the row count and filled with one KidData per profile
                  // row, in the ascending id order the query asks for. No profiles give an empty
                  // list, never null.
                  _result = new ArrayList(_cursor.getCount());

                  // The second pass rebuilds each profile and attaches the lists filled for its
                  // id, using the same null-profile and null-id rules as getKid.
                  while(_cursor.moveToNext()) {
                     KidProfileEntity _tmpProfile = null;
                     if (!_cursor.isNull(_cursorIndexOfId) || !_cursor.isNull(_cursorIndexOfCaregiverOwnerId) || !_cursor.isNull(_cursorIndexOfName) || !_cursor.isNull(_cursorIndexOfBirthDate) || !_cursor.isNull(_cursorIndexOfPictureKey) || !_cursor.isNull(_cursorIndexOfRelationshipToYou)) {
                        String _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                           _tmpId = null;
                        } else {
                           _tmpId = _cursor.getString(_cursorIndexOfId);
                        }

                        String _tmpCaregiverOwnerId;
                        if (_cursor.isNull(_cursorIndexOfCaregiverOwnerId)) {
                           _tmpCaregiverOwnerId = null;
                        } else {
                           _tmpCaregiverOwnerId = _cursor.getString(_cursorIndexOfCaregiverOwnerId);
                        }

                        String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                           _tmpName = null;
                        } else {
                           _tmpName = _cursor.getString(_cursorIndexOfName);
                        }

                        Long _tmp;
                        if (_cursor.isNull(_cursorIndexOfBirthDate)) {
                           _tmp = null;
                        } else {
                           _tmp = _cursor.getLong(_cursorIndexOfBirthDate);
                        }

                        CalendarDate _tmpBirthDate = DateTimeConverter.fromTimestamp(_tmp);
                        String _tmpPictureKeyValue;
                        if (_cursor.isNull(_cursorIndexOfPictureKey)) {
                           _tmpPictureKeyValue = null;
                        } else {
                           _tmpPictureKeyValue = _cursor.getString(_cursorIndexOfPictureKey);
                        }

                        PictureKey _tmpPictureKey = DatabaseConverters.stringToPictureKey(_tmpPictureKeyValue);
                        String _tmpRelationshipToYou;
                        if (_cursor.isNull(_cursorIndexOfRelationshipToYou)) {
                           _tmpRelationshipToYou = null;
                        } else {
                           _tmpRelationshipToYou = _cursor.getString(_cursorIndexOfRelationshipToYou);
                        }

                        ContactRelationship _tmpRelationshipToYou_1 = ContactRelationship.valueFrom(_tmpRelationshipToYou);
                        _tmpProfile = new KidProfileEntity(_tmpId, _tmpName, _tmpBirthDate, _tmpPictureKey, _tmpRelationshipToYou_1, _tmpCaregiverOwnerId);
                     }

                     if (_cursor.isNull(_cursorIndexOfId)) {
                        _tmpKey = null;
                     } else {
                        _tmpKey = _cursor.getString(_cursorIndexOfId);
                     }

                     ArrayList _tmpDataListCollection = new ArrayList();
                     if (_tmpKey != null) {
                        _tmpDataListCollection = (ArrayList)_collectionDataList.get(_tmpKey);
                     }

                     if (_cursor.isNull(_cursorIndexOfId)) {
                        _tmpKey = null;
                     } else {
                        _tmpKey = _cursor.getString(_cursorIndexOfId);
                     }

                     ArrayList _tmpDeviceListCollection = new ArrayList();
                     if (_tmpKey != null) {
                        _tmpDeviceListCollection = (ArrayList)_collectionDeviceList.get(_tmpKey);
                     }

                     if (_cursor.isNull(_cursorIndexOfId)) {
                        _tmpKey = null;
                     } else {
                        _tmpKey = _cursor.getString(_cursorIndexOfId);
                     }

                     ArrayList _tmpContactListCollection = new ArrayList();
                     if (_tmpKey != null) {
                        _tmpContactListCollection = (ArrayList)_collectionContactList.get(_tmpKey);
                     }

                     KidData _item = new KidData(_tmpProfile);
                     _item.setDataList(_tmpDataListCollection);
                     _item.setDeviceList(_tmpDeviceListCollection);
                     _item.setContactList(_tmpContactListCollection);
                     _result.add(_item);
                  }

                  KidDao_Impl.this.__db.setTransactionSuccessful();
               } finally {
                  // Only the cursor is closed here. The query object must stay open for the next
                  // invalidation, and finalize releases it.
                  _cursor.close();
               }
            } finally {
               KidDao_Impl.this.__db.endTransaction();
            }

            // The list is handed to the LiveData as its new value. An exception thrown above
            // leaves the transaction rolled back and propagates out of call().
            return _result;
         }
      });
   }

   /**
    * This is the blocking form of getKids. It uses the same query and the same two-pass assembly,
    * but returns the result once instead of letting a caller observe it.
    */
   @Override
   public List<KidData> getKidsSync() {
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM kid_profiles ORDER BY id", 0);
      this.__db.assertNotSuspendingTransaction();
      // The transaction keeps the profile rows and the three relation queries on one snapshot, as
      // in getKid.
      this.__db.beginTransaction();

      ArrayList<KidData> _result;
      try {
         Cursor _cursor = DBUtil.query(this.__db, _statement, true, null);

         try {
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfCaregiverOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "caregiverOwnerId");
            int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            int _cursorIndexOfBirthDate = CursorUtil.getColumnIndexOrThrow(_cursor, "birthDate");
            int _cursorIndexOfPictureKey = CursorUtil.getColumnIndexOrThrow(_cursor, "picture_key");
            int _cursorIndexOfRelationshipToYou = CursorUtil.getColumnIndexOrThrow(_cursor, "relationshipToYou");
            ArrayMap<String, ArrayList<KidDataEntity>> _collectionDataList = new ArrayMap();
            ArrayMap<String, ArrayList<DeviceEntity>> _collectionDeviceList = new ArrayMap();
            ArrayMap<String, ArrayList<ContactEntity>> _collectionContactList = new ArrayMap();

            String _tmpKey;
            // First pass: this gives every non-null profile id an empty list in each of the three
            // maps.
            while(_cursor.moveToNext()) {
               if (_cursor.isNull(_cursorIndexOfId)) {
                  _tmpKey = null;
               } else {
                  _tmpKey = _cursor.getString(_cursorIndexOfId);
               }

               if (_tmpKey != null && !_collectionDataList.containsKey(_tmpKey)) {
                  _collectionDataList.put(_tmpKey, new ArrayList());
               }

               if (_cursor.isNull(_cursorIndexOfId)) {
                  _tmpKey = null;
               } else {
                  _tmpKey = _cursor.getString(_cursorIndexOfId);
               }

               if (_tmpKey != null && !_collectionDeviceList.containsKey(_tmpKey)) {
                  _collectionDeviceList.put(_tmpKey, new ArrayList());
               }

               if (_cursor.isNull(_cursorIndexOfId)) {
                  _tmpKey = null;
               } else {
                  _tmpKey = _cursor.getString(_cursorIndexOfId);
               }

               if (_tmpKey != null && !_collectionContactList.containsKey(_tmpKey)) {
                  _collectionContactList.put(_tmpKey, new ArrayList());
               }
            }

            // Rewinds so the second loop below starts again at the first row.
            _cursor.moveToPosition(-1);
            this.__fetchRelationshipkidsDataAscomVzwGizmoguardDbEntityKidKidDataEntity(_collectionDataList);
            this.__fetchRelationshipdevicesAscomVzwGizmoguardDbEntityDeviceDeviceEntity(_collectionDeviceList);
            this.__fetchRelationshipcontactsAscomVzwGizmoguardDbEntityContactEntity(_collectionContactList);
            // With no profiles this stays an empty list, and the helpers above returned without
            // querying.
            _result = new ArrayList(_cursor.getCount());

            while(_cursor.moveToNext()) {
               KidProfileEntity _tmpProfile = null;
               // A row whose six profile columns are all NULL yields a KidData with a null profile
               // but still gets its lists.
               if (!_cursor.isNull(_cursorIndexOfId) || !_cursor.isNull(_cursorIndexOfCaregiverOwnerId) || !_cursor.isNull(_cursorIndexOfName) || !_cursor.isNull(_cursorIndexOfBirthDate) || !_cursor.isNull(_cursorIndexOfPictureKey) || !_cursor.isNull(_cursorIndexOfRelationshipToYou)) {
                  String _tmpId;
                  if (_cursor.isNull(_cursorIndexOfId)) {
                     _tmpId = null;
                  } else {
                     _tmpId = _cursor.getString(_cursorIndexOfId);
                  }

                  String _tmpCaregiverOwnerId;
                  if (_cursor.isNull(_cursorIndexOfCaregiverOwnerId)) {
                     _tmpCaregiverOwnerId = null;
                  } else {
                     _tmpCaregiverOwnerId = _cursor.getString(_cursorIndexOfCaregiverOwnerId);
                  }

                  String _tmpName;
                  if (_cursor.isNull(_cursorIndexOfName)) {
                     _tmpName = null;
                  } else {
                     _tmpName = _cursor.getString(_cursorIndexOfName);
                  }

                  Long _tmp;
                  if (_cursor.isNull(_cursorIndexOfBirthDate)) {
                     _tmp = null;
                  } else {
                     _tmp = _cursor.getLong(_cursorIndexOfBirthDate);
                  }

                  CalendarDate _tmpBirthDate = DateTimeConverter.fromTimestamp(_tmp);
                  String _tmpPictureKeyValue;
                  if (_cursor.isNull(_cursorIndexOfPictureKey)) {
                     _tmpPictureKeyValue = null;
                  } else {
                     _tmpPictureKeyValue = _cursor.getString(_cursorIndexOfPictureKey);
                  }

                  PictureKey _tmpPictureKey = DatabaseConverters.stringToPictureKey(_tmpPictureKeyValue);
                  String _tmpRelationshipToYou;
                  if (_cursor.isNull(_cursorIndexOfRelationshipToYou)) {
                     _tmpRelationshipToYou = null;
                  } else {
                     _tmpRelationshipToYou = _cursor.getString(_cursorIndexOfRelationshipToYou);
                  }

                  ContactRelationship _tmpRelationshipToYou_1 = ContactRelationship.valueFrom(_tmpRelationshipToYou);
                  _tmpProfile = new KidProfileEntity(_tmpId, _tmpName, _tmpBirthDate, _tmpPictureKey, _tmpRelationshipToYou_1, _tmpCaregiverOwnerId);
               }

               if (_cursor.isNull(_cursorIndexOfId)) {
                  _tmpKey = null;
               } else {
                  _tmpKey = _cursor.getString(_cursorIndexOfId);
               }

               // A null id gets fresh empty lists. Otherwise the lists come from the maps filled
               // by the helpers.
               ArrayList _tmpDataListCollection = new ArrayList();
               if (_tmpKey != null) {
                  _tmpDataListCollection = (ArrayList)_collectionDataList.get(_tmpKey);
               }

               if (_cursor.isNull(_cursorIndexOfId)) {
                  _tmpKey = null;
               } else {
                  _tmpKey = _cursor.getString(_cursorIndexOfId);
               }

               ArrayList _tmpDeviceListCollection = new ArrayList();
               if (_tmpKey != null) {
                  _tmpDeviceListCollection = (ArrayList)_collectionDeviceList.get(_tmpKey);
               }

               if (_cursor.isNull(_cursorIndexOfId)) {
                  _tmpKey = null;
               } else {
                  _tmpKey = _cursor.getString(_cursorIndexOfId);
               }

               ArrayList _tmpContactListCollection = new ArrayList();
               if (_tmpKey != null) {
                  _tmpContactListCollection = (ArrayList)_collectionContactList.get(_tmpKey);
               }

               KidData _item = new KidData(_tmpProfile);
               _item.setDataList(_tmpDataListCollection);
               _item.setDeviceList(_tmpDeviceListCollection);
               _item.setContactList(_tmpContactListCollection);
               _result.add(_item);
            }

            this.__db.setTransactionSuccessful();
         } finally {
            _cursor.close();
            // The query object is released after this single use, unlike in getKids.
            _statement.release();
         }
      } finally {
         this.__db.endTransaction();
      }

      return _result;
   }

   @Override
   public List<KidDataEntity> getKidsDataSync() {
      // This reads every kids_data row, with no transaction and no filter. An empty table gives an
      // empty list, never null.
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM kids_data", 0);
      this.__db.assertNotSuspendingTransaction();
      Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);

      List<KidDataEntity> _resultList;
      try {
         int _cursorIndexOfChildId = CursorUtil.getColumnIndexOrThrow(_cursor, "childId");
         int _cursorIndexOfHasMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "hasMessage");
         int _cursorIndexOfNbrMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "nbrMessage");
         int _cursorIndexOfIsLocating = CursorUtil.getColumnIndexOrThrow(_cursor, "isLocating");
         int _cursorIndexOfLastStartLocateTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "lastStartLocateTimeStamp");
         List<KidDataEntity> _result = new ArrayList(_cursor.getCount());

         // The loop runs until moveToNext fails, then hands back the filled list.
         while(true) {
            if (_cursor.moveToNext()) {
               String _tmpChildId;
               if (_cursor.isNull(_cursorIndexOfChildId)) {
                  _tmpChildId = null;
               } else {
                  _tmpChildId = _cursor.getString(_cursorIndexOfChildId);
               }

               // KidDataEntity is built from childId and isLocating. The other three fields are
               // set afterwards through setters, and any non-zero int counts as true.
               boolean _tmpIsLocating = _cursor.getInt(_cursorIndexOfIsLocating) != 0;
               KidDataEntity _item = new KidDataEntity(_tmpChildId, _tmpIsLocating);
               boolean _tmpHasMessage = _cursor.getInt(_cursorIndexOfHasMessage) != 0;
               _item.setHasMessage(_tmpHasMessage);
               boolean _tmpNbrMessage = _cursor.getInt(_cursorIndexOfNbrMessage) != 0;
               _item.setNbrMessage(_tmpNbrMessage);
               // lastStartLocateTimeStamp is read as a primitive long with no NULL check.
               long _tmpLastStartLocateTimeStamp = _cursor.getLong(_cursorIndexOfLastStartLocateTimeStamp);
               _item.setLastStartLocateTimeStamp(_tmpLastStartLocateTimeStamp);
               _result.add(_item);
               continue;
            }

            _resultList = _result;
            break;
         }
      } finally {
         _cursor.close();
         _statement.release();
      }

      return _resultList;
   }

   /**
    * Fills each list in _map with the kids_data rows whose childId equals its key. A key with no
    * matching rows keeps its empty list, and an empty map returns at once.
    */
   private void __fetchRelationshipkidsDataAscomVzwGizmoguardDbEntityKidKidDataEntity(@NonNull final ArrayMap<String, ArrayList<KidDataEntity>> _map) {
      Set<String> __mapKeys = _map.keySet();
      if (!__mapKeys.isEmpty()) {
         // Each key takes one bound parameter. Above 999 keys the map is split so no single IN
         // list exceeds 999 parameters, a common SQLite limit.
         if (_map.size() > 999) {
            // Too many keys for one query: fetch in chunks
            RelationUtil.recursiveFetchArrayMap(_map, true, (map) -> {
               this.__fetchRelationshipkidsDataAscomVzwGizmoguardDbEntityKidKidDataEntity(map);
               return Unit.INSTANCE;
            });
         } else {
            // Builds the IN list. For three keys the query ends in WHERE `childId` IN (?,?,?).
            StringBuilder _stringBuilder = StringUtil.newStringBuilder();
            _stringBuilder.append("SELECT `childId`,`hasMessage`,`nbrMessage`,`isLocating`,`lastStartLocateTimeStamp` FROM `kids_data` WHERE `childId` IN (");
            int _inputSize = __mapKeys.size();
            StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
            _stringBuilder.append(")");
            String _sql = _stringBuilder.toString();
            int _argCount = 0 + _inputSize;
            RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
            // Parameters are numbered from 1, so the first key binds at index 1 and the third at
            // index 3.
            int _argIndex = 1;

            String _item;
            // Keys are bound in keySet order. The order does not matter, because rows are matched
            // back to lists by their childId.
            for(Iterator<String> _iterator = __mapKeys.iterator(); _iterator.hasNext(); ++_argIndex) {
               _item = _iterator.next();
               if (_item == null) {
                  _stmt.bindNull(_argIndex);
               } else {
                  _stmt.bindString(_argIndex, _item);
               }
            }

            Cursor _cursor = DBUtil.query(this.__db, _stmt, false, null);

            try {
               // getColumnIndex returns -1 where getColumnIndexOrThrow would throw. In that case
               // no row is attached and every list stays empty.
               int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "childId");
               if (_itemKeyIndex != -1) {
                  // These fixed indexes follow the column order of the SELECT above, so adding or
                  // moving a column there means shifting them.
                  int _cursorIndexOfChildId = 0;
                  int _cursorIndexOfHasMessage = 1;
                  int _cursorIndexOfNbrMessage = 2;
                  int _cursorIndexOfIsLocating = 3;
                  int _cursorIndexOfLastStartLocateTimeStamp = 4;

                  while(_cursor.moveToNext()) {
                     String _tmpKey;
                     if (_cursor.isNull(_itemKeyIndex)) {
                        _tmpKey = null;
                     } else {
                        _tmpKey = _cursor.getString(_itemKeyIndex);
                     }

                     // Rows whose childId is NULL, or is not a key in this map, are skipped.
                     if (_tmpKey != null) {
                        ArrayList<KidDataEntity> _tmpRelation = (ArrayList)_map.get(_tmpKey);
                        if (_tmpRelation != null) {
                           String _tmpChildId;
                           if (_cursor.isNull(_cursorIndexOfChildId)) {
                              _tmpChildId = null;
                           } else {
                              _tmpChildId = _cursor.getString(_cursorIndexOfChildId);
                           }

                           boolean _tmpIsLocating = _cursor.getInt(_cursorIndexOfIsLocating) != 0;
                           // Each matched row becomes a new entity built the same way as in
                           // getKidsDataSync, then is appended to that kid's list.
                           KidDataEntity _item_1 = new KidDataEntity(_tmpChildId, _tmpIsLocating);
                           boolean _tmpHasMessage = _cursor.getInt(_cursorIndexOfHasMessage) != 0;
                           _item_1.setHasMessage(_tmpHasMessage);
                           boolean _tmpNbrMessage = _cursor.getInt(_cursorIndexOfNbrMessage) != 0;
                           _item_1.setNbrMessage(_tmpNbrMessage);
                           long _tmpLastStartLocateTimeStamp = _cursor.getLong(_cursorIndexOfLastStartLocateTimeStamp);
                           _item_1.setLastStartLocateTimeStamp(_tmpLastStartLocateTimeStamp);
                           _tmpRelation.add(_item_1);
                        }
                     }
                  }
               }
            } finally {
               _cursor.close();
            }

         }
      }
   }

   /**
    * Fills each list in _map with the devices rows whose childId equals its key, in the same
    * two-step way as the kids_data fetch above.
    */
   private void __fetchRelationshipdevicesAscomVzwGizmoguardDbEntityDeviceDeviceEntity(@NonNull final ArrayMap<String, ArrayList<DeviceEntity>> _map) {
      Set<String> __mapKeys = _map.keySet();
      if (!__mapKeys.isEmpty()) {
         if (_map.size() > 999) {
            // Too many keys for one query: fetch in chunks
            RelationUtil.recursiveFetchArrayMap(_map, true, (map) -> {
               this.__fetchRelationshipdevicesAscomVzwGizmoguardDbEntityDeviceDeviceEntity(map);
               return Unit.INSTANCE;
            });
         } else {
            StringBuilder _stringBuilder = StringUtil.newStringBuilder();
            // The 18 columns named here fix the cursor indexes 0 to 17 set further down. The IN
            // list is appended right after this text.
            _stringBuilder.append("SELECT `id`,`mdn`,`deviceSpec`,`manufacturer`,`maxNumberOfContacts`,`childId`,`isUserOwner`,`securityNumber`,`isPaired`,`userDeviceAccess`,`iccid`,`imei`,`supportedWebRTCCall`,`supportedMessageReadout`,`supportedChatGroup`,`supportedMediaBackup`,`supportedFotaAutoUpdate`,`supportedDeviceStore` FROM `devices` WHERE `childId` IN (");
            int _inputSize = __mapKeys.size();
            StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
            _stringBuilder.append(")");
            String _sql = _stringBuilder.toString();
            int _argCount = 0 + _inputSize;
            RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
            int _argIndex = 1;

            String _item;
            for(Iterator<String> _iterator = __mapKeys.iterator(); _iterator.hasNext(); ++_argIndex) {
               _item = _iterator.next();
               if (_item == null) {
                  _stmt.bindNull(_argIndex);
               } else {
                  _stmt.bindString(_argIndex, _item);
               }
            }

            Cursor _cursor = DBUtil.query(this.__db, _stmt, false, null);

            try {
               // If childId is missing from the result, no device is attached and the lists stay
               // empty.
               int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "childId");
               if (_itemKeyIndex != -1) {
                  // These indexes follow the SELECT order above, where childId sits at 5.
                  int _cursorIndexOfId = 0;
                  int _cursorIndexOfMdn = 1;
                  int _cursorIndexOfDeviceSpec = 2;
                  int _cursorIndexOfManufacturer = 3;
                  int _cursorIndexOfMaxNumberOfContacts = 4;
                  int _cursorIndexOfChildId = 5;
                  int _cursorIndexOfIsUserOwner = 6;
                  int _cursorIndexOfSecurityNumber = 7;
                  int _cursorIndexOfIsPaired = 8;
                  int _cursorIndexOfUserDeviceAccess = 9;
                  int _cursorIndexOfIccid = 10;
                  int _cursorIndexOfImei = 11;
                  int _cursorIndexOfSupportedWebRTCCall = 12;
                  int _cursorIndexOfSupportedMessageReadout = 13;
                  int _cursorIndexOfSupportedChatGroup = 14;
                  int _cursorIndexOfSupportedMediaBackup = 15;
                  int _cursorIndexOfSupportedFotaAutoUpdate = 16;
                  int _cursorIndexOfSupportedDeviceStore = 17;

                  while(_cursor.moveToNext()) {
                     String _tmpKey;
                     if (_cursor.isNull(_itemKeyIndex)) {
                        _tmpKey = null;
                     } else {
                        _tmpKey = _cursor.getString(_itemKeyIndex);
                     }

                     if (_tmpKey != null) {
                        // Only keys registered by the caller's first pass have a list. A device
                        // for any other childId is dropped.
                        ArrayList<DeviceEntity> _tmpRelation = (ArrayList)_map.get(_tmpKey);
                        if (_tmpRelation != null) {
                           boolean _tmpIsUserOwner;
                           boolean _tmpIsPaired;
                           String _tmpMdn;
                           DeviceEntity _item_1;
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

                           // The entity is built with the no-argument constructor and filled
                           // through setters. mdn, deviceSpec and userDeviceAccess pass through
                           // their converters, while manufacturer, securityNumber, iccid and imei
                           // are kept as read.
                           _item_1 = new DeviceEntity();
                           _item_1.setId(_tmpId);
                           if (_cursor.isNull(_cursorIndexOfMdn)) {
                              _tmpMdn = null;
                           } else {
                              _tmpMdn = _cursor.getString(_cursorIndexOfMdn);
                           }

                           _item_1.setMdn(MdnConverter.toMdn(_tmpMdn));
                           String _tmpDeviceSpec;
                           if (_cursor.isNull(_cursorIndexOfDeviceSpec)) {
                              _tmpDeviceSpec = null;
                           } else {
                              _tmpDeviceSpec = _cursor.getString(_cursorIndexOfDeviceSpec);
                           }

                           _item_1.setDeviceSpec(DeviceSpecConverter.toDeviceModel(_tmpDeviceSpec));
                           String _tmpManufacturer;
                           if (_cursor.isNull(_cursorIndexOfManufacturer)) {
                              _tmpManufacturer = null;
                           } else {
                              _tmpManufacturer = _cursor.getString(_cursorIndexOfManufacturer);
                           }

                           _item_1.setManufacturer(_tmpManufacturer);
                           // maxNumberOfContacts is read with getInt and has no NULL check, unlike
                           // the string columns.
                           int _tmpMaxNumberOfContacts = _cursor.getInt(_cursorIndexOfMaxNumberOfContacts);
                           _item_1.setMaxNumberOfContacts(_tmpMaxNumberOfContacts);
                           String _tmpChildId;
                           if (_cursor.isNull(_cursorIndexOfChildId)) {
                              _tmpChildId = null;
                           } else {
                              _tmpChildId = _cursor.getString(_cursorIndexOfChildId);
                           }

                           _item_1.setChildId(_tmpChildId);
                           _tmpIsUserOwner = _cursor.getInt(_cursorIndexOfIsUserOwner) != 0;
                           _item_1.setUserOwner(_tmpIsUserOwner);
                           String _tmpSecurityNumber;
                           if (_cursor.isNull(_cursorIndexOfSecurityNumber)) {
                              _tmpSecurityNumber = null;
                           } else {
                              _tmpSecurityNumber = _cursor.getString(_cursorIndexOfSecurityNumber);
                           }

                           _item_1.setSecurityNumber(_tmpSecurityNumber);
                           _tmpIsPaired = _cursor.getInt(_cursorIndexOfIsPaired) != 0;
                           _item_1.setPaired(_tmpIsPaired);
                           String _tmpUserDeviceAccess;
                           if (_cursor.isNull(_cursorIndexOfUserDeviceAccess)) {
                              _tmpUserDeviceAccess = null;
                           } else {
                              _tmpUserDeviceAccess = _cursor.getString(_cursorIndexOfUserDeviceAccess);
                           }

                           _item_1.setUserDeviceAccess(UserDeviceAccessConverter.toDeviceAccess(_tmpUserDeviceAccess));
                           String _tmpIccid;
                           if (_cursor.isNull(_cursorIndexOfIccid)) {
                              _tmpIccid = null;
                           } else {
                              _tmpIccid = _cursor.getString(_cursorIndexOfIccid);
                           }

                           _item_1.setIccid(_tmpIccid);
                           String _tmpImei;
                           if (_cursor.isNull(_cursorIndexOfImei)) {
                              _tmpImei = null;
                           } else {
                              _tmpImei = _cursor.getString(_cursorIndexOfImei);
                           }

                           _item_1.setImei(_tmpImei);
                           // Each capability flag becomes true for any non-zero stored value.
                           _tmpSupportedWebRTCCall = _cursor.getInt(_cursorIndexOfSupportedWebRTCCall) != 0;
                           _item_1.setSupportedWebRTCCall(_tmpSupportedWebRTCCall);
                           _tmpSupportedMessageReadout = _cursor.getInt(_cursorIndexOfSupportedMessageReadout) != 0;
                           _item_1.setSupportedMessageReadout(_tmpSupportedMessageReadout);
                           _tmpSupportedChatGroup = _cursor.getInt(_cursorIndexOfSupportedChatGroup) != 0;
                           _item_1.setSupportedChatGroup(_tmpSupportedChatGroup);
                           _tmpSupportedMediaBackup = _cursor.getInt(_cursorIndexOfSupportedMediaBackup) != 0;
                           _item_1.setSupportedMediaBackup(_tmpSupportedMediaBackup);
                           _tmpSupportedFotaAutoUpdate = _cursor.getInt(_cursorIndexOfSupportedFotaAutoUpdate) != 0;
                           _item_1.setSupportedFotaAutoUpdate(_tmpSupportedFotaAutoUpdate);
                           boolean _tmpSupportedDeviceStore = _cursor.getInt(_cursorIndexOfSupportedDeviceStore) != 0;
                           _item_1.setSupportedDeviceStore(_tmpSupportedDeviceStore);
                           // Devices are appended in the order the query returns them, which this
                           // query does not fix with ORDER BY.
                           _tmpRelation.add(_item_1);
                        }
                     }
                  }
               }
            } finally {
               _cursor.close();
            }

         }
      }
   }

   /**
    * Fills each list in _map with the contacts rows whose childId equals its key. It builds the
    * query, binds the keys and matches rows back the same way as the other two fetches.
    */
   private void __fetchRelationshipcontactsAscomVzwGizmoguardDbEntityContactEntity(@NonNull final ArrayMap<String, ArrayList<ContactEntity>> _map) {
      Set<String> __mapKeys = _map.keySet();
      if (!__mapKeys.isEmpty()) {
         if (_map.size() > 999) {
            // Too many keys for one query: fetch in chunks
            RelationUtil.recursiveFetchArrayMap(_map, true, (map) -> {
               this.__fetchRelationshipcontactsAscomVzwGizmoguardDbEntityContactEntity(map);
               return Unit.INSTANCE;
            });
         } else {
            StringBuilder _stringBuilder = StringUtil.newStringBuilder();
            // The twelve columns here fix the cursor indexes 0 to 11 below, with dbKey first and
            // childId at 3.
            _stringBuilder.append("SELECT `dbKey`,`id`,`deviceId`,`childId`,`caregiverId`,`relationship`,`deviceAccess`,`emergencyContact`,`isAccepted`,`updatedAt`,`assignment`,`pendingAction` FROM `contacts` WHERE `childId` IN (");
            int _inputSize = __mapKeys.size();
            StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
            _stringBuilder.append(")");
            String _sql = _stringBuilder.toString();
            int _argCount = 0 + _inputSize;
            RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
            int _argIndex = 1;

            String _item;
            for(Iterator<String> _iterator = __mapKeys.iterator(); _iterator.hasNext(); ++_argIndex) {
               _item = _iterator.next();
               if (_item == null) {
                  _stmt.bindNull(_argIndex);
               } else {
                  _stmt.bindString(_argIndex, _item);
               }
            }

            Cursor _cursor = DBUtil.query(this.__db, _stmt, false, null);

            try {
               // A result without childId leaves every contact list empty.
               int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "childId");
               if (_itemKeyIndex != -1) {
                  int _cursorIndexOfDbKey = 0;
                  int _cursorIndexOfId = 1;
                  int _cursorIndexOfDeviceId = 2;
                  int _cursorIndexOfChildId = 3;
                  int _cursorIndexOfCaregiverId = 4;
                  int _cursorIndexOfRelationship = 5;
                  int _cursorIndexOfDeviceAccess = 6;
                  int _cursorIndexOfEmergencyContact = 7;
                  int _cursorIndexOfIsAccepted = 8;
                  int _cursorIndexOfUpdatedAt = 9;
                  int _cursorIndexOfAssignment = 10;
                  int _cursorIndexOfPendingAction = 11;

                  while(_cursor.moveToNext()) {
                     String _tmpKey;
                     if (_cursor.isNull(_itemKeyIndex)) {
                        _tmpKey = null;
                     } else {
                        _tmpKey = _cursor.getString(_itemKeyIndex);
                     }

                     if (_tmpKey != null) {
                        // A contact whose childId is not a registered key has no list and is
                        // skipped.
                        ArrayList<ContactEntity> _tmpRelation = (ArrayList)_map.get(_tmpKey);
                        if (_tmpRelation != null) {
                           boolean _tmpEmergencyContact;
                           boolean _tmpIsAccepted;
                           long _tmpUpdatedAt;
                           DeviceType _tmpAssignment;
                           String _tmpValue;
                           ContactEntity _item_1;
                           String _tmpId;
                           int _tmpDbKey;
                           String _tmpDeviceId;
                           if (_cursor.isNull(_cursorIndexOfId)) {
                              _tmpId = null;
                           } else {
                              _tmpId = _cursor.getString(_cursorIndexOfId);
                           }

                           // dbKey is written to the field directly, while every other value goes
                           // through a setter.
                           _item_1 = new ContactEntity();
                           _tmpDbKey = _cursor.getInt(_cursorIndexOfDbKey);
                           _item_1.dbKey = _tmpDbKey;
                           _item_1.setId(_tmpId);
                           if (_cursor.isNull(_cursorIndexOfDeviceId)) {
                              _tmpDeviceId = null;
                           } else {
                              _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
                           }

                           _item_1.setDeviceId(_tmpDeviceId);
                           // _tmpValue is reused in turn for childId, caregiverId, relationship,
                           // deviceAccess, assignment and pendingAction. Each read assigns it
                           // again before it is used.
                           if (_cursor.isNull(_cursorIndexOfChildId)) {
                              _tmpValue = null;
                           } else {
                              _tmpValue = _cursor.getString(_cursorIndexOfChildId);
                           }

                           _item_1.setChildId(_tmpValue);
                           if (_cursor.isNull(_cursorIndexOfCaregiverId)) {
                              _tmpValue = null;
                           } else {
                              _tmpValue = _cursor.getString(_cursorIndexOfCaregiverId);
                           }

                           _item_1.setCaregiverId(_tmpValue);
                           if (_cursor.isNull(_cursorIndexOfRelationship)) {
                              _tmpValue = null;
                           } else {
                              _tmpValue = _cursor.getString(_cursorIndexOfRelationship);
                           }

                           // The relationship text goes through ContactRelationship.valueFrom, the
                           // same parser used for kid profiles.
                           _item_1.setRelationship(ContactRelationship.valueFrom(_tmpValue));
                           if (_cursor.isNull(_cursorIndexOfDeviceAccess)) {
                              _tmpValue = null;
                           } else {
                              _tmpValue = _cursor.getString(_cursorIndexOfDeviceAccess);
                           }

                           _item_1.setDeviceAccess(UserDeviceAccessConverter.toDeviceAccess(_tmpValue));
                           _tmpEmergencyContact = _cursor.getInt(_cursorIndexOfEmergencyContact) != 0;
                           _item_1.setEmergencyContact(_tmpEmergencyContact);
                           _tmpIsAccepted = _cursor.getInt(_cursorIndexOfIsAccepted) != 0;
                           _item_1.setAccepted(_tmpIsAccepted);
                           // updatedAt is read as a primitive long with no NULL check.
                           _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
                           _item_1.setUpdatedAt(_tmpUpdatedAt);
                           if (_cursor.isNull(_cursorIndexOfAssignment)) {
                              _tmpValue = null;
                           } else {
                              _tmpValue = _cursor.getString(_cursorIndexOfAssignment);
                           }

                           // assignment is mapped through DeviceType.fromValueString, while
                           // pendingAction below is kept as its raw string.
                           _tmpAssignment = DeviceType.fromValueString(_tmpValue);
                           _item_1.setAssignment(_tmpAssignment);
                           if (_cursor.isNull(_cursorIndexOfPendingAction)) {
                              _tmpValue = null;
                           } else {
                              _tmpValue = _cursor.getString(_cursorIndexOfPendingAction);
                           }

                           _item_1.setPendingAction(_tmpValue);
                           _tmpRelation.add(_item_1);
                        }
                     }
                  }
               }
            } finally {
               _cursor.close();
            }

         }
      }
   }
}
