/*
 * Deletes a list of contacts on the server, and deletes each one the server accepts from the local
 * database too, collecting a result pair per contact for the callback. doInBackground returns null
 * for failure (no token, or an authentication error), FALSE when the list is null, and TRUE after
 * the loop. onPostExecute turns null into onFailure and any other value into onSuccess with the
 * gathered results.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.api.GPALS.GPALSNotificationResponse;
import com.cybemex.gizmoguard.api.GPALS.GPALS_LIB;
import com.cybemex.gizmoguard.db.entity.ContactEntity;
import com.cybemex.gizmoguard.db.entity.ProfileEntity;
import com.cybemex.gizmoguard.db.entity.device.DeviceData;
import com.cybemex.gizmoguard.db.entity.device.DeviceEntity;
import com.cybemex.gizmoguard.firebase.notifications.CommandResponse;
import com.cybemex.gizmoguard.flow.authentication.GizmoSimpleToken;
import com.cybemex.gizmoguard.helpers.exceptions.AuthenticationException;

import java.util.List;

public final class RemoveContactsTask implements AsyncWork {
    public final List<ContactEntity> contacts;
    /**
     * Holds the latest server response. It is reassigned for each contact, so after the loop it
     * reflects only the last one.
     */
    public GPALSNotificationResponse<SingleResponseBody, CommandResponse> response = null;
    public final ContactTouchResults.ResponseCallback responseCallback;
    public final ContactTouchResults.ResponseCallback.ResponseResult results;

    public RemoveContactsTask(List list, ContactTouchResults.ResponseCallback responseCallback) {
        this.contacts = list;
        this.responseCallback = responseCallback;
        // Created with the list length, or 0 for a null list. Contacts without a device add no
        // pair, so the result set can end up with fewer entries than the list.
        this.results = new ContactTouchResults.ResponseCallback.ResponseResult(list == null ? 0 : list.size());
    }

    @Override
    public final void onPostExecute(Object obj) {
        Boolean result = (Boolean) obj;
        ContactTouchResults.ResponseCallback responseCallback = this.responseCallback;
        // FALSE still reports success, with an empty result set, because only null counts as
        // failure.
        if (result == null) {
            responseCallback.onFailure();
        } else {
            responseCallback.onSuccess(this.results);
        }
    }

    @Override
    @Nullable
    public final Object doInBackground() {
        GizmoSimpleToken gpalsToken = TokenSessionManager.getGpalsToken();
        if (gpalsToken == null) {
            return null;
        }
        List<ContactEntity> list = this.contacts;
        if (list == null) {
            return Boolean.FALSE;
        }
        ProfileEntity profileEntity = GizmoApp.instance.accountProfile;
        PhoneNumber phoneNumber = profileEntity == null ? null : profileEntity.getPhoneNumber();
        // Example: with three contacts where the second has no device, the results hold two pairs
        // and the second contact is only logged.
        for (ContactEntity contactEntity : list) {
            DeviceData deviceData = GizmoApp.repository().getDeviceDataByDeviceId(contactEntity.getDeviceId());
            DeviceEntity device = deviceData == null ? null : deviceData.getDevice();
            if (device == null) {
                Logger2.logError("device is null!!!");
            } else {
                this.response = GPALS_LIB.removeContact(gpalsToken, phoneNumber, device, contactEntity);
                // An authentication error stops the loop at once. Contacts already removed stay
                // deleted locally, and the refresh below is skipped.
                if (this.response.systemException instanceof AuthenticationException) {
                    return null;
                }
                Logger2.logDebug("Dump response GPALS_LIB.removeContact:" + this.response);
                if (!device.getDeviceSpec().useCommand()) {
                    Logger2.logWarning("TODO:verif if all is ok with success");
                }
                if (!this.response.isSuccess()) {
                    GPALSNotificationResponse<SingleResponseBody, CommandResponse> current = this.response;
                    // A 404 status is treated as a successful removal
                    if (current.successPayload != null && current.successPayload.get_status() == 404) {
                        // The replacement carries status 200 and a generic success body, so the
                        // log line, the stored pair and the delete below all see success.
                        this.response = new GPALSNotificationResponse<>(200, SingleResponseBody.GenericSuccess, null);
                    }
                }
                String message = String.format("%s - removing contact %s", this.response.isSuccess() ? "SUCCESS" : "FAILURE", contactEntity);
                Logger2.Holder.logger.log(LogPriority.VERBOSE, null, message, null);
                this.results.add(new ContactTouchResults.ResponseCallback.ResponsePair(contactEntity, this.response));
                if (this.response.isSuccess()) {
                    // Only removals the server accepts are deleted from the local database.
                    // Failures keep their row and are logged with the response's exception.
                    GizmoApp.repository().database.contactsDao().deleteContact(contactEntity);
                } else {
                    Logger2.logException(this.response.systemException, this.response.getErrorMessage());
                }
            }
        }
        // Runs once after all contacts are handled, not once per contact.
        ContactTouchResults.refresh();
        return Boolean.TRUE;
    }
}
