/*
 * Timed command that marks a chat group as read on the server up to a message id and, once the
 * server accepts it, makes the same change in the local conversations database. The server
 * response is returned in a Result in every case, so callers check it for errors.
 */
package unnamed;

import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.api.GPALS.GPALSResponse;
import com.cybemex.gizmoguard.api.GPALS.GPALS_ApiSingleResponseBody;
import com.cybemex.gizmoguard.api.GPALS.GPALS_LIB;
import com.cybemex.gizmoguard.helpers.exceptions.AuthenticationException;

public final class MarkChatGroupReadCommand extends TimedCallable {
    public static final class Result {
        public GPALSResponse<GPALS_ApiSingleResponseBody.ChatGroup_MarkAsRead> response;
    }

    public final long chatGroupId;
    public final long lastReadId;

    public MarkChatGroupReadCommand(long chatGroupId, long lastReadId) {
        super(MarkChatGroupReadCommand.class.getSimpleName());

        this.chatGroupId = chatGroupId;
        this.lastReadId = lastReadId;
    }

    @Override
    public final Object processCommand() {
        Result commandResult = new Result();

        GPALSResponse<GPALS_ApiSingleResponseBody.ChatGroup_MarkAsRead> response = GPALS_LIB.markChatGroupAsRead(chatGroupId, lastReadId);
        commandResult.response = response;
        if (response.systemException instanceof AuthenticationException) {
        } else if (response.isSuccess() && response.successPayload != null) {
            // The DAO takes lastReadId before chatGroupId, the reverse of the API call's argument
            // order.
            GizmoApp.getRepository().database.conversationsDao().markChatGroupAsRead(lastReadId, chatGroupId);
        }

        return commandResult;
    }
}
