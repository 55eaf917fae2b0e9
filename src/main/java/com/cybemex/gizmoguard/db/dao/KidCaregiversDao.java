package com.cybemex.gizmoguard.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.cybemex.gizmoguard.db.entity.caregiver.CaregiverProfileEntity;

import java.util.List;

/**
 * Room DAO for the caregivers table: the people, other than the account holder, who care for the
 * kids.
 */
@Dao
public interface KidCaregiversDao
{
   @Query("SELECT * FROM caregivers")
   LiveData<List<CaregiverProfileEntity>> loadKidCaregivers();

   @Query("SELECT * FROM caregivers")
   List<CaregiverProfileEntity> getKidCaregiversSync();

   @Insert(onConflict = OnConflictStrategy.REPLACE)
   void insert(CaregiverProfileEntity caregiver);

   @Insert(onConflict = OnConflictStrategy.REPLACE)
   void insertAll(List<CaregiverProfileEntity> caregivers);

   /**
    * Rows are matched by id. A caregiver with no stored row is not inserted.
    */
   @Update
   void update(CaregiverProfileEntity caregiver);

   @Query("DELETE FROM caregivers WHERE id = :caregiverId")
   void delete(String caregiverId);

   @Query("DELETE FROM caregivers")
   void clear();
}
