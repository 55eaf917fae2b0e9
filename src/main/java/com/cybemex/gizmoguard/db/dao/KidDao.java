/*
 * Declares the queries on the kid_profiles and kids_data tables, plus one clear of the places
 * table. The KidData reads are marked @Transaction, so each profile and the rows attached to it
 * are read in the same transaction. getKids and getKidsSync return the same list ordered by id,
 * one observable and one blocking. The writes differ by conflict rule: the profile inserts and
 * insertOrUpdateData replace the stored row, while insertNewData and addOrIgnoreData keep it.
 */
package com.cybemex.gizmoguard.db.dao;

import android.net.Uri;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;

import com.cybemex.gizmoguard.db.entity.kid.KidData;
import com.cybemex.gizmoguard.db.entity.kid.KidDataEntity;
import com.cybemex.gizmoguard.db.entity.kid.KidProfileEntity;

import java.util.List;

/**
 * Room DAO for the kid_profiles and kids_data tables. KidData reads carry each kid's data rows,
 * devices and contacts.
 */
@Dao
public interface KidDao
{
   @Transaction
   @Query("SELECT * FROM kid_profiles ORDER BY id")
   LiveData<List<KidData>> getKids();

   @Transaction
   @Query("SELECT * FROM kid_profiles ORDER BY id")
   List<KidData> getKidsSync();

   /**
    * Returns null when no profile has kidId.
    */
   @Transaction
   @Query("SELECT * FROM kid_profiles WHERE id = :kidId")
   KidData getKid(String kidId);

   /**
    * Joins devices to profiles on childId. When several devices carry the mdn only one profile
    * comes back, and when none does the result is null.
    */
   @Query("SELECT kid_profiles.* FROM kid_profiles, devices WHERE  devices.mdn == :mdn AND kid_profiles.id==devices.childId")
   KidProfileEntity getWearerProfileFromPhoneNumber(String mdn);

   @Query("SELECT * FROM kids_data")
   List<KidDataEntity> getKidsDataSync();

   @Insert(onConflict = OnConflictStrategy.REPLACE)
   void insert(KidProfileEntity kidProfile);

   @Insert(onConflict = OnConflictStrategy.REPLACE)
   void insertAllProfiles(List<KidProfileEntity> profileList);

   /**
    * IGNORE keeps a kids_data row that already exists for the kid.
    */
   @Insert(onConflict = OnConflictStrategy.IGNORE)
   void insertNewData(KidDataEntity kidData);

   @Insert(onConflict = OnConflictStrategy.IGNORE)
   void addOrIgnoreData(List<KidDataEntity> kidDataList);

   @Insert(onConflict = OnConflictStrategy.REPLACE)
   void insertOrUpdateData(KidDataEntity kidData);

   @Query("UPDATE kid_profiles SET picture_key = :pictureKey WHERE id = :kidId")
   void updateKidPictureKey(String kidId, Uri pictureKey);

   @Delete
   void deleteProfile(KidProfileEntity kid);

   /**
    * Removes only this kid's kids_data rows; the profile itself stays.
    */
   @Query("DELETE FROM kids_data WHERE childId = :kidId")
   void deleteData(String kidId);

   @Query("DELETE FROM kids_data")
   void clearData();

   @Query("DELETE FROM kid_profiles")
   void clearProfiles();

   @Query("DELETE FROM places")
   void clearPlaces();
}
