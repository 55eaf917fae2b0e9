/*
 * Room row linking a caregiver to a device and child with access rights, emergency and accepted
 * flags, and a pending action; it can also travel in a Parcel. Room builds rows through the no-arg
 * constructor, while code uses the copy or full constructor, and the full one stamps updatedAt
 * with the current time. Static helpers compare records, build the logged-in user's own contact
 * for a device, and resolve a ContactInfo to a profile through the app's repository. The Parcel
 * constructor must read fields in the exact order writeToParcel writes them.
 */
package com.cybemex.gizmoguard.db.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.Index;
import androidx.room.PrimaryKey;

import com.norveno.shared.helpers.Date_Time.DateTime;
import com.norveno.shared.helpers.DeviceAccess;
import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.db.entity.caregiver.CaregiverProfileEntity;
import com.cybemex.gizmoguard.db.entity.device.DeviceEntity;

import java.util.Locale;
import java.util.Objects;

import lombok.AccessLevel;
import lombok.Getter;
import lombok.Setter;

import unnamed.ContactInfo;
import unnamed.ContactRelationship;
import unnamed.DeviceType;
import unnamed.ParcelHelper;
import unnamed.PhoneNumber;
import unnamed.StringUtils;

/**
 * Indexed on childId, deviceId and caregiverId, the columns used to select a device's contacts.
 */
@Entity(indices = {@Index("childId"), @Index("deviceId"), @Index("caregiverId")}, tableName = "contacts")
@Getter
@Setter
public class ContactEntity implements Parcelable {

    /*  PRIMARY KEY */
    /**
     * Internal key for the database<br/>
     * Unique for each instance of the class.
     */
    @PrimaryKey(autoGenerate = true)
    @Getter(AccessLevel.NONE)
    @Setter(AccessLevel.NONE)
    public int dbKey = 0;

    // "INVALID" is the default until a constructor or Room sets a real value; the same holds for
    // the three ids below.
    @NonNull
    private String id = "INVALID";        // our record key

    @NonNull    // this is the caregiver to which this record applies
    private String caregiverId = "INVALID";

    @NonNull    // this is the device id to which this record applies
    private String deviceId = "INVALID";

    @NonNull    // this is the child to which this record applies
    private String childId = "INVALID";

    private ContactRelationship relationship = null;
    private DeviceAccess deviceAccess = null;

    private boolean emergencyContact = false;
    private boolean isAccepted = false;
    private DeviceType assignment = null;
    private String pendingAction = null;

    private long updatedAt = 0; // set when the last time the row was "updated"

    //===========================================

    @Ignore
    public ContactEntity(@NonNull ContactEntity src) {
        // dbKey is copied too, so the copy carries the same database key as the source; updatedAt
        // is kept, not refreshed.
        this.dbKey = src.dbKey;

        this.id = src.id;
        this.updatedAt = src.updatedAt;
        this.caregiverId = src.caregiverId;
        this.deviceId = src.deviceId;
        this.childId = src.childId;

        this.relationship = src.relationship;
        this.deviceAccess = src.deviceAccess;

        this.emergencyContact = src.emergencyContact;
        this.isAccepted = src.isAccepted;
        this.assignment = src.assignment;

        this.pendingAction = src.pendingAction;
    }


    @Ignore
    public ContactEntity(   @NonNull String id,
                            @NonNull String caregiverId, @NonNull String deviceId,
                            ContactRelationship relationship, DeviceAccess deviceAccess,
                            @NonNull String childId, Boolean isEmergencyContact, boolean isAccessAccepted,
                            DeviceType assignment, String pendingAction )
    {
        this.id = id;
        this.caregiverId = caregiverId;
        this.deviceId = deviceId;
        this.relationship = relationship;
        this.deviceAccess = deviceAccess;
        this.childId = childId;
        // A null Boolean is treated as false.
        this.emergencyContact = (isEmergencyContact != null && isEmergencyContact);
        this.isAccepted = isAccessAccepted;
        this.assignment = assignment;
        this.pendingAction = pendingAction;

        this.updatedAt = DateTime.getEpochTimeNowMilliseconds();
    }

    public ContactEntity() {
    }


    // ============== convenience methods

    public static boolean areTheSame(ContactEntity c1, ContactEntity c2) {
        if (c1 == null && c2 == null)  return true;
        if (c1 == null || c2 == null)  return false;

        // Only id, deviceId, caregiverId and DeviceAccess similarity are compared; childId, flags,
        // relationship, assignment, pendingAction and dbKey are ignored.
        if (!TextUtils.equals(c1.getId(), c2.getId())) return false;

        if (!TextUtils.equals(c1.getDeviceId(), c2.getDeviceId())) return false;
        if (!TextUtils.equals(c1.getCaregiverId(), c2.getCaregiverId())) return false;
        if (!DeviceAccess.areSimilar(c1.getDeviceAccess(), c2.getDeviceAccess())) return false;

        return true;
    }

    // Compares against the record id; a null uid never matches.
    public boolean matchUID(@Nullable String uid) {
        return uid != null && (getId().contentEquals(uid));
    }


    public boolean isContactZero() {
        return matchUID("0");
    }

    public boolean isAccessPending() { return !isAccepted; }
    public void setAccessNoMorePending() { isAccepted = true; }

    public static ContactEntity instantiateYouAsContact(DeviceEntity dev, DeviceAccess deviceAccess) {
        ProfileEntity youProfile = GizmoApp.instance.currentProfile;
        // Falls back to the repository when the app has no current profile in memory.
        if(youProfile == null) { youProfile = GizmoApp.repository().getProfile().getProfile(); }

        // An owner device gets slot id "0"; any other device gets a synthetic id built from the
        // profile phone number, or "?" with no profile, and the caregiver id stays "INVALID" in
        // that case.
        String id = dev.isUserOwner() ? "0" : "?-YOU-as-contact-" + (youProfile == null ? "?" : youProfile.getPhoneNumber());
        return new ContactEntity(id, youProfile == null ? "INVALID" : youProfile.getId(), dev.getId(), null, deviceAccess,
                dev.getChildId(), false, true, DeviceType.Smartphone, null );
    }

    @Nullable
    public static ProfileEntity getTheCaregiver(ContactInfo contact) {
        // Resolution order: null without a contact or current profile, then the logged-in profile
        // when the phone numbers match, then a caregiver by id, then by phone number, and finally
        // an unsaved phantom profile.
        if(contact == null) { return null; }

        ProfileEntity youProfile = GizmoApp.instance.currentProfile;
        if(youProfile == null) { return null; }

        String caregiverIdFromMessage = contact.getGcsCaregiverId();
        PhoneNumber caregiverMDN = new PhoneNumber(contact.getMdn());

        // the contact is the logged in user
        boolean isYou = PhoneNumber.samePhoneNumber(caregiverMDN, youProfile.getPhoneNumber());
        if (isYou) {
            return youProfile;
        }

        // first look them up by caregiver id
        CaregiverProfileEntity theCaregiver = GizmoApp.repository().getCaregiverById(caregiverIdFromMessage);
        String availableID = theCaregiver == null ? null : theCaregiver.getId();
        if (TextUtils.isEmpty(availableID)) {
            // then look them up by phone number
            theCaregiver = GizmoApp.repository().getCaregivers().findEntry(caregiverMDN);
            availableID = theCaregiver == null ? null : theCaregiver.getId();
        }

        if (TextUtils.isEmpty(availableID)) {
            // unknown caregiver
            return CaregiverProfileEntity.instantiateAsPhantom(contact.getName(), new PhoneNumber(contact.getMdn()));
        }

        // A caregiver that was found is written back through the DAO on the calling thread before
        // it is returned.
        GizmoApp.repository().database.kidCaregiversDao().update(theCaregiver);

        return theCaregiver;
    }

    @Override
    public int describeContents() { return 0; }

    @Override
    @NonNull
    public String toString() {
        // Produces, for example, "[#3] ~cg|dev~ access (pending)".
        Locale locale = Locale.getDefault();
        String access = deviceAccess.toString();
        String pending = isAccessPending() ? "(pending)" : "";
        StringBuilder msg = StringUtils.builderOf("[#", id, "] ~", caregiverId, "|");
        msg.append(deviceId).append("~ ").append(access).append(" ");

        return msg.append(pending).toString();
    }

    // ===============================================

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order here must match the Parcel constructor; dbKey is not written, so a record
        // read back from a Parcel has dbKey 0.
        dest.writeString(id);
        dest.writeString(deviceId);
        dest.writeString(childId);
        dest.writeString(caregiverId);
        dest.writeParcelable(relationship, flags);
        dest.writeParcelable(deviceAccess, flags);

        dest.writeInt(emergencyContact ? 1 : 0);
        dest.writeInt(isAccepted ? 1 : 0);
        dest.writeLong(updatedAt);
        dest.writeParcelable(assignment, flags);
        dest.writeString(pendingAction);
    }

    // Always creates the base ContactEntity, even when a ContactBookItem was written.
    public static final Creator<ContactEntity> CREATOR = new Creator<ContactEntity>() {
        @Override
        public ContactEntity createFromParcel(Parcel in) {
            return new ContactEntity(in);
        }

        @Override
        public ContactEntity[] newArray(int size) {
            return new ContactEntity[size];
        }
    };

    private ContactEntity(Parcel in) {
        // Throws NullPointerException if any of the four ids was written as null.
        id = Objects.requireNonNull(in.readString());
        deviceId = Objects.requireNonNull(in.readString());
        childId = Objects.requireNonNull(in.readString());
        caregiverId = Objects.requireNonNull(in.readString());

        relationship = ParcelHelper.readParcelable(in, ContactRelationship.class);
        deviceAccess =  ParcelHelper.readParcelable(in, DeviceAccess.class);

        emergencyContact = (in.readInt() != 0);
        isAccepted = (in.readInt() != 0);
        updatedAt = in.readLong();
        assignment = ParcelHelper.readParcelable(in, DeviceType.class);
        pendingAction = in.readString();
    }
}
