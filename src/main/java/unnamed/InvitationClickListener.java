/*
 * Handles the confirm action of a message box for an invitation in the history list. It shows a
 * progress dialog while a DeclineInvitationTask runs. That task gets an InvitationSuccessCallback,
 * which holds the adapter, a context, the invitation and the view holder, so the list can react
 * once the decline succeeds.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.norveno.shared.interactBoxes.GenericMessageBox;
import com.cybemex.gizmoguard.db.entity.InvitationEntity;

public final class InvitationClickListener
        implements GenericMessageBox.OnActionListener {

    public final HistoryAdapter host;
    public final View anchorView;
    public final InvitationEntity invitation;
    public final HistoryAdapter.HistoryViewHolder listener;

    @Override
    public final void onAction() {
        Context context = anchorView.getContext();
        Context callbackContext = anchorView.getContext();
        // Both contexts come from the anchor view, so the view must still be attached to a context
        // when the action fires; the two zero arguments are passed through unchanged to the dialog
        // helper.
        CommonUtils.showProgressDialogAndRun(
                context,
                0,
                0,
                new DeclineInvitationTask(
                        invitation,
                        new InvitationSuccessCallback(host, callbackContext, invitation, listener)));
    }

    public InvitationClickListener(
            HistoryAdapter historyAdapter,
            View view,
            InvitationEntity invitationentity,
            HistoryAdapter.HistoryViewHolder historyViewHolder) {
        host = historyAdapter;
        anchorView = view;
        invitation = invitationentity;
        listener = historyViewHolder;
    }
}
