/*
 * Extends the contact access record with display data (phone number, name, picture key) copied
 * from either a caregiver profile or the account owner's profile. Both profile constructors first
 * copy every access field through the parent copy constructor, then fill the three display fields.
 * areIdentical adds these display fields to the parent's areTheSame comparison, and ContactBook
 * uses it to reject duplicates.
 */
package com.cybemex.gizmoguard.db.entity;

import androidx.annotation.Nullable;
import androidx.room.ColumnInfo;

import com.cybemex.gizmoguard.db.entity.account.AccountProfileEntity;
import com.cybemex.gizmoguard.db.entity.caregiver.CaregiverProfileEntity;

import java.util.Objects;

import lombok.Getter;
import lombok.Setter;

import unnamed.PhoneNumber;
import unnamed.PictureKey;

@Getter
@Setter
public class ContactBookItem extends ContactEntity {

    /**
     * These display fields are not written by the inherited writeToParcel, so they do not survive
     * parceling.
     */
    PhoneNumber phoneNumber = null;
    String name = null;

    @ColumnInfo(name = "picture_key")
    @Nullable PictureKey pictureKey = null;

    public ContactBookItem() { }

    /**
     * Instantiate one personalized for Device access
     * @param deviceAccess device access information
     * @param caregiverProfile caregiver profile
     */
    public ContactBookItem(ContactEntity deviceAccess, CaregiverProfileEntity caregiverProfile) {
        super(deviceAccess);
        this.phoneNumber = caregiverProfile.getPhoneNumber();
        this.name = caregiverProfile.getName();
        this.pictureKey = caregiverProfile.getPictureKey();
    }
    public ContactBookItem( ContactEntity deviceAccess, AccountProfileEntity ownerProfile) {
        super(deviceAccess);
        this.phoneNumber = ownerProfile.getPhoneNumber();
        this.name = ownerProfile.getName();
        this.pictureKey = ownerProfile.getPictureKey();
    }

    /**
     * The slot id is simply the record id, which ContactBook parses to find slot 0.
     */
    public String getSlotId() {
        return super.getId();
    }

    @Override
    public boolean isAccessPending() {
        return !super.isAccepted();
    }

    @Override
    public void setAccessNoMorePending() {
        super.setAccepted(true);
    }

    @Override
    public void setEmergencyContact(boolean toggleUser) {
        super.setEmergencyContact(toggleUser);
    }

    /**
     * Emergency, accepted, child, relationship and pending fields are not compared, so entries
     * differing only there count as identical.
     */
    public static boolean areIdentical(ContactBookItem a1, ContactBookItem a2) {
        if (! ContactEntity.areTheSame(a1, a2)) return false;

        if (! PhoneNumber.samePhoneNumber(a1.phoneNumber, a2.phoneNumber)) return false;
        if (!Objects.equals(a1.name, a2.name) )  return false;
        if (!PictureKey.areEqual(a1.pictureKey, a2.pictureKey) )  return false;

        return true;
    }

}
