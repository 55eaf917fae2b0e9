/*
 * Opens a confirmation dialog when the view it is attached to is clicked. It keeps the adapter,
 * row view holder, guardian name and invitation it was built with. On click it disables both row
 * buttons, fills a GenericMessageBox with a title, a message built from the two names and two
 * actions, then shows it. Confirming hands the same objects to an InvitationClickListener, and
 * cancelling runs ActionRunner with the view holder and kind 5.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.norveno.shared.interactBoxes.GenericMessageBox;
import com.cybemex.gizmoguard.db.entity.InvitationEntity;
import com.cybemex.gizmopal.R;

public final class InviteConfirmClickListener implements View.OnClickListener {
    public final HistoryAdapter owner;
    public final HistoryAdapter.HistoryViewHolder viewHolder;
    public final String guardianName;
    public final InvitationEntity invitation;

    public InviteConfirmClickListener(HistoryAdapter owner, HistoryAdapter.HistoryViewHolder viewHolder, String guardianName, InvitationEntity invitation) {
        this.owner = owner;
        this.viewHolder = viewHolder;
        this.guardianName = guardianName;
        this.invitation = invitation;
    }

    @Override
    public final void onClick(View view) {
        // Disable buttons while the dialog is shown
        viewHolder.binding.historyPositiveBtn.setEnabled(false);
        // Nothing in this method enables these buttons again.
        viewHolder.binding.historyNegativeBtn.setEnabled(false);

        Context context = view.getContext();
        GenericMessageBox genericAlertDialog = new GenericMessageBox(context);
        genericAlertDialog.titleTextRes = R.string.history_invite_confirm_title;
        genericAlertDialog.titleText = null;
        Object[] messageArgs = new Object[2];
        String childName = invitation.getChildName();
        // The guardian name fills the message's first argument and the child name the second, so
        // the resource text must expect them in that order.
        messageArgs[0] = guardianName;
        messageArgs[1] = childName;
        genericAlertDialog.messageTextRes = R.string.history_invite_confirm_msg;
        genericAlertDialog.messageArgs = messageArgs;
        genericAlertDialog.primaryButtonTextRes = R.string.history_invite_confirm_button;
        genericAlertDialog.primaryButtonArgs = null;
        genericAlertDialog.primaryAction = new InvitationClickListener(owner, view, invitation, viewHolder);
        genericAlertDialog.secondaryButtonTextRes = StringIds.btn_cancel;
        genericAlertDialog.secondaryAction = new ActionRunner(viewHolder, 5);
        genericAlertDialog.show2();
    }
}
