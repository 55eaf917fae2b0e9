/*
 * Room access to the signed-in account's profile, its saved places and its invitations. Reads come
 * as LiveData or as blocking Sync calls, writes mostly as insert-or-replace, and the clear methods
 * empty whole tables.
 */
package com.cybemex.gizmoguard.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;
import androidx.room.Update;

import com.cybemex.gizmoguard.db.entity.InvitationEntity;
import com.cybemex.gizmoguard.db.entity.account.AccountProfile;
import com.cybemex.gizmoguard.db.entity.account.AccountProfileEntity;
import com.cybemex.gizmoguard.db.entity.location.GeoPlaceEntity;

import java.util.List;

@Dao
public interface AccountProfileDao
{
   /**
    * The query can match many rows but returns one object: Room takes the first row, and the
    * LiveData emits null while the table is empty. The transaction makes any extra queries needed
    * to build AccountProfile read the same snapshot as the main select.
    */
   @Transaction
   @Query("SELECT * FROM account_profile")
   LiveData<AccountProfile> getAccount();

   /**
    * Blocking read: Room rejects it on the main thread unless the builder allows main-thread
    * queries.
    */
   @Transaction
   @Query("SELECT * FROM account_profile")
   AccountProfile getAccountProfileSync();

   @Query("SELECT * FROM places")
   LiveData<List<GeoPlaceEntity>> getSavedLocations();

   @Query("SELECT * FROM places")
   List<GeoPlaceEntity> getSavedLocationsSync();

   /**
    * REPLACE removes any row with the same primary key and inserts this one, so insert also
    * overwrites.
    */
   @Insert(onConflict = OnConflictStrategy.REPLACE)
   void insert(AccountProfileEntity accountProfileEntity);

   /**
    * The row with the entity's id is rewritten. Nothing is written when no such row exists.
    */
   @Update
   void updateAccountProfile(AccountProfileEntity accountProfileEntity);

   @Insert(onConflict = OnConflictStrategy.REPLACE)
   void addSavedLocation(GeoPlaceEntity geoPlaceEntity);

   /**
    * Places missing from the list are kept, so call clearSavedLocations first when the list must
    * replace the table.
    */
   @Insert(onConflict = OnConflictStrategy.REPLACE)
   void updateSavedLocations(List<GeoPlaceEntity> geoPlaceEntity);

   @Delete
   void deleteSavedLocation(GeoPlaceEntity geoPlaceEntity);

   @Query("DELETE FROM places")
   void clearSavedLocations();

   @Insert(onConflict = OnConflictStrategy.REPLACE)
   void insertInvites(List<InvitationEntity> invitationEntities);

   @Query("DELETE FROM invitations")
   void clearInvitations();

   @Query("DELETE FROM account_profile")
   void clearProfile();

   @Delete
   void deleteInvite(InvitationEntity invitationEntity);
}
