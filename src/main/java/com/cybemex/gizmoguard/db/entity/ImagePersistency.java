/*
 * Stores an image as a Room row in "image_persistency" that pairs a Uri with a Bitmap kept as a
 * BLOB, under a unique index on uid and uri.
 */
package com.cybemex.gizmoguard.db.entity;

import android.graphics.Bitmap;
import android.net.Uri;

import androidx.annotation.Nullable;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.Index;
import androidx.room.PrimaryKey;

import lombok.Getter;

@Entity(tableName = "image_persistency", indices = {@Index(value = {"uid", "uri"}, unique = true)})
@Getter
public class ImagePersistency {

    @PrimaryKey(autoGenerate = true)
    public int uid = 0;

    @ColumnInfo(name = "uri")
    public Uri uriPath = null;

    // Room has no built-in mapping for Bitmap or Uri, so these columns depend on registered type
    // converters.
    @ColumnInfo(typeAffinity = ColumnInfo.BLOB)
    public Bitmap image = null;

    public ImagePersistency() {
    }

    @Ignore
    public ImagePersistency(@Nullable Uri uri, @Nullable Bitmap bitmap) {
        this.uriPath = uri;
        this.image = bitmap;
    }
}
