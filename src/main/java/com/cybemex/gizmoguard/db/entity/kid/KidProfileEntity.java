/*
 * Room row and Parcelable value for one kid's profile: id, name, birth date, cached picture key,
 * relationship to the user and the owning caregiver's id. Constructors build it from raw values,
 * from another profile, from band preferences or from a device entity. An id that is missing at
 * creation is replaced by a temporary one made from the object's hash code. Pictures live in an
 * image cache and are referenced by key, and setPicture swaps the cached entry. Parceling carries
 * every field except the relationship, which then reads back as Other.
 */
package com.cybemex.gizmoguard.db.entity.kid;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.norveno.shared.helpers.Date_Time.CalendarDate;
import com.norveno.shared.legacy.enums.KizonColors;
import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.db.entity.ProfileEntity;
import com.cybemex.gizmoguard.db.entity.device.DeviceEntity;
import com.cybemex.gizmoguard.legacy.model.KizonBand;

import java.util.Locale;

import lombok.Getter;
import lombok.Setter;

import unnamed.AppContext;
import unnamed.AvatarLoader;
import unnamed.BandIdentifier;
import unnamed.ContactRelationship;
import unnamed.ImageCacheManager;
import unnamed.ParcelHelper;
import unnamed.PictureKey;

@Entity(tableName = "kid_profiles")
public class KidProfileEntity implements Parcelable
{
    /**
     * Rebuilds instances through the private Parcel constructor.
     */
    public static final Creator<KidProfileEntity> CREATOR = new Creator<KidProfileEntity>()
    {
        @Override public KidProfileEntity createFromParcel(Parcel parcel) {return new KidProfileEntity(parcel);}

        @Override public KidProfileEntity[] newArray(int i) {return new KidProfileEntity[i];}
    };

    @Getter
    @NonNull
    @PrimaryKey
    private final String id;

    @Getter
    private final String caregiverOwnerId;

    @Getter
    @Setter
    private String name;

    @Getter
    @Setter
    private CalendarDate birthDate;

    @Nullable
    @Getter
    @Setter
    @ColumnInfo(name = "picture_key")
    private PictureKey pictureKey;

    @ColumnInfo(name = "relationshipToYou")
    private ContactRelationship relationshipToYou;

    public KidProfileEntity(@Nullable String id, String name, @Nullable CalendarDate birthDate, @Nullable PictureKey pictureKey, ContactRelationship relationshipToYou, @Nullable String caregiverOwnerId)
    {
        // The temporary id is computed while the object is still being built. Since hashCode is
        // not overridden here, it is Object's identity-based value.
        this.id = id == null ? generateTemporaryId(this) : id;
        this.name = name;
        this.birthDate = birthDate;
        this.pictureKey = pictureKey;
        this.relationshipToYou = relationshipToYou;
        this.caregiverOwnerId = caregiverOwnerId;
    }

    @Ignore
    public KidProfileEntity(String id, String name, CalendarDate birthDate, @Nullable PictureKey pictureKey, ContactRelationship relationshipToYou, boolean withOwner)
    {
        this(id, name, birthDate, pictureKey, relationshipToYou, resolveOwnerId(withOwner));
    }

    private static String generateTemporaryId(@NonNull KidProfileEntity profile)
    {
        // Formats the hash code with the default locale behind a fixed prefix, so two profiles
        // with equal hash codes get the same id.
        return String.format(Locale.getDefault(), "Virtu@l_%d", profile.hashCode());
    }

    private static String resolveOwnerId(boolean withOwner)
    {
        String caregiverOwnerId = null;
        // An owner id is assigned only when one is requested and an account profile is signed in;
        // otherwise it stays null and isOwner is false for everyone.
        if (withOwner && GizmoApp.session.accountProfile != null)
            caregiverOwnerId = GizmoApp.session.getProfileId();
        return caregiverOwnerId;
    }

    @Ignore
    public KidProfileEntity(@NonNull KidProfileEntity source)
    {
        // Copies field references, so the copy shares its birth date and picture key objects with
        // the source.
        this(source.id, source.name, source.birthDate, source.pictureKey, source.relationshipToYou, source.caregiverOwnerId);
    }

    @Ignore
    public KidProfileEntity()
    {
        // Gives a temporary id and sets every other field to null; getRelationshipToYou then
        // reports Other.
        this(null, null, null, null, null, null);
    }

    @Ignore
    public KidProfileEntity(@Nullable BandIdentifier bandMdn, KizonBand preferences)
    {
        // With no band id, the id is an empty string. A band id with an empty value falls back to
        // the MDN from preferences. Otherwise the band value is used.
        id = bandMdn == null
                ? ""
                : TextUtils.isEmpty(bandMdn.getValue()) ? preferences.getMdn(true) : bandMdn.getValue();
        name = preferences.getChildName();
        // A picture avatar is wrapped as a drawable and cached, which sets pictureKey. Other
        // avatar types leave the key null, and birthDate stays null in either case.
        if (preferences.getAvatarType() == KizonColors.Type.Picture)
        {
            Bitmap bitmap = preferences.getAvatarBitmap(false);
            BitmapDrawable drawable = new BitmapDrawable(AppContext.getResources(), bitmap);
            setPicture(drawable);
        }

        caregiverOwnerId = null;
        relationshipToYou = null;
    }

    public KidProfileEntity(@Nullable KizonBand preferences, DeviceEntity deviceEntity)
    {
        id = deviceEntity.getId();
        if (preferences != null)
        {
            name = preferences.getChildName();
            if (preferences.getAvatarType() == KizonColors.Type.Picture)
            {
                Bitmap bitmap = preferences.getAvatarBitmap(false);
                BitmapDrawable drawable = new BitmapDrawable(AppContext.getResources(), bitmap);
                setPicture(drawable);
            }
        } else
            name = deviceEntity.getMdn().number;
        caregiverOwnerId = null;
    }

    private KidProfileEntity(Parcel in)
    {
        // Reads fields in exactly the order writeToParcel writes them. Changing one side without
        // the other misaligns every later field.
        id = in.readString();
        caregiverOwnerId = in.readString();
        name = in.readString();
        birthDate = ParcelHelper.readParcelable(in, CalendarDate.class);
        pictureKey = ParcelHelper.readParcelable(in, PictureKey.class);
    }

    @NonNull
    @Override
    public String toString()
    {
        Locale.getDefault();
        return "[" + id + "] " + name;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags)
    {
        // relationshipToYou is not written, so an unparceled profile reports Other.
        dest.writeString(id);
        dest.writeString(caregiverOwnerId);
        dest.writeString(name);
        dest.writeParcelable(birthDate, flags);
        dest.writeParcelable(pictureKey, flags);
    }

    @NonNull
    public Bitmap getPicture()
    {
        PictureKey key = getPictureKey();
        // Passes the name and the current key to AvatarLoader; the key may be null when no picture
        // was set.
        return AvatarLoader.getCachedOrCircled(getName(), key);
    }

    public void setPicture(Drawable drawable)
    {
        // Evicts the old cached bitmap before caching the new drawable, so replacing a picture
        // leaves only the new key in use.
        if (pictureKey != null && ImageCacheManager.INSTANCE.hasBitmap(pictureKey))
            ImageCacheManager.INSTANCE.evictBitmap(pictureKey);
        pictureKey = ImageCacheManager.INSTANCE.cacheDrawable(drawable);
    }

    @Deprecated
    public boolean isOwnedByMe()
    {
        return isOwner(GizmoApp.session.accountProfile);
    }

    public boolean isOwner(@Nullable ProfileEntity me)
    {
        // False when no profile is given or no owner is recorded; otherwise the ids are compared
        // by content.
        return (me != null) && caregiverOwnerId != null && caregiverOwnerId.contentEquals(me.getId());
    }

    @NonNull
    public ContactRelationship getRelationshipToYou()
    {
        return relationshipToYou != null ? relationshipToYou : ContactRelationship.Other;
    }

    public void setRelationshipToYou(ContactRelationship relationshipToYou)
    {
        // Null is stored as Other, so the field and the getter agree.
        this.relationshipToYou = relationshipToYou != null ? relationshipToYou : ContactRelationship.Other;
    }

    public boolean matchUID(String otherUID)
    {
        // A null or empty id never matches.
        return !TextUtils.isEmpty(otherUID) && id.contentEquals(otherUID);
    }
}
