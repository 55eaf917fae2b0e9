/*
 * Wraps one kid profile row together with the device, contact and per-kid data rows that share its
 * id, and adds the rules for ordering kids, checking edit rights and picking devices or contacts.
 * Room fills the embedded profile and the three related lists, and the instance methods then read
 * those lists. getDeviceList prunes the stored device list in place, so later reads of that field
 * see the pruned list. The static comparator and sort helpers use each kid's first device and the
 * signed-in profile from the app session.
 */
package com.cybemex.gizmoguard.db.entity.kid;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.Embedded;
import androidx.room.Relation;

import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.db.entity.ContactEntity;
import com.cybemex.gizmoguard.db.entity.ProfileEntity;
import com.cybemex.gizmoguard.db.entity.device.DeviceData;
import com.cybemex.gizmoguard.db.entity.device.DeviceEntity;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

import unnamed.ContactRelationship;
import unnamed.PermissionLevel;
import unnamed.PhoneNumber;
import unnamed.PhoneNumberComparator;
import unnamed.PhoneNumberExtractor;
import unnamed.SwitchPredicate;

@Getter
public class KidData
{
    /**
     * Profile columns are flattened into this object, and its id is the key that each related list
     * below is joined on through the related rows' childId column.
     */
    @Embedded
    private final KidProfileEntity kidProfile;

    @Setter
    @Relation(parentColumn = "id", entityColumn = "childId")
    private List<DeviceEntity> deviceList;

    @Setter
    @Relation(parentColumn = "id", entityColumn = "childId")
    private List<ContactEntity> contactList;

    @Setter
    @Relation(parentColumn = "id", entityColumn = "childId")
    private List<KidDataEntity> dataList;

    /**
     * Only the profile is set here. The lists stay null until assigned, so accessors that index
     * them without a null check expect them to be set first.
     */
    public KidData(@NonNull KidProfileEntity kidProfile)
    {
        this.kidProfile = kidProfile;
    }

    /**
     * Used as a method reference by sortWearersByDisplayOrder; the ordering rules live in
     * compareWearers.
     */
    public static int compareByDisplayOrder(KidData kidDataA, KidData kidDataB)
    {
        return compareWearers(kidDataA, kidDataB);
    }

    public static boolean isUnpaired(DeviceEntity entity)
    {
        return isUnpairedDevice(entity);
    }

    /**
     * Grants edit rights when the signed-in user owns the kid profile, or when their contact entry
     * for this kid has the Guardian role. With no signed-in profile the answer is false. Only the
     * first contact whose caregiver id matches is examined: its role decides, and later matches
     * are never checked.
     */
    public static boolean canEditMe(@Nullable KidProfileEntity child, @Nullable List<ContactEntity> contacts)
    {
        ProfileEntity myProfile = GizmoApp.session.accountProfile;
        if (myProfile == null)
            return false;
        // if you are the owner of this kid you can edit you profile
        if (child != null && child.isOwner(myProfile))
            return true;
        // if you are a guardian assigned to this kid you can edit you profile
        if (contacts != null && !contacts.isEmpty())
            for (ContactEntity wearerContact : contacts)
                if (myProfile.getId().equals(wearerContact.getCaregiverId()))
                    return wearerContact.getDeviceAccess().get_role() == PermissionLevel.Guardian;
        return false;
    }

    private static boolean isUnpairedDevice(DeviceEntity device)
    {
        return !device.isPaired();
    }

    //Display order = Wearers with a guardian relationship to the logged in user + by alphabetical order
    private static int compareWearers(KidData a, KidData b)
    {
        DeviceEntity firstDeviceA = a.getFirstLinkedDevice();
        DeviceEntity firstDeviceB = b.getFirstLinkedDevice();
        // Names are compared in upper case, so case is ignored, and this result is the final
        // tie-break for every branch below.
        int alphabeticalComparison = a.getKidProfile().getName().toUpperCase().compareTo(b.getKidProfile().getName().toUpperCase());

        // Kids without a device sort after every kid that has one, and two device-less kids are
        // ordered by name.
        if(firstDeviceA == null && firstDeviceB == null)
            return alphabeticalComparison;

        if(firstDeviceA == null)
            return 1;
        if(firstDeviceB == null)
            return -1;

        // Only the first device's role counts. For example, if A is a guardian and owner and B is
        // a guardian but not owner, the result is -1 and A comes first. If A is a caregiver and B
        // is a guardian, the result is 1 and B comes first. Two non-guardians, or two guardians
        // with equal ownership, are ordered by name.
        PermissionLevel roleA = firstDeviceA.getUserRole();
        PermissionLevel roleB = firstDeviceB.getUserRole();

        if (roleA == PermissionLevel.Guardian && roleB == PermissionLevel.Guardian)
        {
            boolean aOwnBandIsA = firstDeviceA.isUserOwner();
            boolean aOwnBandIsB = firstDeviceB.isUserOwner();
            if(aOwnBandIsA && !aOwnBandIsB) return -1;
            if(aOwnBandIsB && !aOwnBandIsA) return 1;
        } else
        {
            if(roleA == PermissionLevel.Guardian) return -1;
            if(roleB == PermissionLevel.Guardian) return 1;
        }

        return alphabeticalComparison;
    }

    @Deprecated
    public static void sortByPhoneNumber(List<KidData> wearerList)
    {
        // The extractor gives the comparator each kid's first device MDN, so kids are ordered by
        // that number. A null or empty list is left untouched, and a non-empty list is reordered
        // in place.
        PhoneNumberExtractor phoneNumberHelper = kid -> ((KidData) kid).getFirstLinkedDeviceMdn();
        if (wearerList != null && !wearerList.isEmpty())
        {
            wearerList.sort(new PhoneNumberComparator(phoneNumberHelper));
        }
    }

    public static List<KidData> sortWearersByDisplayOrder(List<KidData> wearerList)
    {
        // Sorting a copy leaves the caller's list in its original order.
        List<KidData> sorted = new ArrayList<>(wearerList);
        sorted.sort(KidData::compareByDisplayOrder);
        return sorted;
    }

    public List<DeviceEntity> getDeviceList()
    {
        // drops unpaired devices
        deviceList.removeIf(new SwitchPredicate(1));
        return deviceList;
    }

    public DeviceData getLocatableDevice(@Nullable List<DeviceData> deviceList)
    {
        // Works on the passed list, not on this kid's devices. Returns the first entry whose spec
        // supports locating, or null when no entry does or the list is null.
        if (deviceList == null)
            return null;
        for (DeviceData deviceData : deviceList)
            if (deviceData.getDeviceSpec().supportsLocating())
                return deviceData;
        return null;
    }

    @Nullable
    public DeviceEntity getFirstLinkedDevice()
    {
        // Reads the field directly, bypassing the filter in getDeviceList and without a null
        // check. An empty list yields null.
        if (deviceList.isEmpty())
            return null;
        return deviceList.get(0);
    }

    @Nullable
    public DeviceEntity findDeviceById(String deviceId)
    {
        if (deviceList == null || deviceList.isEmpty())
            return null;
        for (DeviceEntity device : deviceList)
            if (device.matchUID(deviceId))
                return device;
        return null;
    }

    @Nullable
    public String getFirstLinkedDeviceId()
    {
        if (deviceList.isEmpty())
            return null;
        return deviceList.get(0).getId();
    }

    @Nullable
    public PhoneNumber getFirstLinkedDeviceMdn()
    {
        if (deviceList.isEmpty())
            return null;
        return deviceList.get(0).getMdn();
    }

    public KidDataEntity getKidData()
    {
        // With no stored row, a fresh entity keyed by the profile id is returned. It is not added
        // to dataList, so changes made to it are not kept here.
        if (dataList.isEmpty())
            return new KidDataEntity(kidProfile.getId());
        return dataList.get(0);
    }

    @NonNull
    public ContactRelationship getRelationshipToYou()
    {
        return kidProfile.getRelationshipToYou();
    }

    @Nullable
    public ContactRelationship getRelationshipToCaregiver(String caregiverId)
    {
        ContactEntity c = findContactByCaregiver(caregiverId);
        // Null when no contact for that caregiver exists.
        return c == null ? null : c.getRelationship();
    }

    @Nullable
    public ContactEntity findContactByCaregiver(String caregiverId)
    {
        // A null or empty id never matches. Otherwise the first contact whose caregiver id has the
        // same characters is returned.
        if (TextUtils.isEmpty(caregiverId))
            return null;
        for (ContactEntity contact : contactList)
            if (contact.getCaregiverId().contentEquals(caregiverId))
                return contact;
        return null;
    }

    public boolean isUserOwner()
    {
        // Null-safe, unlike getFirstLinkedDevice, and only the first device's ownership is
        // consulted.
        return deviceList != null && !deviceList.isEmpty() && deviceList.get(0).isUserOwner();
    }

    public boolean hasDevices()
    {
        // Calls getDeviceList rather than reading the field, so the stored list is pruned as a
        // side effect before it is tested for emptiness.
        return deviceList != null && !getDeviceList().isEmpty();
    }

    public boolean atLeastOneOfThemHasRoleCaregiver()
    {
        // Iterates getContactList, so contactList must be set; an empty list gives false.
        for (ContactEntity contact : getContactList())
            if (contact.getDeviceAccess().get_role() == PermissionLevel.Caregiver)
                return true;
        return false;
    }

    public boolean youAreNeverMoreThanCaregiver()
    {
        // True when no contact holds the Guardian role, including when the list is empty.
        for (ContactEntity contact : getContactList())
            if (contact.getDeviceAccess().get_role() == PermissionLevel.Guardian)
                return false;
        return true;
    }
}
