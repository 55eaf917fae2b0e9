/*
 * Loads a chat group for ChatGroupDetailsActivity from the repository and records whether the
 * current user owns it. The activity's chatGroup and isOwner fields are written on the calling
 * thread, and only afterwards is DispatchRunnable kind 1 posted to the main thread, so that
 * follow-up sees both values.
 */
package unnamed;

import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.flow.message.groupChat.ChatGroupDetailsActivity;

/**
 * Kind 0 loads a chat group, using the long as the group key.
 */
public final class GroupLoaderRunnable implements Runnable {

    public final int kind;

    public final Object runnableProvider;

    public final long timestamp;

    public GroupLoaderRunnable(Object obj, long j, int i) {
        this.kind = i;
        this.runnableProvider = obj;
        this.timestamp = j;
    }

    public final void run() {
        int i = this.kind;
        long timestamp2 = this.timestamp;
        Object obj = this.runnableProvider;
        // Kinds other than 0 do nothing.
        switch (i) {
            case 0:
                ChatGroupDetailsActivity chatGroupDetailsActivity = (ChatGroupDetailsActivity) obj;
                chatGroupDetailsActivity.chatGroup = GizmoApp.getRepository().getGroup(timestamp2);
                if (chatGroupDetailsActivity.chatGroup != null) {
                    String str = GizmoApp.getRepository().getCurrentUser().getProfile().getId();
                    // Ownership compares the group owner's caregiver id with the current profile
                    // id, ignoring case.
                    chatGroupDetailsActivity.isOwner = chatGroupDetailsActivity.chatGroup.owner.caregiverId.equalsIgnoreCase(str);
                } else {
                    // A missing group leaves isOwner false, and the follow-up is still posted.
                    chatGroupDetailsActivity.isOwner = false;
                }
                AppUtils.postToMainThread(new DispatchRunnable(chatGroupDetailsActivity, 1));
                return;
        }
    }
}
