/*
 * Parcelable record of the results of contact changes for one caregiver: a ChangeStatus per entry
 * id, a list of kid/device entries and a PermissionLevel. Statuses come in through addReportStatus
 * and entries through mergeReports, and updateAcceptance later sets the pending flag of a matching
 * entry. writeToParcel and CREATOR must keep the same field order: caregiverProfile, status,
 * reportStatuses, reportItems.
 */
package com.cybemex.gizmoguard.flow.manage_contacts;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.cybemex.gizmoguard.db.entity.ContactEntity;
import com.cybemex.gizmoguard.db.entity.caregiver.CaregiverProfileEntity;
import com.cybemex.gizmoguard.flow.manage_contacts.KidDeviceEntry.KidDeviceEntryList;

import java.util.HashMap;
import java.util.Locale;
import java.util.Objects;

import unnamed.Logger2;
import unnamed.ParcelHelper;
import unnamed.PermissionLevel;

public final class ContactChanges implements Parcelable {
    public CaregiverProfileEntity caregiverProfile;

    public HashMap<String, ChangeStatus> reportStatuses;

    @NonNull
    public KidDeviceEntryList reportItems;

    public PermissionLevel status;

    /**
     * Starts with no caregiver, Unknown status and an empty map and list.
     */
    public ContactChanges() {
        caregiverProfile = null;
        status = PermissionLevel.Unknown;
        reportStatuses = new HashMap<>();
        reportItems = new KidDeviceEntryList();
    }

    // leaves all fields unset; the parcel creator fills them in
    public ContactChanges(int unused) {
    }

    /**
     * The first status for an id wins and a repeated id is only logged; for example, adding Added
     * then Removed for the same id keeps Added.
     */
    public void addReportStatus(String entryId, ChangeStatus status) {
        if ( !reportStatuses.containsKey(entryId) ) {
            reportStatuses.put(entryId, status);
        }
        else {
            Logger2.warn("try to add duplicate report status item!");
        }
    }

    /**
     * Copies each source entry's kidData, device, deviceAccess and relationship into this object's
     * list through addEntry; no other field of the source entries, such as pending, is passed.
     */
    public void mergeReports(KidDeviceEntryList reportItems) {
        for (KidDeviceEntry src : reportItems) {
            ContactChanges.this.reportItems.addEntry(
                    src.kidData, src.device, src.deviceAccess, src.relationship
            );
        }
    }

    /**
     * Matches on device id with Objects.equals, so two null ids also match; the break means only
     * the first match is updated.
     */
    public void updateAcceptance(ContactEntity contact) {
        for (KidDeviceEntry entry : reportItems ) {
            if ( Objects.equals(entry.device.getId(), contact.getDeviceId()) ) {
                entry.pending = contact.isAccepted();
                break;
            }
        }
    }

    public enum ChangeStatus {
        Unknown,
        Added,
        Touched,
        Updated,
        Modified,
        Removed,
        FailedError,
        Unresponsive;

        /**
         * True for Added, Updated and Modified; Touched and Removed are left out.
         */
        public boolean addedUpdatedModified() {
            return (
                    this == Added
                    || this == Updated
                    || this == Modified);
        }

        /**
         * Only Unknown, FailedError and Unresponsive count as not succeeded.
         */
        public boolean succeed() {
            return (
                    this == Added
                    || this == Touched
                    || this == Updated
                    || this == Modified
                    || this == Removed);
        }
    }

    // Parcelable interface methods
    public static final Parcelable.Creator<ContactChanges> CREATOR = new Parcelable.Creator<ContactChanges>() {
        @Override
        public ContactChanges createFromParcel(Parcel in) {
            ContactChanges changes = new ContactChanges(0);
            changes.caregiverProfile = ParcelHelper.readTyped(in, CaregiverProfileEntity.class);
            changes.status = ParcelHelper.readTyped(in, PermissionLevel.class);
            changes.reportStatuses = (HashMap<String, ChangeStatus>) in.readSerializable();

            // A new list is needed because the int constructor leaves reportItems null, and
            // readList appends into a list that already exists.
            changes.reportItems  = new KidDeviceEntryList();
            in.readList(changes.reportItems, KidDeviceEntry.class.getClassLoader());
            return changes;
        }

        @Override
        public ContactChanges[] newArray(int size) {
            return new ContactChanges[size];
        }
    };

    @Override
    @NonNull
    public String toString() {
        // Counts status entries, not reportItems; a null map gives "0 changes" and two statuses
        // give "2 changes".
        return String.format(
                Locale.getDefault(), "%d changes",
                reportStatuses == null ? 0 : reportStatuses.size());
    }

    @Override
    public int describeContents() {
        // 0 means the written contents hold no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(caregiverProfile, flags);
        dest.writeParcelable(status, flags);
        dest.writeSerializable(reportStatuses);

        dest.writeList(this.reportItems);
    }
}
