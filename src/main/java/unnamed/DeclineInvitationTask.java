/*
 * Background task that declines an invitation on the server for the invitation's device, family
 * number and caregiver. It keeps the server response in a field and then reports to the callback
 * on the main thread. The background result is null without a session token, or else the
 * response's success flag, and onPostExecute picks the callback from that result.
 */
package unnamed;

import com.cybemex.gizmoguard.api.GPALS.GPALSNotificationResponse;
import com.cybemex.gizmoguard.api.GPALS.GPALS_ApiSingleResponseBody;
import com.cybemex.gizmoguard.api.GPALS.GPALS_LIB;
import com.cybemex.gizmoguard.db.entity.InvitationEntity;
import com.cybemex.gizmoguard.firebase.notifications.CommandResponse;
import com.cybemex.gizmoguard.flow.authentication.GizmoSimpleToken;

public final class DeclineInvitationTask implements AsyncWork {

    public final InvitationEntity invitation;
    public final InvitationSuccessCallback callback;

    public GPALSNotificationResponse<GPALS_ApiSingleResponseBody.DeclineInvitation, CommandResponse> response;

    public DeclineInvitationTask(InvitationEntity invitation, InvitationSuccessCallback callback) {
        this.invitation = invitation;
        this.callback = callback;
    }

    @Override
    public final Object doInBackground() {
        // Without a token the network call is skipped and response keeps its default null.
        GizmoSimpleToken token = TokenSessionManager.getGpalsToken();

        if (token == null) return null;

        String deviceId = this.invitation.getDeviceId();
        String deviceMdn = this.invitation.getDeviceMdn();
        // The invitation's device number is sent as the family phone number.
        PhoneNumber familyMdn = new PhoneNumber(deviceMdn);
        String caregiverId = this.invitation.getCaregiverId();

        this.response = GPALS_LIB.declineInvitation(token, deviceId, familyMdn, caregiverId);
        // The success flag is autoboxed, so the result is a Boolean whenever a call was made.
        return this.response.isSuccess();
    }

    @Override
    public final void onPostExecute(Object result) {

        final InvitationSuccessCallback callback = this.callback;
        // A null result means no token was found, and onError then receives the still-null
        // response.
        if (result == null) {
            callback.onError(this.response);
            return;
        }
        // A false result calls onError with the response. onSuccess(true) runs only for a
        // true result.
        if (!((boolean) result)) {
            callback.onError(response);
            return;
        }
        callback.onSuccess(true);
    }
}
