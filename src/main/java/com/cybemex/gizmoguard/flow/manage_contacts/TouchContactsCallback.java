/*
 * Handles the response to re-sending the caregiver's contact to the devices in the manager's
 * touchSet. Each response pair is matched by position to a touchSet entry, and a Touched,
 * Unresponsive or FailedError status is written to the shared report. For every non-null response,
 * whether or not it succeeded, the returned contact's acceptance flag is copied into the report
 * item at the same position. Successful touches are gathered and, if PrivacyEventTracker is
 * enabled, sent in one asynchronous DispatchRunnable8 job. Then one operation is counted as
 * finished and the manager may fire the completion.
 */
package com.cybemex.gizmoguard.flow.manage_contacts;

import com.cybemex.gizmoguard.api.GPALS.GPALSNotificationResponse;
import com.cybemex.gizmoguard.db.entity.ContactEntity;
import com.cybemex.gizmoguard.flow.manage_contacts.ContactChanges.ChangeStatus;
import com.cybemex.gizmoguard.flow.manage_contacts.KidDeviceEntry.KidDeviceEntryList;

import java.util.ArrayList;
import java.util.List;

import unnamed.PrivacyEventTracker;
import unnamed.AppUtils;
import unnamed.ContactTouchResults;
import unnamed.ContactUpdateFactory;
import unnamed.DispatchRunnable8;
import unnamed.ErrorDialogHandler;
import unnamed.FontScaleActivity;
import unnamed.Logger2;

public final class TouchContactsCallback extends ContactTouchResults.ResponseCallback {
    public final ContactsSyncManager manager;
    public final ContactChanges state;
    public final ErrorDialogHandler completion;

    public TouchContactsCallback(ContactsSyncManager manager, FontScaleActivity context, ContactChanges state, ErrorDialogHandler completion) {
        super(context);

        this.manager = manager;
        this.state = state;
        this.completion = completion;
    }

    @Override
    public final void onSuccess(Object data) {
        ContactTouchResults.ResponseCallback.ResponseResult result = (ContactTouchResults.ResponseCallback.ResponseResult) data;
        KidDeviceEntryList set = this.manager.touchSet;

        List<Object> touchedContacts = new ArrayList<>();

        for (ContactTouchResults.ResponseCallback.ResponsePair resp : result) {
            // The same index selects both the touchSet entry and the report item updated below.
            int pairIdx = result.indexOf(resp);
            KidDeviceEntry entry = set.get(pairIdx);
            String deviceId = entry.device.getId();
            GPALSNotificationResponse response = resp.second;

            if (null != response) {
                // A null contact leaves the report item's pending flag unchanged.
                ContactEntity contact = result.get(pairIdx).first;
                if (contact != null) {
                    // The flag is set from isAccepted even when the response is a failure, as long
                    // as a response exists.
                    this.state.reportItems.get(pairIdx).pending = contact.isAccepted();
                }

                if (response.isSuccess()) {
                    this.state.addReportStatus(deviceId, ChangeStatus.Touched);
                    Object update = ContactUpdateFactory.buildContactUpdateWithPhone(deviceId);
                    touchedContacts.add(update);
                } else if (response.hasTimeoutFailure()) {
                    // A timeout gives Unresponsive and logs nothing.
                    this.state.addReportStatus(deviceId, ChangeStatus.Unresponsive);
                } else {
                    this.state.addReportStatus(deviceId, ChangeStatus.FailedError);
                    Logger2.logError("Unable to touch the contact for " + entry.kidData.getKidProfile().getName());
                }
            } else {
                // A missing response is treated as a failure and logged.
                this.state.addReportStatus(deviceId, ChangeStatus.FailedError);
                Logger2.logError("Unable to touch the contact for " + entry.kidData.getKidProfile().getName());
            }
        }

        // One batch covers all touched devices, and none is queued if no touch succeeded.
        if(PrivacyEventTracker.isEnabled() && !touchedContacts.isEmpty()) {
            AppUtils.executeAsync(new DispatchRunnable8(touchedContacts, 0));
        }

        // If the result is incomplete, touchSet keeps its entries.
        if(result.isComplete()) {
            set.clear();
        }

        // Decrementing before the idle check lets the last finishing operation deliver the state
        // to the completion.
        this.manager.onOperationDone();
        this.manager.completeIfIdle(this.completion, this.state);
    }
}
