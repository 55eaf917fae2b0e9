/*
 * Runs in two steps: doInBackground calls DeleteChatGroupTask and keeps its result, then
 * onPostExecute reads that result and picks one of the flow's three outcomes.
 */
package unnamed;

import com.cybemex.gizmoguard.helpers.exceptions.AuthenticationException;

/**
 * Deletes a chat group on the server (DeleteChatGroupTask, which also drops the local copy) and
 * reports to the flow.
 */
public final class ChatGroupRemoveTask implements AsyncWork {
    public final long groupId;
    public final ChatGroupRemoveFlow flow;
    public DeleteChatGroupTask.DeleteChatGroupResult result;

    public ChatGroupRemoveTask(long groupId, ChatGroupRemoveFlow flow) {
        this.groupId = groupId;
        this.flow = flow;
    }

    @Override
    public final Object doInBackground() {
        result = (DeleteChatGroupTask.DeleteChatGroupResult) new DeleteChatGroupTask(groupId).call();
        return null;
    }

    @Override
    public final void onPostExecute(Object unused) {
        // Runs only after doInBackground stored result. An authentication failure is checked
        // first; success needs both isSuccess and a non-null payload, and anything else goes to
        // onFailure.
        if (result.response.systemException instanceof AuthenticationException) {
            flow.onAuthenticationFailed();
        } else if (result.response.isSuccess() && result.response.successPayload != null) {
            flow.onSuccess(null);
        } else {
            flow.onFailure(result.response);
        }
    }
}
