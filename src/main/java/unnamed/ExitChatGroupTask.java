/*
 * Background command that asks the server to take the user out of a chat group and returns the raw
 * response inside ExitResult. Local data changes only after a successful call: the stored group
 * and its messages are then deleted. Callers read ExitResult.response to tell success from
 * failure.
 */
package unnamed;

import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.api.GPALS.GPALSResponse;
import com.cybemex.gizmoguard.api.GPALS.GPALS_ApiSingleResponseBody;
import com.cybemex.gizmoguard.api.GPALS.GPALS_LIB;
import com.cybemex.gizmoguard.helpers.exceptions.AuthenticationException;

public final class ExitChatGroupTask extends TimedCallable {
    public final long chatGroupId;

    public ExitChatGroupTask(long j) {
        super(ExitChatGroupTask.class.getSimpleName());
        this.chatGroupId = j;
    }

    @Override
    public final Object processCommand() {
        ExitResult obj = new ExitResult();
        long j = this.chatGroupId;
        GPALSResponse<GPALS_ApiSingleResponseBody.ChatGroup_Exit> chatGroupExit = GPALS_LIB.exitChatGroup(j);
        obj.response = chatGroupExit;
        // An AuthenticationException, a failed response or a missing success payload each return
        // the response untouched, and no local data is deleted.
        if ((chatGroupExit.systemException instanceof AuthenticationException) || !chatGroupExit.isSuccess() || obj.response.successPayload == null) {
            return obj;
        }
        // The group row is deleted first and its messages second, both keyed by the same chat
        // group id.
        GizmoApp.getRepository().deleteChatGroup2(j);
        FamilyRepository familyRepository = GizmoApp.getRepository();
        familyRepository.database.conversationsDao().clearGroupMessages(Long.valueOf(j));
        return obj;
    }

    public static final class ExitResult {
        public GPALSResponse<GPALS_ApiSingleResponseBody.ChatGroup_Exit> response;
    }
}
