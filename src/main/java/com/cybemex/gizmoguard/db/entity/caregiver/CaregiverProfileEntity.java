/*
 * Defines the Room entity for the caregivers table, built on the shared ProfileEntity fields.
 * Static factories create caregivers from an account profile, from a wearer profile, from a server
 * create response, or as local entries with a generated "Virtu@l_" id. The constructor that takes
 * a server list item also resolves the avatar through the image cache. The nested Series list
 * finds, updates and removes caregivers by id, by phone number, or by both, with id checked first.
 * Parcel writing and reading both go through the superclass, which keeps the two sides in the same
 * order.
 */
package com.cybemex.gizmoguard.db.entity.caregiver;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.Entity;
import androidx.room.Ignore;

import com.cybemex.gizmoguard.api.GCS.GCS_ApiResponseBody;
import com.cybemex.gizmoguard.db.entity.ProfileEntity;
import com.cybemex.gizmoguard.db.entity.account.AccountProfileEntity;
import com.cybemex.gizmoguard.db.entity.kid.KidProfileEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import unnamed.AppContext;
import unnamed.DeviceType;
import unnamed.ImageCacheManager;
import unnamed.ImageUtils;
import unnamed.PhoneNumber;
import unnamed.PictureKey;

@Entity(tableName = "caregivers")
public class CaregiverProfileEntity extends ProfileEntity {

    /**
     * A list of caregivers whose lookups match by id first, then by phone number as compared by
     * PhoneNumber.samePhoneNumber.
     */
    public static class Series extends ArrayList<CaregiverProfileEntity> {
        public Series() {}

        public Series(@NonNull List<CaregiverProfileEntity> collection) {
            super(collection);
        }

        /**
         * Returns true at the first element whose id equals entry's, or whose phone number
         * matches. Objects.equals treats two null ids as equal, so an element without an id
         * matches any entry that also has none. A null entry throws NullPointerException when its
         * id is read.
         */
        public boolean containsEntry(CaregiverProfileEntity entry) {
            for (CaregiverProfileEntity entity : this) {
                if (Objects.equals(entity.id, entry.id))
                    return true;

                if (PhoneNumber.samePhoneNumber(entity.phoneNumber, entry.phoneNumber))
                    return true;
            }
            return false;
        }

        @Nullable
        public CaregiverProfileEntity findEntry(@Nullable String id) {
            // A null or empty id returns null without scanning the list. The stored element's id
            // is compared with id.equals, so an element whose id is null never matches.
            if (!TextUtils.isEmpty(id)) {
                for (CaregiverProfileEntity entity : this) {
                    if (id.equals(entity.getId()))
                        return entity;
                }
            }
            return null;
        }

        @Nullable
        public CaregiverProfileEntity findEntry(PhoneNumber number) {
            // When several elements share a number, the earliest one in list order is returned.
            for (CaregiverProfileEntity entity : this) {
                if (PhoneNumber.samePhoneNumber(entity.phoneNumber, number))
                    return entity;
            }
            return null;
        }

        @Nullable
        public CaregiverProfileEntity findEntry(@Nullable CaregiverProfileEntity entry) {
            if (entry != null) {
                // Uses the same id-then-phone rule as containsEntry but returns the stored
                // element, which may be a different object from the argument.
                for (CaregiverProfileEntity entity : this) {
                    if (Objects.equals(entity.id, entry.id))
                        return entity;

                    if (PhoneNumber.samePhoneNumber(entity.phoneNumber, entry.phoneNumber))
                        return entity;
                }
            }
            return null;
        }

        public void removeEntry(String id) {
            // At most one element is removed: the first one whose id matches.
            CaregiverProfileEntity entity = findEntry(id);
            if (entity != null) {
                remove(entity);
            }
        }

        public void removeEntry(@Nullable CaregiverProfileEntity caregiver) {
            if (caregiver != null) {
                // containsEntry only decides whether to call remove. ArrayList.remove(Object) then
                // deletes the first element that equals caregiver according to its equals method.
                if (containsEntry(caregiver)) {
                    remove(caregiver);
                }
            }
        }

        public void updateEntry(@Nullable CaregiverProfileEntity caregiver) {
            if (caregiver == null)
                return;

            // The lookup is by id only, not by phone number. When the id is empty or not found,
            // nothing changes and nothing is added. Otherwise the stored element's picture key,
            // name and phone are overwritten in place.
            ProfileEntity entity = findEntry(caregiver.getId());
            if (entity != null) {
                entity.setPictureKey(caregiver.getPictureKey());
                entity.setName(caregiver.getName());
                entity.setPhoneNumber(caregiver.getPhoneNumber());
            }
        }
    }

    public CaregiverProfileEntity() {
        // With four nulls this resolves to the Uri overload. Because the Uri is null, the picture
        // key and device type also stay null.
        this(null, null, null, null);
    }

    public void copySetter(@Nullable CaregiverProfileEntity copy) {
        super.copySetter(copy);
    }

    @NonNull
    public static CaregiverProfileEntity instantiateAsPhantom(@NonNull String name,
                                                              @NonNull PhoneNumber number) {
        CaregiverProfileEntity phantom = new CaregiverProfileEntity(null, name, number, null);
        // The id is "Virtu@l_" plus this object's hashCode, for example hash 12345 gives
        // "Virtu@l_12345". String.format uses the default locale, so the digits follow that
        // locale.
        phantom.id = String.format(Locale.getDefault(), "Virtu@l_%d", phantom.hashCode());
        return phantom;
    }

    @NonNull
    public static CaregiverProfileEntity instantiateAsVirtual(@NonNull String name,
                                                              PictureKey imagePath,
                                                              @NonNull PhoneNumber number,
                                                              DeviceType deviceModel) {
        // Uses the same generated-id rule as instantiateAsPhantom, but this overload also keeps a
        // picture key and a device type.
        CaregiverProfileEntity phantom = new CaregiverProfileEntity(null, name, imagePath, number, deviceModel);
        phantom.id = String.format(Locale.getDefault(), "Virtu@l_%d", phantom.hashCode());
        return phantom;
    }

    @NonNull
    public static CaregiverProfileEntity instantiateFrom(@NonNull CaregiverProfileEntity origin,
                                                         @Nullable GCS_ApiResponseBody.CreateCaregiver response) {
        AppContext.check("You probably do a mistake in your code ...", origin != null);
        // Copy of the origin, taking the server-side id and update time from the response if present
        CaregiverProfileEntity clone = new CaregiverProfileEntity(origin);
        if (response != null) {
            clone.id = response.get_uid();
            clone.updatedAt = response.get_updatedAt();
        }
        return clone;
    }

    @NonNull
    public static CaregiverProfileEntity instantiateFromAccountProfile(@NonNull AccountProfileEntity account) {
        CaregiverProfileEntity caregiver = null;
        // A null account produces an empty caregiver rather than an exception, even though the
        // parameter is marked NonNull. Otherwise the account's id, name, picture and phone are
        // copied, with DeviceType.Unknown.
        if (account == null) {
            caregiver = new CaregiverProfileEntity();
        } else {
            caregiver = new CaregiverProfileEntity(
                    account.getId(),
                    account.getName(),
                    account.getPictureKey(),
                    account.getPhoneNumber(),
                    DeviceType.Unknown);
        }
        return caregiver;
    }

    @NonNull
    public static CaregiverProfileEntity instantiateFromWearerProfile(@NonNull KidProfileEntity wearer,
                                                                      @NonNull PhoneNumber number) {

        // The result gets a newly generated virtual id, not the wearer's id, along with the
        // wearer's name and picture, the given number and DeviceType.Band.
        return instantiateAsVirtual(wearer.getName(), wearer.getPictureKey(), number, DeviceType.Band);
    }

    public boolean haveTheSameLabel(@Nullable CaregiverProfileEntity other) {
        // Throws NullPointerException if this caregiver's own name is null. A null other gives
        // false.
        return other != null && getName().equals(other.getName());
    }

    public boolean haveTheSamePhoneNumber(@Nullable CaregiverProfileEntity other) {
        // A null other gives false. Otherwise the comparison is delegated to
        // PhoneNumber.samePhoneNumber.
        return other != null && PhoneNumber.samePhoneNumber(phoneNumber, other.getPhoneNumber());
    }

    public boolean haveTheSamePictureKey(@Nullable CaregiverProfileEntity other) {
        // A null other gives false. Otherwise the comparison is delegated to PictureKey.areEqual.
        return other != null && PictureKey.areEqual(getPictureKey(), other.getPictureKey());
    }

    @Ignore
    public CaregiverProfileEntity(@Nullable CaregiverProfileEntity other) {
        super(other);
    }

    private CaregiverProfileEntity(@Nullable String id, @Nullable String name,
                                   @Nullable PictureKey pictureKey, @Nullable PhoneNumber phoneNumber,
                                   DeviceType deviceModel) {
        // Passes null as the first superclass argument, next to the given profile fields.
        super(null, id, name, pictureKey, phoneNumber, deviceModel);
    }

    @Ignore
    private CaregiverProfileEntity(@Nullable String id, @Nullable String name,
                                   @Nullable PhoneNumber phoneNumber,
                                   @Nullable Uri imagePath) {

        // Only a non-null Uri is converted with PictureKey.fromUri; otherwise the picture key stays null.
        super(null, id, name, imagePath == null ? null : PictureKey.fromUri(imagePath), phoneNumber, null);
    }

    @Ignore
    public CaregiverProfileEntity(GCS_ApiResponseBody.CaregiverList.CaregiverRead source) {
        // updatedAt is boxed from the response value, and the phone number is parsed from the mdn
        // text.
        super(Long.valueOf(source.get_updatedAt()), source.get_id(), source.get_name(),
                new PhoneNumber(source.get_mdn()),
                source.getMdnAssignment(), (String)null);

        // A null or empty avatar key yields no PictureKey, and then the cache lookup below is
        // skipped.
        String pathname = source.get_avatarKey();
        PictureKey key = TextUtils.isEmpty(pathname) ? null : new PictureKey(pathname);

        // An existing key is kept only when the image cache holds its picture. Otherwise the inline
        // avatar is decoded, or, when there is no avatar but a pathname exists, the cache fetches
        // the picture from that path. pictureKey changes only when a bitmap was produced.
        if (key != null && ImageCacheManager.INSTANCE.hasBitmap(key)) {

            pictureKey = key;
        } else {
            Bitmap bitmap = null;
            if (source.get_avatar() != null) {
                bitmap = ImageUtils.dataUriToBitmap(source.get_avatar(), true);
            } else if (!TextUtils.isEmpty(pathname)) {

                ImageCacheManager.INSTANCE.provideFromPath(pathname);
            }
            if (bitmap != null) {
                // The key that putBitmap returns becomes the picture key, instead of the one built
                // here.
                pictureKey = ImageCacheManager.INSTANCE.putBitmap(new PictureKey(pathname), bitmap);
            }
        }
    }

    // -----------------------------------------------------------------------------------------
    // PARCELABLE'S management
    // -----------------------------------------------------------------------------------------
    public static final Parcelable.Creator<CaregiverProfileEntity> CREATOR = new Parcelable.Creator<CaregiverProfileEntity>() {
        @Override
        public CaregiverProfileEntity createFromParcel(Parcel in) {
            return new CaregiverProfileEntity(in);
        }

        @Override
        public CaregiverProfileEntity[] newArray(int size) {
            return new CaregiverProfileEntity[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the superclass fields are written. Any field added to this class must be written
        // here and read in the Parcel constructor, in the same order.
        super.writeToParcel(dest, flags);
    }

    @Ignore
    private CaregiverProfileEntity(Parcel in) {
        super(in);
    }
}
