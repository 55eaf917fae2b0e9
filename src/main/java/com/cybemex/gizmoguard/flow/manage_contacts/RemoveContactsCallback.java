/*
 * Handles the response to removing the caregiver's contact from the devices in the manager's
 * removeSet. For each device it writes a Removed, Unresponsive or FailedError status into the
 * shared report. Pairs are matched to removeSet entries by their position in the result.
 * Successful removals are collected, and if PrivacyEventTracker is enabled they are passed in a
 * single asynchronous DispatchRunnable7 job after the loop. Finally the callback counts one
 * operation as finished and lets the manager fire the completion if nothing else is pending.
 */
package com.cybemex.gizmoguard.flow.manage_contacts;

import com.cybemex.gizmoguard.api.GPALS.GPALSNotificationResponse;
import com.cybemex.gizmoguard.flow.manage_contacts.ContactChanges.ChangeStatus;
import com.cybemex.gizmoguard.flow.manage_contacts.KidDeviceEntry.KidDeviceEntryList;

import java.util.ArrayList;
import java.util.List;

import unnamed.PrivacyEventTracker;
import unnamed.AppUtils;
import unnamed.ContactTouchResults;
import unnamed.ContactUpdateFactory;
import unnamed.DispatchRunnable7;
import unnamed.ErrorDialogHandler;
import unnamed.FontScaleActivity;
import unnamed.Logger2;

public final class RemoveContactsCallback extends ContactTouchResults.ResponseCallback {
    public final ContactsSyncManager manager;
    public final ContactChanges state;
    public final ErrorDialogHandler completion;

    public RemoveContactsCallback(ContactsSyncManager manager, FontScaleActivity context, ContactChanges state, ErrorDialogHandler completion) {
        super(context);

        this.manager = manager;
        this.state = state;
        this.completion = completion;
    }

    @Override
    public final void onSuccess(Object data) {
        ContactTouchResults.ResponseCallback.ResponseResult result = (ContactTouchResults.ResponseCallback.ResponseResult) data;
        KidDeviceEntryList set = this.manager.removeSet;

        // Holds one update object per device whose removal succeeded, and stays empty when none
        // did.
        List<Object> removedContacts = new ArrayList<>();

        for (ContactTouchResults.ResponseCallback.ResponsePair resp : result) {
            // The position of the pair in the result selects the matching removeSet entry.
            KidDeviceEntry entry = set.get(result.indexOf(resp));
            String deviceId = entry.device.getId();
            GPALSNotificationResponse response = resp.second;
            if (null != response) {
                if (response.isSuccess()) {
                    this.state.addReportStatus(deviceId, ChangeStatus.Removed);
                    Object update = ContactUpdateFactory.buildContactUpdateWithPhone(deviceId);
                    removedContacts.add(update);
                } else if (response.hasTimeoutFailure()) {
                    // A timeout is reported separately from errors and is not logged.
                    this.state.addReportStatus(deviceId, ChangeStatus.Unresponsive);
                } else {
                    this.state.addReportStatus(deviceId, ChangeStatus.FailedError);
                    Logger2.logError("Unable to remove the contact for " + entry.kidData.getKidProfile().getName());
                }
            } else {
                // A missing response counts as a failure.
                this.state.addReportStatus(deviceId, ChangeStatus.FailedError);
                Logger2.logError("Unable to remove the contact for " + entry.kidData.getKidProfile().getName());
            }
        }

        // One batch covers all removed devices. Nothing is queued when tracking is off or no
        // removal succeeded.
        if (PrivacyEventTracker.isEnabled() && !removedContacts.isEmpty()) {
            AppUtils.executeAsync(new DispatchRunnable7(removedContacts, 0));
        }

        // An incomplete result keeps removeSet's entries in place.
        if (result.isComplete()) {
            set.clear();
        }

        // The decrement must come before the idle check, so that the last finishing operation
        // triggers the completion.
        this.manager.onOperationDone();
        this.manager.completeIfIdle(this.completion, this.state);
    }
}
