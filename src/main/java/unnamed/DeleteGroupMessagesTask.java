/*
 * Clears a chat group's messages. doInBackground takes a session token and calls
 * GPALS_LIB_DeleteAllGroupMessage for the group id in the activity's intent. On success it emits
 * one privacy update per group wearer when the tracker is connected, then deletes the group's rows
 * through the conversations DAO. onPostExecute receives the Boolean result and treats null, which
 * means there was no token, as an expired session.
 */
package unnamed;

import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.api.GPALS.GPALSNotificationResponse;
import com.cybemex.gizmoguard.api.GPALS.GPALS_ApiSingleResponseBody;
import com.cybemex.gizmoguard.api.GPALS.GPALS_LIB;
import com.cybemex.gizmoguard.firebase.notifications.CommandResponse;
import com.cybemex.gizmoguard.flow.authentication.GizmoSimpleToken;
import com.cybemex.gizmoguard.flow.message.groupChat.ChatGroupDetailsActivity;

import java.util.ArrayList;
import java.util.List;

public final class DeleteGroupMessagesTask implements AsyncWork {
    public final ChatGroupDetailsActivity activity;
    public GPALSNotificationResponse<GPALS_ApiSingleResponseBody, CommandResponse> response;

    public DeleteGroupMessagesTask(ChatGroupDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPostExecute(Object arg1) {
        // Only the no-token path returns null; true and false both end here with no action.
        if ((Boolean) arg1 == null) {
            TokenSessionManager.showSessionExpiredDialog(GizmoApp.instance);
        }
    }

    @Override
    public final Object doInBackground() {
        ChatGroupDetailsActivity activity = this.activity;
        GizmoSimpleToken token = TokenSessionManager.getGpalsToken();
        if (token == null) {
            return null;
        }
        // If the extra is missing, the id stays 0 and is still passed to the delete call.
        long groupId = 0;
        try {
            groupId = activity.getIntent().getLongExtra("groupId", (long) 0);
        } catch (NumberFormatException e) {
        }
        response = GPALS_LIB.GPALS_LIB_DeleteAllGroupMessage(groupId, token);
        if (response.isSuccess()) {
            ArrayList<PrivacyEvent> privacyEvents = new ArrayList<>();
            if (PrivacyEventTracker.isConnected()) {
                // A null group or wearer list becomes an empty list, so submit still runs, with no
                // events.
                List<GroupWearer> members = activity.chatGroup == null ? null : activity.chatGroup.wearers;
                if (members == null) {
                    members = new ArrayList<>();
                }
                for (GroupWearer wearer : members) {
                    String id = wearer.id;
                    // Each wearer gets one UPDATE/DEVICE event, named by the group-messages sync
                    // key and carrying the MDN found for the wearer id; three wearers give three
                    // events in one submit.
                    DeviceDataUpdateEvent event = new DeviceDataUpdateEvent(PrivacyEvent.ActionType.UPDATE, PrivacyEvent.CategoryType.DEVICE);
                    event.name = ContactUpdateFactory.SyncKey.GROUPRMESSAGES._key;
                    event.setDeviceMdn(ContactUpdateFactory.findDeviceMdn(id));
                    privacyEvents.add(event);
                }
                PrivacyEventTracker.submit(privacyEvents);
            }
            FamilyRepository repo = GizmoApp.getRepository();
            long groupId2 = 0;
            try {
                groupId2 = activity.getIntent().getLongExtra("groupId", (long) 0);
            } catch (NumberFormatException e) {
            }
            // Local rows are removed only after the GPALS call succeeded, so a failure leaves them
            // in place.
            repo.database.conversationsDao().deleteGroupMessages(groupId2);
        }
        return response.isSuccess();
    }
}
