/*
 * Callback for removing a partner from a chat group. Success only logs the partner's label. An
 * error shows a generic error dialog whose failure listener runs onFinish, which ends the activity
 * with result code 3.
 */
package unnamed;

import android.content.Context;

import com.norveno.shared.interactBoxes.GenericMessageBox;
import com.cybemex.gizmoguard.flow.message.groupChat.ChatGroupEditMembersActivity;

public final class RemovePartnerCallback extends ErrorDialogHandler {

    public final ChatGroupEditMembersActivity activity;
    public final ChatGroupSettings partner;

    public RemovePartnerCallback(ChatGroupEditMembersActivity activity, Context context, ChatGroupSettings partner) {
        super(context);
        this.activity = activity;
        this.partner = partner;
    }

    @Override
    public void onError(ApiResult2 apiException) {
        GenericMessageBox box = CommonDialogs.genericErrorDialog(activity);
        box.failureListener = this::onFinish;
        box.show2();
    }

    @Override
    public void onSuccess(Object unused) {
        Logger2.logf("the partner '%s' is now removed from the chat group.", partner.label);
    }

    @Override
    public void onFinish() {
        Logger2.warn("An issue has occurred when removing a partner from the group, so we go back.");
        // setResult must come before finish for the code to reach the caller.
        activity.setResult(3);
        activity.finish();
    }
}
