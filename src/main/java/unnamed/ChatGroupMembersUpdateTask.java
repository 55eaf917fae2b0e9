/*
 * Sends a chat group member change off the main thread and reports the outcome to an error dialog
 * handler. doInBackground runs SetChatGroupMembersTask and stores its result in authResult.
 * onPostExecute then reads that field, so it must only run after doInBackground has returned.
 */
package unnamed;

import com.cybemex.gizmoguard.api.GPALS.GPALSResponse;
import com.cybemex.gizmoguard.helpers.exceptions.AuthenticationException;

public final class ChatGroupMembersUpdateTask implements AsyncWork {

    public final ErrorDialogHandler listener;
    public final long requestId;
    public final GroupMemberList request;
    public SetChatGroupMembersTask.SetMembersResult authResult;

    public ChatGroupMembersUpdateTask(long j, GroupMemberList groupMembersChangeRequest, ErrorDialogHandler errorDialogHandler) {
        requestId = j;
        request = groupMembersChangeRequest;
        listener = errorDialogHandler;
    }

    @Override
    public final void onPostExecute(Object obj) {
        Void voidR = (Void) obj;
        GPALSResponse response = authResult.response;
        // An authentication failure goes to onLoading and not onError. A response that reports
        // success but has no payload is still treated as an error.
        if (response.systemException instanceof AuthenticationException) {
            this.listener.onLoading();
        } else if (!response.isSuccess() || authResult.response.successPayload == null) {
            this.listener.onError(authResult.response);
        } else {
            this.listener.onSuccess(null);
        }
    }

    @Override
    public final Object doInBackground() {
        authResult = (SetChatGroupMembersTask.SetMembersResult) new SetChatGroupMembersTask(requestId, request).call();
        return null;
    }
}
