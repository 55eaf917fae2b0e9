/*
 * Declares reads and writes on the contacts table. Plain reads come in two forms: LiveData that
 * tracks changes, and one-shot synchronous lists. Inserts replace conflicting rows, updates and
 * deletes match rows by primary key, and clear empties the table. getObservableContactBookItems
 * joins each contact of one child with a caregiver or with the account profile to add a phone
 * number, name and picture key.
 */
package com.cybemex.gizmoguard.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.cybemex.gizmoguard.db.entity.ContactBookItem;
import com.cybemex.gizmoguard.db.entity.ContactEntity;

import java.util.List;

@Dao
public interface ContactDao {

    @Query("SELECT * FROM contacts")
    LiveData<List<ContactEntity>> getObservableAllContacts();

    @Query("SELECT * FROM contacts")
    List<ContactEntity> getSyncAllContacts();

    /**
     * REPLACE means inserting a contact whose key already exists overwrites that row instead of
     * throwing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(ContactEntity contactEntity);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<ContactEntity> contactEntities);


    @Update
    void update(ContactEntity contactEntity);

    @Update
    void update(List<ContactEntity> contactEntities);


    @Delete
    void deleteContact(ContactEntity contactEntity);

    @Delete
    void deleteContacts(List<ContactEntity> contactEntities);

    @Query("DELETE FROM contacts")
    void clear();


    @Query("SELECT * FROM contacts" +
            " WHERE childId = :childId")
    List<ContactEntity>getSyncContactBook(String childId);

    /**
     * UNION merges both joins and drops duplicate rows; a contact whose caregiverId matches
     * neither table is left out of the result.
     */
    @Query("SELECT contacts.*, caregivers.phoneNumber, caregivers.name, caregivers.picture_key from contacts, caregivers"
            + " WHERE contacts.childId=:childId "
            + " and contacts.caregiverId==caregivers.id"
            + " UNION SELECT contacts.*, account_profile.phoneNumber, account_profile.name, account_profile.picture_key from contacts, account_profile"
            + " WHERE contacts.childId=:childId "
            + " and contacts.caregiverId==account_profile.id")
    LiveData<List<ContactBookItem>>getObservableContactBookItems(String childId);
}
