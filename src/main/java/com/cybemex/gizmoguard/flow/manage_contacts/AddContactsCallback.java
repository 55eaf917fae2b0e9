/*
 * Turns the response to a contact-creation request into a status per kid device in the shared
 * ContactChanges report. Response pairs are matched to entries of the manager's addSet by
 * position, so the request must have been built from addSet in the same order. Once every pair is
 * handled, the callback counts one operation as finished and lets the manager fire the completion
 * if no other operation is outstanding.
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

public final class AddContactsCallback extends ContactTouchResults.ResponseCallback {
    public final ContactsSyncManager manager;
    public final ContactChanges state;
    public final ErrorDialogHandler completion;

    public AddContactsCallback(ContactsSyncManager manager, FontScaleActivity context, ContactChanges state, ErrorDialogHandler completion) {
        super(context);

        this.manager = manager;
        this.state = state;
        this.completion = completion;
    }

    @Override
    public final void onSuccess(Object data) {
        // The position of a pair in the result picks the addSet entry it answers.
        ContactTouchResults.ResponseCallback.ResponseResult result = (ContactTouchResults.ResponseCallback.ResponseResult) data;
        KidDeviceEntryList set = this.manager.addSet;

        for (ContactTouchResults.ResponseCallback.ResponsePair resp : result) {
            KidDeviceEntry entry = set.get(result.indexOf(resp));
            String deviceId = entry.device.getId();
            GPALSNotificationResponse response = resp.second;
            if (null != response) {
                if (response.isSuccess()) {
                    // Acceptance is updated only for a successful response, from the contact
                    // carried in the pair.
                    this.state.updateAcceptance(resp.first);

                    this.state.addReportStatus(deviceId, ChangeStatus.Added);

                    if (PrivacyEventTracker.isEnabled()) {
                        AppUtils.executeAsync(new SwitchRunnable5(deviceId, 1));
                    }
                } else if (response.hasTimeoutFailure()) {
                    // A timeout is recorded as Unresponsive, not as a failure, and nothing is
                    // logged.
                    this.state.addReportStatus(deviceId, ChangeStatus.Unresponsive);
                } else {
                    this.state.addReportStatus(deviceId, ChangeStatus.FailedError);
                    Logger2.logError("Unable to add the contact for " + entry.kidData.getKidProfile().getName());
                }
            } else {
                // A missing response is reported like any other failure.
                this.state.addReportStatus(deviceId, ChangeStatus.FailedError);
                Logger2.logError("Unable to add the contact for " + entry.kidData.getKidProfile().getName());
            }
        }

        // If the result is not complete, the entries stay in addSet.
        if (result.isComplete()) {
            set.clear();
        }

        // Decrementing first means that when this was the last outstanding operation,
        // completeIfIdle sees zero and hands the state to the completion.
        this.manager.onOperationDone();
        this.manager.completeIfIdle(this.completion, this.state);
    }
}
