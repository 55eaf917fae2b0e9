/*
 * Handles the reply to a member update for one group. The group id is kept from construction
 * because the response itself is not read. Success logs and asks GroupMessageHistory about earlier
 * messages for that id, passing a ChatGroupDetailsRefreshCallback bound to the activity. A timeout
 * failure reloads the groups behind a progress dialog, and other failures fall through to the
 * inherited onError.
 */
package com.cybemex.gizmoguard.flow.message.groupChat;

import android.content.Context;

import com.cybemex.gizmopal.R;

import unnamed.ApiResult2;
import unnamed.ChatGroupDetailsRefreshCallback;
import unnamed.CommonUtils;
import unnamed.ErrorDialogHandler;
import unnamed.GroupMessageHistory;
import unnamed.Logger2;
import unnamed.ReloadGroupsTask;

public final class ChatGroupDetailsCallback extends ErrorDialogHandler {

	public final long groupId;
	public final ChatGroupDetailsActivity detailsActivity;


	public ChatGroupDetailsCallback(ChatGroupDetailsActivity detailsActivity, Context context, long groupId) {
		super(context);
		this.detailsActivity = detailsActivity;
		this.groupId = groupId;
	}


	@Override
	public final void onError(ApiResult2 status) {
		if (status.hasTimeoutFailure()) {
			Logger2.warn("We need to reload the groups due to a timeout on a previous call...");
			CommonUtils.showProgressDialogAndRun(
					this.detailsActivity,
					R.string.chat_group_loading_processing_message,
					0,
					new ReloadGroupsTask(new ChatGroupDetailsReloadCallback(this.detailsActivity)));
		} else {
			super.onError(status);
		}
	}

	@Override
	public final void onSuccess(Object oResponse) {
		Logger2.debug("Group members have been updated...");
		GroupMessageHistory.hasPreviousMessages(
				this.detailsActivity,
				false,
				this.groupId,
				10,
				new ChatGroupDetailsRefreshCallback(this.detailsActivity));
	}
}
