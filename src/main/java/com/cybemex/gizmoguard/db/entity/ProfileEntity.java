/*
 * Base data for a stored profile: a Room primary-key id, a name, a phone number with its device
 * assignment, an update time and an optional picture key. Every constructor funnels into the
 * six-argument one, which fills in a generated id, the current time and DeviceType.Unknown when
 * those are missing. Pictures are held in ImageCacheManager and referenced by the key, so
 * replacing one evicts the old bitmap first. writeToParcel and the Parcel constructor share one
 * fixed field order, and subclasses extend it by writing and reading their own fields after these.
 */
package com.cybemex.gizmoguard.db.entity;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.ColumnInfo;
import androidx.room.PrimaryKey;

import java.util.Locale;

import lombok.Getter;
import lombok.Setter;

import unnamed.AvatarLoader;
import unnamed.DeviceType;
import unnamed.ImageCacheManager;
import unnamed.ParcelHelper;
import unnamed.PhoneNumber;
import unnamed.PictureKey;

@SuppressWarnings({"FieldCanBeLocal", "unused"})
public abstract class ProfileEntity implements Parcelable {

    // Not null after construction, since the main constructor generates an id when none is given;
    // copySetter with a null source is the exception and sets it to null.
    @PrimaryKey
    @Getter
    @Setter
    @NonNull
    protected String id;

    @Getter
    @Setter
    protected String name;

    @Getter
    @Setter
    protected PhoneNumber phoneNumber;

    @Getter
    @Setter
    protected DeviceType phoneNumberAssignment;

    @Getter
    @Setter
    protected long updatedAt;

    // Refers to a bitmap in ImageCacheManager rather than holding image data; null means no
    // picture.
    @Getter
    @Setter
    @ColumnInfo(name = "picture_key")
    @Nullable
    protected PictureKey pictureKey;

    // False when either id is null or empty, so two missing ids never match; otherwise the
    // characters are compared, e.g. "a1" and "a1" give true.
    public static boolean matchUID(@Nullable String id1, @Nullable String id2) {
        return !TextUtils.isEmpty(id1) && !TextUtils.isEmpty(id2) && id1.contentEquals(id2);
    }

    /**
     * Copies all fields, including the ID, from the given entity into this one.
     *
     * @param source The entity to copy from
     */
    public void copySetter(@Nullable ProfileEntity source) {
        // Unlike the constructors, a null source resets the id to null instead of generating one,
        // and stamps updatedAt with the current time.
        this.id = (source == null ? null : source.id);
        this.updatedAt = (source == null ? System.currentTimeMillis() : source.updatedAt);
        this.name = (source == null ? null : source.name);
        this.phoneNumber = (source == null ? null : source.phoneNumber);
        this.phoneNumberAssignment = (source == null ? DeviceType.Unknown : source.phoneNumberAssignment);

        this.pictureKey = (source == null ? null : source.pictureKey);
    }

    @NonNull
    public Bitmap getPicture() {
        PictureKey key = getPictureKey();

        return AvatarLoader.getCachedOrCircled(getName(), key);
    }

    public boolean hasValidPhoneNumber() {
        // A number object with empty digits counts as invalid, as does no number at all.
        return this.phoneNumber != null && !TextUtils.isEmpty(this.phoneNumber.getDigits());
    }

    public boolean matchUID(String id) {
        return !TextUtils.isEmpty(id) && this.id.contentEquals(id);
    }

    // The old bitmap is evicted before the key is overwritten, because after that nothing here
    // refers to it; a null value then leaves the key null.
    public void setPicture(@Nullable Bitmap value) {
        // evict the previous one from cache iff one exists
        if ((pictureKey != null) && ImageCacheManager.INSTANCE.hasBitmap(pictureKey))
            ImageCacheManager.INSTANCE.evictBitmap(pictureKey);

        pictureKey = (value == null ? null : ImageCacheManager.INSTANCE.putBitmap(null, value));
    }

    public void setPicture(@Nullable Drawable value) {
        // evict the previous one from cache iff one exists
        if ((pictureKey != null) && ImageCacheManager.INSTANCE.hasBitmap(pictureKey))
            ImageCacheManager.INSTANCE.evictBitmap(pictureKey);

        // Same as the Bitmap overload, but the drawable goes through cacheDrawable, which supplies
        // the new key.
        pictureKey = (value == null ? null : ImageCacheManager.INSTANCE.cacheDrawable(value));
    }

    public void unsetPicture() {
        // Only drops the reference; unlike setPicture, no cache entry is evicted.
        pictureKey = null;
    }

    @NonNull
    @Override
    public String toString() {
        return "[" + id + "] " + name + ", " + phoneNumber;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order here must match the Parcel constructor exactly: updatedAt, id, name,
        // number, assignment, then picture key.
        dest.writeLong(updatedAt);

        dest.writeString(id);
        dest.writeString(name);
        dest.writeParcelable(phoneNumber, flags);
        dest.writeParcelable(phoneNumberAssignment, flags);

        dest.writeParcelable(pictureKey, flags);
    }

    public ProfileEntity(Long updatedAt,
                         @Nullable String id,
                         @Nullable String name,
                         @Nullable PhoneNumber phoneNumber,
                         DeviceType phoneNumberAssignment,
                         @Nullable String pictureKey) {
        // A string key is wrapped in a PictureKey; null stays null.
        this(updatedAt, id, name,
                pictureKey == null ? null : new PictureKey(pictureKey), phoneNumber,
                phoneNumberAssignment);
    }

    public ProfileEntity(Long updatedAt,
                         @Nullable String id,
                         @Nullable String name,
                         @Nullable PhoneNumber phoneNumber,
                         DeviceType phoneNumberAssignment,
                         @Nullable Uri pictureKey) {
        this(updatedAt, id, name,
                pictureKey == null ? null : new PictureKey(pictureKey), phoneNumber,
                phoneNumberAssignment);
    }

    public ProfileEntity(Long updatedAt,
                         @Nullable String id,
                         @Nullable String name,
                         @Nullable PhoneNumber phoneNumber,
                         @Nullable Uri pictureKey) {
        // Without an assignment argument the profile starts as DeviceType.Unknown.
        this(updatedAt, id, name,
                pictureKey == null ? null : new PictureKey(pictureKey), phoneNumber,
                DeviceType.Unknown);
    }

    public ProfileEntity(@Nullable ProfileEntity other) {
        // A null other yields a null updatedAt and id, which the main constructor turns into the
        // current time and a generated id.
        this(
                other != null ? other.updatedAt : null,
                other != null ? other.id : null,
                other != null ? other.name : null,
                other != null ? other.pictureKey : null,
                other != null ? other.phoneNumber : null,
                other != null ? other.phoneNumberAssignment : DeviceType.Unknown);
    }

    public ProfileEntity(Parcel source) {
        this.updatedAt = source.readLong();
        this.id = source.readString();
        this.name = source.readString();
        this.phoneNumber = ParcelHelper.readParcelable(source, PhoneNumber.class);
        this.phoneNumberAssignment = ParcelHelper.readParcelable(source, DeviceType.class);

        this.pictureKey = ParcelHelper.readParcelable(source, PictureKey.class);
    }

    public ProfileEntity(Long updatedAt,
                         @Nullable String id,
                         @Nullable String name,
                         @Nullable PictureKey pictureKey,
                         @Nullable PhoneNumber phoneNumber,
                         DeviceType phoneNumberAssignment) {
        // The fallback id is formatted from this object's hashCode(), not from any field value.
        this.id = (id == null ? String.format(Locale.getDefault(), "n\u20acw_%d", hashCode()) : id);
        this.updatedAt = (updatedAt == null ? System.currentTimeMillis() : updatedAt);
        this.name = name;
        this.phoneNumber = phoneNumber;
        this.phoneNumberAssignment = (phoneNumberAssignment == null ? DeviceType.Unknown : phoneNumberAssignment);

        setPictureKey(pictureKey);
    }

}
