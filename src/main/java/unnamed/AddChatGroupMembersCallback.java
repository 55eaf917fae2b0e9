/*
 * Closes the add-members screen once the request to add partners to a chat group completes,
 * handing the outcome back through the activity result.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.cybemex.gizmoguard.flow.message.groupChat.ChatGroupEditAddMembersActivity;

public final class AddChatGroupMembersCallback extends ErrorDialogHandler {

	public final ChatGroupEditAddMembersActivity activity;

	@Override
	public final void onError(ApiResult2 result) {

		var dialog = CommonDialogs.genericErrorDialog(activity);
		// The screen is not closed right after the dialog is shown; it closes only when the
		// dialog's failure listener leads to onFinish.
		dialog.failureListener = this::onFinish;
		dialog.show2();
	}

	@Override
	public final void onFinish() {
		Logger2.warn("An issue has occurred when adding new partners to the group, we go back.");
		// Result code 4 lets the caller tell this failure apart from the RESULT_OK set on success.
		activity.setResult(4);
		activity.finish();
	}


	@Override
	public final void onSuccess(Object success) {
		Logger2.info("the new partner(s) are/is now added to the chat group.");
		activity.setResult(Activity.RESULT_OK);
		AnalyticsHelper.postAnalyticsTask(new GroupChatEvent("Modify"));
		activity.finish();
	}

	public AddChatGroupMembersCallback(ChatGroupEditAddMembersActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}
}
