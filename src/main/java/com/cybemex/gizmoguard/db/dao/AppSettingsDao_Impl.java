/*
 * Stores settings in the app_settings table and reads them back, mapping each of the 23 columns to
 * a field of AppSettings. Writes go through insert, which runs one shared insertion adapter inside
 * a transaction. Reads come in two forms over the same SELECT. getAppSettings returns LiveData
 * that re-runs the query whenever app_settings changes, and getAppSettingsSync runs it once on the
 * calling thread. Writer and readers share one encoding: strings are stored as text or NULL,
 * nullable Boolean flags as 1, 0 or NULL, and the supported-model list as a JSON string.
 */
package com.cybemex.gizmoguard.db.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.google.gson.Gson;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import unnamed.AppSettings;
import unnamed.ItemListConverters;
import unnamed.SupportedModel;

public final class AppSettingsDao_Impl implements AppSettingsDao {
  /**
   * Database handle used for transactions, queries and the invalidation tracker; every method here
   * goes through it.
   */
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused by every insert call; it pairs the INSERT statement
   * text with the per-field binding logic.
   */
  private final EntityInsertionAdapter<AppSettings> __insertionAdapterOfAppSettingsEntity;

  /**
   * Only stores the database and builds the adapter; no SQL runs until insert is called.
   */
  public AppSettingsDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // Anonymous adapter subclass: createQuery supplies the SQL and bind maps one entity onto its
    // placeholders, while the parent class prepares and reuses the statement across inserts.
    this.__insertionAdapterOfAppSettingsEntity = new EntityInsertionAdapter<AppSettings>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The order of the column list fixes the placeholder indices, so bind must put each field
        // at the same 1-based position; adding or reordering a column means changing this string
        // and every bind index below together. OR REPLACE means a new row that collides with an
        // existing one on its primary key or a unique constraint deletes the old row first, so
        // calling insert again overwrites the stored settings rather than failing.
        return "INSERT OR REPLACE INTO `app_settings` (`key`,`forceUpdateAndroidVersion`,`mandatoryAndroidVersion`,`softOutage`,`mobileAndroidUpdateExclusion`,`mandatoryFwVersion`,`mandatoryVC110FwVersion`,`mandatoryVC200FwVersion`,`mandatoryQtax53FwVersion`,`mandatoryQtax56FwVersion`,`mandatoryZW20FwVersion`,`mandatoryQtax57FwVersion`,`mandatoryQtax59FwVersion`,`editingCaregiverLocked`,`smartcomRegistrationCodeForced`,`migrationVerizonAccountCreationForced`,`marketingMessageId`,`marketingMessageText`,`offlineTimeToSynch`,`supportedModels`,`showAppRating`,`pairingTimeoutInSeconds`,`chatGroupMaxNumberOfContacts`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills all 23 placeholders from one AppSettings; each String field binds as text or, when
      // null, as SQL NULL rather than an empty string.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          final AppSettings value) {
        // Field appKey goes to the column named key at position 1; field and column names differ
        // here and for several fields below, so match them by position, not by name.
        if (value.appKey == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.appKey);
        }
        if (value.forceUpdateAndroidVersion == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.forceUpdateAndroidVersion);
        }
        if (value.mandatoryAndroidVersion == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.mandatoryAndroidVersion);
        }
        // Nullable Boolean flags pass through an Integer so that three states survive: TRUE
        // becomes 1, FALSE becomes 0 and null becomes NULL. The readers reverse this, turning NULL
        // back into null and any nonzero value into true.
        final Integer _tmp;
        if (value.softOutage == null) {
          _tmp = null;
        } else {
          _tmp = value.softOutage ? 1 : 0;
        }
        if (_tmp == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, _tmp);
        }
        if (value.mobileAndroidUpdateExclusion == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.mobileAndroidUpdateExclusion);
        }
        if (value.mandatoryFwVersion == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.mandatoryFwVersion);
        }
        if (value.mandatoryVc110FwVersion == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.mandatoryVc110FwVersion);
        }
        if (value.mandatoryVc200FwVersion == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.mandatoryVc200FwVersion);
        }
        if (value.mandatoryQtax53FwVersion == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.mandatoryQtax53FwVersion);
        }
        if (value.mandatoryQtax56FwVersion == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, value.mandatoryQtax56FwVersion);
        }
        if (value.mandatoryZw20FwVersion == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, value.mandatoryZw20FwVersion);
        }
        if (value.mandatoryQtax57FwVersion == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, value.mandatoryQtax57FwVersion);
        }
        if (value.mandatoryQtax59FwVersion == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, value.mandatoryQtax59FwVersion);
        }
        final Integer _tmp_1;
        if (value.lockEditingCaregiver == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.lockEditingCaregiver ? 1 : 0;
        }
        if (_tmp_1 == null) {
          statement.bindNull(14);
        } else {
          statement.bindLong(14, _tmp_1);
        }
        final Integer _tmp_2;
        if (value.smartcomForceRegistrationCode == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.smartcomForceRegistrationCode ? 1 : 0;
        }
        if (_tmp_2 == null) {
          statement.bindNull(15);
        } else {
          statement.bindLong(15, _tmp_2);
        }
        final Integer _tmp_3;
        if (value.migrationForceCarrierAccountCreation == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = value.migrationForceCarrierAccountCreation ? 1 : 0;
        }
        if (_tmp_3 == null) {
          statement.bindNull(16);
        } else {
          statement.bindLong(16, _tmp_3);
        }
        if (value.marketingMessageId == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, value.marketingMessageId);
        }
        if (value.marketingMessageText == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, value.marketingMessageText);
        }
        if (value.offlineTimeToSynch == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, value.offlineTimeToSynch);
        }
        // The list is turned into JSON with a fresh Gson instance on every bind, while both
        // readers parse it with ItemListConverters.fromJsonList, so the two sides must agree on
        // the JSON shape of SupportedModel.
        final List<SupportedModel> _listResult = value.supportedModels;
        final String _tmp_4 = new Gson().toJson(_listResult);
        if (_tmp_4 == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, _tmp_4);
        }
        // showAppRating is a primitive boolean, so it is always bound as 1 or 0 and this column
        // never receives NULL from this adapter.
        final int _tmp_5 = value.showAppRating ? 1 : 0;
        statement.bindLong(21, _tmp_5);
        // Both int fields widen to long for bindLong without any change in value, e.g. a timeout
        // of 30 is stored as 30.
        statement.bindLong(22, value.pairingTimeoutInSeconds);
        statement.bindLong(23, value.chatGroupMaxNumberOfContacts);
      }
    };
  }

  /**
   * Wraps the single insert in a transaction. setTransactionSuccessful marks it for commit, and
   * endTransaction in the finally block then commits, or rolls back if the adapter threw before
   * the mark was set.
   */
  @Override
  public void insert(final AppSettings appSettings) {
    // Room's guard that rejects this blocking call while the current thread is inside a suspending
    // transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAppSettingsEntity.insert(appSettings);
      // Without this call endTransaction would roll the insert back even though no exception was
      // thrown.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns LiveData that runs the query when observed and again each time the invalidation
   * tracker reports a write to app_settings, such as the one made by insert.
   */
  @Override
  public LiveData<AppSettings> getAppSettings() {
    // Selects every column so that the index lookups below can find each one by name; there is no
    // WHERE clause, so the whole table is read and only its first row is used.
    final String _sql = "SELECT * FROM app_settings";
    // Acquired once with no bind arguments and reused by every run of the Callable below, so it
    // must not be released after a single query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table array lists what invalidates this LiveData; false means the query is not run
    // inside a transaction. If the query ever read another table, that table would need to be
    // added here, or changes to it would not refresh observers.
    return __db.getInvalidationTracker().createLiveData(new String[]{"app_settings"}, false, new Callable<AppSettings>() {
      @Override
      @Nullable
      public AppSettings call() throws Exception {
        // A fresh cursor is opened on each run and closed in finally, while the statement survives
        // across runs.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name rather than assumed, so a missing column throws
          // IllegalArgumentException instead of silently reading the wrong data. Field names
          // differ from some column names, e.g. lockEditingCaregiver reads editingCaregiverLocked.
          final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
          final int _cursorIndexOfForceUpdateAndroidVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "forceUpdateAndroidVersion");
          final int _cursorIndexOfMandatoryAndroidVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "mandatoryAndroidVersion");
          final int _cursorIndexOfSoftOutage = CursorUtil.getColumnIndexOrThrow(_cursor, "softOutage");
          final int _cursorIndexOfMobileAndroidUpdateExclusion = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileAndroidUpdateExclusion");
          final int _cursorIndexOfMandatoryFwVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "mandatoryFwVersion");
          final int _cursorIndexOfMandatoryVc110FwVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "mandatoryVC110FwVersion");
          final int _cursorIndexOfMandatoryVc200FwVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "mandatoryVC200FwVersion");
          final int _cursorIndexOfMandatoryQtax53FwVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "mandatoryQtax53FwVersion");
          final int _cursorIndexOfMandatoryQtax56FwVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "mandatoryQtax56FwVersion");
          final int _cursorIndexOfMandatoryZw20FwVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "mandatoryZW20FwVersion");
          final int _cursorIndexOfMandatoryQtax57FwVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "mandatoryQtax57FwVersion");
          final int _cursorIndexOfMandatoryQtax59FwVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "mandatoryQtax59FwVersion");
          final int _cursorIndexOfLockEditingCaregiver = CursorUtil.getColumnIndexOrThrow(_cursor, "editingCaregiverLocked");
          final int _cursorIndexOfSmartcomForceRegistrationCode = CursorUtil.getColumnIndexOrThrow(_cursor, "smartcomRegistrationCodeForced");
          final int _cursorIndexOfMigrationForceCarrierAccountCreation = CursorUtil.getColumnIndexOrThrow(_cursor, "migrationVerizonAccountCreationForced");
          final int _cursorIndexOfMarketingMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "marketingMessageId");
          final int _cursorIndexOfMarketingMessageText = CursorUtil.getColumnIndexOrThrow(_cursor, "marketingMessageText");
          final int _cursorIndexOfOfflineTimeToSynch = CursorUtil.getColumnIndexOrThrow(_cursor, "offlineTimeToSynch");
          final int _cursorIndexOfSupportedModels = CursorUtil.getColumnIndexOrThrow(_cursor, "supportedModels");
          final int _cursorIndexOfShowAppRating = CursorUtil.getColumnIndexOrThrow(_cursor, "showAppRating");
          final int _cursorIndexOfPairingTimeoutInSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "pairingTimeoutInSeconds");
          final int _cursorIndexOfChatGroupMaxNumberOfContacts = CursorUtil.getColumnIndexOrThrow(_cursor, "chatGroupMaxNumberOfContacts");
          // Stays null unless a row exists; a new AppSettings is built on each run, so each
          // LiveData emission is a separate object.
          final AppSettings _result;
          // Only the first row is mapped. With an empty table the result is null, so observers
          // must handle a null value before anything has been inserted. The query has no ORDER BY,
          // so if the table held several rows, SQL would not fix which one comes first.
          if(_cursor.moveToFirst()) {
            _result = new AppSettings();
            if (_cursor.isNull(_cursorIndexOfKey)) {
              _result.appKey = null;
            } else {
              _result.appKey = _cursor.getString(_cursorIndexOfKey);
            }
            if (_cursor.isNull(_cursorIndexOfForceUpdateAndroidVersion)) {
              _result.forceUpdateAndroidVersion = null;
            } else {
              _result.forceUpdateAndroidVersion = _cursor.getString(_cursorIndexOfForceUpdateAndroidVersion);
            }
            if (_cursor.isNull(_cursorIndexOfMandatoryAndroidVersion)) {
              _result.mandatoryAndroidVersion = null;
            } else {
              _result.mandatoryAndroidVersion = _cursor.getString(_cursorIndexOfMandatoryAndroidVersion);
            }
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfSoftOutage)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfSoftOutage);
            }
            // Maps the stored integer back: NULL stays null, 0 becomes false, and any other value,
            // such as 1, becomes true.
            _result.softOutage = _tmp == null ? null : _tmp != 0;
            if (_cursor.isNull(_cursorIndexOfMobileAndroidUpdateExclusion)) {
              _result.mobileAndroidUpdateExclusion = null;
            } else {
              _result.mobileAndroidUpdateExclusion = _cursor.getString(_cursorIndexOfMobileAndroidUpdateExclusion);
            }
            if (_cursor.isNull(_cursorIndexOfMandatoryFwVersion)) {
              _result.mandatoryFwVersion = null;
            } else {
              _result.mandatoryFwVersion = _cursor.getString(_cursorIndexOfMandatoryFwVersion);
            }
            if (_cursor.isNull(_cursorIndexOfMandatoryVc110FwVersion)) {
              _result.mandatoryVc110FwVersion = null;
            } else {
              _result.mandatoryVc110FwVersion = _cursor.getString(_cursorIndexOfMandatoryVc110FwVersion);
            }
            if (_cursor.isNull(_cursorIndexOfMandatoryVc200FwVersion)) {
              _result.mandatoryVc200FwVersion = null;
            } else {
              _result.mandatoryVc200FwVersion = _cursor.getString(_cursorIndexOfMandatoryVc200FwVersion);
            }
            if (_cursor.isNull(_cursorIndexOfMandatoryQtax53FwVersion)) {
              _result.mandatoryQtax53FwVersion = null;
            } else {
              _result.mandatoryQtax53FwVersion = _cursor.getString(_cursorIndexOfMandatoryQtax53FwVersion);
            }
            if (_cursor.isNull(_cursorIndexOfMandatoryQtax56FwVersion)) {
              _result.mandatoryQtax56FwVersion = null;
            } else {
              _result.mandatoryQtax56FwVersion = _cursor.getString(_cursorIndexOfMandatoryQtax56FwVersion);
            }
            if (_cursor.isNull(_cursorIndexOfMandatoryZw20FwVersion)) {
              _result.mandatoryZw20FwVersion = null;
            } else {
              _result.mandatoryZw20FwVersion = _cursor.getString(_cursorIndexOfMandatoryZw20FwVersion);
            }
            if (_cursor.isNull(_cursorIndexOfMandatoryQtax57FwVersion)) {
              _result.mandatoryQtax57FwVersion = null;
            } else {
              _result.mandatoryQtax57FwVersion = _cursor.getString(_cursorIndexOfMandatoryQtax57FwVersion);
            }
            if (_cursor.isNull(_cursorIndexOfMandatoryQtax59FwVersion)) {
              _result.mandatoryQtax59FwVersion = null;
            } else {
              _result.mandatoryQtax59FwVersion = _cursor.getString(_cursorIndexOfMandatoryQtax59FwVersion);
            }
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfLockEditingCaregiver)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfLockEditingCaregiver);
            }
            // Same three-state mapping as softOutage; these three flags must stay in step with the
            // matching code in bind.
            _result.lockEditingCaregiver = _tmp_1 == null ? null : _tmp_1 != 0;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfSmartcomForceRegistrationCode)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfSmartcomForceRegistrationCode);
            }
            _result.smartcomForceRegistrationCode = _tmp_2 == null ? null : _tmp_2 != 0;
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfMigrationForceCarrierAccountCreation)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfMigrationForceCarrierAccountCreation);
            }
            _result.migrationForceCarrierAccountCreation = _tmp_3 == null ? null : _tmp_3 != 0;
            if (_cursor.isNull(_cursorIndexOfMarketingMessageId)) {
              _result.marketingMessageId = null;
            } else {
              _result.marketingMessageId = _cursor.getString(_cursorIndexOfMarketingMessageId);
            }
            if (_cursor.isNull(_cursorIndexOfMarketingMessageText)) {
              _result.marketingMessageText = null;
            } else {
              _result.marketingMessageText = _cursor.getString(_cursorIndexOfMarketingMessageText);
            }
            if (_cursor.isNull(_cursorIndexOfOfflineTimeToSynch)) {
              _result.offlineTimeToSynch = null;
            } else {
              _result.offlineTimeToSynch = _cursor.getString(_cursorIndexOfOfflineTimeToSynch);
            }
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfSupportedModels)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfSupportedModels);
            }
            // The JSON text, or null when the column is NULL, is handed to
            // ItemListConverters.fromJsonList, and what lands in supportedModels for a null input
            // is decided by that method.
            _result.supportedModels = ItemListConverters.fromJsonList(_tmp_4);
            final int _tmp_5;
            // These three primitive columns are read with no NULL check, so they are expected
            // always to hold a value; bind guarantees that for any row it writes.
            _tmp_5 = _cursor.getInt(_cursorIndexOfShowAppRating);
            _result.showAppRating = _tmp_5 != 0;
            // Read back as plain ints, matching the longs written by bind for any value within int
            // range.
            _result.pairingTimeoutInSeconds = _cursor.getInt(_cursorIndexOfPairingTimeoutInSeconds);
            _result.chatGroupMaxNumberOfContacts = _cursor.getInt(_cursorIndexOfChatGroupMaxNumberOfContacts);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the shared statement only when the Callable itself is garbage collected, because
      // the LiveData may run the query any number of times before then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Same query and column mapping as getAppSettings, but run once on the calling thread and
   * returned directly. The two mapping blocks must be kept identical whenever a column is added or
   * renamed.
   */
  @Override
  public AppSettings getAppSettingsSync() {
    final String _sql = "SELECT * FROM app_settings";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Unlike the LiveData path, the query runs right here on the caller's thread, so the same
    // suspending-transaction guard as insert applies.
    __db.assertNotSuspendingTransaction();
    // false turns off the optional cursor copy, and null passes no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
      final int _cursorIndexOfForceUpdateAndroidVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "forceUpdateAndroidVersion");
      final int _cursorIndexOfMandatoryAndroidVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "mandatoryAndroidVersion");
      final int _cursorIndexOfSoftOutage = CursorUtil.getColumnIndexOrThrow(_cursor, "softOutage");
      final int _cursorIndexOfMobileAndroidUpdateExclusion = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileAndroidUpdateExclusion");
      final int _cursorIndexOfMandatoryFwVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "mandatoryFwVersion");
      final int _cursorIndexOfMandatoryVc110FwVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "mandatoryVC110FwVersion");
      final int _cursorIndexOfMandatoryVc200FwVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "mandatoryVC200FwVersion");
      final int _cursorIndexOfMandatoryQtax53FwVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "mandatoryQtax53FwVersion");
      final int _cursorIndexOfMandatoryQtax56FwVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "mandatoryQtax56FwVersion");
      final int _cursorIndexOfMandatoryZw20FwVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "mandatoryZW20FwVersion");
      final int _cursorIndexOfMandatoryQtax57FwVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "mandatoryQtax57FwVersion");
      final int _cursorIndexOfMandatoryQtax59FwVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "mandatoryQtax59FwVersion");
      final int _cursorIndexOfLockEditingCaregiver = CursorUtil.getColumnIndexOrThrow(_cursor, "editingCaregiverLocked");
      final int _cursorIndexOfSmartcomForceRegistrationCode = CursorUtil.getColumnIndexOrThrow(_cursor, "smartcomRegistrationCodeForced");
      final int _cursorIndexOfMigrationForceCarrierAccountCreation = CursorUtil.getColumnIndexOrThrow(_cursor, "migrationVerizonAccountCreationForced");
      final int _cursorIndexOfMarketingMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "marketingMessageId");
      final int _cursorIndexOfMarketingMessageText = CursorUtil.getColumnIndexOrThrow(_cursor, "marketingMessageText");
      final int _cursorIndexOfOfflineTimeToSynch = CursorUtil.getColumnIndexOrThrow(_cursor, "offlineTimeToSynch");
      final int _cursorIndexOfSupportedModels = CursorUtil.getColumnIndexOrThrow(_cursor, "supportedModels");
      final int _cursorIndexOfShowAppRating = CursorUtil.getColumnIndexOrThrow(_cursor, "showAppRating");
      final int _cursorIndexOfPairingTimeoutInSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "pairingTimeoutInSeconds");
      final int _cursorIndexOfChatGroupMaxNumberOfContacts = CursorUtil.getColumnIndexOrThrow(_cursor, "chatGroupMaxNumberOfContacts");
      final AppSettings _result;
      if(_cursor.moveToFirst()) {
        _result = new AppSettings();
        if (_cursor.isNull(_cursorIndexOfKey)) {
          _result.appKey = null;
        } else {
          _result.appKey = _cursor.getString(_cursorIndexOfKey);
        }
        if (_cursor.isNull(_cursorIndexOfForceUpdateAndroidVersion)) {
          _result.forceUpdateAndroidVersion = null;
        } else {
          _result.forceUpdateAndroidVersion = _cursor.getString(_cursorIndexOfForceUpdateAndroidVersion);
        }
        if (_cursor.isNull(_cursorIndexOfMandatoryAndroidVersion)) {
          _result.mandatoryAndroidVersion = null;
        } else {
          _result.mandatoryAndroidVersion = _cursor.getString(_cursorIndexOfMandatoryAndroidVersion);
        }
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfSoftOutage)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfSoftOutage);
        }
        _result.softOutage = _tmp == null ? null : _tmp != 0;
        if (_cursor.isNull(_cursorIndexOfMobileAndroidUpdateExclusion)) {
          _result.mobileAndroidUpdateExclusion = null;
        } else {
          _result.mobileAndroidUpdateExclusion = _cursor.getString(_cursorIndexOfMobileAndroidUpdateExclusion);
        }
        if (_cursor.isNull(_cursorIndexOfMandatoryFwVersion)) {
          _result.mandatoryFwVersion = null;
        } else {
          _result.mandatoryFwVersion = _cursor.getString(_cursorIndexOfMandatoryFwVersion);
        }
        if (_cursor.isNull(_cursorIndexOfMandatoryVc110FwVersion)) {
          _result.mandatoryVc110FwVersion = null;
        } else {
          _result.mandatoryVc110FwVersion = _cursor.getString(_cursorIndexOfMandatoryVc110FwVersion);
        }
        if (_cursor.isNull(_cursorIndexOfMandatoryVc200FwVersion)) {
          _result.mandatoryVc200FwVersion = null;
        } else {
          _result.mandatoryVc200FwVersion = _cursor.getString(_cursorIndexOfMandatoryVc200FwVersion);
        }
        if (_cursor.isNull(_cursorIndexOfMandatoryQtax53FwVersion)) {
          _result.mandatoryQtax53FwVersion = null;
        } else {
          _result.mandatoryQtax53FwVersion = _cursor.getString(_cursorIndexOfMandatoryQtax53FwVersion);
        }
        if (_cursor.isNull(_cursorIndexOfMandatoryQtax56FwVersion)) {
          _result.mandatoryQtax56FwVersion = null;
        } else {
          _result.mandatoryQtax56FwVersion = _cursor.getString(_cursorIndexOfMandatoryQtax56FwVersion);
        }
        if (_cursor.isNull(_cursorIndexOfMandatoryZw20FwVersion)) {
          _result.mandatoryZw20FwVersion = null;
        } else {
          _result.mandatoryZw20FwVersion = _cursor.getString(_cursorIndexOfMandatoryZw20FwVersion);
        }
        if (_cursor.isNull(_cursorIndexOfMandatoryQtax57FwVersion)) {
          _result.mandatoryQtax57FwVersion = null;
        } else {
          _result.mandatoryQtax57FwVersion = _cursor.getString(_cursorIndexOfMandatoryQtax57FwVersion);
        }
        if (_cursor.isNull(_cursorIndexOfMandatoryQtax59FwVersion)) {
          _result.mandatoryQtax59FwVersion = null;
        } else {
          _result.mandatoryQtax59FwVersion = _cursor.getString(_cursorIndexOfMandatoryQtax59FwVersion);
        }
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfLockEditingCaregiver)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfLockEditingCaregiver);
        }
        _result.lockEditingCaregiver = _tmp_1 == null ? null : _tmp_1 != 0;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfSmartcomForceRegistrationCode)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfSmartcomForceRegistrationCode);
        }
        _result.smartcomForceRegistrationCode = _tmp_2 == null ? null : _tmp_2 != 0;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfMigrationForceCarrierAccountCreation)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfMigrationForceCarrierAccountCreation);
        }
        _result.migrationForceCarrierAccountCreation = _tmp_3 == null ? null : _tmp_3 != 0;
        if (_cursor.isNull(_cursorIndexOfMarketingMessageId)) {
          _result.marketingMessageId = null;
        } else {
          _result.marketingMessageId = _cursor.getString(_cursorIndexOfMarketingMessageId);
        }
        if (_cursor.isNull(_cursorIndexOfMarketingMessageText)) {
          _result.marketingMessageText = null;
        } else {
          _result.marketingMessageText = _cursor.getString(_cursorIndexOfMarketingMessageText);
        }
        if (_cursor.isNull(_cursorIndexOfOfflineTimeToSynch)) {
          _result.offlineTimeToSynch = null;
        } else {
          _result.offlineTimeToSynch = _cursor.getString(_cursorIndexOfOfflineTimeToSynch);
        }
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfSupportedModels)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfSupportedModels);
        }
        // Same JSON path as in getAppSettings, so any change to the list format affects both
        // readers.
        _result.supportedModels = ItemListConverters.fromJsonList(_tmp_4);
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfShowAppRating);
        _result.showAppRating = _tmp_5 != 0;
        _result.pairingTimeoutInSeconds = _cursor.getInt(_cursorIndexOfPairingTimeoutInSeconds);
        _result.chatGroupMaxNumberOfContacts = _cursor.getInt(_cursorIndexOfChatGroupMaxNumberOfContacts);
      } else {
        // An empty table yields null, so callers of this method must check before using the
        // result.
        _result = null;
      }
      return _result;
    } finally {
      // Both are freed here because this statement serves exactly one query; release hands it back
      // to the RoomSQLiteQuery pool for later acquire calls.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list, so this DAO names no converter classes; the Boolean and JSON
   * conversions above are written inline instead.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
