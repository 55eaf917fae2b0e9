package unnamed;

import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.api.GPALS.GPALSResponse;
import com.cybemex.gizmoguard.api.GPALS.GPALS_ApiSingleResponseBody;
import com.cybemex.gizmoguard.api.GPALS.GPALS_LIB;
import com.cybemex.gizmoguard.db.AppDatabase;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The chat group step of a full sync: reads every chat group of the user and replaces the stored
 * ones with them, as ChatGroupSyncTask does for a single group. Each group keeps the message sync
 * point it had, so message paging goes on from there.
 */
public final class ChatGroupSyncCommand extends TimedCallable<ChatGroupSyncCommand.ChatGroupSyncResult> {

    public ChatGroupSyncCommand() {
        super(ChatGroupSyncCommand.class.getSimpleName());
    }

    @Override
    public final ChatGroupSyncResult processCommand() {
        final ChatGroupSyncResult result = new ChatGroupSyncResult();
        result.result = GPALS_LIB.getAllChatGroups();
        // On a failed call or an empty payload, the stored groups stay and groups stays null.
        if (result.result.isSuccess() && result.result.successPayload != null) {
            AppDatabase database = GizmoApp.getRepository().database;
            HashMap<Long, Long> syncPoints = new HashMap<>();
            for (ChatGroupEntity stored : database.conversationsDao().getChatGroups()) {
                syncPoints.put(stored.groupId, stored.lastSyncMessageId);
            }
            database.conversationsDao().clearChatGroups();
            result.groups = new ArrayList<>();
            final AppCallbacks chatCallbacks = new AppCallbacks();
            for (final ChatGroup group : result.result.successPayload.getResponseData().getGroups()) {
                ChatGroupEntity groupEntity = ChatGroupEntity.fromDto(group, chatCallbacks);
                Long lastSyncMessageId = syncPoints.get(groupEntity.groupId);
                if (lastSyncMessageId != null && lastSyncMessageId != 0) {
                    groupEntity.lastSyncMessageId = lastSyncMessageId;
                }
                result.groups.add(groupEntity);
                database.conversationsDao().insertChatGroup(groupEntity);
            }
        }
        return result;
    }

    public static final class ChatGroupSyncResult {
        public GPALSResponse<GPALS_ApiSingleResponseBody.ChatGroup_List> result;
        public ArrayList<ChatGroupEntity> groups;
    }
}
