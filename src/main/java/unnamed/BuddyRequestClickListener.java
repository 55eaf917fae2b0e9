/*
 * Handles a tap on a buddy-request row in the history list. It disables both row buttons, runs an
 * AcceptBuddyTask behind a progress dialog and answers the response through an anonymous
 * ErrorDialogHandler. The handler picks a GenericMessageBox message from the response status (305
 * or 4) or from the invitation state, and re-enables the buttons on some paths. ErrorDialogHandler
 * and AcceptBuddyTask decide when onSuccess, onError and onFinish run and in which order.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.cybemex.gizmoguard.api.GPALS.GPALSResponse;
import com.cybemex.gizmoguard.api.GPALS.GPALS_ApiSingleResponseBody;
import com.norveno.shared.interactBoxes.GenericMessageBox;
import com.cybemex.gizmopal.R;

public final class BuddyRequestClickListener implements View.OnClickListener {
    /**
     * Supplies the Context used to format the dialog strings in onError and onSuccess.
     */
    public final HistoryAdapter owner;
    /**
     * Its binding holds the positive and negative buttons that are disabled on click and
     * re-enabled on some outcomes.
     */
    public final HistoryAdapter.HistoryViewHolder holder;
    /**
     * Supplies dbKey for clearing the pending flag, plus peerChildName and childName for the
     * messages.
     */
    public final BuddyRequest request;
    /**
     * Passed to PushNotificationHandler.cancelNotification after a successful response.
     */
    public final PhoneNumber payload;

    public BuddyRequestClickListener(HistoryAdapter historyAdapter, HistoryAdapter.HistoryViewHolder historyViewHolder, BuddyRequest buddyRequest, PhoneNumber phoneNumber) {
        this.owner = historyAdapter;
        this.holder = historyViewHolder;
        this.request = buddyRequest;
        this.payload = phoneNumber;
    }

    @Override
    public final void onClick(View view) {
        // Both buttons are disabled before the request is sent, so a second tap cannot start
        // another accept while this one is running.
        HistoryAdapter.HistoryViewHolder historyViewHolder = this.holder;
        historyViewHolder.binding.historyPositiveBtn.setEnabled(false);
        historyViewHolder.binding.historyNegativeBtn.setEnabled(false);
        Context context = view.getContext();
        // A single handler instance serves every outcome of this click, so all three callbacks
        // share the dialog created below.
        ErrorDialogHandler handler = new ErrorDialogHandler(view.getContext()) {
            public final GenericMessageBox dialog;

            {
                Context context = view.getContext();
                // The message box is built once per click in the instance initializer and reused
                // by whichever branch shows a message.
                dialog = new GenericMessageBox(context);
            }

            @Override
            public final void onError(ApiResult2 result) {
                BuddyRequestClickListener buddyRequestClickListener = BuddyRequestClickListener.this;
                BuddyRequest buddyRequest = buddyRequestClickListener.request;
                HistoryAdapter.HistoryViewHolder historyViewHolder = buddyRequestClickListener.holder;
                // Any result that is not a GPALSResponse throws ClassCastException here.
                ApiResult2 apiResult2 = (GPALSResponse) result;
                GenericMessageBox genericMessageBox = this.dialog;
                // A status of 305 in the payload shows the reach-max message, with peerChildName
                // formatted into it, and re-enables the buttons. The return skips the status-4
                // check below.
                if (apiResult2 != null) {
                    Object successPayload = apiResult2.successPayload;
                    if (successPayload != null
                            && ((GPALS_ApiSingleResponseBody.AcceptBuddyRequest) successPayload).get_status() == 305) {
                        String string = buddyRequestClickListener.owner.context.getString(R.string.history_buddy_request_confirm_reach_max_content, buddyRequest.peerChildName);
                        genericMessageBox.titleTextRes = R.string.history_buddy_request_confirm_reach_max_title;
                        genericMessageBox.titleArgs = null;
                        genericMessageBox.messageFormat = string;
                        genericMessageBox.primaryButtonTextRes = StringIds.btn_got_it;
                        genericMessageBox.primaryButtonArgs = null;
                        genericMessageBox.show2();
                        historyViewHolder.binding.historyPositiveBtn.setEnabled(true);
                        historyViewHolder.binding.historyNegativeBtn.setEnabled(true);
                        return;
                    }
                }
                // Status 4 clears the request's pending flag before showing the cannot-be-found
                // message. Any other status, or a null result or payload, shows nothing in this
                // method.
                if (apiResult2 != null) {
                    Object successPayload = apiResult2.successPayload;
                    if (successPayload != null
                            && ((GPALS_ApiSingleResponseBody.AcceptBuddyRequest) successPayload).get_status() == 4) {
                        BuddyRequestSender.setPending(buddyRequest.dbKey, false);
                        genericMessageBox.titleTextRes = R.string.history_buddy_request_cannot_be_found_title;
                        genericMessageBox.titleArgs = null;
                        genericMessageBox.messageTextRes = R.string.history_buddy_request_cannot_be_found_content;
                        genericMessageBox.messageArgs = null;
                        genericMessageBox.primaryButtonTextRes = StringIds.btn_got_it;
                        genericMessageBox.primaryButtonArgs = null;
                        genericMessageBox.show2();
                        historyViewHolder.binding.historyPositiveBtn.setEnabled(true);
                        historyViewHolder.binding.historyNegativeBtn.setEnabled(true);
                    }
                }
            }

            @Override
            public final void onFinish() {
                BuddyRequestClickListener buddyRequestClickListener = BuddyRequestClickListener.this;
                buddyRequestClickListener.holder.binding.historyPositiveBtn.setEnabled(true);
                buddyRequestClickListener.holder.binding.historyNegativeBtn.setEnabled(true);
            }

            @Override
            public final void onSuccess(Object obj) {
                ApiResult2 apiResult2 = (GPALSResponse) ((ApiResult2) obj);
                PushNotificationHandler notificationHandler = PushNotificationHandler.Holder.INSTANCE;
                final BuddyRequestClickListener buddyRequestClickListener = BuddyRequestClickListener.this;
                HistoryAdapter historyAdapter = buddyRequestClickListener.owner;
                HistoryAdapter.HistoryViewHolder historyViewHolder = buddyRequestClickListener.holder;
                Context context = historyAdapter.context;
                // cancelNotification is called statically, so the INSTANCE reference is only
                // dereferenced by this getClass() call.
                notificationHandler.getClass();
                PushNotificationHandler.cancelNotification(context, buddyRequestClickListener.payload, 33);
                BuddyRequest buddyRequest = buddyRequestClickListener.request;
                // The pending flag is cleared for every success, before the payload is even
                // checked.
                BuddyRequestSender.setPending(buddyRequest.dbKey, false);
                Object obj2 = apiResult2.successPayload;
                // With a null payload no dialog is shown and the buttons stay disabled unless
                // onFinish runs.
                if (obj2 == null) {
                    return;
                }
                // Checks run in this order: status 305, status 4, invitation "accepted",
                // invitation "pending", then anything else is shown as declined. The invitation
                // match ignores case, so "ACCEPTED" takes the accepted branch, while "rejected" or
                // an empty string falls to declined.
                if (((GPALS_ApiSingleResponseBody.AcceptBuddyRequest) obj2).get_status() == 305) {
                    String string = context.getString(R.string.history_buddy_request_confirm_reach_max_content, buddyRequest.peerChildName);
                    GenericMessageBox genericMessageBox = this.dialog;
                    genericMessageBox.titleTextRes = R.string.history_buddy_request_confirm_reach_max_title;
                    genericMessageBox.titleArgs = null;
                    genericMessageBox.messageFormat = string;
                    genericMessageBox.primaryButtonTextRes = StringIds.btn_got_it;
                    genericMessageBox.primaryButtonArgs = null;
                    genericMessageBox.show2();
                    historyViewHolder.binding.historyPositiveBtn.setEnabled(true);
                    historyViewHolder.binding.historyNegativeBtn.setEnabled(true);
                } else if (((GPALS_ApiSingleResponseBody.AcceptBuddyRequest) apiResult2.successPayload).get_status() == 4) {
                    GenericMessageBox genericMessageBox2 = this.dialog;
                    genericMessageBox2.titleTextRes = R.string.history_buddy_request_cannot_be_found_title;
                    genericMessageBox2.titleArgs = null;
                    genericMessageBox2.messageTextRes = R.string.history_buddy_request_cannot_be_found_content;
                    genericMessageBox2.messageArgs = null;
                    genericMessageBox2.primaryButtonTextRes = StringIds.btn_got_it;
                    genericMessageBox2.primaryButtonArgs = null;
                    genericMessageBox2.show2();
                    // Only the 305 and 4 branches of this method re-enable the buttons themselves;
                    // the invitation branches leave that to onFinish.
                    historyViewHolder.binding.historyPositiveBtn.setEnabled(true);
                    historyViewHolder.binding.historyNegativeBtn.setEnabled(true);
                } else if (((GPALS_ApiSingleResponseBody.AcceptBuddyRequest) apiResult2.successPayload).getTheData().invitation.equalsIgnoreCase("accepted")) {
                    // The accepted, pending and declined messages all format peerChildName first
                    // and childName second.
                    String string2 = context.getString(R.string.history_buddy_request_confirm_msg_accepted, new Object[]{buddyRequest.peerChildName, buddyRequest.childName});
                    GenericMessageBox genericMessageBox3 = this.dialog;
                    genericMessageBox3.titleTextRes = R.string.history_buddy_request_confirm_title;
                    genericMessageBox3.titleArgs = null;
                    genericMessageBox3.messageFormat = string2;
                    genericMessageBox3.primaryButtonTextRes = StringIds.btn_got_it;
                    genericMessageBox3.primaryButtonArgs = null;
                    genericMessageBox3.show2();
                } else if (((GPALS_ApiSingleResponseBody.AcceptBuddyRequest) apiResult2.successPayload).getTheData().invitation.equalsIgnoreCase("pending")) {
                    String string3 = context.getString(R.string.history_buddy_request_confirm_msg_pending, new Object[]{buddyRequest.peerChildName, buddyRequest.childName});
                    GenericMessageBox genericMessageBox4 = this.dialog;
                    genericMessageBox4.titleTextRes = R.string.history_buddy_request_confirm_title;
                    genericMessageBox4.titleArgs = null;
                    genericMessageBox4.messageFormat = string3;
                    genericMessageBox4.primaryButtonTextRes = StringIds.btn_got_it;
                    genericMessageBox4.primaryButtonArgs = null;
                    genericMessageBox4.show2();
                } else {
                    String string4 = context.getString(R.string.history_buddy_request_confirm_msg_declined, new Object[]{buddyRequest.peerChildName, buddyRequest.childName});
                    GenericMessageBox genericMessageBox5 = this.dialog;
                    genericMessageBox5.titleTextRes = R.string.history_buddy_request_confirm_title_declined;
                    genericMessageBox5.titleArgs = null;
                    genericMessageBox5.messageFormat = string4;
                    genericMessageBox5.primaryButtonTextRes = StringIds.btn_got_it;
                    genericMessageBox5.primaryButtonArgs = null;
                    genericMessageBox5.show2();
                }
            }
        };
        // The task carries both the request and the handler, so the handler's callbacks are the
        // only path by which the response reaches the UI.
        CommonUtils.showProgressDialogAndRun(context, 0, 0, new AcceptBuddyTask(this.request, handler));
    }
}
