/*
 * Builds the JSON bodies for the GCS caregiver and kid-profile calls from app data. Each subclass
 * constructor stores the authorization string and turns the entity values into wire strings
 * through the three static helpers, each of which passes null through as null. Gson writes the
 * final fields under their @SerializedName keys. The token can only be read back through
 * get_authorizationToken.
 */
package com.cybemex.gizmoguard.api.GCS;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.norveno.shared.helpers.Date_Time.CalendarDate;
import com.cybemex.gizmoguard.db.entity.caregiver.CaregiverProfileEntity;

import unnamed.ContactRelationship;
import unnamed.ImageUtils;
import unnamed.PhoneNumber;

/**
 * Base of the GCS request bodies. The authorization travels as a header, so it is transient and
 * stays out of the JSON. The keys match the ones GCS_ApiResponseBody reads back.
 */
public abstract class GCS_ApiRequestBody {

    protected transient String _authorizationToken;

    /**
     * Subclass constructors set the token, and nothing changes it afterwards.
     */
    public String get_authorizationToken() {
        return _authorizationToken;
    }

    @Nullable
    static String avatarOf(@Nullable Bitmap picture) {
        // A null picture gives a null avatar. Any other picture becomes a JPEG data URI string
        // built by ImageUtils.
        return picture == null ? null : ImageUtils.toJpegDataUri(picture);
    }

    @Nullable
    static String relationshipOf(@Nullable ContactRelationship relationship) {
        // The relationship is sent as the text form of serverKey(). For example, if serverKey()
        // returned 3, the JSON would carry "3".
        return relationship == null ? null : String.valueOf(relationship.serverKey());
    }

    @Nullable
    static String digitsOf(@Nullable PhoneNumber phoneNumber) {
        // Only the digits from PhoneNumber.getDigits go into the "mdn" key.
        return phoneNumber == null ? null : phoneNumber.getDigits();
    }

    /**
     * CreateCaregiver and UpdateCaregiver have the same three keys and fill them the same way from
     * a CaregiverProfileEntity.
     */
    public static class CreateCaregiver extends GCS_ApiRequestBody {
        @SerializedName("caregiver_name")
        final String name;
        @SerializedName("mdn")
        final String mdn;
        @SerializedName("avatar")
        final String avatar;

        /**
         * caregiver must not be null, because getName is called on it directly.
         */
        public CreateCaregiver(String authorization, CaregiverProfileEntity caregiver) {
            _authorizationToken = authorization;
            name = caregiver.getName();
            mdn = digitsOf(caregiver.getPhoneNumber());
            avatar = avatarOf(caregiver.getPicture());
        }
    }

    public static class UpdateCaregiver extends GCS_ApiRequestBody {
        @SerializedName("caregiver_name")
        final String name;
        @SerializedName("mdn")
        final String mdn;
        @SerializedName("avatar")
        final String avatar;

        public UpdateCaregiver(String authorization, CaregiverProfileEntity caregiver) {
            _authorizationToken = authorization;
            name = caregiver.getName();
            mdn = digitsOf(caregiver.getPhoneNumber());
            avatar = avatarOf(caregiver.getPicture());
        }
    }

    /**
     * KidProfile and KidProfileUpdate carry the same four keys. birthDate stays a CalendarDate
     * object, so its JSON form is whatever the Gson instance writes for that type.
     */
    public static class KidProfile extends GCS_ApiRequestBody {
        @SerializedName("name")
        final String name;
        @SerializedName("birthdate")
        final CalendarDate birthDate;
        @SerializedName("avatar")
        final String avatar;
        @SerializedName("relationship_to_child")
        final String relationship;

        /**
         * name is stored unchecked and may be null. birthDate is stored as given, and the picture
         * and relationship go through the helpers.
         */
        public KidProfile(String authorization, String name, @Nullable CalendarDate birthDate,
                          @Nullable Bitmap avatar, @Nullable ContactRelationship relationship) {
            _authorizationToken = authorization;
            this.name = name;
            this.birthDate = birthDate;
            this.avatar = avatarOf(avatar);
            this.relationship = relationshipOf(relationship);
        }
    }

    public static class KidProfileUpdate extends GCS_ApiRequestBody {
        @SerializedName("name")
        final String name;
        @SerializedName("birthdate")
        final CalendarDate birthDate;
        @SerializedName("avatar")
        final String avatar;
        @SerializedName("relationship_to_child")
        final String relationship;

        public KidProfileUpdate(String authorization, String name, @Nullable CalendarDate birthDate,
                                @Nullable Bitmap picture, @Nullable ContactRelationship relationship) {
            _authorizationToken = authorization;
            this.name = name;
            this.birthDate = birthDate;
            this.avatar = avatarOf(picture);
            this.relationship = relationshipOf(relationship);
        }
    }
}
