/*
 * Three outcome methods for leaving a chat group. An authentication failure shows the
 * session-expired dialog on activity, and a failure shows the dialog built from the server
 * response. Success logs the group id, posts a Leave analytics event and ends detailsActivity.
 */
package unnamed;

import com.cybemex.gizmoguard.api.GPALS.GPALSResponse;
import com.cybemex.gizmoguard.flow.message.groupChat.ChatGroupDetailsActivity;

/**
 * Outcome of leaving a chat group from its details screen: the screen closes with result 4 so the
 * chat closes too.
 */
public final class ExitGroupCallback {
    public final long groupId;
    public final ChatGroupDetailsActivity detailsActivity;
    public final ChatGroupDetailsActivity activity;

    public ExitGroupCallback(long groupId, ChatGroupDetailsActivity detailsActivity, ChatGroupDetailsActivity activity) {
        this.groupId = groupId;
        this.detailsActivity = detailsActivity;
        this.activity = activity;
    }

    public final void onAuthenticationFailed() {
        TokenSessionManager.showSessionExpiredDialog(activity);
    }

    public final void onSuccess(Object unused) {
        Logger2.e("user has left the chat group '" + groupId + "'.");
        AnalyticsHelper.postAnalyticsTask(new GroupChatEvent("Leave"));
        // The result is set before finish so the caller receives 4 when the screen closes.
        detailsActivity.setResult(4);
        detailsActivity.finish();
    }

    public final void onFailure(GPALSResponse response) {
        FailureDialogs.createFailureDialog(activity, response).show2();
    }
}
