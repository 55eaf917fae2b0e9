/*
 * Handles the server reply to creating a chat group. On success it casts the response to the new
 * group, logs it and asks GroupMessageHistory about earlier messages for the new group id. It
 * passes a ChatGroupCreateMessagesCallback that receives this handler and the activity. A timeout
 * failure reloads the groups behind a progress dialog, and any other failure shows the generic
 * error dialog instead of the inherited error handling.
 */
package com.cybemex.gizmoguard.flow.message.groupChat;

import android.content.Context;

import com.cybemex.gizmopal.R;

import unnamed.ApiResult2;
import unnamed.ChatGroupCreateMessagesCallback;
import unnamed.ChatGroupEntity;
import unnamed.CommonUtils;
import unnamed.ErrorDialogHandler;
import unnamed.GroupMessageHistory;
import unnamed.Logger2;
import unnamed.ReloadGroupsTask;
import unnamed.CommonDialogs;

public final class ChatGroupCreateCallback extends ErrorDialogHandler {

	public final ChatGroupCreateActivity activity;

	public ChatGroupCreateCallback(ChatGroupCreateActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}


	@Override
	public final void onError(ApiResult2 status) {
		if (status.hasTimeoutFailure()) {
			Logger2.warn("We need to reload the groups due to a timeout on a previous call...");
			CommonUtils.showProgressDialogAndRun(
					this.activity,
					R.string.chat_group_loading_processing_message,
					0,
					new ReloadGroupsTask(new ChatGroupCreateReloadCallback(this.activity)));
		} else {
			CommonDialogs.genericErrorDialog(this.activity).show();
		}
	}

	@Override
	public final void onSuccess(Object oResponse) {
		ChatGroupEntity group = (ChatGroupEntity) oResponse;
		Logger2.info("ChatGroup created : " + group.toString());

		GroupMessageHistory.hasPreviousMessages(
				this.activity,
				false,
				group.groupId,
				10,
				new ChatGroupCreateMessagesCallback(this, this.activity, 0));
	}
}
