/*
 * Keeps one signed-in account's profile in SQLite and reads it back together with its invitations
 * and saved places, joined on userKey. Each adapter or shared statement built in the constructor
 * is a prepared write for one table, and the public write methods run each one inside its own
 * transaction. getAccount and getAccountProfileSync both follow the same path. They read
 * account_profile, collect its userKeys, load the related invitations and places in batched IN
 * queries, and then build an AccountProfile from the first row. The LiveData readers re-run their
 * query whenever a table they watch changes.
 */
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

import com.cybemex.gizmoguard.db.entity.InvitationEntity;
import com.cybemex.gizmoguard.db.entity.account.AccountProfile;
import com.cybemex.gizmoguard.db.entity.account.AccountProfileEntity;
import com.cybemex.gizmoguard.db.entity.location.GeoPlaceEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import kotlin.Unit;

import unnamed.AuthenticationType;
import unnamed.DatabaseConverters;
import unnamed.DeviceType;
import unnamed.MdnConverter;
import unnamed.TrimmedString;

/**
 * Room DAO for the account_profile table, with the invitations and saved places (places) that
 * AccountProfile joins on userKey. Every write runs in its own transaction.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AccountProfileDao_Impl implements AccountProfileDao {
  // Database that owns every statement, transaction and invalidation tracker used here; all other
  // fields are built against it in the constructor.
  private final RoomDatabase __db;

  // Writes a whole AccountProfileEntity as 14 bound columns; a row that conflicts on a key is
  // replaced instead of rejected.
  private final EntityInsertionAdapter<AccountProfileEntity> __insertionAdapterOfAccountProfileEntity;

  // Rewrites all 14 columns of the account_profile row whose id matches the entity's id.
  private final EntityDeletionOrUpdateAdapter<AccountProfileEntity> __updateAdapterOfAccountProfileEntity;

  // Upserts one saved place or a list of them into places.
  private final EntityInsertionAdapter<GeoPlaceEntity> __insertionAdapterOfGeoPlaceEntity;

  // Deletes a place by its id alone; the other fields of the passed entity are ignored.
  private final EntityDeletionOrUpdateAdapter<GeoPlaceEntity> __deletionAdapterOfGeoPlaceEntity;

  // Upserts invitations; a dbKey of 0 is turned into NULL by the SQL itself.
  private final EntityInsertionAdapter<InvitationEntity> __insertionAdapterOfInvitationEntity;

  // Deletes an invitation by dbKey alone.
  private final EntityDeletionOrUpdateAdapter<InvitationEntity> __deletionAdapterOfInvitationEntity;

  // Reused DELETE for the whole places table; it must be acquired and released around each use.
  private final SharedSQLiteStatement __preparedStmtOfClearSavedLocations;

  // Reused DELETE for the whole invitations table, used like the one above.
  private final SharedSQLiteStatement __preparedStmtOfClearInvitations;

  // Reused DELETE for the whole account_profile table, used like the two above.
  private final SharedSQLiteStatement __preparedStmtOfClearProfile;

  // Only prepares the statements; no SQL runs until a method uses them, so building this object
  // touches no table.
  public AccountProfileDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // Bind positions 1 to 14 must follow the column order in createQuery; moving a column in one
    // place without the other writes values into the wrong columns.
    this.__insertionAdapterOfAccountProfileEntity = new EntityInsertionAdapter<AccountProfileEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE makes insert also serve as an overwrite, so calling it twice with the same
        // key leaves one row holding the second value.
        return "INSERT OR REPLACE INTO `account_profile` (`userKey`,`eMail`,`isPhoneNumberValidated`,`countInvitation`,`countNewNotifications`,`authenticationType`,`coppaVideoCallingAccepted`,`coppaJanuary2023Accepted`,`id`,`updatedAt`,`name`,`phoneNumber`,`phoneNumberAssignment`,`picture_key`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, final AccountProfileEntity value) {
        // Every nullable reference binds NULL instead of passing null to bindString.
        if (value.getUserKey() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getUserKey());
        }
        // The e-mail is stored as its toString text; getAccount turns it back with
        // TrimmedString.ofNullable.
        final String _tmp = value.getEMail() == null ? null : value.getEMail().toString();
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, _tmp);
        }
        // SQLite has no boolean type, so true is stored as 1 and false as 0; readers treat any
        // non-zero value as true.
        final int _tmp_1 = value.isPhoneNumberValidated() ? 1 : 0;
        statement.bindLong(3, _tmp_1);
        statement.bindLong(4, value.getCountInvitation());
        statement.bindLong(5, value.getCountNewNotifications());
        // The enum is stored by name(), which is what AuthenticationType.valueOf expects when the
        // row is read back.
        final String _tmp_2 = value.getAuthenticationType() == null ? null : value.getAuthenticationType().name();
        if (_tmp_2 == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, _tmp_2);
        }
        final int _tmp_3 = value.isCoppaVideoCallingAccepted() ? 1 : 0;
        statement.bindLong(7, _tmp_3);
        final int _tmp_4 = value.isCoppaJanuary2023Accepted() ? 1 : 0;
        statement.bindLong(8, _tmp_4);
        if (value.getId() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getId());
        }
        // updatedAt is a primitive long, so it is always bound and never NULL.
        statement.bindLong(10, value.getUpdatedAt());
        if (value.getName() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, value.getName());
        }
        // The phone number goes through MdnConverter, and its result may be null, so it gets the
        // same null check as the plain strings.
        final String _tmp_5 = MdnConverter.fromMdn(value.getPhoneNumber());
        if (_tmp_5 == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, _tmp_5);
        }
        // The assignment is stored as its toValueString text and read back with
        // DeviceType.fromValueString.
        final String _tmp_6 = value.getPhoneNumberAssignment() == null ? null : value.getPhoneNumberAssignment().toValueString();
        if (_tmp_6 == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, _tmp_6);
        }
        // Only the key's path string is stored; DatabaseConverters.stringToPictureKey rebuilds the
        // key on read.
        final String _tmp_7 = value.getPictureKey() == null ? null : value.getPictureKey().path;
        if (_tmp_7 == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, _tmp_7);
        }
      }
    };
    // Binds the same 14 values as the insert adapter plus the id again at position 15 for the
    // WHERE clause.
    this.__updateAdapterOfAccountProfileEntity = new EntityDeletionOrUpdateAdapter<AccountProfileEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR ABORT stops the statement on a constraint conflict instead of replacing a row; if no
        // row has the given id, nothing changes.
        return "UPDATE OR ABORT `account_profile` SET `userKey` = ?,`eMail` = ?,`isPhoneNumberValidated` = ?,`countInvitation` = ?,`countNewNotifications` = ?,`authenticationType` = ?,`coppaVideoCallingAccepted` = ?,`coppaJanuary2023Accepted` = ?,`id` = ?,`updatedAt` = ?,`name` = ?,`phoneNumber` = ?,`phoneNumberAssignment` = ?,`picture_key` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, final AccountProfileEntity value) {
        if (value.getUserKey() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getUserKey());
        }
        final String _tmp = value.getEMail() == null ? null : value.getEMail().toString();
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, _tmp);
        }
        final int _tmp_1 = value.isPhoneNumberValidated() ? 1 : 0;
        statement.bindLong(3, _tmp_1);
        statement.bindLong(4, value.getCountInvitation());
        statement.bindLong(5, value.getCountNewNotifications());
        final String _tmp_2 = value.getAuthenticationType() == null ? null : value.getAuthenticationType().name();
        if (_tmp_2 == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, _tmp_2);
        }
        final int _tmp_3 = value.isCoppaVideoCallingAccepted() ? 1 : 0;
        statement.bindLong(7, _tmp_3);
        final int _tmp_4 = value.isCoppaJanuary2023Accepted() ? 1 : 0;
        statement.bindLong(8, _tmp_4);
        if (value.getId() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getId());
        }
        statement.bindLong(10, value.getUpdatedAt());
        if (value.getName() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, value.getName());
        }
        final String _tmp_5 = MdnConverter.fromMdn(value.getPhoneNumber());
        if (_tmp_5 == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, _tmp_5);
        }
        final String _tmp_6 = value.getPhoneNumberAssignment() == null ? null : value.getPhoneNumberAssignment().toValueString();
        if (_tmp_6 == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, _tmp_6);
        }
        final String _tmp_7 = value.getPictureKey() == null ? null : value.getPictureKey().path;
        if (_tmp_7 == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, _tmp_7);
        }
        // Position 15 feeds WHERE id = ?; a null id binds NULL, and id = NULL matches no row in
        // SQL, so such an update changes nothing.
        if (value.getId() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, value.getId());
        }
      }
    };
    // The six binds follow the column list userKey, id, latitude, longitude, name, address.
    this.__insertionAdapterOfGeoPlaceEntity = new EntityInsertionAdapter<GeoPlaceEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE lets addSavedLocation and updateSavedLocations both overwrite a place already
        // stored under the same key.
        return "INSERT OR REPLACE INTO `places` (`userKey`,`id`,`latitude`,`longitude`,`name`,`address`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, final GeoPlaceEntity value) {
        // userKey is read as a public field rather than through a getter, and it is what links the
        // place to an account row.
        if (value.userKey == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.userKey);
        }
        // id is a primitive long, so it is always bound; it is also the key that the delete
        // adapter matches on.
        statement.bindLong(2, value.getId());
        statement.bindDouble(3, value.getLatitude());
        statement.bindDouble(4, value.getLongitude());
        if (value.getName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getName());
        }
        if (value.getAddress() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getAddress());
        }
      }
    };
    // Only the id is bound, so a GeoPlaceEntity holding just the right id is enough to delete a
    // stored place.
    this.__deletionAdapterOfGeoPlaceEntity = new EntityDeletionOrUpdateAdapter<GeoPlaceEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `places` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, final GeoPlaceEntity value) {
        statement.bindLong(1, value.getId());
      }
    };
    // The 13 binds follow the column list; dbKey at position 2 is wrapped by nullif in the SQL.
    this.__insertionAdapterOfInvitationEntity = new EntityInsertionAdapter<InvitationEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif(?, 0) stores NULL when dbKey is 0 and the real value otherwise; for example dbKey
        // 0 is written as NULL while dbKey 7 is written as 7.
        return "INSERT OR REPLACE INTO `invitations` (`userKey`,`dbKey`,`childId`,`childName`,`userName`,`userId`,`caregiverId`,`type`,`relationship`,`invitation_status`,`invitation_can_decline`,`deviceId`,`deviceMdn`) VALUES (?,nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, final InvitationEntity value) {
        if (value.userKey == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.userKey);
        }
        // dbKey is a primitive, so 0 is how an invitation without a key reaches the nullif in the
        // SQL.
        statement.bindLong(2, value.dbKey);
        if (value.getChildId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getChildId());
        }
        if (value.getChildName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getChildName());
        }
        if (value.getUserName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getUserName());
        }
        if (value.getUserId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getUserId());
        }
        if (value.getCaregiverId() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getCaregiverId());
        }
        if (value.getType() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getType());
        }
        if (value.getRelationship() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getRelationship());
        }
        if (value.getInvitation_status() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, value.getInvitation_status());
        }
        // The decline flag is stored as 1 or 0 like the other booleans.
        final int _tmp = value.isInvitation_can_decline() ? 1 : 0;
        statement.bindLong(11, _tmp);
        if (value.getDeviceId() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, value.getDeviceId());
        }
        if (value.getDeviceMdn() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, value.getDeviceMdn());
        }
      }
    };
    // Deletes by dbKey only, so the passed entity must carry the key that was stored for the row.
    this.__deletionAdapterOfInvitationEntity = new EntityDeletionOrUpdateAdapter<InvitationEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // An entity whose dbKey is 0 matches nothing here if its row was stored with the NULL that
        // nullif produced.
        return "DELETE FROM `invitations` WHERE `dbKey` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, final InvitationEntity value) {
        statement.bindLong(1, value.dbKey);
      }
    };
    // Empties places for every userKey, not just the signed-in account's.
    this.__preparedStmtOfClearSavedLocations = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM places";
        return _query;
      }
    };
    // Empties invitations for every userKey.
    this.__preparedStmtOfClearInvitations = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM invitations";
        return _query;
      }
    };
    // Empties account_profile; the invitations and places tables are left as they are.
    this.__preparedStmtOfClearProfile = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM account_profile";
        return _query;
      }
    };
  }

  // Returns a LiveData that loads the profile on a background query and loads it again after each
  // change to account_profile, invitations or places.
  @Override
  public LiveData<AccountProfile> getAccount() {
    final String _sql = "SELECT * FROM account_profile";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The relation tables are watched too, so adding an invitation or place refreshes the profile
    // even though account_profile did not change; true runs each load in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {"account_profile", "invitations", "places"}, true, new Callable<AccountProfile>() {
      @Override
      @Nullable
      public AccountProfile call() throws Exception {
        // The profile row and both relation queries run in one transaction, so they see the same
        // snapshot of the three tables.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            // Columns are looked up by name, and getColumnIndexOrThrow throws if a column is
            // missing, so a schema without one of these columns fails here instead of reading the
            // wrong data.
            final int _cursorIndexOfUserKey = CursorUtil.getColumnIndexOrThrow(_cursor, "userKey");
            final int _cursorIndexOfEMail = CursorUtil.getColumnIndexOrThrow(_cursor, "eMail");
            final int _cursorIndexOfIsPhoneNumberValidated = CursorUtil.getColumnIndexOrThrow(_cursor, "isPhoneNumberValidated");
            final int _cursorIndexOfCountInvitation = CursorUtil.getColumnIndexOrThrow(_cursor, "countInvitation");
            final int _cursorIndexOfCountNewNotifications = CursorUtil.getColumnIndexOrThrow(_cursor, "countNewNotifications");
            final int _cursorIndexOfAuthenticationType = CursorUtil.getColumnIndexOrThrow(_cursor, "authenticationType");
            final int _cursorIndexOfCoppaVideoCallingAccepted = CursorUtil.getColumnIndexOrThrow(_cursor, "coppaVideoCallingAccepted");
            final int _cursorIndexOfCoppaJanuary2023Accepted = CursorUtil.getColumnIndexOrThrow(_cursor, "coppaJanuary2023Accepted");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
            final int _cursorIndexOfPhoneNumberAssignment = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumberAssignment");
            final int _cursorIndexOfPictureKey = CursorUtil.getColumnIndexOrThrow(_cursor, "picture_key");
            // Keyed by userKey; each list is filled by the fetch helpers below and then attached
            // to the profile.
            final ArrayMap<String, ArrayList<InvitationEntity>> _collectionInviteList = new ArrayMap<String, ArrayList<InvitationEntity>>();
            final ArrayMap<String, ArrayList<GeoPlaceEntity>> _collectionSavedLocations = new ArrayMap<String, ArrayList<GeoPlaceEntity>>();
            // First pass: collect each distinct non-null userKey and give it an empty list, so
            // that the helpers can query all keys in one batch.
            while (_cursor.moveToNext()) {
              final String _tmpKey;
              if (_cursor.isNull(_cursorIndexOfUserKey)) {
                _tmpKey = null;
              } else {
                _tmpKey = _cursor.getString(_cursorIndexOfUserKey);
              }
              // Rows with a null userKey add no key; later such a row gets fresh empty lists
              // instead of fetched ones.
              if (_tmpKey != null) {
                if (!_collectionInviteList.containsKey(_tmpKey)) {
                  _collectionInviteList.put(_tmpKey, new ArrayList<InvitationEntity>());
                }
                if (!_collectionSavedLocations.containsKey(_tmpKey)) {
                  _collectionSavedLocations.put(_tmpKey, new ArrayList<GeoPlaceEntity>());
                }
              }
            }
            // Rewinds the cursor after the key pass so that it can be read again from the first
            // row.
            _cursor.moveToPosition(-1);
            // Fills the invite lists in place; keys with no invitations keep their empty list.
            __fetchRelationshipinvitationsAscomCybemexGizmoguardDbEntityInvitationEntity(_collectionInviteList);
            __fetchRelationshipplacesAscomCybemexGizmoguardDbEntityLocationGeoPlaceEntity(_collectionSavedLocations);
            final AccountProfile _result;
            // Only the first row becomes the result, so with two profile rows the second is
            // ignored even though its relations were fetched; an empty table gives null.
            if (_cursor.moveToFirst()) {
              final AccountProfileEntity _item;
              // Built empty and filled through setters, one column at a time.
              _item = new AccountProfileEntity();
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
              // The stored phone text is turned back into the MDN type by MdnConverter.toMdn, the
              // reverse of the fromMdn call used on write.
              if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getString(_cursorIndexOfPhoneNumber);
              }
              // toMdn receives null when the column is NULL.
              _item.setPhoneNumber(MdnConverter.toMdn(_tmp));
              final String _tmp_1;
              if (_cursor.isNull(_cursorIndexOfPhoneNumberAssignment)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getString(_cursorIndexOfPhoneNumberAssignment);
              }
              // Reverses the toValueString call used by the insert and update adapters.
              _item.setPhoneNumberAssignment(DeviceType.fromValueString(_tmp_1));
              final String _tmp_2;
              if (_cursor.isNull(_cursorIndexOfPictureKey)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getString(_cursorIndexOfPictureKey);
              }
              // Rebuilds the picture key from the stored path string.
              _item.setPictureKey(DatabaseConverters.stringToPictureKey(_tmp_2));
              final String _tmpUserKey;
              if (_cursor.isNull(_cursorIndexOfUserKey)) {
                _tmpUserKey = null;
              } else {
                _tmpUserKey = _cursor.getString(_cursorIndexOfUserKey);
              }
              _item.setUserKey(_tmpUserKey);
              final String _tmp_3;
              if (_cursor.isNull(_cursorIndexOfEMail)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getString(_cursorIndexOfEMail);
              }
              // The e-mail comes back wrapped by TrimmedString.ofNullable, with null passed on
              // when the column is NULL.
              _item.setEMail(TrimmedString.ofNullable(_tmp_3));
              final boolean _tmpIsPhoneNumberValidated;
              // Any non-zero value reads as true, so a stored 2 would also count as validated.
              _tmpIsPhoneNumberValidated = _cursor.getInt(_cursorIndexOfIsPhoneNumberValidated) != 0;
              _item.setPhoneNumberValidated(_tmpIsPhoneNumberValidated);
              final int _tmpCountInvitation;
              _tmpCountInvitation = _cursor.getInt(_cursorIndexOfCountInvitation);
              _item.setCountInvitation(_tmpCountInvitation);
              final int _tmpCountNewNotifications;
              _tmpCountNewNotifications = _cursor.getInt(_cursorIndexOfCountNewNotifications);
              _item.setCountNewNotifications(_tmpCountNewNotifications);
              final String _tmp_4;
              if (_cursor.isNull(_cursorIndexOfAuthenticationType)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = _cursor.getString(_cursorIndexOfAuthenticationType);
              }
              // Enum.valueOf throws IllegalArgumentException for a name the enum does not have, so
              // a stored value that no longer matches an AuthenticationType constant fails the
              // whole load.
              _item.setAuthenticationType(_tmp_4 == null ? null : AuthenticationType.valueOf(_tmp_4));
              final boolean _tmpCoppaVideoCallingAccepted;
              _tmpCoppaVideoCallingAccepted = _cursor.getInt(_cursorIndexOfCoppaVideoCallingAccepted) != 0;
              _item.setCoppaVideoCallingAccepted(_tmpCoppaVideoCallingAccepted);
              final boolean _tmpCoppaJanuary2023Accepted;
              _tmpCoppaJanuary2023Accepted = _cursor.getInt(_cursorIndexOfCoppaJanuary2023Accepted) != 0;
              _item.setCoppaJanuary2023Accepted(_tmpCoppaJanuary2023Accepted);
              // userKey is read a third time to choose the relation lists for this row.
              final String _tmpKey_1;
              if (_cursor.isNull(_cursorIndexOfUserKey)) {
                _tmpKey_1 = null;
              } else {
                _tmpKey_1 = _cursor.getString(_cursorIndexOfUserKey);
              }
              final ArrayList<InvitationEntity> _tmpInviteListCollection;
              final ArrayList<GeoPlaceEntity> _tmpSavedLocationsCollection;
              // A non-null key was added to both maps during the first pass, so both lookups find
              // a list.
              if (_tmpKey_1 != null) {
                _tmpInviteListCollection = _collectionInviteList.get(_tmpKey_1);
                _tmpSavedLocationsCollection = _collectionSavedLocations.get(_tmpKey_1);
              } else {
                // A profile without a userKey still gets non-null, empty lists.
                _tmpInviteListCollection = new ArrayList<InvitationEntity>();
                _tmpSavedLocationsCollection = new ArrayList<GeoPlaceEntity>();
              }
              // The relation lists are put on the wrapper, not on the entity.
              final AccountProfile _item_1 = new AccountProfile(_item);
              _item_1.inviteList = _tmpInviteListCollection;
              _item_1.savedLocations = _tmpSavedLocationsCollection;
              _result = _item_1;
            } else {
              _result = null;
            }
            // Marked successful only after the result is fully built; if a throw happens before
            // this, endTransaction rolls back.
            __db.setTransactionSuccessful();
          return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          // Runs on every path, so the transaction never stays open after the load.
          __db.endTransaction();
        }
      }

      // The LiveData may run this query many times, so the statement is released only when the
      // callable itself is finalized.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Same load as getAccount, done once on the calling thread; it blocks, so it must not run where
  // blocking is not allowed.
  @Override
  public AccountProfile getAccountProfileSync() {
    final String _sql = "SELECT * FROM account_profile";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room's guard against running this blocking call inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // One transaction covers the profile query and both relation queries, as in getAccount.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfUserKey = CursorUtil.getColumnIndexOrThrow(_cursor, "userKey");
        final int _cursorIndexOfEMail = CursorUtil.getColumnIndexOrThrow(_cursor, "eMail");
        final int _cursorIndexOfIsPhoneNumberValidated = CursorUtil.getColumnIndexOrThrow(_cursor, "isPhoneNumberValidated");
        final int _cursorIndexOfCountInvitation = CursorUtil.getColumnIndexOrThrow(_cursor, "countInvitation");
        final int _cursorIndexOfCountNewNotifications = CursorUtil.getColumnIndexOrThrow(_cursor, "countNewNotifications");
        final int _cursorIndexOfAuthenticationType = CursorUtil.getColumnIndexOrThrow(_cursor, "authenticationType");
        final int _cursorIndexOfCoppaVideoCallingAccepted = CursorUtil.getColumnIndexOrThrow(_cursor, "coppaVideoCallingAccepted");
        final int _cursorIndexOfCoppaJanuary2023Accepted = CursorUtil.getColumnIndexOrThrow(_cursor, "coppaJanuary2023Accepted");
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
        final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
        final int _cursorIndexOfPhoneNumberAssignment = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumberAssignment");
        final int _cursorIndexOfPictureKey = CursorUtil.getColumnIndexOrThrow(_cursor, "picture_key");
        final ArrayMap<String, ArrayList<InvitationEntity>> _collectionInviteList = new ArrayMap<String, ArrayList<InvitationEntity>>();
        final ArrayMap<String, ArrayList<GeoPlaceEntity>> _collectionSavedLocations = new ArrayMap<String, ArrayList<GeoPlaceEntity>>();
        while (_cursor.moveToNext()) {
          final String _tmpKey;
          if (_cursor.isNull(_cursorIndexOfUserKey)) {
            _tmpKey = null;
          } else {
            _tmpKey = _cursor.getString(_cursorIndexOfUserKey);
          }
          if (_tmpKey != null) {
            if (!_collectionInviteList.containsKey(_tmpKey)) {
              _collectionInviteList.put(_tmpKey, new ArrayList<InvitationEntity>());
            }
            if (!_collectionSavedLocations.containsKey(_tmpKey)) {
              _collectionSavedLocations.put(_tmpKey, new ArrayList<GeoPlaceEntity>());
            }
          }
        }
        // Rewinds after the key pass, as in getAccount.
        _cursor.moveToPosition(-1);
        __fetchRelationshipinvitationsAscomCybemexGizmoguardDbEntityInvitationEntity(_collectionInviteList);
        __fetchRelationshipplacesAscomCybemexGizmoguardDbEntityLocationGeoPlaceEntity(_collectionSavedLocations);
        final AccountProfile _result;
        // Again only the first row is returned, or null when account_profile is empty.
        if (_cursor.moveToFirst()) {
          final AccountProfileEntity _item;
          _item = new AccountProfileEntity();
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
          final String _tmpUserKey;
          if (_cursor.isNull(_cursorIndexOfUserKey)) {
            _tmpUserKey = null;
          } else {
            _tmpUserKey = _cursor.getString(_cursorIndexOfUserKey);
          }
          _item.setUserKey(_tmpUserKey);
          final String _tmp_3;
          if (_cursor.isNull(_cursorIndexOfEMail)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _cursor.getString(_cursorIndexOfEMail);
          }
          _item.setEMail(TrimmedString.ofNullable(_tmp_3));
          final boolean _tmpIsPhoneNumberValidated;
          _tmpIsPhoneNumberValidated = _cursor.getInt(_cursorIndexOfIsPhoneNumberValidated) != 0;
          _item.setPhoneNumberValidated(_tmpIsPhoneNumberValidated);
          final int _tmpCountInvitation;
          _tmpCountInvitation = _cursor.getInt(_cursorIndexOfCountInvitation);
          _item.setCountInvitation(_tmpCountInvitation);
          final int _tmpCountNewNotifications;
          _tmpCountNewNotifications = _cursor.getInt(_cursorIndexOfCountNewNotifications);
          _item.setCountNewNotifications(_tmpCountNewNotifications);
          final String _tmp_4;
          if (_cursor.isNull(_cursorIndexOfAuthenticationType)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _cursor.getString(_cursorIndexOfAuthenticationType);
          }
          // As in getAccount, a stored name that matches no AuthenticationType constant throws
          // here.
          _item.setAuthenticationType(_tmp_4 == null ? null : AuthenticationType.valueOf(_tmp_4));
          final boolean _tmpCoppaVideoCallingAccepted;
          _tmpCoppaVideoCallingAccepted = _cursor.getInt(_cursorIndexOfCoppaVideoCallingAccepted) != 0;
          _item.setCoppaVideoCallingAccepted(_tmpCoppaVideoCallingAccepted);
          final boolean _tmpCoppaJanuary2023Accepted;
          _tmpCoppaJanuary2023Accepted = _cursor.getInt(_cursorIndexOfCoppaJanuary2023Accepted) != 0;
          _item.setCoppaJanuary2023Accepted(_tmpCoppaJanuary2023Accepted);
          final String _tmpKey_1;
          if (_cursor.isNull(_cursorIndexOfUserKey)) {
            _tmpKey_1 = null;
          } else {
            _tmpKey_1 = _cursor.getString(_cursorIndexOfUserKey);
          }
          final ArrayList<InvitationEntity> _tmpInviteListCollection;
          final ArrayList<GeoPlaceEntity> _tmpSavedLocationsCollection;
          if (_tmpKey_1 != null) {
            _tmpInviteListCollection = _collectionInviteList.get(_tmpKey_1);
            _tmpSavedLocationsCollection = _collectionSavedLocations.get(_tmpKey_1);
          } else {
            _tmpInviteListCollection = new ArrayList<InvitationEntity>();
            _tmpSavedLocationsCollection = new ArrayList<GeoPlaceEntity>();
          }
          final AccountProfile _item_1 = new AccountProfile(_item);
          _item_1.inviteList = _tmpInviteListCollection;
          _item_1.savedLocations = _tmpSavedLocationsCollection;
          _result = _item_1;
        } else {
          _result = null;
        }
        // Reached only after the result is built; a throw before it makes endTransaction roll
        // back.
        __db.setTransactionSuccessful();
      return _result;
      } finally {
        _cursor.close();
        // Unlike the LiveData version, this one-shot query releases its statement as soon as the
        // cursor is closed.
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  // LiveData of every row in places, across all userKeys, loaded again after each change to
  // places.
  @Override
  public LiveData<List<GeoPlaceEntity>> getSavedLocations() {
    final String _sql = "SELECT * FROM places";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Only places is watched, and false means the load runs without a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {"places"}, false, new Callable<List<GeoPlaceEntity>>() {
      @Override
      @Nullable
      public List<GeoPlaceEntity> call() throws Exception {
        // The rows are copied straight into the list, and the cursor is closed in the finally
        // block.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUserKey = CursorUtil.getColumnIndexOrThrow(_cursor, "userKey");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          // Sized to the row count so the list does not grow while it is filled; an empty table
          // gives an empty list, never null.
          final List<GeoPlaceEntity> _result = new ArrayList<GeoPlaceEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final GeoPlaceEntity _item;
            final long _tmpId;
            // id, latitude and longitude are primitives, so a NULL in those columns reads as 0.
            _tmpId = _cursor.getLong(_cursorIndexOfId);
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
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            // The constructor takes address before name, the reverse of the column order.
            _item = new GeoPlaceEntity(_tmpId,_tmpLatitude,_tmpLongitude,_tmpAddress,_tmpName);
            // userKey is not a constructor argument and is set on the public field afterwards.
            if (_cursor.isNull(_cursorIndexOfUserKey)) {
              _item.userKey = null;
            } else {
              _item.userKey = _cursor.getString(_cursorIndexOfUserKey);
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

  // Blocking one-shot read of every place, mapped the same way as getSavedLocations.
  @Override
  public List<GeoPlaceEntity> getSavedLocationsSync() {
    final String _sql = "SELECT * FROM places";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // No transaction is needed for this single query.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUserKey = CursorUtil.getColumnIndexOrThrow(_cursor, "userKey");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      // Gives an empty list for an empty table.
      final List<GeoPlaceEntity> _result = new ArrayList<GeoPlaceEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final GeoPlaceEntity _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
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
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        // Argument order is id, latitude, longitude, address, name.
        _item = new GeoPlaceEntity(_tmpId,_tmpLatitude,_tmpLongitude,_tmpAddress,_tmpName);
        if (_cursor.isNull(_cursorIndexOfUserKey)) {
          _item.userKey = null;
        } else {
          _item.userKey = _cursor.getString(_cursorIndexOfUserKey);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The statement is released together with the cursor, as this query runs only once.
      _statement.release();
    }
  }

  // Writes or replaces the profile row; invitations and places are stored separately.
  @Override
  public void insert(final AccountProfileEntity accountProfileEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs inside the transaction opened above and is committed only if it returns without
      // throwing.
      __insertionAdapterOfAccountProfileEntity.insert(accountProfileEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Changes the row whose id matches; an entity whose id is not stored changes nothing and raises
  // no error.
  @Override
  public void updateAccountProfile(final AccountProfileEntity accountProfileEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows changed, but this method discards it.
      __updateAdapterOfAccountProfileEntity.handle(accountProfileEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Adds one place or replaces the one that conflicts with it.
  @Override
  public void addSavedLocation(final GeoPlaceEntity geoPlaceEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The entity's userKey must match the account's userKey for the place to show up in
      // AccountProfile.savedLocations.
      __insertionAdapterOfGeoPlaceEntity.insert(geoPlaceEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Upserts each place in the list in one transaction; places missing from the list stay in the
  // table, since clearSavedLocations is the method that empties it.
  @Override
  public void updateSavedLocations(final List<GeoPlaceEntity> geoPlaceEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If any insert throws, the transaction ends without being marked successful, so none of the
      // list is kept.
      __insertionAdapterOfGeoPlaceEntity.insert(geoPlaceEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Removes the place with the entity's id; no error is raised if none matches.
  @Override
  public void deleteSavedLocation(final GeoPlaceEntity geoPlaceEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The number of deleted rows is not returned to the caller.
      __deletionAdapterOfGeoPlaceEntity.handle(geoPlaceEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes every saved place in one statement.
  @Override
  public void clearSavedLocations() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction, and the outer finally gives it back
    // even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearSavedLocations.acquire();

    try {
      // The delete runs in its own transaction, so it commits only when executeUpdateDelete
      // returns.
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Released only after the transaction has ended, so the statement can be reused by the next
      // call.
      __preparedStmtOfClearSavedLocations.release(_stmt);
    }
  }

  // Upserts the whole list in one transaction; an empty list writes nothing.
  @Override
  public void insertInvites(final List<InvitationEntity> invitationEntities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Items with dbKey 0 are stored with a NULL dbKey through nullif, while the others replace
      // any row they conflict with.
      __insertionAdapterOfInvitationEntity.insert(invitationEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes every invitation, for all userKeys.
  @Override
  public void clearInvitations() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearInvitations.acquire();

    try {
      __db.beginTransaction();
      try {
        // Runs in its own transaction; the statement is released in the outer finally block.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClearInvitations.release(_stmt);
    }
  }

  // Deletes the profile row or rows; the invitations and places tables are not touched.
  @Override
  public void clearProfile() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearProfile.acquire();

    try {
      __db.beginTransaction();
      try {
        // Once this commits, getAccount's LiveData runs again and emits null, since
        // account_profile is then empty.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClearProfile.release(_stmt);
    }
  }

  // Deletes the invitation with the entity's dbKey.
  @Override
  public void deleteInvite(final InvitationEntity invitationEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An invitation whose stored dbKey is NULL cannot be matched here.
      __deletionAdapterOfInvitationEntity.handle(invitationEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns no classes because every converter this DAO uses is called as a static method, so none
  // has to be supplied from outside.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Fills each list in the map with the invitations whose userKey equals the list's key; it adds
  // to the lists it is given and returns nothing.
  private void __fetchRelationshipinvitationsAscomCybemexGizmoguardDbEntityInvitationEntity(@NonNull final ArrayMap<String, ArrayList<InvitationEntity>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // No keys means nothing to query, and the lists stay as they are.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // SQLite limits how many ? parameters one statement may have, so a larger map is split into
    // batches of at most 999 keys; for example, 2500 keys run as batches of 999, 999 and 502.
    if (_map.size() > 999) {
      RelationUtil.recursiveFetchArrayMap(_map, true, (map) -> {
        __fetchRelationshipinvitationsAscomCybemexGizmoguardDbEntityInvitationEntity(map);
        return Unit.INSTANCE;
      });
      return;
    }
    // Builds SELECT ... WHERE userKey IN (?,?,...) with one placeholder for each key.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `userKey`,`dbKey`,`childId`,`childName`,`userName`,`userId`,`caregiverId`,`type`,`relationship`,`invitation_status`,`invitation_can_decline`,`deviceId`,`deviceMdn` FROM `invitations` WHERE `userKey` IN (");
    final int _inputSize = __mapKeySet.size();
    // With 3 keys this appends three placeholders, giving IN (?,?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Each key is one bound argument; there are no other parameters.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound in key-set order, starting at index 1.
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // This query needs no copy or cancellation signal, and it runs inside the caller's transaction
    // when the caller opened one.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // userKey is the join column; if the cursor lacks it, no row can be matched and the lists
      // stay empty.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "userKey");
      if (_itemKeyIndex == -1) {
        return;
      }
      // These fixed indices rely on the exact column order written in the SELECT above.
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
      while (_cursor.moveToNext()) {
        // Finds the list for this row's key; a row whose key is not in the map is skipped.
        final ArrayList<InvitationEntity> _tmpRelation = _map.get(_cursor.getString(_itemKeyIndex));
        if (_tmpRelation != null) {
          final InvitationEntity _item;
          _item = new InvitationEntity();
          if (_cursor.isNull(_cursorIndexOfUserKey)) {
            _item.userKey = null;
          } else {
            _item.userKey = _cursor.getString(_cursorIndexOfUserKey);
          }
          // dbKey is read with getInt, so a NULL dbKey reads as 0, the same value the insert
          // adapter turns into NULL.
          _item.dbKey = _cursor.getInt(_cursorIndexOfDbKey);
          final String _tmpChildId;
          if (_cursor.isNull(_cursorIndexOfChildId)) {
            _tmpChildId = null;
          } else {
            _tmpChildId = _cursor.getString(_cursorIndexOfChildId);
          }
          _item.setChildId(_tmpChildId);
          final String _tmpChildName;
          if (_cursor.isNull(_cursorIndexOfChildName)) {
            _tmpChildName = null;
          } else {
            _tmpChildName = _cursor.getString(_cursorIndexOfChildName);
          }
          _item.setChildName(_tmpChildName);
          final String _tmpUserName;
          if (_cursor.isNull(_cursorIndexOfUserName)) {
            _tmpUserName = null;
          } else {
            _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
          }
          _item.setUserName(_tmpUserName);
          final String _tmpUserId;
          if (_cursor.isNull(_cursorIndexOfUserId)) {
            _tmpUserId = null;
          } else {
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
          }
          _item.setUserId(_tmpUserId);
          final String _tmpCaregiverId;
          if (_cursor.isNull(_cursorIndexOfCaregiverId)) {
            _tmpCaregiverId = null;
          } else {
            _tmpCaregiverId = _cursor.getString(_cursorIndexOfCaregiverId);
          }
          _item.setCaregiverId(_tmpCaregiverId);
          final String _tmpType;
          if (_cursor.isNull(_cursorIndexOfType)) {
            _tmpType = null;
          } else {
            _tmpType = _cursor.getString(_cursorIndexOfType);
          }
          _item.setType(_tmpType);
          final String _tmpRelationship;
          if (_cursor.isNull(_cursorIndexOfRelationship)) {
            _tmpRelationship = null;
          } else {
            _tmpRelationship = _cursor.getString(_cursorIndexOfRelationship);
          }
          _item.setRelationship(_tmpRelationship);
          final String _tmpInvitation_status;
          if (_cursor.isNull(_cursorIndexOfInvitationStatus)) {
            _tmpInvitation_status = null;
          } else {
            _tmpInvitation_status = _cursor.getString(_cursorIndexOfInvitationStatus);
          }
          _item.setInvitation_status(_tmpInvitation_status);
          final boolean _tmpInvitation_can_decline;
          final int _tmp;
          // Any non-zero value means the invitation can be declined.
          _tmp = _cursor.getInt(_cursorIndexOfInvitationCanDecline);
          _tmpInvitation_can_decline = _tmp != 0;
          _item.setInvitation_can_decline(_tmpInvitation_can_decline);
          final String _tmpDeviceId;
          if (_cursor.isNull(_cursorIndexOfDeviceId)) {
            _tmpDeviceId = null;
          } else {
            _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
          }
          _item.setDeviceId(_tmpDeviceId);
          final String _tmpDeviceMdn;
          if (_cursor.isNull(_cursorIndexOfDeviceMdn)) {
            _tmpDeviceMdn = null;
          } else {
            _tmpDeviceMdn = _cursor.getString(_cursorIndexOfDeviceMdn);
          }
          _item.setDeviceMdn(_tmpDeviceMdn);
          // Rows are appended in the order the cursor returns them, and the query has no ORDER BY.
          _tmpRelation.add(_item);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Fills each list in the map with the places whose userKey equals the list's key, in the same
  // way as the invitation helper.
  private void __fetchRelationshipplacesAscomCybemexGizmoguardDbEntityLocationGeoPlaceEntity(@NonNull final ArrayMap<String, ArrayList<GeoPlaceEntity>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Uses the same split at 999 keys as the invitation helper.
    if (_map.size() > 999) {
      RelationUtil.recursiveFetchArrayMap(_map, true, (map) -> {
        __fetchRelationshipplacesAscomCybemexGizmoguardDbEntityLocationGeoPlaceEntity(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // One placeholder is appended for each key, as in the invitation query.
    _stringBuilder.append("SELECT `userKey`,`id`,`latitude`,`longitude`,`name`,`address` FROM `places` WHERE `userKey` IN (");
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
      // Without the userKey column no row can be matched, so the lists stay empty.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "userKey");
      if (_itemKeyIndex == -1) {
        return;
      }
      // These indices match the column order of the SELECT above: userKey, id, latitude,
      // longitude, name, address.
      final int _cursorIndexOfUserKey = 0;
      final int _cursorIndexOfId = 1;
      final int _cursorIndexOfLatitude = 2;
      final int _cursorIndexOfLongitude = 3;
      final int _cursorIndexOfName = 4;
      final int _cursorIndexOfAddress = 5;
      while (_cursor.moveToNext()) {
        // Rows whose key has no list in the map are skipped.
        final ArrayList<GeoPlaceEntity> _tmpRelation = _map.get(_cursor.getString(_itemKeyIndex));
        if (_tmpRelation != null) {
          final GeoPlaceEntity _item;
          final long _tmpId;
          _tmpId = _cursor.getLong(_cursorIndexOfId);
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
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          // As in the other readers, address is passed before name.
          _item = new GeoPlaceEntity(_tmpId,_tmpLatitude,_tmpLongitude,_tmpAddress,_tmpName);
          if (_cursor.isNull(_cursorIndexOfUserKey)) {
            _item.userKey = null;
          } else {
            _item.userKey = _cursor.getString(_cursorIndexOfUserKey);
          }
          _tmpRelation.add(_item);
        }
      }
    } finally {
      // The cursor is always closed; the statement acquired for this query is not released in this
      // method.
      _cursor.close();
    }
  }

}
