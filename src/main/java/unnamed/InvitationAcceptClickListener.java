/*
 * Handles a tap on a history row's accept button for an invitation. It disables the row's positive
 * and negative buttons, then shows a progress dialog while a pairing task for the invitation runs.
 * The task is given a success callback bound to the same adapter, context, invitation and row
 * holder.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.cybemex.gizmoguard.db.entity.InvitationEntity;
import com.cybemex.gizmopal.R;

public final class InvitationAcceptClickListener
  implements View.OnClickListener
{
  public final InvitationEntity invitation;
  public final HistoryAdapter adapter;
  public final HistoryAdapter.HistoryViewHolder holder;
  
  public InvitationAcceptClickListener(HistoryAdapter adapter, HistoryAdapter.HistoryViewHolder holder, InvitationEntity invitation)
  {
    this.adapter = adapter;
    this.holder = holder;
    this.invitation = invitation;
  }
  
  public final void onClick(View view)
  {
    HistoryAdapter.HistoryViewHolder holder = this.holder;
    // Both buttons are disabled before the work starts, so neither can be tapped again while the
    // pairing runs.
    holder.binding.historyPositiveBtn.setEnabled(false);
    holder.binding.historyNegativeBtn.setEnabled(false);
    Context context = view.getContext();
    // The callback is built first because the pairing task takes it as a constructor argument.
    InvitationSuccessCallback responseTask = new InvitationSuccessCallback(this.adapter, view.getContext(), this.invitation, holder);
    CommonUtils.showProgressDialogAndRun(context, R.string.pairing_processing_title, R.string.pairing_processing_message, new InvitationPairingTask(this.invitation, responseTask, context));
  }
}
