/*
 * Turns the response to a contact-update request into an Updated, Unresponsive or FailedError
 * status per device in the shared report. Response pairs are matched by position to the manager's
 * updateSet entries, so the request must list them in the same order. On success the contact's
 * acceptance is updated, and if PrivacyEventTracker is enabled, one asynchronous SwitchRunnable5
 * job is queued per device. The callback then counts one operation as finished and lets the
 * manager fire the completion once none remain.
 */
package com.cybemex.gizmoguard.flow.manage_contacts;

import com.cybemex.gizmoguard.api.GPALS.GPALSNotificationResponse;
import com.cybemex.gizmoguard.flow.manage_contacts.ContactChanges.ChangeStatus;
import com.cybemex.gizmoguard.flow.manage_contacts.KidDeviceEntry.KidDeviceEntryList;

import unnamed.PrivacyEventTracker;
import unnamed.AppUtils;
import unnamed.ContactTouchResults;
import unnamed.ErrorDialogHandler;
import unnamed.FontScaleActivity;
import unnamed.Logger2;
import unnamed.SwitchRunnable5;

public final class UpdateContactsCallback extends ContactTouchResults.ResponseCallback {
    public final ContactsSyncManager manager;
    public final ContactChanges state;
    public final ErrorDialogHandler completion;

    public UpdateContactsCallback(ContactsSyncManager manager, FontScaleActivity context, ContactChanges state, ErrorDialogHandler completion) {
        super(context);

        this.manager = manager;
        this.state = state;
        this.completion = completion;
    }

    @Override
    public final void onSuccess(Object data) {
        ContactTouchResults.ResponseCallback.ResponseResult result = (ContactTouchResults.ResponseCallback.ResponseResult) data;
        KidDeviceEntryList set = this.manager.updateSet;

        for (ContactTouchResults.ResponseCallback.ResponsePair resp : result) {
            // The position of the pair in the result picks its updateSet entry.
            KidDeviceEntry entry = set.get(result.indexOf(resp));
            String deviceId = entry.device.getId();
            GPALSNotificationResponse response = resp.second;
            if (null != response) {
                if (response.isSuccess()) {
                    // Only successful responses update acceptance, using the contact carried in
                    // the pair.
                    this.state.updateAcceptance(resp.first);

                    this.state.addReportStatus(deviceId, ChangeStatus.Updated);

                    if (PrivacyEventTracker.isEnabled()) {
                        AppUtils.executeAsync(new SwitchRunnable5(deviceId, 1));
                    }
                } else if (response.hasTimeoutFailure()) {
                    // Timeouts are kept apart from errors and not logged.
                    this.state.addReportStatus(deviceId, ChangeStatus.Unresponsive);
                } else {
                    this.state.addReportStatus(deviceId, ChangeStatus.FailedError);
                    Logger2.logError("Unable to update the contact for " + entry.kidData.getKidProfile().getName());
                }
            } else {
                // A missing response is reported as a failure.
                this.state.addReportStatus(deviceId, ChangeStatus.FailedError);
                Logger2.logError("Unable to update the contact for " + entry.kidData.getKidProfile().getName());
            }
        }

        // With an incomplete result, the entries stay in updateSet.
        if (result.isComplete()) {
            set.clear();
        }

        // The decrement comes first, so the last operation to finish sees a zero count and
        // triggers the completion.
        this.manager.onOperationDone();
        this.manager.completeIfIdle(this.completion, this.state);
    }
}
