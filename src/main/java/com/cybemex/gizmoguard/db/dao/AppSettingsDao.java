/*
 * Reads the app settings row as LiveData or by a blocking call, taking the first row or null when
 * the table is empty. Insert overwrites a row with the same key.
 */
package com.cybemex.gizmoguard.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import unnamed.AppSettings;

@Dao
public interface AppSettingsDao
{
   @Query("SELECT * FROM app_settings")
   LiveData<AppSettings> getAppSettings();

   @Query("SELECT * FROM app_settings")
   AppSettings getAppSettingsSync();

   @Insert(onConflict = OnConflictStrategy.REPLACE)
   void insert(AppSettings appSettings);
}
