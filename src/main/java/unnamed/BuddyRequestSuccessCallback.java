/*
 * Success callback for a buddy-request lookup. When the result list is non-empty, it starts a
 * NotifyTask with the stored response and the owner's repository. Otherwise it only logs that the
 * notification is being cancelled.
 */
package unnamed;

import android.content.Context;

import com.cybemex.gizmoguard.firebase.notifications.NotificationResponse;

import java.util.List;

public final class BuddyRequestSuccessCallback extends ErrorDialogHandler {
    public final PushNotificationHandler owner;
    public final NotificationResponse response;

    public BuddyRequestSuccessCallback(PushNotificationHandler handler, Context context, NotificationResponse notificationResponse) {
        super(context);
        this.owner = handler;
        this.response = notificationResponse;
    }

    @Override
    public final void onSuccess(Object result) {
        // A null result is handled like an empty list, so no notification task runs.
        List list = (List) result;
        if (list != null && !list.isEmpty()) {
            PushNotificationHandler handler = this.owner;
            new PushNotificationHandler.NotifyTask(this.response, handler.repository, handler).execute(new Void[0]);
            return;
        }
        Logger2.log("No buddy requests found, canceling notification");
    }
}
