/*
 * Accepts a caregiver invitation by pairing with the device it names. The background step sends a
 * pairing request built from the invitation's fields, using the account's phone digits as the MDN.
 * On success it removes the invitation from the session list and the database and lowers the
 * profile's invitation count by one. onPostExecute then reports the outcome through the callback,
 * showing a dialog on each failure path.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.Nullable;

import com.norveno.shared.interactBoxes.GenericMessageBox;
import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.api.GPALS.GPALSNotificationResponse;
import com.cybemex.gizmoguard.api.GPALS.GPALS_ApiSingleResponseBody;
import com.cybemex.gizmoguard.api.GPALS.GPALS_LIB;
import com.cybemex.gizmoguard.db.entity.InvitationEntity;
import com.cybemex.gizmoguard.db.entity.account.AccountProfile;
import com.cybemex.gizmoguard.db.entity.account.AccountProfileEntity;
import com.cybemex.gizmoguard.firebase.notifications.CommandResponse;
import com.cybemex.gizmoguard.helpers.exceptions.UnresponsiveException;
import com.cybemex.gizmopal.R;

public final class InvitationPairingTask implements AsyncWork {
    public GPALSNotificationResponse<GPALS_ApiSingleResponseBody.AnswerRequestInvitation, CommandResponse> response;
    public final InvitationEntity invitation;
    public final ErrorDialogHandler<Boolean> callback;
    public final Context context;

    public InvitationPairingTask(InvitationEntity invitation, ErrorDialogHandler<Boolean> callback, Context context) {
        this.invitation = invitation;
        this.callback = callback;
        this.context = context;
    }

    @Nullable
    @Override
    public Object doInBackground() {
        AccountProfile accountProfile = GizmoApp.getRepository().getAccountProfile();
        // With no stored account profile, an empty MDN is sent.
        String MDN = (accountProfile == null) ? "" : accountProfile.getProfile().getPhoneNumber().getDigits();

        invitation.getChildId();
        invitation.getCaregiverId();
        // Sets response, which onPostExecute reads. pairDevice must therefore run before
        // handleResult.
        this.response = GPALS_LIB.initiateDevicePairingCaregiver(
                MDN, invitation.getDeviceId(), invitation.getCaregiverId(),
                invitation.getDeviceMdn(), invitation.getChildId(),
                invitation.getRelationship(), "");

        // Local state changes only when pairing succeeds, so a failed attempt leaves the
        // invitation in place.
        if (this.response.isSuccess()) {
            GizmoApp.session.getOrCreateSession().invitations.remove(invitation);
            FamilyRepository repository = GizmoApp.getRepository();
            repository.database.accountProfileDao().deleteInvite(invitation);
            // The invitation counter is lowered only when the account live data currently holds a
            // value.
            if (repository.accountLiveData.getValue() != null) {
                AccountProfileEntity profileEntity = repository.accountLiveData.getValue().getProfile();
                profileEntity.setCountInvitation(profileEntity.getCountInvitation() - 1);
                repository.updateAccountProfile(profileEntity);
            }
        }

        // Returns a boxed Boolean taken from the same response.
        return this.response.isSuccess();
    }

    @Override
    public void onPostExecute(Object success) {
        // A null result skips every dialog and only calls onLoading.
        if (success == null) {
            callback.onLoading();
            return;
        }

        // A timeout is checked before the status. It shows a dialog that can't be dismissed by
        // touching outside and returns without calling onSuccess. The dialog's primary action is a
        // CallbackAdapter4 wrapping the callback with code 10.
        if (response.systemException instanceof UnresponsiveException) {
            Logger2.info("Pairing Process Timeout:  no response from the band");
            Object[] messageArgs = {invitation.getChildName()};
            GenericMessageBox messageBox = new GenericMessageBox(context);
            messageBox.cancelableOnTouchOutside = false;
            messageBox.titleTextRes = R.string.we_cant_reach_your_gizmo_title;
            messageBox.titleArgs = null;
            messageBox.messageTextRes = R.string.setting_dont_reached_message;
            messageBox.messageArgs = messageArgs;
            messageBox.primaryButtonTextRes = 0;
            messageBox.primaryButtonArgs = null;
            messageBox.primaryAction = new CallbackAdapter4(callback, 10);
            messageBox.show2();
            return;
        }

        // A payload with a non-zero status counts as a failure even when the request itself
        // succeeded. With a null payload or status 0, the success flag alone decides.
        if (response.successPayload == null || response.successPayload.get_status() == 0) {
            if ((Boolean) success) {
                callback.onSuccess(true);
                return;
            }

            // This line is reached when there is no status error but success is false, so the
            // generic error text is logged.
            Logger2.info("Pairing Process Error: " + response.errorToString());
        } else {
            Logger2.info("Pairing Process Error: " + response.successPayload.get_status());
        }

        // Unlike the timeout dialog, this one sets no primary action and leaves
        // cancelableOnTouchOutside as it is. The callback is then told false.
        Object[] messageArgs = {invitation.getChildName()};
        GenericMessageBox messageBox = new GenericMessageBox(context);
        messageBox.titleTextRes = R.string.we_cant_reach_your_gizmo_title;
        messageBox.titleArgs = null;
        messageBox.messageTextRes = R.string.setting_dont_reached_message;
        messageBox.messageArgs = messageArgs;
        messageBox.setPrimaryButtonText(0);
        messageBox.show2();

        callback.onSuccess(false);
    }
}
