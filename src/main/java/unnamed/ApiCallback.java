package unnamed;

import android.content.Context;
import android.view.View;

import com.cybemex.gizmoguard.api.GPALS.GPALSResponse;
import com.cybemex.gizmopal.R;
import com.norveno.shared.interactBoxes.GenericMessageBox;

/**
 * Outcome of declining a buddy request from the history list (DeviceCommandTask mode 1). The row's
 * buttons stay disabled once the request is declined; a request the server no longer knows, a
 * failure or an expired session shows its message and enables them again.
 */
public final class ApiCallback {
    public final HistoryAdapter owner;
    public final Context context;
    public final PhoneNumber phoneNumber;
    public final BuddyRequest request;
    public final GenericMessageBox messageBox;
    public final View view;
    public final HistoryAdapter.HistoryViewHolder holder;

    public ApiCallback(HistoryAdapter owner, Context context, PhoneNumber phoneNumber, BuddyRequest request,
                       GenericMessageBox messageBox, View view, HistoryAdapter.HistoryViewHolder holder) {
        this.owner = owner;
        this.context = context;
        this.phoneNumber = phoneNumber;
        this.request = request;
        this.messageBox = messageBox;
        this.view = view;
        this.holder = holder;
    }

    public final void onAuthFailure() {
        enableButtons();
        TokenSessionManager.showSessionExpiredDialog(context);
    }

    /**
     * declined is false when the server answered that the request can no longer be found.
     */
    public final void onSuccess(boolean declined) {
        if (declined) {
            Logger2.info("buddy request declined: " + request.deviceId);
            return;
        }
        messageBox.titleTextRes = R.string.history_buddy_request_cannot_be_found_title;
        messageBox.titleArgs = null;
        messageBox.messageTextRes = R.string.history_buddy_request_cannot_be_found_content;
        messageBox.messageArgs = null;
        messageBox.primaryButtonTextRes = StringIds.btn_got_it;
        messageBox.primaryButtonArgs = null;
        messageBox.show2();
        enableButtons();
    }

    public final void onFailure(GPALSResponse response) {
        enableButtons();
        FailureDialogs.createFailureDialog(context, response).show2();
    }

    private void enableButtons() {
        holder.binding.historyPositiveBtn.setEnabled(true);
        holder.binding.historyNegativeBtn.setEnabled(true);
    }
}
