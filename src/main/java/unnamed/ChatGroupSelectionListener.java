/*
 * Listens to selection changes while a chat group is being created; only onReset does any work. It
 * logs how many items changed, asks the activity to refresh its selection, then checks the current
 * members against the group rules. It logs either the message of the first rule that fails or a
 * fixed marker when all rules pass.
 */
package unnamed;

import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.flow.message.groupChat.ChatGroupCreateActivity;

public final class ChatGroupSelectionListener implements GroupCandidateAdapter2.SelectionListener {

    public final ChatGroupCreateActivity activity;

    public ChatGroupSelectionListener(ChatGroupCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAllowedChanged(boolean allowed) {
    }

    @Override
    public final void onPositionChanged(int position) {
    }

    /**
     * Logs the selection count, refreshes the activity and logs whether the current members can
     * form a group.
     */
    @Override
    public final void onReset() {

        Object[] arr = new Object[1];
        int count = activity.adapter.addedItems.size();
        // The logged count is added items plus removed items, not the size of the current member
        // list.
        arr[0] = activity.adapter.removedItems.size() + count;
        Logger2.logFormat("onSelectionChange (%d items selected):", arr);
        activity.refreshSelection();
        GroupMemberList partners = activity.adapter.currentState;
        // The partner count covers wearers and others only; the owner is checked separately.
        int partnersCount = partners.wearers.size() + partners.others.size();
        TextConstants.TextValue viaBug3;

        // Rules are checked in this order: owner present, partner count in range, at least one
        // wearer. Only the first one that fails is logged.
        if (partners.owner == null) {
            viaBug3 = new TextConstants.TextValue("A creator/owner must be present!");
        } else {
            // The upper bound is the configured maximum minus one. For example, a setting of 10
            // gives maxMembers 9, so 2 to 9 partners pass this check.
            int maxMembers = GizmoApp.getRepository().getAppSettings2().chatGroupMaxNumberOfContacts - 1;
            if (partnersCount < 2 || partnersCount > maxMembers) {
                viaBug3 = new TextConstants.TextValue(MultiHelper2.formatInt(maxMembers, "Partners count must be in [3..", "]!"));
            } else if (partners.wearers.isEmpty()) {
                viaBug3 = new TextConstants.TextValue("At least one wearer/kid must be partner!");
            } else {
                viaBug3 = new TextConstants.TextValue();
            }
        }
        if (!viaBug3.unset) {
            Logger2.log(viaBug3.getText());
        } else {
            Logger2.log("validTheRulesToCreateAGroup");
        }
    }


}
