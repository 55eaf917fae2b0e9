/*
 * Room database for the app, listing every table it owns as an entity class and the converters
 * that turn non-SQLite field types into storable columns. Callers build one instance through
 * Room's builder and reach the tables only through the DAO accessors below, each of which Room
 * implements at build time. All DAOs share this one database, so a write made through any of them
 * is seen by queries in the others.
 */
package com.cybemex.gizmoguard.db;

import androidx.room.Database;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import com.cybemex.gizmoguard.db.dao.AccountProfileDao;
import com.cybemex.gizmoguard.db.dao.AppSettingsDao;
import com.cybemex.gizmoguard.db.dao.ContactDao;
import com.cybemex.gizmoguard.db.dao.ConversationsDao;
import com.cybemex.gizmoguard.db.dao.DeviceDao;
import com.cybemex.gizmoguard.db.dao.GalleryBackupDao;
import com.cybemex.gizmoguard.db.dao.ImagePersistencyDao;
import com.cybemex.gizmoguard.db.dao.KidCaregiversDao;
import com.cybemex.gizmoguard.db.dao.KidDao;
import com.cybemex.gizmoguard.db.dao.NotificationDao;
import com.cybemex.gizmoguard.db.entity.ChatGroupMessageEntity;
import com.cybemex.gizmoguard.db.entity.ContactEntity;
import com.cybemex.gizmoguard.db.entity.DeviceMediaEntity;
import com.cybemex.gizmoguard.db.entity.ImagePersistency;
import com.cybemex.gizmoguard.db.entity.InvitationEntity;
import com.cybemex.gizmoguard.db.entity.NotificationEntity;
import com.cybemex.gizmoguard.db.entity.account.AccountProfileEntity;
import com.cybemex.gizmoguard.db.entity.caregiver.CaregiverProfileEntity;
import com.cybemex.gizmoguard.db.entity.device.CannedMessageEntity;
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
import com.cybemex.gizmoguard.db.entity.kid.KidDataEntity;
import com.cybemex.gizmoguard.db.entity.kid.KidProfileEntity;
import com.cybemex.gizmoguard.db.entity.location.GeoPlaceEntity;
import com.cybemex.gizmoguard.db.entity.location.LocationEntity;
import com.cybemex.gizmoguard.db.typeconverter.LocCheckTypeConverter;
import com.cybemex.gizmoguard.db.typeconverter.LocErrorTypeConverter;
import com.cybemex.gizmoguard.db.typeconverter.LocationTypeConverter;
import com.cybemex.gizmoguard.db.typeconverter.MessageComponentTypeConverter;
import com.cybemex.gizmoguard.db.typeconverter.MessageTypeConverters;
import com.cybemex.gizmoguard.db.typeconverter.NotifTypeConverter;

import unnamed.AppSettings;
import unnamed.BuddyRequest;
import unnamed.ChatGroupEntity;
import unnamed.DatabaseConverters;
import unnamed.DateTimeConverter;
import unnamed.DateTimeListConverter;
import unnamed.DeviceSpecConverter;
import unnamed.DeviceTaskEntity;
import unnamed.GroupMemberConverters;
import unnamed.ItemListConverters;
import unnamed.MdnConverter;
import unnamed.UserDeviceAccessConverter;

/**
 * Room stores a hash of this schema in the database file and checks it on open, so adding,
 * removing or changing any listed entity's columns without raising the version makes opening the
 * database fail. With exportSchema false, no schema file is written at build time, so there is no
 * record of earlier versions to test migrations against.
 */
@Database(version = 165, entities = {DeviceEntity.class, KidProfileEntity.class, ContactEntity.class, KidDataEntity.class, DeviceTaskEntity.class,
        DeviceStepsEntity.class, LocationEntity.class, DeviceStatusEntity.class, TimeAlertEntity.class, TimeRangeLocateEntity.class, DeviceDataEntity.class, CaregiverProfileEntity.class,
        AccountProfileEntity.class, InvitationEntity.class, QuietTimeEntity.class, CannedMessageEntity.class, DeviceSettingsEntity.class, NotificationEntity.class, GeoPlaceEntity.class,
        DeviceMediaEntity.class, LocationAlertEntity.class, ImagePersistency.class, AppSettings.class, MedicalIdEntity.class, MessageEntity.class,
        ChatGroupEntity.class, ChatGroupMessageEntity.class, BuddyRequest.class}, exportSchema = false)
@TypeConverters({UserDeviceAccessConverter.class, MdnConverter.class, DatabaseConverters.class, DeviceSpecConverter.class, DateTimeConverter.class,
        LocCheckTypeConverter.class, LocationTypeConverter.class, LocErrorTypeConverter.class,
        DateTimeListConverter.class, MessageComponentTypeConverter.class, NotifTypeConverter.class,
        ItemListConverters.class, GroupMemberConverters.class, MessageTypeConverters.class})
public abstract class AppDatabase extends RoomDatabase
{

   // Each accessor hands back the DAO implementation that Room generated for this database
   // instance; callers should go through these rather than create DAOs themselves.
   public abstract DeviceDao devicesDao();

   public abstract ContactDao contactsDao();

   public abstract KidDao kidsDao();

   public abstract NotificationDao notifDao();

   public abstract ImagePersistencyDao imagePersistency();

   public abstract GalleryBackupDao galleryBackupDao();

   // LiveData queries from this and the other DAOs are driven by Room's table invalidation, so
   // they re-run after a write to a table they read, whichever DAO made the write.
   public abstract AccountProfileDao accountProfileDao();

   public abstract AppSettingsDao appSettings();

   public abstract ConversationsDao conversationsDao();

   public abstract KidCaregiversDao kidCaregiversDao();

}
