/*
 * On a successful invitation lookup, starts the push handler's InviteNotificationTask for the
 * stored notification response. It does so only when the returned list is non-empty and contains
 * no null entry; otherwise it just logs that the notification is canceled. Errors are left to the
 * ErrorDialogHandler base class.
 */
package unnamed;

import android.content.Context;

import com.cybemex.gizmoguard.db.entity.InvitationEntity;
import com.cybemex.gizmoguard.firebase.notifications.NotificationResponse;

import java.util.ArrayList;

public final class InvitationCheckCallback extends ErrorDialogHandler {
    public final PushNotificationHandler owner;
    public final NotificationResponse response;

    public InvitationCheckCallback(PushNotificationHandler owner, Context context, NotificationResponse response) {
        super(context);
        this.owner = owner;
        this.response = response;
    }

    @Override
    public final void onSuccess(Object result) {
        InvitationCache cache = (InvitationCache) result;
        if (cache != null) {
            // size ends up positive only for a non-empty list with no nulls: any null makes it
            // negative, and an empty list leaves it at 0. Example: three invites with one null
            // give -3, so no task starts.
            int size = 0;
            ArrayList<InvitationEntity> invites = cache.invitations;
            size = invites.size();
            if (size != 0) {
                // a null entry makes the count negative
                for (InvitationEntity invite : invites) {
                    boolean missing = (invite == null);
                    if (missing) {
                        size = size * -1;
                        break;
                    }
                }
            }

            if (size > 0) {
                PushNotificationHandler.InviteNotificationTask task =
                        new PushNotificationHandler.InviteNotificationTask(this.response, owner.repository, owner);
                task.execute(new Void[0]);
                // Returning here skips the cancel log below.
                return;
            }
        }
        // Reached for a null result, an empty list or a list containing any null entry.
        Logger2.logDebug("No invites found, canceling notification");
    }
}
