/*
 * Works out which contact operations a caregiver edit needs on each kid's first linked device,
 * then runs them. applyPermissionChanges compares the before and after permission lists per kid
 * and fills four entry lists (add, remove, update, touch) and the caregiver change flags. save
 * either starts caregiver creation or goes straight to dispatchChanges. That method counts one
 * pending operation per kind of work and starts the requests. Each callback decrements
 * pendingCount through onOperationDone and then calls completeIfIdle, so the completion runs once
 * the count reaches zero. The public fields are shared with those callbacks, which read and clear
 * the entry lists.
 */
package com.cybemex.gizmoguard.flow.manage_contacts;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norveno.shared.helpers.DeviceAccess;
import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.db.entity.ContactEntity;
import com.cybemex.gizmoguard.db.entity.account.AccountProfileEntity;
import com.cybemex.gizmoguard.db.entity.caregiver.CaregiverProfileEntity;
import com.cybemex.gizmoguard.db.entity.device.DeviceEntity;
import com.cybemex.gizmoguard.db.entity.kid.KidData;
import com.cybemex.gizmoguard.flow.manage_contacts.KidDeviceEntry.KidDeviceEntryList;
import com.cybemex.gizmopal.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import unnamed.AppContext;
import unnamed.CommonUtils;
import unnamed.ContactRelationship;
import unnamed.ContactTouchResults;
import unnamed.CreateCaregiverCallback;
import unnamed.CreateCaregiverTask;
import unnamed.CreateContactsTask;
import unnamed.ContactTouchTask;
import unnamed.ContactUpdateTask;
import unnamed.ErrorDialogHandler;
import unnamed.FontScaleActivity;
import unnamed.Logger2;
import unnamed.StringUtils2;
import unnamed.MultiHelper;
import unnamed.UpdateCaregiverCallback;
import unnamed.UpdateCaregiverTask;

public final class ContactsSyncManager {
    /**
     * Each list holds one entry per kid device, and the matching callback pairs responses with
     * entries by position. A callback clears its list when its result is complete.
     */
    public final KidDeviceEntryList touchSet = new KidDeviceEntryList();
    public final KidDeviceEntryList updateSet = new KidDeviceEntryList();
    public final KidDeviceEntryList removeSet = new KidDeviceEntryList();
    public final KidDeviceEntryList addSet = new KidDeviceEntryList();
    /**
     * Number of operation kinds still outstanding in the current dispatch, from zero up to six.
     */
    public final AtomicInteger pendingCount = new AtomicInteger(0);

    /**
     * Edited profile from the last applyPermissionChanges call; dispatchChanges copies the saved
     * profile's values into it.
     */
    public CaregiverProfileEntity caregiver = null;
    /**
     * True when the label or picture key differs from the base profile, and always false for a new
     * caregiver.
     */
    public boolean caregiverChanged = false;
    public boolean newCaregiver = false;
    /**
     * Adds one to the count in dispatchChanges, but no request is sent for it.
     */
    public boolean phoneNumberChanged = false;

    public ContactsSyncManager() {
    }

    /**
     * For each kid with a linked device, looks up the entries with that kid id in before and
     * after, and puts the device into at most one set. Kids without a device are skipped. The sets
     * are not cleared here, so a second call adds to whatever an earlier call left. A null list
     * counts as having no entry for every kid.
     */
    public final void applyPermissionChanges(@Nullable CaregiverProfileEntity baseCaregiver,
                                             @NonNull CaregiverProfileEntity caregiverProfile,
                                             KidDeviceEntryList before,
                                             KidDeviceEntryList after) {
        this.caregiver = caregiverProfile;
        // With no base profile the caregiver does not exist yet. Then only newly granted access
        // produces an entry, because the remove branch and the compare branch both require an
        // existing caregiver.
        this.newCaregiver = baseCaregiver == null;

        if (this.newCaregiver) {
            Logger2.logInfo("Caregiver, Necessity to create a new caregiver before to set the contact(s).");

            this.caregiverChanged = false;
            this.phoneNumberChanged = false;
        } else {
            this.caregiverChanged = !caregiverProfile.haveTheSameLabel(baseCaregiver) || !caregiverProfile.haveTheSamePictureKey(baseCaregiver);
            this.phoneNumberChanged = !caregiverProfile.haveTheSamePhoneNumber(baseCaregiver);
        }

        for (KidData kidData : GizmoApp.getDataManager().getKidDataList()) {
            DeviceEntity device = kidData.getFirstLinkedDevice();
            if (null == device) {
                continue; // No device, no contact, nothing to do.
            }

            String kidId = kidData.getKidProfile().getId();
            String kidName = kidData.getKidProfile().getName();
            String deviceSpec = device.getDeviceSpec().name();
            String devId = device.getId();
            String kidAndDeviceInfo = MultiHelper.appendAll(new StringBuilder().append(kidName).append("[").append(kidId).append("] on dev ").append(deviceSpec), "[", devId, "]");

            KidDeviceEntry pEntry = null == before ? null : before.findByUid(kidId);
            KidDeviceEntry nEntry = null == after ? null : after.findByUid(kidId);
            DeviceAccess pAccess = null == pEntry ? null : pEntry.deviceAccess;
            DeviceAccess nAccess = null == nEntry ? null : nEntry.deviceAccess;
            // Access counts only when the entry exists and its role is known and not none, so an
            // entry with no role is treated like a missing one.
            boolean hadAccess = (null != pEntry) && !pEntry.deviceAccess.hasNoRoleOrUnknown();
            boolean hasAccess = (null != nEntry) && !nEntry.deviceAccess.hasNoRoleOrUnknown();
            ContactRelationship pRelationship = null == pEntry ? null : pEntry.relationship;
            ContactRelationship nRelationship = null == nEntry ? null : nEntry.relationship;

            // Example: a kid absent from before who is given a role in after goes to addSet with
            // the new access and relationship. The reverse case goes to removeSet with no access
            // or relationship.
            if (!hadAccess && hasAccess) {
                Logger2.logInfo("Permissions, add: " + kidAndDeviceInfo);
                this.addSet.addEntry(kidData, device, nAccess, nRelationship);
            } else if (!newCaregiver && hadAccess && !hasAccess) {
                Logger2.logInfo("Permissions, remove: " + kidAndDeviceInfo);
                this.removeSet.addEntry(kidData, device, null, null);
            } else if (!newCaregiver && null != pEntry && null != nEntry) {
                // A relationship difference counts only while the new access has a role, so for
                // two no-role entries relationshipChanged stays false.
                boolean relationshipChanged = (null != nAccess)
                        && !nAccess.hasNoRoleOrUnknown()
                        && !ContactRelationship.areIdentical(pRelationship, nRelationship);

                // nAccess cannot be null here, because hasAccess has already read
                // nEntry.deviceAccess.
                boolean parentRoleChanged = nAccess.hasParentRole() && !device.isUserOwner();
                ContactEntity contact = nEntry.kidData.findContactByCaregiver(caregiverProfile.getId());
                boolean contactZeroAndCaregiverChanged = (null != contact) && contact.isContactZero();
                // A caregiver change is skipped only when both the parent role and the contact-zero flag apply.
                boolean touchDevice = relationshipChanged || (this.caregiverChanged && (!parentRoleChanged || !contactZeroAndCaregiverChanged));

                // An access difference takes priority: the device goes to updateSet. touchSet only
                // receives devices whose access is similar but whose relationship, or the
                // caregiver's label or picture, changed. Example: same access and a changed
                // relationship leads to touchSet.
                if (!DeviceAccess.areSimilar(pAccess, nAccess)) {
                    Logger2.logInfo("Permissions, update: " + kidAndDeviceInfo);
                    this.updateSet.addEntry(kidData, device, nAccess, nRelationship);
                } else if (touchDevice) {
                    Logger2.logInfo("Permissions, 'touch' (workaround for device to take care of name/picture change): " + kidAndDeviceInfo);
                    this.touchSet.addEntry(kidData, device, nAccess, nRelationship);
                } else {
                    Logger2.logInfo("Permissions, no changes: " + kidAndDeviceInfo);
                }
            } else {
                // Covers a new caregiver without newly granted access, and kids found in only one
                // list (or in neither) whose access did not change.
                Logger2.logInfo("Permissions, ignore: " + kidAndDeviceInfo);
            }
        }
    }

    /**
     * Every operation calls this when it finishes, so calls made while the count is still positive
     * return without effect. A null completion is skipped.
     */
    public final synchronized void completeIfIdle(ErrorDialogHandler<ContactChanges> completion, ContactChanges state) {
        if (this.pendingCount.get() > 0) {
            return;
        }

        if (null != completion) {
            completion.onSuccess(state);
        }
    }

    /**
     * In the shown callers this runs once per finished operation, before completeIfIdle.
     */
    public final synchronized void onOperationDone() {
        this.pendingCount.decrementAndGet();
    }

    /**
     * A new caregiver is created first through CreateCaregiverTask, with a fresh ContactChanges.
     * Otherwise the current profile is placed on the report and the changes are dispatched at
     * once.
     */
    public final void save(FontScaleActivity activity, ErrorDialogHandler<ContactChanges> completion) {
        ContactChanges changes = new ContactChanges();

        if (this.newCaregiver) {
            CaregiverProfileEntity caregiverEntity = this.caregiver;
            CreateCaregiverTask after = new CreateCaregiverTask(caregiverEntity, new CreateCaregiverCallback(this, activity, changes, activity, completion));
            CommonUtils.showProgressDialogAndRun(activity, R.string.contact_saving_title, 0, after);
        } else {
            changes.caregiverProfile = this.caregiver;
            this.dispatchChanges(activity, completion, changes);
        }
    }

    /**
     * Requires changes.caregiverProfile to be set, because its values are copied into
     * this.caregiver before anything else runs.
     */
    public final void dispatchChanges(FontScaleActivity activity, ErrorDialogHandler<ContactChanges> completion, ContactChanges changes) {
        this.caregiver.copySetter(changes.caregiverProfile);

        AppContext.assertTrue("Ouch! MISSING CAREGIVER!", null != this.caregiver);

        // The count is reset and fully built before any operation starts. This way an operation
        // that finishes at once cannot bring it to zero while others are still to be started.
        this.pendingCount.set(0);

        if (this.caregiverChanged) {
            pendingCount.incrementAndGet();
        }

        if (this.phoneNumberChanged) {
            pendingCount.incrementAndGet();
        }

        if (!this.removeSet.isEmpty()) {
            pendingCount.incrementAndGet();
        }

        if (!this.addSet.isEmpty()) {
            pendingCount.incrementAndGet();
        }

        if (!this.updateSet.isEmpty()) {
            pendingCount.incrementAndGet();
        }

        if (!this.touchSet.isEmpty()) {
            pendingCount.incrementAndGet();
        }

        // With nothing counted, hasPendingChanges can only be true through newCaregiver, and that
        // case reports onError(null) instead of success.
        if (pendingCount.get() == 0) {
            if (!this.hasPendingChanges()) {
                completion.onSuccess(changes);
            } else {
                completion.onError(null);
            }
        } else {
            if (this.caregiverChanged) {
                // True only when the caregiver update is the only counted operation. Example:
                // caregiverChanged plus one add gives a count of 2, so this is false.
                boolean shouldFullyCloseProgressDialog = pendingCount.get() == 1;
                CaregiverProfileEntity editedCaregiver = this.caregiver;
                UpdateCaregiverTask after = new UpdateCaregiverTask(editedCaregiver, new UpdateCaregiverCallback(this, activity, shouldFullyCloseProgressDialog, changes, activity, completion));
                CommonUtils.showProgressDialogAndRun(activity, R.string.contact_saving_title, 0, after);
            }

            if (this.phoneNumberChanged) {
                // Nothing is sent for a phone number change; it only counts as a finished operation.
                this.onOperationDone();
                // Example: if only the phone number changed, the count was 1. It drops to 0 here
                // and the completion runs before any request. Otherwise this returns and a later
                // callback finishes the flow.
                this.completeIfIdle(completion, changes);
            }

            if (!this.removeSet.isEmpty()) {
                // The set's reports are merged into changes before its request is started, and the
                // add, touch and update branches do the same.
                changes.mergeReports(this.removeSet);

                // Entries whose kid has no contact for this caregiver are left out, so this list
                // can be shorter than removeSet.
                List<ContactEntity> contacts = new ArrayList<>(this.removeSet.size());
                for (KidDeviceEntry entry : this.removeSet) {
                    ContactEntity contact = entry.kidData.findContactByCaregiver(this.caregiver.getId());
                    if (null != contact) {
                        contacts.add(contact);
                    }
                }

                ContactTouchResults.removeContacts(activity, contacts, new RemoveContactsCallback(this, activity, changes, completion));
            }

            if (!this.addSet.isEmpty()) {
                changes.mergeReports(this.addSet);
                CaregiverProfileEntity editedCaregiver = this.caregiver;
                CreateContactsTask after = new CreateContactsTask(this.addSet, editedCaregiver, new AddContactsCallback(this, activity, changes, completion));
                CommonUtils.showProgressDialogAndRun(activity, R.string.contact_saving_title, R.string.contact_saving_message, after);
            }

            if (!this.touchSet.isEmpty()) {
                changes.mergeReports(this.touchSet);
                CaregiverProfileEntity editedCaregiver = this.caregiver;
                ContactTouchTask after = new ContactTouchTask(this.touchSet, editedCaregiver, new TouchContactsCallback(this, activity, changes, completion));
                CommonUtils.showProgressDialogAndRun(activity, R.string.contact_touching_title, R.string.contact_touching_message, after);
            }

            if (!this.updateSet.isEmpty()) {
                changes.mergeReports(this.updateSet);
                CaregiverProfileEntity editedContact = this.caregiver;

                UpdateContactsCallback callback = new UpdateContactsCallback(this, activity, changes, completion);

                GizmoApp app = GizmoApp.instance;
                AccountProfileEntity account = app.accountProfile;
                // Without an account profile no update task is started, and the callback's onError
                // receives null instead.
                if (null == account) {
                    Logger2.logWarning("Can't create contact without valid account!");
                    callback.onError(null);
                } else {
                    ContactUpdateTask after = new ContactUpdateTask(this.updateSet, editedContact, account, callback);
                    CommonUtils.showProgressDialogAndRun(activity, R.string.contact_saving_title, R.string.contact_saving_message, after);
                }
            }
        }
    }

    /**
     * Unlike the count in dispatchChanges, this ignores phoneNumberChanged, so a phone-only edit
     * reads as having no pending changes.
     */
    public final boolean hasPendingChanges() {
        return this.caregiverChanged
                || this.newCaregiver
                || !this.touchSet.isEmpty()
                || !this.updateSet.isEmpty()
                || !this.removeSet.isEmpty()
                || !this.addSet.isEmpty();
    }

    @Override
    @NonNull
    public final String toString() {
        // Example: an updated caregiver with 2 removals and 1 add gives "update caregiver, 2
        // removal(s), 1 add(s)". Phone number changes are never listed.
        StringBuilder buff = new StringBuilder();

        // applyPermissionChanges leaves caregiverChanged false whenever newCaregiver is true, so
        // after it at most one of these two labels is written.
        if (this.newCaregiver) {
            buff.append("new caregiver");
        }

        if (this.caregiverChanged) {
            buff.append( "update caregiver");
        }

        if (!this.removeSet.isEmpty()) {
            if (!StringUtils2.isNullOrEmpty(buff)) {
                buff.append(", ");
            }
            buff.append(this.removeSet.size());
            buff.append(" removal(s)");
        }

        if (!this.touchSet.isEmpty()) {
            if (!StringUtils2.isNullOrEmpty(buff)) {
                buff.append(", ");
            }
            buff.append(this.touchSet.size());
            buff.append(" touch(s)");
        }

        if (!this.updateSet.isEmpty()) {
            if (!StringUtils2.isNullOrEmpty(buff)) {
                buff.append(", ");
            }
            buff.append(this.updateSet.size());
            buff.append(" update(s)");
        }

        if (!this.addSet.isEmpty()) {
            if (!StringUtils2.isNullOrEmpty(buff)) {
                buff.append(", ");
            }
            buff.append(this.addSet.size());
            buff.append(" add(s)");
        }

        if (StringUtils2.isNullOrEmpty(buff)) {
            buff.append("no change to process.");
        }

        return buff.toString();
    }

}
