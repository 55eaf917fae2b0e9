package unnamed;

import android.view.View;

import com.norveno.shared.interactBoxes.GenericMessageBox;
import com.cybemex.gizmopal.R;

/**
 * Asks for confirmation before declining a buddy request.
 */
public final class ContactActionClick implements View.OnClickListener {

	public final HistoryAdapter adapter;
	public final HistoryAdapter.HistoryViewHolder viewHolder;
	public final BuddyRequest actionHolder;
	public final PhoneNumber contactHolder;

	public ContactActionClick(
			HistoryAdapter adapter,
			HistoryAdapter.HistoryViewHolder holder,
			BuddyRequest buddyRequest, PhoneNumber contactData){
		this.adapter = adapter;
		viewHolder = holder;
		actionHolder = buddyRequest;
		contactHolder = contactData;
	}

	@Override
	public void onClick(View v) {

		HistoryAdapter.HistoryViewHolder holder = viewHolder;

		// Both buttons are disabled first, so repeated taps cannot stack more dialogs.
		holder.binding.historyPositiveBtn.setEnabled(false);
		holder.binding.historyNegativeBtn.setEnabled(false);

		// confirmBox is not shown here; it goes to InteractBoxClickListener for use after the
		// primary button.
		GenericMessageBox confirmBox = new GenericMessageBox(v.getContext());
		GenericMessageBox declineBox = new GenericMessageBox(v.getContext());
		declineBox.titleTextRes = R.string.history_buddy_request_decline_title;
		// Each text is given by resource ID; literal text and arguments are left null.
		declineBox.titleText = null;
		declineBox.messageTextRes = R.string.history_buddy_request_decline_msg;
		declineBox.messageArgs = null;
		declineBox.primaryButtonTextRes = R.string.history_buddy_request_decline_button;
		declineBox.primaryButtonArgs = null;
		declineBox.primaryAction =
				new InteractBoxClickListener(adapter, v, actionHolder, contactHolder, confirmBox, holder);
		declineBox.tertiaryButtonTextRes = StringIds.btn_cancel;
		// Cancel goes to ActionRunner kind 5, which enables the buttons again.
		declineBox.tertiaryAction = new ActionRunner(holder, 5);
		declineBox.show();
	}
}
