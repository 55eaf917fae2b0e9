/*
 * Creates, checks and empties the app's local SQLite schema, and hands out one DAO object per data
 * area. When the file is first opened, Room's open helper calls the delegate built in
 * createOpenHelper. That delegate creates the 28 tables on a new file, drops and rebuilds them on
 * a destructive migration, and compares each live table with its expected description after
 * migrating. The same 28 table names, in the same order, also feed the invalidation tracker and
 * the bulk wipe in clearAllTables. onOpen stores the open connection and starts invalidation
 * tracking before any registered callback sees the database. Each DAO getter builds its
 * implementation on first use, under a lock on this object, and caches it in a volatile field.
 */
package com.cybemex.gizmoguard.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.cybemex.gizmoguard.db.dao.AccountProfileDao;
import com.cybemex.gizmoguard.db.dao.AccountProfileDao_Impl;
import com.cybemex.gizmoguard.db.dao.AppSettingsDao;
import com.cybemex.gizmoguard.db.dao.AppSettingsDao_Impl;
import com.cybemex.gizmoguard.db.dao.ContactDao;
import com.cybemex.gizmoguard.db.dao.ContactDao_Impl;
import com.cybemex.gizmoguard.db.dao.ConversationsDao;
import com.cybemex.gizmoguard.db.dao.ConversationsDao_Impl;
import com.cybemex.gizmoguard.db.dao.DeviceDao;
import com.cybemex.gizmoguard.db.dao.DeviceDao_Impl;
import com.cybemex.gizmoguard.db.dao.GalleryBackupDao;
import com.cybemex.gizmoguard.db.dao.GalleryBackupDao_Impl;
import com.cybemex.gizmoguard.db.dao.ImagePersistencyDao;
import com.cybemex.gizmoguard.db.dao.ImagePersistencyDao_Impl;
import com.cybemex.gizmoguard.db.dao.KidCaregiversDao;
import com.cybemex.gizmoguard.db.dao.KidCaregiversDao_Impl;
import com.cybemex.gizmoguard.db.dao.KidDao;
import com.cybemex.gizmoguard.db.dao.KidDao_Impl;
import com.cybemex.gizmoguard.db.dao.NotificationDao;
import com.cybemex.gizmoguard.db.dao.NotificationDao_Impl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete database class behind AppDatabase. It supplies the abstract DAO accessors plus
 * RoomDatabase's hooks for the open helper, the invalidation tracker, converter and auto-migration
 * requirements, and the full-table wipe. All DAO caches below belong to this one object, so every
 * DAO handed out by one instance shares its open helper, transactions and tracker.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Cached KidDao, null until kidsDao() first runs. It is volatile because kidsDao() reads it
  // without holding the lock; volatile guarantees that such a read sees either null or a fully
  // built KidDao_Impl, never a partly constructed one.
  private volatile KidDao _kidDao;

  // Cached DeviceDao, filled once by devicesDao(). It is volatile for the same unlocked first read
  // that every DAO field here relies on.
  private volatile DeviceDao _deviceDao;

  // Cached ContactDao, created on the first contactsDao() call and reused for the life of this
  // database object.
  private volatile ContactDao _contactDao;

  // Cached KidCaregiversDao. It stays null until kidCaregiversDao() runs; after that the getter
  // returns it without locking.
  private volatile KidCaregiversDao _kidCaregiversDao;

  // Cached AccountProfileDao, written at most once, inside the lock in accountProfileDao().
  private volatile AccountProfileDao _accountProfileDao;

  // Cached NotificationDao behind notifDao(). The field name differs from the getter name, so
  // searches for one will not find the other.
  private volatile NotificationDao _notificationDao;

  // Cached ImagePersistencyDao, returned by imagePersistency() once built.
  private volatile ImagePersistencyDao _imagePersistencyDao;

  // Cached AppSettingsDao, returned by appSettings() once built; volatile like the other DAO
  // caches.
  private volatile AppSettingsDao _appSettingsDao;

  // Cached ConversationsDao, created lazily by conversationsDao().
  private volatile ConversationsDao _conversationsDao;

  // Cached GalleryBackupDao, created lazily by galleryBackupDao(), which is the last of the ten
  // DAO getters.
  private volatile GalleryBackupDao _galleryBackupDao;

  // Room calls this while it initialises the database and keeps the returned helper for all later
  // connections. Nothing here touches the file. The RoomOpenHelper callback decides, on the first
  // real open, whether to create, migrate or only check the schema. It uses the identity and
  // legacy hash strings passed after the delegate to recognise a file this schema produced.
  @Override
  @NonNull
  public SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The delegate carries schema version 165. RoomOpenHelper hands that number to the platform
    // helper, which compares it with the version stored in the file. On a difference, the
    // migrations from the builder configuration run; if none covers the step, destructive fallback
    // calls dropAllTables and then createAllTables. The version, the table SQL below, the
    // validation descriptions and the identity hash have to change together, or existing installs
    // open against a schema the code does not expect.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(165) {
      // Builds every table and index on a new file, and again right after dropAllTables during a
      // destructive migration. Each column list, NOT NULL flag, key and index here must match the
      // TableInfo built for the same table in onValidateSchema. Validation compares the live
      // schema with those descriptions, not with this SQL, so a change made in only one place
      // shows up as a mismatch after the next migration.
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // The devices table is keyed by the text id. Every INTEGER column is NOT NULL, so an
        // insert must supply maxNumberOfContacts, isUserOwner, isPaired and all six supported*
        // values. Every TEXT column except id, including mdn, iccid, imei and childId, may be
        // null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `devices` (`id` TEXT NOT NULL, `mdn` TEXT, `deviceSpec` TEXT, `manufacturer` TEXT, `maxNumberOfContacts` INTEGER NOT NULL, `childId` TEXT, `isUserOwner` INTEGER NOT NULL, `securityNumber` TEXT, `isPaired` INTEGER NOT NULL, `userDeviceAccess` TEXT, `iccid` TEXT, `imei` TEXT, `supportedWebRTCCall` INTEGER NOT NULL, `supportedMessageReadout` INTEGER NOT NULL, `supportedChatGroup` INTEGER NOT NULL, `supportedMediaBackup` INTEGER NOT NULL, `supportedFotaAutoUpdate` INTEGER NOT NULL, `supportedDeviceStore` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Non-unique index, so any number of devices may share one childId, and rows whose childId
        // is null are still accepted. It lets lookups by childId avoid scanning the whole devices
        // table.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_devices_childId` ON `devices` (`childId`)");
        // One row per text id. birthDate is stored here as a nullable INTEGER, unlike medical_id,
        // where birthDate is TEXT. There is no index on caregiverOwnerId, so filtering by it reads
        // the whole table.
        db.execSQL("CREATE TABLE IF NOT EXISTS `kid_profiles` (`id` TEXT NOT NULL, `caregiverOwnerId` TEXT, `name` TEXT, `birthDate` INTEGER, `picture_key` TEXT, `relationshipToYou` TEXT, PRIMARY KEY(`id`))");
        // dbKey is an AUTOINCREMENT row key, so SQLite never hands out a key value that an earlier
        // row already used, even after that row is deleted. The text id has no unique constraint,
        // so the same id may appear in several rows, and only dbKey tells such rows apart.
        // deviceId, childId and caregiverId are all required.
        db.execSQL("CREATE TABLE IF NOT EXISTS `contacts` (`dbKey` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` TEXT NOT NULL, `deviceId` TEXT NOT NULL, `childId` TEXT NOT NULL, `caregiverId` TEXT NOT NULL, `relationship` TEXT, `deviceAccess` TEXT, `emergencyContact` INTEGER NOT NULL, `isAccepted` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `assignment` TEXT, `pendingAction` TEXT)");
        // The three single-column, non-unique indices on childId, deviceId and caregiverId
        // correspond to the three Index entries checked for contacts in onValidateSchema. Renaming
        // or removing one here without changing the other makes the next validation report a
        // mismatch.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_contacts_childId` ON `contacts` (`childId`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_contacts_deviceId` ON `contacts` (`deviceId`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_contacts_caregiverId` ON `contacts` (`caregiverId`)");
        // One row per childId, which is the primary key. All five columns are NOT NULL, so a row
        // always carries hasMessage, nbrMessage, isLocating and lastStartLocateTimeStamp together.
        db.execSQL("CREATE TABLE IF NOT EXISTS `kids_data` (`childId` TEXT NOT NULL, `hasMessage` INTEGER NOT NULL, `nbrMessage` INTEGER NOT NULL, `isLocating` INTEGER NOT NULL, `lastStartLocateTimeStamp` INTEGER NOT NULL, PRIMARY KEY(`childId`))");
        // The local AUTOINCREMENT id is separate from serverId and deviceIndex, which are both
        // nullable, so a task row can be stored while either of them is still null. deviceId is
        // the only required text column.
        db.execSQL("CREATE TABLE IF NOT EXISTS `devices_tasks` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `serverId` INTEGER, `deviceId` TEXT NOT NULL, `occurrence` TEXT, `reward` TEXT, `isActivated` INTEGER NOT NULL, `taskName` TEXT, `frequency` TEXT, `goal` TEXT, `oneTimeDate` TEXT, `startTime` TEXT, `weeklyDays` TEXT, `montlyDay` TEXT, `playAlarm` INTEGER NOT NULL, `deviceIndex` INTEGER, `completed` INTEGER NOT NULL, `lastCompletedAt` TEXT)");
        // Three separate single-column indices, one each on deviceId, deviceIndex and serverId, so
        // each column can be searched on its own. A query that combines them can still use only
        // one of the indices at a time.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_devices_tasks_deviceId` ON `devices_tasks` (`deviceId`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_devices_tasks_deviceIndex` ON `devices_tasks` (`deviceIndex`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_devices_tasks_serverId` ON `devices_tasks` (`serverId`)");
        // dbKey, the AUTOINCREMENT key, is the fifth column in this statement. SQLite does not
        // care where the key column sits, and validation matches columns by name. The order shows
        // up only in the column order of SELECT *. dbIndex, deviceId, isoDate, timeStamp and
        // stepCount are all required.
        db.execSQL("CREATE TABLE IF NOT EXISTS `devices_steps` (`dbIndex` TEXT NOT NULL, `deviceId` TEXT NOT NULL, `isoDate` TEXT NOT NULL, `timeStamp` INTEGER NOT NULL, `dbKey` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `stepCount` INTEGER NOT NULL)");
        // UNIQUE: inserting a row whose dbIndex is already present violates this index. The insert
        // then fails, is ignored, or replaces the old row, depending on the conflict strategy the
        // writing DAO uses. onValidateSchema expects this index to be unique.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_devices_steps_dbIndex` ON `devices_steps` (`dbIndex`)");
        // id is the integer primary key without AUTOINCREMENT, so rows keep whatever id they are
        // inserted with, and a second row with an existing id hits the key constraint. latitude
        // and longitude are REAL NOT NULL, while the geoFence latitude and longitude columns are
        // nullable TEXT.
        db.execSQL("CREATE TABLE IF NOT EXISTS `locations` (`deviceId` TEXT NOT NULL, `accuracy` INTEGER NOT NULL, `id` INTEGER NOT NULL, `errorType` TEXT, `reason` TEXT, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `address` TEXT, `timeStamp` INTEGER NOT NULL, `geoFenceName` TEXT, `geoFenceLatitude` TEXT, `geoFenceLongitude` TEXT, `geoFenceRadius` INTEGER NOT NULL, `geoFenceTransition` INTEGER NOT NULL, `locationType` TEXT, PRIMARY KEY(`id`))");
        // Together with the timeStamp index on the next line, this lets queries pick one device's
        // locations and filter or order them by time without a full scan. Both indices are
        // non-unique.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_locations_deviceId` ON `locations` (`deviceId`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_locations_timeStamp` ON `locations` (`timeStamp`)");
        // One row per deviceId. firmwareLastUpdate, firmwareLastFail, usedStorage and maxStorage
        // are the only nullable INTEGER columns; every other numeric column, including the REAL
        // batteryLevel, is NOT NULL and must be set on insert.
        db.execSQL("CREATE TABLE IF NOT EXISTS `devices_status` (`deviceId` TEXT NOT NULL, `deviceFirmwareVersion` TEXT, `firmwareLastUpdate` INTEGER, `firmwareLastFail` INTEGER, `batteryLevel` REAL NOT NULL, `isCharging` INTEGER NOT NULL, `lastUpdateTimeStamp` INTEGER NOT NULL, `lastSettingsUpdateTimeStamp` INTEGER NOT NULL, `isPowered` INTEGER NOT NULL, `lastLocateId` INTEGER NOT NULL, `lastNotificationId` INTEGER NOT NULL, `lastMessageId` INTEGER NOT NULL, `trackingLastStart` INTEGER NOT NULL, `trackingLastEnd` INTEGER NOT NULL, `pairingIsoDate` TEXT, `usedStorage` INTEGER, `maxStorage` INTEGER, `fileCount` INTEGER NOT NULL, PRIMARY KEY(`deviceId`))");
        // repeatingDays is a single NOT NULL INTEGER, whereas quiet_times keeps its days as TEXT.
        // As in devices_tasks, serverId and deviceIndex may be null, and dbKey is the
        // AUTOINCREMENT key.
        db.execSQL("CREATE TABLE IF NOT EXISTS `time_alerts` (`dbKey` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `deviceId` TEXT NOT NULL, `startTime` TEXT, `serverId` INTEGER, `deviceIndex` INTEGER, `isEnabled` INTEGER NOT NULL, `repeatingDays` INTEGER NOT NULL)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_time_alerts_deviceId` ON `time_alerts` (`deviceId`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_time_alerts_deviceIndex` ON `time_alerts` (`deviceIndex`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_time_alerts_serverId` ON `time_alerts` (`serverId`)");
        // trackingId is an INTEGER PRIMARY KEY without NOT NULL, which makes it SQLite's rowid
        // alias: inserting null gets a fresh key assigned automatically. SQLite therefore reports
        // the column as nullable, which is why onValidateSchema expects notNull false for it. That
        // is the only primary key column in this schema expected that way.
        db.execSQL("CREATE TABLE IF NOT EXISTS `time_range_locate` (`trackingId` INTEGER, `deviceId` TEXT NOT NULL, `startTime` TEXT, `endTime` TEXT, `step` INTEGER NOT NULL, `isEnabled` INTEGER NOT NULL, `repeatingDays` INTEGER NOT NULL, PRIMARY KEY(`trackingId`))");
        // Two non-unique indices, on deviceId and on trackingId. onValidateSchema lists both, so
        // keeping or dropping either one has to be mirrored there.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_time_range_locate_deviceId` ON `time_range_locate` (`deviceId`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_time_range_locate_trackingId` ON `time_range_locate` (`trackingId`)");
        // One row per deviceId, and all sixteen columns are NOT NULL, so creating a row means
        // giving a value to every counter, last-synced marker and flag at once.
        db.execSQL("CREATE TABLE IF NOT EXISTS `devices_data` (`deviceId` TEXT NOT NULL, `isCheckingBattery` INTEGER NOT NULL, `nbrMessageUnread` INTEGER NOT NULL, `nbrNotifUnread` INTEGER NOT NULL, `lastSyncedNotificationId` INTEGER NOT NULL, `lastSyncedLocationId` INTEGER NOT NULL, `lastSyncedMessageId` INTEGER NOT NULL, `lastSyncedActivityTrackingTimestamp` INTEGER NOT NULL, `lastSyncedMediaTimestamp` INTEGER NOT NULL, `lastSyncedDataTimestamp` INTEGER NOT NULL, `lastSyncedStateTimestamp` INTEGER NOT NULL, `quietModeToastClosed` INTEGER NOT NULL, `mediaBackupWarningMustShown` INTEGER NOT NULL, `mediaBackupLimitExceededMustShown` INTEGER NOT NULL, `mediaBackupToggleEnabled` INTEGER NOT NULL, `lastFotaCheckTimeStamp` INTEGER NOT NULL, PRIMARY KEY(`deviceId`))");
        // Six columns, keyed by the text id. account_profile ends with the same six columns, id,
        // updatedAt, name, phoneNumber, phoneNumberAssignment and picture_key, with the same types
        // and nullability.
        db.execSQL("CREATE TABLE IF NOT EXISTS `caregivers` (`id` TEXT NOT NULL, `updatedAt` INTEGER NOT NULL, `name` TEXT, `phoneNumber` TEXT, `phoneNumberAssignment` TEXT, `picture_key` TEXT, PRIMARY KEY(`id`))");
        // Keyed by id like caregivers, with eight extra account columns in front. userKey is
        // nullable and not unique but has its own index, so several rows may share a userKey or
        // have none, and lookups by userKey avoid a full scan.
        db.execSQL("CREATE TABLE IF NOT EXISTS `account_profile` (`userKey` TEXT, `eMail` TEXT, `isPhoneNumberValidated` INTEGER NOT NULL, `countInvitation` INTEGER NOT NULL, `countNewNotifications` INTEGER NOT NULL, `authenticationType` TEXT, `coppaVideoCallingAccepted` INTEGER NOT NULL, `coppaJanuary2023Accepted` INTEGER NOT NULL, `id` TEXT NOT NULL, `updatedAt` INTEGER NOT NULL, `name` TEXT, `phoneNumber` TEXT, `phoneNumberAssignment` TEXT, `picture_key` TEXT, PRIMARY KEY(`id`))");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_account_profile_userKey` ON `account_profile` (`userKey`)");
        // dbKey, the AUTOINCREMENT key, is the only constraint, so nothing stops two rows with the
        // same childId, userKey and caregiverId. Apart from dbKey, only invitation_can_decline is
        // NOT NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `invitations` (`userKey` TEXT, `dbKey` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `childId` TEXT, `childName` TEXT, `userName` TEXT, `userId` TEXT, `caregiverId` TEXT, `type` TEXT, `relationship` TEXT, `invitation_status` TEXT, `invitation_can_decline` INTEGER NOT NULL, `deviceId` TEXT, `deviceMdn` TEXT)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_invitations_userKey` ON `invitations` (`userKey`)");
        // Each quiet time is stored twice: the times as startingTime and endingTime text and as
        // four NOT NULL integers (fromHour, fromMinute, toHour, toMinute), and the days as both
        // daysOfWeeks and daysOfWeekInBase10 text. Nothing in the schema keeps those pairs
        // consistent; the writer must.
        db.execSQL("CREATE TABLE IF NOT EXISTS `quiet_times` (`dbKey` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `deviceId` TEXT NOT NULL, `serverId` INTEGER, `deviceIndex` INTEGER, `daysOfWeeks` TEXT, `startingTime` TEXT, `endingTime` TEXT, `enabled` INTEGER NOT NULL, `daysOfWeekInBase10` TEXT, `fromHour` INTEGER NOT NULL, `fromMinute` INTEGER NOT NULL, `toHour` INTEGER NOT NULL, `toMinute` INTEGER NOT NULL)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_quiet_times_deviceId` ON `quiet_times` (`deviceId`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_quiet_times_deviceIndex` ON `quiet_times` (`deviceIndex`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_quiet_times_serverId` ON `quiet_times` (`serverId`)");
        // Unlike devices_tasks, time_alerts, quiet_times and location_alerts, this table declares
        // deviceIndex and serverId NOT NULL, so every canned message row must carry both. The
        // three indices follow the same pattern as those tables.
        db.execSQL("CREATE TABLE IF NOT EXISTS `canned_messages` (`dbKey` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `deviceId` TEXT NOT NULL, `deviceIndex` INTEGER NOT NULL, `serverId` INTEGER NOT NULL, `message` TEXT, `isEmergency` INTEGER NOT NULL)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_canned_messages_deviceId` ON `canned_messages` (`deviceId`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_canned_messages_deviceIndex` ON `canned_messages` (`deviceIndex`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_canned_messages_serverId` ON `canned_messages` (`serverId`)");
        // The widest table, with 40 columns and one row per deviceId. Every INTEGER column is NOT
        // NULL; only the eight TEXT columns other than deviceId may be null. Adding a column means
        // changing this statement, the 40-entry description in onValidateSchema and a migration
        // together.
        db.execSQL("CREATE TABLE IF NOT EXISTS `devices_setting` (`deviceId` TEXT NOT NULL, `autoAnswerOn` INTEGER NOT NULL, `preventTurnOff` INTEGER NOT NULL, `quietModeOn` INTEGER NOT NULL, `deviceMuted` INTEGER NOT NULL, `ringtoneVolumeLevel` INTEGER NOT NULL, `ringtone` TEXT, `ringtoneOn` INTEGER NOT NULL, `theme` TEXT, `funSound` TEXT, `textToSpeechActivated` INTEGER NOT NULL, `gizmoVoice` TEXT, `funSoundOn` INTEGER NOT NULL, `watchFace` TEXT, `videoPictureResolution` TEXT, `touchSoundOn` INTEGER NOT NULL, `activityTrackingEnabled` INTEGER NOT NULL, `activityTrackingReportTime` TEXT, `activityTrackingReport` INTEGER NOT NULL, `activityTrackingGoal` INTEGER NOT NULL, `activityTrackingRewards` TEXT, `lastUpdated` INTEGER NOT NULL, `reaTimeTracking` INTEGER NOT NULL, `realTimeTrackingFrequency` INTEGER NOT NULL, `realTimeTrackingDuration` INTEGER NOT NULL, `_notification_locate` INTEGER NOT NULL, `_notification_activity` INTEGER NOT NULL, `_notification_status` INTEGER NOT NULL, `_notification_call` INTEGER NOT NULL, `_notification_message` INTEGER NOT NULL, `_notification_quiet_time` INTEGER NOT NULL, `lastReadMessageUser` INTEGER NOT NULL, `lastReadMessageDevice` INTEGER NOT NULL, `lastNotificationRead` INTEGER NOT NULL, `lastLocationRead` INTEGER NOT NULL, `deviceLoggingLevel` INTEGER NOT NULL, `videoCalling` INTEGER NOT NULL, `messageReadout` INTEGER NOT NULL, `readoutSpeed` INTEGER NOT NULL, `mediaBackup` INTEGER NOT NULL, PRIMARY KEY(`deviceId`))");
        // id is the key and is supplied with each row rather than generated. deviceId is nullable
        // here, so a notification may have no device; the deviceId index still accepts those null
        // entries. timeStamp has its own index for ordering and range filters.
        db.execSQL("CREATE TABLE IF NOT EXISTS `notifications` (`id` INTEGER NOT NULL, `deviceId` TEXT, `type` TEXT, `timeStamp` INTEGER NOT NULL, `stringExtra` TEXT, `buddyName` TEXT, `intExtra` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_notifications_deviceId` ON `notifications` (`deviceId`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_notifications_timeStamp` ON `notifications` (`timeStamp`)");
        // Keyed by integer id with a nullable userKey. There is no index on userKey, so filtering
        // places by it reads the whole table.
        db.execSQL("CREATE TABLE IF NOT EXISTS `places` (`userKey` TEXT, `id` INTEGER NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `name` TEXT, `address` TEXT, PRIMARY KEY(`id`))");
        // dbKey, the AUTOINCREMENT key, is separate from the NOT NULL integer id, which is not
        // unique. Rows with equal ids are told apart only by dbKey. Every identifier in these
        // statements is backtick-quoted, so column names such as key and Gp2Index are used exactly
        // as written.
        db.execSQL("CREATE TABLE IF NOT EXISTS `devices_media` (`dbKey` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `deviceId` TEXT, `type` TEXT, `displayName` TEXT, `Gp2Index` TEXT, `id` INTEGER NOT NULL, `isSelected` INTEGER NOT NULL, `key` TEXT, `mediaUrl` TEXT, `isMute` INTEGER NOT NULL, `theme` TEXT)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_devices_media_deviceId` ON `devices_media` (`deviceId`)");
        // Holds the time_alerts column set plus latitude, longitude, radius, name, address and
        // endTime. latitude, longitude and radius are NOT NULL; name, address and endTime may be
        // null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `location_alerts` (`dbKey` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `deviceId` TEXT NOT NULL, `startTime` TEXT, `serverId` INTEGER, `deviceIndex` INTEGER, `isEnabled` INTEGER NOT NULL, `repeatingDays` INTEGER NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `name` TEXT, `address` TEXT, `radius` INTEGER NOT NULL, `endTime` TEXT)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_location_alerts_deviceId` ON `location_alerts` (`deviceId`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_location_alerts_deviceIndex` ON `location_alerts` (`deviceIndex`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_location_alerts_serverId` ON `location_alerts` (`serverId`)");
        // uid is the AUTOINCREMENT key. Both uri and the image BLOB may be null, so a row can
        // exist without a stored image.
        db.execSQL("CREATE TABLE IF NOT EXISTS `image_persistency` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uri` TEXT, `image` BLOB)");
        // A unique index over uid and then uri, in that column order. onValidateSchema expects it
        // unique, with the same two columns, both ascending.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_image_persistency_uid_uri` ON `image_persistency` (`uid`, `uri`)");
        // Keyed by a text key, so several settings rows can exist side by side, one per key value.
        // Apart from key, only showAppRating, pairingTimeoutInSeconds and
        // chatGroupMaxNumberOfContacts are NOT NULL. The INTEGER flag columns such as softOutage
        // are nullable, so they can be absent rather than false.
        db.execSQL("CREATE TABLE IF NOT EXISTS `app_settings` (`key` TEXT NOT NULL, `forceUpdateAndroidVersion` TEXT, `mandatoryAndroidVersion` TEXT, `softOutage` INTEGER, `mobileAndroidUpdateExclusion` TEXT, `mandatoryFwVersion` TEXT, `mandatoryVC110FwVersion` TEXT, `mandatoryVC200FwVersion` TEXT, `mandatoryQtax53FwVersion` TEXT, `mandatoryQtax56FwVersion` TEXT, `mandatoryZW20FwVersion` TEXT, `mandatoryQtax57FwVersion` TEXT, `mandatoryQtax59FwVersion` TEXT, `editingCaregiverLocked` INTEGER, `smartcomRegistrationCodeForced` INTEGER, `migrationVerizonAccountCreationForced` INTEGER, `marketingMessageId` TEXT, `marketingMessageText` TEXT, `offlineTimeToSynch` TEXT, `supportedModels` TEXT, `showAppRating` INTEGER NOT NULL, `pairingTimeoutInSeconds` INTEGER NOT NULL, `chatGroupMaxNumberOfContacts` INTEGER NOT NULL, PRIMARY KEY(`key`))");
        // childId is the primary key and also has its own non-unique index. height, weight and
        // displayBirthDate are NOT NULL integers, while birthDate, createdAt and updatedAt are
        // stored as TEXT.
        db.execSQL("CREATE TABLE IF NOT EXISTS `medical_id` (`childId` TEXT NOT NULL, `firstName` TEXT, `lastName` TEXT, `displayBirthDate` INTEGER NOT NULL, `birthDate` TEXT, `height` INTEGER NOT NULL, `weight` INTEGER NOT NULL, `bloodType` TEXT, `notes` TEXT, `medicineDetail` TEXT, `createdAt` TEXT, `updatedAt` TEXT, PRIMARY KEY(`childId`))");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_medical_id_childId` ON `medical_id` (`childId`)");
        // messageId is supplied with each row and is the key. deviceId is nullable and not
        // indexed, so selecting one device's messages reads the whole table.
        db.execSQL("CREATE TABLE IF NOT EXISTS `messages` (`messageId` INTEGER NOT NULL, `listComponentItem` TEXT, `date` TEXT, `sender` TEXT, `text` TEXT, `attachmentType` TEXT, `attachmentUrl` TEXT, `deviceId` TEXT, `messageDuration` TEXT, `preview` TEXT, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`messageId`))");
        // Keyed by groupId. userLastReadMessageId, lastSyncMessageId and creationTimestamp are NOT
        // NULL integers kept per group; label, picture key, owner, wearers and others are nullable
        // text.
        db.execSQL("CREATE TABLE IF NOT EXISTS `chat_group` (`groupId` INTEGER NOT NULL, `groupLabel` TEXT, `groupPictureKey` TEXT, `userLastReadMessageId` INTEGER NOT NULL, `owner` TEXT, `wearers` TEXT, `others` TEXT, `lastSyncMessageId` INTEGER NOT NULL, `creationTimestamp` INTEGER NOT NULL, PRIMARY KEY(`groupId`))");
        // Composite primary key over groupId and messageId: the same messageId may appear in
        // different groups, but only once within a group. Inserting an existing pair hits the key
        // constraint.
        db.execSQL("CREATE TABLE IF NOT EXISTS `chat_group_messages` (`groupId` INTEGER NOT NULL, `messageId` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `messageType` TEXT, `userUUID` TEXT, `deviceUUID` TEXT, `caregiverUUID` TEXT, `messagePayload` TEXT, PRIMARY KEY(`groupId`, `messageId`))");
        // dbKey is the AUTOINCREMENT key. createdAt is the only other NOT NULL column, so requests
        // can be stored with deviceId, contactId and the names still null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `buddyRequest` (`dbKey` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `deviceId` TEXT, `contactId` TEXT, `childName` TEXT, `createdAt` INTEGER NOT NULL, `peerChildName` TEXT, `invitationFromGuardian` TEXT)");
        // Room's bookkeeping table, created in the same pass. It is not in dropAllTables,
        // clearAllTables or the invalidation tracker list, so destructive migrations and full
        // wipes leave it in place.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row for this fixed id and overwrites any earlier hash,
        // so running createAllTables again after a drop leaves exactly one row. The string written
        // here must equal the identity hash passed to RoomOpenHelper further down. On later opens
        // RoomOpenHelper reads this row back and refuses to open the file if the two differ.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e0de1df95892c7de89042ea7711b5245')");
      }

      // Runs during a destructive migration: the file's version has no migration path and the
      // configuration allows falling back. RoomOpenHelper calls createAllTables right afterwards,
      // so every table dropped here must also be created there. All rows in these 28 tables are
      // lost.
      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // DROP TABLE also removes each table's indices, so no DROP INDEX statements are needed. IF
        // EXISTS keeps a step from failing when an older file never had that table.
        db.execSQL("DROP TABLE IF EXISTS `devices`");
        db.execSQL("DROP TABLE IF EXISTS `kid_profiles`");
        db.execSQL("DROP TABLE IF EXISTS `contacts`");
        db.execSQL("DROP TABLE IF EXISTS `kids_data`");
        db.execSQL("DROP TABLE IF EXISTS `devices_tasks`");
        db.execSQL("DROP TABLE IF EXISTS `devices_steps`");
        db.execSQL("DROP TABLE IF EXISTS `locations`");
        db.execSQL("DROP TABLE IF EXISTS `devices_status`");
        db.execSQL("DROP TABLE IF EXISTS `time_alerts`");
        db.execSQL("DROP TABLE IF EXISTS `time_range_locate`");
        db.execSQL("DROP TABLE IF EXISTS `devices_data`");
        db.execSQL("DROP TABLE IF EXISTS `caregivers`");
        db.execSQL("DROP TABLE IF EXISTS `account_profile`");
        db.execSQL("DROP TABLE IF EXISTS `invitations`");
        db.execSQL("DROP TABLE IF EXISTS `quiet_times`");
        db.execSQL("DROP TABLE IF EXISTS `canned_messages`");
        db.execSQL("DROP TABLE IF EXISTS `devices_setting`");
        db.execSQL("DROP TABLE IF EXISTS `notifications`");
        db.execSQL("DROP TABLE IF EXISTS `places`");
        db.execSQL("DROP TABLE IF EXISTS `devices_media`");
        db.execSQL("DROP TABLE IF EXISTS `location_alerts`");
        db.execSQL("DROP TABLE IF EXISTS `image_persistency`");
        db.execSQL("DROP TABLE IF EXISTS `app_settings`");
        db.execSQL("DROP TABLE IF EXISTS `medical_id`");
        db.execSQL("DROP TABLE IF EXISTS `messages`");
        db.execSQL("DROP TABLE IF EXISTS `chat_group`");
        db.execSQL("DROP TABLE IF EXISTS `chat_group_messages`");
        db.execSQL("DROP TABLE IF EXISTS `buddyRequest`");
        // mCallbacks is copied into a local once, so the null check and the loop both work on the
        // same list. It may be null, hence the check before iterating.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            // Each registered callback learns that data was discarded. At this point every table
            // is gone and createAllTables has not yet rebuilt them, so a callback must not query
            // these tables here.
            _callback.onDestructiveMigration(db);
          }
        }
      }

      // Runs after createAllTables on a new file and only forwards to the registered callbacks,
      // which therefore already see every table and the master row in place.
      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        // Same local copy and null check as in dropAllTables. Callbacks run in list order.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      // Runs on every open, after any create, migration and validation step has succeeded, so the
      // schema is known to match by the time it is reached.
      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // Stores this connection as the database RoomDatabase works with, before anything else in
        // this method runs.
        mDatabase = db;
        // Sets up invalidation tracking on this connection. It runs on every open and ahead of the
        // user callbacks, so the tracker is ready by the time they receive the database.
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            // Callbacks get the same connection object that was just stored in mDatabase.
            _callback.onOpen(db);
          }
        }
      }

      // Runs before the migration steps are applied to an older file.
      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Drops any FTS content-sync triggers before the migration steps run, so those steps can
        // alter or rebuild tables without the triggers firing.
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Nothing is done after migrations; the schema check lives in onValidateSchema, which
      // RoomOpenHelper runs separately.
      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      // Describes each of the 28 tables as the code expects it and reads the live definition with
      // TableInfo.read. It stops at the first table whose columns, keys or indices differ and
      // returns a failed result whose message shows the expected and found descriptions.
      // RoomOpenHelper turns a failure into an exception. For example, a migration that left
      // contacts without index_contacts_caregiverId would stop the database from opening, with the
      // contacts descriptions in the message.
      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        // The map capacity of 18 equals the number of columns added below. Each Column gives the
        // name, declared type, NOT NULL flag, primary key position (0 when not part of the key),
        // default value (none anywhere here) and the source of the description.
        final HashMap<String, TableInfo.Column> _columnsDevices = new HashMap<String, TableInfo.Column>(18);
        // id is NOT NULL and primary key position 1, matching `id` TEXT NOT NULL with PRIMARY
        // KEY(`id`) in createAllTables.
        _columnsDevices.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // The nullable TEXT columns are expected with notNull false. A migration that added NOT
        // NULL to mdn would make the live table differ from this description.
        _columnsDevices.put("mdn", new TableInfo.Column("mdn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevices.put("deviceSpec", new TableInfo.Column("deviceSpec", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevices.put("manufacturer", new TableInfo.Column("manufacturer", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // INTEGER NOT NULL columns are expected with notNull true. The type string sets the
        // affinity that is compared, so declaring the column as BOOLEAN or BIGINT in a migration
        // could change the affinity and fail the check.
        _columnsDevices.put("maxNumberOfContacts", new TableInfo.Column("maxNumberOfContacts", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevices.put("childId", new TableInfo.Column("childId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevices.put("isUserOwner", new TableInfo.Column("isUserOwner", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevices.put("securityNumber", new TableInfo.Column("securityNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevices.put("isPaired", new TableInfo.Column("isPaired", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevices.put("userDeviceAccess", new TableInfo.Column("userDeviceAccess", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevices.put("iccid", new TableInfo.Column("iccid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevices.put("imei", new TableInfo.Column("imei", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevices.put("supportedWebRTCCall", new TableInfo.Column("supportedWebRTCCall", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevices.put("supportedMessageReadout", new TableInfo.Column("supportedMessageReadout", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevices.put("supportedChatGroup", new TableInfo.Column("supportedChatGroup", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevices.put("supportedMediaBackup", new TableInfo.Column("supportedMediaBackup", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevices.put("supportedFotaAutoUpdate", new TableInfo.Column("supportedFotaAutoUpdate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevices.put("supportedDeviceStore", new TableInfo.Column("supportedDeviceStore", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No foreign keys are declared, so the expected set is empty and the live table must have
        // none either. A migration that added a foreign key would fail here.
        final HashSet<TableInfo.ForeignKey> _foreignKeysDevices = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDevices = new HashSet<TableInfo.Index>(1);
        // An index description holds its name, its uniqueness, its column list and each column's
        // sort order. The live index must match all four for the tables to compare equal.
        _indicesDevices.add(new TableInfo.Index("index_devices_childId", false, Arrays.asList("childId"), Arrays.asList("ASC")));
        final TableInfo _infoDevices = new TableInfo("devices", _columnsDevices, _foreignKeysDevices, _indicesDevices);
        final TableInfo _existingDevices = TableInfo.read(db, "devices");
        // The whole description is compared at once, so one wrong NOT NULL flag, type affinity,
        // key position or index is enough to reject the table.
        if (!_infoDevices.equals(_existingDevices)) {
          // The message names the table and its entity class and embeds both descriptions, so a
          // failed migration can be diagnosed from the exception text alone.
          return new RoomOpenHelper.ValidationResult(false, "devices(com.cybemex.gizmoguard.db.entity.device.DeviceEntity).\n"
                  + " Expected:\n" + _infoDevices + "\n"
                  + " Found:\n" + _existingDevices);
        }
        // Six columns and no indices. Because the expected index set is empty but still compared,
        // an index created on kid_profiles by a migration would also fail validation.
        final HashMap<String, TableInfo.Column> _columnsKidProfiles = new HashMap<String, TableInfo.Column>(6);
        _columnsKidProfiles.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKidProfiles.put("caregiverOwnerId", new TableInfo.Column("caregiverOwnerId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKidProfiles.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKidProfiles.put("birthDate", new TableInfo.Column("birthDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // picture_key keeps its underscore here and in caregivers and account_profile, and the
        // name must match the SQL exactly, since columns are matched by name.
        _columnsKidProfiles.put("picture_key", new TableInfo.Column("picture_key", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKidProfiles.put("relationshipToYou", new TableInfo.Column("relationshipToYou", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysKidProfiles = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesKidProfiles = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoKidProfiles = new TableInfo("kid_profiles", _columnsKidProfiles, _foreignKeysKidProfiles, _indicesKidProfiles);
        final TableInfo _existingKidProfiles = TableInfo.read(db, "kid_profiles");
        if (!_infoKidProfiles.equals(_existingKidProfiles)) {
          return new RoomOpenHelper.ValidationResult(false, "kid_profiles(com.cybemex.gizmoguard.db.entity.kid.KidProfileEntity).\n"
                  + " Expected:\n" + _infoKidProfiles + "\n"
                  + " Found:\n" + _existingKidProfiles);
        }
        // dbKey is key position 1 and id is NOT NULL with position 0, mirroring the AUTOINCREMENT
        // key in createAllTables. AUTOINCREMENT itself is not part of the comparison.
        final HashMap<String, TableInfo.Column> _columnsContacts = new HashMap<String, TableInfo.Column>(12);
        _columnsContacts.put("dbKey", new TableInfo.Column("dbKey", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContacts.put("id", new TableInfo.Column("id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContacts.put("deviceId", new TableInfo.Column("deviceId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContacts.put("childId", new TableInfo.Column("childId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContacts.put("caregiverId", new TableInfo.Column("caregiverId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContacts.put("relationship", new TableInfo.Column("relationship", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContacts.put("deviceAccess", new TableInfo.Column("deviceAccess", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContacts.put("emergencyContact", new TableInfo.Column("emergencyContact", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContacts.put("isAccepted", new TableInfo.Column("isAccepted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContacts.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContacts.put("assignment", new TableInfo.Column("assignment", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContacts.put("pendingAction", new TableInfo.Column("pendingAction", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysContacts = new HashSet<TableInfo.ForeignKey>(0);
        // Three indices are expected and compared as a set, so a missing index, an extra fourth
        // index or one renamed on disk all fail validation.
        final HashSet<TableInfo.Index> _indicesContacts = new HashSet<TableInfo.Index>(3);
        _indicesContacts.add(new TableInfo.Index("index_contacts_childId", false, Arrays.asList("childId"), Arrays.asList("ASC")));
        _indicesContacts.add(new TableInfo.Index("index_contacts_deviceId", false, Arrays.asList("deviceId"), Arrays.asList("ASC")));
        _indicesContacts.add(new TableInfo.Index("index_contacts_caregiverId", false, Arrays.asList("caregiverId"), Arrays.asList("ASC")));
        final TableInfo _infoContacts = new TableInfo("contacts", _columnsContacts, _foreignKeysContacts, _indicesContacts);
        final TableInfo _existingContacts = TableInfo.read(db, "contacts");
        if (!_infoContacts.equals(_existingContacts)) {
          return new RoomOpenHelper.ValidationResult(false, "contacts(com.cybemex.gizmoguard.db.entity.ContactEntity).\n"
                  + " Expected:\n" + _infoContacts + "\n"
                  + " Found:\n" + _existingContacts);
        }
        // Five columns, all NOT NULL, with childId at key position 1 and no indices.
        final HashMap<String, TableInfo.Column> _columnsKidsData = new HashMap<String, TableInfo.Column>(5);
        _columnsKidsData.put("childId", new TableInfo.Column("childId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKidsData.put("hasMessage", new TableInfo.Column("hasMessage", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKidsData.put("nbrMessage", new TableInfo.Column("nbrMessage", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKidsData.put("isLocating", new TableInfo.Column("isLocating", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKidsData.put("lastStartLocateTimeStamp", new TableInfo.Column("lastStartLocateTimeStamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysKidsData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesKidsData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoKidsData = new TableInfo("kids_data", _columnsKidsData, _foreignKeysKidsData, _indicesKidsData);
        final TableInfo _existingKidsData = TableInfo.read(db, "kids_data");
        if (!_infoKidsData.equals(_existingKidsData)) {
          return new RoomOpenHelper.ValidationResult(false, "kids_data(com.cybemex.gizmoguard.db.entity.kid.KidDataEntity).\n"
                  + " Expected:\n" + _infoKidsData + "\n"
                  + " Found:\n" + _existingKidsData);
        }
        // Seventeen columns. serverId and deviceIndex are expected nullable, so a migration that
        // made either NOT NULL would be rejected here even if the data allowed it.
        final HashMap<String, TableInfo.Column> _columnsDevicesTasks = new HashMap<String, TableInfo.Column>(17);
        _columnsDevicesTasks.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevicesTasks.put("serverId", new TableInfo.Column("serverId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevicesTasks.put("deviceId", new TableInfo.Column("deviceId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevicesTasks.put("occurrence", new TableInfo.Column("occurrence", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevicesTasks.put("reward", new TableInfo.Column("reward", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevicesTasks.put("isActivated", new TableInfo.Column("isActivated", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevicesTasks.put("taskName", new TableInfo.Column("taskName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevicesTasks.put("frequency", new TableInfo.Column("frequency", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevicesTasks.put("goal", new TableInfo.Column("goal", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevicesTasks.put("oneTimeDate", new TableInfo.Column("oneTimeDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevicesTasks.put("startTime", new TableInfo.Column("startTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevicesTasks.put("weeklyDays", new TableInfo.Column("weeklyDays", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevicesTasks.put("montlyDay", new TableInfo.Column("montlyDay", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevicesTasks.put("playAlarm", new TableInfo.Column("playAlarm", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevicesTasks.put("deviceIndex", new TableInfo.Column("deviceIndex", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevicesTasks.put("completed", new TableInfo.Column("completed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevicesTasks.put("lastCompletedAt", new TableInfo.Column("lastCompletedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDevicesTasks = new HashSet<TableInfo.ForeignKey>(0);
        // The three plain indices must each exist under exactly these names; the names are
        // compared, not just the columns.
        final HashSet<TableInfo.Index> _indicesDevicesTasks = new HashSet<TableInfo.Index>(3);
        _indicesDevicesTasks.add(new TableInfo.Index("index_devices_tasks_deviceId", false, Arrays.asList("deviceId"), Arrays.asList("ASC")));
        _indicesDevicesTasks.add(new TableInfo.Index("index_devices_tasks_deviceIndex", false, Arrays.asList("deviceIndex"), Arrays.asList("ASC")));
        _indicesDevicesTasks.add(new TableInfo.Index("index_devices_tasks_serverId", false, Arrays.asList("serverId"), Arrays.asList("ASC")));
        final TableInfo _infoDevicesTasks = new TableInfo("devices_tasks", _columnsDevicesTasks, _foreignKeysDevicesTasks, _indicesDevicesTasks);
        final TableInfo _existingDevicesTasks = TableInfo.read(db, "devices_tasks");
        if (!_infoDevicesTasks.equals(_existingDevicesTasks)) {
          return new RoomOpenHelper.ValidationResult(false, "devices_tasks(unnamed.DeviceTaskEntity).\n"
                  + " Expected:\n" + _infoDevicesTasks + "\n"
                  + " Found:\n" + _existingDevicesTasks);
        }
        // dbKey is expected at key position 1 even though it is the fifth column in the CREATE
        // statement. Columns are matched by name, so their order in the statement does not matter.
        final HashMap<String, TableInfo.Column> _columnsDevicesSteps = new HashMap<String, TableInfo.Column>(6);
        _columnsDevicesSteps.put("dbIndex", new TableInfo.Column("dbIndex", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevicesSteps.put("deviceId", new TableInfo.Column("deviceId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevicesSteps.put("isoDate", new TableInfo.Column("isoDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevicesSteps.put("timeStamp", new TableInfo.Column("timeStamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevicesSteps.put("dbKey", new TableInfo.Column("dbKey", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevicesSteps.put("stepCount", new TableInfo.Column("stepCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDevicesSteps = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDevicesSteps = new HashSet<TableInfo.Index>(1);
        // true marks this index as unique. A migration that recreated index_devices_steps_dbIndex
        // without UNIQUE would fail here.
        _indicesDevicesSteps.add(new TableInfo.Index("index_devices_steps_dbIndex", true, Arrays.asList("dbIndex"), Arrays.asList("ASC")));
        final TableInfo _infoDevicesSteps = new TableInfo("devices_steps", _columnsDevicesSteps, _foreignKeysDevicesSteps, _indicesDevicesSteps);
        final TableInfo _existingDevicesSteps = TableInfo.read(db, "devices_steps");
        if (!_infoDevicesSteps.equals(_existingDevicesSteps)) {
          return new RoomOpenHelper.ValidationResult(false, "devices_steps(com.cybemex.gizmoguard.db.entity.device.DeviceStepsEntity).\n"
                  + " Expected:\n" + _infoDevicesSteps + "\n"
                  + " Found:\n" + _existingDevicesSteps);
        }
        // Fifteen columns with id as the integer key. latitude and longitude are declared REAL, so
        // the comparison expects real affinity for both.
        final HashMap<String, TableInfo.Column> _columnsLocations = new HashMap<String, TableInfo.Column>(15);
        _columnsLocations.put("deviceId", new TableInfo.Column("deviceId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocations.put("accuracy", new TableInfo.Column("accuracy", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocations.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocations.put("errorType", new TableInfo.Column("errorType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocations.put("reason", new TableInfo.Column("reason", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocations.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocations.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocations.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocations.put("timeStamp", new TableInfo.Column("timeStamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocations.put("geoFenceName", new TableInfo.Column("geoFenceName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocations.put("geoFenceLatitude", new TableInfo.Column("geoFenceLatitude", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocations.put("geoFenceLongitude", new TableInfo.Column("geoFenceLongitude", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocations.put("geoFenceRadius", new TableInfo.Column("geoFenceRadius", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocations.put("geoFenceTransition", new TableInfo.Column("geoFenceTransition", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocations.put("locationType", new TableInfo.Column("locationType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLocations = new HashSet<TableInfo.ForeignKey>(0);
        // Two plain ascending indices, on deviceId and on timeStamp.
        final HashSet<TableInfo.Index> _indicesLocations = new HashSet<TableInfo.Index>(2);
        _indicesLocations.add(new TableInfo.Index("index_locations_deviceId", false, Arrays.asList("deviceId"), Arrays.asList("ASC")));
        _indicesLocations.add(new TableInfo.Index("index_locations_timeStamp", false, Arrays.asList("timeStamp"), Arrays.asList("ASC")));
        final TableInfo _infoLocations = new TableInfo("locations", _columnsLocations, _foreignKeysLocations, _indicesLocations);
        final TableInfo _existingLocations = TableInfo.read(db, "locations");
        if (!_infoLocations.equals(_existingLocations)) {
          return new RoomOpenHelper.ValidationResult(false, "locations(com.cybemex.gizmoguard.db.entity.location.LocationEntity).\n"
                  + " Expected:\n" + _infoLocations + "\n"
                  + " Found:\n" + _existingLocations);
        }
        // batteryLevel is expected as REAL NOT NULL. firmwareLastUpdate, firmwareLastFail,
        // usedStorage and maxStorage must remain nullable on disk.
        final HashMap<String, TableInfo.Column> _columnsDevicesStatus = new HashMap<String, TableInfo.Column>(18);
        _columnsDevicesStatus.put("deviceId", new TableInfo.Column("deviceId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevicesStatus.put("deviceFirmwareVersion", new TableInfo.Column("deviceFirmwareVersion", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevicesStatus.put("firmwareLastUpdate", new TableInfo.Column("firmwareLastUpdate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevicesStatus.put("firmwareLastFail", new TableInfo.Column("firmwareLastFail", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevicesStatus.put("batteryLevel", new TableInfo.Column("batteryLevel", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevicesStatus.put("isCharging", new TableInfo.Column("isCharging", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevicesStatus.put("lastUpdateTimeStamp", new TableInfo.Column("lastUpdateTimeStamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevicesStatus.put("lastSettingsUpdateTimeStamp", new TableInfo.Column("lastSettingsUpdateTimeStamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevicesStatus.put("isPowered", new TableInfo.Column("isPowered", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevicesStatus.put("lastLocateId", new TableInfo.Column("lastLocateId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevicesStatus.put("lastNotificationId", new TableInfo.Column("lastNotificationId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevicesStatus.put("lastMessageId", new TableInfo.Column("lastMessageId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevicesStatus.put("trackingLastStart", new TableInfo.Column("trackingLastStart", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevicesStatus.put("trackingLastEnd", new TableInfo.Column("trackingLastEnd", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevicesStatus.put("pairingIsoDate", new TableInfo.Column("pairingIsoDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevicesStatus.put("usedStorage", new TableInfo.Column("usedStorage", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevicesStatus.put("maxStorage", new TableInfo.Column("maxStorage", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevicesStatus.put("fileCount", new TableInfo.Column("fileCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDevicesStatus = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDevicesStatus = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDevicesStatus = new TableInfo("devices_status", _columnsDevicesStatus, _foreignKeysDevicesStatus, _indicesDevicesStatus);
        final TableInfo _existingDevicesStatus = TableInfo.read(db, "devices_status");
        if (!_infoDevicesStatus.equals(_existingDevicesStatus)) {
          return new RoomOpenHelper.ValidationResult(false, "devices_status(com.cybemex.gizmoguard.db.entity.device.DeviceStatusEntity).\n"
                  + " Expected:\n" + _infoDevicesStatus + "\n"
                  + " Found:\n" + _existingDevicesStatus);
        }
        // Seven columns and three indices. serverId and deviceIndex are nullable, isEnabled and
        // repeatingDays are required.
        final HashMap<String, TableInfo.Column> _columnsTimeAlerts = new HashMap<String, TableInfo.Column>(7);
        _columnsTimeAlerts.put("dbKey", new TableInfo.Column("dbKey", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeAlerts.put("deviceId", new TableInfo.Column("deviceId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeAlerts.put("startTime", new TableInfo.Column("startTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeAlerts.put("serverId", new TableInfo.Column("serverId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeAlerts.put("deviceIndex", new TableInfo.Column("deviceIndex", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeAlerts.put("isEnabled", new TableInfo.Column("isEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeAlerts.put("repeatingDays", new TableInfo.Column("repeatingDays", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTimeAlerts = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTimeAlerts = new HashSet<TableInfo.Index>(3);
        _indicesTimeAlerts.add(new TableInfo.Index("index_time_alerts_deviceId", false, Arrays.asList("deviceId"), Arrays.asList("ASC")));
        _indicesTimeAlerts.add(new TableInfo.Index("index_time_alerts_deviceIndex", false, Arrays.asList("deviceIndex"), Arrays.asList("ASC")));
        _indicesTimeAlerts.add(new TableInfo.Index("index_time_alerts_serverId", false, Arrays.asList("serverId"), Arrays.asList("ASC")));
        final TableInfo _infoTimeAlerts = new TableInfo("time_alerts", _columnsTimeAlerts, _foreignKeysTimeAlerts, _indicesTimeAlerts);
        final TableInfo _existingTimeAlerts = TableInfo.read(db, "time_alerts");
        if (!_infoTimeAlerts.equals(_existingTimeAlerts)) {
          return new RoomOpenHelper.ValidationResult(false, "time_alerts(com.cybemex.gizmoguard.db.entity.device.TimeAlertEntity).\n"
                  + " Expected:\n" + _infoTimeAlerts + "\n"
                  + " Found:\n" + _existingTimeAlerts);
        }
        // trackingId is expected nullable at key position 1, because SQLite reports an INTEGER
        // PRIMARY KEY without NOT NULL as nullable. Declaring it NOT NULL in a migration would
        // fail this check.
        final HashMap<String, TableInfo.Column> _columnsTimeRangeLocate = new HashMap<String, TableInfo.Column>(7);
        _columnsTimeRangeLocate.put("trackingId", new TableInfo.Column("trackingId", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeRangeLocate.put("deviceId", new TableInfo.Column("deviceId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeRangeLocate.put("startTime", new TableInfo.Column("startTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeRangeLocate.put("endTime", new TableInfo.Column("endTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeRangeLocate.put("step", new TableInfo.Column("step", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeRangeLocate.put("isEnabled", new TableInfo.Column("isEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeRangeLocate.put("repeatingDays", new TableInfo.Column("repeatingDays", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTimeRangeLocate = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTimeRangeLocate = new HashSet<TableInfo.Index>(2);
        _indicesTimeRangeLocate.add(new TableInfo.Index("index_time_range_locate_deviceId", false, Arrays.asList("deviceId"), Arrays.asList("ASC")));
        _indicesTimeRangeLocate.add(new TableInfo.Index("index_time_range_locate_trackingId", false, Arrays.asList("trackingId"), Arrays.asList("ASC")));
        final TableInfo _infoTimeRangeLocate = new TableInfo("time_range_locate", _columnsTimeRangeLocate, _foreignKeysTimeRangeLocate, _indicesTimeRangeLocate);
        final TableInfo _existingTimeRangeLocate = TableInfo.read(db, "time_range_locate");
        if (!_infoTimeRangeLocate.equals(_existingTimeRangeLocate)) {
          return new RoomOpenHelper.ValidationResult(false, "time_range_locate(com.cybemex.gizmoguard.db.entity.device.TimeRangeLocateEntity).\n"
                  + " Expected:\n" + _infoTimeRangeLocate + "\n"
                  + " Found:\n" + _existingTimeRangeLocate);
        }
        // Sixteen entries, every one NOT NULL, with deviceId at key position 1 and no indices
        // expected.
        final HashMap<String, TableInfo.Column> _columnsDevicesData = new HashMap<String, TableInfo.Column>(16);
        _columnsDevicesData.put("deviceId", new TableInfo.Column("deviceId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevicesData.put("isCheckingBattery", new TableInfo.Column("isCheckingBattery", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevicesData.put("nbrMessageUnread", new TableInfo.Column("nbrMessageUnread", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevicesData.put("nbrNotifUnread", new TableInfo.Column("nbrNotifUnread", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevicesData.put("lastSyncedNotificationId", new TableInfo.Column("lastSyncedNotificationId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevicesData.put("lastSyncedLocationId", new TableInfo.Column("lastSyncedLocationId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevicesData.put("lastSyncedMessageId", new TableInfo.Column("lastSyncedMessageId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevicesData.put("lastSyncedActivityTrackingTimestamp", new TableInfo.Column("lastSyncedActivityTrackingTimestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevicesData.put("lastSyncedMediaTimestamp", new TableInfo.Column("lastSyncedMediaTimestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevicesData.put("lastSyncedDataTimestamp", new TableInfo.Column("lastSyncedDataTimestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevicesData.put("lastSyncedStateTimestamp", new TableInfo.Column("lastSyncedStateTimestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevicesData.put("quietModeToastClosed", new TableInfo.Column("quietModeToastClosed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevicesData.put("mediaBackupWarningMustShown", new TableInfo.Column("mediaBackupWarningMustShown", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevicesData.put("mediaBackupLimitExceededMustShown", new TableInfo.Column("mediaBackupLimitExceededMustShown", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevicesData.put("mediaBackupToggleEnabled", new TableInfo.Column("mediaBackupToggleEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevicesData.put("lastFotaCheckTimeStamp", new TableInfo.Column("lastFotaCheckTimeStamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDevicesData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDevicesData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDevicesData = new TableInfo("devices_data", _columnsDevicesData, _foreignKeysDevicesData, _indicesDevicesData);
        final TableInfo _existingDevicesData = TableInfo.read(db, "devices_data");
        if (!_infoDevicesData.equals(_existingDevicesData)) {
          return new RoomOpenHelper.ValidationResult(false, "devices_data(com.cybemex.gizmoguard.db.entity.device.DeviceDataEntity).\n"
                  + " Expected:\n" + _infoDevicesData + "\n"
                  + " Found:\n" + _existingDevicesData);
        }
        // Six columns keyed by id. The same six descriptions reappear at the end of the
        // account_profile map below.
        final HashMap<String, TableInfo.Column> _columnsCaregivers = new HashMap<String, TableInfo.Column>(6);
        _columnsCaregivers.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCaregivers.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCaregivers.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCaregivers.put("phoneNumber", new TableInfo.Column("phoneNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCaregivers.put("phoneNumberAssignment", new TableInfo.Column("phoneNumberAssignment", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCaregivers.put("picture_key", new TableInfo.Column("picture_key", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCaregivers = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCaregivers = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCaregivers = new TableInfo("caregivers", _columnsCaregivers, _foreignKeysCaregivers, _indicesCaregivers);
        final TableInfo _existingCaregivers = TableInfo.read(db, "caregivers");
        if (!_infoCaregivers.equals(_existingCaregivers)) {
          return new RoomOpenHelper.ValidationResult(false, "caregivers(com.cybemex.gizmoguard.db.entity.caregiver.CaregiverProfileEntity).\n"
                  + " Expected:\n" + _infoCaregivers + "\n"
                  + " Found:\n" + _existingCaregivers);
        }
        // Fourteen columns: eight account columns followed by the six shared with caregivers. The
        // order of put calls plays no part, because the comparison is by column name.
        final HashMap<String, TableInfo.Column> _columnsAccountProfile = new HashMap<String, TableInfo.Column>(14);
        _columnsAccountProfile.put("userKey", new TableInfo.Column("userKey", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountProfile.put("eMail", new TableInfo.Column("eMail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountProfile.put("isPhoneNumberValidated", new TableInfo.Column("isPhoneNumberValidated", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountProfile.put("countInvitation", new TableInfo.Column("countInvitation", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountProfile.put("countNewNotifications", new TableInfo.Column("countNewNotifications", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountProfile.put("authenticationType", new TableInfo.Column("authenticationType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountProfile.put("coppaVideoCallingAccepted", new TableInfo.Column("coppaVideoCallingAccepted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountProfile.put("coppaJanuary2023Accepted", new TableInfo.Column("coppaJanuary2023Accepted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountProfile.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountProfile.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountProfile.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountProfile.put("phoneNumber", new TableInfo.Column("phoneNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountProfile.put("phoneNumberAssignment", new TableInfo.Column("phoneNumberAssignment", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountProfile.put("picture_key", new TableInfo.Column("picture_key", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAccountProfile = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAccountProfile = new HashSet<TableInfo.Index>(1);
        // The userKey index must exist on account_profile under exactly this name and be
        // non-unique.
        _indicesAccountProfile.add(new TableInfo.Index("index_account_profile_userKey", false, Arrays.asList("userKey"), Arrays.asList("ASC")));
        final TableInfo _infoAccountProfile = new TableInfo("account_profile", _columnsAccountProfile, _foreignKeysAccountProfile, _indicesAccountProfile);
        final TableInfo _existingAccountProfile = TableInfo.read(db, "account_profile");
        if (!_infoAccountProfile.equals(_existingAccountProfile)) {
          return new RoomOpenHelper.ValidationResult(false, "account_profile(com.cybemex.gizmoguard.db.entity.account.AccountProfileEntity).\n"
                  + " Expected:\n" + _infoAccountProfile + "\n"
                  + " Found:\n" + _existingAccountProfile);
        }
        // Thirteen columns. Only dbKey, the key, and invitation_can_decline are expected NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsInvitations = new HashMap<String, TableInfo.Column>(13);
        _columnsInvitations.put("userKey", new TableInfo.Column("userKey", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvitations.put("dbKey", new TableInfo.Column("dbKey", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvitations.put("childId", new TableInfo.Column("childId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvitations.put("childName", new TableInfo.Column("childName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvitations.put("userName", new TableInfo.Column("userName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvitations.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvitations.put("caregiverId", new TableInfo.Column("caregiverId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvitations.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvitations.put("relationship", new TableInfo.Column("relationship", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvitations.put("invitation_status", new TableInfo.Column("invitation_status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvitations.put("invitation_can_decline", new TableInfo.Column("invitation_can_decline", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvitations.put("deviceId", new TableInfo.Column("deviceId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvitations.put("deviceMdn", new TableInfo.Column("deviceMdn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysInvitations = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesInvitations = new HashSet<TableInfo.Index>(1);
        _indicesInvitations.add(new TableInfo.Index("index_invitations_userKey", false, Arrays.asList("userKey"), Arrays.asList("ASC")));
        final TableInfo _infoInvitations = new TableInfo("invitations", _columnsInvitations, _foreignKeysInvitations, _indicesInvitations);
        final TableInfo _existingInvitations = TableInfo.read(db, "invitations");
        if (!_infoInvitations.equals(_existingInvitations)) {
          return new RoomOpenHelper.ValidationResult(false, "invitations(com.cybemex.gizmoguard.db.entity.InvitationEntity).\n"
                  + " Expected:\n" + _infoInvitations + "\n"
                  + " Found:\n" + _existingInvitations);
        }
        // Thirteen columns. The four hour and minute integers are expected NOT NULL, while all the
        // text forms of the times and days stay nullable.
        final HashMap<String, TableInfo.Column> _columnsQuietTimes = new HashMap<String, TableInfo.Column>(13);
        _columnsQuietTimes.put("dbKey", new TableInfo.Column("dbKey", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuietTimes.put("deviceId", new TableInfo.Column("deviceId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuietTimes.put("serverId", new TableInfo.Column("serverId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuietTimes.put("deviceIndex", new TableInfo.Column("deviceIndex", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuietTimes.put("daysOfWeeks", new TableInfo.Column("daysOfWeeks", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuietTimes.put("startingTime", new TableInfo.Column("startingTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuietTimes.put("endingTime", new TableInfo.Column("endingTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuietTimes.put("enabled", new TableInfo.Column("enabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuietTimes.put("daysOfWeekInBase10", new TableInfo.Column("daysOfWeekInBase10", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuietTimes.put("fromHour", new TableInfo.Column("fromHour", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuietTimes.put("fromMinute", new TableInfo.Column("fromMinute", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuietTimes.put("toHour", new TableInfo.Column("toHour", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuietTimes.put("toMinute", new TableInfo.Column("toMinute", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysQuietTimes = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesQuietTimes = new HashSet<TableInfo.Index>(3);
        _indicesQuietTimes.add(new TableInfo.Index("index_quiet_times_deviceId", false, Arrays.asList("deviceId"), Arrays.asList("ASC")));
        _indicesQuietTimes.add(new TableInfo.Index("index_quiet_times_deviceIndex", false, Arrays.asList("deviceIndex"), Arrays.asList("ASC")));
        _indicesQuietTimes.add(new TableInfo.Index("index_quiet_times_serverId", false, Arrays.asList("serverId"), Arrays.asList("ASC")));
        final TableInfo _infoQuietTimes = new TableInfo("quiet_times", _columnsQuietTimes, _foreignKeysQuietTimes, _indicesQuietTimes);
        final TableInfo _existingQuietTimes = TableInfo.read(db, "quiet_times");
        if (!_infoQuietTimes.equals(_existingQuietTimes)) {
          return new RoomOpenHelper.ValidationResult(false, "quiet_times(com.cybemex.gizmoguard.db.entity.device.QuietTimeEntity).\n"
                  + " Expected:\n" + _infoQuietTimes + "\n"
                  + " Found:\n" + _existingQuietTimes);
        }
        // deviceIndex and serverId are expected NOT NULL here, unlike the columns with the same
        // names in devices_tasks, time_alerts, quiet_times and location_alerts.
        final HashMap<String, TableInfo.Column> _columnsCannedMessages = new HashMap<String, TableInfo.Column>(6);
        _columnsCannedMessages.put("dbKey", new TableInfo.Column("dbKey", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCannedMessages.put("deviceId", new TableInfo.Column("deviceId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCannedMessages.put("deviceIndex", new TableInfo.Column("deviceIndex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCannedMessages.put("serverId", new TableInfo.Column("serverId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCannedMessages.put("message", new TableInfo.Column("message", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCannedMessages.put("isEmergency", new TableInfo.Column("isEmergency", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCannedMessages = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCannedMessages = new HashSet<TableInfo.Index>(3);
        _indicesCannedMessages.add(new TableInfo.Index("index_canned_messages_deviceId", false, Arrays.asList("deviceId"), Arrays.asList("ASC")));
        _indicesCannedMessages.add(new TableInfo.Index("index_canned_messages_deviceIndex", false, Arrays.asList("deviceIndex"), Arrays.asList("ASC")));
        _indicesCannedMessages.add(new TableInfo.Index("index_canned_messages_serverId", false, Arrays.asList("serverId"), Arrays.asList("ASC")));
        final TableInfo _infoCannedMessages = new TableInfo("canned_messages", _columnsCannedMessages, _foreignKeysCannedMessages, _indicesCannedMessages);
        final TableInfo _existingCannedMessages = TableInfo.read(db, "canned_messages");
        if (!_infoCannedMessages.equals(_existingCannedMessages)) {
          return new RoomOpenHelper.ValidationResult(false, "canned_messages(com.cybemex.gizmoguard.db.entity.device.CannedMessageEntity).\n"
                  + " Expected:\n" + _infoCannedMessages + "\n"
                  + " Found:\n" + _existingCannedMessages);
        }
        // The map capacity of 40 equals the number of columns put below, the largest of any table.
        // Every INTEGER entry is NOT NULL, matching devices_setting in createAllTables.
        final HashMap<String, TableInfo.Column> _columnsDevicesSetting = new HashMap<String, TableInfo.Column>(40);
        _columnsDevicesSetting.put("deviceId", new TableInfo.Column("deviceId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevicesSetting.put("autoAnswerOn", new TableInfo.Column("autoAnswerOn", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevicesSetting.put("preventTurnOff", new TableInfo.Column("preventTurnOff", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevicesSetting.put("quietModeOn", new TableInfo.Column("quietModeOn", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevicesSetting.put("deviceMuted", new TableInfo.Column("deviceMuted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevicesSetting.put("ringtoneVolumeLevel", new TableInfo.Column("ringtoneVolumeLevel", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevicesSetting.put("ringtone", new TableInfo.Column("ringtone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevicesSetting.put("ringtoneOn", new TableInfo.Column("ringtoneOn", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevicesSetting.put("theme", new TableInfo.Column("theme", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevicesSetting.put("funSound", new TableInfo.Column("funSound", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevicesSetting.put("textToSpeechActivated", new TableInfo.Column("textToSpeechActivated", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevicesSetting.put("gizmoVoice", new TableInfo.Column("gizmoVoice", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevicesSetting.put("funSoundOn", new TableInfo.Column("funSoundOn", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevicesSetting.put("watchFace", new TableInfo.Column("watchFace", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevicesSetting.put("videoPictureResolution", new TableInfo.Column("videoPictureResolution", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevicesSetting.put("touchSoundOn", new TableInfo.Column("touchSoundOn", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevicesSetting.put("activityTrackingEnabled", new TableInfo.Column("activityTrackingEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevicesSetting.put("activityTrackingReportTime", new TableInfo.Column("activityTrackingReportTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevicesSetting.put("activityTrackingReport", new TableInfo.Column("activityTrackingReport", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevicesSetting.put("activityTrackingGoal", new TableInfo.Column("activityTrackingGoal", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevicesSetting.put("activityTrackingRewards", new TableInfo.Column("activityTrackingRewards", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevicesSetting.put("lastUpdated", new TableInfo.Column("lastUpdated", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevicesSetting.put("reaTimeTracking", new TableInfo.Column("reaTimeTracking", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevicesSetting.put("realTimeTrackingFrequency", new TableInfo.Column("realTimeTrackingFrequency", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevicesSetting.put("realTimeTrackingDuration", new TableInfo.Column("realTimeTrackingDuration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The six underscore-prefixed notification columns must keep their leading underscore on
        // disk, since columns are matched by name.
        _columnsDevicesSetting.put("_notification_locate", new TableInfo.Column("_notification_locate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevicesSetting.put("_notification_activity", new TableInfo.Column("_notification_activity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevicesSetting.put("_notification_status", new TableInfo.Column("_notification_status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevicesSetting.put("_notification_call", new TableInfo.Column("_notification_call", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevicesSetting.put("_notification_message", new TableInfo.Column("_notification_message", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevicesSetting.put("_notification_quiet_time", new TableInfo.Column("_notification_quiet_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevicesSetting.put("lastReadMessageUser", new TableInfo.Column("lastReadMessageUser", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevicesSetting.put("lastReadMessageDevice", new TableInfo.Column("lastReadMessageDevice", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevicesSetting.put("lastNotificationRead", new TableInfo.Column("lastNotificationRead", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevicesSetting.put("lastLocationRead", new TableInfo.Column("lastLocationRead", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevicesSetting.put("deviceLoggingLevel", new TableInfo.Column("deviceLoggingLevel", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevicesSetting.put("videoCalling", new TableInfo.Column("videoCalling", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevicesSetting.put("messageReadout", new TableInfo.Column("messageReadout", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevicesSetting.put("readoutSpeed", new TableInfo.Column("readoutSpeed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevicesSetting.put("mediaBackup", new TableInfo.Column("mediaBackup", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDevicesSetting = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDevicesSetting = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDevicesSetting = new TableInfo("devices_setting", _columnsDevicesSetting, _foreignKeysDevicesSetting, _indicesDevicesSetting);
        final TableInfo _existingDevicesSetting = TableInfo.read(db, "devices_setting");
        if (!_infoDevicesSetting.equals(_existingDevicesSetting)) {
          return new RoomOpenHelper.ValidationResult(false, "devices_setting(com.cybemex.gizmoguard.db.entity.device.DeviceSettingsEntity).\n"
                  + " Expected:\n" + _infoDevicesSetting + "\n"
                  + " Found:\n" + _existingDevicesSetting);
        }
        // Seven columns keyed by id. deviceId is expected nullable and indexed, alongside the
        // timeStamp index.
        final HashMap<String, TableInfo.Column> _columnsNotifications = new HashMap<String, TableInfo.Column>(7);
        _columnsNotifications.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("deviceId", new TableInfo.Column("deviceId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("timeStamp", new TableInfo.Column("timeStamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("stringExtra", new TableInfo.Column("stringExtra", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("buddyName", new TableInfo.Column("buddyName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("intExtra", new TableInfo.Column("intExtra", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNotifications = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNotifications = new HashSet<TableInfo.Index>(2);
        _indicesNotifications.add(new TableInfo.Index("index_notifications_deviceId", false, Arrays.asList("deviceId"), Arrays.asList("ASC")));
        _indicesNotifications.add(new TableInfo.Index("index_notifications_timeStamp", false, Arrays.asList("timeStamp"), Arrays.asList("ASC")));
        final TableInfo _infoNotifications = new TableInfo("notifications", _columnsNotifications, _foreignKeysNotifications, _indicesNotifications);
        final TableInfo _existingNotifications = TableInfo.read(db, "notifications");
        if (!_infoNotifications.equals(_existingNotifications)) {
          return new RoomOpenHelper.ValidationResult(false, "notifications(com.cybemex.gizmoguard.db.entity.NotificationEntity).\n"
                  + " Expected:\n" + _infoNotifications + "\n"
                  + " Found:\n" + _existingNotifications);
        }
        // Six columns and no indices, with id as the integer key and REAL coordinates.
        final HashMap<String, TableInfo.Column> _columnsPlaces = new HashMap<String, TableInfo.Column>(6);
        _columnsPlaces.put("userKey", new TableInfo.Column("userKey", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaces.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaces.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaces.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaces.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaces.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPlaces = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPlaces = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPlaces = new TableInfo("places", _columnsPlaces, _foreignKeysPlaces, _indicesPlaces);
        final TableInfo _existingPlaces = TableInfo.read(db, "places");
        if (!_infoPlaces.equals(_existingPlaces)) {
          return new RoomOpenHelper.ValidationResult(false, "places(com.cybemex.gizmoguard.db.entity.location.GeoPlaceEntity).\n"
                  + " Expected:\n" + _infoPlaces + "\n"
                  + " Found:\n" + _existingPlaces);
        }
        // Eleven columns. dbKey is the key and id is NOT NULL without any uniqueness, matching the
        // SQL.
        final HashMap<String, TableInfo.Column> _columnsDevicesMedia = new HashMap<String, TableInfo.Column>(11);
        _columnsDevicesMedia.put("dbKey", new TableInfo.Column("dbKey", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevicesMedia.put("deviceId", new TableInfo.Column("deviceId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevicesMedia.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevicesMedia.put("displayName", new TableInfo.Column("displayName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevicesMedia.put("Gp2Index", new TableInfo.Column("Gp2Index", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevicesMedia.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevicesMedia.put("isSelected", new TableInfo.Column("isSelected", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevicesMedia.put("key", new TableInfo.Column("key", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevicesMedia.put("mediaUrl", new TableInfo.Column("mediaUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevicesMedia.put("isMute", new TableInfo.Column("isMute", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevicesMedia.put("theme", new TableInfo.Column("theme", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDevicesMedia = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDevicesMedia = new HashSet<TableInfo.Index>(1);
        _indicesDevicesMedia.add(new TableInfo.Index("index_devices_media_deviceId", false, Arrays.asList("deviceId"), Arrays.asList("ASC")));
        final TableInfo _infoDevicesMedia = new TableInfo("devices_media", _columnsDevicesMedia, _foreignKeysDevicesMedia, _indicesDevicesMedia);
        final TableInfo _existingDevicesMedia = TableInfo.read(db, "devices_media");
        if (!_infoDevicesMedia.equals(_existingDevicesMedia)) {
          return new RoomOpenHelper.ValidationResult(false, "devices_media(com.cybemex.gizmoguard.db.entity.DeviceMediaEntity).\n"
                  + " Expected:\n" + _infoDevicesMedia + "\n"
                  + " Found:\n" + _existingDevicesMedia);
        }
        // Thirteen columns. latitude, longitude and radius are NOT NULL, and the three indices
        // repeat the pattern of time_alerts.
        final HashMap<String, TableInfo.Column> _columnsLocationAlerts = new HashMap<String, TableInfo.Column>(13);
        _columnsLocationAlerts.put("dbKey", new TableInfo.Column("dbKey", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocationAlerts.put("deviceId", new TableInfo.Column("deviceId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocationAlerts.put("startTime", new TableInfo.Column("startTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocationAlerts.put("serverId", new TableInfo.Column("serverId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocationAlerts.put("deviceIndex", new TableInfo.Column("deviceIndex", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocationAlerts.put("isEnabled", new TableInfo.Column("isEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocationAlerts.put("repeatingDays", new TableInfo.Column("repeatingDays", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocationAlerts.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocationAlerts.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocationAlerts.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocationAlerts.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocationAlerts.put("radius", new TableInfo.Column("radius", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocationAlerts.put("endTime", new TableInfo.Column("endTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLocationAlerts = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLocationAlerts = new HashSet<TableInfo.Index>(3);
        _indicesLocationAlerts.add(new TableInfo.Index("index_location_alerts_deviceId", false, Arrays.asList("deviceId"), Arrays.asList("ASC")));
        _indicesLocationAlerts.add(new TableInfo.Index("index_location_alerts_deviceIndex", false, Arrays.asList("deviceIndex"), Arrays.asList("ASC")));
        _indicesLocationAlerts.add(new TableInfo.Index("index_location_alerts_serverId", false, Arrays.asList("serverId"), Arrays.asList("ASC")));
        final TableInfo _infoLocationAlerts = new TableInfo("location_alerts", _columnsLocationAlerts, _foreignKeysLocationAlerts, _indicesLocationAlerts);
        final TableInfo _existingLocationAlerts = TableInfo.read(db, "location_alerts");
        if (!_infoLocationAlerts.equals(_existingLocationAlerts)) {
          return new RoomOpenHelper.ValidationResult(false, "location_alerts(com.cybemex.gizmoguard.db.entity.device.LocationAlertEntity).\n"
                  + " Expected:\n" + _infoLocationAlerts + "\n"
                  + " Found:\n" + _existingLocationAlerts);
        }
        // Three columns. image has BLOB affinity and may be null.
        final HashMap<String, TableInfo.Column> _columnsImagePersistency = new HashMap<String, TableInfo.Column>(3);
        _columnsImagePersistency.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImagePersistency.put("uri", new TableInfo.Column("uri", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImagePersistency.put("image", new TableInfo.Column("image", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysImagePersistency = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesImagePersistency = new HashSet<TableInfo.Index>(1);
        // A unique composite index over uid then uri, both ascending. The column order is part of
        // the description, so an index over uri then uid would not match.
        _indicesImagePersistency.add(new TableInfo.Index("index_image_persistency_uid_uri", true, Arrays.asList("uid", "uri"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoImagePersistency = new TableInfo("image_persistency", _columnsImagePersistency, _foreignKeysImagePersistency, _indicesImagePersistency);
        final TableInfo _existingImagePersistency = TableInfo.read(db, "image_persistency");
        if (!_infoImagePersistency.equals(_existingImagePersistency)) {
          return new RoomOpenHelper.ValidationResult(false, "image_persistency(com.cybemex.gizmoguard.db.entity.ImagePersistency).\n"
                  + " Expected:\n" + _infoImagePersistency + "\n"
                  + " Found:\n" + _existingImagePersistency);
        }
        // The map capacity of 23 equals the number of app_settings columns. key is the text
        // primary key, and only three other columns are NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsAppSettings = new HashMap<String, TableInfo.Column>(23);
        _columnsAppSettings.put("key", new TableInfo.Column("key", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppSettings.put("forceUpdateAndroidVersion", new TableInfo.Column("forceUpdateAndroidVersion", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppSettings.put("mandatoryAndroidVersion", new TableInfo.Column("mandatoryAndroidVersion", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppSettings.put("softOutage", new TableInfo.Column("softOutage", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppSettings.put("mobileAndroidUpdateExclusion", new TableInfo.Column("mobileAndroidUpdateExclusion", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppSettings.put("mandatoryFwVersion", new TableInfo.Column("mandatoryFwVersion", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppSettings.put("mandatoryVC110FwVersion", new TableInfo.Column("mandatoryVC110FwVersion", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppSettings.put("mandatoryVC200FwVersion", new TableInfo.Column("mandatoryVC200FwVersion", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppSettings.put("mandatoryQtax53FwVersion", new TableInfo.Column("mandatoryQtax53FwVersion", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppSettings.put("mandatoryQtax56FwVersion", new TableInfo.Column("mandatoryQtax56FwVersion", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppSettings.put("mandatoryZW20FwVersion", new TableInfo.Column("mandatoryZW20FwVersion", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppSettings.put("mandatoryQtax57FwVersion", new TableInfo.Column("mandatoryQtax57FwVersion", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppSettings.put("mandatoryQtax59FwVersion", new TableInfo.Column("mandatoryQtax59FwVersion", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppSettings.put("editingCaregiverLocked", new TableInfo.Column("editingCaregiverLocked", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppSettings.put("smartcomRegistrationCodeForced", new TableInfo.Column("smartcomRegistrationCodeForced", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppSettings.put("migrationVerizonAccountCreationForced", new TableInfo.Column("migrationVerizonAccountCreationForced", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppSettings.put("marketingMessageId", new TableInfo.Column("marketingMessageId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppSettings.put("marketingMessageText", new TableInfo.Column("marketingMessageText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppSettings.put("offlineTimeToSynch", new TableInfo.Column("offlineTimeToSynch", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppSettings.put("supportedModels", new TableInfo.Column("supportedModels", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppSettings.put("showAppRating", new TableInfo.Column("showAppRating", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppSettings.put("pairingTimeoutInSeconds", new TableInfo.Column("pairingTimeoutInSeconds", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppSettings.put("chatGroupMaxNumberOfContacts", new TableInfo.Column("chatGroupMaxNumberOfContacts", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAppSettings = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAppSettings = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAppSettings = new TableInfo("app_settings", _columnsAppSettings, _foreignKeysAppSettings, _indicesAppSettings);
        final TableInfo _existingAppSettings = TableInfo.read(db, "app_settings");
        if (!_infoAppSettings.equals(_existingAppSettings)) {
          return new RoomOpenHelper.ValidationResult(false, "app_settings(unnamed.AppSettings).\n"
                  + " Expected:\n" + _infoAppSettings + "\n"
                  + " Found:\n" + _existingAppSettings);
        }
        // Twelve columns keyed by childId, plus the separate non-unique childId index listed
        // below.
        final HashMap<String, TableInfo.Column> _columnsMedicalId = new HashMap<String, TableInfo.Column>(12);
        _columnsMedicalId.put("childId", new TableInfo.Column("childId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMedicalId.put("firstName", new TableInfo.Column("firstName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMedicalId.put("lastName", new TableInfo.Column("lastName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMedicalId.put("displayBirthDate", new TableInfo.Column("displayBirthDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMedicalId.put("birthDate", new TableInfo.Column("birthDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMedicalId.put("height", new TableInfo.Column("height", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMedicalId.put("weight", new TableInfo.Column("weight", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMedicalId.put("bloodType", new TableInfo.Column("bloodType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMedicalId.put("notes", new TableInfo.Column("notes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMedicalId.put("medicineDetail", new TableInfo.Column("medicineDetail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMedicalId.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMedicalId.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMedicalId = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMedicalId = new HashSet<TableInfo.Index>(1);
        _indicesMedicalId.add(new TableInfo.Index("index_medical_id_childId", false, Arrays.asList("childId"), Arrays.asList("ASC")));
        final TableInfo _infoMedicalId = new TableInfo("medical_id", _columnsMedicalId, _foreignKeysMedicalId, _indicesMedicalId);
        final TableInfo _existingMedicalId = TableInfo.read(db, "medical_id");
        if (!_infoMedicalId.equals(_existingMedicalId)) {
          return new RoomOpenHelper.ValidationResult(false, "medical_id(com.cybemex.gizmoguard.db.entity.device.MedicalIdEntity).\n"
                  + " Expected:\n" + _infoMedicalId + "\n"
                  + " Found:\n" + _existingMedicalId);
        }
        // Eleven columns keyed by messageId, with no indices expected.
        final HashMap<String, TableInfo.Column> _columnsMessages = new HashMap<String, TableInfo.Column>(11);
        _columnsMessages.put("messageId", new TableInfo.Column("messageId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessages.put("listComponentItem", new TableInfo.Column("listComponentItem", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessages.put("date", new TableInfo.Column("date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessages.put("sender", new TableInfo.Column("sender", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessages.put("text", new TableInfo.Column("text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessages.put("attachmentType", new TableInfo.Column("attachmentType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessages.put("attachmentUrl", new TableInfo.Column("attachmentUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessages.put("deviceId", new TableInfo.Column("deviceId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessages.put("messageDuration", new TableInfo.Column("messageDuration", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessages.put("preview", new TableInfo.Column("preview", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessages.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMessages = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMessages = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMessages = new TableInfo("messages", _columnsMessages, _foreignKeysMessages, _indicesMessages);
        final TableInfo _existingMessages = TableInfo.read(db, "messages");
        if (!_infoMessages.equals(_existingMessages)) {
          return new RoomOpenHelper.ValidationResult(false, "messages(com.cybemex.gizmoguard.db.entity.device.MessageEntity).\n"
                  + " Expected:\n" + _infoMessages + "\n"
                  + " Found:\n" + _existingMessages);
        }
        // Nine columns keyed by groupId, with no indices expected.
        final HashMap<String, TableInfo.Column> _columnsChatGroup = new HashMap<String, TableInfo.Column>(9);
        _columnsChatGroup.put("groupId", new TableInfo.Column("groupId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatGroup.put("groupLabel", new TableInfo.Column("groupLabel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatGroup.put("groupPictureKey", new TableInfo.Column("groupPictureKey", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatGroup.put("userLastReadMessageId", new TableInfo.Column("userLastReadMessageId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatGroup.put("owner", new TableInfo.Column("owner", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatGroup.put("wearers", new TableInfo.Column("wearers", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatGroup.put("others", new TableInfo.Column("others", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatGroup.put("lastSyncMessageId", new TableInfo.Column("lastSyncMessageId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatGroup.put("creationTimestamp", new TableInfo.Column("creationTimestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChatGroup = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChatGroup = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChatGroup = new TableInfo("chat_group", _columnsChatGroup, _foreignKeysChatGroup, _indicesChatGroup);
        final TableInfo _existingChatGroup = TableInfo.read(db, "chat_group");
        if (!_infoChatGroup.equals(_existingChatGroup)) {
          return new RoomOpenHelper.ValidationResult(false, "chat_group(unnamed.ChatGroupEntity).\n"
                  + " Expected:\n" + _infoChatGroup + "\n"
                  + " Found:\n" + _existingChatGroup);
        }
        // Eight columns. groupId and messageId together form the key.
        final HashMap<String, TableInfo.Column> _columnsChatGroupMessages = new HashMap<String, TableInfo.Column>(8);
        _columnsChatGroupMessages.put("groupId", new TableInfo.Column("groupId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // messageId is key position 2, after groupId at position 1. The positions record the
        // column order of PRIMARY KEY(`groupId`, `messageId`) in createAllTables.
        _columnsChatGroupMessages.put("messageId", new TableInfo.Column("messageId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatGroupMessages.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatGroupMessages.put("messageType", new TableInfo.Column("messageType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatGroupMessages.put("userUUID", new TableInfo.Column("userUUID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatGroupMessages.put("deviceUUID", new TableInfo.Column("deviceUUID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatGroupMessages.put("caregiverUUID", new TableInfo.Column("caregiverUUID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatGroupMessages.put("messagePayload", new TableInfo.Column("messagePayload", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChatGroupMessages = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChatGroupMessages = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChatGroupMessages = new TableInfo("chat_group_messages", _columnsChatGroupMessages, _foreignKeysChatGroupMessages, _indicesChatGroupMessages);
        final TableInfo _existingChatGroupMessages = TableInfo.read(db, "chat_group_messages");
        if (!_infoChatGroupMessages.equals(_existingChatGroupMessages)) {
          return new RoomOpenHelper.ValidationResult(false, "chat_group_messages(com.cybemex.gizmoguard.db.entity.ChatGroupMessageEntity).\n"
                  + " Expected:\n" + _infoChatGroupMessages + "\n"
                  + " Found:\n" + _existingChatGroupMessages);
        }
        // Seven columns. Only dbKey and createdAt are NOT NULL, and no indices are expected.
        final HashMap<String, TableInfo.Column> _columnsBuddyRequest = new HashMap<String, TableInfo.Column>(7);
        _columnsBuddyRequest.put("dbKey", new TableInfo.Column("dbKey", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBuddyRequest.put("deviceId", new TableInfo.Column("deviceId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBuddyRequest.put("contactId", new TableInfo.Column("contactId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBuddyRequest.put("childName", new TableInfo.Column("childName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBuddyRequest.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBuddyRequest.put("peerChildName", new TableInfo.Column("peerChildName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBuddyRequest.put("invitationFromGuardian", new TableInfo.Column("invitationFromGuardian", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBuddyRequest = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBuddyRequest = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBuddyRequest = new TableInfo("buddyRequest", _columnsBuddyRequest, _foreignKeysBuddyRequest, _indicesBuddyRequest);
        final TableInfo _existingBuddyRequest = TableInfo.read(db, "buddyRequest");
        if (!_infoBuddyRequest.equals(_existingBuddyRequest)) {
          return new RoomOpenHelper.ValidationResult(false, "buddyRequest(unnamed.BuddyRequest).\n"
                  + " Expected:\n" + _infoBuddyRequest + "\n"
                  + " Found:\n" + _existingBuddyRequest);
        }
        // Reached only when all 28 tables matched their descriptions. The message is null because
        // there is nothing to report.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "e0de1df95892c7de89042ea7711b5245", "a05ac5b49d5c3f975f620954cf3b3548");
    // The file name comes from config.name. Room passes a null name for an in-memory database, in
    // which case the helper keeps everything in memory and the create path runs on each new
    // database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The factory from the builder configuration creates the helper. The callback above runs only
    // when the first connection is actually opened through it.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Lists every table that observers may watch. Observing a name missing from this list is
  // rejected, and the tracker sets up its change triggers using these exact names, so they must
  // match createAllTables.
  @Override
  @NonNull
  public InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables and no views, so both maps are empty and every name below
    // stands for itself.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The 28 names are the same tables, in the same order, as createAllTables, dropAllTables and
    // clearAllTables. room_master_table is left out, so it is never observed.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "devices","kid_profiles","contacts","kids_data","devices_tasks","devices_steps","locations","devices_status","time_alerts","time_range_locate","devices_data","caregivers","account_profile","invitations","quiet_times","canned_messages","devices_setting","notifications","places","devices_media","location_alerts","image_persistency","app_settings","medical_id","messages","chat_group","chat_group_messages","buddyRequest");
  }

  // Deletes every row from the 28 tables in one transaction and then compacts the file.
  // room_master_table is left untouched, so the schema identity survives and the next open is not
  // treated as a new database. Calling this on the main thread fails the assertion below unless
  // the builder allowed main-thread queries.
  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    // Getting the writable database opens the file if no connection exists yet, which runs the
    // create, migrate or validate path before anything is deleted.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // One transaction covers all the DELETEs. Either every table is emptied, or, if any
      // statement throws, setTransactionSuccessful is skipped and endTransaction rolls back every
      // delete already made.
      super.beginTransaction();
      // A plain DELETE without WHERE. It does not reset the AUTOINCREMENT counters kept in
      // sqlite_sequence, so new dbKey values keep rising above the old maximum; for example, after
      // rows up to 40 are cleared, the next insert gets 41.
      _db.execSQL("DELETE FROM `devices`");
      _db.execSQL("DELETE FROM `kid_profiles`");
      _db.execSQL("DELETE FROM `contacts`");
      _db.execSQL("DELETE FROM `kids_data`");
      _db.execSQL("DELETE FROM `devices_tasks`");
      _db.execSQL("DELETE FROM `devices_steps`");
      _db.execSQL("DELETE FROM `locations`");
      _db.execSQL("DELETE FROM `devices_status`");
      _db.execSQL("DELETE FROM `time_alerts`");
      _db.execSQL("DELETE FROM `time_range_locate`");
      _db.execSQL("DELETE FROM `devices_data`");
      _db.execSQL("DELETE FROM `caregivers`");
      _db.execSQL("DELETE FROM `account_profile`");
      _db.execSQL("DELETE FROM `invitations`");
      _db.execSQL("DELETE FROM `quiet_times`");
      _db.execSQL("DELETE FROM `canned_messages`");
      _db.execSQL("DELETE FROM `devices_setting`");
      _db.execSQL("DELETE FROM `notifications`");
      _db.execSQL("DELETE FROM `places`");
      _db.execSQL("DELETE FROM `devices_media`");
      _db.execSQL("DELETE FROM `location_alerts`");
      _db.execSQL("DELETE FROM `image_persistency`");
      _db.execSQL("DELETE FROM `app_settings`");
      _db.execSQL("DELETE FROM `medical_id`");
      _db.execSQL("DELETE FROM `messages`");
      _db.execSQL("DELETE FROM `chat_group`");
      _db.execSQL("DELETE FROM `chat_group_messages`");
      _db.execSQL("DELETE FROM `buddyRequest`");
      // Marks the transaction for commit. It is reached only after all 28 DELETEs succeeded.
      super.setTransactionSuccessful();
    } finally {
      // Commits or rolls back. RoomDatabase's endTransaction also lets the invalidation tracker
      // pick up the deletions, so observers of these tables are notified. Being in finally, this
      // and the steps below also run after a failed delete, and that exception is rethrown
      // afterwards unless one of these steps throws first.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction. If clearAllTables was called within an outer
      // transaction, endTransaction above closed only the inner level, the connection is still in
      // a transaction, and compaction is skipped.
      if (!_db.inTransaction()) {
        // Rebuilds the database file to give back the space freed by the deletes. This can take a
        // while on a large file, which is one more reason this method stays off the main thread.
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO interface to the converter classes its implementation declares. Room checks
  // these against the converters given to the builder when the database is initialised and fails
  // at once if a required one is missing. All ten DAO interfaces are listed.
  @Override
  @NonNull
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Each entry comes from a static method on the implementation class, so building this map
    // creates no DAO instances and leaves the cached fields null.
    _typeConvertersMap.put(KidDao.class, KidDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DeviceDao.class, DeviceDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ContactDao.class, ContactDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(KidCaregiversDao.class, KidCaregiversDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AccountProfileDao.class, AccountProfileDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(NotificationDao.class, NotificationDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ImagePersistencyDao.class, ImagePersistencyDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AppSettingsDao.class, AppSettingsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ConversationsDao.class, ConversationsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(GalleryBackupDao.class, GalleryBackupDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // Returns an empty set, so no auto-migration spec objects need to be supplied to the builder.
  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // Returns an empty list, so this class adds no automatic migrations. Upgrades come only from
  // migrations registered on the builder, or from destructive fallback when that is enabled;
  // otherwise opening an older file throws.
  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  // Double-checked lazy creation. The unlocked read returns the cached DAO on every call after the
  // first, so only the very first callers contend for the lock. If two threads both see null, the
  // first to take the lock builds the KidDao_Impl; the second then finds the field set inside the
  // lock and returns the same instance. There is never more than one per database object.
  @Override
  public KidDao kidsDao() {
    if (_kidDao != null) {
      return _kidDao;
    } else {
      // Locks on the database object itself. Every DAO getter here uses the same monitor, so
      // first-time creation of one DAO briefly blocks first-time creation of any other.
      synchronized(this) {
        // Checked again under the lock, because another thread may have filled the field between
        // the first check and taking the monitor.
        if(_kidDao == null) {
          // The implementation receives this database and runs all its statements through it, so
          // it shares this object's connection, transactions and invalidation tracker.
          _kidDao = new KidDao_Impl(this);
        }
        // Returned while still holding the lock, so the caller gets exactly the instance this
        // thread built or found under the monitor.
        return _kidDao;
      }
    }
  }

  // Same double-checked pattern as kidsDao, caching one DeviceDao_Impl in _deviceDao.
  @Override
  public DeviceDao devicesDao() {
    // Fast path: once set, the field never changes again, so the volatile read is enough.
    if (_deviceDao != null) {
      return _deviceDao;
    } else {
      synchronized(this) {
        // Second check under the shared lock; only a thread that still sees null constructs the
        // DAO.
        if(_deviceDao == null) {
          _deviceDao = new DeviceDao_Impl(this);
        }
        return _deviceDao;
      }
    }
  }

  // Lazily builds the single ContactDao_Impl for this database and caches it in _contactDao.
  @Override
  public ContactDao contactsDao() {
    if (_contactDao != null) {
      return _contactDao;
    } else {
      synchronized(this) {
        // Under the lock, a null field means no thread has created the contacts DAO yet, so this
        // thread does it.
        if(_contactDao == null) {
          _contactDao = new ContactDao_Impl(this);
        }
        return _contactDao;
      }
    }
  }

  // Lazily builds the single KidCaregiversDao_Impl and caches it in _kidCaregiversDao, using the
  // same lock and checks as the other getters.
  @Override
  public KidCaregiversDao kidCaregiversDao() {
    if (_kidCaregiversDao != null) {
      return _kidCaregiversDao;
    } else {
      synchronized(this) {
        // Re-checked inside the monitor, so two first callers cannot create two implementations.
        if(_kidCaregiversDao == null) {
          _kidCaregiversDao = new KidCaregiversDao_Impl(this);
        }
        return _kidCaregiversDao;
      }
    }
  }

  // Returns the single AccountProfileDao_Impl, creating it on first call under the lock on this
  // database.
  @Override
  public AccountProfileDao accountProfileDao() {
    if (_accountProfileDao != null) {
      return _accountProfileDao;
    } else {
      synchronized(this) {
        // The field is written only here and only while it is null, so its value never changes
        // after the first assignment.
        if(_accountProfileDao == null) {
          _accountProfileDao = new AccountProfileDao_Impl(this);
        }
        return _accountProfileDao;
      }
    }
  }

  // Returns the NotificationDao cached in _notificationDao, creating it on first use. The getter
  // name notifDao differs from the field name.
  @Override
  public NotificationDao notifDao() {
    if (_notificationDao != null) {
      return _notificationDao;
    } else {
      synchronized(this) {
        // Built inside the lock only when no other thread got there first.
        if(_notificationDao == null) {
          _notificationDao = new NotificationDao_Impl(this);
        }
        return _notificationDao;
      }
    }
  }

  // Returns the ImagePersistencyDao cached in _imagePersistencyDao, creating it on first use; the
  // getter name drops the Dao suffix.
  @Override
  public ImagePersistencyDao imagePersistency() {
    if (_imagePersistencyDao != null) {
      return _imagePersistencyDao;
    } else {
      synchronized(this) {
        // Second, locked check before construction, as in every DAO getter here.
        if(_imagePersistencyDao == null) {
          _imagePersistencyDao = new ImagePersistencyDao_Impl(this);
        }
        return _imagePersistencyDao;
      }
    }
  }

  // Returns the AppSettingsDao cached in _appSettingsDao, creating it on first use under the
  // shared monitor.
  @Override
  public AppSettingsDao appSettings() {
    if (_appSettingsDao != null) {
      return _appSettingsDao;
    } else {
      synchronized(this) {
        // Constructed only when still null under the lock, so at most one instance ever exists per
        // database.
        if(_appSettingsDao == null) {
          _appSettingsDao = new AppSettingsDao_Impl(this);
        }
        return _appSettingsDao;
      }
    }
  }

  // Returns the ConversationsDao cached in _conversationsDao, creating it on first use with the
  // same double-checked scheme.
  @Override
  public ConversationsDao conversationsDao() {
    if (_conversationsDao != null) {
      return _conversationsDao;
    } else {
      synchronized(this) {
        // Locked recheck; a thread that lost the race returns the instance the winner created.
        if(_conversationsDao == null) {
          _conversationsDao = new ConversationsDao_Impl(this);
        }
        return _conversationsDao;
      }
    }
  }

  // Returns the GalleryBackupDao cached in _galleryBackupDao, creating it on first use. Like the
  // other nine getters, it never rebuilds the DAO once the field is set.
  @Override
  public GalleryBackupDao galleryBackupDao() {
    if (_galleryBackupDao != null) {
      return _galleryBackupDao;
    } else {
      synchronized(this) {
        // Final locked check before building GalleryBackupDao_Impl with this database as its
        // owner.
        if(_galleryBackupDao == null) {
          _galleryBackupDao = new GalleryBackupDao_Impl(this);
        }
        // Returned from inside the synchronized block, so the caller sees the fully constructed
        // instance stored in the volatile field.
        return _galleryBackupDao;
      }
    }
  }
}
