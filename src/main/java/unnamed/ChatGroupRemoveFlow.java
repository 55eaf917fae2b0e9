package unnamed;

import com.norveno.shared.interactBoxes.GenericMessageBox;
import com.cybemex.gizmoguard.api.GPALS.GPALSResponse;
import android.content.Context;

import com.cybemex.gizmoguard.flow.message.groupChat.ChatGroupDetailsActivity;
import com.cybemex.gizmoguard.flow.message.groupChat.ChatGroupEditMembersActivity;

/**
 * Outcome of a chat group call made from a group screen. kind 0: the group was deleted from the
 * members editor because too few members were left; kind 1: the group was marked read from the
 * chat; kind 2: the owner deleted the group from its details.
 */
public final class ChatGroupRemoveFlow {
    public final Object target;
    public final Context context;
    public final long id;
    public final int kind;

    public ChatGroupRemoveFlow(Object target, Context context, long id, int kind) {
        this.target = target;
        this.context = context;
        this.id = id;
        this.kind = kind;
    }

    public final void onAuthenticationFailed() {
        TokenSessionManager.showSessionExpiredDialog(context);
    }

    public final void onSuccess(Object unused) {
        switch (kind) {
            case 0: {
                Logger2.e("chat group '" + id + "' has been removed.");
                AnalyticsHelper.postAnalyticsTask(new GroupChatEvent("Delete"));
                ChatGroupEditMembersActivity activity = (ChatGroupEditMembersActivity) target;
                // 6 tells the details screen that the group is gone.
                activity.setResult(6);
                activity.finish();
                return;
            }
            case 1:
                Logger2.debug("chat group '" + id + "' marked as read.");
                return;
            default:
                new GroupRemovedCallback(id, (ChatGroupDetailsActivity) target, (ChatGroupDetailsActivity) target).onSuccess(null);
        }
    }

    public final void onFailure(GPALSResponse response) {
        if (kind == 1) {
            ErrorDialogHandler.logUnmanagedResponse(response);
            return;
        }
        GenericMessageBox dialog = FailureDialogs.createFailureDialog(context, response);
        dialog.show2();
    }
}
