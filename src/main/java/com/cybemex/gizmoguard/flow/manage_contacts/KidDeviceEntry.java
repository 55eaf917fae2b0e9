/*
 * Pairs a kid with a device, together with the access settings and contact relationship for that
 * pair, and supplies a list type that finds and removes entries by device id or kid uid.
 * Parcelling writes only the kid and device ids plus the plain values. Reading a parcel looks the
 * kid and device up again in the app repository, so the device can come back null if it is no
 * longer there.
 */
package com.cybemex.gizmoguard.flow.manage_contacts;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norveno.shared.helpers.DeviceAccess;
import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.db.entity.ContactEntity;
import com.cybemex.gizmoguard.db.entity.device.DeviceData;
import com.cybemex.gizmoguard.db.entity.device.DeviceEntity;
import com.cybemex.gizmoguard.db.entity.kid.KidData;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

import unnamed.ContactRelationship;
import unnamed.ParcelHelper;

/**
 * A compound of a device entity and a kid, with the access permissions and relationship for the pair.
 */
public final class KidDeviceEntry
implements Parcelable
{
    /**
     * An extended {@link ArrayList#ArrayList()} that provides lookup and removal of entries by kid.
     */
    public static final class KidDeviceEntryList
    extends ArrayList<KidDeviceEntry>
    {
        public KidDeviceEntryList()
        { }

        public KidDeviceEntryList(int capacity)
        {
            super(capacity);
        }

        public KidDeviceEntryList(@NonNull Collection<? extends KidDeviceEntry> c)
        {
            super(c);
        }

        /**
         * Creates and adds a new entry, so long as the kid and device are not null.
         * @param kid    the kid.
         * @param device the device.
         * @param access the access profile for the pair of kid/gizmo.
         * @param relationship the relationship for the pair of kid/gizmo.
         */
        public void addEntry(KidData kid, DeviceEntity device, @Nullable DeviceAccess access, ContactRelationship relationship)
        {
            // A null kid or device is ignored rather than added. Entries added this way start
            // enabled.
            if (kid != null && device != null)
                add(new KidDeviceEntry(kid, device, access, relationship, true));
        }

        /** The first entry on the watch of this id, or null. */
        @Nullable
        public KidDeviceEntry find(String deviceId)
        {
            // Entries whose device is null, as after unparcelling a removed device, are skipped;
            // the first match wins.
            for (KidDeviceEntry entry : this)
                if (entry.device != null && entry.device.getId().equals(deviceId))
                    return entry;
            return null;
        }

        @Nullable
        public KidDeviceEntry findByUid(String uid)
        {
            KidDeviceEntry kid = null;
            // An empty uid or an empty list returns null without scanning.
            if (!TextUtils.isEmpty(uid) && size() > 0)
                for (int i = 0; i < size(); i++)
                    if (get(i).kidData.getKidProfile().matchUID(uid))
                    {
                        kid = get(i);
                        break;
                    }
            return kid;
        }

        public void removeByKid(KidData kidData)
        {
            // Removes only the first entry with a matching kid. The break is required: continuing
            // the for-each after remove would make the iterator throw
            // ConcurrentModificationException.
            for (KidDeviceEntry entry : this)
            {
                KidData storedKid = entry.kidData;
                if (storedKid != null && storedKid.getKidProfile().matchUID(kidData.getKidProfile().getId()))
                {
                    remove(entry);
                    break;
                }
            }
        }
    }

    @NonNull
    public final DeviceAccess deviceAccess;
    public final KidData kidData;
    public final DeviceEntity device;
    public final ContactRelationship relationship;
    /**
     * These counts are captured at construction and carried through the parcel rather than being
     * recomputed.
     */
    public final int maxContacts;
    /**
     * pending is not written to the parcel, so an unparcelled entry has it false.
     */
    public boolean
        pending,
        enabled;
    public final int contactCount;

    public static final Creator<KidDeviceEntry> CREATOR = new Creator<KidDeviceEntry>()
    {
        @Override
        public KidDeviceEntry createFromParcel(Parcel source)
        {
            return new KidDeviceEntry(source);
        }

        @Override
        public KidDeviceEntry[] newArray(int size)
        {
            return new KidDeviceEntry[size];
        }
    };

    public KidDeviceEntry(KidData kidData, DeviceEntity device, DeviceAccess access)
    {
        // Takes the relationship from the kid's first contact, so the kid must have at least one
        // contact.
        this(kidData, device, access, kidData.getContactList().get(0).getRelationship(), true);
    }

    public KidDeviceEntry(KidData kidData, DeviceEntity device, DeviceAccess access, ContactRelationship relationship, boolean pendingVerification)
    {
        this.relationship = relationship;
        // The verification flag sets enabled; pending keeps its default of false.
        this.enabled    = pendingVerification;
        this.kidData      = kidData;
        this.device     = device;
        // A null access becomes a new DeviceAccess, so deviceAccess is never null.
        this.deviceAccess     = access == null ? new DeviceAccess() : access;
        this.maxContacts = device.getMaxNumberOfContacts();
        List<ContactEntity> contactEntityList = kidData.getContactList();
        // A null contact list counts as zero contacts.
        this.contactCount = contactEntityList == null ? 0 : contactEntityList.size();
    }

    /**
     * Reads in the same order writeToParcel writes: kid id, device id, access, relationship,
     * enabled byte, maximum contacts, then contact count.
     */
    public KidDeviceEntry(Parcel source)
    {
        this.kidData      = GizmoApp.getRepository().getKidData(source.readString());
        DeviceData deviceData = GizmoApp.getRepository().getDeviceData(source.readString());
        this.device     = deviceData == null ? null : deviceData.getDevice();
        DeviceAccess deviceAccessRead = ParcelHelper.readParcelable(source, DeviceAccess.class);
        this.deviceAccess     = deviceAccessRead == null ? new DeviceAccess() : deviceAccessRead;
        ContactRelationship relationshipRead = ParcelHelper.readParcelable(source, ContactRelationship.class);
        // A missing relationship falls back to Other.
        this.relationship = relationshipRead == null ? ContactRelationship.Other : relationshipRead;
        this.enabled    = source.readByte() != 0;
        this.maxContacts = source.readInt();
        this.contactCount = source.readInt();
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @NonNull
    @Override
    public String toString()
    {
        return String.format(Locale.getDefault(), "\nKid: %s\nDevice: %s\nPermissions: %s\nRelationship: %s",
                kidData.getKidProfile().toString(), "[" + device.getId() + "] " + device.getDeviceSpec(), deviceAccess, relationship);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(kidData.getKidProfile().getId());
        // A device removed since this entry was read back from a parcel writes a null id.
        dest.writeString(device == null ? null : device.getId());
        dest.writeParcelable(deviceAccess, flags);
        dest.writeParcelable(relationship, flags);
        dest.writeByte((byte)(this.enabled ? 1 : 0));
        dest.writeInt(this.maxContacts);
        dest.writeInt(this.contactCount);
    }
}
