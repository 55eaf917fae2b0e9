/*
 * Saves edits to a kid's profile in the background, then reports the outcome on the fragment.
 * doInBackground copies the stored profile and applies the name, birth date, picture and
 * relationship from the wearer-details form. It collects one privacy event per changed field,
 * renews the access token and sends the update. On HTTP 200 or 204 it submits the events, stores
 * the profile locally, updates the caregiver's contact and may ask the linked device to resync
 * contacts. onPostExecute reads the error and response fields left by doInBackground to choose a
 * session-expired dialog, the saved callback, an access-denied dialog or a generic failure dialog.
 */
package unnamed;

import androidx.core.util.Pair;
import androidx.fragment.app.FragmentActivity;

import com.norveno.shared.interactBoxes.GenericMessageBox;
import com.norveno.shared.helpers.Date_Time.CalendarDate;
import com.norveno.shared.session.GizmoToken;
import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.api.GCS.GCSResponse;
import com.cybemex.gizmoguard.api.GCS.GCS_LIB;
import com.cybemex.gizmoguard.api.GPALS.GPALSResponse;
import com.cybemex.gizmoguard.api.GPALS.GPALS_LIB;
import com.cybemex.gizmoguard.db.entity.ContactEntity;
import com.cybemex.gizmoguard.db.entity.device.DeviceEntity;
import com.cybemex.gizmoguard.db.entity.kid.KidData;
import com.cybemex.gizmoguard.db.entity.kid.KidProfileEntity;
import com.cybemex.gizmoguard.flow.WearerDetailsFragment;
import com.cybemex.gizmoguard.helpers.exceptions.AuthenticationException;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Objects;

public final class UpdateKidProfileTask implements AsyncWork {
    /**
     * Stays null unless the update request was sent, and onPostExecute treats a null response as a
     * failure.
     */
    public GCSResponse response;
    public KidProfileEntity originalProfile;
    public KidProfileEntity updatedProfile;
    public ContactRelationship originalRelationship;
    public ContactRelationship updatedRelationship;
    /**
     * Set only from token renewal: its own error, or an UnknownError when no token came back.
     */
    public Throwable error;
    public final KidProfileFragment owner;

    public UpdateKidProfileTask(KidProfileFragment owner) {
        this.owner = owner;
        this.response = null;
        this.error = null;
    }

    @Override
    public final Object doInBackground() {
        KidProfileFragment host = this.owner;

        KidData kidData = host.getKidData();
        this.originalProfile = kidData == null ? null : kidData.getKidProfile();
        // Without a stored profile the task throws IllegalArgumentException before it reads the
        // form or contacts the server.
        if (this.originalProfile == null) {
            throw new IllegalArgumentException("null reference");
        }
        KidData relationshipData = host.getKidData();
        this.originalRelationship = relationshipData == null ? null : relationshipData.getRelationshipToYou();
        // The update works on a new entity built from the original, so originalProfile keeps the
        // old values for the comparisons below.
        this.updatedProfile = originalProfile == null ? new KidProfileEntity() : new KidProfileEntity(originalProfile);
        WearerDetailsFragment details = host.wearerDetails;
        updatedProfile.setName(details.binding.firstNameInput.getValue());
        updatedProfile.setBirthDate(details.birthDate);
        updatedProfile.setPictureKey(details.avatar);
        // The relationship is set on the profile and also kept on its own, because the request and
        // the contact update take it as a separate argument.
        updatedProfile.setRelationshipToYou(details.getSelectedRelationship());
        this.updatedRelationship = details.getSelectedRelationship();
        ArrayList<PrivacyEvent> events = new ArrayList<>();
        if (PrivacyEventTracker.isEnabled()) {
            String kidId = updatedProfile.getId();
            KidData deviceData = host.getKidData();
            // Each event carries the MDN of the first linked device, or null when the kid has no
            // devices.
            PhoneNumber deviceMdn = deviceData.hasDevices() ? deviceData.getFirstLinkedDeviceMdn() : null;
            if (originalProfile == null || !Objects.equals(updatedProfile.getName(), originalProfile.getName())) {
                PrivacyEvent nameEvent = new BasicPrivacyEvent(PrivacyEvent.ActionType.UPDATE, PrivacyEvent.CategoryType.WEARER);
                nameEvent.name = ProfileField.NAME._key;
                nameEvent.identifier = kidId;
                nameEvent.setDeviceMdn(deviceMdn);
                events.add(nameEvent);
            }
            if (originalProfile == null || !Objects.equals(updatedProfile.getPictureKey(), originalProfile.getPictureKey())) {
                // Once Objects.equals sees a difference, a removal (old key set, new key null)
                // always yields an AVATAR event. Any other difference, such as old key null and
                // new key set, yields one only when PictureKey.areEqual also reports the keys
                // unequal.
                if (originalProfile != null && originalProfile.getPictureKey() != null && updatedProfile.getPictureKey() == null) {
                    PrivacyEvent clearEvent = new BasicPrivacyEvent(PrivacyEvent.ActionType.UPDATE, PrivacyEvent.CategoryType.WEARER);
                    clearEvent.name = ProfileField.AVATAR._key;
                    clearEvent.identifier = kidId;
                    clearEvent.setDeviceMdn(deviceMdn);
                    events.add(clearEvent);
                } else if ((originalProfile == null && updatedProfile.getPictureKey() != null) || !PictureKey.areEqual(updatedProfile.getPictureKey(), originalProfile.getPictureKey())) {
                    PrivacyEvent avatarEvent = new BasicPrivacyEvent(PrivacyEvent.ActionType.UPDATE, PrivacyEvent.CategoryType.WEARER);
                    avatarEvent.name = ProfileField.AVATAR._key;
                    avatarEvent.identifier = kidId;
                    avatarEvent.setDeviceMdn(deviceMdn);
                    events.add(avatarEvent);
                }
            }
            // Birth dates are compared with CalendarDate.isSameDate, so a DOB event is recorded
            // only when that helper reports different dates.
            if (originalProfile == null || !CalendarDate.isSameDate(updatedProfile.getBirthDate(), originalProfile.getBirthDate())) {
                PrivacyEvent birthDateEvent = new BasicPrivacyEvent(PrivacyEvent.ActionType.UPDATE, PrivacyEvent.CategoryType.WEARER);
                birthDateEvent.name = ProfileField.DOB._key;
                birthDateEvent.identifier = kidId;
                birthDateEvent.setDeviceMdn(deviceMdn);
                events.add(birthDateEvent);
            }
            // The relationship check uses the separately held values and not the profile entities.
            if (originalProfile == null || !ContactRelationship.areIdentical(originalRelationship, updatedRelationship)) {
                PrivacyEvent relationshipEvent = new BasicPrivacyEvent(PrivacyEvent.ActionType.UPDATE, PrivacyEvent.CategoryType.WEARER);
                relationshipEvent.name = ProfileField.RELATIONSHIP_TO_USER._key;
                relationshipEvent.identifier = kidId;
                relationshipEvent.setDeviceMdn(deviceMdn);
                events.add(relationshipEvent);
            }
        }
        // The token is renewed only after the events are built. An error in the pair's second slot
        // wins over any token in first, and a null token with no error becomes UnknownError. In
        // both cases no request is sent and response stays null.
        Pair tokenResult = TokenSessionManager.renewAccessToken();
        Throwable tokenError = (Throwable) tokenResult.second;
        if (tokenError != null) {
            this.error = tokenError;
            return null;
        }
        GizmoToken gizmoToken = (GizmoToken) tokenResult.first;
        if (gizmoToken == null) {
            this.error = new UnknownError();
            return null;
        }
        this.response = GCS_LIB.updateKidProfile(gizmoToken, updatedProfile, updatedRelationship);
        // Both 200 and 204 count as success. Events are submitted only then, so a rejected update
        // records no privacy events.
        if (this.response.matchStatus(HttpURLConnection.HTTP_OK) || this.response.matchStatus(HttpURLConnection.HTTP_NO_CONTENT)) {
            if (PrivacyEventTracker.isEnabled()) {
                if (!events.isEmpty()) {
                    PrivacyEventTracker.submit(events);
                }
            }
            GizmoApp.getInstance().saveKidProfile(this.updatedProfile);
            KidData kid = host.getKidData();
            // Only the contact that links this kid to the signed-in account's id is changed,
            // through a new entity built from it that carries the new relationship.
            ContactEntity contactEntity = kid == null ? null : kid.findContactByCaregiver(GizmoApp.session.accountProfile.getId());
            if (contactEntity != null) {
                ContactEntity updatedContact = new ContactEntity(contactEntity);
                updatedContact.setRelationship(this.updatedRelationship);
                GizmoApp.getInstance().database.contactsDao().update(updatedContact);
            }
            DeviceEntity firstLinkedDevice = kid == null ? null : kid.getFirstLinkedDevice();
            // Only a first linked device that passes deviceBelongsToRegulars is asked to resync
            // contacts. A failed resync is only logged and does not change the task's outcome.
            if (DeviceEntity.deviceBelongsToRegulars(firstLinkedDevice)) {
                GPALSResponse resyncResponse = GPALS_LIB.forceDeviceToReSyncContacts(firstLinkedDevice);
                if (resyncResponse.systemException != null) {
                    Logger2.error(resyncResponse.systemException, "forceDeviceToReSyncContacts failed:");
                } else if (!resyncResponse.isSuccess()) {
                    Logger2.info("forceDeviceToReSyncContacts failed!");
                }
            }
        }
        return null;
    }

    @Override
    public final void onPostExecute(Object result) {
        KidProfileFragment host = this.owner;
        // If the fragment has lost its parent fragment or activity, the result is dropped without
        // showing anything.
        if (host.getParentFragment() == null || host.getParentFragment().getActivity() == null) {
            return;
        }
        FragmentActivity activity = host.getParentFragment().getActivity();
        // An authentication failure from token renewal shows the session-expired dialog and skips
        // the response checks.
        if (this.error instanceof AuthenticationException) {
            TokenSessionManager.showSessionExpiredDialog(activity);
            return;
        }
        GCSResponse savedResponse = this.response;
        // Success here is judged by isSuccess, not by the 200 and 204 checks used in
        // doInBackground.
        if (savedResponse != null && savedResponse.isSuccess()) {
            host.onProfileSaved();
            return;
        }
        GCSResponse deniedResponse = this.response;
        // A null response, from a token failure other than authentication, or any status except
        // 403 gets the generic failure dialog. Only a 403 reaches the access-denied branch below.
        if (deniedResponse == null || !deniedResponse.matchStatus(HttpURLConnection.HTTP_FORBIDDEN)) {
            GenericMessageBox failureDialog = FailureDialogs.createFailureDialog(activity, this.response);
            failureDialog.failureListener = new CallbackDispatcher2(this, 6);
            failureDialog.show2();
            return;
        }
        // The denial is logged together with the server's error text before the dialog is shown.
        Logger2.warn("Profile access denied, You can\u2019t edit this kid\u2019s profile as you are not owner or parent.\n%s", this.response.errorToString());
        GenericMessageBox deniedDialog = new GenericMessageBox(activity);
        deniedDialog.setTitleText("Profile access denied");
        deniedDialog.messageFormat = "You can\u2019t edit this kid\u2019s profile as you are not owner or parent.";
        deniedDialog.primaryButtonTextRes = StringIds.btn_ok;
        deniedDialog.primaryButtonArgs = null;
        deniedDialog.failureListener = new MapIdleListener(this, 7);
        deniedDialog.show2();
    }
}
