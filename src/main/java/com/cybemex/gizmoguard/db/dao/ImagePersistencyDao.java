/*
 * Declares the Room queries for the image_persistency table: lookups by uid or uri, live lists
 * filtered by uri, insert with replace on conflict, and deletes by entity, uid, uri or all rows.
 */
package com.cybemex.gizmoguard.db.dao;

import android.net.Uri;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.cybemex.gizmoguard.db.entity.ImagePersistency;

import java.util.List;

import unnamed.PictureKey;

@Dao
public interface ImagePersistencyDao {
    @Query("SELECT * FROM image_persistency WHERE uri IN (:uids)")
    LiveData<List<ImagePersistency>> observableImages(List<Uri> uids);

    @Query("SELECT * FROM image_persistency WHERE uid=:uid")
    ImagePersistency retrieveImage(int uid);

    @Query("SELECT * FROM image_persistency WHERE uri=:uri")
    ImagePersistency retrieveImage(Uri uri);

    /**
     * Matches the uri column too; each PictureKey is compared by its path string.
     */
    @Query("SELECT * FROM image_persistency WHERE uri IN (:uids)")
    LiveData<List<ImagePersistency>> observablePictures(List<PictureKey> uids);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertOrUpdateImage(ImagePersistency image);

    @Delete
    void removeImage(ImagePersistency image);

    @Delete
    void removeImages(ImagePersistency... images);

    /**
     * Returns how many rows were deleted, 0 when none matched.
     */
    @Query("delete from image_persistency where uid=:uid")
    int removeImage(int uid);

    @Query("delete from image_persistency where uri=:uri")
    int removeImage(Uri uri);

    @Query("DELETE FROM image_persistency")
    void clear();
}
