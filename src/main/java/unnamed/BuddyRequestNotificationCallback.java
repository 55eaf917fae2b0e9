/*
 * Handles the result of loading a history notification together with its device. When both are
 * present and the notification carries a buddy request, it builds a localized invitation message
 * and shows a notification for the device's MDN. It then passes a DispatchRunnable6 for the
 * response to AppUtils.executeAsync. Errors and loading states do nothing.
 */
package unnamed;

import android.content.Context;
import android.util.Pair;

import com.cybemex.gizmoguard.db.entity.HistoryNotification;
import com.cybemex.gizmoguard.db.entity.device.DeviceData;
import com.cybemex.gizmoguard.firebase.notifications.NotificationResponse;
import com.cybemex.gizmopal.R;

public final class BuddyRequestNotificationCallback extends ErrorDialogHandler {

    public final Context context2;
    public final NotificationResponse response;

    public BuddyRequestNotificationCallback(PushNotificationHandler eventBus, Context context, Context context2, NotificationResponse response) {
        super(context);
        this.context2 = context2;
        this.response = response;
    }

    @Override
    public final void onSuccess(Object o) {
        // o must be a Pair; first and second are cast to HistoryNotification and DeviceData when
        // they are read below.
        Pair<HistoryNotification, DeviceData> pair = (Pair<HistoryNotification, DeviceData>) o;

        HistoryNotification historyNotification = pair.first;
        DeviceData deviceData = pair.second;
        // If either half is null, no notification is shown and no follow-up runnable is queued.
        if (null != historyNotification && null != deviceData) {
            BuddyRequest buddyRequest = historyNotification.getBuddyRequest();
            if (null != buddyRequest) {
                // invitationFromGuardian (the request's type) must be non-null and is compared ignoring case. Both messages take
                // requester then target name.
                boolean buddyRequestFromGuardian = buddyRequest.invitationFromGuardian.equalsIgnoreCase("BUDDY_INVITATION_REQUEST_FROM_GUARDIAN");
                String buddyInvitation = buddyRequestFromGuardian ?
                        context2.getString(R.string.notif_buddy_invitation_from_guardian,
                                buddyRequest.peerChildName,
                                buddyRequest.childName)
                        : context2.getString(R.string.notif_buddy_invitation_request,
                        buddyRequest.peerChildName,
                        buddyRequest.childName);
                // Passes the response's silenced flag, the fixed title "Buddy request", the
                // device's MDN, and the values 33 and null as given.
                PushNotificationHandler.showNotification(this.response.silenced, this.context2, "Buddy request", buddyInvitation, deviceData.getDevice().getMdn(), 33, null);
                // Queued only after the notification call, and only on the path where a buddy
                // request was present.
                AppUtils.executeAsync(new DispatchRunnable6(this.response, 11));
            }
        }
    }

    @Override
    public final void onError(ApiResult2 ld) {
        // nothing to do
    }

    @Override
    public final void onLoading() {
        // nothing to do
    }
}
