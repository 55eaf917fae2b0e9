/*
 * Fetches one chat group from the server and rebuilds its local copy, returning the server
 * response together with the entities it inserted. The caller tells the cases apart by groups: it
 * is null on an authentication failure or a failed response, and an empty list when a successful
 * response has no groups.
 */
package unnamed;

import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.api.GPALS.GPALSResponse;
import com.cybemex.gizmoguard.api.GPALS.GPALS_ApiSingleResponseBody;
import com.cybemex.gizmoguard.api.GPALS.GPALS_LIB;
import com.cybemex.gizmoguard.helpers.exceptions.AuthenticationException;

import java.util.ArrayList;

public final class ChatGroupSyncTask extends TimedCallable {

    public final long chatGroupId;

    public ChatGroupSyncTask(long chatGroupId) {
        super(ChatGroupSyncTask.class.getSimpleName());
        this.chatGroupId = chatGroupId;
    }

    @Override
    public final Object processCommand() {
        final Result response = new Result();
        GPALSResponse specificChatGroup = GPALS_LIB.getSpecificChatGroup(chatGroupId);
        response.response = specificChatGroup;
        // On an authentication exception, nothing local is touched and only the response is
        // returned.
        if (!(specificChatGroup.systemException instanceof AuthenticationException)) {
            if (specificChatGroup.isSuccess() && response.response.successPayload != null) {
                response.groups = new ArrayList<>();
                // The last synced message id is read before the group is cleared, so the value can
                // be carried onto the re-created entities.
                final Long lastSyncMessageId = GizmoApp.getRepository().database.conversationsDao().getLastSyncMessageId(chatGroupId);
                GizmoApp.getRepository().clearChatGroup(chatGroupId);
                // One AppCallbacks instance is shared by every entity built in the loop.
                final AppCallbacks chatCallbacks = new AppCallbacks();
                for (final ChatGroup group : response.response.successPayload.getResponseData().getGroups()) {
                    ChatGroupEntity groupEntity = ChatGroupEntity.fromDto(group, chatCallbacks);
                    // A null or zero id leaves whatever value fromDto set.
                    if (lastSyncMessageId != null && lastSyncMessageId != 0) {
                        groupEntity.lastSyncMessageId = lastSyncMessageId;
                    }
                    response.groups.add(groupEntity);
                    //insert chat groups into local database
                    GizmoApp.getRepository().database.conversationsDao().insertChatGroup(groupEntity);
                }
            }
        }
        return response;
    }

    public static final class Result {
        public GPALSResponse<GPALS_ApiSingleResponseBody.ChatGroup_List> response;
        public ArrayList<ChatGroupEntity> groups;
    }
}
