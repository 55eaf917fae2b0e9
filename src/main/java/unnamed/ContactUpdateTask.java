/*
 * Sends one caregiver's relationship and device-access changes for each kid device to the GPALS
 * service, then stores the values the server returns in the local contacts table. doInBackground
 * builds one result pair for each entry it processes, successful or not. It returns null when
 * there is no valid GPALS token, and true or false otherwise. onPostExecute treats only null as
 * failure and passes the collected results to onSuccess for any Boolean. The monitored-contacts
 * update is sent once, after the loop.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.norveno.shared.helpers.DeviceAccess;
import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.api.GPALS.GPALSNotificationResponse;
import com.cybemex.gizmoguard.api.GPALS.GPALS_ApiSingleResponseBody;
import com.cybemex.gizmoguard.api.GPALS.GPALS_LIB;
import com.cybemex.gizmoguard.db.entity.ContactEntity;
import com.cybemex.gizmoguard.db.entity.account.AccountProfileEntity;
import com.cybemex.gizmoguard.db.entity.caregiver.CaregiverProfileEntity;
import com.cybemex.gizmoguard.db.entity.device.DeviceEntity;
import com.cybemex.gizmoguard.db.entity.kid.KidData;
import com.cybemex.gizmoguard.flow.authentication.GizmoSimpleToken;
import com.cybemex.gizmoguard.flow.manage_contacts.KidDeviceEntry;
import com.cybemex.gizmoguard.flow.manage_contacts.UpdateContactsCallback;

public final class ContactUpdateTask implements AsyncWork {
  public final AccountProfileEntity account;
  public final KidDeviceEntry.KidDeviceEntryList contacts;
  public final CaregiverProfileEntity caregiver;
  public final ContactTouchResults.ResponseCallback.ResponseResult results;
  public final UpdateContactsCallback callback;

  public ContactUpdateTask(KidDeviceEntry.KidDeviceEntryList contacts, CaregiverProfileEntity caregiver, AccountProfileEntity account, UpdateContactsCallback callback) {
    this.contacts = contacts;
    this.caregiver = caregiver;
    this.account = account;
    // Sized from the entry count, and the loop adds one pair for each entry.
    this.results = new ContactTouchResults.ResponseCallback.ResponseResult(contacts.size());
    this.callback = callback;
  }

  @Override
  public final void onPostExecute(Object obj) {
    Boolean bool = (Boolean) obj;
    UpdateContactsCallback updateContactsCallback = this.callback;
    // A null result comes only from the missing or invalid token check in doInBackground.
    if (bool == null) {
      updateContactsCallback.onFailure();
    } else {
      updateContactsCallback.onSuccess(this.results);
    }
  }

  @Override
  @Nullable
  public final Object doInBackground() {
    KidDeviceEntry.KidDeviceEntryList contacts = this.contacts;
    if (contacts == null) {
      return false;
    }
    if (contacts.isEmpty()) {
      // An empty list succeeds without needing a token.
      return true;
    }
    GizmoSimpleToken gpalsToken = TokenSessionManager.getGpalsToken();
    if (gpalsToken == null || !gpalsToken.isValid()) {
      AppLog.error("GPALS token is no more valid! Aborting...");
      return null;
    }
    boolean rebuildMonitoredContacts = false;
    for (KidDeviceEntry kidDeviceEntry : contacts) {
      DeviceEntity deviceEntity = kidDeviceEntry.device;
      DeviceAccess deviceAccess = kidDeviceEntry.deviceAccess;
      KidData kidData = kidDeviceEntry.kidData;
      ContactTouchResults.ResponseCallback.ResponseResult responseResult = this.results;
      // Entries with no device or kid data still get a result pair: a null contact and a response
      // wrapping the logged exception.
      if (deviceEntity == null || kidData == null) {
        Exception ignored = new Exception("Ignoring " + kidDeviceEntry);
        AppLog.warnWithCause(ignored, "Ignoring");
        responseResult.add(new ContactTouchResults.ResponseCallback.ResponsePair(null, new GPALSNotificationResponse(ignored)));
      } else {
        FamilyRepository repository = GizmoApp.getRepository();
        // The contact is found by the caregiver id and this kid's profile id; if none exists, the
        // entry gets a failure pair.
        ContactEntity findContactByCaregiver = repository.findContactByCaregiver(this.caregiver.getId(), kidData.getKidProfile().getId());
        if (findContactByCaregiver == null) {
          responseResult.add(new ContactTouchResults.ResponseCallback.ResponsePair(null, new GPALSNotificationResponse(new Exception("Missing a valid Contact!"))));
        }
        else {
          // The request is built on a new entity made from the found contact, given the entry's
          // access and relationship.
          ContactEntity contactEntity = new ContactEntity(findContactByCaregiver);
          contactEntity.getDeviceAccess().setAccess(deviceAccess);
          contactEntity.setRelationship(kidDeviceEntry.relationship);
          // Set once any entry's access has the buddy role and kept true after that.
          rebuildMonitoredContacts = rebuildMonitoredContacts || deviceAccess.hasBuddyRole();
          GPALSNotificationResponse updateContact = GPALS_LIB.updateContact(gpalsToken, this.account.getPhoneNumber(), deviceEntity, this.caregiver, contactEntity);
          // Counts as a failure when the call did not succeed, or when it succeeded but reported a
          // notification problem; the pair then has no contact.
          if (!updateContact.isSuccess() || updateContact.hasUsedNotificationButHasIssueInResponse()) {
            AppLog.error("FAILURE - Update contact " + this.caregiver);
            AppLog.errorWithCause(updateContact.systemException, updateContact.getErrorMessage());
            responseResult.add(new ContactTouchResults.ResponseCallback.ResponsePair(null, updateContact));
          } else {
            // On success, access, accepted state and relationship come from the contact the server
            // returned, laid over the local record before it is written to the database.
            ContactEntity newContactEntity = new ContactEntity(findContactByCaregiver);
            ContactEntity contactEntity2 = ((GPALS_ApiSingleResponseBody.SetContact) updateContact.successPayload).getContactEntity();
            newContactEntity.setDeviceAccess(contactEntity2.getDeviceAccess());
            newContactEntity.setAccepted(contactEntity2.isAccepted());
            newContactEntity.setRelationship(contactEntity2.getRelationship());
            AppLog.info("SUCCESS - Update contact " + this.caregiver + "\n" + newContactEntity);
            GizmoApp.getRepository().database.contactsDao().update(newContactEntity);
            responseResult.add(new ContactTouchResults.ResponseCallback.ResponsePair(newContactEntity, updateContact));
          }
        }
      }
    }
    if (rebuildMonitoredContacts) {
      ContactTouchResults.notifyAllUpdated();
    }
    return true;
  }
}
