/*
 * Reads media backup details by joining wearer profiles, devices, device status and device
 * settings into WearerInfo rows, and lowers a device's stored file count. The reads are inner
 * joins, so a device missing its wearer, status or setting row does not appear. Both reads are
 * observable and re-emit when any of the four tables changes.
 */
package com.cybemex.gizmoguard.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Query;
import androidx.room.Transaction;

import java.util.List;

import unnamed.WearerInfo;

/*
 * Media backup state per wearer and device: storage, file count and backup settings.
 */
@Dao
public interface GalleryBackupDao {

  /**
   * Backup state of the given wearer's given device.
   */
  @Transaction @Query("  SELECT\n" +
          "    kid_profiles.id as wearerId, kid_profiles.name as wearerName, kid_profiles.picture_key as wearerPictureKey,\n" +
          "    devices_status.maxStorage as storageSpace, devices_status.usedStorage as storageUsage, devices_status.fileCount as filesCount,\n" +
          "    devices.id as deviceId, devices.deviceSpec, devices.supportedMediaBackup as supportedMediaBackup,\n" +
          "    devices_setting.mediabackup as activatedMediaBackup, devices.userDeviceAccess\n" +
          "  FROM kid_profiles, devices_status, devices, devices_setting\n" +
          "  WHERE devices_status.deviceId==devices.id and devices.childId==kid_profiles.id and devices_setting.deviceId==devices.id\n" +
          "        and :inWearerId==kid_profiles.id and :inDeviceId==devices.id\n")
  LiveData<WearerInfo> galleryAttendee(String inWearerId, String inDeviceId);

  /**
   * Returns one row per fully joined device, so a wearer with two devices appears twice.
   */
  @Transaction @Query("  SELECT\n" +
          "    kid_profiles.id as wearerId, kid_profiles.name as wearerName, kid_profiles.picture_key as wearerPictureKey,\n" +
          "    devices_status.maxStorage as storageSpace, devices_status.usedStorage as storageUsage, devices_status.fileCount as filesCount,\n" +
          "    devices.id as deviceId, devices.deviceSpec, devices.supportedMediaBackup as supportedMediaBackup,\n" +
          "    devices_setting.mediabackup as activatedMediaBackup, devices.userDeviceAccess\n" +
          "  FROM kid_profiles, devices_status, devices, devices_setting\n" +
          "  WHERE devices_status.deviceId==devices.id and devices.childId==kid_profiles.id and devices_setting.deviceId==devices.id\n")
  LiveData<List<WearerInfo>> galleryAttendees();

  /**
   * The CASE keeps the count from going below zero: fileCount 5 with deletedCount 2 gives 3, and
   * with deletedCount 7 gives 0. A device without a status row is left unchanged.
   */
  @Query("  UPDATE devices_status\n" +
          "  SET fileCount = (SELECT (CASE WHEN filecount -:deletedCount > 0 THEN filecount -:deletedCount ELSE 0 END))\n" +
          "  WHERE devices_status.deviceId == :inDeviceId\n")
  void galleryDecrementFileCount(String inDeviceId, int deletedCount);

}
