/*
 * Account-level profile stored in the account_profile table, indexed on userKey, that adds an
 * e-mail, a phone-validation flag, invitation and notification counters, the sign-in
 * authentication type and two consent flags to the base profile. Room builds rows through the
 * no-argument constructor, since the other constructors are marked @Ignore. For parceling, the
 * base class writes its fields first and this class appends its own. The private Parcel
 * constructor, reached via CREATOR, reads them back in the same order.
 */
package com.cybemex.gizmoguard.db.entity.account;

import android.net.Uri;
import android.os.Parcel;

import androidx.annotation.Nullable;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.Index;

import com.cybemex.gizmoguard.db.entity.ProfileEntity;

import lombok.Getter;
import lombok.Setter;

import unnamed.AuthenticationType;
import unnamed.PhoneNumber;
import unnamed.TrimmedString;

@Entity(tableName = "account_profile",
        indices = @Index("userKey"))
@SuppressWarnings({"FieldCanBeLocal", "unused", "BooleanMethodIsAlwaysInverted"})
public class AccountProfileEntity extends ProfileEntity {

    // Parcel uses this to rebuild instances through the private Parcel constructor.
    public static final Creator<AccountProfileEntity> CREATOR
            = new Creator<AccountProfileEntity>() {
        @Override
        public AccountProfileEntity createFromParcel(Parcel in) {
            return new AccountProfileEntity(in);
        }

        @Override
        public AccountProfileEntity[] newArray(int size) {
            return new AccountProfileEntity[size];
        }
    };

    @Getter
    @Setter
    private TrimmedString eMail;

    // Join column for AccountProfile's invitation and saved-place relations; every new instance
    // starts with "USER".
    @Getter
    @Setter
    public String userKey = "USER";

    @Getter
    @Setter
    private boolean isPhoneNumberValidated;

    @Getter
    @Setter
    private int countInvitation;

    @Getter
    @Setter
    private int countNewNotifications;

    @Getter
    @Setter
    private AuthenticationType authenticationType;

    @Getter
    @Setter
    private boolean coppaVideoCallingAccepted;

    @Getter
    @Setter
    private boolean coppaJanuary2023Accepted;

    // All-null arguments give a generated id, the current time, no picture and
    // AuthenticationType.Unspecified.
    public AccountProfileEntity() {
        this(null, null, null, null, null, null);
    }

    /**
     * Copy constructor (of sorts) where only certain member variables are moved.
     * Notice that not all member variables are included.
     *
     * @param other Another instance
     */
    @Ignore
    public AccountProfileEntity(@Nullable AccountProfileEntity other) {
        // userKey is not copied, so the copy keeps the "USER" default; each field set below falls
        // back to false, zero or Unspecified when other is null.
        super(other);

        this.eMail = (other == null ? null : other.eMail);

        this.isPhoneNumberValidated = (other != null && other.isPhoneNumberValidated);
        this.countInvitation = (other == null ? 0 : other.countInvitation);
        this.countNewNotifications = (other == null ? 0 : other.countNewNotifications);
        this.authenticationType = (other == null ? AuthenticationType.Unspecified : other.authenticationType);
        this.coppaVideoCallingAccepted = (other != null && other.coppaVideoCallingAccepted);
        this.coppaJanuary2023Accepted = (other != null && other.coppaJanuary2023Accepted);
    }

    /**
     * Constructor
     *
     * @param id                   Optional id of this profile. If not specified,
     *                             one will be auto-assigned
     * @param name                 Optional name of the user associated with this account
     * @param phoneNumber          Optional telephone number of the user associated with this account
     * @param pictureUri           Optional picture (absolute uri) specification for this account profile or null if inapplicable
     * @param eMail                Optional email address
     * @param authenticationType   The authentication type used to sign-in to the app, or null if unspecified
     */
    @Ignore
    public AccountProfileEntity(
            @Nullable String id,
            @Nullable String name,
            @Nullable PhoneNumber phoneNumber,
            @Nullable Uri pictureUri,
            @Nullable TrimmedString eMail,
            @Nullable AuthenticationType authenticationType) {
        // A null updatedAt makes the base stamp the current time, and this overload sets the
        // device assignment to DeviceType.Unknown.
        super(null, id, name, phoneNumber, pictureUri);
        this.eMail = eMail;
        this.isPhoneNumberValidated = false;
        this.countInvitation = 0;
        this.countNewNotifications = 0;
        this.authenticationType = (authenticationType == null ? AuthenticationType.Unspecified : authenticationType);

        this.coppaVideoCallingAccepted = false;
        this.coppaJanuary2023Accepted = false;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public boolean isRegisteredWithEMP() {
        return authenticationType == AuthenticationType.EMP;
    }

    public boolean isRegisteredWithGSI() {
        return authenticationType == AuthenticationType.GSI;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);

        // A missing e-mail is written as a null string, and the reading side passes whatever it
        // reads to TrimmedString.ofNullable.
        dest.writeString(getEMail() == null ? null : getEMail().toString());

        // Booleans travel as 1 or 0; the reader treats any nonzero value as true.
        dest.writeInt(isPhoneNumberValidated ? 1 : 0);
        dest.writeInt(countInvitation);
        dest.writeInt(countNewNotifications);
        // The enum is stored by name and restored with valueOf, so authenticationType must be
        // non-null here and the constant names must match between write and read.
        dest.writeString(authenticationType.name());
        dest.writeInt(coppaVideoCallingAccepted ? 1 : 0);
        dest.writeInt(coppaJanuary2023Accepted ? 1 : 0);
    }


    @Ignore
    private AccountProfileEntity(Parcel source) {
        // The base reads its six fields first, and the reads below must follow writeToParcel's
        // order; userKey is not parceled, so it stays at its default.
        super(source);

        this.eMail = TrimmedString.ofNullable(source.readString());

        this.isPhoneNumberValidated = (source.readInt() != 0);
        this.countInvitation = source.readInt();
        this.countNewNotifications = source.readInt();
        this.authenticationType = AuthenticationType.valueOf(source.readString());
        this.coppaVideoCallingAccepted = (source.readInt() != 0);
        this.coppaJanuary2023Accepted = (source.readInt() != 0);
    }
}
