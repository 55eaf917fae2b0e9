/*
 * Receives the result of the group reload started after a timed-out group creation. Success casts
 * the result to a list and only logs; errors use the inherited handling.
 */
package com.cybemex.gizmoguard.flow.message.groupChat;

import android.content.Context;

import java.util.List;

import unnamed.ErrorDialogHandler;
import unnamed.Logger2;

public final class ChatGroupCreateReloadCallback extends ErrorDialogHandler {


	public ChatGroupCreateReloadCallback(Context context) {
		super(context);
	}


	@Override
	public final void onSuccess(Object oResponse) {
		List<?> groups = (List<?>) oResponse;
		Logger2.info("Groups were reloaded due to a timeout on a previous call.");
	}
}
