/*
 * Background work that asks GPALS_LIB to add the caregiver as a contact on each usable kid-device
 * entry. It stores each returned contact, and any peer contact, in the local database and appends
 * one response pair per entry to results. doInBackground fills results, and onPostExecute must
 * come after it to hand them on. A null return means authentication is needed and leads to
 * onCancelled; TRUE or FALSE both lead to onSuccess. If any entry reached before the loop ends has
 * a buddy role, one sync is requested afterwards.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.api.GPALS.GPALSNotificationResponse;
import com.cybemex.gizmoguard.api.GPALS.GPALS_ApiSingleResponseBody;
import com.cybemex.gizmoguard.api.GPALS.GPALS_LIB;
import com.cybemex.gizmoguard.db.entity.ContactEntity;
import com.cybemex.gizmoguard.db.entity.account.AccountProfile;
import com.cybemex.gizmoguard.db.entity.caregiver.CaregiverProfileEntity;
import com.cybemex.gizmoguard.db.entity.device.DeviceEntity;
import com.cybemex.gizmoguard.db.entity.kid.KidData;
import com.cybemex.gizmoguard.flow.authentication.GizmoSimpleToken;
import com.cybemex.gizmoguard.flow.manage_contacts.AddContactsCallback;
import com.cybemex.gizmoguard.flow.manage_contacts.KidDeviceEntry;
import com.cybemex.gizmoguard.flow.manage_contacts.KidDeviceEntry.KidDeviceEntryList;
import com.cybemex.gizmoguard.helpers.exceptions.AuthenticationException;

import java.util.Locale;
import java.util.Objects;

/**
 * Adds the caregiver as a contact on every kid device in the list. doInBackground does the work,
 * and onPostExecute hands the collected results to the callback.
 */
public final class CreateContactsTask implements AsyncWork {
    public final KidDeviceEntryList contactList;

    public final CaregiverProfileEntity caregiver;

    public final AddContactsCallback callback;

    /**
     * One pair is appended per entry processed, whether the entry succeeded, failed or was
     * skipped.
     */
    public final ContactTouchResults.ResponseCallback.ResponseResult results;

    /**
     * @param list      The list of contacts to add.
     * @param caregiver The data for the new caregiver.
     * @param cb        The callback notified of the result.
     */
    public CreateContactsTask(final KidDeviceEntryList list, final CaregiverProfileEntity caregiver, final AddContactsCallback cb) {
        this.contactList = list;
        this.caregiver = caregiver;
        this.callback = cb;

        // A null list gives size 0, so construction does not fail; doInBackground later rejects
        // that list with FALSE.
        this.results = new ContactTouchResults.ResponseCallback.ResponseResult(null == list ? 0 : list.size());
    }

    @Override
    public final void onPostExecute(@Nullable final Object data) {
        // doInBackground returns only null, TRUE or FALSE; any other type would throw
        // ClassCastException on this cast.
        final Boolean success = (Boolean) data;
        if (null == success) {
            // Reached when there was no token or an AuthenticationException was thrown, so the
            // callback is told the work was cancelled.
            callback.onCancelled();
        } else {
            // FALSE also arrives here, and then results is empty, because every FALSE return
            // happens before the loop.
            callback
                    .onSuccess(results);
        }
    }

    /**
     * Add the contacts.
     *
     * @return TRUE when the entries were processed, FALSE on invalid input, null when authentication is needed.
     */
    @Override
    public final @Nullable Object doInBackground() {
        boolean syncRequired = false;
        ContactEntity contactEntity;
        GPALSNotificationResponse response;
        // The token is checked before the input, so a missing token cancels the work even when the
        // list is empty.
        GizmoSimpleToken gpalsToken = TokenSessionManager.getGpalsToken();
        if (null == gpalsToken) {
            // need to authenticate, cancel this task
            return null;
        }

        if (null == this.contactList || this.contactList.isEmpty()) {
            Logger2.logWarning("Can't create contact from nothing!");
            return Boolean.FALSE;
        }
        if (null == caregiver) {
            Logger2.logWarning("Can't create contact without valid caregiver!");
            return Boolean.FALSE;
        }

        // the account profile of the user adding the contact
        final AccountProfile accountProfile = GizmoApp.getInstance().getAccountProfile();
        // The profile's phone number is sent as the requesting MDN in every addContact call, so it
        // is required up front.
        if (null == accountProfile || null == accountProfile.getProfile()) {
            Logger2.logWarning("Can't create contact without the user's MDN!");
            return Boolean.FALSE;
        }
        final PhoneNumber mdn = accountProfile.getProfile().getPhoneNumber();

        DeviceEntity device;
        KidData kidData;

        // add a new contact
        for (final KidDeviceEntry kidDeviceEntry : this.contactList) {
            device = kidDeviceEntry.device;
            kidData = kidDeviceEntry.kidData;

            // An entry without a device gets an error pair with no contact, and the loop moves on
            // to the next entry.
            if (null == device) {
                Exception x = new Exception("Ignoring " + kidDeviceEntry);
                Logger2.logWarningWithCause(x, "Ignoring");
                response = new GPALSNotificationResponse(x);
                this.results.add(new ContactTouchResults.ResponseCallback.ResponsePair(null, response));
            } else if (null == kidData.getContactList()) {
                Exception x = new Exception("ContactsManager not found!");
                Logger2.logFatal(x, "CHTI BUG!");
                response = new GPALSNotificationResponse(x);
                this.results.add(new ContactTouchResults.ResponseCallback.ResponsePair(null, response));
            } else {
                // Sticky flag: once one entry has a buddy role it stays true. It is set before the
                // API call, so a failed add still triggers the sync.
                if (!syncRequired) {
                    syncRequired = kidDeviceEntry.deviceAccess.hasBuddyRole();
                }

                response = GPALS_LIB.addContact(
                        gpalsToken,
                        mdn,
                        device,
                        kidDeviceEntry.relationship,
                        caregiver,
                        kidDeviceEntry.deviceAccess);

                // Returning null abandons the remaining entries; contacts already inserted and
                // pairs already added are kept.
                if (response.systemException instanceof AuthenticationException) {
                    // need to authenticate, cancel this task and re-authenticate
                    return null;
                }

                // Success needs three things: the success flag, a payload, and no issue reported
                // after a notification was used.
                if (response.isSuccess() && null != response.successPayload &&
                        !response.hasUsedNotificationButHasIssueInResponse()) {
                    GPALS_ApiSingleResponseBody.SetContact setContactResponse =
                            (GPALS_ApiSingleResponseBody.SetContact)
                                    Objects.requireNonNull(response.successPayload, "Fatal successPayload!");
                    contactEntity = setContactResponse
                            .getContactEntity();
                    Logger2.logInfo(String.format(
                            Locale.getDefault(),
                            "SUCCESS - Add contact (slot %s) %s",
                            contactEntity.getId(),
                            caregiver));

                    // Inserted right away, so contacts saved before a later authentication failure
                    // stay in the database.
                    GizmoApp.getInstance().database.contactsDao().insert(contactEntity);

                    ContactEntity contactPeer = setContactResponse
                            .getPeerContactEntity();
                    if (null != contactPeer) {
                        Logger2.logInfo(String.format(
                                Locale.getDefault(),
                                "SUCCESS - Adding peer contact %s",
                                contactPeer));
                        GizmoApp.getInstance().database.contactsDao().insert(contactPeer);
                    }

                    this.results.add(new ContactTouchResults.ResponseCallback.ResponsePair(contactEntity, response));
                } else {
                    Logger2.logError("FAILURE - Adding contact " + caregiver);
                    Logger2.logErrorWithCause(response.systemException,
                            response.getErrorMessage());

                    // On failure, a placeholder contact with id "-1" still records the caregiver,
                    // device, relationship, access and kid profile for this entry.
                    contactEntity = new ContactEntity(
                            "-1",
                            caregiver.getId(),
                            device.getId(),
                            kidDeviceEntry.relationship,
                            kidDeviceEntry.deviceAccess,
                            kidData.getKidProfile().getId(),
                            Boolean.FALSE,
                            true,
                            null,
                            null);

                    this.results.add(new ContactTouchResults.ResponseCallback.ResponsePair(contactEntity, response));
                }
            }
        }

        // Requested once after the loop has finished, not once per entry.
        if (syncRequired) {
            ContactTouchResults.requestSync();
        }

        return Boolean.TRUE;
    }
}
